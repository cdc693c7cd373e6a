/*
 * Static helpers for null-tolerant equality and hashing, naming objects for logs, and finding the
 * Activity behind a Context or View. They also turn strings and maps into numbers and text.
 */
package com.soltefen.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

public class ObjectUtils {

    public static final Logger LOG = LogFactory.getLogger(ObjectUtils.class);

    /** The object's screen name (see NameUtils.getName). */
    public static String getName(Object object) {
        return NameUtils.getName(object);
    }

    /** The object's name with its identity hash, telling apart two instances of one screen. */
    public static String identify(Object object) {
        return object == null ? null : NameUtils.getName(object) + "@" + Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * True for the same reference, including both null; otherwise the result is s1.equals(s2), so
     * a null s1 with a non-null s2 is false.
     */
    public static boolean equalsSafe(Object s1, Object s2){
        return s1 ==s2 || (s1 != null && s1.equals(s2));
    }

    /**
     * Returns the first non-null argument; if both are null it throws NullPointerException.
     */
    public static <T> T firstNonNull(T t1, T t2){
        if(t1!=null){
            return t1;
        }

        if(t2!=null){
            return t2;
        }

        throw new NullPointerException("At least 1 parameter must be not null");
    }

    /**
     * A Context that is itself an Activity returns at once. Otherwise the loop keeps the last
     * Activity seen, not the first, and stops at a non-wrapper or after maxTraverseLimit wrappers.
     * A limit of 0 or less returns null for any non-Activity context.
     */
    public static @Nullable Activity findActivity(Context context, int maxTraverseLimit) {
        Activity activity = null;
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            final int limit = maxTraverseLimit;
            int count = 0;

            // Walk the base-context chain, at most maxTraverseLimit steps deep
            while (context instanceof ContextWrapper) {
                // Example: a wrapper W whose base is Activity A. With limit 2 the loop visits W
                // then A and returns A; with limit 1 it stops before checking A and returns null.
                if (count++ >= limit) {
                    break;
                }
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return activity;
    }

    /**
     * traverse Activity from ViewTree assuming the following:
     * Root View holds a single children
     * Activity and/or Context are accessible under that first children
     */
    public static @Nullable Activity findActivity(View root, int maxTraverseLimit) {
        Context context = null;
        if (root == null) {
            return null;
        }
        // When root is the top of its tree it must be a ViewGroup, or the cast throws. Its first
        // child's context is used instead of its own, and a childless root keeps its own context.
        if (root == root.getRootView()) {
            if (((ViewGroup) root).getChildCount() > 0) {
                root = ((ViewGroup) root).getChildAt(0);
            }
        }
        context = root.getContext();
        return findActivity(context, maxTraverseLimit);
    }

    /**
     * Computes 31 * 1 + hash: null gives 31, and a hash of 5 gives 36.
     */
    public static int hashOf(Object obj) {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((obj == null) ? 0 : obj.hashCode());
        return result;
    }

    /**
     * Order matters and overflow wraps: ((31 + h1) * 31 + h2) * 31 + h3, so three nulls give
     * 29791.
     */
    public static int hashOfThree(Object o1, Object o2, Object o3) {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((o1 == null) ? 0 : o1.hashCode());
        result = prime * result + ((o2 == null) ? 0 : o2.hashCode());
        result = prime * result + ((o3 == null) ? 0 : o3.hashCode());
        return result;
    }

    /**
     * if the given string is null, will return -1
     * if the given string does't represent a long number, will return -1 and log the exception
     */

    public static long parseLongOrDefault(String number) {
        // A parsed -1 can't be told from a failure, and Long.parseLong doesn't trim, so " 5"
        // fails.
        long valueLong = -1L;

        if(number!=null) {
            try {
                valueLong = Long.parseLong(number);
            } catch (NumberFormatException nfe) {
                LOG.log('e', "Convert string (" + number + ") to long NumberFormatException: " + nfe.getMessage(), nfe);
            }
        }

        return valueLong;
    }
        /**
         * Entries come in keySet order as {k1=v1, k2=v2}, and the trailing ", " is cut before the
         * closing brace, e.g. {a=1}. A map that CollectionUtils.isEmpty calls empty yields the
         * empty string, not {}.
         */
        public static String mapToString (Map < String, Object > map) {
            String mapStr = "";

            if (CollectionUtils.isEmpty(map) == false) {
                StringBuilder builder = new StringBuilder("{");

                for (String key : map.keySet()) {
                    builder.append(key);
                    builder.append("=");
                    builder.append(map.get(key)).append(", ");
                }
                builder.delete(builder.length() - 2, builder.length()).append("}");

                mapStr = builder.toString();
            }

            return mapStr;
        }
}
