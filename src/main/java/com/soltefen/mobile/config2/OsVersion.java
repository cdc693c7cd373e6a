/*
 * Parses a dotted number string into int parts once, when constructed, and compares versions part
 * by part. equals is defined through compareTo and hashCode ignores trailing zeros, so "13" and
 * "13.0" are equal, hash alike and share one set entry.
 */
package com.soltefen.mobile.config2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A dotted version number ("13", "7.2206.0") that compares part by part; missing parts count as 0.
 */
public class OsVersion implements Comparable<OsVersion> {

    public final String value;
    public final int[] parts;

    /** @throws NumberFormatException when a part is not a number; NullPointerException on null */
    public OsVersion(String value) {
        this.value = value.trim();
        // split drops trailing empty parts, so "13." reads as [13], while "" or ".5" hold an empty
        // part and throw NumberFormatException.
        String[] split = this.value.split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            parts[i] = Integer.parseInt(split[i]);
        }
    }

    /** The version a configuration value stands for (a number or a dotted string). */
    public static OsVersion parse(Object value) {
        // Numbers go through their text form: a Double 7.1 gives [7, 1], and null gives the text
        // "null", which throws NumberFormatException.
        return value instanceof OsVersion ? (OsVersion) value : new OsVersion(String.valueOf(value));
    }

    public static Collection<OsVersion> parseAll(Collection<Object> values) {
        List<OsVersion> versions = new ArrayList<>(values.size());
        for (Object value : values) {
            versions.add(parse(value));
        }
        return versions;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int compareTo(OsVersion other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                // Example: "13" against "13.0.1" compares 13 with 13, then 0 with 0, then 0 with
                // 1, so it is the lower version.
                return Integer.compare(mine, theirs);
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OsVersion && compareTo((OsVersion) o) == 0;
    }

    @Override
    public int hashCode() {
        int end = parts.length;
        while (end > 0 && parts[end - 1] == 0) {
            end--;
        }
        return Arrays.hashCode(Arrays.copyOf(parts, end));
    }

    @Override
    public String toString() {
        return value;
    }
}
