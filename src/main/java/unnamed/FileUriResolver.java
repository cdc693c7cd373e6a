/*
 * Turns a picked uri into a path that a File can open. A uri with the file scheme, or with no
 * scheme, gives its own path. Anything else is copied through the ContentResolver into the cache
 * directory and the copy's path is returned, or null when that fails.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The path of a file for a picked uri: a file uri's own path; for a content uri, a copy of its
 * bytes in the app's cache (so it can be read as a File); null when it can't be read.
 */
public final class FileUriResolver {

    private FileUriResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme is read as a bare path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Named by the current millisecond and always given .jpg, whatever the content is.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB at a time; read returns -1 only at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
