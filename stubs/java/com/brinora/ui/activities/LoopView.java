/*
 * Stand-in for the LoopView wheel widget (a looping scroll picker library that is not served),
 * which the code reaches in this package: a NumberPicker that shows a list of strings, starts at
 * a given position and reports the selected index to its LoopScrollListener.
 */
package com.brinora.ui.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

import unnamed.LoopScrollListener;

public class LoopView extends NumberPicker {

    private LoopScrollListener loopListener;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopListener(LoopScrollListener listener) {
        loopListener = listener;
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (loopListener != null) {
                loopListener.onItemSelected(newVal);
            }
        });
    }

    public void setDataList(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        setWrapSelectorWheel(true);
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

}
