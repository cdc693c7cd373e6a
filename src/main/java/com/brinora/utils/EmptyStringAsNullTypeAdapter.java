/*
 * Lets a Gson field arrive either in its normal JSON shape or as an empty string, which becomes
 * null. Reading checks for JSON null, reads the value into a tree, and hands the tree to the
 * wrapped adapter only when it is not an empty string. Writing goes straight to the wrapped
 * adapter.
 */
package com.brinora.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For sections the server sends as "" when they are empty: an empty string (or null) reads as
 * null, anything else is read as the field's type.
 */
public class EmptyStringAsNullTypeAdapter implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapped adapter is the next one Gson has
        // for the type and the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                JsonElement element = elements.read(in);
                // Only an exact "" counts, so "photos": "" gives null while " " or 0 still go to
                // the delegate.
                if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                        && element.getAsString().isEmpty()) {
                    return null;
                }
                return delegate.fromJsonTree(element);
            }
        };
    }
}
