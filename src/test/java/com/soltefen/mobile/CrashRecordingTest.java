/*
 * Starts the SDK against a local StubServer whose configuration turns monitoring on, reports every
 * second and supplies the server's RSA public key, then crashes threads and reads the crash events
 * back from the server. Each batch is read by unwrapping its AES key from the client-key header
 * with the server's RSA key and decrypting the body with AES/ECB. setUp installs a default
 * uncaught-exception handler that records into appHandlerGot, playing the app's own handler;
 * tearDown stops the SDK and restores the original handler, the server property and the server.
 * The tests check a crash's details and the tap before it, a repeated throwable reported once, and
 * AppTerminationFlow sending pending events.
 */
package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.soltefen.mobile.capture.AppTerminationFlow;
import com.soltefen.mobile.config2.MapConfiguration;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.util.MaskingModeResolver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import androidx.test.core.app.ApplicationProvider;

import stubserver.AnalyticsServer;
import stubserver.StubServer;

/**
 * Crash recording: an uncaught exception in the recording app goes through the crash chain and
 * reaches the (stand-in) server at once, with the interaction that came before it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashRecordingTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only its own batches.
     */
    StubServer stub;
    Thread.UncaughtExceptionHandler appHandler;
    /**
     * Every throwable that reaches the app's earlier handler, so a test can check that it was
     * called once and with the same object.
     */
    final List<Throwable> appHandlerGot = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; url() then reports it.
        stub = StubServer.start(0);
        // The SDK reads the server address from this system property, which is cleared again in
        // tearDown.
        System.setProperty(Glassbox.SERVER_URL_PROPERTY, stub.url());
        // A one-second report interval makes a crash reach the server within about a second.
        stub.analytics.setConfiguration(GlassboxJobTest.APP_ID, new JSONObject()
                .put("monitorSession", true)
                .put("reportEventIntervalSec", 1)
                .put("encryptionPublicKey", stub.analytics.publicKey())
                .toString());
        // The handler in place before the test, kept so tearDown can put it back.
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // the handler the app had before the SDK: it must still get every crash
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> appHandlerGot.add(e));
    }

    @After
    public void tearDown() {
        Glassbox.stop();
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        System.clearProperty(Glassbox.SERVER_URL_PROPERTY);
        stub.stop();
    }

    @Test
    public void crashAfterTouchReachesServerWithTheTouch() throws Exception {
        GlassboxJobTest.startAppWithRecording();
        GlassboxJobTest.TrackedActivity activity = Robolectric.buildActivity(GlassboxJobTest.TrackedActivity.class).setup().get();
        Glassbox.trackView(activity.button);
        // Touches sent before recording and the crash reporter are in place could be missed, so
        // the test waits for both.
        awaitRecording();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form one tap, which the crash context
        // later names "Tap".
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 30, 0));
        Thread.sleep(20);

        IllegalStateException boom = new IllegalStateException("boom");
        // join returns only after the uncaught-exception handlers have run on the dying thread, so
        // the crash has been handled when crashOn returns.
        crashOn("checkout-worker", boom);

        JSONObject crash = awaitCrashEvent();
        JSONObject details = crash.getJSONObject("crash");
        assertEquals(IllegalStateException.class.getCanonicalName(), details.getString("type"));
        assertEquals("boom", details.getString("detail"));
        assertEquals("checkout-worker", details.getString("name"));
        assertTrue(details.getString("stackTrace"), details.getString("stackTrace").contains("IllegalStateException"));
        // The type is the canonical class name, detail the message, name the thread name, and a
        // thread crash is marked fatal.
        assertTrue(details.getBoolean("isFatalException"));
        // the interaction before the crash, kept by the action-context processor
        assertEquals("Tap", crash.getJSONObject("context").getString("action"));
        assertEquals("TrackedActivity", crash.getJSONObject("context").getString("applicationPage"));
        assertEquals(1, appHandlerGot.size());
        // The app's earlier handler is still called, once, with the very throwable that was
        // thrown.
        assertSame(boom, appHandlerGot.get(0));
    }

    /**
     * The crash reporter's rules: it takes over as the default handler once the configuration
     * turns recording on, and the same throwable coming back within a minute (a chained handler
     * rethrowing it) is taken as that re-entry: reported once and handed on once.
     */
    @Test
    public void crashReportingRules() throws Exception {
        GlassboxJobTest.startAppWithRecording();
        awaitRecording();
        // Once recording is on, the SDK's CrashReporter is the default handler in place of the
        // app's.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof com.soltefen.mobile.capture.CrashReporter);

        IllegalArgumentException again = new IllegalArgumentException("again");
        crashOn("worker-1", again);
        // The same throwable object crashes a second thread, which the reporter takes as the
        // re-entry the comment above describes.
        crashOn("worker-2", again);

        awaitCrashEvent();
        // Waiting longer than the one-second report interval gives a second crash report time to
        // arrive before the count.
        Thread.sleep(1500);
        int crashes = 0;
        for (AnalyticsServer.Batch batch : stub.analytics.batches()) {
            if ("crashReport".equals(new JSONObject(decrypt(batch)).optString("eventType"))) {
                crashes++;
            }
        }
        assertEquals("the repeated throwable was reported again", 1, crashes);
        assertEquals(1, appHandlerGot.size());
    }

    /** A termination flow that needs no connection sends the crash while the device is connected. */
    @Test
    public void terminationFlowNotRequiringConnectionSendsTheCrash() {
        List<Event> sent = new ArrayList<>();
        List<Event> pending = new ArrayList<>();
        pending.add(new EventImpl("session", EventType.crashReport, "{}", null, 1, null, null, 0, null));
        new AppTerminationFlow(null, new MapConfiguration(new HashMap<>(), 0, MaskingModeResolver.getInstance()),
                channel -> sent::addAll, pending, false, ApplicationProvider.getApplicationContext()).run();
        assertEquals(1, sent.size());
    }

    /**
     * Throws e on a new thread named threadName, so the default handler sees that name.
     */
    static void crashOn(String threadName, RuntimeException e) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw e;
        }, threadName);
        thread.start();
        thread.join();
    }

    JSONObject awaitCrashEvent() throws Exception {
        // Polls every 100 ms for up to 20 seconds and returns the first batch whose event type is
        // crashReport; the error reports how many batches came instead.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (AnalyticsServer.Batch batch : stub.analytics.batches()) {
                // Each batch decrypts to one JSON event.
                JSONObject event = new JSONObject(decrypt(batch));
                if ("crashReport".equals(event.optString("eventType"))) {
                    return event;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no crash event reached the server; batches: " + stub.analytics.batches().size());
    }

    String decrypt(AnalyticsServer.Batch batch) throws Exception {
        // The header carries the batch's AES key, wrapped for the server's RSA key; the server
        // unwraps it and the body is decrypted with that key.
        String clientKey = batch.header("X-Glassbox-Client-Key");
        assertNotNull("no client key", clientKey);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(stub.analytics.decryptRsa(clientKey), "AES"));
        return new String(cipher.doFinal(batch.body), StandardCharsets.UTF_8);
    }

    /** Recording on, and the crash reporter (installed just after, on the configuration's thread) taking crashes. */
    void awaitRecording() throws InterruptedException {
        // Polls for up to 15 seconds until monitoring is on and CrashReporter is the default
        // handler; the assertion checks only monitoring, so a missing handler surfaces in the
        // test's own checks.
        long end = System.currentTimeMillis() + 15000;
        while (!(Glassbox.runtime.monitored && Thread.getDefaultUncaughtExceptionHandler() instanceof com.soltefen.mobile.capture.CrashReporter)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("configuration never turned recording on", Glassbox.runtime.monitored);
    }
}
