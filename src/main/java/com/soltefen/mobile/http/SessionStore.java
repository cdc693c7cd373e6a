/*
 * Receives the cookies and tokens that HttpTransport2 pulls from server responses.
 */
package com.soltefen.mobile.http;

import java.util.Map;

public interface SessionStore {

    void saveToken(String token);

    void saveCookies(Map<String, String> cookies, boolean persist);
}
