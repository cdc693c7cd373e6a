/*
 * Gson adapter that turns loosely typed numeric fields into an int that is never null on read.
 */
package com.brinora.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON number, a numeric string, or an empty string / null (as 0) into an Integer.
 */
public class IntegerDefault0Adapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // A non-integer text is parsed as a double and truncated toward zero: "12.9" gives 12
            // and "-3.7" gives -3, while "3e10" clamps to Integer.MAX_VALUE. Non-numeric text
            // throws NumberFormatException.
            return (int) Double.parseDouble(text);
        }
    }
}
