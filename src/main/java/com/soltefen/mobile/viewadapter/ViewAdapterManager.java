/*
 * Routes views to the view adapters that handle them. An activity scan walks the window's root
 * view breadth-first and lets every adapter whose isSupportedClass accepts a view's class attach
 * to it, while attach() uses only the first such adapter in collection order. The hash adapter is
 * fed separately through onViewChanged, and its hashes let isSupported recognise views. A focus
 * refresh detaches the focused view's adapter so it reports, and configuration can remove the
 * EditText adapter.
 */
package com.soltefen.mobile.viewadapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.webview.DomEventReporter;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.TraversalFactory;
import com.soltefen.mobile.util.ActionSetParser;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ViewAdapterManager implements ViewSupportChecker, ViewChangeListener
        , WindowCallbacks.ActivityCallbacks, WindowCallbacks.ViewCallbacks, Component {

    public static final Logger LOG = LogFactory.getLogger(ViewAdapterManager.class);

    /**
     * Order matters: findAdapterFor returns the first match, and both constructors add the hash
     * adapter after the others.
     */
    public Collection<ViewAdapter> adapters = new ArrayList<>();
    public ViewAdapter hashAdapter;
    public ActionSetParser settings;

    public ViewAdapterManager(Collection<ViewAdapter> adapters, ViewAdapter hashAdapter) {
        this.adapters = adapters;
        // Adds to the caller's own collection, so it must accept add and, for onConfig, removal
        // through its iterator.
        adapters.add(hashAdapter);
        this.hashAdapter = hashAdapter;
        settings = ActionSetParser.getInstance();
    }

    public ViewAdapterManager(EventListenerRegistry eventSink, Dispatcher dispatcher, DomEventReporter domEventReporter, ScreenTracker screenTracker) {
        adapters.add(new EditTextAdapter(eventSink, screenTracker));
        adapters.add(new WebViewAdapter(domEventReporter, dispatcher));
        hashAdapter = new ViewHashAdapter();
        adapters.add(hashAdapter);
        settings = ActionSetParser.getInstance();
    }

    @Override
    public void onViewChanged(View newView) {
        // Goes straight to the hash adapter, whose isSupportedClass always returns false, so
        // class-based lookup never reaches it.
        hashAdapter.attach(newView);
    }

    /**
     * Same traversal as scanActivityViews but from any given view and without the ViewGroup check.
     */
    public final void rescanView(View placerHolder) {
        TraversalFactory<View> traversal = TraversalFactory.getViewTraversal();
        traversal.createBreadthFirst().traverse(placerHolder, scanCallback);
    }

    /**
     * Finds first {@link ViewAdapter} that can adapt this type of view.
     *
     * @param viewClass
     * @return { ViewAdapter| null }
     */
    public final ViewAdapter findAdapterFor(Class<?> viewClass) {
        // Example: with the second constructor an EditText matches EditTextAdapter, the first
        // entry; a view no adapter claims gives null.
        for (ViewAdapter adapter : adapters) {
            if (adapter.isSupportedClass(viewClass)) {
                return adapter;
            }
        }
        return null;
    }

    @Override
    public boolean attach(View view) {
        boolean isAdapted = false;
        ViewAdapter adapter = findAdapterFor(view.getClass());
        // attach is called only on the first matching adapter, unlike visitView, which tries all
        // of them.
        if (adapter != null && adapter.attach(view)) {
            LOG.log('i', "view adapted type:%s hash:%d", view.getClass().getSimpleName(), view.hashCode());
            isAdapted = true;
        }
        return isAdapted;
    }

    @Override
    public boolean isSupported(View view) {
        for (ViewAdapter adapter : adapters) {
            if (adapter.isSupported(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String sessionId) {
        LOG.log('d', "onActivityAppear");

    }

    @Override
    public void onActivityPaused(Object source, Activity activity, String sessionId) {

    }

    @Override
    public void refreshFocusedView(Object source, Activity activity, String sessionId) {
        View activeView = activity.getCurrentFocus();
        if (activeView == null) {
            return;
        }
        ViewAdapter adapter = findAdapterFor(activeView.getClass());
        if (adapter != null) {
            // For an EditText this reports its pending text and focus time through the
            // FocusListener installed earlier.
            adapter.detach(activeView);
        }
    }

    @Override
    public void onActivityStopped(Object source, Activity activity, String sessionId) {

    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String sessionId) {

    }

    @Override
    public void onActivityDestroyed(Object source, Activity activity, String sessionId) {

    }

    @Override
    public void scanActivityViews(Object source, Activity activity, String sessionId) {
        View placerHolder = ViewUtils.getRootView(activity.getWindow());
        // A root that is not a ViewGroup, including null, is skipped.
        if (placerHolder instanceof ViewGroup) {
            LOG.log('i', "begin views scanning started at %d", System.currentTimeMillis());
            TraversalFactory<View> traversal = TraversalFactory.getViewTraversal();
            traversal.createBreadthFirst().traverse(placerHolder, scanCallback);
            LOG.log('i', "view scanning ended at %d", System.currentTimeMillis());
        }
    }

    public ViewScanCallback scanCallback = new ViewScanCallback();

    public class ViewScanCallback extends Traversal.ViewVisitor {

        @Override
        public Traversal.TraversalResult visitView(View view, int depth) {
            // Every adapter claiming the class attaches; EditTextAdapter refuses a view it already
            // wrapped, so repeated scans do not stack focus listeners.
            for (ViewAdapter adapter : adapters) {
                if (adapter.isSupportedClass(view.getClass())) {
                    if (adapter.attach(view)) {
                        LOG.log('i', "View adapted type:%s hash:%d", view.getClass().getSimpleName(), view.hashCode());
                    }
                }
            }
            // Continue so every view in the tree is visited.
            return Traversal.TraversalResult.Continue;
        }
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        Collection<ActionType>actions =
                settings.parse(configuration.getList("excludedActions", Collections.emptyList()));

        // Removal is permanent for this manager: nothing here adds the adapter back if a later
        // configuration no longer excludes SetText.
        if(actions.contains(ActionType.SetText)){
            // remove edit text adapter when SetText actions are excluded
            Iterator<ViewAdapter>i = adapters.iterator();
            while(i.hasNext()){
                ViewAdapter adapter = i.next();
                if(adapter instanceof EditTextAdapter){
                    i.remove();
                }
            }
        }
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.SUPPORTED_EVENT_TYPES;
    }
}
