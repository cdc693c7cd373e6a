/*
 * Answers two hybrid-recording questions from the start properties and the web view adapter.
 */
package com.soltefen.mobile;

import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.viewadapter.WebViewAdapter;

/**
 * The hybrid (web view) recording settings: whether the app records its web views in hybrid mode
 * (the start property isHybridMode) and how many web views the SDK's adapter has joined.
 */
public class SettingsStore {

    public final PropertiesStore properties;
    public final WebViewAdapter webViewAdapter;

    public SettingsStore(PropertiesStore properties, WebViewAdapter webViewAdapter) {
        this.properties = properties;
        this.webViewAdapter = webViewAdapter;
    }

    public boolean isHybridEnabled() {
        // A missing isHybridMode property reads as false.
        return properties.getValue("isHybridMode", Boolean.FALSE);
    }

    public int getWebViewCount() {
        // Gives 0 when there is no adapter or its adaptedViews list is null, rather than failing.
        return webViewAdapter != null && webViewAdapter.adaptedViews != null ? webViewAdapter.adaptedViews.size() : 0;
    }
}
