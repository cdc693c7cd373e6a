/*
 * Holds at most one running AgentRuntime in a volatile static field. start builds and starts it
 * under the class lock, trackView hands views to whichever runtime is current, and stop clears the
 * field before shutting the runtime down. start and stop are synchronized with each other, while
 * isStarted and trackView read the field without locking.
 */
package com.soltefen.mobile;

import android.content.Context;
import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * The SDK's public face: starts recording for the app and tracks the views it hands over.
 */
public final class Glassbox {

    public static final Logger LOG = LogFactory.getLogger(Glassbox.class);
    /** The setting that points the SDK's server at another host (e.g. this machine). */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    public static volatile AgentRuntime runtime;

    private Glassbox() {
    }

    /**
     * Starts recording: builds the SDK's parts for the app's server and app id, fetches the
     * app's configuration and hooks the app's screens. A second call while started does nothing.
     *
     * @param serverUrl the server, e.g. https://host; the system property app.server.url wins
     *                  when set
     */
    public static synchronized void start(Context context, String serverUrl, String appId) {
        if (runtime != null) {
            LOG.log('w', "Glassbox already started");
            return;
        }
        // An empty property counts as unset, so only a non-empty value replaces the serverUrl
        // argument.
        String override = System.getProperty(SERVER_URL_PROPERTY);
        String url = override != null && !override.isEmpty() ? override : serverUrl;
        AgentRuntime started = new AgentRuntime(context, url, appId);
        // The runtime is published before its start() runs; if start() throws, the field stays set
        // and later start calls only log a warning.
        runtime = started;
        started.start();
    }

    public static boolean isStarted() {
        return runtime != null;
    }

    /**
     * Records the touches on this view (and, for web views, what the page reports).
     *
     * @throws GlassboxRecordingException when the SDK is not started or the view is null
     */
    public static void trackView(View view) throws GlassboxRecordingException {
        // Reading the field once means a concurrent stop() can't turn it null between the check
        // and the call.
        AgentRuntime current = runtime;
        if (current == null) {
            throw new GlassboxRecordingException("Glassbox is not started");
        }
        if (view == null) {
            throw new GlassboxRecordingException("Can't track a null view");
        }
        current.trackView(view);
    }

    /** Stops recording and lets go of the SDK's parts. */
    public static synchronized void stop() {
        AgentRuntime current = runtime;
        // Clearing the field first makes new trackView calls fail with the exception instead of
        // reaching a runtime that is stopping; with nothing started, stop does nothing.
        runtime = null;
        if (current != null) {
            current.stop();
        }
    }

    /** The outcome of an action asked of the SDK (e.g. a flush of the recorded events). */
    public interface ActionCallback {

        void onSuccess();

        void onFailure(Exception e);
    }

    /** A UI engine outside Android's views (Flutter, ...) whose screens the SDK records. */
    public interface ExternalPlatformEngine {

        /** The answer of the engine to a request. */
        interface Callback {

            void success(Object result);

            void error(String code, String message, Object details);
        }
    }
}
