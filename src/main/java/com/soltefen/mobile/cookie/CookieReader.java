/*
 * Contract for sources that return selected cookies as one string.
 */
package com.soltefen.mobile.cookie;

import java.util.Collection;

public interface CookieReader {
    public String readCookies(Collection<String> names);
}
