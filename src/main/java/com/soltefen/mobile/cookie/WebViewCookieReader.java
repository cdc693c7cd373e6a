/*
 * Filters the cookie string that the WebView CookieManager holds for one domain, keeping only
 * segments whose trimmed name is in the requested set.
 */
package com.soltefen.mobile.cookie;

import android.webkit.CookieManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;

public class WebViewCookieReader implements CookieReader {

    public static final Logger LOG = LogFactory.getLogger(WebViewCookieReader.class);

    public final String domain;
    public final CookieManager cookieManager;

    public WebViewCookieReader(String domain, CookieManager cookieManager) {
        this.domain = domain;
        this.cookieManager = cookieManager;
    }

    public WebViewCookieReader(String domain) {
        this(domain, CookieManager.getInstance());
    }

    /**
     * Unlike JavaNetCookieReader, this returns an empty string, not null, when the domain has
     * cookies but none match. Null means no manager, no cookie string or an exception.
     */
    @Override
    public String readCookies(Collection<String> names) {
        if(cookieManager == null){
            return null;
        }
        try {
            String cookiesString = cookieManager.getCookie(domain);
            if (cookiesString != null) {
                StringBuilder cookies = new StringBuilder(500);
                final String[] eachCookieArray = cookiesString.split(SEPARATOR);
                for(int i = 0, length = eachCookieArray.length, cookiesGot = 0; i < length; i++) {
                    String[] tmp = eachCookieArray[i].split("=");
                    if(names.contains(tmp[0].trim())) {
                        // Segments are copied untouched, so whitespace after a separator stays.
                        // Example: "a=1; b=2" with names {b} yields " b=2", leading space kept.
                        cookies.append(String.format("%s%s", (0 == cookiesGot) ? "" : SEPARATOR, eachCookieArray[i]));
                        cookiesGot++;
                    }
                }
                return cookies.toString();
            }
        }catch (Exception e){
            LOG.log('e',"Exception trying to process cookie using webView cookie manager",e);
        }
        return null;
    }

    public static final String SEPARATOR = ";";
}
