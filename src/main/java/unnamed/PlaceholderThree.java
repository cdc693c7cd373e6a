/*
 * Declares an empty final class that cannot be subclassed.
 */
package unnamed;

public final class PlaceholderThree {
}
