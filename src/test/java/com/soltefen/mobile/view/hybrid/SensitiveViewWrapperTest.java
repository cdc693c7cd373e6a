/*
 * Checks that SensitiveViewWrapper.wrapView replaces a view in its parent with a wrapper at the
 * same index, with the original view inside the wrapper. The test builds a three-child vertical
 * LinearLayout, wraps the middle child, and lets the main looper run before checking the child
 * order.
 */
package com.soltefen.mobile.view.hybrid;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SensitiveViewWrapperTest {

    /** A wrapped middle child of a vertical list stays in the middle, inside its wrapper. */
    @Test
    public void wrappedViewKeepsItsPlaceInItsParent() {
        Context context = ApplicationProvider.getApplicationContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        View top = new View(context), middle = new View(context), bottom = new View(context);
        list.addView(top);
        list.addView(middle);
        list.addView(bottom);
        SensitiveViewWrapper.wrapView(middle);
        // Runs tasks queued on the main looper, so the checks see the tree after any work wrapView
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(top, list.getChildAt(0));
        // Index 1 must now hold the wrapper, and the neighbours at 0 and 2 must be unchanged.
        assertTrue(list.getChildAt(1) instanceof SensitiveViewWrapper);
        // The wrapped view becomes the wrapper's first child.
        assertSame(middle, ((SensitiveViewWrapper) list.getChildAt(1)).getChildAt(0));
        assertSame(bottom, list.getChildAt(2));
    }
}
