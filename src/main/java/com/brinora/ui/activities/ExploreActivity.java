/*
 * Shows a web page in a WebView and reacts to JSON messages that the page posts through a
 * JavaScript bridge, opening the dialer, mail, payment screens, chat or further instances of this
 * screen. onCreate reads the page URL and mode extras from the launching Intent, configures the
 * WebView, then picks the extra query text that loadPageUrl appends after the member and app
 * parameters it adds for the app's own hosts. When a location is wanted,
 * requestLocationPermission, requestLocationSettings, the location callback and onActivityResult
 * pass along a request code: 1 ends in a page load carrying coordinates, and 2 ends in opening
 * OurBranches. The callbacks share lastLocation and the locationFetched flag, so within one run
 * only the first usable fix triggers the load or launch.
 */
package com.brinora.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.brinora.CommunityApplication;
import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.utils.AppState;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.PermissionsHelper;
import com.brinora.utils.UrlGenerator;
import com.brinora.view.branchlocator.OurBranches;
import com.brinora.view.reportabuse.PhonecallReportAbuse;
import com.brinora.view.webview.WebViewActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BranchOffice;
import unnamed.ColorResolver;

public class ExploreActivity extends BaseScreenActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public String pageUrl;
    /**
     * Read from the "insideredirect" extra. When it is true and the URL already has a query,
     * loadPageUrl loads the bare URL once before the parameterized one.
     */
    public Boolean insideRedirect;
    /**
     * A non-empty value makes finish() reopen a fresh instance of this screen at that URL, so
     * closing a redirected page returns to the page that started it.
     */
    public String redirectBackUrl;
    public Context activityContext;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public BranchOffice pendingItem = null;
    public ArrayList<BranchOffice> items = new ArrayList<>();
    public LocationCallback locationCallback;
    /**
     * Latest fix written by onLocationResult; onLocationAvailability reuses it, so a fix that is
     * already known is acted on without waiting for a new result.
     */
    public Location lastLocation;
    /**
     * Request code for the settings-resolution dialog in the page-load flow (code 1);
     * onActivityResult matches on it to retry or fall back to zero coordinates.
     */
    public int locationSettingsRequestCode = 999;
    /**
     * Request code for the settings-resolution dialog in the branch-list flow (code 2), despite
     * its name; it is not passed to the permission request.
     */
    public int permissionRequestCode = 1000;
    /**
     * Set once the first fix has been acted on, which stops further callbacks from loading or
     * launching again; setupLocationClient resets it for each new branch-list request.
     */
    public Boolean locationFetched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activityExplore);
        toolbar = (Toolbar) findViewById(ResourceIds.Ids.exploreToolbar);
        appBarLayout = (AppBarLayout) findViewById(ResourceIds.Ids.exploreAppBar);
        setSupportActionBar(toolbar);
        activityContext = this;
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle("Exploring");
        }

        webView = (WebView) this.findViewById(ResourceIds.Ids.exploreWebView);
        progressBar = (ProgressBar) this.findViewById(ResourceIds.Ids.exploreProgressBar);
        // Redirect extras are read before the pageURL check, so finish() below already knows any
        // back URL.
        insideRedirect = getIntent().getBooleanExtra("insideredirect", false);
        redirectBackUrl = getIntent().getStringExtra("insideredirectback");
        // A missing or empty pageURL shows a toast and closes; the return keeps the WebView setup
        // from running with a null URL. Because finish() is overridden, a non-empty
        // insideredirectback extra still opens that back page here.
        if (getIntent() != null && getIntent().getStringExtra("pageURL") != null && !getIntent().getStringExtra("pageURL").isEmpty()) {
            pageUrl = getIntent().getStringExtra("pageURL");
        } else {
            Toast.makeText(this, getResources().getString(ResourceIds.StringIds.pageUnavailable), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new ExploreWebViewClient());
        webView.clearCache(true);

        // Help-center mode exposes a second bridge named onChatBotClickApp and wipes web storage,
        // cookies, cache and history before the first load, so no earlier session state carries
        // over into the chat page.
        if (getIntent() != null && getIntent().getStringExtra("forPage") != null && getIntent().getStringExtra("forPage").equals("HELPCENTER")) {
            webView.addJavascriptInterface(new ChatBotBridge(), "onChatBotClickApp");
            try {
                clearWebData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The page calls onExploreCommon.onResponse(json) for every event handled by
        // ExploreCommonBridge; this bridge is added in every mode.
        webView.addJavascriptInterface(new ExploreCommonBridge(), "onExploreCommon");
        if (CommunityApplication.getInstance().isGlassboxEnabled()) {
            try {
                Glassbox.trackView(webView);
            } catch (GlassboxRecordingException e) {
                e.printStackTrace();
            }
        }
        // LocationReq is checked first, so it wins over any forPage value. On API 23 and up the
        // page load waits for the permission and settings flow with code 1; below that the page
        // loads at once with no coordinate parameters.
        if (getIntent().getBooleanExtra("LocationReq", false)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activityContext);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestLocationPermission(1);
            }else {
                loadPageUrl(pageUrl, "");
            }
        } else if (getIntent().getStringExtra("forPage") != null && getIntent().getStringExtra("forPage").equals("EXPLOREMENU")) {
            String param = "&pageFor=menu";
            loadPageUrl(pageUrl, param);
        } else if (getIntent() != null && getIntent().getStringExtra("forPage") != null && getIntent().getStringExtra("forPage").equals("HELPCENTER")) {
            try {
                // Example: on API level 33 the appended text ends in "&osVersionCode=33", after
                // the device manufacturer string.
                String param = "&manufacturer=" + Build.MANUFACTURER + "&osVersionCode=" + Build.VERSION.SDK_INT;
                loadPageUrl(pageUrl, param);
            } catch (Exception e) {
                loadPageUrl(pageUrl, "");

            }
        } else {
            loadPageUrl(pageUrl, "");
        }
    }

    /**
     * Builds a location request, defines a callback that acts on the first fix, then asks the
     * settings client whether device settings allow it. On success, updates start if fine location
     * is granted; on failure a system resolution dialog may open, and its result comes back
     * through onActivityResult. requestCode 1 loads the page with coordinates; any other value
     * opens OurBranches.
     */
    private void requestLocationSettings(int requestCode) {
        try {
            // Request high accuracy location to check if location settings are satisfied
            locationRequest = new LocationRequest();
            locationRequest.setPriority(100); // high accuracy priority
            // Updates arrive every 10000 ms, or as often as every 2000 ms. The max wait below,
            // TimeUnit.SECONDS.toMillis(10), is also 10000 ms, so batching adds no delay beyond
            // one interval.
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(2000);
            locationRequest.setMaxWaitTime(TimeUnit.SECONDS.toMillis(10));


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();

            // Once a location is known, load the page with coordinates or open the branch list
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    // If a fix is already known, this behaves like onLocationResult. If none is
                    // known, it drops this callback and reruns the whole settings check with the
                    // same request code.
                    if (!locationFetched) {
                        if (lastLocation != null) {
                            if (requestCode == 1) {
                                loadUrlWithCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude());
                            } else {
                                startActivity(new Intent(ExploreActivity.this, OurBranches.class));
                            }
                            removeLocationUpdates();
                            locationFetched = true;
                        } else {
                            // Removes this very callback object, because the recursive call below
                            // stores a new callback in locationCallback and the old one would
                            // otherwise stay registered.
                            fusedLocationClient.removeLocationUpdates(this);
                            requestLocationSettings(requestCode);
                            locationFetched = false;
                        }
                    }
                }

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // lastLocation is refreshed on every result, even after locationFetched is
                    // set, but nothing further is triggered once the flag is true.
                    lastLocation = locationResult.getLastLocation();
                    if (lastLocation != null && !locationFetched) {
                        if (requestCode == 1) {
                            loadUrlWithCoordinates(lastLocation.getLongitude(), lastLocation.getLatitude());
                        } else {
                            startActivity(new Intent(ExploreActivity.this, OurBranches.class));
                        }
                        removeLocationUpdates();
                        locationFetched = true;
                    }
                }
            };

            new GoogleApiClient.Builder(activityContext)
                    .addApi(LocationServices.API).build().connect();

            SettingsClient client = null;
            Task<LocationSettingsResponse> task = null;
            try {
                client = LocationServices.getSettingsClient(activityContext);
                task = client.checkLocationSettings(locationSettingsRequest);
                task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Updates are delivered on the looper of the thread running this success
                        // listener, and locationCallback is the callback built above.
                        if (ColorResolver.checkSelfPermission(activityContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ApiException exception = (ApiException) e;
                        switch (exception.getStatusCode()) {
                            case 8502: // settings change unavailable
                                removeLocationUpdates();
                                break;
                            case 6: // resolution required
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                if (resolvable != null) {
                                    try {
                                        // The request code picks which code the resolution dialog
                                        // reports back with, so onActivityResult restarts the same
                                        // flow once the user accepts.
                                        if (requestCode == 1) {
                                            resolvable.startResolutionForResult(ExploreActivity.this, locationSettingsRequestCode);
                                        } else {
                                            resolvable.startResolutionForResult(ExploreActivity.this, permissionRequestCode);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // Updates are removed on every failure path. A retry from
                                // onActivityResult registers a fresh callback through a new
                                // requestLocationSettings call.
                                removeLocationUpdates();
                            break;
                            default:
                                removeLocationUpdates();
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for ACCESS_FINE_LOCATION through PermissionsHelper and checks the grant again when the
     * answer arrives. If granted, the settings flow runs with the same code. If denied, code 1
     * still loads the page with zero coordinates, and any other code only shows a toast.
     */
    private void requestLocationPermission(int requestCode) {
        try {
            String[] permissionArray = {Manifest.permission.ACCESS_FINE_LOCATION};
            PermissionsHelper.getInstance().requestPermissions(this, permissionArray, new PermissionsHelper.PermissionCallback() {
                @Override
                public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissions) {
                    if (PermissionsHelper.getInstance().isPermissionGranted(activityContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestLocationSettings(requestCode);
                    } else {
                        if (requestCode == 1) {
                            // Loads the page with "&LATVAL=0.0&LONGVAL=0.0", so it still opens
                            // without a real position.
                            loadUrlWithCoordinates(0.0, 0.0);
                        } else {
                            Toast.makeText(ExploreActivity.this, "Permission Required", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        } catch (Exception ignore) {
            ignore.getMessage();
        }
    }

    /**
     * Does nothing when fusedLocationClient was never created, which happens when neither the
     * LocationReq extra nor a branch-locator event has run. Otherwise it removes locationCallback
     * and issues the same removal again once the first task completes.
     */
    private void removeLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            fusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    });
        }
    }
    /**
     * Arguments arrive as longitude then latitude, but latitude is written first. For example,
     * longitude 80.27 and latitude 13.08 give "&LATVAL=13.08&LONGVAL=80.27".
     */
    public final void loadUrlWithCoordinates(Double longitude, Double latitude) {
        String param = "&LATVAL=" + latitude + "&LONGVAL=" + longitude;
        loadPageUrl(pageUrl, param);
    }

    /**
     * The relaunched instance gets only pageURL, with no redirect or back extras, so closing that
     * one just closes it.
     */
    @Override
    public void finish() {
        System.gc();
        if (redirectBackUrl == null || redirectBackUrl.equals("")) {
            super.finish();
        } else {
            // Close this screen and reopen the page given as the back target
            super.finish();
            Intent exploreIntent = new Intent(this, ExploreActivity.class);
            exploreIntent.putExtra("pageURL", redirectBackUrl);
            startActivity(exploreIntent);
        }
    }

    public class ExploreWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs only while the progress bar is showing, which shouldOverrideUrlLoading sets
            // before loading a followed link. After that page finishes, the app bar is hidden as
            // well as the bar.
            if (progressBar.getVisibility() == ProgressBar.VISIBLE) {
                progressBar.setVisibility(ProgressBar.GONE);
                appBarLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates by itself. Links that are not
            // tel:, mailto: or intent: are loaded into the same view explicitly.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("intent:")) {
                try {
                    // Clearing the component and selector and adding BROWSABLE makes the parsed
                    // intent resolve by its action and data to activities that accept browsable
                    // intents, rather than to a component named in the link.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.unableToOpenLink),
                            activityContext);
                }
            } else {
                view.loadUrl(url);
                // Skips showing the progress bar when the screen is already closing.
                if (!ExploreActivity.this.isFinishing()) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
            }
            return true;
        }
    }

    /**
     * Clears JavaScript storage, all cookies (flush writes the removal to persistent storage), the
     * WebView cache, form data, back history and remembered SSL choices. Any exception is only
     * logged.
     */
    public final void clearWebData() {
        try {
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearSslPreferences();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branch-list flow started from the page. Resetting locationFetched lets a second request act
     * again after an earlier one finished. Below API 23 it opens OurBranches at once without a
     * location.
     */
    public final void setupLocationClient() {
        locationFetched = false;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activityContext);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requestLocationPermission(2);
        }else {
            startActivity(new Intent(activityContext, OurBranches.class));
        }
    }

    /**
     * Three cases. A URL on another host loads unchanged, and param is dropped. An app-host URL
     * with a query gets the member and app parameters joined with "&". One without a query gets
     * them after "?". For example, a page ending "?x=1" with param "&pageFor=menu" becomes
     * "?x=1&MEMBERID=...&pageFor=menu".
     */
    public final void loadPageUrl(String pageUrl, String param) {
        AppState.Companion.writeLog("loadwebUrl", pageUrl);
        Uri uri = Uri.parse(pageUrl);
        if (!isAppHost(uri)) {
            // Another site's page gets no member details
            webView.loadUrl(pageUrl);
        } else if (uri.getQueryParameterNames().size() > 0) {
            // With insideRedirect the bare URL is loaded first, and the parameterized load below
            // replaces it straight away; otherwise the URL is only logged again.
            if (insideRedirect) {
                webView.loadUrl(pageUrl);
            } else {
                AppState.Companion.writeLog("loadwebUrl", pageUrl);
            }
            webView.loadUrl(pageUrl + "&MEMBERID=" + Constants.MATRIID + "&NAME=" + AppState.Companion.getUserName() + "&AppVersion=" + Constants.AppVersion + "&AppVersionCode=224&DevicePlatform=" + Constants.DevicePlatform + "&AppType=" + Constants.APP_TYPE + "&TokenId=" + Constants.TOKENID + "&EncryptId=" + Constants.ENCRYPTEDMATRIID + param);
        } else {
            webView.loadUrl(pageUrl + "?MEMBERID=" + Constants.MATRIID + "&NAME=" + AppState.Companion.getUserName() + "&AppVersion=" + Constants.AppVersion + "&AppVersionCode=224&DevicePlatform=" + Constants.DevicePlatform + "&AppType=" + Constants.APP_TYPE + "&TokenId=" + Constants.TOKENID + "&EncryptId=" + Constants.ENCRYPTEDMATRIID + param);
        }
    }

    /** Whether uri is on the app's own hosts (the server's domain or one under it). */
    private static boolean isAppHost(Uri uri) {
        // Example: with an own host of example.com, m.example.com matches, but badexample.com does
        // not, because a suffix match needs the leading dot. URIs with no host, such as relative
        // or mailto URIs, return false.
        String own = Uri.parse(UrlGenerator.serverUrl(Constants.SERVER_URL_SSL)).getHost();
        String host = uri.getHost();
        return host != null && own != null && (host.equalsIgnoreCase(own) || host.toLowerCase(Locale.ROOT).endsWith("." + own.toLowerCase(Locale.ROOT)));
    }

    /**
     * Handles the settings-resolution dialog. After OK, the matching flow reruns the settings
     * check, which can now succeed and register updates. A refusal loads the page with zero
     * coordinates in the page-load flow, or shows a toast in the branch-list flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationSettingsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationSettings(1);
            } else {
                loadUrlWithCoordinates(0.0, 0.0);
            }
        }else if (requestCode == permissionRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationSettings(2);
            } else {
                Toast.makeText(this, "Permission Required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Exposed to the page as onExploreCommon. Each call carries a JSON object whose event_name
     * selects the action, and unknown events fall to default and do nothing.
     */
    public class ExploreCommonBridge {
        @JavascriptInterface
        public void onResponse(String jsonString) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // A missing event_name throws JSONException here, which the outer handler catches
                // and logs, so no action runs.
                String event = jsonObject.getString("event_name");
                if (event == null) return;
                try {
                    switch (event) {
                        case "PHONE":
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // The number comes from the required "NO" key; if it is absent, the
                            // inner handler logs the error and the dialer does not open.
                            callIntent.setData(Uri.parse("tel:" + jsonObject.getString("NO")));
                            startActivity(callIntent);
                            break;
                        case "close":
                            ExploreActivity.this.finish();
                            break;
                        case "URL":
                            if (jsonObject.has("urlDetails")) {
                                String urlDetails = jsonObject.optString("urlDetails", "");
                                String redirectBackUrl = jsonObject.optString("backbuttonurl", "");
                                // Replace the current screen with one showing the redirect url
                                if (!urlDetails.equals("")) {
                                    // This finish() runs the override, so an instance that has its
                                    // own back URL starts that page before the redirect screen
                                    // below is started.
                                    finish();
                                    Intent intent = new Intent(ExploreActivity.this, ExploreActivity.class);
                                    intent.putExtra("pageURL", urlDetails);
                                    intent.putExtra("insideredirect", true);
                                    intent.putExtra("insideredirectback", redirectBackUrl);
                                    startActivity(intent);
                                } else {
                                    ExploreActivity.this.finish();
                                }
                            }
                            break;
                        case "book_appointment":
                        // Both events run the same branch-list location flow.
                        case "branch_locator":
                            setupLocationClient();
                            break;
                        case "Common_WebView":
                            String weburl = jsonObject.optString("weburl", "");
                            // A message without a title opens WebViewActivity titled "Back"; a
                            // missing weburl is passed on as an empty string.
                            String pageTitle = jsonObject.optString("title", "Back");
                            Intent webpageIntent = new Intent(activityContext, WebViewActivity.class);
                            webpageIntent.putExtra("pageTitle",pageTitle);
                            webpageIntent.putExtra("pageUrl",weburl);
                            webpageIntent.putExtra("pageFrom","webApps");
                            startActivity(webpageIntent);
                            break;
                        case "GO_PREMIUM":
                            startActivity(new Intent(activityContext, PaymentOffersActivityNew.class));
                            break;
                        case "PAYMENT":
                            // Opens the payment screen with pack flag 1 and the page's PackageId,
                            // or an empty id if the key is absent.
                            startActivity(new Intent(activityContext, PaymentOffersActivityNew.class).
                                    putExtra("paymentPack", 1).putExtra("paymentproductid", jsonObject.optString("PackageId","")));
                            break;
                        case "EMAIL":
                            String EmailTo = jsonObject.optString("EMAIL", "");
                            Intent mailIntent = new Intent(Intent.ACTION_SEND);
                            mailIntent.setType("message/rfc822");
                            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EmailTo});
                            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                            try {
                                startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(ExploreActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "chat_us":
                            // The chatbot URL is read lazily from shared preferences into the
                            // static field and reused afterwards. The chat page opens in a new
                            // help-center instance only when the flag is 1 and the URL is
                            // non-empty; otherwise the Freshchat conversation list opens.
                            if (Constants.CHATBOTAPIURL == null) {
                                Constants.CHATBOTAPIURL = SharedPreferenceDataNew.sharedDataContextFile(ExploreActivity.this).getPref_file_value("CHATBOTAPIURL", "").toString();
                            }
                            if (Constants.CHATBOTFLAG == 1 && !Constants.CHATBOTAPIURL.equals(""))
                                startActivity(new Intent(activityContext, ExploreActivity.class)
                                        .putExtra("forPage", "HELPCENTER").putExtra("pageURL", Constants.CHATBOTAPIURL));
                            else
                                Freshchat.showConversations(activityContext);
                            break;
                        case "PaymentSecondPage":
                            String SecondPageUrl = jsonObject.optString("SecondPageURL","");
                            // The payment page is started before the optional finish, so closing
                            // this screen does not stop it from opening; closePage defaults to
                            // false.
                            boolean close = jsonObject.optBoolean("closePage",false);
                            Intent i = new Intent(getApplicationContext(), PaymentWebActivity.class);
                            i.putExtra("pageURL", SecondPageUrl);
                            startActivity(i);
                            if(close)
                                finish();
                            break;
                        case "web_payment":
                            // The service call gets the "payment" page type and PackageId,
                            // defaulting to an empty string, and this screen closes only when
                            // closePage is true.
                            CommonServiceCodes.getInstance().callWebAppPage(activityContext,"payment",jsonObject.optString("PackageId",""));
                            boolean isclose = jsonObject.optBoolean("closePage",false);
                            if(isclose)
                                finish();
                            break;
                        case "REPORTPROFILE":
                            startActivity(new Intent(activityContext, PhonecallReportAbuse.class).
                                    putExtra("oppositematriid","").putExtra("pageFor","ReportProf"));
                            break;
                        case "enableTransparent":
                            // Status-bar changes touch the window, so they are posted to the main
                            // thread with a 1000 ms delay. The lambda reads useDarkIcons from the
                            // captured jsonObject, defaulting to true.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() -> {
                                Constants.transparentStatusbar(ExploreActivity.this, jsonObject.optBoolean("useDarkIcons", true));
                            }, 1000);
                            break;
                        case "disableTransparent":
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // Resets the status bar to the page's color, defaulting to
                                // "#FFFFFF", with dark icons unless useDarkIcons is false.
                                Constants.resetStatusBar(ExploreActivity.this, Color.parseColor(jsonObject.optString("color", "#FFFFFF")),
                                        jsonObject.optBoolean("useDarkIcons", true));
                            }, 1000);
                            break;
                        default:
                            break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered under the name onChatBotClickApp, and only when the screen opens in HELPCENTER
     * mode.
     */
    public class ChatBotBridge {
        @JavascriptInterface
        public void onResponse(String jsonString) {
        }
    }

}
