/*
 * Reads WebView cookies like its parent, first creating the CookieSyncManager singleton for the
 * given context.
 */
package com.soltefen.mobile.cookie;

import android.content.Context;
import android.webkit.CookieSyncManager;

public class CookieSyncReader extends WebViewCookieReader {

    public CookieSyncReader(Context context, String domain) {
        super(domain);
        CookieSyncManager.createInstance(context);
    }
}
