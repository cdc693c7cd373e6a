/*
 * One Robolectric test with the same stub-server setup as the other recording tests. After the app
 * starts recording and a tap lands on the tracked button, it decrypts the first batch. It then
 * checks the description object attached to the event: action Tap, and a control entry with class
 * name View and a location.
 */
package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.AnalyticsServer;
import stubserver.StubServer;

/**
 * A touch on a tracked view goes through the processing the SDK joins to its gesture chain: the
 * batch the server gets describes the action (its action event) as the view processor built it.
 */
@RunWith(RobolectricTestRunner.class)
public class PipelineJoinTest {

    StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        System.setProperty(Glassbox.SERVER_URL_PROPERTY, stub.url());
        stub.analytics.setConfiguration(GlassboxJobTest.APP_ID, new JSONObject()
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
    public void touchReachesServerWithItsActionDescription() throws Exception {
        GlassboxJobTest.startAppWithRecording();
        GlassboxJobTest.TrackedActivity activity = Robolectric.buildActivity(GlassboxJobTest.TrackedActivity.class).setup().get();
        Glassbox.trackView(activity.button);
        // Inline wait for the monitored flag, up to 15 seconds in 50 ms steps; it does not assert,
        // so a timeout shows up as a missing batch.
        long end = System.currentTimeMillis() + 15000;
        while (!Glassbox.runtime.monitored && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        long now = SystemClock.uptimeMillis();
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 30, 0));

        assertTrue("no report batch arrived", stub.analytics.awaitBatches(1, 20000));
        JSONObject event = new JSONObject(decrypt(stub.analytics.batches().get(0)));
        JSONObject description = event.getJSONObject("description");
        assertEquals("Tap", description.getString("action"));
        JSONObject control = description.getJSONObject("control");
        // The control's class name is the generic View rather than the Button class name, so the
        // description carries its own naming.
        assertEquals("View", control.getString("className"));
        assertTrue(control.toString(), control.has("location"));
    }

    /**
     * Unwraps the header's RSA-encrypted AES key through the stub, then decrypts the body with it.
     */
    String decrypt(AnalyticsServer.Batch batch) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(stub.analytics.decryptRsa(batch.header("X-Glassbox-Client-Key")), "AES"));
        return new String(cipher.doFinal(batch.body), StandardCharsets.UTF_8);
    }
}
