/*
 * Records a view's bounds, text and visibility flags at one moment. It adds a ViewElementInfo only
 * for a visible view whose non-empty text the flags mark for encryption. fromView builds the
 * snapshot, and getSafeBounds withholds the bounds for such encrypted text. Snapshots compare and
 * hash by bounds and text alone.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.util.Sensitive;
import com.soltefen.mobile.view.ViewUtils;

public class ViewSnapshot {

    public final Rect bounds;
    public final String text;
    public final VisibilityFlags flags;
    public final ViewElementInfo elementInfo; // @Nullable;
    public final int viewHash;

    public ViewSnapshot(Rect bounds, String text, VisibilityFlags flags, ViewElementInfo elementInfo, int viewHash) {
        this.bounds = bounds;
        this.text = text;
        this.flags = flags;
        this.elementInfo = elementInfo;
        this.viewHash = viewHash;
    }

    /**
     *
     * Generate a {@link ViewSnapshot} from a visual element {@link android.view.View}
     * @param view - source of snapshot
     * @param flags- visibility flags
     * @param visible - generate bounds using visible bounds flag?
     * @param checkBlocking - passed on when global bounds are used
     * @return ViewSnapshot
     */
    public static ViewSnapshot fromView(View view, VisibilityFlags flags, boolean visible, boolean checkBlocking) {
        String text = ViewUtils.getTextField(view);
        Rect bounds = visible ? ViewUtils.getVisibleBounds(view) : ViewUtils.getGlobalBounds(view, checkBlocking);

        // elementInfo is built only when text is non-empty and shouldEncryptView holds, so the
        // cast requires such a view to be a TextView. The flags' group becomes the transformation,
        // and a non-null group sets rendered.
        ViewElementInfo elementInfo = (!TextUtils.isEmpty(text) && shouldEncryptView(flags, view)) ? new ViewElementInfo((TextView) view, text, null, null).withTransformation(flags.getGroup()) : null;

        return new ViewSnapshot(bounds, text, flags, elementInfo, view.hashCode());
    }

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Returns null when the flags ask for encryption and text is non-empty, and the bounds
     * otherwise. flags must be non-null here, because shouldEncrypt is called without the null
     * check that shouldEncryptView makes.
     */
    public Rect getSafeBounds() {
        Rect safeBounds = null;
        if (!getFlags().shouldEncrypt() || TextUtils.isEmpty(getText())) {
            safeBounds = getBounds();
        }
        return safeBounds;
    }

    public String getText() {
        return text;
    }

    public ViewElementInfo getElementInfo() {
        return elementInfo;
    }

    /**
     * Ignores flags, elementInfo and viewHash, so snapshots of two different views with equal
     * bounds and text are equal; bounds must be non-null in this snapshot.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewSnapshot))
            return false;

        ViewSnapshot otherSnapshot = (ViewSnapshot) other;

        return bounds.equals(otherSnapshot.bounds) && TextUtils.equals(text, otherSnapshot.text);
    }

    public int getViewHash() {
        return viewHash;
    }

    @Override
    public int hashCode() {
        return (bounds + text).hashCode();
    }

    public VisibilityFlags getFlags() {
        return  flags;
    }

    @Sensitive
    public static boolean shouldEncryptView(VisibilityFlags flags, View view) {
        return (flags != null && flags.shouldEncrypt() && ViewUtils.isViewVisible(view));
    }
}
