package com.soltefen.mobile.json;

import com.soltefen.mobile.json.JsonParser.JsonType;

/**
 * A handler for JSON events.
 */
public interface JsonHandler {
    /**
     * Called when a JSON key/value pair is found.
     *
     * @param type   The type of the value in the JSON key/value pair.
     * @param buffer The buffer with the content in it.
     * @param keyStart The offset of the first byte of the key in {@code buffer}.
     * @param keyLength The length of the key
     * @param valueStart The offset of the first byte of the value in {@code buffer}.
     * @param valueLength The length of the value.
     */
    void onKeyValue(JsonType type, byte[] buffer, int keyStart, int keyLength, int valueStart, int valueLength);

    /**
     * Called when a a JSON value without a key is found (e.g. in an array).
     *
     * @param type   The type of the value in the JSON key/value pair.
     * @param buffer The buffer with the content in it.
     * @param valueStart The offset of the first byte of the value in {@code buffer}.
     * @param valueLength The length of the value.
     */
    void onValue(JsonType type, byte[] buffer, int valueStart, int valueLength, int depth);

    /**
     * Called when a JSON key is found
     *
     * @param buffer The buffer with the content in it.
     * @param keyStart The offset of the first byte of the key in {@code buffer}.
     * @param keyLength The length of the key.
     */
    void onKey(byte[] buffer, int keyStart, int keyLength);
}
