/*
 * Reads the WebViewClient that an Android WebView holds internally, by following three private
 * fields through reflection: WebView.mProvider gives the chromium provider, its
 * mContentsClientAdapter gives the adapter, and the adapter's mWebViewClient gives the client. The
 * three Field handles and the initialized flag are static and shared by all callers. The static
 * block tries the context class loader once, when the class loads. If that fails,
 * initializeFromWebView can retry with the provider's own loader. getInternalClient works only
 * after one of them has succeeded.
 */
package com.soltefen.mobile.reflection;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

/**
 * Gives access to the internal WebViewClient of the underlying (chromium) WebView implementation
 * via reflection. Allows us to employ custom/spy webview client implementations within our agent.
 */
public class WebViewReflector {

    /**
     * Resolved once by initialize and reused for every WebView, since the same private fields
     * exist on every provider instance.
     */
    public static Field providerField;
    public static Field adapterField;
    public static Field clientField;
    /**
     * Set to true only after all three fields have been found, and never set back to false.
     */
    public static boolean initialized;
    public static final Logger logger = LogFactory.getLogger(WebViewReflector.class);

    static {
        // Runs once, when the class loads. On failure it only logs and leaves initialized false,
        // so WebViewAdapter can retry later with a loader taken from a real WebView.
        initialize(Thread.currentThread().getContextClassLoader());
    }

    /**
     * if not initialized returns false
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * initializes the reflection fields using the class loader of the provider of @param webView
     * @param webView
     */
    public static void initializeFromWebView(final WebView webView) {
        try {
            providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            // A null webView or a missing field throws here. The catch only logs, and initialized
            // keeps its old value.
            Object webViewProvider = providerField.get(webView);
            // The provider class comes from the WebView implementation's loader, which can load
            // the chromium classes even when the context class loader cannot.
            initialize(webViewProvider.getClass().getClassLoader());
        }
        catch (Exception e) {
            logger.log('e', "Failed to initialize webview reflection fields.", e);
        }
    }

    /**
     *  fetches @return the internal webview client of @param webView
     *   via reflection.
     * @throws SoltefenRuntimeException if fails to suceed
     * @param webView
     */
    public static WebViewClient getInternalClient(final WebView webView) {
        ensureInitialized();

        try {
            Object client;
            // Walks the chain view, then provider, then adapter, then client. A null at any step
            // makes the next Field.get throw, and the catch turns that into a
            // SoltefenRuntimeException.
            Object provider = providerField.get(webView);

            Object adapter = adapterField.get(provider);
            client = clientField.get(adapter);
            // An object whose class simple name is NullWebViewClient counts as no client, so
            // callers get null both when nothing is set and when that placeholder is set.
            if (client != null && client.getClass().getSimpleName().equals("NullWebViewClient"))  {
                client = null;
            }
            return (WebViewClient)client;
        }
        catch (Exception e) {
            // Only the message of the reflective failure is kept; the original exception is not
            // passed on as a cause.
            throw new SoltefenRuntimeException(e.getMessage());
        }
    }

    /**
     * will throw exception if field is not initialized
     */
    public static void ensureInitialized() throws SoltefenRuntimeException {
        if (!initialized) {
            throw new SoltefenRuntimeException("Failed to initialize WebView internals reflection fields");
        }
    }

    /**
     * attempts to initialize the reflection fields using @param loader
     * @param loader
     */
    public static void initialize(ClassLoader loader) {
        try {
            providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            // Passing false loads the class without running its static initialisers. The lookup
            // only needs the declared fields.
            Class<?> webViewChromium = Class.forName("com.android.webview.chromium.WebViewChromium", false, loader);
            adapterField = webViewChromium.getDeclaredField("mContentsClientAdapter");
            adapterField.setAccessible(true);
            Class<?> adapter = Class.forName("com.android.webview.chromium.WebViewContentsClientAdapter", false, loader);
            clientField = adapter.getDeclaredField("mWebViewClient");
            clientField.setAccessible(true);
            // If a later lookup throws, the Field handles assigned before it stay set, but the
            // flag does not change.
            initialized = true;
        }
        catch (Exception e) {
            logger.log('e', "Failed to initialize webview reflection fields.", e);
        }
    }
}
