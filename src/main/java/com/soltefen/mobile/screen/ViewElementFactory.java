/*
 * Wraps a captured Window, PopupWindow, View, Dialog or popup decor view, held in a ValueHolder,
 * in a HookTarget element; createElement picks the element class from the runtime type of the held
 * object. Each element holds its window or view only through a WeakReference and fixes its hash at
 * construction, while equals compares the objects the references still point to. Screen drawing
 * goes through attachListener. Activity and dialog elements draw the decor root and then apply
 * unmask rectangles from ExternalPluginBridge, the Flutter element hands off to
 * FlutterViewManager's render-tree capture, and popups are drawn at their on-screen offset.
 * NullViewElement is an inert element that reports no views and the Unknown screen type.
 */
package com.soltefen.mobile.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hook.WindowHooker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.ValueHolder;
import com.soltefen.mobile.processing.ExternalPluginBridge;
import com.soltefen.mobile.processing.FlutterViewManager;
import com.soltefen.mobile.processing.MaskingSnapshot;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable2;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@SuppressLint("NewApi")
public class ViewElementFactory {

    /**
     * Values returned by getPluginType. The prefixed ones mark a window element that has plugin
     * views attached, or a Flutter element. The plain ones below mark elements without plugin
     * views, and NULLABLE_TYPE is reported by NullViewElement.
     */
    public static final String NATIVE_ACTIVITY_TYPE = "C-Plugin_Activity";
    public static final String NATIVE_DIALOG_TYPE = "C-Plugin_Dialog";
    public static final String FLUTTER_ACTIVITY_TYPE = "F-Plugin_Activity";

    public static final String ACTIVITY_TYPE = "Activity";
    public static final String DIALOG_TYPE = "Dialog";
    public static final String POPUP_TYPE = "Popup";
    public final static String NULLABLE_TYPE = "NULLABLE";

    /**
     * Depth limit passed to ViewUtils.getViewByTypeRecursively when findView has to search for a
     * visible Flutter view.
     */
    public static final int MAX_SEARCH_DEPTH = 5;

    public final FlutterViewManager viewChecker;
    public final ExternalPluginBridge pluginSettings;

    /**
     * Both collaborators are fetched once from the locator and shared. viewChecker goes to every
     * Flutter element, and pluginSettings goes to activity and dialog elements so they can unmask
     * regions.
     */
    public ViewElementFactory(ServiceLocator serviceLocator) {
        viewChecker = (FlutterViewManager)serviceLocator.getComponent(32);
        pluginSettings = (ExternalPluginBridge)serviceLocator.getComponent(29);
    }

    /**
     * Picks the Flutter element when the window has a context and any of three conditions holds:
     * the context is a Flutter activity, the holder count is 1, or an index is set. For example, a
     * plain activity context with index 7 still gives a FlutterViewElement, which then looks up
     * view id 7 in the decor. A window without a context always gives an ActivityViewElement. The
     * Flutter element gets no plugin bridge, so it does no native unmasking.
     */
    public final HookTarget createForWindow(Window value, ValueHolder holder) {
        Context context = value.getContext();
        if (context != null && (viewChecker.isFlutterActivity2(context) ||
                holder.getCount() == 1 || holder.getIndex() != -1)) {
            return new FlutterViewElement(value, holder.getIndex(), null, viewChecker);
        }
        return new ActivityViewElement(value, pluginSettings);
    }

    /**
     * Returns null for a null value or an unmatched type. The branches are tested in order. A View
     * that viewChecker reports visible therefore becomes a Flutter element before the popup-decor
     * branch is reached, even if it is a popup decor view.
     */
    public HookTarget createElement(ValueHolder valueHolder) {
        HookTarget result = null;
        if (valueHolder.getValue() == null) {
            return result;
        }
        if (valueHolder.getValue() instanceof Window) {
            result = createForWindow((Window) valueHolder.getValue(), valueHolder);
        } else if (valueHolder.getValue() instanceof PopupWindow) {
            // The element wraps the topmost view group above the popup's content. If none is
            // found, no element is created.
            View rootView = ViewUtils.getTopMostViewGroup(((PopupWindow) valueHolder.getValue()).getContentView());
            if (rootView != null) {
                result = new PopupViewElement(rootView);
            }
        } else if (valueHolder.getValue() instanceof View && viewChecker.isViewVisible((View) valueHolder.getValue())){
            View value = (View)valueHolder.getValue();
            // The visible view itself becomes the Flutter view, so findView keeps it instead of
            // searching the window.
            Window window = ViewUtils.getWindowFromView(value);
            result = new FlutterViewElement(window, valueHolder.getIndex(), value, viewChecker);
        } else if (valueHolder.getValue() instanceof Dialog) {
            result = new DialogViewElement(((Dialog) valueHolder.getValue()).getWindow(), pluginSettings);
        } else if (WindowHooker.isPopupDecorView(valueHolder.getValue())
        ) {
            // For a decor ViewGroup, its first child is taken as the content root; an empty group
            // produces no element. A decor that is a plain View is wrapped as it is.
            if (valueHolder.getValue() instanceof ViewGroup) {
                ViewGroup decor = (ViewGroup) valueHolder.getValue();
                if (decor.getChildCount() > 0) {
                    View contentRoot = decor.getChildAt(0);
                    if (contentRoot != null) {
                        result = new PopupViewElement(contentRoot);
                    }
                }
            } else if (valueHolder.getValue() instanceof  View) {
                result = new PopupViewElement((View)valueHolder.getValue());
            }
        }
        return result;
    }

    /**
     * Every query returns null, false or a fixed value, and drawing does nothing. getBounds passes
     * a null view to ViewUtils.getVisibleBounds.
     */
    public static class NullViewElement implements HookTarget {

        @Override
        public String toString() {
            return "NullableViewElement";
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getView());
        }

        @Override
        public Collection<View> getAllViews() {
            return null;
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public Object getHostObject() {
            return null;
        }

        @Override
        public boolean isInteractive() {
            return true;
        }

        @Override
        public boolean matchesTarget(HookTarget other) {
            return false;
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter) {

        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapshot, EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> result) {
            // Answering with a false flag lets a caller that waits on the callback finish, even
            // though nothing was drawn.
            if (result != null) {
                result.onResult(null, false, null);
            }
        }

        @Override
        public Screen.ScreenType getInstrumentation() {
            return Screen.ScreenType.Unknown;
        }

        @Override
        public void attachView(View child) {

        }

        @Override
        public void detachView(View other) {

        }

        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public View getRootView2() {
            return null;
        }

        @Override
        public List<View> getChildViews() {
            return null;
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public boolean isHooked() {
            return false;
        }

        @Override
        public boolean isTouchable() {
            return false;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public String getPluginType() {
            return NULLABLE_TYPE;
        }
    }

    /**
     * Element for an activity window. pluginViews (filled by attachView) and extraViews (filled by
     * detachView) are created on their first add and hold weak references. getChildViews reads
     * pluginViews, and getAllViews reads extraViews.
     */
    public static class ActivityViewElement implements HookTarget {
        /**
         * Fixed at construction, and -1 for a null window, so hashCode does not change after the
         * window is collected.
         */
        public final int windowHash;
        public final WeakReference<Window> windowRef;
        public final ExternalPluginBridge pluginSettings;

        public Collection<WeakReference<View>> pluginViews;
        public Collection<WeakReference<View>> extraViews;

        public static Handler handler;

        /**
         * Builds an element with a null window and no plugin bridge, so every window lookup
         * returns null and isHooked is false.
         */
        @Keep
        public ActivityViewElement() {
            this(null, null);
        }

        @Override
        public boolean matchesTarget(HookTarget other) {
            return false;
        }

        public ActivityViewElement(Window windowRoot, ExternalPluginBridge pluginSettings) {
            this.windowRef = new WeakReference<>(windowRoot);
            this.windowHash = windowRoot != null ? windowRoot.hashCode(): -1;
            this.pluginSettings = pluginSettings;
            this.pluginViews = null;
            this.extraViews = null;
        }

        /**
         * Null is ignored. WeakReference does not override equals, so adding the same view twice
         * stores two entries in the set.
         */
        public void attachView(View child) {
            if (child == null) {
                return;
            }
            if (pluginViews == null) {
                pluginViews = new HashSet<>();
            }
            pluginViews.add(new WeakReference<>(child));
        }

        @Override
        public void detachView(View other) {
            if (other == null) {
                return;
            }
            if (extraViews == null) {
                extraViews = new HashSet<>();
            }
            extraViews.add(new WeakReference<>(other));
        }

        /**
         * True only for a floating window. This chooses drawVisible over snapshotView in
         * attachListener and FloatingWindow as the screen type.
         */
        @Override
        public boolean isActive() {
            Window window = windowRef.get();
            return window != null && window.isFloating();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        /**
         * Returns the window's focused view, not its root; it is null when the window is gone or
         * nothing has focus.
         */
        @Override
        public View getRootView2() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        /**
         * The getClass check means an ActivityViewElement never equals a FlutterViewElement on the
         * same window. Two elements whose windows have both been collected compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Window that = ((ActivityViewElement) obj).windowRef.get();
            Window window = windowRef.get();
            return window != null ? window.equals(that) : that == null;

        }

        /**
         * Returns only views that are still alive and attached to a window. It returns null when
         * the set is missing or empty, but an empty list when every entry has dropped out.
         */
        @Override
        public List<View> getChildViews() {
            if (CollectionUtils.isEmpty(pluginViews)) {
                return null;
            }
            return pluginViews.stream()
                    .map(ActivityViewElement::getAttachedView)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }

        /**
         * This depends on whether any view was ever attached. Cleared references stay in the set,
         * so the native type remains after the attached views are collected.
         */
        @Override
        public String getPluginType() {
            return CollectionUtils.isEmpty(pluginViews) ? ACTIVITY_TYPE : NATIVE_ACTIVITY_TYPE;
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getView());
        }

        /**
         * Unlike getChildViews, this skips only cleared references and does not check whether a
         * view is attached.
         */
        @Override
        public Collection<View> getAllViews() {
            if (CollectionUtils.isEmpty(extraViews)) {
                return null;
            }
            return extraViews.stream()
                    .map(WeakReference::get)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toCollection(HashSet::new));
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        /**
         * An Activity is returned only when the window's own context is one; a wrapped context
         * yields null.
         */
        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            return (window != null && window.getContext() instanceof Activity) ?
                    (Activity) window.getContext() : null;
        }

        @Override
        public boolean isHooked() {
            return getView() != null;
        }

        @Override
        public boolean isTouchable() {
            return false;
        }

        /**
         * Resolves to the root of the decor view on every call, so the result follows the window's
         * current decor.
         */
        @Override
        public View getView() {
            Window window = windowRef.get();
            return window != null ? (window.getDecorView()).getRootView() : null;
        }

        /**
         * Nothing is drawn once the window is gone. After drawing, the bridge, when ready,
         * supplies rectangles for this event counter, and those rectangles are unmasked over the
         * drawing.
         */
        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter) {
            View rootView = getView();
            if (rootView != null) {
                if (isActive()) {
                    snapShot.drawVisible(rootView);
                } else {
                    snapShot.snapshotView(rootView);
                }
                if (pluginSettings != null && pluginSettings.isReady()) {
                    List<Rect> unmaskRegions = pluginSettings.getMaskingRects(eventCounter);
                    if (unmaskRegions != null) {
                        snapShot.unmaskRects(unmaskRegions);
                    }
                }
            }
        }

        /**
         * Passes the window as it is currently referenced (possibly null) and the callback to
         * snapshotWindow. eventCounter and plugin unmasking are not used on this path.
         */
        @Override
        public void attachListener(final MaskingSnapshot.SnapshotSession snapShot, final EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> result) {
            snapShot.snapshotWindow(windowRef.get(), result);
        }

        @Override
        public Screen.ScreenType getInstrumentation() {
            return isActive() ? Screen.ScreenType.FloatingWindow : Screen.ScreenType.Activity;
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Window Activity";
            }
            Context c = window.getContext();
            if (c instanceof Activity) {
                return String.format("Activity window %s", ((Activity) c).getLocalClassName());
            }
            return getClass().getSimpleName() + window;
        }

        /**
         * A floating window is ready only while its decor root is attached. Any other hooked
         * activity window is ready as soon as its decor is available.
         */
        @Override
        public boolean isReady() {
            if (!isHooked()) {
                return false;
            }
            if (getInstrumentation() == Screen.ScreenType.FloatingWindow) {
                View view = getView();
                return view != null && ViewUtils.isAttachedToWindow(view);
            } else {
                return true;
            }
        }

        @Override
        public Object getHostObject() {
            return windowRef.get();
        }

        @Override
        public boolean isInteractive() { return true; }

        // returns the referenced view only while it is attached to a window
        public static View getAttachedView(WeakReference reference) {
            if (reference != null && reference.get() != null) {
                View view = (View) reference.get();
                if (!ViewUtils.isAttachedToWindow(view)) {
                    return null;
                }
                return view;
            }
            return null;
        }
    }

    /**
     * Flutter element that tracks one Flutter view inside the window. It is built without a plugin
     * bridge, its type is always the Flutter type, and it inherits equals, so two Flutter elements
     * on the same window compare equal.
     */
    public static class FlutterViewElement extends ActivityViewElement {
        public static final Logger logger = LogFactory.getLogger(FlutterViewElement.class);
        public final FlutterViewManager elementDrawer;
        public WeakReference<View> flutterViewRef;

        /**
         * super must run first, because findView reads the window through getView. elementDrawer
         * must be set before findView, because the search uses elementDrawer::isViewVisible.
         */
        public FlutterViewElement(Window windowRoot, Integer visibleIndex, View flutterView, FlutterViewManager elementDrawer) {
            super(windowRoot, null);
            this.elementDrawer = elementDrawer;
            this.flutterViewRef = findView(flutterView, visibleIndex);
        }

        /**
         * Replaces the tracked view rather than adding one. Unlike the parent class, null is
         * accepted, which leaves the element not hooked and not touchable.
         */
        @Override
        public void attachView(View child) {
            // here we inject the flutter view
            this.flutterViewRef = new WeakReference<>(child);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        /**
         * Always a one-entry list; the entry is null once the Flutter view has been collected.
         */
        @Override
        public List<View> getChildViews() {
            return Collections.singletonList(getFlutterView());
        }

        /**
         * Bounds come from the Flutter view, not from the window decor used by the parent class.
         */
        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(flutterViewRef.get());
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        /**
         * The Flutter view must still sit in this window's tree. If it has been moved under
         * another window, its root differs from this decor and the check fails, which also makes
         * the inherited isReady false.
         */
        @Override
        public boolean isHooked() {
            View decor = getView();
            View flutterView = flutterViewRef.get();
            return flutterView != null && decor != null &&
                    flutterView.getRootView() == decor;
        }

        @Override
        public boolean isTouchable() {
            if (flutterViewRef.get() == null) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public Object getHostObject() {
            return windowRef.get();
        }

        @Override
        public boolean isInteractive() { return true; }

        public View getFlutterView() {
            return flutterViewRef.get();
        }

        @Override
        public String toString() {
            return "Flutter: " + super.toString();
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter) {
            // Same path as the callback version, with no callback to answer.
            attachListener(snapShot, eventCounter, null);
        }

        @Override
        public String getPluginType() {
            return FLUTTER_ACTIVITY_TYPE;
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> result) {
            // Any failure in capturing the render tree is counted and logged, not thrown, and in
            // that case the callback is answered with a false flag.
            if (getView() != null) {
                try {
                    // Capture needs only the window's decor. The Flutter view is passed as
                    // currently referenced, and the callback is handed on to the capture.
                    elementDrawer.captureRenderTree(snapShot, flutterViewRef.get(), eventCounter, result);
                } catch (Throwable e) {
                    eventCounter.increment("F-Plugin_Error", "Failed drawing F-Plugins window view element " + e.getMessage());
                    logger.log('s', "Failed drawing F-Plugins window view element", e);
                    if (result != null) {
                        result.onResult(null, false, null);
                    }
                }
            } else if (result != null) {
                result.onResult(null, false, null);
            }
        }

        /**
         * Matches a different element (by equals) that belongs to the same Activity. For example,
         * a DialogViewElement whose window context is this activity matches, but another
         * FlutterViewElement on the same window is equal to this one and does not.
         */
        @Override
        public boolean matchesTarget(HookTarget other) {
            return other != null && other.getActivity() != null &&
                    getActivity() != null && !this.equals(other) && getActivity().equals(other.getActivity());
        }

        /**
         * Tries three sources in turn: the given view, then the view with id visibleIndex in the
         * decor, then a search from the content view, limited to MAX_SEARCH_DEPTH, for a view
         * accepted by isViewVisible. With no view and index -1, the id lookup is skipped. The
         * returned reference may hold null.
         */
        public final WeakReference<View> findView(View received, Integer visibleIndex) {
            View result = received;
            if (result == null && visibleIndex != -1) {
                result = getView().findViewById(visibleIndex);
            }
            if (result == null) {
                // attempt to dig internally view that is possibly visible
                result = ViewUtils.getViewByTypeRecursively(ViewUtils.getContentView(getView()),
                        MAX_SEARCH_DEPTH, elementDrawer::isViewVisible);
            }
            return new WeakReference<>(result);
        }
    }

    /**
     * Element for a popup, keyed on the wrapped view. The view must be non-null, because its
     * hashCode is read in the constructor.
     */
    public static class PopupViewElement implements HookTarget {
        public final WeakReference<View> viewRef;
        public final int viewHash;

        public PopupViewElement(View viewRef) {
            this.viewRef = new WeakReference<>(viewRef);
            this.viewHash = viewRef.hashCode();
        }

        @Override
        public boolean matchesTarget(HookTarget other) {
            return false;
        }

        @Override
        public void attachView(View child) {
        }

        @Override
        public void detachView(View other) {
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        /**
         * Returns the wrapped view itself, whereas getView returns its root.
         */
        @Override
        public View getRootView2() {
            return viewRef.get();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            View that = ((PopupViewElement) obj).viewRef.get();
            View current = viewRef.get();
            return current != null ? current.equals(that) : that == null;
        }

        @Override
        public List<View> getChildViews() {
            return null;
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getView());
        }

        @Override
        public Collection<View> getAllViews() {
            return null;
        }

        public int hashCode() {
            return viewHash;
        }

        @Override
        public Activity getActivity() {
            View v = viewRef.get();
            if (v != null) {
                Context context = v.getContext();
                return context instanceof Activity ? (Activity)context : null;
            }
            return null;
        }

        @Override
        public boolean isHooked() {
            return getView() != null;
        }

        @Override
        public boolean isTouchable() {
            return false;
        }

        /**
         * This root is used for readiness and the hooked check; drawing and getHostObject use the
         * wrapped view itself.
         */
        @Override
        public View getView() {
            View v = viewRef.get();
            return v == null ? null : v.getRootView();
        }

        @Override
        public String getPluginType() {
            return POPUP_TYPE;
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter) {
            // The wrapped view is drawn at the top-left of its visible bounds. For example, bounds
            // starting at (40, 120) draw it at Point(40, 120). No unmasking is applied to popups.
            View rootView = viewRef.get();
            if (rootView != null) {
                Rect bounds = ViewUtils.getVisibleBounds(rootView);
                snapShot.drawAt(new Point(bounds.left, bounds.top), rootView);
            }
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> result) {
            attachListener(snapShot, eventCounter);
            if (result != null) {
                // The flag reports whether the popup's root was still present after drawing; no
                // tree result is passed.
                result.onResult(null, getView() != null, null);
            }
        }

        @Override
        public Screen.ScreenType getInstrumentation() {
            return Screen.ScreenType.Popup;
        }

        @Override
        public String toString() {
            View v = viewRef.get();
            if (v == null) {
                return "NULL Popup decor window";
            }
            Context context = v.getContext();
            if (context instanceof Activity) {
                return String.format("Popup decor window of Activity %s", ((Activity) context).getLocalClassName());
            }
            return getClass().getSimpleName() + ViewUtils.toString(v);
        }

        @Override
        public boolean isReady() {
            if (!isHooked()) {
                return false;
            }
            // check if view is attached to the view tree
            return ViewUtils.isAttachedToWindow(getView());
        }

        @Override
        public Object getHostObject() {
            return viewRef.get();
        }

        @Override
        public boolean isInteractive() { return true; }
    }

    /**
     * Element for a dialog window. It keeps at most one plugin view, which attachView replaces,
     * and detachView has no effect. Hash and equality follow the same pattern as
     * ActivityViewElement.
     */
    public static class DialogViewElement implements HookTarget {
        public final WeakReference<Window> windowRef;
        public final int windowHash;
        public final Logger logger = LogFactory.getLogger(DialogViewElement.class);
        public final ExternalPluginBridge pluginSettings;
        // holds the attached plugin view
        public WeakReference<View> pluginViewRef;

        @Keep
        public DialogViewElement() {
            this(null, null);
        }

        @Override
        public boolean matchesTarget(HookTarget other) {
            return false;
        }

        public DialogViewElement(Window windowRoot, ExternalPluginBridge pluginSettings) {
            this.windowRef = new WeakReference<>(windowRoot);
            this.windowHash = windowRoot != null ? windowRoot.hashCode() : -1;
            this.pluginSettings = pluginSettings;
            this.pluginViewRef = null;
        }

        public void attachView(View child) {
            if (child == null) {
                return;
            }
            this.pluginViewRef = new WeakReference<>(child);
        }

        @Override
        public void detachView(View other) {
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public View getRootView2() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Window that = ((DialogViewElement) obj).windowRef.get();
            Window window = windowRef.get();
            return window != null ? window.equals(that) : that == null;
        }

        @Override
        @Nullable2
        public List<View> getChildViews() {
            // Nothing is reported unless the bridge is ready. An attached plugin view is
            // preferred. Otherwise the bridge is asked for a container under the content view on
            // every call, because the result is not stored in pluginViewRef.
            if (pluginSettings == null || !pluginSettings.isReady()) {
                return null;
            }
            @Nullable2
            View pluginContainerView = (pluginViewRef != null && pluginViewRef.get() != null) ? pluginViewRef.get() : null;
            // search lazily, may have some overhead
            if (pluginContainerView == null) {
                View contentView = ViewUtils.getContentIdViewIfExists(getView());
                pluginContainerView = pluginSettings.getPluginContainerView(contentView);
            }
            if (pluginContainerView != null) {
                return Collections.singletonList(pluginContainerView);
            }
            return null;
        }

        @Override
        public String getPluginType() {
            // The native type holds only while the attached plugin view is still alive.
            return (pluginViewRef != null && pluginViewRef.get() != null) ? NATIVE_DIALOG_TYPE : DIALOG_TYPE;
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getView());
        }

        @Override
        public Collection<View> getAllViews() {
            return null;
        }

        public int hashCode() {
            return windowHash;
        }

        /**
         * Uses the dialog window's own context if it is an Activity, otherwise the container
         * window's context if that is one, otherwise null.
         */
        @Override
        public Activity getActivity() {
            Window window = windowRef.get();
            if (window != null) {
                if (window.getContext() instanceof Activity) {
                    window = window;
                } else if (window.getContainer() != null && window.getContainer().getContext() instanceof Activity) {
                    window = window.getContainer();
                } else {
                    return null;
                }
                return (Activity) window.getContext();
            }
            return null;
        }

        @Override
        public boolean isHooked() {
            return getView() != null;
        }

        @Override
        public boolean isTouchable() {
            return false;
        }

        @Override
        public View getView() {
            Window window = windowRef.get();
            return (window != null && window.getDecorView() != null)
                    ? (window.getDecorView()).getRootView()
                    : null;
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot, EventCounter eventCounter) {
            // A dialog whose window is gone draws nothing. The dim amount from the window
            // attributes is applied as a fade before the dialog is drawn; a failure there is only
            // logged, so the dialog is still drawn and unmasked.
            View rootView = getView();
            if (rootView != null) {
                try {
                    Window dialogWindow = windowRef.get();
                    if (dialogWindow != null && dialogWindow.getAttributes() != null) {
                        snapShot.fade(dialogWindow.getAttributes().dimAmount);
                    }
                } catch (Throwable e) {
                    logger.log('e', "failed to dim background for dialog");
                }
                snapShot.drawVisible(rootView);
                // now, if plugin settings want to unmask native views, apply it here
                if (pluginSettings != null && pluginSettings.isReady()) {
                    List<Rect> unmaskRegions = pluginSettings.getMaskingRects(eventCounter);
                    if (unmaskRegions != null) {
                        snapShot.unmaskRects(unmaskRegions);
                    }
                }
            }
        }

        @Override
        public void attachListener(MaskingSnapshot.SnapshotSession snapShot,
                                   EventCounter eventCounter, ResultCallback<FlutterViewManager.ViewTreeResult> result) {
            attachListener(snapShot, eventCounter);
            // The flag reports whether the dialog's decor root was still present after drawing.
            if (result != null) {
                result.onResult(null, getView() != null, null);
            }
        }

        @Override
        public Screen.ScreenType getInstrumentation() {
            return Screen.ScreenType.Dialog;
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Dialog";
            }
            Context c = window.getContext();
            // Only an Activity found as the base context of a ContextWrapper is named. Any other
            // context falls back to the class name followed by the window.
            if (c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
                if (c instanceof Activity) {
                    return String.format("Dialog Window of Activity %s", ((Activity) c).getLocalClassName());
                }
            }
            return getClass().getSimpleName() + window;
        }

        @Override
        public boolean isReady() {
            // Being hooked is not enough: the decor root must also be attached to a window.
            if (!isHooked()) {
                return false;
            }
            // check if view is attached to the view tree
            return ViewUtils.isAttachedToWindow(getView());
        }

        @Override
        public Object getHostObject() {
            return windowRef.get();
        }

        @Override
        public boolean isInteractive() {
            // Unlike the other elements, which always return true, a dialog counts as interactive
            // only while its decor root is visible.
            return ViewUtils.isViewVisible(getView());
        }
    }
}
