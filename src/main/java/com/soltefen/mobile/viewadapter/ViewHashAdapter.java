/*
 * Remembers views by hashCode: attach records a hash and returns true only the first time, and
 * isSupported checks membership. isSupportedClass always returns false, so class lookup never
 * selects it.
 */
package com.soltefen.mobile.viewadapter;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class ViewHashAdapter implements ViewAdapter {
    public Set<Integer> viewHashes = new HashSet<>();

    @Override
    public boolean attach(View view) {
        return viewHashes.add(view.hashCode());
    }

    @Override
    public boolean detach(View view) {
        return false;
    }

    @Override
    public boolean isSupported(View view) {
        return viewHashes.contains(view.hashCode());
    }

    @Override
    public boolean isSupportedClass(Class<?> clazz) {
       return false;
    }
}
