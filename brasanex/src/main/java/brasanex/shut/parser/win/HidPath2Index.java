/*
 * Declares an empty public class with no fields or methods.
 */
package brasanex.shut.parser.win;

public class HidPath2Index {
}
