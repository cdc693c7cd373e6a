/*
 * Gathers app-wide helpers behind a lazily made singleton, so the one ProgressDialog it tracks is
 * shared by every screen. Most methods are thin wrappers over Android, Glide and org.json. The
 * stateful path is login: saveRetrofitLoginResponseInSP or storeTokenDetails write
 * SharedPreferenceData, loadSharedPreferencesIntoConstants copies those values into the static
 * Constants fields, and launchLoginScreen blanks them again. Reply checks such as
 * isServiceResponseValidOrNot also leave the server's error text in Constants.errorMessage for
 * callers to show. Dialog helpers build AlertDialogs on the given context and start screens by
 * class-name string.
 */
package com.brinora.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.LoginModel;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.RateUsDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The screens' shared helpers: toasts, progress and error dialogs, the network check, the keyboard,
 * field validation, Glide images, the login reply kept in preferences and the values derived from it.
 */
public class CommonUtilities {

    private static CommonUtilities instance;
    /**
     * At most one progress dialog is tracked; showProgressDialog replaces it and
     * cancelProgressDialog clears it, whichever screen opened it.
     */
    private ProgressDialog progressDialog;

    /**
     * One to four letters followed by three to ten digits, so "AB12345" matches but "12345" or
     * "ABCDE123" do not.
     */
    private static final Pattern MATRI_ID = Pattern.compile("^[A-Za-z]{1,4}\\d{3,10}$");
    /**
     * An optional leading plus followed by 6 to 15 digits; spaces or dashes fail here unless the
     * caller strips them.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");

    /**
     * Synchronized so two threads calling at once cannot each create an instance and split the
     * shared progress dialog.
     */
    public static synchronized CommonUtilities getInstance() {
        if (instance == null) {
            instance = new CommonUtilities();
        }
        return instance;
    }

    // ---- messages and dialogs ----

    public void displayToastMessage(String message, Context context) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void displayToastMessageLong(String message, Context context) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public void displayToastMessageCenter(String message, Context context) {
        if (context != null && message != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showEditFieldMissed(Context context, String message) {
        getInstance().displayToastMessage(message, context);
    }

    public void serviceException(Context context, String message) {
        displayToastMessage(message, context);
    }

    public void showProgressDialog(Context context, String message) {
        // Closes any earlier dialog first, so it is never left on screen with no field pointing at
        // it.
        cancelProgressDialog(context);
        // Showing a dialog on a finishing activity's window can throw, so nothing is shown then
        // and the field stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void cancelProgressDialog(Context context) {
        // The context argument is not needed: the tracked dialog is dismissed only if still
        // showing, and the field is always reset to null.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void showErrorDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void showNetworkErrorDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("No internet connection. Check your network and try again.")
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows dialog with layout as its content; cancelable says whether Back closes it. */
    public void showCommonDialogView(Context context, int layout, Dialog dialog, boolean cancelable) {
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** The fraud warning of a registration or profile reply. */
    public void fraudAlert(Activity activity, String message) {
        showErrorDialog(activity, "Alert", message);
    }

    public void showForceUpdatePopup(final Activity activity, String message) {
        // Not cancelable, so Back or a touch outside cannot close it; only the Update button,
        // which opens the store page, closes it.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("Update", (d, w) -> openStore(activity)).show();
    }

    public void showDvmUpgradePopup(final Activity activity) {
        new AlertDialog.Builder(activity).setMessage("A new version of the app is available.")
                .setPositiveButton("Update", (d, w) -> openStore(activity))
                .setNegativeButton("Later", null).show();
    }

    private void openStore(Activity activity) {
        // Needs an app that handles market: links; the store page is looked up by this app's own
        // package name.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    // ---- network and device ----

    public boolean isNetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // From API 23 the active network's capabilities are read; INTERNET means the network
        // claims internet access, not that it was verified to reach it.
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Older devices fall back to the NetworkInfo of the active network, which must report
        // connected.
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean checkIsNetAvailable(Context context) {
        return isNetAvailable(context);
    }

    /** Notes the carrier and OS/model of the device in Constants. */
    public void getSignalStrengthAndCarrier(Context context) {
        // OS version and model are always recorded; the TelephonyManager is stored only when the
        // service exists, else the earlier value stays.
        Constants.osVersion = Build.VERSION.RELEASE;
        Constants.deviceModel = Build.MODEL;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            Constants.telephonyManager = telephony;
        }
    }

    /** A registration id for this install, made once and kept in preferences. */
    public String getRegUniqeId(Context context) {
        // Made once per install: later calls find the stored UUID, and isPRRegAvailable reads this
        // same key, so after this call it reports true.
        String id = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, Constants.REG_ID);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, Constants.REG_ID, id);
        }
        return id;
    }

    /** The push token kept in preferences; stored under the member when matriId is given. */
    public String getFcmToken(Context context) {
        return SharedPreferenceData.getInstance().getDataInSharedPreferences(context, Constants.GCM_RegId);
    }

    public String getFcmToken(Context context, String matriId, boolean refresh) {
        // Returns the stored token and mirrors it into Constants.sFcmToken for code that reads the
        // constant instead.
        String token = getFcmToken(context);
        Constants.sFcmToken = token;
        return token;
    }

    public boolean appInstalledOrNot(String packageName, Context context) {
        try {
            // Flags 0 only asks whether the package is known to the package manager;
            // NameNotFoundException is the not-installed case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean appInstalledandVersion(String packageName, Context context) {
        return appInstalledOrNot(packageName, context);
    }

    /**
     * Tells the member why an action needs a (bigger) membership: with an Upgrade button that opens
     * the membership plans when upgrade is true, with OK alone otherwise.
     */
    public void showUpgradeDialog(Context context, String message, boolean upgrade) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (upgrade) {
            builder.setPositiveButton("Upgrade", (dialog, which) -> {
                // The plans screen is started by class-name string; a context that is not an
                // Activity needs NEW_TASK, as Android requires for starts outside an activity.
                Intent plans = new Intent().setClassName(context, "com.brinora.ui.activities.PaymentOffersActivityNew");
                if (!(context instanceof Activity)) {
                    plans.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(plans);
            }).setNegativeButton("Later", null);
        } else {
            builder.setPositiveButton("OK", null);
        }
        builder.show();
    }

    public void callPhoneIntent(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void callWhatApp(String number, String message, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", "") + "?text=" + Uri.encode(message)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Sets the unread count shown on the app icon's notifications (type: which counter). */
    public void setBadge(Context context, int type, int count) {
        // The count is stored as "badge_" plus type, e.g. type 3 is "badge_3"; the notification
        // whose id equals type is cancelled only when count reaches 0.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "badge_" + type, count);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && count == 0) {
            manager.cancel(type);
        }
    }

    // ---- keyboard, transitions, views ----

    public void showSoftKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Asks Play services' SMS Retriever for the next SMS that carries the app's one-time code; it
     * arrives as the broadcast SMSOtpReceiver listens for.
     */
    public void startSmsRetriever(Activity activity) {
        try {
            // A RuntimeException from the Play services client is logged and swallowed, so a
            // device without it just gets no automatic code reading.
            SmsRetriever.getClient(activity).startSmsRetriever();
        } catch (RuntimeException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus, since the hide call needs a window token from a
        // focused view.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Screen change animation: 1 slides in from the right, anything else slides back. */
    public void setTransition(Activity activity, int direction) {
        // Direction 1 brings the new screen in with slide_in_left while the old fades; any other
        // value fades in and slides the old screen out to the right.
        if (direction == 1) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    /** Gives every TextView under view the app's font (the default typeface of its style). */
    public void overrideFonts(Context context, View view) {
        // Walks the tree depth first; groups are checked before TextView, so every Button or
        // EditText below also gets the font.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                overrideFonts(context, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Keeps each view's bold or italic style on the default family; a view with no
            // typeface gets NORMAL.
            text.setTypeface(Typeface.create(Typeface.DEFAULT, text.getTypeface() != null ? text.getTypeface().getStyle() : Typeface.NORMAL));
        }
    }

    /** Gives textView the font family named (sans-serif, serif, ...). */
    public void overrideFonts(Context context, TextView textView, String family) {
        textView.setTypeface(Typeface.create(family, Typeface.NORMAL));
    }

    public void overrideFonts(Context context, TextView textView, String[] families) {
        // Only the first family is used; null or an empty array leaves the view unchanged.
        if (families != null && families.length > 0) {
            overrideFonts(context, textView, families[0]);
        }
    }

    public void releaseViewMemory(View view) {
        if (view != null) {
            // Dropping the background drawable lets it be collected once no other view holds it.
            view.setBackground(null);
        }
    }

    public void releaseImgViewMemory(ImageView view) {
        if (view != null) {
            view.setImageDrawable(null);
        }
    }

    public void releaseBgMemory(Activity activity) {
        releaseViewMemory(activity.getWindow().getDecorView());
    }

    /** Nudges the pager a little to show that its pages swipe. */
    public void listingSwipeAnim(final ViewPager pager) {
        // Slides left 80 pixels in 300 ms, then back to 0 in another 300 ms; the return runs from
        // the end action so the two moves follow each other.
        pager.animate().translationX(-80f).setDuration(300).withEndAction(
                () -> pager.animate().translationX(0f).setDuration(300)).start();
    }

    // ---- validation ----

    public void setError(TextInputLayout layout, EditText editText, String message, Context context) {
        layout.setErrorEnabled(true);
        layout.setError(message);
        // Focus moves to the field so the member sees which input failed.
        editText.requestFocus();
    }

    public void removeError(TextInputLayout layout, EditText editText, Context context) {
        // Clears the text before disabling, so the space reserved for the error collapses with
        // nothing left in it.
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /**
     * Clears the error of layout, shows helperText under it and icon (to the right of the text) on editText.
     * The field's hint, its label (such as the one a registration features reply gives), stays.
     */
    public void clearValidation(TextInputLayout layout, EditText editText, String helperText, Drawable icon) {
        clearValidation(layout, editText, helperText, icon, true);
    }

    public void clearValidation(TextInputLayout layout, EditText editText, String helperText, Drawable icon, boolean errorEnabled) {
        // errorEnabled true keeps the error slot reserved under the field; false collapses it.
        layout.setError(null);
        layout.setErrorEnabled(errorEnabled);
        // A null helperText keeps whatever helper text the layout already shows.
        if (helperText != null) {
            layout.setHelperText(helperText);
        }
        // Only the right-hand drawable is set; any left, top or bottom drawable is removed, and a
        // null icon clears the right one too.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public boolean isEmailAddressValid(String email) {
        // Leading and trailing spaces are ignored; null is invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public boolean isValidMatriId(String id) {
        return id != null && MATRI_ID.matcher(id.trim()).matches();
    }

    public boolean isValidPhoneNumber(String number) {
        // Spaces are removed but dashes are not, so "+91 98765 43210" passes as 12 digits while
        // "98765-43210" fails.
        return number != null && PHONE.matcher(number.trim().replace(" ", "")).matches();
    }

    /** True (and a toast) when number is not a valid phone number for countryCode. */
    public boolean phoneNumValidation(Context context, String countryCode, String number) {
        // Inverted sense: true means invalid. Only digits count, so "98765 43210" with "+91" is 10
        // digits and returns false; other codes need 6, and more than 15 always fails.
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        int min = "+91".equals(countryCode) ? 10 : 6;
        if (digits.length() < min || digits.length() > 15) {
            displayToastMessage("Enter a valid mobile number", context);
            return true;
        }
        return false;
    }

    /** number without the leading country code (one of codes, such as "+91"). */
    public String eliminateCountrycode(String[] codes, String number) {
        if (number == null) {
            return "";
        }
        String trimmed = number.trim();
        // The first code that prefixes the number wins, so order matters: with {"+9", "+91"},
        // "+919876" loses only "+9". Blank codes are skipped.
        for (String code : codes) {
            String c = code.trim();
            if (!c.isEmpty() && trimmed.startsWith(c)) {
                return trimmed.substring(c.length()).trim();
            }
        }
        // Null gives "", and a number with no listed code is returned trimmed.
        return trimmed;
    }

    // ---- text and dates ----

    public Spanned setFromHtml(String html) {
        String text = html == null ? "" : html;
        // API 24 added the flags form; LEGACY keeps the older block spacing, and null becomes
        // empty text rather than throwing.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public String getHtmlTagRemover(String html) {
        // fromHtml drops tags and decodes entities, so "<b>A &amp; B</b>" gives "A & B".
        return html == null ? "" : setFromHtml(html).toString().trim();
    }

    public String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Lowercases first and splits on single spaces, so doubled spaces survive: "hello  WORLD"
        // becomes "Hello  World".
        for (String word : text.toLowerCase(Locale.ROOT).split(" ")) {
            if (!word.isEmpty()) {
                out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            out.append(' ');
        }
        return out.toString().trim();
    }

    public String[] splitdata(String text, String separator) {
        // Pattern.quote makes separators such as "|" or "." literal; split also drops trailing
        // empty pieces.
        return text == null ? new String[0] : text.split(Pattern.quote(separator));
    }

    public String getCurrentDate() {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale, matching the yyyy-MM-dd
        // the parsers in this class expect.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public String getMonthForInt(int month) {
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        // month is zero-based like Calendar.MONTH: 0 is January, 11 is December; anything outside
        // gives "".
        return month >= 0 && month < 12 ? months[month] : "";
    }

    /** Whole years between dob and current (the age). */
    public int compareTwoDates(Date current, Date dob, Calendar dobCalendar) {
        Calendar now = Calendar.getInstance();
        now.setTime(current);
        Calendar birth = Calendar.getInstance();
        birth.setTime(dob);
        // The year difference overcounts until the birthday passes: born in month 5, now month 3
        // thirty years later, it gives 30 and the check below lowers it to 29.
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /** A yyyy-MM-dd date as "dd MMM yyyy" (format 0) or "dd-MM-yyyy" (other formats). */
    public String convertDateTimeFormat(String date, int format) {
        try {
            // An unparsable or null date comes back unchanged, so callers always get text to show.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(format == 0 ? "dd MMM yyyy" : "dd-MM-yyyy", Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as a date (format 1: "dd MMM yyyy, hh:mm a"; else "dd MMM yyyy"). */
    public String dateFormat(String date, int format) {
        try {
            // Input must carry a time part; a plain yyyy-MM-dd fails to parse and is returned as
            // given.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(format == 1 ? "dd MMM yyyy, hh:mm a" : "dd MMM yyyy", Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** How long ago time (milliseconds) was, in words. */
    public String getTimeGap(Context context, long time) {
        // A time in the future clamps to 0 and reads "Just now"; all steps use integer division.
        long gap = Math.max(0, System.currentTimeMillis() - time);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(gap);
        if (minutes < 1) {
            return "Just now";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (minutes < 24 * 60) {
            return (minutes / 60) + " hrs ago";
        }
        return (minutes / (24 * 60)) + " days ago";
    }

    /** Stores today's date as the app's common date. */
    public void updateCommonDateInSP(Context context) {
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, Constants.COMMON_CURRENT_DATE, getCurrentDate());
    }

    // ---- server replies ----

    /** text as a JSON object; an empty object when it is not one (its callers read keys under their own catch). */
    public JSONObject convertToJsonObject(String text) {
        try {
            // Null text throws NullPointerException and text such as "[]" throws JSONException;
            // both are logged and give an empty object.
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return new JSONObject();
        }
    }

    /** Whether a reply's RESPONSECODE is a success (200); keeps its ERRORDESC in Constants.errorMessage. */
    public boolean isServiceResponseValidOrNot(String responseCode, String errorDesc) {
        Constants.errorMessage = errorDesc;
        // The code is trimmed first, so " 200 " passes; null never does. The error text is stored
        // even on success.
        return "200".equals(responseCode == null ? null : responseCode.trim());
    }

    /**
     * Whether a registration reply is a success (200); keeps its ERRORDESC in Constants.errorMessage and, on success, its
     * MEMBERID in Constants.memberID and, as a sign-in keeps the member's id, in Constants.MATRIID and the UserMatriId preference.
     */
    public boolean isRegistrationServiceResponseValidOrNot(JSONObject reply) {
        if (reply == null) {
            return false;
        }
        Constants.errorMessage = reply.optString("ERRORDESC");
        // Unlike the method above, the code is compared untrimmed, so " 200" fails here.
        boolean valid = "200".equals(reply.optString("RESPONSECODE"));
        // Constants.memberID is left as it was unless the reply succeeded and carries MEMBERID;
        // the value is also passed to AppState.
        if (valid && reply.has("MEMBERID")) {
            Constants.memberID = reply.optString("MEMBERID");
            AppState.Companion.setMatriId(Constants.memberID);
        }
        return valid;
    }

    /** Whether a login reply's code lets the member in (200). */
    public boolean checkRetrofitLoginIsValidOrNot(String responseCode, Context context) {
        return "200".equals(responseCode);
    }

    /** Whether a login reply (JSON text) is a successful one. */
    public boolean checkLoginIsValidOrNot(String loginResponse, Context context) {
        try {
            // Null or non-JSON text counts as a failed login rather than throwing.
            return "200".equals(new JSONObject(loginResponse).optString("RESPONSECODE"));
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    /** The last login reply kept in preferences ("loginmodel"), as JSON text. */
    public String loginIntoApp(Context context) {
        return SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "loginmodel");
    }

    /** The id sent along with a member id: a digest of it that the server checks. */
    public String getEncryptMatriId(String matriId) {
        if (matriId == null || matriId.isEmpty()) {
            return "";
        }
        try {
            // Trimmed and upper-cased first, so " ab123" and "AB123" give the same digest: 16 MD5
            // bytes as 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(matriId.trim().toUpperCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // The fallback encodes the untrimmed id as Base64, a different form from the hex
            // digest.
            return Base64.encodeToString(matriId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public String getimageUrl(String url) {
        // Null, empty and absolute http(s) URLs pass through; a relative path such as
        // "photos/a.jpg" gets SERVER_URL_IMG in front.
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return Constants.SERVER_URL_IMG + url;
    }

    /** Stores what a successful login reply says about the member and session. */
    public void saveRetrofitLoginResponseInSP(LoginModel login, Context context) {
        SharedPreferenceData sp = SharedPreferenceData.getInstance();
        // A reply without COOKIEINFO reads its fields from an empty one instead of throwing.
        LoginModel.COOKIEINFO cookie = login.COOKIEINFO != null ? login.COOKIEINFO : new LoginModel.COOKIEINFO();
        // keys and values are paired by index; both hold 15 entries, so a new field must go into
        // both at the same position.
        String[] keys = {Constants.USER_MATRID, Constants.COMMUNITY_ID, Constants.DOMAIN_NAME, Constants.COUNTRY_CODE,
                Constants.SESPAID_STAUS, Constants.GENDER, "TOKENID", "PHONE_VERIFIED", Constants.USER_NAME, Constants.USER_AGE,
                Constants.USER_HEIGHT, Constants.USER_EDUCATION, Constants.USER_CITY, Constants.USER_STATE, Constants.USER_COUNTRY};
        String[] values = {login.MATRIID, login.COMMUNITYID, login.DOMAINNAME, login.COUNTRYCODE,
                login.SESPAID_STAUS, login.SESGENDER, login.TOKENID, login.PHONEVERIFIED, cookie.NAME, cookie.AGE,
                cookie.MEMBERHEIGHT, cookie.EDUCATIONCATEGORY, cookie.RESIDING_CITY, cookie.RESIDING_STATE, cookie.COUNTRY};
        // Missing values become "", so every key is rewritten and no value from an earlier member
        // survives.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                values[i] = "";
            }
        }
        sp.SaveDataInSharedPreferences(context, keys, values);
        // The whole reply is kept as JSON under "loginmodel", the text loginIntoApp returns.
        sp.updateDataInSharedPreferences(context, "loginmodel", new com.google.gson.Gson().toJson(login));
        if (login.CHATBOTAPIURL != null) {
            Constants.CHATBOTAPIURL = login.CHATBOTAPIURL;
            SharedPreferenceDataNew.sharedDataContextFile(context).savePref_file_value("CHATBOTAPIURL", login.CHATBOTAPIURL);
        }
        // Runs last so Constants reflect the values just saved.
        loadSharedPreferencesIntoConstants(context);
    }

    /** Copies the member's stored values into Constants. */
    public void loadSharedPreferencesIntoConstants(Context context) {
        SharedPreferenceData sp = SharedPreferenceData.getInstance();
        Constants.MATRIID = sp.getDataInSharedPreferences(context, Constants.USER_MATRID);
        Constants.COMMUNITYID = sp.getDataInSharedPreferences(context, Constants.COMMUNITY_ID);
        Constants.USER_GENDER = sp.getDataInSharedPreferences(context, Constants.GENDER);
        Constants.SESSPAIDSTATUS = sp.getDataInSharedPreferences(context, Constants.SESPAID_STAUS);
        Constants.TOKENID = sp.getDataInSharedPreferences(context, "TOKENID");
        Constants.LOGIN_DOMAIN_NAME = sp.getDataInSharedPreferences(context, Constants.DOMAIN_NAME);
        // Must follow the MATRIID line, since the digest is made from that value; an empty id
        // gives "".
        Constants.ENCRYPTEDMATRIID = getEncryptMatriId(Constants.MATRIID);
    }

    /** Copies the member's session values of a login reply into Constants. */
    public void setCookieInfo(LoginModel.COOKIEINFO cookie) {
        if (cookie == null) {
            return;
        }
        // Only fields the reply carries overwrite Constants; null ones keep earlier values.
        if (cookie.GENDER != null) {
            Constants.USER_GENDER = cookie.GENDER;
        }
        if (cookie.PAIDSTATUS != null) {
            Constants.SESSPAIDSTATUS = cookie.PAIDSTATUS;
        }
    }

    /**
     * Saves the tokens of a token reply (JSON with AT/RT/EXPIRESIN or accessToken/...), or the
     * member and token of a form login's LoginModel.
     */
    public static void storeTokenDetails(Object reply, Context context) {
        if (reply instanceof LoginModel) {
            // A form login (request 1): its member, token and the whole reply.
            getInstance().saveRetrofitLoginResponseInSP((LoginModel) reply, context);
            return;
        }
        try {
            // Accepts a JSONObject or anything whose string form is JSON; text that is not JSON is
            // logged and nothing is stored.
            JSONObject json = reply instanceof JSONObject ? (JSONObject) reply : new JSONObject(String.valueOf(reply));
            // Tokens may sit under tokenInfo or at the top level of the reply.
            JSONObject token = json.optJSONObject("tokenInfo") != null ? json.optJSONObject("tokenInfo") : json;
            // camelCase keys are preferred and the upper-case ones are the fallback; with neither
            // present, "" and 0 are stored.
            String access = token.optString("accessToken", token.optString("AT"));
            String refresh = token.optString("refreshToken", token.optString("RT"));
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "AT", access);
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "RT", refresh);
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "Expires_In", token.optInt("expiresIn", token.optInt("EXPIRESIN")));
            // Stored in seconds, so a token expires at Token_Generated_on plus Expires_In.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "Token_Generated_on", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // ---- app and flavour ----

    /** Whether this build is the all-communities app (its package is the community package). */
    public static boolean isGlobalMatrimony() {
        return Constants.Community_PackageName.equals(Constants.PackageName);
    }

    public static boolean isGlobalMatrimonyExpectNepali() {
        return isGlobalMatrimony();
    }

    /** 1 for this community's own app, 2 for the global one (callers compare the number). */
    public int isMatrimonialApp() {
        // Depends on Constants.PackageName and Community_PackageName being set before the call.
        return isGlobalMatrimony() ? 2 : 1;
    }

    /** The index in spinner of the entry whose text is value; 0 when none is. */
    public int getSeletctedValues(android.widget.Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared by their string form and the first match wins; the 0 returned for
            // no match is the same as a match at index 0.
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /** The index in items of the option whose text is value; 0 when none is. */
    public int getSeletctedValuesForHeight(java.util.ArrayList<com.brinora.data.model.RefineSearchCheckBox_ModelClass> items, String value) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i).getValue()).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /** Whether payment screens are offered (not for members of a free community). */
    public boolean isPaymentPageEnable() {
        // Any paid status other than "1", including null, offers payment screens.
        return !"1".equals(Constants.SESSPAIDSTATUS);
    }

    /** Whether a registration left part-way waits in the database. */
    public boolean isPRRegAvailable(Context context) {
        String id = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, Constants.REG_ID);
        // Null, empty and "0" all mean no pending registration.
        return id != null && !id.isEmpty() && !"0".equals(id);
    }

    /** Whether the mailbox filter offers the filtered-messages box: to every member. */
    public boolean showContactFilter() {
        // Every call also resets isCommunicationHappen to false.
        Constants.isCommunicationHappen = false;
        return true;
    }

    /** The text of a DVM action code ("1" upgrade, "2" renew, else the code). */
    public String getDVMAction(Context context, String action) {
        if ("1".equals(action)) {
            return "Upgrade";
        } else if ("2".equals(action)) {
            return "Renew";
        }
        return action;
    }

    /**
     * A deep link for another member than the one signed in: asks whether to log out (then the
     * launcher screen opens for the new sign-in) or to stay signed in.
     */
    public void showLogoutOrNotFromDeepLinking(final Activity activity, Context context) {
        new AlertDialog.Builder(activity)
                .setMessage(context.getString(com.brinora.R.string.deeplink_other_member_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> launchLoginScreen(activity))
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Logs the member out: clears the stored session and opens the launcher screen. */
    public void launchLoginScreen(Activity activity) {
        // The five keys are overwritten with "" rather than removed; of the Constants only MATRIID
        // is reset here.
        SharedPreferenceData.getInstance().SaveDataInSharedPreferences(activity,
                new String[]{Constants.USER_MATRID, Constants.USER_PASSWORD, "AT", "RT", "loginmodel"},
                new String[]{"", "", "", "", ""});
        Constants.MATRIID = "";
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TOP with NEW_TASK starts the launcher screen fresh, and the current screen
            // finishes even when no launch intent is found.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    // ---- images ----

    /**
     * Loads url into imageView: error and placeholder are drawable ids (-1: none), shape 1 crops
     * to a circle, skipCache skips the memory cache, centerCrop crops to fill.
     */
    public void loadGlideImage(Context context, String url, ImageView imageView, int error, int placeholder,
                               int shape, boolean skipCache, boolean centerCrop) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity, so the call returns before
        // reaching Glide.with.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions().skipMemoryCache(skipCache).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Both 0 and -1 mean no drawable, since 0 is never a valid resource id.
        if (placeholder != -1 && placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != -1 && error != 0) {
            options = options.error(error);
        }
        if (centerCrop) {
            options = options.centerCrop();
        }
        if (shape == 1) {
            options = options.circleCrop();
        }
        // The URL goes through getimageUrl, so relative server paths load too.
        RequestBuilder<Drawable> request = Glide.with(context).load(getimageUrl(url)).apply(options);
        request.into(imageView);
    }

    // ---- tracking ----

    /** Reports an app event (name, detail) as an analytics event. */
    public static void callTrackingApi(Context context, String event, String detail) {
        // Every event goes under the category "AppTracking" with value 1.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, "AppTracking", event, detail, 1L);
    }

    // ---- screens ----

    /** Whether an activity of cls is in one of the app's tasks. */
    public boolean isActivityRunning(Context context, Class<?> cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's tasks, and only each task's base and top activities
        // are compared, not those in between.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if ((info.baseActivity != null && cls.getName().equals(info.baseActivity.getClassName()))
                    || (info.topActivity != null && cls.getName().equals(info.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    /** Lets tabLayout's tabs share its whole width. */
    public void setTabLayoutFill(Context context, TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /** Tints the compound drawables (icons) of textView with the colour resource color. */
    public void setTextViewDrawableColor(Context context, TextView textView, int color) {
        // color is a resource id turned into a colour; mutate keeps the tint from reaching other
        // views sharing the same drawable state.
        int tint = ContextCompat.getColor(context, color);
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                DrawableCompat.setTint(drawable.mutate(), tint);
            }
        }
    }

    // ---- member actions: promos, rate-us, mutual interest, decline reasons ----

    /**
     * The payment promo of a reply: promo holds image URL, button text, payment redirection, title
     * and show flag (in that order); the button opens the membership plans for that redirection.
     * cancelable lets a touch outside close it; gaCategory and gaLabel are tracked on the button.
     */
    public void showPaymentPopup(final Context context, ArrayList<String> promo, boolean cancelable,
                                 final String gaCategory, final String gaLabel) {
        // Fewer than five entries shows nothing; entries 0 to 3 give the image, button text,
        // redirection and title.
        if (context == null || promo == null || promo.size() < 5) {
            return;
        }
        final String redirection = promo.get(2);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        loadGlideImage(context, promo.get(0), image, -1, -1, 0, false, false);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(promo.get(3))
                .setView(image)
                .setPositiveButton(promo.get(1), (d, which) -> {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PaymentPromo", gaCategory, gaLabel);
                    // ADDON_SEPERATE is cleared before the plans screen opens with the promo's
                    // pack as paymentPack.
                    Constants.ADDON_SEPERATE = false;
                    Intent plans = new Intent().setClassName(context, "com.brinora.ui.activities.PaymentOffersActivityNew");
                    plans.putExtra("activity", "PaymentPromo");
                    plans.putExtra("paymentPack", redirection);
                    if (!(context instanceof Activity)) {
                        plans.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(plans);
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    /**
     * Moves view out of sight in duration ms: direction 1 down, 2 up (a list row the member acted
     * on), fading it out on the way.
     */
    public void transitionAnimation(View view, int direction, int duration) {
        // Uses the view's height, or 100 dp when it is not laid out yet and reports 0.
        float distance = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().density * 100;
        // Direction 2 moves up; every other value moves down. Alpha reaches 0 in the same
        // duration.
        view.animate().translationY(direction == 2 ? -distance : distance).alpha(0f).setDuration(duration).start();
    }

    /**
     * Counts one more action of kind action (RATE_US_SHORTLIST, RATE_US_EI_SENT, RATE_US_PM_SENT,
     * RATE_US_PM_ACCEPTED) in the preference RATE_<kind>_COUNT, e.g. RATE_SHORTLIST_COUNT, and at
     * the second one asks the member to rate the app, unless the member rated it already. True when
     * the rate-us dialog was shown.
     */
    public boolean showRateUs(final Context context, String action) {
        SharedPreferenceData preferences = SharedPreferenceData.getInstance();
        if ("1".equals(preferences.getDataInSharedPreferences(context, Constants.RATEUS_CLICKED))) {
            return false;
        }
        // E.g. RATE_US_EI_SENT becomes RATE_EI_SENT_COUNT.
        String countKey = action.replace("RATE_US_", "RATE_") + "_COUNT";
        int count;
        try {
            // A missing or non-numeric count, null included, throws NumberFormatException and
            // starts from 0.
            count = Integer.parseInt(preferences.getDataInSharedPreferences(context, countKey));
        } catch (NumberFormatException e) {
            count = 0;
        }
        count++;
        preferences.updateDataInSharedPreferences(context, countKey, String.valueOf(count));
        // Only the second action prompts; the count keeps rising, so a context that is not a
        // FragmentActivity at that moment means no prompt later either.
        if (count != 2 || !(context instanceof FragmentActivity)) {
            return false;
        }
        // Any rating marks RATEUS_CLICKED "1", which stops every later prompt at the first check.
        new RateUsDialogFragment(rating -> SharedPreferenceData.getInstance()
                .updateDataInSharedPreferences(context, Constants.RATEUS_CLICKED, "1"))
                .show(((FragmentActivity) context).getSupportFragmentManager(), "RateUs");
        return true;
    }

    /**
     * Tells the member that interest is mutual: type 1 after the member's own interest met one
     * the other member had sent. name may be empty.
     */
    public void mutualEIPopup(Context context, String memberPhoto, int type, String name) {
        String other = name == null || name.isEmpty() ? "this member" : name;
        // Any type other than 1 is treated as the other member accepting.
        String message = type == 1
                ? "You and " + other + " have expressed interest in each other. Go ahead and take it forward."
                : other + " has accepted your interest.";
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // USER_GENDER "1" picks the female placeholder, anything else the male one; it serves as
        // both placeholder and error image on a circle crop.
        int placeholder = Constants.USER_GENDER.equalsIgnoreCase("1") ? com.brinora.ResourceIds.DrawableIds.femalePlaceholder
                : com.brinora.ResourceIds.DrawableIds.malePlaceholder;
        loadGlideImage(context, memberPhoto, image, placeholder, placeholder, 1, false, true);
        new AlertDialog.Builder(context)
                .setTitle("Mutual interest")
                .setMessage(message)
                .setView(image)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shows the decline reason (key, text) of list mode (2: declining an interest) on button: the
     * text as its label, the key as its tag.
     */
    public void setDeclineReason(Context context, int mode, String key, String text, RadioButton button) {
        button.setText(text);
        // The key rides on the tag so the checked button's reason can be read back with getTag.
        button.setTag(key);
    }

    /**
     * The member's answer to the auto-start prompt: open true opens this app's system settings
     * (where auto-start is allowed); the answer is kept as AutoStartAllowed.
     */
    public void autoStartApp(Context context, boolean open) {
        // The answer is stored before settings open, so "1" is kept even if the member allows
        // nothing there.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "AutoStartAllowed", open ? "1" : "0");
        if (open) {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            if (!(context instanceof Activity)) {
                settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(settings);
        }
    }

    /**
     * The assisted service for a member: the relationship manager (name, country code, number)
     * who contacts memberName (matriId) for the member; Call dials the manager.
     */
    public void getRmAssistedInfo(final Context context, String photo, String rmName, final String countryCode,
                                  final String number, String matriId, String memberName, final String gaCategory) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        loadGlideImage(context, photo, image, -1, -1, 1, false, true);
        new AlertDialog.Builder(context)
                .setTitle(rmName)
                .setMessage(rmName + " can contact " + memberName + " (" + matriId + ") for you. Call " + rmName + " to go ahead.")
                .setView(image)
                .setPositiveButton("Call", (d, which) -> {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, gaCategory, "Assisted", "Call", 1L);
                    // A plus is put in front, so countryCode must come without one, e.g. "91" with
                    // the number gives "+91" and the number.
                    callPhoneIntent(context, "+" + countryCode + number);
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
