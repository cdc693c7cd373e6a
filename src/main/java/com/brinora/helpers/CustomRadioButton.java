/*
 * Adds nothing to AppCompatRadioButton; all three constructors are kept, so it can be inflated or
 * built in code from a context alone.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's radio button, as its layouts declare it and the payment screens build it.
 */
public class CustomRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
