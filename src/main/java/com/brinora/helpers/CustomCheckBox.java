/*
 * Declares the app's own check box type for layouts to name; it adds nothing to AppCompatCheckBox
 * and keeps all three constructors.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's check box, as its layouts declare it.
 */
public class CustomCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
