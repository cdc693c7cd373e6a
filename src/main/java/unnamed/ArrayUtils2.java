/*
 * Static helpers for sorted primitive arrays, null-tolerant equality and capacity sizing.
 */
package unnamed;

import java.util.Objects;

public class ArrayUtils2 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches only the first size elements, which must be sorted ascending. A miss returns
     * ~insertionPoint: for [1, 3, 5] and value 4 the result is ~2 = -3, and the caller recovers 2
     * with ~result.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows int.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static boolean equalObjects(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Returns the smallest 2^i - 12, for i from 4 to 31, that is at least need, so need 10 gives
     * 20. idealIntArraySize(3) sizes 12 bytes up to 20 and returns 5.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            int limit = (1 << i) - 12;
            if (need <= limit) {
                return limit;
            }
        }

        return need;
    }

    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
