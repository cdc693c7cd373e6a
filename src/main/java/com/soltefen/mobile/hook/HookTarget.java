package com.soltefen.mobile.hook;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.processing.FlutterViewManager;
import com.soltefen.mobile.processing.MaskingSnapshot;
import com.soltefen.mobile.screen.Screen;

import java.util.Collection;
import java.util.List;

/**
 * A hookable screen element exposing its views, host activity, bounds and state, and accepting
 * snapshot listeners.
 */
public interface HookTarget extends HookedViewSource {

    Collection<View> getAllViews();

    Activity getActivity();

    View getRootView2();

    boolean isHooked();

    boolean isTouchable();

    boolean isReady();

    Rect getBounds();

    Object getHostObject();

    boolean isInteractive();

    List<View> getChildViews();

    Screen.ScreenType getInstrumentation();

    /**
     * Tells whether another target refers to the same hooked element.
     */
    boolean matchesTarget(HookTarget otherView);

    boolean isEnabled();

    boolean isActive();

    void attachView(View view);

    void detachView(View view);

    void attachListener(MaskingSnapshot.SnapshotSession snapshotSession, EventCounter eventCounter);

    /**
     * Same as the two-argument form, also passing view tree results to the callback.
     */
    void attachListener(MaskingSnapshot.SnapshotSession snapshotSession, EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> viewTreeResultCallback);

    /** The view that has the focus in this target's window, or null. */
    default View getFocusedView() {
        View root = getRootView2();
        return root != null ? root.findFocus() : null;
    }

    /** The element's kind: Activity, Dialog, Popup, C-Plugin_Activity, C-Plugin_Dialog, F-Plugin_Activity. */
    String getPluginType();

    /** Hooked elements are windows (activities, dialogs, popups, plugin views), none a fragment. */
    default boolean isFragment() {
        return false;
    }
}
