/*
 * Prepares each WebView handed to attach so that its page events reach DomEventReporter. It skips
 * views it has already seen, by hash code, and reads the view's current internal client through
 * WebViewReflector. On the dispatcher it then replaces that client with a factory-made proxy that
 * wraps it, and registers a JsBridge under bridgeName. Page script calls the bridge's onEvent,
 * which forwards the event string and the WebView, held weakly, to the shared reporter.
 * isSupported reports only whether a view has already been adapted.
 */
package com.soltefen.mobile.viewadapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.reflection.WebViewReflector;
import com.soltefen.mobile.webview.DomEventReporter;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.tasks.Task;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.hybrid.InjectionSettings;
import com.soltefen.mobile.view.hybrid.WebViewClientFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * WebViewAdapter is for attaching a JS bridge to a webviews.
 * Webviews can use the {@link WebViewReflector} for accessing the webviews internal webview client
 */
public class WebViewAdapter extends BaseViewAdapter {

    public final Dispatcher dispatcher;
    public final static Logger logger = LogFactory.getLogger(WebViewAdapter.class);
    /**
     * Name under which the bridge object is visible to page JavaScript.
     */
    public final static String bridgeName = "eyeViewJsBridge";
    public final DomEventReporter reporter;
    public WebViewClientFactory clientFactory;
    /**
     * Hash codes, not view references, so this list keeps no WebView alive. contains is a linear
     * scan.
     */
    public List<Integer> adaptedViews;
    /**
     * When true, attach may initialise the reflector from the view's own provider if the static
     * attempt failed.
     */
    public boolean reflectInternals;


    public WebViewAdapter(DomEventReporter reporter, Dispatcher dispatcher) {
        super(WebView.class);
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.adaptedViews = new ArrayList<>();
        this.reflectInternals = false;
        // The default constructor takes its factory from InjectionSettings and never retries
        // reflection.
        this.clientFactory = InjectionSettings.getFactory();

    }


    public WebViewAdapter(WebViewClientFactory clientFactory, DomEventReporter reporter, boolean reflect, Dispatcher dispatcher) {
        this(reporter, dispatcher);
        this.reflectInternals = reflect;
        this.clientFactory = clientFactory;
    }


    @Override
    @SuppressLint("AddJavascriptInterface")
    public boolean attach(View view) {
        final WebView webView = (WebView)view;
        logger.log('d', "Adapting webView %s", ViewUtils.toString(webView));

        // Two different views with equal hash codes count as one, and the second is not adapted.
        if (adaptedViews.contains(webView.hashCode())) {
            logger.log('d', "already adapted");
            return false;
        }

        // Only needed when the static-block attempt failed. After any success the flag stays true,
        // so this runs at most until one attempt works.
        if (reflectInternals && !WebViewReflector.isInitialized()) {
            WebViewReflector.initializeFromWebView(webView);
        }
        // The view is recorded before the task runs, so a repeated attach in the meantime returns
        // false rather than queuing a second swap.
        adaptedViews.add(webView.hashCode());

        // The swap and the bridge registration happen later, on the dispatcher. attach returns
        // true before either has run.
        dispatcher.post(new Task.Callback() {
            @Override
            public void run() {
                // null when reflection is unavailable or no client was set. The factory must
                // accept a null delegate.
                WebViewClient client = fetchInternalClient(webView);
                webView.setWebViewClient(clientFactory.getProxy(client));
                logger.log('d', "added WebViewClient");
                // A new JsBridge is created for each adapted view, each sharing the adapter's
                // reporter.
                webView.addJavascriptInterface(new JsBridge(webView, reporter), bridgeName);
                logger.log('d', "%s Bridge added to webview %d", bridgeName, webView.hashCode());
            }
        });
        return true;
    }

    /**
     * Turns the reflector's exception into a logged null, so a failed lookup still installs a
     * proxy with no delegate instead of aborting the task.
     */
    public final WebViewClient fetchInternalClient(WebView webView) {
        try {
            return WebViewReflector.getInternalClient(webView);
        } catch (SoltefenRuntimeException e) {
            logger.log('e', "exception %s when trying to get internal webview client", e.getMessage());
            return null;
        }
    }

    @Override
    public boolean isSupported(View view) {
        return adaptedViews.contains(view.hashCode());
    }

    /**
     * @hide
     * The bridge defined to be injected into Webviews
     */
    public final class JsBridge {

        /**
         * Weak, so a registered bridge does not keep its WebView alive. A cleared reference
         * reaches the reporter as null, and the reporter drops the event.
         */
        public final WeakReference<WebView> viewRef;
        public final DomEventReporter reporter;

        public JsBridge(final WebView view, final DomEventReporter reporter) {
            viewRef = new WeakReference<>(view);
            this.reporter = reporter;
        }

        @JavascriptInterface
        public void onEvent(final String event) {
            if (event != null) {
                this.reporter.onWebViewEvent(event, viewRef.get());
            }
        }
    }
}
