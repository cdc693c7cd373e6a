package com.soltefen.mobile.traversal;

import java.util.HashMap;
import java.util.Map;

/*
 * Same interface as a hash map, but also finds entries whose key is a super class of the looked-up type.
 */
public class ClassMap<V> extends HashMap<Class<?>, V> {


    @Override
    public boolean containsKey(Object key) {
        // Exact matches are checked first. After that, a key matches if any stored class is the
        // key itself or one of its supertypes or interfaces.
        if (super.containsKey(key)) {
            return true;
        }
        if (!(key instanceof Class)) {
            return false;
        }
        Class cls = (Class) key;
        for (Class type : keySet()) {
            if (type.isAssignableFrom(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get an object from the class map.
     * If a key is not found, it will search for super classes.
     * Eg. If ClassMap contains only ViewGroup, it can be used to lookup Layout objects
     */
    @Override
    public V get(Object key) {
        // A stored null value cannot be told apart from a missing entry, so it falls through to
        // the supertype search.
        V val = super.get(key);
        if (val != null) {
            return val;
        }
        if (!(key instanceof Class)) {
            return null;
        }
        Class superClass = null;
        Class cls = (Class) key;
        for (Map.Entry<Class<?>, V> entry : this.entrySet()) {
            if (entry.getKey().isAssignableFrom(cls)) {
                // Among the matching keys, the most specific class wins. If two unrelated
                // interfaces both match, the result depends on map iteration order.
                if (superClass == null || superClass.isAssignableFrom(entry.getKey())) {
                    superClass = entry.getKey();
                    val = entry.getValue();
                }
            }
        }
        return val;
    }
}
