/*
 * Reads one value from the app's manifest meta-data through the PackageManager and turns it into
 * text.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the app's manifest meta-data. */
public final class ManifestUtils {

    private ManifestUtils() {
    }

    /** The meta-data value under key as text, or null. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData != null ? metaData.get(key) : null;
            // Meta-data that is not a string, such as an integer or a boolean, comes back as its
            // String.valueOf text.
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // A missing package or any runtime failure gives null, the same as a missing key.
            return null;
        }
    }
}
