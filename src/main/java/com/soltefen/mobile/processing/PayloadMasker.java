/*
 * Masks the values of JSON keys in an HTTP response body that contain any of the given byte
 * patterns. It overwrites those value bytes in place with `MASK_BYTE`. A streaming parser reports
 * keys and key/value pairs, and `matchesAt` checks each key span against the patterns. If the body
 * ends early, the value of the first matched key whose value never completed is masked from its
 * colon to the end. A non-object body is logged and returned unchanged; any other failure returns
 * a new response whose body is an error message.
 */
package com.soltefen.mobile.processing;

import android.util.Pair;

import com.soltefen.mobile.json.ByteJsonParser;
import com.soltefen.mobile.json.JsonEofException;
import com.soltefen.mobile.json.JsonHandler;
import com.soltefen.mobile.json.JsonNotObjectException;
import com.soltefen.mobile.json.JsonParser;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.net.HttpResponseData;
import com.soltefen.mobile.util.ByteArrays;
import com.soltefen.mobile.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PayloadMasker {
    public static final byte MASK_BYTE = 0x30;
    public static final Logger logger = LogFactory.getLogger(PayloadMasker.class);
    /**
     * Start offsets of matched keys whose value has not yet been reported. The list is instance
     * state, cleared at the start of each call.
     */
    public final ArrayList<Integer> matchOffsets = new ArrayList<>();

    public HttpResponseData maskPayload(final HttpResponseData httpResponseData, Collection<byte[]> regexs) {
        try {
            matchOffsets.clear();
            // Nothing to mask: the input is returned as is, including null.
            if (CollectionUtils.isEmpty(regexs) || httpResponseData == null || httpResponseData.getBody() == null) {
                return httpResponseData;
            }
            final ArrayList<Pair<Integer, Integer>> rangesToMask = new ArrayList<>();
            final ByteJsonParser byteJsonParser = new ByteJsonParser();
            try {
                final JsonHandler jsonHandler = new JsonHandler() {
                    @Override
                    public void onValue(JsonParser.JsonType type, byte[] buf, int tokenStartOffset, int tokenEndOffset, int validDepth) {

                    }

                    // Records every matching key. `onKeyValue` removes the offset once the value
                    // completes, so only keys cut off by the end of the body remain.
                    @Override
                    public void onKey(byte[] buf, int bufStartOffset, int fullLen) {
                        if (matchesAt(bufStartOffset, httpResponseData, fullLen, regexs)) {
                            matchOffsets.add(bufStartOffset);
                        }
                    }

                    @Override

                    public void onKeyValue(JsonParser.JsonType type, byte[] buf,
                                           int bufStartOffset, int keyFullLen, int valueBufStartOffset, int valueFullLen) {
                        if (matchesAt(bufStartOffset, httpResponseData, keyFullLen, regexs)) {
                            // The end is exclusive, matching the `toIndex` of `Arrays.fill`.
                            rangesToMask.add(new Pair<Integer, Integer>(valueBufStartOffset, valueBufStartOffset + valueFullLen));
                            matchOffsets.remove(Integer.valueOf(bufStartOffset));
                        }
                    }
                };
                byteJsonParser.parse(httpResponseData.getBody(), 0, jsonHandler);
            } catch (JsonEofException e) {
                // Only the first pending offset is used, and masking runs from just past the next
                // colon to the end of the body. For example, in `{"pin":"12` with pattern "pin",
                // everything after the colon is overwritten.
                if (!matchOffsets.isEmpty()) {
                    int match = matchOffsets.get(0);
                    if (match != -1) {
                        int semicolon = ByteArrays.indexOf(httpResponseData.getBody(), ":".getBytes(), match, httpResponseData.getBody().length);
                        if (semicolon != -1) {
                            // Skips the case where the colon is the last byte, which would leave
                            // an empty range.
                            if (httpResponseData.getBody().length > semicolon + 1) {
                                rangesToMask.add(new Pair<>(semicolon + 1, httpResponseData.getBody().length));
                            }
                        }
                    }
                }
            }
            if (!rangesToMask.isEmpty()) {
                for (Pair<Integer, Integer> range : rangesToMask) {
                    // Writes into the body array itself, so the returned object is the same one
                    // passed in, now modified.
                    Arrays.fill(httpResponseData.getBody(), range.first, range.second, MASK_BYTE);
                }
            }
        } catch (JsonNotObjectException e) {
            logger.log('e', "Error, cannot apply masking on String response body! ", e);
        } catch (Exception e) {
            logger.log('e', "Error while attempting to apply mask on payload fields values ", e);
            // Something unexpected happened return the error payload
            byte[] errorMessage = String.format("Error while attempting to apply mask on payload fields values %s", e.getMessage()).getBytes();
            // Headers, size and truncated flag are kept; only the body is replaced with the error
            // text.
            return new HttpResponseData(httpResponseData.getHeaders(), errorMessage, httpResponseData.getSize(), httpResponseData.isTruncated(), -1);
        }
        return httpResponseData;
    }

    /**
     * The match is a substring search inside the key span [i, i + fullLen), so the pattern "card"
     * matches the key "cardNumber". It returns true on the first pattern that hits.
     */
    public final boolean matchesAt(int i, HttpResponseData httpResponseData, int fullLen, Collection<byte[]> regexs) {
        for (byte[] regex : regexs) {
            int match = ByteArrays.indexOf(httpResponseData.getBody(), regex, i, i + fullLen);
            if (match != -1) {
                return true;
            }
        }
        return false;
    }
}
