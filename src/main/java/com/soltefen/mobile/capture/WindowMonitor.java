/*
 * Hooks the window callbacks of activity windows, dialog windows, fragment roots, popups and
 * flutter views through the WindowHooker, and keeps the ScreenTracker's element stack in step with
 * what is on screen. Activity, fragment, dialog and root callbacks build a ValueHolder, turn it
 * into a HookTarget through the ViewElementFactory, hook it (unless the screen is sensitive) and
 * push it onto the session or remove it from there. Two flags are shared state: monitoring starts
 * true and is cleared by onMonitorStop, after which resumed activities are unhooked instead of
 * hooked; recoverFromWindowOverwrite comes from configuration and routes decor and content views
 * to the LayoutMonitor. verifyNewRoots rebuilds the whole session stack from the live window
 * roots, while dialog events and dialog removals are deferred to the TaskExecutor.
 */
package com.soltefen.mobile.capture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.hook.HookException;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hook.LayoutMonitor;
import com.soltefen.mobile.hook.WindowHooker;
import com.soltefen.mobile.hook.WindowRootFinder;
import com.soltefen.mobile.gestures.WindowEventInterceptor;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.ValueHolder;
import com.soltefen.mobile.processing.FlutterViewManager;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.screen.Screen;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.screen.ViewElementFactory;
import com.soltefen.mobile.traversal.ViewFilter;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectNames;
import com.soltefen.mobile.util.ObjectUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Hooks the window callbacks of activities, dialogs, fragments and other window roots
 * through {@link WindowHooker}.
 *
 * If window recovery is on, the current activity's decor view is additionally handed to the
 * layout monitor so that window overwrites can be detected.
 */

public class WindowMonitor implements ConfigEvents, ViewFilter, Component {

    public static final int MAX_PARENT_DEPTH = 10; // max depth to search for activity when looking for the root parent of a fragment
    public static final Logger LOG = LogFactory.getLogger(WindowMonitor.class);
    public final FragmentCoordinator hookConfig;
    /**
     * Serializes the build, hook and push steps in hookActivity, monitorFragment,
     * hookActivityIfMonitoring and trackView, so two callbacks cannot interleave their changes to
     * the hooker and the session stack.
     */
    public final Object LOCK = new Object();
    public final WindowRootFinder rootsProvider;
    public final ScreenTracker session;
    public final WindowHooker windowHooker;
    public final LayoutMonitor fragmentMonitor;
    public final ScreenState sensitiveScreens;
    public final EventListenerRegistry eventDispatcher;
    public final FlutterViewManager flutterViewChecker;
    public final TaskExecutor taskScheduler;
    public final ViewElementFactory elementFactory;

    /**
     * When true, appearing activities and starting fragments are also handed to
     * fragmentMonitor.onWindowResumed; it changes only through setRecoverFromOverwrite, which
     * onConfigurationChanged calls.
     */
    public boolean recoverFromWindowOverwrite;

    /**
     * Volatile because lifecycle and hooker callbacks read it; this class sets it to false only in
     * onMonitorStop and never sets it back to true.
     */
    public volatile boolean monitoring;

    public WindowMonitor(ScreenTracker session,
                         WindowHooker windowHooker,
                         WindowRootFinder rootsProvider,
                         WindowCallbacks.FocusCallback focusCallback,
                         LayoutMonitor fragmentMonitor,
                         ScreenState sensitiveScreens,
                         EventListenerRegistry eventDispatcher,
                         TaskExecutor taskScheduler,
                         ViewElementFactory elementFactory,
                         FragmentCoordinator hookCoordinator,
                         FlutterViewManager flutterViewCheck) {
        monitoring = true;
        recoverFromWindowOverwrite = false;

        this.windowHooker = windowHooker;
        this.rootsProvider = rootsProvider;
        this.session = session;
        this.fragmentMonitor = fragmentMonitor;
        this.sensitiveScreens = sensitiveScreens;
        this.eventDispatcher = eventDispatcher;
        this.taskScheduler = taskScheduler;
        windowHooker.setFocusListener(focusCallback);
        // Registers this monitor as the dismiss listener, so dialog and popup dismissals from the
        // hooker arrive at onDialogDismissed.
        windowHooker.setDismissListener(this);
        this.elementFactory = elementFactory;
        this.hookConfig = hookCoordinator;
        this.flutterViewChecker = flutterViewCheck;
        // This subscription is the only route into the private onActivityLoaded.
        eventDispatcher.addListener(EventListenerRegistry.EventType.ActivityLoaded, this::onActivityLoaded);
    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String className) {
        LOG.log('d', "onActivityAppear");
        // Hooking and overwrite monitoring are independent: the decor view is still monitored when
        // shouldHook refuses because the activity is already hooked, sensitive or unmonitored.
        if (shouldHook(activity)) {
            hookActivity(activity);
        }
        if (recoverFromWindowOverwrite) {
            startActivityMonitoring(activity);
        }
    }

    public final void hookActivity(Activity activity) {
        synchronized (LOCK) {
            // Passing a null event means the wrapper carries no fragment flutter id; a null target
            // from the factory is logged and nothing is hooked.
            HookTarget target = elementFactory.createElement(createWindowElement(activity.getWindow(), null));
            if (target != null) {
                windowHooker.hookTarget(activity, target, hookConfig);
            } else {
                LOG.log('e', "Attempting to hook Activity %s failed, viewElement is NULL", activity.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String className) {
        // no op
    }

    @Override
    public void onActivityResumed(Object source, Activity activity, String className) {
        hookActivityIfMonitoring(activity);
    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String className) {
        // Not implemented
    }

    @Override
    public void onActivityPaused(Object source, Activity activity, String className) {
    }

    @Override
    public void onActivityDestroyed(Object source, Activity activity, String className) {
        Window window = activity.getWindow();
        if (window != null) {
            // Removes the session element registered under the window's hash code, the same key
            // form that WindowRemover and popup dismissal use; a null window leaves the session
            // untouched.
            session.removeElement(window.hashCode());
        }
    }

    @Override
    public void onActivityStopped(Object source, Activity activity, String className) {
    }

    @Override
    public void onMonitorStart() {
    }

    @Override
    public void onMonitorStop() {
        LOG.log('d', "Monitor stops");
        Activity activity = session.getTopActivity();
        if (activity != null) {
            // Only the top activity's window is unhooked here; once monitoring is false,
            // isMonitoringActivity unhooks each other activity as it is resumed or loaded.
            windowHooker.unhookObject(activity.getWindow());
        }
        monitoring = false;
    }

    @Override
    public void onRootAttached(String root) {
        // no-op
    }

    @Override
    public void onRootDetached(String root) {
        // no-op
    }

    @Override
    public void onDialogDismissed(Object rootView) {
        LOG.log('v', "In onDismissed, sender: %s", rootView);
        if (rootView instanceof WindowEventInterceptor) {
            WindowEventInterceptor interceptor = (WindowEventInterceptor) rootView;
            // Dialog-owned interceptors are removed later on the Event executor, keyed by the
            // dialog's hash code; any other interceptor is removed at once by its element id.
            if (interceptor.getOwner() instanceof Dialog) {
                scheduleTask(TaskExecutor.ExecutorType.Event, new WindowRemover(interceptor.getOwner().hashCode()));
            } else {
                session.removeElement(interceptor.getElementId());
            }
        } else if (rootView instanceof PopupWindow) {
            session.removeElement(rootView.hashCode());
            if (monitoring) {
                // After a popup goes away the roots are scanned again with that popup excluded, so
                // it is not hooked and pushed back onto the rebuilt stack.
                verifyNewRoots(Collections.singleton(rootView));
            }
        }
    }

    @Override
    public void onNewRoot(Object windowRoot) {
        if (monitoring) {
            // The new root itself is not used: all current window roots are rescanned with nothing
            // excluded.
            verifyNewRoots(Collections.emptySet());
        }
    }

    @Override
    public void onRootFocused(Object root) {
        // On SDK 28 and above, a root gaining focus while a popup is the top screen pops that
        // popup element off the session stack.
        if (Build.VERSION.SDK_INT > 27 && session.getScreenType().equals(Screen.ScreenType.Popup)) {
            session.popElement();
        }
    }

    @Override
    public Collection<Integer> getConfigScopes() {
        return AgentConfiguration.DEFAULT_SCOPES;
    }

    @Override
    public void onFragmentResumed(String fragment, ViewEvent v) {
        monitorFragment(fragment, v);
    }

    @Override
    public void onFragmentStarted(String fragment, ViewEvent v) {
        if (v != null && v.getDialog() != null) {
            Dialog dialog = v.getDialog();
            if (dialog != null) {
                // hookRoot returns its target even when the window was already hooked, so the
                // dialog is pushed either way; trackDialog then emits a DialogPopup event if a
                // dialog is now on top.
                HookTarget target = hookRoot(dialog.getWindow());
                session.pushElement(target);
                trackDialog();
            } else {
                LOG.log('e', "DialogFragment %s dialogRef is NULL hooking attempt failed!", fragment);
            }
        }
        if (recoverFromWindowOverwrite) {
            startFragmentMonitoring(fragment, v);
        }
    }

    /**
     * Expects a non-null event, since it is read without a check. Dialog fragments are handed to
     * the fragment monitor only while their window is unhooked; other fragments are wrapped
     * through their hosting activity's window, hooked unless sensitive, and pushed if absent.
     */
    public final void monitorFragment(String fragment, ViewEvent v) {
        if (monitoring) {
            synchronized (LOCK) {
                Dialog dialog = v.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null && !windowHooker.isWindowHooked(window)) {

                        // Setting the decor view as content view lets startFragmentMonitoring,
                        // which reads getContentView, find the dialog's root.
                        v.setContentView(window.getDecorView());
                        fragmentMonitor.onFragmentResumed(fragment, v);
                    }
                } else {
                    ValueHolder rootWrapper = createFragmentElement(v);
                    HookTarget target = elementFactory.createElement(rootWrapper);
                    fragmentMonitor.onFragmentResumed(fragment, v);
                    if (target != null) {
                        if (!isSensitiveScreen(v.getFragmentName())) {
                            windowHooker.hookTarget(rootWrapper.getValue(), target, hookConfig);
                        }
                        // The element is pushed and given the fragment's view even for sensitive
                        // fragments, so the screen is tracked while its window callbacks stay
                        // unhooked.
                        session.pushElementIfAbsent(target).attachView(v.getView());
                    }
                }
            }
        }
    }

    @Override
    public void onWindowCallbackOverridden(String screeName) {
        Activity activity = session.getTopActivity();
        // Re-hooks the top activity when our callback was replaced; shouldHook refuses a null,
        // sensitive or already hooked activity and refuses while monitoring is off.
        if (shouldHook(activity)) {
            LOG.log('e', "Window callback was overriden on screen %s, rehooking window to last activity %s",
                    screeName, activity.getClass().getSimpleName());
            hookActivity(activity);
        }
    }

    public final boolean shouldHook(Activity activity) {
        // Short-circuit order matters: isMonitoringActivity, which may unhook the window, runs
        // only when the activity is not reported as already hooked.
        return !windowHooker.isActivityHooked(activity) && isMonitoringActivity(activity) && !isSensitiveScreen(activity.getLocalClassName());
    }

    public final boolean isSensitiveScreen(String screenName) {
        // display state 5 marks a sensitive screen
        boolean isSensitive = sensitiveScreens.getDepth(new ScreenNameTracker.ScreenNamesState(screenName, null, null)) == 5;
        if (isSensitive) {
            LOG.log('d', "Screen %s mark as sensitive", screenName);
        }
        return isSensitive;
    }

    public final boolean isMonitoringActivity(Activity activity) {
        if (activity == null) {
            LOG.log('d', "activity is null");
            return false;
        }
        if (!monitoring) {
            // Side effect: while monitoring is off, each activity checked here loses our window
            // callback before false is returned.
            if (windowHooker.unhookObject(activity.getWindow())) { // revert
                LOG.log('d', "Soltefen monitoring is down, soltefen window callback removed from activity %s", activity.getLocalClassName());
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isMasked(View v) throws GlassboxRecordingException {
        // A view the flutter manager reports visible is masked and also tracked as its own root;
        // if its frame has not rendered yet, the error is logged at level 'e' and again at level
        // 's', but tracking still goes ahead.
        if (isExcluded(v)) {
            if (!flutterViewChecker.isFrameRendered(v)) {
                String errorMessage = "Failed tracking FlutterView. trackView has been called before FlutterView has rendered.";
                LOG.log('e', errorMessage);
                LOG.log('s', errorMessage);
            }
            trackView(v);
            return true;
        }
        return false;
    }

    @Override
    public boolean isExcluded(View v) {
        return flutterViewChecker.isViewVisible(v);
    }

    /**
     * Unlike hookActivity, this does not check whether the activity is already hooked, and it
     * notifies the fragment monitor and pushes the target even for sensitive screens where hooking
     * is skipped.
     */
    public final void hookActivityIfMonitoring(Activity activity) {
        if (isMonitoringActivity(activity)) {
            synchronized (LOCK) {
                HookTarget target = elementFactory.createElement(createWindowElement(activity.getWindow(), null));
                if (target != null) {
                    if (!isSensitiveScreen(activity.getLocalClassName())) {
                        windowHooker.hookTarget(activity, target, hookConfig);
                    }
                    fragmentMonitor.onActivityResumed(activity);
                    session.pushElement(target);
                }
            }
        }
    }

    /**
     * Acts only when the top screen type is Dialog; the root view is read now and the DialogPopup
     * dispatch runs later on the Event executor.
     */
    public final void trackDialog() {
        if (session.getScreenType().equals(Screen.ScreenType.Dialog)) {
            View rootView = session.getTopElement().getView();
            if (rootView != null) {
                scheduleTask(TaskExecutor.ExecutorType.Event, () ->
                        eventDispatcher.dispatch(EventListenerRegistry.EventType.DialogPopup, ViewEvent.createDialogEvent(rootView))
                );
            } else {
                LOG.log('e', "Failed extracting root view from dialog , dropping dialog event");
            }
        }
    }

    /**
     * Needs the event's content view, which monitorFragment sets for dialog fragments; a null
     * event or content view is logged and nothing is monitored.
     */
    public void startFragmentMonitoring(String fragment, ViewEvent v) {
        if (v == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs is NULL");
            return;
        }
        if (v.getContentView() == null) {
            LOG.log('e', "Starting monitoring fragment for window overwrite failed. EventArgs rootView is NULL");
            return;
        }
        fragmentMonitor.onWindowResumed(v.getContentView(), fragment);
    }

    /**
     * The activity's decor view is monitored under the name produced by ObjectNames.nameOf; a null
     * activity, window or decor view is logged and ignored.
     */
    public void startActivityMonitoring(Activity activity) {
        if (activity == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. activity is NULL");
            return;
        }
        if (activity.getWindow() == null ||
                activity.getWindow().getDecorView() == null) {
            LOG.log('e', "Starting monitoring activity for window overwrite failed. DecorView is NULL");
            return;
        }
        fragmentMonitor.onWindowResumed(activity.getWindow().getDecorView(), ObjectNames.nameOf(activity));
    }

    /**
     * Skips the activity already on top of the session so it is not pushed twice; a null or
     * missing property reaches hookActivityIfMonitoring, where isMonitoringActivity returns false.
     */
    private void onActivityLoaded(ViewEvent v) {
        Activity activity = (Activity) v.getProperties().get("ActivityLoaded");
        Activity topActivity = session.getTopActivity();

        if (topActivity != null && topActivity.equals(activity)) {
            return;
        }
        hookActivityIfMonitoring(activity);
    }

    @Override
    public void onFragmentPaused(String fragment, ViewEvent v) { /*no interest*/ }

    public final ValueHolder wrapElement(Object root) {
        return createWindowElement(root, null);
    }

    /**
     * Example: with the current page index at 3 the wrapper gets index 3 and count 1; an index of
     * 0 or below leaves the wrapper's own defaults.
     */
    public final ValueHolder createElement(Object obj) {
        ValueHolder rootWrapper = createWindowElement(obj, null);
        int index = session.getCurrentPage().getIndex();
        if (index > 0) {
            rootWrapper.setIndex(index);
            rootWrapper.setCount(1);
        }
        return rootWrapper;
    }

    /**
     * Prefers the fragment's view, then its content view, and walks up at most MAX_PARENT_DEPTH
     * levels to the hosting activity; the event is passed on so its flutter id is kept. When no
     * activity is found, an empty ValueHolder is returned.
     */
    public final ValueHolder createFragmentElement(ViewEvent v) {
        View sourceView;
        if (v.getView() != null) {
            sourceView = v.getView();
        } else {
            sourceView = v.getContentView();
        }
        if (sourceView != null) {
            Activity activity = ObjectUtils.findActivity(sourceView, MAX_PARENT_DEPTH);
            if (activity != null) {
                return createWindowElement(activity.getWindow(), v);
            }
        }

        LOG.log('e', "Couldn't get FragmentView Element on Fragment: %s", v.getFragmentName());
        return new ValueHolder();
    }

    /**
     * A null view yields an empty ValueHolder, and the log shows null for both its class name and
     * its id.
     */
    public final ValueHolder createViewElement(View v) {
        ValueHolder rootWrapper;
        if (v != null) {
            rootWrapper = new ValueHolder(v, ViewUtils.getViewID(v), 1);
        } else {
            LOG.log('e', "Couldn't get FlutterView Element on view: %s with id: %s", (v == null ? null : v.getClass().getSimpleName()), v != null ? ViewUtils.getViewID(v) : null);
            rootWrapper = new ValueHolder();
        }
        return rootWrapper;
    }
    
    /**
     * Checks the fullscreen flutter context first, then the event's flutter id, where -1 means
     * none. The context is read only when rootView is a Window whose context is an Activity.
     * Example: a plain activity window with an event flutter id of 7 gives ValueHolder(window, 7,
     * 1).
     */
    public final ValueHolder createWindowElement(Object rootView, ViewEvent v){
        ValueHolder rootWrapper;
        Context originalContext = rootView instanceof Window && ((Window) rootView).getContext() instanceof Activity ? ((Window) rootView).getContext() : null;

        if (originalContext instanceof GlassboxFullscreenFlutterView){
            LOG.log('d', "FullscreenFlutter has been detected on the original Context, returning the object as FullscreenFlutter");
            int glassboxViewId = ((GlassboxFullscreenFlutterView) originalContext).flutterViewId();
            rootWrapper = new ValueHolder(rootView, glassboxViewId,1);
        }
        else {
            if ((v != null) && (v.getFlutterViewId() != -1)) {
                rootWrapper = new ValueHolder(rootView, v.getFlutterViewId(), 1);
            } else {
                rootWrapper = new ValueHolder(rootView);
            }
        }
        
        return rootWrapper;
    }

    public final void trackView(final View rootView) {
        synchronized (LOCK) {
            HookTarget target = elementFactory.createElement(createViewElement(rootView));
            if (target != null) {
                windowHooker.hookTarget(rootView, target, hookConfig);
                session.pushElement(target);
            } else {
                LOG.log('e', "Attempting to track FlutterView failed, viewElement is NULL");
            }
        }
    }

    /**
     * The target is built from the owner that resolveWindow returns, with the current page index.
     * A null target or a false from hookTarget is logged as already hooked, but the target is
     * still returned so callers can keep tracking it.
     */
    public final HookTarget hookRoot(Object rootView) {
        Object source = windowHooker.resolveWindow(rootView);
        HookTarget target = elementFactory.createElement(createElement(source));
        if (target == null || !windowHooker.hookTarget(rootView, target, hookConfig)) {
            LOG.log('i', "Root %s for scope %s is already hooked", rootView, source);
        } else {
            LOG.log('i', "Successfully hooked %s of owner %s", rootView, source);
        }
        return target;
    }

    public final Iterable<Object> getWindowRoots() {
        try {
            return rootsProvider.getRootViews(rootsProvider.get());
        } catch (SoltefenRuntimeException e) {
            LOG.log('e', e.getMessage(), e);
        } catch (IllegalStateException e) {
            LOG.log('e', "Exception when trying to obtain Window root stack from WindowManagerGlobal resolver", e);
        }
        return null;
    }

    /**
     * Rebuilds the session stack from the live window roots. Each root not excluded is hooked,
     * swapped for a matching visible element when one exists, and pushed, with its matching active
     * scope pushed above it. A HookException skips only that root, and a null root list leaves the
     * session untouched.
     */
    public void verifyNewRoots(Collection<Object> excludedObjects) {

        LOG.log('v', "In verifyNewRoots: %s", excludedObjects);

        Iterable<Object> windowRoots = getWindowRoots();
        if (windowRoots == null) {
            return;
        }
        // findMatching and findAndRemove delete entries from these two collections as they match,
        // so each existing element is reused at most once during one scan.
        Collection<HookTarget> current = session.getVisibleElements();
        List<HookTarget> scopes = session.getActiveElements();
        ArrayDeque<HookTarget> rootStack = new ArrayDeque<>();

        for (Object rootView : windowRoots) {
            if (!excludedObjects.contains(rootView)) {
                try {
                    HookTarget target = hookRoot(rootView);
                    if (target != null) {
                        target = findMatching(target, current.iterator());
                        // looks for the same scope in our active scopes & removes it
                        HookTarget scopeView = findAndRemove(scopes, target);

                        // ArrayDeque.push adds at the head: with roots A then B, where B has a
                        // matching active scope S, the deque reads S, B, A from the top.
                        rootStack.push(target);
                        if (scopeView != null) {
                            rootStack.push(scopeView);
                        }
                    }
                } catch (HookException ex) {
                    LOG.log('e', "Exception when trying to hook object %s", ex, rootView);
                }
            } else {
                LOG.log('d', "Object %s marked as excluded from hooking, ignoring", rootView);
            }
        }
        // Replace all active scopes with the newly hooked ones
        session.replaceStack(rootStack);
        // Runs after the stack is replaced, so a dialog that ends up on top gets its DialogPopup
        // event.
        trackDialog();
    }

    /**
     * Returns and removes only the first scope that matches the source, or returns null if none
     * does; the break right after remove keeps the loop from reading shifted indexes.
     */
    public final HookTarget findAndRemove(List<HookTarget> scopes, HookTarget source) {
        HookTarget targetView = null;
        for (int i = 0; i < scopes.size(); ++i) {
            HookTarget hookTarget = scopes.get(i);
            if (hookTarget.matchesTarget(source)) {
                targetView = hookTarget;
                scopes.remove(i);
                break;
            }
        }
        return targetView;
    }

    /**
     * Touchable elements passed over during the walk are removed from the collection. The first
     * hooked element equal to the new target replaces it and is removed, which stops the walk;
     * elements after it are left in place. With no match the new target itself is returned.
     */
    public final HookTarget findMatching(HookTarget hookTarget, Iterator<HookTarget> iterator) {
        HookTarget newTarget = hookTarget;
        while (iterator.hasNext()) {
            HookTarget target = iterator.next();
            if (target.isTouchable()) {
                iterator.remove();
            } else if (target.isHooked()) {
                if (target.equals(hookTarget)) {
                    newTarget = target;
                    iterator.remove();
                    break;
                }
            }
        }
        return newTarget;
    }

    public final void scheduleTask(TaskExecutor.ExecutorType token, Runnable command) {
        try {
            // When scheduling fails the command is dropped; the failure is only logged and not
            // passed to the caller.
            taskScheduler.schedule(command, token);
        } catch (TaskScheduleException e) {
            LOG.log('e', "Could not schedule task for token %s due to exception", e, token);
        }
    }

    @Keep
    public void setRecoverFromOverwrite(boolean isEnabled) {
        recoverFromWindowOverwrite = isEnabled;
    }

    public static ScreenTracker getSession(WindowMonitor windowMonitor) {
        // Gives the inner WindowRemover its access to the session.
        return windowMonitor.session;
    }

    @Override
    public void onServicesReady(ServiceLocator dependencies) {
        // nothing to do
    }


    @Override
    public void onConfigurationChanged(AgentConfiguration configuration) {
        // Acts only when the value changes. Turning recovery on starts monitoring the current top
        // activity at once, with a null top only logged; turning it off dismisses the fragment
        // monitor's window listener.
        Boolean recoverFromOverwrite = configuration.getValue("recoverFromWindowOverwrite", Boolean.FALSE);
        if(recoverFromOverwrite != this.recoverFromWindowOverwrite){
            setRecoverFromOverwrite(recoverFromOverwrite);
            if (recoverFromWindowOverwrite) {
                startActivityMonitoring(session.getTopActivity());
            } else {
                fragmentMonitor.dismissWindowListener();
            }
        }
    }

    /**
     * Deferred removal of the session element whose id was captured when the dialog was dismissed;
     * scheduleTask runs it on the Event executor.
     */
    public class WindowRemover implements Runnable {
        public final int elementId;

        public WindowRemover(int elementId) {
            this.elementId = elementId;
        }

        @Override
        public void run() {
            getSession(WindowMonitor.this).removeElement(elementId);
        }
    }

}
