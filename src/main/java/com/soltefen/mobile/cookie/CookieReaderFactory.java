/*
 * Builds a shared list of cookie readers once per process. One reader works over the java.net
 * default cookie handler. The other works over the WebView cookie store, for a domain derived from
 * the app's package name.
 */
package com.soltefen.mobile.cookie;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CookieReaderFactory {

    public static Collection<CookieReader> readers;
    public static final Logger LOG = LogFactory.getLogger(CookieReaderFactory.class);
    /**
     * Fills the static list lazily on the first call; later calls return the same list and ignore
     * context. A reader whose construction fails is logged and left out, and it is never retried
     * because the list is no longer null.
     */
    public static Collection<CookieReader> getReaders(Context context){
        if(readers == null) {
            readers = new ArrayList<>();
            try {
                readers.add(new JavaNetCookieReader());
            }catch (Exception e){
                LOG.log('e',"Could not create JavaNetCookieReader",e);
            }
            String domain = null;
            try {
                domain = getAppDomain(context);
                readers.add(new WebViewCookieReader(domain));

            }catch (Throwable e){
                LOG.log('e',"Could not create WebKitCookieReader for app domain %s",e,domain);
            }
        }
        return readers;
    }

    public static String getAppDomain(Context context) {
        // Get app's package name
        String appPackageName = context.getPackageName();
        String domain = null;
        if (appPackageName != null) {
            // Split the package name by '.' and reverse the order
            List<String> domainParts = Arrays.asList(appPackageName.split("\\."));
            Collections.reverse(domainParts);
            domain = TextUtils.join(".", domainParts);
        }
        return domain;
    }
}
