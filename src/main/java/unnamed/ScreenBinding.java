/*
 * Holds typed references to the views of one screen layout: a root ConstraintLayout, one button,
 * four switches, nine text views and two EditTexts. inflate builds the layout from
 * ResourceIds.LayoutIds.screen and hands the resulting root to bind. bind looks up each child by
 * id in a fixed order and constructs the binding only once every lookup has succeeded. The first
 * null lookup ends the chain, and an exception naming the missing resource is thrown instead. All
 * fields are final, so a binding never changes after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinora.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy; getRoot and getRootLayout both return this object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * The label, switch and button fields hold the views that bind finds under the ids of the same
     * names in ResourceIds.Ids.
     */
    @NonNull
    public final MaterialTextView label1;

    @NonNull
    public final SwitchCompat switch1;

    @NonNull
    public final MaterialTextView label2;

    @NonNull
    public final SwitchCompat switch2;

    @NonNull
    public final SwitchCompat switch3;

    @NonNull
    public final MaterialTextView label3;

    /**
     * input1 and input2 are cast to EditText in bind, so a view of another class under those ids
     * makes bind fail with a ClassCastException.
     */
    @NonNull
    public final EditText input1;

    @NonNull
    public final MaterialTextView label4;

    /**
     * bind passes the same root object here as for rootLayout, so both fields refer to one view
     * and not to a nested layout.
     */
    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final MaterialTextView label5;

    @NonNull
    public final EditText input2;

    @NonNull
    public final MaterialTextView label6;

    @NonNull
    public final SwitchCompat switch4;

    @NonNull
    public final MaterialTextView label7;

    @NonNull
    public final MaterialTextView label8;

    @NonNull
    public final MaterialTextView label9;

    /**
     * Stores each argument unchanged with no null checks. bind is the path that guarantees
     * non-null views, so a direct caller must supply them itself.
     */
    public ScreenBinding(@NonNull ConstraintLayout rootView,
                          @NonNull MaterialButton actionButton,
                          @NonNull MaterialTextView label1,
                          @NonNull SwitchCompat switch1,
                          @NonNull MaterialTextView label2,
                          @NonNull SwitchCompat switch2,
                          @NonNull SwitchCompat switch3,
                          @NonNull MaterialTextView label3,
                          @NonNull EditText input1,
                          @NonNull MaterialTextView label4,
                          @NonNull ConstraintLayout secondaryLayout,
                          @NonNull MaterialTextView label5,
                          @NonNull EditText input2,
                          @NonNull MaterialTextView label6,
                          @NonNull SwitchCompat switch4,
                          @NonNull MaterialTextView label7,
                          @NonNull MaterialTextView label8,
                          @NonNull MaterialTextView label9) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.label1 = label1;
        this.switch1 = switch1;
        this.label2 = label2;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.label3 = label3;
        this.input1 = input1;
        this.label4 = label4;
        this.secondaryLayout = secondaryLayout;
        this.label5 = label5;
        this.input2 = input2;
        this.label6 = label6;
        this.switch4 = switch4;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }

    /**
     * Satisfies ViewBinding by returning the root typed as View; it is the same object that
     * getRootLayout returns.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the lookups stop at the
     * first missing view and later ids are never queried. The order of the checks therefore
     * decides which id a failure reports when several views are missing.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the id of
        // the view that was not found.
        int id = ResourceIds.Ids.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.Ids.label1;
            MaterialTextView label1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 != null) {
                id = ResourceIds.Ids.switch1;
                SwitchCompat switch1 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                if (switch1 != null) {
                    id = ResourceIds.Ids.label2;
                    MaterialTextView label2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (label2 != null) {
                        id = ResourceIds.Ids.switch2;
                        SwitchCompat switch2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                        if (switch2 != null) {
                            id = ResourceIds.Ids.switch3;
                            SwitchCompat switch3 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                            if (switch3 != null) {
                                id = ResourceIds.Ids.label3;
                                MaterialTextView label3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (label3 != null) {
                                    id = ResourceIds.Ids.input1;
                                    EditText input1 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (input1 != null) {
                                        id = ResourceIds.Ids.label4;
                                        MaterialTextView label4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label4 != null) {
                                            // The passed view itself becomes the root, with no id
                                            // lookup. The cast assumes it is a ConstraintLayout;
                                            // any other class raises ClassCastException here, and
                                            // only after the first nine lookups have succeeded.
                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                            id = ResourceIds.Ids.label5;
                                            MaterialTextView label5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (label5 != null) {
                                                id = ResourceIds.Ids.input2;
                                                EditText input2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (input2 != null) {
                                                    id = ResourceIds.Ids.label6;
                                                    MaterialTextView label6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (label6 != null) {
                                                        id = ResourceIds.Ids.switch4;
                                                        SwitchCompat switch4 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                        if (switch4 != null) {
                                                            id = ResourceIds.Ids.label7;
                                                            MaterialTextView label7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (label7 != null) {
                                                                id = ResourceIds.Ids.label8;
                                                                MaterialTextView label8 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (label8 != null) {
                                                                    id = ResourceIds.Ids.label9;
                                                                    MaterialTextView label9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (label9 != null) {
                                                                        // root is passed twice, filling both rootLayout and
                                                                        // secondaryLayout.
                                                                        return new ScreenBinding(
                                                                                root,
                                                                                actionButton,
                                                                                label1,
                                                                                switch1,
                                                                                label2,
                                                                                switch2,
                                                                                switch3,
                                                                                label3,
                                                                                input1,
                                                                                label4,
                                                                                root,
                                                                                label5,
                                                                                input2,
                                                                                label6,
                                                                                switch4,
                                                                                label7,
                                                                                label8,
                                                                                label9);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if label5 is absent, id still
        // equals ResourceIds.Ids.label5 and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflater has no container from
        // which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets the inflater build layout params
        // for that parent. It also makes inflate return the inflated view itself; with true it
        // would return the parent, and bind would search from the wrong view. Attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(ResourceIds.LayoutIds.screen, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws only after the root has already been
        // added to parent.
        return bind(root);
    }
}
