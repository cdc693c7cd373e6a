/*
 * matchesPath compares a stack of key bytes with keys recorded as offsets and lengths into one
 * buffer, using regionMatches for each key.
 */
package com.soltefen.mobile.util;

import java.util.Stack;

/** Compares keys in a JSON buffer without building strings. */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The region [start, start+length) of buffer holds exactly pattern. */
    public static boolean regionMatches(byte[] buffer, byte[] pattern, int start, int length) {
        // Fails at once on a length mismatch or a region that runs past the buffer. This also
        // keeps the loop's indexing within bounds.
        if (buffer == null || pattern == null || pattern.length != length || start < 0 || start + length > buffer.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (buffer[start + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    /** The first depth keys recorded (offsets, lengths) are the path's keys, outermost first. */
    public static boolean matchesPath(Stack<byte[]> path, byte[] buffer, int[] starts, int[] lengths, int depth) {
        // The depth must match exactly, so a path that is only a prefix does not match. starts and
        // lengths need at least depth entries.
        if (path.size() != depth) {
            return false;
        }
        for (int i = 0; i < depth; i++) {
            // Stack.get(i) indexes from the bottom, so index 0 is the key pushed first, the
            // outermost one.
            if (!regionMatches(buffer, path.get(i), starts[i], lengths[i])) {
                return false;
            }
        }
        return true;
    }
}
