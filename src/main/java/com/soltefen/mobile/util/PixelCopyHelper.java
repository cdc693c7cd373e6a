/*
 * A thin instance wrapper around PixelCopy.request for windows and surface views, plus readable
 * text for its result codes.
 */
package com.soltefen.mobile.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.Window;

/** Copies the pixels of a window or surface into a bitmap with PixelCopy (API 26+), service 30. */
@TargetApi(Build.VERSION_CODES.O)
public class PixelCopyHelper {

    public void copyFromWindow(Window window, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // The copy is asynchronous: the result code reaches listener on handler's thread, and
        // bitmap holds the pixels only once that code is SUCCESS.
        PixelCopy.request(window, bitmap, listener, handler);
    }

    public void copyFromSurfaceView(SurfaceView surfaceView, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        PixelCopy.request(surfaceView, bitmap, listener, handler);
    }

    /** A readable name of a PixelCopy result code. */
    public String getResultMessage(int result) {
        switch (result) {
            case PixelCopy.SUCCESS:
                return "success";
            case PixelCopy.ERROR_TIMEOUT:
                return "timeout";
            case PixelCopy.ERROR_SOURCE_NO_DATA:
                return "source has no data";
            case PixelCopy.ERROR_SOURCE_INVALID:
                return "source invalid";
            case PixelCopy.ERROR_DESTINATION_INVALID:
                return "destination invalid";
            default:
                // The number is kept in the text so that unexpected codes can still be told apart.
                return "unknown error " + result;
        }
    }
}
