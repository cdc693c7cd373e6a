/*
 * Adds nothing to AppCompatEditText and keeps only the attribute-set constructor used by layout
 * inflation.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's edit text, as its layouts declare it.
 */
public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
