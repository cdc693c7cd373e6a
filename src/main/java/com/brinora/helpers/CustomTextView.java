/*
 * Adds nothing to AppCompatTextView and keeps only the attribute-set constructor used by layout
 * inflation.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text view, as its layouts declare it.
 */
public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
