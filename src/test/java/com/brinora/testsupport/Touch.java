package com.brinora.testsupport;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger's tap, for tests: the touch goes through the window to whichever view takes it there. */
public final class Touch {

    private Touch() {
    }

    /** Taps the middle of target, which must be seen within root (its window's decor view). */
    public static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        assertTrue("the target can be seen", target.isShown() && target.getWidth() > 0 && target.getHeight() > 0
                && at[1] + target.getHeight() <= root.getHeight());
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
