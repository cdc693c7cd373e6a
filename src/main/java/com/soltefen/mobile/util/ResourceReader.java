/*
 * Reads a text resource from the class path of the given context, or of this class when the
 * context is null, and returns it as trimmed UTF-8.
 */
package com.soltefen.mobile.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a resource file packed in the app (e.g. a library's version file under META-INF). */
public class ResourceReader {

    public final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    /** The resource's text, or null when it is absent or can't be read. */
    public String readResource(String path) {
        ClassLoader loader = context != null ? context.getClassLoader() : getClass().getClassLoader();
        // try-with-resources closes the stream on every path; a missing resource gives a null
        // stream and so null.
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Trimming drops surrounding whitespace, such as a trailing newline.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
