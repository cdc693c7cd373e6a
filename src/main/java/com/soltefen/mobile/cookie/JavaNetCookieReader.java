/*
 * Collects named cookies from the process-wide java.net cookie handler and joins them into one
 * name=value string. This works only when that handler is a CookieManager; any other handler
 * yields null.
 */
package com.soltefen.mobile.cookie;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.Collection;
import java.util.List;

public class JavaNetCookieReader implements CookieReader {

    public static final Logger LOG = LogFactory.getLogger(JavaNetCookieReader.class);

    public static CookieHandler getDefaultHandler() {
        return CookieHandler.getDefault();
    }

    /**
     * Installs handler as the JVM-wide default, so every later CookieHandler.getDefault caller
     * sees it, not just this reader.
     */
    @Keep
    public JavaNetCookieReader(CookieHandler handler){
        CookieHandler.setDefault(handler);
    }

    public JavaNetCookieReader(){
    }

    /**
     * Returns null when nothing matches, the store is empty or missing, or reading throws.
     * Otherwise it returns the matches in store order, joined by ';' with no space.
     */
    @Override
    @SuppressWarnings("unchecked")
    public String readCookies(Collection<String> names) {
        if( !(getDefaultHandler() instanceof CookieManager)){
            return null;
        }
        String cookies = null;
        try {
            CookieManager cookieManager = (CookieManager) getDefaultHandler();
            CookieStore cookieStore = cookieManager.getCookieStore();
            List<HttpCookie> cookieList = null;
            if(cookieStore != null){
                cookieList = cookieStore.getCookies();
            }

            if(cookieList != null && !cookieList.isEmpty()){
                StringBuilder cookiesBuffer = new StringBuilder(500);
                for (int i = 0, cookieListSize = cookieList.size(), cookiesGot = 0; i < cookieListSize; i++) {
                    HttpCookie cookie = cookieList.get(i);
                    String name = cookie.getName();
                    if (names.contains(name)) {
                        String value = cookie.getValue();
                        // cookiesGot decides the separator, and only the first match gets none.
                        // Example: store a=1, b=2, c=3 with names {a, c} gives a=1;c=3.
                        cookiesBuffer.append(String.format("%s%s=%s", (0 == cookiesGot) ? "" : ";", name, value));
                        LOG.log('d', "Processed cookie [name : %s]", name);
                        cookiesGot++;
                    }
                }
                if (cookiesBuffer.length() > 0) {
                    cookies = cookiesBuffer.toString();
                }
            }

        } catch (Exception e) {
            LOG.log('e',"Exception parsing cookies using Cookie store",e);
        }
        return cookies;

    }
}
