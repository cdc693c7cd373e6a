/*
 * Holds the layout's four text views as final fields, set once by the constructor. The constructor
 * then hands the binding component, root and local-field count on to ViewDataBinding. The class is
 * abstract, so the binding logic lives in a subclass that passes the views in fourth, third,
 * first, second order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding class of communication_setting_enable_all: its four text views.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    public final TextView fourthText;

    public final TextView thirdText;

    public final TextView firstText;

    public final TextView secondText;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount, TextView fourthText,
            TextView thirdText, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
