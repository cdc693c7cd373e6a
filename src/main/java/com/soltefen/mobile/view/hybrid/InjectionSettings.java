/*
 * getFactory builds a new ProxyClientFactory on every call, so each caller gets its own factory
 * instead of a shared one.
 */
package com.soltefen.mobile.view.hybrid;

import com.soltefen.mobile.webview.ProxyClientFactory;

/**
 * How the SDK gets into a web view: the factory that wraps the web view's own client so that the
 * SDK sees its page events.
 */
public final class InjectionSettings {

    public static WebViewClientFactory getFactory() {
        return new ProxyClientFactory();
    }
}
