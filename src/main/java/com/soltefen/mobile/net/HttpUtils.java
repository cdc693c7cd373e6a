package com.soltefen.mobile.net;

import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ByteArrays;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Utility class to help with appending / putting header fields and formatting payload.
 */
public class HttpUtils {

	/**
	 * Written over a trailing whitespace byte by sanitizePayload. As a byte, -1 is 0xFF.
	 */
	public static final byte REPLACEMENT_BYTE = -1;

	/**
	 * Appends the new header field with its value to the header map.
	 * If the key is present the new value will be added to the values already associated with the key.
	 */
	public static void appendHeader(Map<String, List<String>> headers, String field, String value) {
		// A new list is created only for a missing key. An existing list is changed in place, so
		// it must be mutable; an Arrays.asList or singletonList value there would throw on add.
		List<String> values = headers.get(field);
		if (values == null) {
			values = new ArrayList<String>();
		}
		values.add(value);
		headers.put(field, values);
	}

	/**
	 * Puts a single value for a key into the header map.
	 * If the key is present the old values will be discarded.
	 */
	public static void putHeader(Map<String, List<String>> headers, String field, String value) {
		List<String> values = new ArrayList<String>();
		values.add(value);
		headers.put(field, values);
	}

	/**
	 * @return payload based on the output stream buffer
	 */
	public static byte[] toPayload(ByteArrayOutputStream os, boolean replaceLastByteWhiteSpace) {
		try {
			// A null stream, or any failure while copying, gives an empty array rather than null.
			if (os == null) {
				return new byte[0];
			}
			return sanitizePayload(os.toByteArray(), replaceLastByteWhiteSpace);
		} catch (Exception e) {
			// failed extracting the payload
			return new byte[0];
		}
	}

	/**
	 * Replaces a trailing whitespace byte with a marker byte, only if requested.
	 */
	public static byte[] sanitizePayload(byte[] buffer, boolean replaceLastByteWhiteSpace) {
		try {
			// The buffer is changed in place and the same array is returned. An empty or null
			// buffer is returned untouched.
			if (!ByteArrays.isEmpty(buffer)) {
				// replace last value with a unique 'value', only if requested
				if (replaceLastByteWhiteSpace) {
					int hiddenValuesMarkerOffset = buffer.length - 1;
					// The byte widens to int, so negative bytes are never whitespace. For example,
					// a trailing 0x20 becomes 0xFF, while a trailing 'a' stays.
					if (Character.isWhitespace(buffer[hiddenValuesMarkerOffset])) {
						buffer[hiddenValuesMarkerOffset] = REPLACEMENT_BYTE;
					}
				}
			}
		} catch (Exception e) {
			buffer = new byte[0];
		}
		return buffer;
	}

	/**
	 * Writes a byte from the input stream to a {@link ByteArrayOutputStream}
	 */
	public static boolean writeByte(int data, int limit, ByteArrayOutputStream buffer, Logger logger) {
		// Returns true once the buffer already holds limit bytes. That byte is dropped, and the
		// caller should stop reading.
		boolean needToCloseInputStream = false;
		try {
			if (buffer.size() < limit) {
				buffer.write(data);
			} else {
				needToCloseInputStream = true;
			}
		} catch (Exception e) {
			logger.log('e', "Failed writing to stream", e);
		}
		return needToCloseInputStream;
	}

	/**
	 * Writes a byte[] from the input stream to a {@link ByteArrayOutputStream}
	 */
	public static boolean writeBytes(byte[] data, int offset, int count, int limit, ByteArrayOutputStream buffer, Logger logger) {
		boolean needToCloseInputStream = false;
		try {
			// Clamped to the space left. With limit 10, size 8 and count 5, two bytes are written
			// and true is returned. If size is already at or over the limit, nothing is written.
			int allowedLength = Math.min(count, limit - buffer.size());
			if (allowedLength > 0) {
				buffer.write(data, offset, allowedLength);
			}
			// True only when some of the requested bytes were dropped. A count of 0 always returns
			// false.
			if (count > allowedLength) {
				needToCloseInputStream = true;
			}
		} catch (Exception e) {
			// Write failures are only logged and return false, so they do not stop reading.
			logger.log('e', "Failed writing to stream", e);
		}
		return needToCloseInputStream;
	}
}
