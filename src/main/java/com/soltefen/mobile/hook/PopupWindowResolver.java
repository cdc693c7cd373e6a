/*
 * Finds the PopupWindow behind a view by reading a reflected field, for views whose class is
 * targetClass or a subclass of it.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.widget.PopupWindow;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

public class PopupWindowResolver implements ViewTargetResolver {

    public static final Logger logger = LogFactory.getLogger(PopupWindowResolver.class);

    public final Class<?> targetClass;
    public final Field windowField;

    public PopupWindowResolver(Class<?> targetClass, Field windowField) {
        this.targetClass = targetClass;
        this.windowField = windowField;
    }

    @Override
    public boolean matches(View target) {
        return targetClass.isAssignableFrom(target.getClass());
    }

    @Override
    public PopupWindow resolve(View view) {
        PopupWindow popupWindow = null;
        try {
            // Only IllegalAccessException is caught, so a view outside the field's declaring
            // class, or a value that is not a PopupWindow, throws out of resolve. A null field
            // value returns null.
            Object windowObj = windowField.get(view);
            popupWindow = (PopupWindow) windowObj;
        } catch (IllegalAccessException e) {
            logger.log('e', "Exception when trying to obtain Popup Window from object {}", view, e);
        }
        return popupWindow;
    }
}
