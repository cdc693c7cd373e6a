/*
 * Plain CheckedTextView subclass: it adds no behaviour, and its two constructors let code or an
 * XML layout create it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A list row's text that a multiple-choice list can check and uncheck (the mailbox filter rows). */
public class CheckableTextView extends CheckedTextView {

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
