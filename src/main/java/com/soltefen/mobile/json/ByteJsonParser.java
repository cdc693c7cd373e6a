/*
 * Scans a JSON value in a byte array without building objects, reporting each key, key/value pair
 * and array element to a JsonHandler as offsets and lengths into that array. parse points the
 * shared cursor pos at the start offset and calls readValue, which dispatches on the first byte to
 * the number, string, literal, object or array readers. Those readers advance pos past what they
 * read and recurse through readValue for nested values. Literals are matched case-insensitively,
 * numbers are skipped over any run of NUMBER_CHARS without checking their form, and running off
 * the end of the buffer throws JsonEofException.
 */
package com.soltefen.mobile.json;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

public class ByteJsonParser implements JsonParser {

    /**
     * Bytes that skipNumber accepts while skipping a number; they are taken in any order, so
     * "1e+5" and "--" are both consumed whole.
     */
    public static final Set<Byte> NUMBER_CHARS;
    static {
        HashSet<Byte> value = new HashSet<>();
        // Possible value chars
        Collections.addAll(value, ((byte) '0'), ((byte) '1'), ((byte) '2'), ((byte) '3'), ((byte) '4'), ((byte) '5'), ((byte) '6'), ((byte) '7'), ((byte) '8'), ((byte) '9'), ((byte) '-'), ((byte) '+'), ((byte) 'e'), ((byte) 'E'), ((byte) '.'));
        NUMBER_CHARS = Collections.unmodifiableSet(value);
    }


    public byte[] buffer;
    public int pos;
    /**
     * Start of the outermost key whose value is still being read; it is reported, plus one, in
     * JsonEofException. For {"a":{"b":1}} it is 1, the quote before a, and it stays 1 while b's
     * value is read.
     */
    public int firstKeyStart=0;
    /**
     * True when the next key read should become firstKeyStart; that key clears it, and it is set
     * again once that key's value is done.
     */
    public boolean expectingFirst=true;
    public JsonHandler handler;

    @Override
    public void parse(byte[] buffer, int start, JsonHandler jsonHandler) throws JSONException {
        try {
            handler = jsonHandler;
            pos = start;
            this.buffer = buffer;
            skipWhitespace();
            readValue(0);
        } finally {
            // Runs even on a parse error; pos, firstKeyStart and expectingFirst keep their values
            // into the next call.
            this.buffer = null;
            handler = null;
        }
    }

    public final void readFalse() throws JSONException {
        // Each check reads one letter at pos plus an offset without moving pos, so "FaLsE" is
        // accepted; pos moves only after all five letters match.
        expectOneOf(0, 'f', 'F');
        expectOneOf(1, 'a', 'A');
        expectOneOf(2, 'l', 'L');
        expectOneOf(3, 's', 'S');
        expectOneOf(4, 'e', 'E');
        pos += 5;
    }

    public final void readTrue() throws JSONException {
        expectOneOf(0, 't', 'T');
        expectOneOf(1, 'r', 'R');
        expectOneOf(2, 'u', 'U');
        expectOneOf(3, 'e', 'E');
        pos += 4;
    }

    public final void readNull() throws JSONException {
        expectOneOf(0, 'n', 'N');
        expectOneOf(1, 'u', 'U');
        expectOneOf(2, 'l', 'L');
        expectOneOf(3, 'l', 'L');
        pos += 4;
    }

    public final void skipNumber() throws JsonEofException {
        // read until the characters stop being valid for a
        // number.
        while (hasNext() && NUMBER_CHARS.contains(buffer[pos]))
            pos++;
    }

    public final void readString() throws JSONException {
        expect('"');
        pos++;
        // read until an unescaped quote is found
        while (hasNext() && buffer[pos] != '"') {
            // A backslash as the last byte pushes pos past the end, and the next hasNext throws.
            // pos ends one past the closing quote.
            pos += buffer[pos] == '\\' ? 2 : 1;
        }
        pos++;
    }

    public final void skipWhitespace() throws JsonEofException {
        while (hasNext() && Character.isWhitespace((char)buffer[pos]))
            pos++;

    }

    /**
     * Never returns false: ensureAvailable either returns true or throws. Loops guarded by hasNext
     * therefore throw JsonEofException on reaching the end of the buffer, even after a complete
     * top-level number such as "12".
     */
    public final boolean hasNext() throws JsonEofException {
        // dont allow reading past the end of the buffer.
        return ensureAvailable(0);
    }

    public final void readObject(int depth) throws JSONException {
        expect('{');
        pos++;
        skipWhitespace();
        int keyStart;
        byte value;
        // Throws JsonEofException instead of letting the index below fail when the buffer ends
        // right after the brace.
        hasNext();
        if (buffer[pos] == '}') {
            pos++;
            return;
        }
        do {
            skipWhitespace();
            keyStart = pos;
            if (expectingFirst) {
                expectingFirst = false;
                firstKeyStart = pos;
            }
            readString();
            // Key length without its quotes: for "ab" at keyStart 1, readString leaves pos at 5,
            // so 5 - 1 - 2 = 2.
            int keyLength = pos - keyStart - 2;
            handler.onKey(buffer, keyStart + 1, keyLength);
            skipWhitespace();
            expect(':');
            pos++;
            skipWhitespace();
            int valueStart = pos;
            JsonType jsonValType = readValue(depth);
            int end = pos;
            // String values are reported without their quotes; other types span exactly the bytes
            // readValue consumed.
            if (jsonValType == JsonType.STRING) {
                handler.onKeyValue(jsonValType, buffer, keyStart + 1, keyLength, valueStart + 1, end - valueStart - 2);//We don't want quotes
            } else
                handler.onKeyValue(jsonValType, buffer, keyStart + 1, keyLength, valueStart, end - valueStart);
            // Only the key that set firstKeyStart re-arms expectingFirst, so keys inside its
            // nested value never replace it.
            if (firstKeyStart == keyStart) {
                expectingFirst = true;
            }
            //We've finished reading the value of the key/value pair
            skipWhitespace();
            // In bounds, because skipWhitespace only stops on a byte it has checked with hasNext.
            // The byte after each pair must be a comma to continue or a closing brace to end.
            value = buffer[pos];
            pos++;
        } while (value == ',');
        expectByte(value, '}');
    }

    public final void expectByte(byte actual, char expected) throws JSONException {
        if (actual != expected) {
            throw new JSONException("JSON Parse Exception");
        }
    }

    public final void expectOneOf(int offset, char expected1, char expected2) throws JSONException {
        ensureAvailable(offset);
        byte actual = buffer[pos + offset];
        if (actual != expected1 && actual != expected2) {
            throw new JSONException("JSON Parse Exception");
        }
    }

    public final JsonType readValue(int depth) throws JSONException {
        // Depth starts at 1 for the top-level value, and arrays pass it to onValue for their
        // elements. Items of a top-level array therefore report depth 1.
        depth++;
        hasNext();
        int start = pos;
        switch (buffer[start]) {
            case '-':
            case '.':
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                skipNumber();
                return JsonType.NUMBER;
            case '"':
                readString();
                return JsonType.STRING;
            case 'f':
            case 'F':
                readFalse();
                return JsonType.BOOL;
            case 'n':
            case 'N':
                readNull();
                return JsonType.NULL;
            case 't':
            case 'T':
                readTrue();
                return JsonType.BOOL;
            case '{':
                readObject(depth);
                return JsonType.OBJECT;
            case '[':
                readArray(depth);
                return JsonType.ARRAY;
        }
        // An unrecognised first byte of the top-level value at offset 0 is reported as not an
        // object; anywhere else it is a plain parse error. A leading '+' is unrecognised here.
        if(depth == 1 && start == 0)
            throw new JsonNotObjectException();
        throw new JSONException("JSON Parse Exception");
    }

    public final void readArray(int depth) throws JSONException {
        expect('[');
        pos++;
        skipWhitespace();
        int start = pos;
        // An empty array makes no onValue call.
        if (buffer[start] == ']') {
            pos++;
            return;
        }
        JsonType type = readValue(depth);
        int end = pos;
        skipWhitespace();
        // Unlike onKeyValue, string elements are passed with their quotes.
        handler.onValue(type, buffer, start, end - start, depth);
        while (hasNext() && buffer[pos] == ',') {
            pos++;
            skipWhitespace();
            start = pos;
            type = readValue(depth);
            end = pos;
            handler.onValue(type, buffer, start, end - start, depth);
            skipWhitespace();
        }
        expect(']');
        pos++;
    }

    public final void expect(char expected) throws JSONException {
        // if we're at the last byte of the buffer and it is an invalid
        // UTF8 character (0xff), it is replaced with a space and accepted.
        ensureAvailable(0);
        // This writes into the caller's byte array, and the caller's pos++ then steps past the
        // replaced byte.
        if (atEnd() && buffer[pos] == (byte)0xff) {
            buffer[pos] = ' ';
            return;
        }
        if (buffer[pos] != expected)
            throw new JSONException("JSON Parse Exception");
    }

    public final boolean atEnd() {
        // True when pos is the last index, not when it is past the end.
        return pos == buffer.length - 1;
    }

    public final boolean ensureAvailable(int offset) throws JsonEofException {
        // Fails when pos + offset is not a valid index; the reported position comes from
        // firstKeyStart, not from pos.
        if (buffer.length <= pos + offset)
            throw new JsonEofException(firstKeyStart+1);
        return true;
    }

}
