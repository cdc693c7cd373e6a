/*
 * Joins every radio button under the group, at any depth, to one shared check listener and keeps
 * the checked one's id. Hierarchy listeners on the group and each nested layout call join as
 * children arrive, so buttons added later are covered too.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit at any depth inside it (in rows and nested layouts):
 * checking one unchecks the others, and the listener hears the checked button's id.
 */
public class RecursiveRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RecursiveRadioGroup group, int checkedId);
    }

    /**
     * Adds nothing to OnCheckedChangeListener; either type can be passed to
     * setOnCheckedChangeListener.
     */
    public interface CheckedChangeListener extends OnCheckedChangeListener {
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    /**
     * True while the previous button is being unchecked, so that nested callback is ignored.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            // A repeat call for the recorded button, as join can make, skips the uncheck but still
            // notifies the listener.
            if (checkedId != View.NO_ID && checkedId != button.getId()) {
                // findViewById searches the whole subtree, so the previous button is found however
                // deep it sits.
                View previous = findViewById(checkedId);
                if (previous instanceof RadioButton) {
                    ((RadioButton) previous).setChecked(false);
                }
            }
            updating = false;
            checkedId = button.getId();
            if (listener != null) {
                listener.onCheckedChanged(RecursiveRadioGroup.this, checkedId);
            }
        }
    };

    private final OnHierarchyChangeListener hierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            // A child added to the group or to any joined layout is joined together with
            // everything it already holds.
            join(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    public RecursiveRadioGroup(Context context) {
        super(context);
        setOnHierarchyChangeListener(hierarchyListener);
    }

    public RecursiveRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(hierarchyListener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The id of the checked radio button, or View.NO_ID. */
    public int getCheckedItemId() {
        return checkedId;
    }

    private void join(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // Buttons without an id get a generated one, because checkedId and the uncheck lookup
            // work by id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(buttonListener);
            // A button already checked when joined counts as a fresh check, so with two
            // pre-checked buttons the later-joined one stays checked.
            if (button.isChecked()) {
                buttonListener.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Replaces any hierarchy listener the nested layout had, so its later children are
            // joined too.
            group.setOnHierarchyChangeListener(hierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                join(group.getChildAt(i));
            }
        }
    }
}
