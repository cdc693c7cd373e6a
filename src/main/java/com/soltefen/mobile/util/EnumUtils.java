/*
 * Finds an enum constant by a case-insensitive name; parse and fromName are thin entry points that
 * accept any object or a string. Every miss gives null instead of an exception.
 */
package com.soltefen.mobile.util;

/** Enum constants by name, null when there is none. */
public final class EnumUtils {

    private EnumUtils() {
    }

    /** The constant named name (case ignored), or null. */
    public static <E extends Enum<E>> E parseEnum(Class<E> type, String name) {
        if (name == null) {
            return null;
        }
        // The scan goes in declaration order, so if two constants differ only by case, the first
        // one declared wins.
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equalsIgnoreCase(name)) {
                return constant;
            }
        }
        return null;
    }

    public static <E extends Enum<E>> E parse(Class<E> type, Object value) {
        return value == null ? null : parseEnum(type, String.valueOf(value));
    }

    public static <E extends Enum<E>> E fromName(Class<E> type, String name) {
        return parseEnum(type, name);
    }
}
