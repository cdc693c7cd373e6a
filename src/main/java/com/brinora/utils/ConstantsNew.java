/*
 * Collects device facts for requests: the Android id, the first non-loopback IPv4 address, whether
 * notifications are allowed, and a JSON bundle of device and app details. constructUrl builds the
 * sign-in or registration address from these, stores it in the shared Constants.currentWebUrl and
 * also opens it in the home screen, so each call navigates. timecalc turns a stored time into
 * elapsed units and treats missing or unreadable times as infinitely old. Instance methods,
 * reached through the lazily made shared instance, print a web view page, build a blocking
 * progress dialog and read stored registration field values.
 */
package com.brinora.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import com.brinora.CommunityApplication;
import com.brinora.data.database.SharedPreferenceData;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Device facts the requests send (device id, address, notification setting, device details), the
 * web sign-in and registration addresses, elapsed-time checks on stored times, and printing a
 * horoscope page.
 */
public class ConstantsNew {

    private static ConstantsNew instance;

    /**
     * Synchronized so that two threads making the first call at once still create only one shared
     * instance.
     */
    public static synchronized ConstantsNew getInstance() {
        if (instance == null) {
            instance = new ConstantsNew();
        }
        return instance;
    }

    /**
     * The web address of page ("login" or "registration") on the registration host, with the app
     * and install source; kept as Constants.currentWebUrl and returned. extra, when given, is added
     * as further query text.
     */
    public static String constructUrl(Context context, String page, String extra) {
        StringBuilder url = new StringBuilder(UrlGenerator.serverUrl(Constants.REG_SERVER_URL));
        // Any other page, including null, gets login.php; the match ignores case, so
        // "Registration" also gets register.php.
        url.append("registration".equalsIgnoreCase(page) ? "register.php" : "login.php");
        url.append("?AppType=").append(Constants.APP_TYPE)
                .append("&AppVersion=").append(Constants.AppVersion)
                .append("&DeviceId=").append(getDeviceId(context));
        // The referrer is added only when one was recorded and it isn't empty.
        if (Constants.trkReferrer != null && !Constants.trkReferrer.isEmpty()) {
            url.append("&Referrer=").append(Constants.trkReferrer);
        }
        if (extra != null && !extra.isEmpty()) {
            // extra goes in exactly as given after an '&', so "a=1&b=2" adds both parameters.
            url.append('&').append(extra);
        }
        // The address is stored before the activity starts, so Constants.currentWebUrl already
        // holds it when the intent is handled.
        Constants.currentWebUrl = url.toString();
        // the callers leave the page to this method: it opens in the home's web view
        Intent intent = new Intent(context, com.brinora.ui.activities.HomeScreenActivity.class)
                .putExtra("pageURL", Constants.currentWebUrl);
        // Android refuses to start an activity from a non-activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return Constants.currentWebUrl;
    }

    /**
     * Time since time, in unit ("day", "hours", "min"; else seconds). time is epoch seconds or
     * milliseconds, or "yyyy-MM-dd HH:mm:ss"; an empty or unreadable time counts as infinitely old
     * (Long.MAX_VALUE).
     */
    public static long timecalc(String time, String unit) {
        if (time == null || time.trim().isEmpty()) {
            return Long.MAX_VALUE;
        }
        long millis;
        String value = time.trim();
        try {
            long number = Long.parseLong(value);
            // Numbers above 1e11 are taken as milliseconds, others as seconds: 1700000000 becomes
            // 1700000000000 ms, while 1700000000000 is kept as it is.
            millis = number > 100000000000L ? number : number * 1000L;
        } catch (NumberFormatException notNumber) {
            try {
                // Parsed in the device's default time zone; Locale.US keeps digit and pattern
                // parsing independent of the device language.
                millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value).getTime();
            } catch (ParseException e) {
                return Long.MAX_VALUE;
            }
        }
        // A time in the future gives a negative result; integer division truncates, so 90 minutes
        // ago is 5400 seconds, 1 in "hours" and 90 in "min".
        long seconds = (System.currentTimeMillis() - millis) / 1000L;
        // The unit match is case-sensitive ("Day" returns seconds), and a null unit throws because
        // switch on a null String does.
        switch (unit) {
            case "day":
                return seconds / 86400L;
            case "hours":
                return seconds / 3600L;
            case "min":
                return seconds / 60L;
            default:
                return seconds;
        }
    }

    /** The device details the web pages are sent: device id, model, OS version, app version, source. */
    public static JSONObject getDeviceDteailsForWeb(Context context, int source) {
        JSONObject details = new JSONObject();
        // If a put throws, the failure is logged and the object is returned with only the fields
        // added before it.
        try {
            details.put("DeviceId", getDeviceId(context));
            details.put("DeviceModel", Build.MODEL);
            details.put("DeviceVersion", Build.VERSION.RELEASE);
            details.put("DevicePlatform", Constants.DevicePlatform);
            details.put("AppVersion", Constants.AppVersion);
            details.put("AppType", Constants.APP_TYPE);
            details.put("Source", source);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return details;
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes "", so URLs and JSON never carry a null id.
        return id == null ? "" : id;
    }

    /** Whether the member allows the app's notifications. */
    public static boolean isNotificationEnabled() {
        // Uses the application's context, so this works without a caller's context.
        return NotificationManagerCompat.from(CommunityApplication.getInstance().getAppContext()).areNotificationsEnabled();
    }

    /** The device's IPv4 address on its network ("" when it has none). */
    public static String getNetworkInfo(Context context) {
        try {
            // The first non-loopback IPv4 address in interface order wins, whichever network that
            // is; a null interface list makes Collections.list throw a NullPointerException, which
            // is caught and gives "".
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return "";
    }

    /** Prints the page webView shows, as a job named after the member, their id and ver. */
    public void horoscopePrint(Context context, WebView webView, String name, String matriId, String ver) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // For example matriId "M1", name "Asha" and ver "2" give the job "M1_Asha_2".
        String jobName = matriId + "_" + name + "_" + ver;
        // Default attributes leave paper size and other settings to the system print dialog.
        printManager.print(jobName, new ConstantsNewHoroscopePrintAdapterClosure(webView, matriId, name, ver),
                new PrintAttributes.Builder().build());
    }

    /** A progress dialog that the member can't cancel, with the usual wait text. */
    public ProgressDialog setupProgressDialog(Context context) {
        // The dialog is only built, not shown; the caller shows and dismisses it, and it can't be
        // dismissed by back or outside taps.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The values (label to value, in stored order) of registration field flag, as stored with the
     * lookup lists under FIELDVALUES_&lt;flag&gt;; null when none is stored.
     */
    public LinkedHashMap<String, String> getFieldValues(Context context, String flag) {
        String stored = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "FIELDVALUES_" + flag);
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        // A LinkedHashMap keeps the keys in the order the parsed JSON hands them out.
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString gives non-string values as their text, so a stored number 5 becomes
                // "5".
                values.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            // Stored text that doesn't parse is logged and reported as null, the same as no stored
            // values.
            return null;
        }
        return values;
    }
}
