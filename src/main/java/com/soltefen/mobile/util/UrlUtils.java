/*
 * String and byte helpers for URLs: joining paths, parsing a query into an ordered map, and
 * cutting the value of a key=value pair out of a raw byte buffer.
 */
package com.soltefen.mobile.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {

    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";
    public static final String EMPTY = "";

    public static final Logger LOG = LogFactory.getLogger(UrlUtils.class);

    /**
     * Adds one slash with no normalising, so a/ and b give a//b. A null p2 returns p1, and a null
     * p1 returns null even when p2 is set.
     */
    public static String joinPath(String p1, String p2){
        if(p1 != null && p2!= null){
            return p1 + "/" + p2;
        }else if(p1 != null){
            return p1;
        }
        return null;
    }

    public static Map<String, String> parseQuery(String queryString) {
        Map<String, String> queryParams = new LinkedHashMap<>();
        if (TextUtils.isEmpty(queryString)) {
            return queryParams;
        }

        // possible a URL is given
        int idxQuestionMark = queryString.indexOf('?');
        // Only a '?' after position 0 is stripped; a leading ? stays, so ?a=1 yields the key ?a.
        if (idxQuestionMark > 0) {
            queryString = queryString.substring(idxQuestionMark + 1);
        }

        if (!queryString.contains(KEY_VALUE_SEPARATOR)) {
            return queryParams;
        }

        String[] parameters = queryString.split(PARAM_SEPARATOR);

        for (String parameter : parameters) {
            String[] pair = parameter.split(KEY_VALUE_SEPARATOR);
            try {
                // Exactly one '=' with text on both sides is required, so a=b=c and a= are
                // dropped. Keys and values are URL-decoded as UTF-8, and a malformed escape is
                // logged and its pair skipped. A repeated key keeps its first position but takes
                // the last value, e.g. a=1&b=2&a=3 gives {a=3, b=2}.
                if (pair.length == 2 && !TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                    pair[0] = pair[0].replace("&","");
                    pair[1] = pair[1].replace("&","");

                    if (!TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                        queryParams.put(URLDecoder.decode(pair[0], UTF8_NAME), URLDecoder.decode(pair[1], UTF8_NAME));
                    }
                }
            } catch (Exception e) {
                LOG.log('e',"failed to parse pair=%s",e,parameter);
            }
        }

        return queryParams;
    }
    public static final byte[] AMPERSAND_BYTES = "&".getBytes();
    public static final String UTF8_NAME = Charset.forName("UTF-8").displayName();

    /**
     * idxEqualSign is the position of the '='. The value runs from the next byte to the next '&'
     * or the end. At least two bytes must follow that position, so a one-byte final value gives an
     * empty array.
     */
    public static byte[] extractSegment(byte[] bytes, int idxEqualSign) {
        if (bytes != null && bytes.length > idxEqualSign + 2) {
            int idxAmpersand = ByteArrays.indexOf(bytes, AMPERSAND_BYTES, idxEqualSign);

            if (idxAmpersand == -1) {
                // this case is in case the field is last in query param
                idxAmpersand = bytes.length;
            }

            if (idxAmpersand > idxEqualSign) {
                return Arrays.copyOfRange(bytes, idxEqualSign + 1, idxAmpersand);
            }
        }
        return new byte[0];
    }

    /**
     * token must end just before the '='. Example: id=abc&x=1 with token id has '=' at 2 and '&'
     * at 6, giving abc, or ab when maxLength is 2. A missing token gives an empty array, never
     * null.
     */
    public static byte[] extractSegmentAfter(byte[] bytes, byte[] token, int maxLength) {
        byte[] valueBytes;
        int idx = ByteArrays.indexOf(bytes, token);
        int idxEqualSign = idx + token.length;

        if (idx >= 0 && idxEqualSign < bytes.length) {
            valueBytes = extractSegment(bytes, idxEqualSign);
            if (valueBytes.length > 0) {
                if (valueBytes.length > maxLength) {
                    valueBytes = Arrays.copyOfRange(valueBytes, 0, maxLength);
                }
            }
        } else {
            // make sure valueBytes is not null and hence won't crash later
            valueBytes = new byte[0];
        }
        return valueBytes;
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
