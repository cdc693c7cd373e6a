/*
 * Shows the pageURL page in the layout's WebView under a toolbar with an up arrow, with JavaScript
 * and DOM storage on. A missing or empty pageURL closes the screen at once. Back and the up arrow
 * first walk the WebView's history and only then close the screen.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brinora.R;

/**
 * The second page of a web payment (ExploreActivity's PaymentSecondPage event): the page handed in
 * pageURL, with links to the phone, mail and payment apps handed to the system.
 */
public class PaymentWebActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Payment");
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages stay in this WebView; every other scheme goes to the system
                // as ACTION_VIEW.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        // When no app can open the link, the exception is only printed and the
                        // page stays.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true keeps the WebView from loading the URL itself, so web links load
                // only through the explicit loadUrl above.
                return true;
            }
        });
        String pageUrl = getIntent().getStringExtra("pageURL");
        if (pageUrl == null || pageUrl.isEmpty()) {
            finish();
            return;
        }
        webView.loadUrl(pageUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as Back, so it also steps back through web pages
            // first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
