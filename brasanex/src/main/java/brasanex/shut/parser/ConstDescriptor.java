/*
 * Declares an empty interface with no constants or methods.
 */
package brasanex.shut.parser;

public interface ConstDescriptor {
}
