/*
 * Declares an empty class with no fields or methods.
 */
package brasanex.serial;

public class CommMessage {
}
