/*
 * Presents a count and one char as a CharSequence, so callers can read its length and chars
 * without a backing array. Only toString builds the real text.
 */
package com.soltefen.mobile.util;

/** One character repeated, e.g. the '*' a masked text is drawn with, without allocating the text. */
public class RepeatedCharSequence implements CharSequence {

    public final int repeatCount;
    public final int length;
    public final char c;

    public RepeatedCharSequence(int repeatCount, char c) {
        // A negative count is clamped to zero, which gives an empty sequence.
        this.repeatCount = Math.max(0, repeatCount);
        this.length = this.repeatCount;
        this.c = c;
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public char charAt(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return c;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        if (start < 0 || end > length || start > end) {
            throw new IndexOutOfBoundsException(start + ".." + end);
        }
        // A slice is another repeat of the same char; for example, ten '*' sliced from 2 to 5
        // gives three '*'.
        return new RepeatedCharSequence(end - start, c);
    }

    @Override
    public String toString() {
        char[] chars = new char[length];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }
}
