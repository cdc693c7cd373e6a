/*
 * LinkedHashMap subclass that adds index-based access in insertion order. It finds the entry by
 * walking the keys, so each call costs time in proportion to the index.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * An insertion-ordered map, as the server's keyed sections come (Gson reads them into it).
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {

    public ParamMap() {
        super();
    }

    public ParamMap(int capacity) {
        super(capacity);
    }

    /** The key at index, in insertion order (as ArrayMap's keyAt). */
    public K keyAt(int index) {
        // With keys a, b, c, keyAt(1) steps past a and returns b; keyAt(3) or a negative index
        // runs the loop out and throws.
        int position = 0;
        for (K key : keySet()) {
            if (position++ == index) {
                return key;
            }
        }
        throw new IndexOutOfBoundsException("index " + index + ", size " + size());
    }

    /** The value at index, in insertion order (as ArrayMap's valueAt). */
    public V valueAt(int index) {
        // A null result can also mean a null value stored under that key.
        return get(keyAt(index));
    }
}
