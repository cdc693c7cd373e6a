/*
 * Fetches pages over plain HttpURLConnection and extracts the string a page passes to a JavaScript
 * bridge. The text that get returns is what bridgeArgument scans. Neither method keeps any state.
 */
package com.brinora.testsupport;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a WebView would fetch and run, for tests (Robolectric's WebView loads nothing): the page at a
 * URL, and the JSON argument of the first call a page makes to one of the app's JavaScript bridges.
 */
public final class Pages {

    private Pages() {
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Replies with status 400 or higher return their body from the error stream instead of
        // throwing. Bodies are always decoded as UTF-8, whatever charset the reply names.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The argument of bridge.method("...") in page, unquoted; null when the page makes no such call. */
    public static String bridgeArgument(String page, String bridge, String method) {
        // Matches the literal bridge.method(" followed by characters that are neither quotes nor
        // backslashes, or escaped pairs, then "). For example, for bridge app and method done, the
        // page text app.done("a\"b") gives group 1 as a\"b.
        Matcher m = Pattern.compile(Pattern.quote(bridge + "." + method + "(") + "\"((?:[^\"\\\\]|\\\\.)*)\"\\)").matcher(page);
        // Undoes only escaped quotes and backslashes, so the example above gives a"b; other
        // escapes such as \n stay as written. Only the first call in the page counts.
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }
}
