/*
 * Wraps a PopupWindow around a TextView built from a TooltipStyle. The Builder supplies the
 * defaults (an empty style and Gravity.BOTTOM), and show picks the placement from the stored
 * gravity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A text balloon shown next to a view (below it for Gravity.BOTTOM, above otherwise); a tap outside closes it. */
public class Tooltip {

    public final PopupWindow popup;
    private final View anchorView;
    private final int gravity;

    Tooltip(Context context, View anchorView, TooltipStyle style, int gravity) {
        TextView text = new TextView(context);
        text.setText(style.text);
        text.setPadding(style.padding[0], style.padding[1], style.padding[2], style.padding[3]);
        // The last argument makes it not focusable, so the screen behind keeps input;
        // outside-touchable lets a tap elsewhere close it.
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        this.anchorView = anchorView;
        this.gravity = gravity;
    }

    public void show() {
        if (gravity == Gravity.BOTTOM) {
            popup.showAsDropDown(anchorView);
        } else {
            // showAsDropDown places the popup under the anchor, so a y offset of minus two heights
            // lifts it. For example, a 40 px anchor gives -80, which puts the popup's top 40 px
            // above the anchor's top.
            popup.showAsDropDown(anchorView, 0, -anchorView.getHeight() * 2);
        }
    }

    public static class Builder {
        public View anchorView;
        public TooltipStyle style = new TooltipStyle.Builder().build();
        /**
         * Any gravity other than Gravity.BOTTOM shows the balloon above.
         */
        public int gravity = Gravity.BOTTOM;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set anchorView first: build does not check it, and show uses it.
         */
        public Tooltip build() {
            return new Tooltip(context, anchorView, style, gravity);
        }
    }
}
