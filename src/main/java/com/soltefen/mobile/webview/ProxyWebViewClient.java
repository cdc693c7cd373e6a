/*
 * Takes the place of a WebView's client. Each callback logs and then passes the call to the
 * wrapped delegate when there is one. With no delegate, calls that return a value give the
 * WebViewClient defaults of null or false, and the others do nothing. onPageFinished also adds the
 * detector script element to the loaded page before it forwards, so the script is added again on
 * every finished load.
 */
package com.soltefen.mobile.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * This is a proxy class that delegates WebViewClient callbacks to the underlying (real) client.
 * onPageFinished injects the detector script into the loaded page.
 */
public class ProxyWebViewClient extends WebViewClient {

    public final static Logger logger = LogFactory.getLogger(ProxyWebViewClient.class);
    /**
     * May be null when WebViewAdapter could not read an internal client or none was set.
     */
    public WebViewClient delegate;
    public ProxyWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        logger.log('d', "doUpdateVisitedHistory %s", url);
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        logger.log('d', "onFormResubmission");
        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        logger.log('d', "onLoadResource %s", url);
        if (delegate != null) {
            delegate.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        logger.log('d', "onPageFinished %s", url);
        // Runs the snippet in the current page through a javascript: URL. It appends a script
        // element with id _cls_detector to head, and its relative src resolves against the page's
        // own URL.
        if (view != null) {
            // loads the detector script and exposes its configuration as window._config
            view.loadUrl("javascript: (function(e,t){var c={detectionScriptURI:\"js/detector-android.js\", debugMode : true},d=t.createElement(\"script\");d.src=c.detectionScriptURI,d.type=\"text/javascript\",d.id=\"_cls_detector\";var i=t.getElementsByTagName(\"head\")[0];i.appendChild(d),e._config=c}(window,document));");
        }
        // Forwarded after the injection has been queued, so the app's own handler still runs for
        // every page.
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        logger.log('d', "onPageStarted %s", url);
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        logger.log('d', "onReceivedClientCertRequest");
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        logger.log('d', "onReceivedError [errorCode : %d; description : %s; failingUrl : %s]", errorCode, description, failingUrl);
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        logger.log('d', "onReceivedHttpAuthRequest [host : %s; realm : %s]", host, realm);
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        logger.log('d', "onReceivedLoginRequest [realm %s; account : %s; args : %s]", realm, account, args);
        if (delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Forwarded without logging.
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        logger.log('d', "onScaleChanged");
        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        logger.log('d', "onTooManyRedirects");
        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        logger.log('d', "onUnhandledKeyEvent");
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        logger.log('d', "shouldInterceptRequest");
        if (delegate != null) {
            // A null response lets the WebView load the resource itself.
            return delegate.shouldInterceptRequest(view, request);
        }
        return null;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        logger.log('d', "shouldOverrideKeyEvent");
        if (delegate != null) {
            // false lets the WebView handle the key itself.
            return delegate.shouldOverrideKeyEvent(view, event);
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        logger.log('d', "shouldOverrideUrlLoading %s", url);
        if (delegate != null) {
            // false lets the WebView load the URL itself rather than the app handling it.
            return delegate.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        logger.log('d', "shouldOverrideUrlLoading");
        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, request);
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        logger.log('d', "shouldInterceptRequest %s", url);
        if (delegate != null) {
            // Form that takes the URL string; it returns the same null default as the request
            // form.
            return delegate.shouldInterceptRequest(view, url);
        }
        return null;
    }

}
