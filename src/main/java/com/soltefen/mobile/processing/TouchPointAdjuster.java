/*
 * Rewrites touch coordinates on each processed event so they line up with the captured screen, and
 * records the size to render at. process2 first shifts touches on dialog, floating-window and
 * popup screens, then picks the render bounds (the activity pod's bounds for F-plugin events when
 * such a view is found, else the root view's visible bounds), stores that size, and for touches
 * scales the location into the pod. Points are changed in place on the EventInfo.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.Screen;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;

public class TouchPointAdjuster extends EventProcessor {

    public static final Logger LOG5 = LogFactory.getLogger(TouchPointAdjuster.class);
    public final ScreenTracker appState;
    public final DeviceInfo renderer;
    public final boolean shouldAdjust;


    @Keep
    public TouchPointAdjuster(ServiceLocator agent) {
        // Delegates with shouldAdjust false.
        this(agent,false);
    }
    public TouchPointAdjuster(ServiceLocator agent, boolean shouldAdjust) {
        super(agent);
        appState = (ScreenTracker) context.getService(2);
        renderer = (DeviceInfo) context.getService(13);

        this.shouldAdjust = shouldAdjust;
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType type, EventInfo eventInfo, ViewSegmentTracker segmentTracker) {
        // Debug events get no adjustment and do not update the render size.
        if (ActivityListener.EventType.Debug == type) {
            return ProcessOutcome.Processed;
        }
        
        View rootView = appState.getRootView();
        Screen.ScreenType screenType = appState.getScreenType();
        
        if (ActivityListener.EventType.Touch == type) {
            // Handles touch adjustments when current screen is a dialog, floating window or popup.
            switch (screenType) {
                case Dialog:
                case FloatingWindow:
                    adjustForPluginView(eventInfo, rootView);
                    break;
                case Popup:
                    adjustForPopup(eventInfo);
                    break;
            }
        }
        PluginDataMap pluginDataMap = eventInfo.getLazyCache();

        // Check if the event touch location should be adjusted to the activity pod
        boolean shouldAdjustToActivityPod = eventInfo.isPluginEvent() &&
                pluginDataMap.isFPlugin();

        // handle current rootView view.
        Rect rootViewBounds = ViewUtils.getVisibleBounds(rootView);

        Rect screenResolutionBounds;
        if(shouldAdjustToActivityPod) {

            Rect activityPodBounds = getActivityPodBounds(pluginDataMap);
            // Without a pod view the root bounds are used, so the later scaling has a ratio of one
            // and leaves the point unchanged.
            screenResolutionBounds = activityPodBounds != null ? activityPodBounds : rootViewBounds;
        } else {
            screenResolutionBounds = rootViewBounds;
        }

        // Runs for every non-debug event, touch or not.
        updateRenderSize(screenResolutionBounds);

        if(shouldAdjustToActivityPod && ActivityListener.EventType.Touch == type) {
            // Adjust touch location from rootView to ActivityPod
            adjustTouchToBounds(eventInfo, rootViewBounds, screenResolutionBounds);
        }

        return ProcessOutcome.Processed;
    }

    /**
     * Moves the location, and for gesture actions the recorded points too, by the offset between
     * the root's and the touched view's visible origins.
     */
    public final void adjustForPluginView(EventInfo eventInfo, View rootView) {
        View touchedRoot = eventInfo.getView();

        // adjust only when the event has a root view.
        if (touchedRoot != null) {
            Rect rootViewBounds = ViewUtils.getVisibleBounds(rootView);
            Rect eventViewBounds = ViewUtils.getVisibleBounds(touchedRoot);

            // fix point and info.
            adjustPoint(eventInfo.getLocation(), rootViewBounds, eventViewBounds);

            if (ActionType.isGestureCategory(eventInfo.getAction())) {
                MotionEventClone touchInfo = eventInfo.getTouchInfo();
                MotionEventClone rawTouchInfo = eventInfo.getMotionEvent();

                // The raw clone is indexed with touchInfo's count, and all raw points, index 0
                // included, are shifted.
                for (int i = 0; i < touchInfo.getPointCount(); ++i) {
                    Point touchPoint = touchInfo.getPoint(i);
                    Point rawTouchPoint = rawTouchInfo.getPoint(i);

                    // Skip, first point adjusted above
                    if (i > 0) {
                        adjustPoint(touchPoint, rootViewBounds, eventViewBounds);
                    }

                    adjustPoint(rawTouchPoint, rootViewBounds, eventViewBounds);
                }
            }
        }
    }

    public final void adjustForPopup(EventInfo eventInfo) {
        View rootView = eventInfo.getView();
        if (rootView == null) {
            LOG5.log('w', "Root view for popup window is null!");
            return;
        }

        Rect rootViewBounds = ViewUtils.getVisibleBounds(rootView);
        // The popup's visible origin is stored as the view offset and added to the touch: a popup
        // at (300, 500) turns a touch at (20, 30) into (320, 530).
        Point viewLocation = new Point(rootViewBounds.left, rootViewBounds.top);
        eventInfo.setViewOffset(viewLocation);

        Point touchLocation = eventInfo.getLocation();
        touchLocation.x = viewLocation.x + touchLocation.x;
        touchLocation.y = viewLocation.y + touchLocation.y;
    }

    public final void adjustTouchToBounds(EventInfo eventInfo, Rect rootViewBounds, Rect pluginViewBounds) {
        // Empty bounds would make scaleCoordinate divide by a zero width or height, so nothing is
        // changed.
        if (rootViewBounds.isEmpty() || pluginViewBounds.isEmpty()) {
            // NOOP, we don't want to change anything with bad coordinates
            return;
        }
        LOG5.log('d', "Adjusting ActivityPod visibleBounds Width:%d, Height:%d)",
                rootViewBounds.width(), rootViewBounds.height());
        LOG5.log('d', "Adjusting pluginViewPos visibleBounds Width:%d, Height:%d)",
                pluginViewBounds.width(), pluginViewBounds.height());

        // simple scale of coordinates, based on the ActivityPod position relative to its containing viewport
        Point location = eventInfo.getLocation();
        int locationX = scaleCoordinate(location.x, pluginViewBounds.width(), rootViewBounds.width());
        int locationY = scaleCoordinate(location.y, pluginViewBounds.height(), rootViewBounds.height());

        LOG5.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)",
                location.x, location.y, locationX, locationY);
        location.x = locationX;
        location.y = locationY;

        // Adjust location point from motion events
        Point firstPos = eventInfo.getTouchInfo().getFirstPoint();
        // Reference comparison: if the first touch point is the same Point object as the location,
        // it was already scaled above, and scaling again would apply the ratio twice.
        if(firstPos != location) {
            int pressLocationX = scaleCoordinate(firstPos.x, pluginViewBounds.width(), rootViewBounds.width());
            int pressLocationY = scaleCoordinate(firstPos.y, pluginViewBounds.height(), rootViewBounds.height());

            LOG5.log('d', "Adjusting getFirstLocation from (%d, %d) to (%d, %d)",
                    firstPos.x, firstPos.y, pressLocationX, pressLocationY);
            firstPos.x = pressLocationX;
            firstPos.y = pressLocationY;
        }
    }

    public final void adjustPoint(Point p, Rect rootViewBounds, Rect eventViewBounds) {
        // Example: root left 40, touched view left 100, x 10 becomes 10 - 40 + 100 = 70.
        int newX = p.x - rootViewBounds.left + eventViewBounds.left;
        int newY = p.y - rootViewBounds.top + eventViewBounds.top;

        LOG5.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)",
                p.x, p.y, newX, newY);

        p.set(newX, newY);
    }

    public final int scaleCoordinate(int value, int targetScreenSize, int screenSize){
        // Float division avoids integer truncation of the ratio: pod width 540 over root width
        // 1080 maps x 400 to round(0.5 * 400) = 200.
        return Math.round(targetScreenSize / (float)screenSize * value);
    }

    /**
     * Get bounds of the Activity interface pod visual object.
     * Returns null if no F-Plugin_Activity view is found.
     */
    @Nullable
    public final Rect getActivityPodBounds(PluginDataMap pluginDataMap) {
        PluginViewData metaData = pluginDataMap.findByType("F-Plugin_Activity");

        return metaData != null ? metaData.getBounds() : null;
    }

    public final void updateRenderSize(Rect rootViewBounds) {
        //save screen dimension to render the image
        if(!rootViewBounds.isEmpty()) {
            renderer.setRenderResolution(rootViewBounds.width(), rootViewBounds.height());
        } else{
            LOG5.log('e',"Cant update render size root view is null");
        }
    }

}
