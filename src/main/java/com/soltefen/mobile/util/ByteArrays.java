/*
 * Null-tolerant byte-array search. The shorter indexOf overloads default the range to the whole
 * array.
 */
package com.soltefen.mobile.util;

import java.util.Collection;

/** Searches in byte arrays. */
public final class ByteArrays {

    private ByteArrays() {
    }

    /** The first index of target in data within [from, to), or -1. */
    public static int indexOf(byte[] data, byte[] target, int from, int to) {
        if (data == null || target == null) {
            return -1;
        }
        // end is the last start index at which target still fits. Example: data of length 10,
        // target of length 3 and to of 10 give end 7. A to beyond the array is cut to its length,
        // and a negative from becomes 0. An empty target matches at the first index in range.
        int end = Math.min(to, data.length) - target.length;
        outer:
        for (int i = Math.max(0, from); i <= end; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static int indexOf(byte[] data, byte[] target, int from) {
        // Checks data for null before reading data.length.
        return data == null ? -1 : indexOf(data, target, from, data.length);
    }

    public static int indexOf(byte[] data, byte[] target) {
        return indexOf(data, target, 0);
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static <T> T first(Collection<T> items) {
        return items == null || items.isEmpty() ? null : items.iterator().next();
    }
}
