/*
 * Receiving end of the WebView bridge. onWebViewEvent parses a DOM event string, puts it on a
 * ViewEvent under "dom" and dispatches it through the EventListenerRegistry. onDomBlob does the
 * same for captured request bodies, wrapped as DomBlob. The cookie helpers find the _cls_s cookie
 * value in a Cookie header and store it in DeviceIdentity as the install id, and reportStats then
 * dispatches a Stats event.
 */
package com.soltefen.mobile.webview;

import android.util.Base64;
import android.view.View;

import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.identity.DeviceIdentity;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

public class DomEventReporter {

    /**
     * The registry is shared by all three event kinds: WebViewEvent, DomBlob and Stats.
     */
    public final EventListenerRegistry sender;
    public final DomEventParser parser;
    public final DeviceIdentity cache;
    public final static Logger logger = LogFactory.getLogger(DomEventReporter.class);

    public DomEventReporter(DomEventParser parser, EventListenerRegistry sender, DeviceIdentity cache) {
        this.parser = parser;
        this.sender = sender;
        this.cache = cache;
    }

    /**
     * @hide extracts the value of the "_cls_s" cookie from @param headerValue
     * @return the session id or null if not found
     */
    public static String extractSessionId(final String headerValue) {
        if (headerValue == null) {
            return null;
        }
        // Splits on ";" and then "=". For example "a=1; _cls_s=abc" gives the segment "
        // _cls_s=abc", which splits into two parts and returns "abc". A match is any segment
        // containing the name, and a segment with more than one "=" is skipped.
        String[] cookies = headerValue.split(";");
        for (final String cookie : cookies) {
            if (cookie.contains("_cls_s")){
                String[] elems = cookie.split("=");
                if (elems.length == 2) {
                    return elems[1];
                }
            }
        }
        return null;
    }

    /**
     * @hide stores the session from @param headerCookies and dispatches a stats event
     */
    public void reportStats(String headerCookies) {
        // The session is stored before the Stats event goes out, so its listeners already see the
        // new id.
        storeSession(headerCookies);
        sender.dispatch(EventListenerRegistry.EventType.Stats, ViewEvent.NULL_EVENT);
    }

    /**
     * @hide stores the session id found in @param headerCookies into the device identity cache
     */
    public void storeSession(String headerCookies) {
        String deviceId = extractSessionId(headerCookies);
        if (deviceId != null) {
            // No cookie, or no matching cookie, leaves the stored id unchanged.
            this.cache.setInstallId(deviceId);
        }
    }

    /**
     * @hide
     * parses the dom @param event and dispatches it as a web view event of @param webView
     */
    public void onWebViewEvent(final String event, final View webView) {
        // The bridge passes a cleared weak reference as null.
        if (webView == null) {
            // webview reference is dead no use harvesting the event
            return;
        }
        DomEvent domEvent = parser.parse(event);
        if (domEvent == null) {
            logger.log('w', "could not parse event %s to object", event);
            return;
        }
        logger.log('d',"onEvent [webview : %d; event : %s", webView.hashCode(), domEvent);            
        // Each parsed event gets its own ViewEvent, tied to the view it came from.
        ViewEvent viewEvent = new ViewEvent("View");
        viewEvent.view = webView;
        viewEvent.properties.put("dom", domEvent);
        sender.dispatch(EventListenerRegistry.EventType.WebViewEvent, viewEvent);
    }

    public void onDomBlob(final String url, final Map<String, String> headers, final String encodingType, final String body, View webView) {
        if (logger.isDebugEnabled()) {
            logger.log('d', "on dom blob event [url %s; headers : %s; mode %s; payLoad size %d]", url, headers, encodingType, (body != null) ? body.length() : 0 );
        }

        ViewEvent viewEvent = new ViewEvent("View");
        viewEvent.view = webView;
        // A null encoding name means form-url; "gzip" gives 2.
        int code = (encodingType != null) ? DomBlob.TYPE_CODES.get(encodingType) : DomBlob.TYPE_FORM_URL;
        // The body is decoded before it is wrapped, so a gzip blob holds the byte[] that DomBlob's
        // size and Parcel code count.
        DomBlob blob = new DomBlob(url, headers, code, decodeBody(body, code));
        viewEvent.properties.put("dom", blob);
        this.sender.dispatch(EventListenerRegistry.EventType.DomBlob, viewEvent);
    }

    /**
     * Only a String body under gzip is changed: it is Base64-decoded, with NO_WRAP, into raw
     * bytes. Every other body is returned as is.
     */
    public final Object decodeBody(Object body, int type) {
        if (body == null) {
            return null;
        }
        if ((DomBlob.TYPE_GZIP ==  type && body instanceof String)) {
                return Base64.decode((String)body, Base64.NO_WRAP);
        }
        return body;
    }
}
