/*
 * Declares the app's own spinner type for layouts to name; it adds nothing to AppCompatSpinner and
 * keeps all three constructors.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's spinner, as its layouts declare it.
 */
public class Myspinner extends androidx.appcompat.widget.AppCompatSpinner {

    public Myspinner(Context context) {
        super(context);
    }

    public Myspinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Myspinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
