/*
 * Singleton that runs one permission request at a time. requestPermissions records what is already
 * granted, asks the system only for the rest and keeps the callback. onRequestPermissionsResult,
 * which the activity must forward, merges the answers and hands one map to that callback.
 * showPermissionSettings takes such a map and offers the settings screen.
 */
package com.brinora.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Asks for runtime permissions and reports, per permission, whether it was granted, denied, or
 * denied for good (the system no longer asks); in the last case the user can be sent to the app's
 * settings.
 */
public class PermissionsHelper {

    /**
     * onRequestPermissionsResult gets no request code, so the activity should forward only the
     * results for this code.
     */
    private static final int REQUEST_CODE = 7001;
    private static PermissionsHelper instance;
    private PermissionCallback pendingCallback;
    private HashMap<String, PermissionGrant> pendingGranted;

    public static synchronized PermissionsHelper getInstance() {
        if (instance == null) {
            instance = new PermissionsHelper();
        }
        return instance;
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may read the member's photos (the media permission of this Android version). */
    public boolean isGalleryPermissionEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the images permission counts, and from API 34 a grant for only the
            // photos the user selected also counts. Below 33 the storage read permission is
            // checked.
            return isPermissionGranted(context, Manifest.permission.READ_MEDIA_IMAGES)
                    || (Build.VERSION.SDK_INT >= 34 && isPermissionGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED));
        }
        return isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermissions(Activity activity, String[] permissions) {
        requestPermissions(activity, permissions, null);
    }

    /** Asks for those of permissions not granted yet; callback hears at once when all are. */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        HashMap<String, PermissionGrant> result = new HashMap<>();
        java.util.List<String> missing = new java.util.ArrayList<>();
        // Example: asking for camera and audio with camera already granted puts camera as GRANTED
        // in the result and sends the system only audio. When nothing is missing, including for an
        // empty array, the callback runs at once without a dialog.
        for (String permission : permissions) {
            if (isPermissionGranted(activity, permission)) {
                result.put(permission, PermissionGrant.GRANTED);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onResponseReceived(result);
            }
            return;
        }
        // A second request made before the answer replaces these fields, and the first callback is
        // never called.
        pendingCallback = callback;
        pendingGranted = result;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** To be called from the activity's onRequestPermissionsResult. */
    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // Starts from the grants found before asking, so the callback sees every permission it
        // asked for and not just those the system answered.
        HashMap<String, PermissionGrant> result = pendingGranted != null ? new HashMap<>(pendingGranted) : new HashMap<>();
        // Stops at the shorter array; with empty arrays only the earlier grants are passed on.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                result.put(permissions[i], PermissionGrant.GRANTED);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                result.put(permissions[i], PermissionGrant.DENIED);
            } else {
                result.put(permissions[i], PermissionGrant.PERMANENTLY_DENIED);
            }
        }
        // The pending state is cleared before the callback runs, so a callback that starts a new
        // request keeps its own pending state.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        pendingGranted = null;
        if (callback != null) {
            callback.onResponseReceived(result);
        }
    }

    /** When a permission is denied for good, offers to open the app's settings. */
    public void showPermissionSettings(final Activity activity, HashMap<String, PermissionGrant> permissions) {
        if (permissions == null || !permissions.containsValue(PermissionGrant.PERMANENTLY_DENIED)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Permission is needed. Allow it in the app settings.")
                .setPositiveButton("Settings", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public interface PermissionCallback {
        void onResponseReceived(HashMap<String, PermissionGrant> permissions);
    }

    public enum PermissionGrant {
        GRANTED, DENIED, PERMANENTLY_DENIED
    }
}
