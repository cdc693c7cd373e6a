/*
 * Stand-in for BaseRazorpay of the Razorpay Custom UI SDK (com.razorpay:customui, not served here):
 * only the look-up of the installed apps that take UPI payments, which asks the package manager who
 * handles upi://pay links. It makes no payment; payments go through the Razorpay stand-in, which
 * answers unpaid.
 */
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BaseRazorpay {

    /** The package names of the installed apps that open upi://pay links. */
    public static List<String> getAppsWhichSupportUpi(Context context) {
        List<String> apps = new ArrayList<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
            if (info.activityInfo != null && !apps.contains(info.activityInfo.packageName)) {
                apps.add(info.activityInfo.packageName);
            }
        }
        return apps;
    }
}
