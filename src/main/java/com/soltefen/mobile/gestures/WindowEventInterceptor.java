/*
 * Replaces a window's Window.Callback with a wrapper that passes every call on to the callback it
 * replaced and returns that callback's answer. Touch and key events are first shown to the
 * window's GestureRecognizer; a failure there is counted in the EventCounter and doesn't stop
 * dispatch. Focus changes are reported to the focus callback with the window's owner. A detached
 * dialog window is reported to the dismiss callback with this interceptor. Both callbacks may be
 * set after installation, and each call reads the current one once.
 */
package com.soltefen.mobile.gestures;

import android.app.Dialog;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.soltefen.mobile.capture.WindowCallbacks;

import java.util.List;

/**
 * Stands in front of a window's callback: every touch and key event is shown to the gesture
 * recognizer first, then handed to the original callback, whose answers are kept. Focus changes
 * go to the focus callback, the detach of a dialog's window to the dismiss callback.
 */
public class WindowEventInterceptor implements Window.Callback {

    /**
     * The callback that was in place, the activity or dialog itself. When null, every call answers
     * false, null or nothing.
     */
    public final Window.Callback wrapped;
    public final GestureSetup.GestureRecognizer recognizer;
    public final String name;
    public final int elementId;
    public final EventCounter eventCounter;
    public WindowCallbacks.DismissCallback dismissCallback;
    public WindowCallbacks.FocusCallback focusCallback;

    public WindowEventInterceptor(Window.Callback wrapped, GestureSetup.GestureRecognizer recognizer, String name,
                                  int elementId, EventCounter eventCounter) {
        this.wrapped = wrapped;
        this.recognizer = recognizer;
        this.name = name;
        this.elementId = elementId;
        this.eventCounter = eventCounter;
    }

    /** The object whose window this is: the activity or dialog that was the callback. */
    public Object getOwner() {
        // The same object as the wrapped callback; the Dialog check in onDetachedFromWindow relies
        // on this.
        return wrapped;
    }

    public Window.Callback getWrappedCallback() {
        return wrapped;
    }

    /** The id of the window's element on the screen stack (the window's hash code). */
    public int getElementId() {
        return elementId;
    }

    /**
     * Can be set or replaced at any time; the next detach or focus change uses whatever is set
     * then.
     */
    public void setDismissCallback(WindowCallbacks.DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setFocusCallback(WindowCallbacks.FocusCallback focusCallback) {
        this.focusCallback = focusCallback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // A failure is counted under "Gesture", which EventCounter also counts as "Gesture
            // error" with the message as detail. A null recognizer fails here too and is counted
            // the same way.
            recognizer.onTouchEvent(event);
        } catch (RuntimeException e) {
            if (eventCounter != null) {
                eventCounter.recordError("Gesture", String.valueOf(e));
            }
        }
        // The app's answer decides whether the touch was consumed; with no wrapped callback it is
        // treated as unhandled.
        return wrapped != null && wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // Same pattern as for touches, counted under "Key".
            recognizer.onKeyEvent(event);
        } catch (RuntimeException e) {
            if (eventCounter != null) {
                eventCounter.recordError("Key", String.valueOf(e));
            }
        }
        return wrapped != null && wrapped.dispatchKeyEvent(event);
    }

    /**
     * From here on, calls forward unchanged; with no wrapped callback, boolean answers are false
     * and object answers null.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped != null && wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped != null && wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped != null ? wrapped.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped != null && wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped != null && wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped != null && wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped != null && wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The app sees the focus change before the SDK's callback does.
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(hasFocus);
        }
        // Read once into a local, so a concurrent setFocusCallback(null) between the null check
        // and the call can't cause a NullPointerException.
        WindowCallbacks.FocusCallback callback = focusCallback;
        if (callback != null) {
            if (hasFocus) {
                callback.onFocusGained(getOwner());
            } else {
                callback.onFocusLost(getOwner());
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
        // Same single read as for focus. Only windows owned by a Dialog report a dismiss; an
        // activity's window reports nothing when it detaches. This callback gets the interceptor,
        // while the focus callback gets the owner.
        WindowCallbacks.DismissCallback callback = dismissCallback;
        if (callback != null && getOwner() instanceof Dialog) {
            callback.onDialogDismissed(this);
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped != null && wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped != null && wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped != null ? wrapped.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeFinished(mode);
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (wrapped != null) {
            wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (wrapped != null) {
            wrapped.onPointerCaptureChanged(hasCapture);
        }
    }

    @Override
    public String toString() {
        return "WindowEventInterceptor{" + name + '}';
    }
}
