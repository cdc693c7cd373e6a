/*
 * End-to-end Robolectric test of recording. setUp points the SDK at a stub server configured to
 * monitor with a one-second report interval, and the app's own start turns the SDK on. A
 * one-button activity's button is tracked, and a synthetic tap on it must arrive as a report
 * batch. The decrypted event must name the screen, the view class and the x position. The other
 * test classes reuse APP_ID, TrackedActivity and startAppWithRecording from here.
 */
package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.CommunityApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.AnalyticsServer;
import stubserver.StubServer;

/**
 * The job: recording on, a screen shown and a view tracked, a touch on it captured, and the
 * batch reaching the (stand-in) server.
 */
@RunWith(RobolectricTestRunner.class)
public class GlassboxJobTest {

    /** The app starts the SDK with its package name as the app id. */
    public static final String APP_ID = "com.brinora";

    /** A screen with one button, standing in for the app's screens. */
    public static class TrackedActivity extends Activity {
        /**
         * Package-visible so tests can track it and send it touches.
         */
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            button = new Button(this);
            button.setText("Pay");
            // A fixed 300 by 120 pixel size gives the button bounds that contain the touch points
            // the tests use.
            root.addView(button, new FrameLayout.LayoutParams(300, 120));
            setContentView(root);
        }
    }

    StubServer stub;

    @Before
    public void setUp() throws Exception {
        // Sends Robolectric's captured log output to standard out so SDK logging shows in the test
        // run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        stub = StubServer.start(0);
        System.setProperty(Glassbox.SERVER_URL_PROPERTY, stub.url());
        stub.analytics.setConfiguration(APP_ID, new JSONObject()
                .put("monitorSession", true)
                .put("reportEventIntervalSec", 1)
                .put("encryptionPublicKey", stub.analytics.publicKey())
                .toString());
    }

    @After
    public void tearDown() {
        Glassbox.stop();
        System.clearProperty(Glassbox.SERVER_URL_PROPERTY);
        stub.stop();
    }

    @Test
    public void touchOnTrackedViewReachesServer() throws Exception {
        startAppWithRecording();
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        Glassbox.trackView(activity.button);
        awaitRecording();

        long now = SystemClock.uptimeMillis();
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 30, 0));

        // Waits up to 20 seconds for at least one batch; the first one is taken to hold the tap
        // event.
        assertTrue("no report batch arrived", stub.analytics.awaitBatches(1, 20000));
        AnalyticsServer.Batch batch = stub.analytics.batches().get(0);
        // The report path ends in the app id and the session id travels in the _cls_s query
        // parameter, tying the batch to the running session.
        assertTrue(batch.path, batch.path.startsWith("/thickclient/report/" + APP_ID));
        assertTrue(batch.query, batch.query.contains("_cls_s=" + Glassbox.runtime.sessionId));
        JSONObject event = new JSONObject(decrypt(batch));
        assertEquals("TrackedActivity", event.getString("screen"));
        assertEquals(Button.class.getName(), event.getString("view"));
        // x is read back as a double, hence the 0.5 tolerance around the 40 that was touched.
        assertEquals(40, event.getDouble("x"), 0.5);
    }

    /** The app's start (CommunityApplication.onCreate) with its recording switch on. */
    static void startAppWithRecording() throws Exception {
        CommunityApplication app = (CommunityApplication) ApplicationProvider.getApplicationContext();
        // Sets the application's private recording switch by reflection, then reruns onCreate so
        // its start path takes the recording branch.
        Field enabled = CommunityApplication.class.getDeclaredField("glassboxEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(app, true);
        app.onCreate();
        assertTrue("the app did not start recording", Glassbox.isStarted());
    }

    /** The body is AES-encrypted under the key the client sends RSA-encrypted to the server. */
    String decrypt(AnalyticsServer.Batch batch) throws Exception {
        String clientKey = batch.header("X-Glassbox-Client-Key");
        assertNotNull("no client key", clientKey);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // ECB with PKCS5 padding must match how the client encrypts, or doFinal fails with a
        // padding error.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(stub.analytics.decryptRsa(clientKey), "AES"));
        return new String(cipher.doFinal(batch.body), StandardCharsets.UTF_8);
    }

    void awaitRecording() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Polls every 50 ms for up to 15 seconds until the configuration served by the stub turns
        // monitoring on.
        while (!Glassbox.runtime.monitored && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("configuration never turned recording on", Glassbox.runtime.monitored);
    }
}
