/*
 * Declares the app's own button type for layouts to name; it adds nothing to AppCompatButton and
 * keeps all three constructors.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's button, as its layouts declare it.
 */
public class CustomButton extends androidx.appcompat.widget.AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
