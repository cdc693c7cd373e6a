/*
 * Stores items in a fixed array used circularly. add writes after the newest item and, once the
 * array is full, moves start forward; get and the iterator translate a logical index from start.
 */
package com.soltefen.mobile.util;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A fixed-size buffer of the latest items: when it is full, adding drops the oldest. Iteration
 * goes from the oldest to the newest; items can't be removed one by one. Not thread-safe.
 */
public class RingBuffer<T> extends AbstractList<T> {

    public final T[] items;
    /**
     * start is the array slot of the oldest item, and count is how many slots are in use, from 0
     * to items.length.
     */
    public int start;
    public int count;

    /** capacity items of type; fill (may be null) is what an empty slot holds. */
    @SuppressWarnings("unchecked")
    public RingBuffer(int capacity, Class<T> type, T fill) {
        // A capacity below 1 is raised to 1.
        items = (T[]) Array.newInstance(type, Math.max(1, capacity));
        if (fill != null) {
            java.util.Arrays.fill(items, fill);
        }
    }

    @Override
    public boolean add(T item) {
        // For example, with capacity 3 after adding a, b and c (start 0, count 3), adding d writes
        // slot (0 + 3) % 3 = 0 over a and moves start to 1, so get(0) is b.
        int index = (start + count) % items.length;
        items[index] = item;
        if (count < items.length) {
            count++;
        } else {
            start = (start + 1) % items.length;
        }
        return true;
    }

    /** The index-th item, 0 being the oldest. */
    @Override
    public T get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return items[(start + index) % items.length];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(items, null);
        start = 0;
        count = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int i = 0;

            @Override
            public boolean hasNext() {
                return i < count;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return items[(start + i++) % items.length];
            }
        };
    }
}
