/*
 * Pairs a key with a value in two final fields fixed at construction; either may be null.
 */
package unnamed;

/**
 * A key with its value, read by KeyFunction and ValueFunction.
 */
public final class KeyedValue {
    public final Object key;
    public final Object value;

    public KeyedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
