/*
 * Wraps whatever client it is given, null included, in a ProxyWebViewClient, which WebViewAdapter
 * then installs in place of the original.
 */
package com.soltefen.mobile.webview;

import android.webkit.WebViewClient;

import com.soltefen.mobile.view.hybrid.WebViewClientFactory;

public class ProxyClientFactory implements WebViewClientFactory{

    @Override
    public WebViewClient getProxy(WebViewClient client) {
        return new ProxyWebViewClient(client);
    }
}
