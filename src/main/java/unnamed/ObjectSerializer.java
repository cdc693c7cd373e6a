/*
 * Converts a Serializable to a Base64 string through Java serialization, and turns that string
 * back into an object. The two methods mirror each other: null becomes an empty string, and an
 * empty or null string comes back as null.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object into text (Java serialization, Base64) for preferences, and back.
 */
public final class ObjectSerializer {

    private ObjectSerializer() {
    }

    public static String serialize(Serializable object) throws IOException {
        if (object == null) {
            return "";
        }
        // The object stream is closed by try-with-resources before the bytes are read, so all
        // buffered data has reached the array.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        // NO_WRAP keeps the text on one line; deserialize decodes with the same flag to match.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserialize(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // Wraps a class-not-found failure so that callers handle one IOException type for
            // every read failure.
            throw new IOException(e);
        }
    }
}
