/*
 * One method: given the web view's existing client, return the WebViewClient that wraps it.
 */
package com.soltefen.mobile.view.hybrid;

import android.webkit.WebViewClient;

/**
 * Wraps a web view's client so the SDK sees the page events too.
 */
public interface WebViewClientFactory {

    WebViewClient getProxy(WebViewClient client);
}
