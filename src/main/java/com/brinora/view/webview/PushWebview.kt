/*
 * Shows a toolbar with an up arrow over a WebView that has JavaScript and DOM storage on. Its
 * client keeps web links inside the WebView and hands other schemes to the system. With no
 * address, the screen closes at once. Back and the up arrow both walk the WebView's history before
 * leaving.
 */
package com.brinora.view.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brinora.R

/**
 * The web page of a web-page push message (type 100): MatchesId holds the page's address, ModuleTitle
 * its title, and LoginId the member it was sent to (added to the address as MatriId).
 */
class PushWebview : AppCompatActivity() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("ModuleTitle") ?: ""

        webView = findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // http and https load in this WebView; anything else goes to an app that handles
                // ACTION_VIEW, and a missing handler is only logged. Returning true means the
                // WebView never loads the url on its own.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }
        val page = intent.getStringExtra("MatchesId")
        if (page.isNullOrEmpty()) {
            finish()
            return
        }
        val loginId = intent.getStringExtra("LoginId")
        // The member id is appended as an encoded MatriId query parameter after any existing
        // query; for example, p?a=1 with LoginId 5 loads p?a=1&MatriId=5.
        webView.loadUrl(if (loginId.isNullOrEmpty()) page else Uri.parse(page).buildUpon().appendQueryParameter("MatriId", loginId).build().toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // webView is assigned before the early return in onCreate, so it is set whenever back
        // arrives.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
