/*
 * Base for adapters that decide support by class. isSupportedClass answers whether a class is the
 * target class or a subclass of it, and caches each answer by simple name in two sets. Later
 * queries for the same simple name come from the cache without another isAssignableFrom check. The
 * view-level methods here return false until a subclass overrides them.
 */
package com.soltefen.mobile.viewadapter;

import android.app.Dialog;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseViewAdapter implements ViewAdapter {
    public Class<?> targetClass;
    /**
     * Keyed by simple class name, so classes in different packages with one simple name share an
     * entry.
     */
    public Set<String> supportedNames = new HashSet<>();
    public Set<String> unsupportedNames = new HashSet<>();

    public BaseViewAdapter(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public final SupportState getSupportState(Class<?> clazz) {
        return getSupportStateByName(clazz.getSimpleName());
    }

    public enum SupportState {
        Supported, NotSupported, Unknown
    }

    public final void markSupported(Class<?> clazz) {
        String className = clazz.getSimpleName();
        if (!supportedNames.contains(className)) {
            supportedNames.add(className);
        }
    }

    public final void markUnsupported(Class<?> clazz) {
        String className = clazz.getSimpleName();
        if (!unsupportedNames.contains(className)) {
            unsupportedNames.add(className);
        }
    }

    public final SupportState getSupportStateByName(String className) {
        if (supportedNames.contains(className)) {
            return SupportState.Supported;
        }

        if (unsupportedNames.contains(className)) {
            return SupportState.NotSupported;
        }

        return SupportState.Unknown;
    }

    public boolean isDialogSupported(Dialog dialog) {
        return false;
    }

    @Override
    public boolean detach(View view) {
        return false;
    }

    @Override
    public boolean isSupported(View view) {
        return false;
    }


    /**
     * Example with target EditText: the first query for an EditText subclass finds Unknown, passes
     * isAssignableFrom, is recorded as Supported and returns true; Button is recorded as
     * NotSupported and later returns false without a recheck.
     */
    @Override
    public boolean isSupportedClass(Class<?> clazz) {
        boolean isSupported = false;

        SupportState clsState = getSupportState(clazz);
        switch (clsState) {
            case Supported:
                isSupported = true;
                break;
            case Unknown:

                if (targetClass.isAssignableFrom(clazz)) {
                    markSupported(clazz);
                    isSupported = true;
                } else {
                    markUnsupported(clazz);
                }

                break;
            case NotSupported:
                isSupported = false;
                break;
        }

        return isSupported;
    }
}
