/*
 * Simulates a finger by sending MotionEvents into a window's root view, so ordinary touch dispatch
 * picks the view under each point. tap sends a down and an up at one point. drag interpolates
 * moves and advances the main looper clock about one frame before each event. swipeTo repeats
 * drags and reads the target's window position after each, until the target fits.
 */
package com.brinora.testsupport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.time.Duration;

/** A finger on the screen, for tests: each touch goes through the window to whichever view takes it there. */
public final class Touch {

    private Touch() {
    }

    /** Taps the middle of target, which must be seen within root (its window's decor view). */
    public static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Only a target whose bottom edge is within the root counts. For example, a view at y 1900
        // with height 200 inside a root 2000 high fails.
        assertTrue("the target can be seen", target.isShown() && target.getWidth() > 0 && target.getHeight() > 0
                && at[1] + target.getHeight() <= root.getHeight());
        // Window coordinates, which are what the root's dispatchTouchEvent expects when root is
        // the decor view.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up is dated 50 ms after the down, too soon for a long press; the looper clock itself
        // does not move.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger put down at (x0, y0) in root's window, held there hold ms (a long press when that is long),
     * moved to (x1, y1) in small steps and held still before it lifts, so that nothing flings.
     */
    public static void drag(View root, float x0, float y0, float x1, float y1, long hold) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Moves the looper clock forward so that a long-press timeout scheduled by the down can
        // fire when hold is long enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        // Twenty equal steps; for example, going from y 1000 to y 600, each move is 20 px up and
        // comes after 16 ms of looper time.
        for (int step = 1; step <= 20; step++) {
            move(root, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 20, y0 + (y1 - y0) * step / 20);
        }
        // Ten moves that stay at the end point (160 ms) bring the tracked velocity near zero, so
        // lifting the finger starts no fling.
        for (int still = 0; still < 10; still++) {
            move(root, down, MotionEvent.ACTION_MOVE, x1, y1);
        }
        move(root, down, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void move(View root, long down, int action, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The event time is read after idling, so it advances 16 ms per event along with the
        // simulated clock.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Swipes within (a view that scrolls) a finger's drag at a time, until target lies wholly in within and the window. */
    public static void swipeTo(View root, View within, View target) {
        // At most 40 drags. Positions are read again before each drag, because the previous one
        // moved the content.
        for (int swipe = 0; swipe < 40; swipe++) {
            int[] box = new int[2];
            int[] at = new int[2];
            within.getLocationInWindow(box);
            target.getLocationInWindow(at);
            int top = box[1];
            // The visible band of within, cut off at the root's bottom edge.
            int bottom = Math.min(box[1] + within.getHeight(), root.getHeight());
            float x = box[0] + within.getWidth() / 2f;
            float middle = (top + bottom) / 2f;
            // Each drag covers at most a third of that band, which keeps the finger inside it.
            float reach = (bottom - top) / 3f;
            int slop = ViewConfiguration.get(root.getContext()).getScaledTouchSlop();
            if (at[1] < top) {
                // Target above the band: drag down. The distance is the gap plus three touch
                // slops, which cover the travel before the view takes the gesture as a scroll. For
                // example, with top 200, target at 150 and slop 8, the drag is 74 px unless a
                // third of the band is shorter.
                drag(root, x, middle, x, middle + Math.min(reach, top - at[1] + 3 * slop), 0);
            } else if (at[1] + target.getHeight() > bottom) {
                drag(root, x, middle, x, middle - Math.min(reach, at[1] + target.getHeight() - bottom + 3 * slop), 0);
            } else {
                return;
            }
        }
        fail("swiping never brought the target into view");
    }
}
