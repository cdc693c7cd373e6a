/*
 * Writes error reports to the Android log at error level under one tag. Each method puts its
 * context before the throwable's text: the request id and HTTP status, the chat connect attempt,
 * or the image URL and screen. It also passes the throwable, so the stack trace is logged too.
 */
package com.brinora.utils;

import android.util.Log;

import retrofit2.Response;

/**
 * Records caught exceptions and server-side errors in the log, with the request or chat context
 * they came from.
 */
public class ExceptionTrack {

    private static final String TAG = "ExceptionTrack";
    private static ExceptionTrack instance;

    public static synchronized ExceptionTrack getInstance() {
        if (instance == null) {
            instance = new ExceptionTrack();
        }
        return instance;
    }

    public void TrackLog(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /** A reply of request requestId that could not be handled. */
    public void TrackResponseCatch(Throwable e, String requestId, Response response) {
        // With a null response only the request id goes in; otherwise the status code and the URL
        // of the request that produced the response are added.
        Log.e(TAG, "request " + requestId + (response != null ? " (HTTP " + response.code() + " " + response.raw().request().url() + ")" : "") + ": " + e, e);
    }

    public void TrackChatCatch(Throwable e) {
        Log.e(TAG, "chat: " + e, e);
    }

    public void TrackChatConnectLog(Throwable e, String detail, int attempt) {
        Log.e(TAG, "chat connect " + attempt + " " + detail + ": " + e, e);
    }

    public void TrackImageFailure(Throwable e, String url, String screen) {
        Log.e(TAG, "image " + url + " on " + screen + ": " + e, e);
    }

    public void GraphQlErrorsTrackLog(String error, String type, String request) {
        // No throwable is passed here, so no stack trace is logged.
        Log.e(TAG, type + " " + error + " for " + request);
    }

    public void FirebaseErrorsTrackLog(String error, String type, String detail) {
        Log.e(TAG, type + " " + error + " " + detail);
    }
}
