/*
 * Mutable holder that pairs a value with an index and a count. The first two constructors set
 * index to UNSET (-1) and count to NONE (0), and the third takes all three as given.
 */
package com.soltefen.mobile.payloads;

public class ValueHolder {
    public static final int UNSET = -1;
    public static final int NONE = 0;
    public static final int SET = 1;
    public Object value;
    public int index;
    public int count;

    public ValueHolder() {
        value = null;
        index = UNSET;
        count = NONE;
    }

    public ValueHolder(Object newValue) {
        value = newValue;
        index = UNSET;
        count = NONE;
    }

    /**
     * No checks; any index and count, including negatives, are stored as passed.
     */
    public ValueHolder(Object newValue, int newIndex, int newCounter) {
        value = newValue;
        index = newIndex;
        count = newCounter;
    }

    public void setValue (Object newValue) { value = newValue; }
    public void setIndex (int i) { index = i; }
    public void setCount (int i) { count = i; }
    public int getIndex () { return index; }
    public Object getValue() { return value; }
    public int getCount() { return count; }
}
