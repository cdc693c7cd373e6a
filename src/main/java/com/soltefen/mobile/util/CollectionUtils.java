/*
 * Most helpers treat null like an empty collection, but map and copyOf return null for null input,
 * while filter and join return an empty result. isMapEmpty, isEmptyMap and isNullOrEmpty delegate
 * to isEmpty, and equalLists and listEquals to Objects.equals. A change in behaviour belongs in
 * those methods, not in the aliases.
 */
package com.soltefen.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

/** Null-safe helpers over collections and maps. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    /** Maps each element; a null collection gives null. */
    public static <T, R> List<R> map(Collection<? extends T> collection, Function<? super T, ? extends R> mapper) {
        // Null in gives null out, unlike filter, which always builds a list.
        if (collection == null) {
            return null;
        }
        List<R> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            // Mapper results are kept in input order, including nulls.
            result.add(mapper.apply(item));
        }
        return result;
    }

    public static <T> List<T> filter(Collection<? extends T> collection, Predicate<? super T> predicate) {
        // Always a new list; for a null collection it stays empty and the predicate is never
        // called.
        List<T> result = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Joins the elements with '/', e.g. the fragment names of a screen; null gives "". */
    public static String join(Collection<?> collection) {
        if (collection == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : collection) {
            // The separator goes before every element except the first, decided by the builder's
            // length. Example: ["a", "b"] gives "a/b". An empty first element leaves the builder
            // empty, so ["", "b"] gives "b".
            if (sb.length() > 0) {
                sb.append('/');
            }
            // A null element is appended as the text "null".
            sb.append(item);
        }
        return sb.toString();
    }

    public static <T> T first(Collection<T> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        Iterator<T> it = collection.iterator();
        return it.next();
    }

    public static <T> T getLast(List<T> list) {
        // getLast and lastOrDefault differ only in what they return for a null or empty list.
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    public static <T> T lastOrDefault(List<T> list, T defaultValue) {
        return isEmpty(list) ? defaultValue : list.get(list.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Map<String, ?> map, String key, T defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object value = map.get(key);
        // The cast is unchecked, so a value of the wrong type is not caught here. It fails with
        // ClassCastException where the caller assigns the result.
        return value == null ? defaultValue : (T) value;
    }

    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        return collection == null ? null : new ArrayList<>(collection);
    }

    /** An empty collection of the element type of the (empty or null) argument. */
    public static <T, R> Collection<R> emptyCollection(Collection<T> ignored) {
        // Ignores its argument and returns the shared immutable empty list, so adding to the
        // result throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    public static boolean containsAny(Collection<?> collection, Collection<?> candidates) {
        // Gives false when either side is null or empty.
        if (isEmpty(collection) || isEmpty(candidates)) {
            return false;
        }
        for (Object candidate : candidates) {
            // Uses the collection's own contains, so the cost depends on its type, for example
            // linear for a list.
            if (collection.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalSets(Collection<?> a, Collection<?> b) {
        if (a == null || b == null) {
            // Both null counts as equal; exactly one null does not.
            return a == b;
        }
        // Compares as sets, so order and duplicates are ignored: [a, a, b] equals [b, a].
        return new HashSet<>(a).equals(new HashSet<>(b));
    }

    public static boolean equalLists(List<?> a, List<?> b) {
        // List equality is order-sensitive, unlike equalSets.
        return Objects.equals(a, b);
    }

    public static boolean listEquals(List<?> a, List<?> b) {
        return Objects.equals(a, b);
    }

    public static int listHashCode(List<?> list) {
        // A null list hashes to 0, the same as Objects.hashCode.
        return list == null ? 0 : list.hashCode();
    }

    public static String listToString(List<?> list) {
        // A null list gives the text "null", not null.
        return String.valueOf(list);
    }

    public static String toString(Collection<?> collection) {
        return String.valueOf(collection);
    }
}
