/*
 * Resolves the Window that owns a decor view by reading a reflected Field from it, for views whose
 * class is targetClass or extends it.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.view.Window;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

public class DecorViewWindowResolver implements ViewTargetResolver {

    public static final Logger logger = LogFactory.getLogger(DecorViewWindowResolver.class);

    public final Class<?> targetClass;
    public final Field decorViewField;

    public DecorViewWindowResolver(Class<?> polyFactoryClass, Field instanceField) {
        this.targetClass = polyFactoryClass;
        this.decorViewField = instanceField;
    }

    @Override
    public boolean matches(View target) {
        // True for targetClass itself and any subclass; a null target throws NullPointerException.
        return targetClass.isAssignableFrom(target.getClass());
    }

    @Override
    public Window resolve(View view) {
        try {
            // Field.get on a view that is not of the field's declaring class throws
            // IllegalArgumentException, which lands in the generic catch, so matches should be
            // checked first. Every failure is logged and yields null.
            return (Window) decorViewField.get(view);
        } catch (IllegalAccessException e) {
            logger.log('e', "Illegal access exception when trying to obtain outer window class from it's internal class member DecorView");
        } catch (ClassCastException e) {
            logger.log('e', "ClassCastException when trying to cast outer window class obtain view DecorView this$0 field to Window");
        } catch (Exception e) {
            logger.log('e', "General exception when trying to obtain outer window class from DecorView", e);
        }
        logger.log('w', "Failed to obtain window from decorView");
        return null;
    }
}
