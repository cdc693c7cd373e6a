/*
 * Fills the screen with a WebView built in code and loads a landing page built from the
 * PageRequest extra, else the pageURL extra, else Constants.WEBVIEWURL. Before the dashboard
 * starts, a cached profile of another member is dropped, and Constants.IS_DASH_REFRESH records
 * whether the profile must be fetched again. The activity then listens to DashboardViewmodel,
 * which is tied to its lifecycle. update turns ErrorHandler results into toasts and, on the
 * "Nordalia" signal, copies profileInfo into profileInfoModel.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.utils.AppState;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ErrorHandler;
import com.brinora.utils.ExceptionTrack;
import com.brinora.viewmodel.dashboard.DashboardViewmodel;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home the start lands on. It shows the web home page it is handed (the pageURL extra; without one,
 * the last home page, Constants.WEBVIEWURL; for a landing, the web home with its page code) and loads
 * the dashboard's data through DashboardViewmodel, which fills the member's profile that other screens
 * read from the statics here.
 */
public class HomeScreenActivity extends BaseScreenActivity implements Observer {

    /** The signed-in member's profile (request 5), as DashboardViewmodel last loaded it. */
    public static ProfileInfoModel profileInfo;
    /** The profile the refine-search filters start from: the one the home last loaded. */
    public static ProfileInfoModel profileInfoModel;
    /** The analytics label of where the member came from on the home, for the screens opened from it. */
    public static String cachedValue;

    /**
     * One viewmodel per activity instance; onCreate wires it as both the Observable and a
     * lifecycle observer.
     */
    private final DashboardViewmodel dashboardViewmodel = new DashboardViewmodel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A landing page takes precedence over pageURL; when both are null, the last home page is
        // loaded.
        String pageURL = landingPage(getIntent().getStringExtra("pageURL"));
        webView.loadUrl(pageURL != null ? pageURL : Constants.WEBVIEWURL);

        // A profile loaded for another member (signed in before) is not this member's: it is forgotten.
        if (profileInfo != null && profileInfo.COOKIEINFO != null && !AppState.Companion.getMatriId().equalsIgnoreCase(profileInfo.COOKIEINFO.MATRIID)) {
            // Both statics are cleared in one chained assignment. If COOKIEINFO is null the
            // profile is kept, as there is no member id to compare.
            profileInfo = profileInfoModel = null;
        }
        // Without a profile the dashboard first loads it (request 204), then builds its sections.
        Constants.IS_DASH_REFRESH = profileInfo == null;
        // Registered first, so anything the viewmodel notifies once it joins the lifecycle already
        // reaches update.
        dashboardViewmodel.addObserver(this);
        getLifecycle().addObserver(dashboardViewmodel);
    }

    /**
     * For a landing (CommonLanding's PageRequest and LandingId), the member's web home (WEBVIEWPATH, as the
     * start keeps it) handed the page code and id as its source data; otherwise pageURL.
     */
    private String landingPage(String pageURL) {
        String pageRequest = getIntent().getStringExtra("PageRequest");
        String webHome = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "WEBVIEWPATH");
        // Both a PageRequest extra and a non-empty stored WEBVIEWPATH are needed; otherwise
        // pageURL is returned unchanged, possibly null.
        if (pageRequest == null || webHome == null || webHome.isEmpty()) {
            return pageURL;
        }
        try {
            // With PageRequest "P" and LandingId "5", the appended segment is the encoded text of
            // a one-element JSON array holding an object with those two keys. A missing LandingId
            // puts null, which org.json treats as removing the key.
            return webHome + "/" + new Constants().cbsUrlEncode("[" + new JSONObject().put("PageRequest", pageRequest)
                    .put("LandingId", getIntent().getStringExtra("LandingId")) + "]");
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return pageURL;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof ErrorHandler) {
            Object error = ((ErrorHandler) data).getError();
            // An error with no text only drops its card (a list too short to show): nothing is shown.
            if (!"".equals(error)) {
                // An Integer error is taken as a string resource id; anything else is shown as its
                // text.
                runOnUiThread(() -> CommonUtilities.getInstance().displayToastMessage(
                        error instanceof Integer ? getString((Integer) error) : String.valueOf(error), this));
            }
        } else if ("Nordalia".equals(data)) {
            // Sent once the profile is loaded and the sections rebuilt.
            profileInfoModel = profileInfo;
        }
    }
}
