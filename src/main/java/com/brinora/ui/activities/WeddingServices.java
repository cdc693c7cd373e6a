/*
 * Shows a web page in a WebView, taking the URL from the "landingUrls" intent extra and the
 * toolbar title from "title". A progress dialog is shown before loading and again for each
 * navigation inside the view, and LoadingWebViewClient hides it when a page finishes. Page script
 * can call SurveyResponse.dpResponse with a JSON string, and a non-empty Error field shows the
 * Reason text and closes the screen.
 */
package com.brinora.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brinora.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

import org.json.JSONException;
import org.json.JSONObject;

public class WeddingServices extends BaseScreenActivity {

    public JSONObject responseData;
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_wedding_services);
            // Transition 0 on entry pairs with transition 1 in onBackPressed.
            CommonUtilities.getInstance().setTransition(this, 0);

            Toolbar toolbar = findViewById(R.id.my_toolbar);
            setSupportActionBar(toolbar);

            String landingUrl = getIntent().getStringExtra("landingUrls");
            String title = getIntent().getStringExtra("title");

            final ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(title);


            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(true);
            // Cancelable, so the user can hide it before the first page finishes.
            progressDialog.show();

            WebView webView = findViewById(R.id.web_TrackingLink);
            WebSettings webSettings = webView.getSettings();

            // Exposed to page script under the name SurveyResponse, and only its
            // @JavascriptInterface methods can be called from there.
            webView.addJavascriptInterface(new SurveyResponseBridge(), "SurveyResponse");

            webView.setWebViewClient(new LoadingWebViewClient());

            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            // The initial scale is a percentage, here 15 percent, and works together with the wide
            // viewport set above.
            webView.setInitialScale(15);
            webView.loadUrl(landingUrl);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public class LoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays in this WebView, and returning true tells the WebView the
            // load was handled here.
            view.loadUrl(url);
            // The isFinishing check keeps the dialog from being shown for an activity that is
            // closing.
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public class SurveyResponseBridge {

        @JavascriptInterface
        public void dpResponse(String payload) {
            try {
                responseData = new JSONObject(payload);
                if (responseData != null) {
                    // An empty Error value means no error, and the screen stays open. If Error or
                    // Reason is absent, getString throws and the exception is only logged.
                    if (responseData.getString("Error").length() != 0) {
                        CommonUtilities.getInstance().displayToastMessage(responseData.getString("Reason"), WeddingServices.this);
                        finish();
                    }
                }
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is left to super, and then finish and the closing transition follow.
        super.onBackPressed();
        finish();
        CommonUtilities.getInstance().setTransition(this, 1);

    }
}
