/*
 * Creates the file in the app's external pictures folder, or in the cache folder when external
 * storage is unavailable. The name joins a timestamp to the second with a random part from
 * createTempFile, so two shots in the same second still get separate files.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A new, empty JPEG file in the app's pictures folder for the camera to write into; null when it can't be made. */
public final class CameraFileHelper {

    private CameraFileHelper() {
    }

    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            return File.createTempFile("IMG_" + stamp + "_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
