/*
 * Checks that FlutterPluginProcessor.applyOffset moves both the touch-down point and the
 * motion-event point of an EventInfo by the top-left corner of a render-view rectangle, under
 * Robolectric so that the android.graphics types work.
 */
package com.soltefen.mobile.processing;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.gestures.MotionEventClone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FlutterPluginProcessorTest {

    /**
     * Builds a one-point touch whose point list and coordinate arguments all carry (x, y), so each
     * expected point comes from x and y alone.
     */
    static MotionEventClone touchAt(int x, int y) {
        return new MotionEventClone(Collections.singletonList(new Point(x, y)), x, y, x, y, 0L, "tap", false);
    }

    /** A swipe inside a render view at (0,80) moves its start and its end point by (0,80) once each. */
    @Test
    public void touchInsideRenderViewShiftsStartAndEndPointOnce() {
        EventInfo info = new EventInfo("screen", touchAt(10, 100), touchAt(10, 150), ActionType.Swipe, null);
        // The processor gets four nulls, so applyOffset must not need any constructor argument.
        // The rectangle's top, 80, is the expected shift.
        new FlutterPluginProcessor(null, null, null, null).applyOffset(new Rect(0, 80, 200, 400), info);
        // The start point moves 100 + 80 = 180. If the offset were applied twice, the result would
        // be 260.
        assertEquals(new Point(10, 180), info.getTouchInfo().getFirstPoint());
        // The end point moves 150 + 80 = 230. A second shift would give 310.
        assertEquals(new Point(10, 230), info.getMotionEvent().getFirstPoint());
    }
}
