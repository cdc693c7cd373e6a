/*
 * Sends every failure raised while handling a reply to ExceptionTrack.TrackResponseCatch. All
 * public methods take the same arguments and pass them to log unchanged, so which one a caller
 * picks has no effect on what is recorded.
 */
package unnamed;

import com.brinora.utils.ExceptionTrack;

import retrofit2.Response;

/**
 * Hands a failure while handling the reply to request code over to the tracker, tagged with what
 * the caller was doing.
 */
public final class ErrorLogger {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ErrorLogger() {
    }

    public static void log(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        // The label is tag followed by the request code, so "EditMobile" and 2047 give
        // "EditMobile2047"; a null tracker throws NullPointerException.
        tracker.TrackResponseCatch(e, tag + code, response);
    }

    public static void logError(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }

    public static void logResponseError(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }

    public static void logResponseException(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }

    public static void trackResponseError(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }

    public static void trackResponseException(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }

    public static void trackResponseCatch(String tag, int code, ExceptionTrack tracker, Exception e, Response response) {
        log(tag, code, tracker, e, response);
    }
}
