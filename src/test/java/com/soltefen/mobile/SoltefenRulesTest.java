/*
 * Checks single rules of the recording SDK, some through a full start against a local StubServer
 * and some by building one component and calling it directly. Full-start tests configure the
 * server as the crash tests do, wait for runtime.monitored, tap the tracked button and read the
 * decrypted batches. The others build a manager, connection, parcel, cipher, tracker or queue by
 * hand and assert on its output. setUp sends Robolectric's log output to stdout and points the SDK
 * at the server through the system property, and tearDown stops the SDK and clears both.
 */
package com.soltefen.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;

import com.soltefen.mobile.capture.MaskingManager;
import com.soltefen.mobile.concurrent.DefaultExecutor;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.crypto.EventDatabase;
import com.soltefen.mobile.crypto.EventStoreFactory;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.PartitionedEventQueue;
import com.soltefen.mobile.events.EventQueue;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config.AppConfig;
import com.soltefen.mobile.config.ConfigParameters;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.lifecycle.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.processing.CustomEventProcessor;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.payloads.PageInfo;
import com.soltefen.mobile.config2.MapConfiguration;
import com.soltefen.mobile.crypto.AlgorithmRegistry;
import com.soltefen.mobile.crypto.EventCipher;
import com.soltefen.mobile.net.HttpExchange;
import com.soltefen.mobile.net.MonitoredHttpConnection;
import com.soltefen.mobile.net.MonitoredHttpsConnection;
import com.soltefen.mobile.dispatch.UiThreadTask;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.MaskingModeResolver;
import com.soltefen.mobile.webview.DomBlob;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import androidx.test.core.app.ApplicationProvider;
import stubserver.AnalyticsServer;
import stubserver.StubServer;

/** The rules the recording job rests on: retry of a failed upload, encryption of sensitive fields. */
@RunWith(RobolectricTestRunner.class)
public class SoltefenRulesTest {

    StubServer stub;

    @Before
    public void setUp() throws Exception {
        // Robolectric's log output goes to stdout, so the SDK's logging shows in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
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

    /**
     * The dispatcher takes a server error (5xx) as an answer, not as a failed upload: the event
     * is not resent (SimpleHttpResponse.isSuccessful), and the next events still go out.
     */
    @Test
    public void serverErrorIsNotRetriedAndLaterEventsStillGoOut() throws Exception {
        // The server answers the next report with an error.
        stub.analytics.failNextReports(1);
        // Start is given an .invalid host, yet the test expects batches at the local server, which
        // the system property set in setUp points to.
        Glassbox.start(ApplicationProvider.getApplicationContext(), "https://analytics.invalid", GlassboxJobTest.APP_ID);
        GlassboxJobTest.TrackedActivity activity = Robolectric.buildActivity(GlassboxJobTest.TrackedActivity.class).setup().get();
        Glassbox.trackView(activity.button);
        long end = System.currentTimeMillis() + 15000;
        while (!Glassbox.runtime.monitored && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        tap(activity, 10);
        end = System.currentTimeMillis() + 15000;
        // The queue empties though its only report got an error and was not stored, so the event
        // is dropped rather than kept for a resend.
        while (!Glassbox.runtime.queue.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("the event answered 500 is still queued", Glassbox.runtime.queue.isEmpty());
        assertEquals(0, stub.analytics.batches().size());

        // A second tap after the error must still go out, and after 1.5 more seconds there is
        // exactly one batch, so the errored event did not come back later.
        tap(activity, 20);
        assertTrue("the next event did not go out", stub.analytics.awaitBatches(1, 15000));
        Thread.sleep(1500);
        assertEquals(1, stub.analytics.batches().size());
    }

    /**
     * Struggles: three taps on one view within three seconds (the default repeatedActionTrigger
     * and triggerTimeframeMs) are a rage click, marked on the third tap as the start of a run of
     * three; the taps before it carry none.
     */
    @Test
    public void repeatedTapsOnOneViewAreMarkedAsRageClick() throws Exception {
        Glassbox.start(ApplicationProvider.getApplicationContext(), "https://analytics.invalid", GlassboxJobTest.APP_ID);
        GlassboxJobTest.TrackedActivity activity = Robolectric.buildActivity(GlassboxJobTest.TrackedActivity.class).setup().get();
        Glassbox.trackView(activity.button);
        long end = System.currentTimeMillis() + 15000;
        while (!Glassbox.runtime.monitored && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Each tap has its own x, so the events can be told apart however the batches arrive.
        tap(activity, 10);
        tap(activity, 30);
        tap(activity, 50);
        assertTrue("the taps did not go out", stub.analytics.awaitBatches(3, 15000));

        java.util.List<JSONObject> taps = new java.util.ArrayList<>();
        for (AnalyticsServer.Batch batch : stub.analytics.batches()) {
            taps.add(new JSONObject(decrypt(batch)));
        }
        // Sorting by x puts the taps back in the order they were made.
        taps.sort((a, b) -> Double.compare(a.optDouble("x"), b.optDouble("x")));
        assertTrue(taps.get(0).toString(), !taps.get(0).has("struggles"));
        assertTrue(taps.get(1).toString(), !taps.get(1).has("struggles"));
        JSONObject struggle = taps.get(2).getJSONArray("struggles").getJSONObject(0);
        assertEquals("rageClick", struggle.getString("type"));
        assertTrue(struggle.getBoolean("sequenceStarted"));
        // Only the third tap carries the struggle, marked as a started run with a count of 3.
        assertEquals(3, struggle.getInt("sequenceCounter"));
    }

    String decrypt(AnalyticsServer.Batch batch) throws Exception {
        // Decrypts a batch as the crash test does: unwraps the AES key from the client-key header
        // with the server's RSA key, then AES/ECB over the body.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(stub.analytics.decryptRsa(batch.header("X-Glassbox-Client-Key")), "AES"));
        return new String(cipher.doFinal(batch.body), StandardCharsets.UTF_8);
    }

    /**
     * One tap at (x, 10): a down and an up 50 ms apart on the button.
     */
    static void tap(GlassboxJobTest.TrackedActivity activity, float x) {
        long now = SystemClock.uptimeMillis();
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        activity.button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void sensitiveFieldGroupEncryptsUnderItsPublicKey() throws Exception {
        Map<String, Object> group = new HashMap<>();
        group.put("name", "cards");
        // The group's key is the server's own public key, so the server can unwrap the group's AES
        // key.
        group.put("key", stub.analytics.publicKey());
        Map<String, Object> sensitive = new HashMap<>();
        sensitive.put("groups", Collections.singletonList(group));
        Map<String, Object> raw = new HashMap<>();
        raw.put("encryptionPublicKey", stub.analytics.publicKey());
        raw.put("sensitiveData", sensitive);
        EncryptionManager manager = new EncryptionManager();
        manager.onConfig(new MapConfiguration(raw, 0, MaskingModeResolver.getInstance()));

        // first is the marker text, second maps each group name to its cipher.
        Pair<String, Map<String, EventCipher>> providers = manager.getGroupProviders();
        EventCipher cipher = providers.second.get("cards");
        assertNotNull("no cipher for the configured group", cipher);
        assertNull("a group nobody configured has a cipher", providers.second.get("unknown"));
        // The marker names the group and carries its AES key, encrypted for the server.
        String marker = providers.first;
        assertTrue(marker, marker.startsWith("cards_"));
        // The part after "cards_" is the group's AES key wrapped for the server; the server's RSA
        // key unwraps it.
        byte[] aesKey = stub.analytics.decryptRsa(marker.substring("cards_".length()));

        byte[] encrypted = manager.encrypt("4111 1111 1111 1111", cipher);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        // Decrypting the group's output with that AES key gives back the original text, so the
        // marker carries the key that was used.
        assertEquals("4111 1111 1111 1111", new String(aes.doFinal(encrypted), StandardCharsets.UTF_8));
    }

    /**
     * A group whose public key cannot be used gets no cipher, so nothing is encrypted under a key
     * the server never gets.
     */
    @Test
    public void groupWithUnusablePublicKeyGetsNoCipher() throws Exception {
        Map<String, Object> group = new HashMap<>();
        group.put("name", "badKeyGroup");
        // A key that does not parse as a public key.
        group.put("key", "not-a-public-key");
        Map<String, Object> raw = new HashMap<>();
        raw.put("encryptionPublicKey", stub.analytics.publicKey());
        raw.put("sensitiveData", Collections.singletonMap("groups", Collections.singletonList(group)));
        EncryptionManager manager = new EncryptionManager();
        manager.onConfig(new MapConfiguration(raw, 0, MaskingModeResolver.getInstance()));

        assertNull(manager.getGroupProviders().second.get("badKeyGroup"));
    }

    /** After reset, encryption still answers (without ciphers) until new configuration arrives. */
    @Test
    public void encryptionAfterResetDoesNotCrash() throws Exception {
        Map<String, Object> raw = new HashMap<>();
        raw.put("encryptionPublicKey", stub.analytics.publicKey());
        EncryptionManager manager = new EncryptionManager();
        manager.onConfig(new MapConfiguration(raw, 0, MaskingModeResolver.getInstance()));
        // reset drops what onConfig set up, and no new configuration follows before the call
        // below.
        manager.reset();

        // getPayloadGroup still returns an object after reset.
        assertNotNull(manager.getPayloadGroup());
    }

    /**
     * Each config keeps its own certificate bytes, also through a parcel, when another config is
     * built without any.
     */
    @Test
    public void configKeepsItsCertificateBytesWhenAnotherConfigIsBuilt() {
        Map<String, Object> pinned = new HashMap<>();
        pinned.put("url", "https://analytics.invalid");
        pinned.put("appid", GlassboxJobTest.APP_ID);
        pinned.put("cert", Collections.<String>emptyList());
        // cert is empty and certBytes holds one array, so only the bytes identify the certificate.
        pinned.put("certBytes", Collections.singletonList(new byte[] {1, 2, 3}));
        pinned.put(AppConfig.USER_PROPERTIES_KEY, new JSONObject());
        AppConfig first = (AppConfig) AppConfig.create(new ConfigParameters(pinned), GlassboxJobTest.APP_ID);
        // The same map, now without certBytes, builds a second config; the first must keep its own
        // bytes.
        pinned.remove("certBytes");
        AppConfig.create(new ConfigParameters(pinned), GlassboxJobTest.APP_ID);

        assertArrayEquals(new byte[] {1, 2, 3}, first.getCertificateBytes().get(0));
        Parcel parcel = Parcel.obtain();
        first.writeToParcel(parcel, 0);
        // The read position goes back to the start before the config is read from the parcel.
        parcel.setDataPosition(0);
        assertArrayEquals(new byte[] {1, 2, 3}, AppConfig.CREATOR.createFromParcel(parcel).getCertificateBytes().get(0));
        parcel.recycle();
    }

    /**
     * Masking levels (1 none ... 5 all) come per screen from sensitiveData.android.screens; other
     * screens keep the default level, and a screen masked at runtime goes to the highest level.
     */
    @Test
    public void maskingLevelFollowsScreenRules() {
        Map<String, Object> payment = new HashMap<>();
        payment.put("name", "PaymentActivity");
        // Mode is given as the string "5".
        payment.put("mode", "5");
        Map<String, Object> android = new HashMap<>();
        android.put("screens", Collections.singletonList(payment));
        Map<String, Object> sensitive = new HashMap<>();
        sensitive.put("android", android);
        Map<String, Object> raw = new HashMap<>();
        raw.put("sensitiveData", sensitive);
        // The last argument is the default level, which screens without a rule keep: 2, as the
        // HomeActivity check shows.
        MaskingManager masking = new MaskingManager(ApplicationProvider.getApplicationContext(), null, 2);
        masking.onConfig(new MapConfiguration(raw, 0, MaskingModeResolver.getInstance()));

        assertEquals(5, masking.getDepth(screen("PaymentActivity")));
        assertEquals(2, masking.getDepth(screen("HomeActivity")));
        masking.setScreenName("HomeActivity");
        // A screen named through setScreenName goes to level 5 though no rule names it.
        assertEquals(5, masking.getDepth(screen("HomeActivity")));
    }

    /**
     * While another thread waits for its UI-thread work, a task the UI thread executes runs at
     * once instead of timing out, and the other thread's work runs when the UI thread is free.
     */
    @Test
    public void uiThreadTaskRunsWhileAnotherThreadWaitsForTheUiThread() throws Exception {
        // Drains the main looper first, so the loop below can tell when the background thread's
        // work has been queued.
        shadowOf(Looper.getMainLooper()).idle();
        Dispatcher dispatcher = new Dispatcher();
        CountDownLatch backgroundDone = new CountDownLatch(1);
        new Thread(() -> {
            try {
                dispatcher.execute(new Dispatcher.Task() {
                    @Override
                    public void run(UiThreadTask.Completion onComplete) {
                        onComplete.complete();
                        backgroundDone.countDown();
                    }

                    @Override
                    public void onTimeout() {
                    }
                }, 10000);
            } catch (Exception ignored) {
            }
        }).start();
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 seconds until the main looper has work queued, that is, until the
        // background thread is waiting for the UI thread.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        boolean[] ran = new boolean[2];
        // The test thread is Robolectric's main thread, so this task is executed from the UI
        // thread while the background task is still queued.
        dispatcher.execute(new Dispatcher.Task() {
            @Override
            public void run(UiThreadTask.Completion onComplete) {
                ran[0] = true;
                onComplete.complete();
            }

            @Override
            public void onTimeout() {
                ran[1] = true;
            }
        }, 1000);
        assertTrue("the UI-thread task did not run", ran[0]);
        assertFalse("the UI-thread task timed out", ran[1]);
        // Idling the main looper runs the queued background work, which then releases the latch.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the other thread's work did not run", backgroundDone.await(5, TimeUnit.SECONDS));
    }

    /** A custom event parameter holding a map with a numeric key keeps the map's other entries. */
    @Test
    public void customEventNestedMapWithNumericKeyKeepsItsOtherEntries() {
        Map<Object, Object> cart = new HashMap<>();
        // The only entry with a non-String key.
        cart.put(1, "first item");
        cart.put("plan", "gold");
        Map<String, Object> params = new HashMap<>();
        params.put("cart", cart);
        params.put("total", 12);
        Map<String, Object> converted = new CustomEventProcessor(null).convertMap(params);
        assertEquals(12, converted.get("total"));
        // The numeric-key entry is left out of the converted map while the "plan" entry and the
        // top-level total are kept.
        assertEquals(Collections.singletonMap("plan", "gold"), converted.get("cart"));
    }

    /** A gzip DOM blob with no body, parcelled before other data, leaves that data readable. */
    @Test
    public void gzipDomBlobWithoutBodyKeepsTheParcelAligned() {
        Parcel parcel = Parcel.obtain();
        // A gzip blob with a null body, written before other data in the same parcel.
        new DomBlob("https://shop.invalid/cart", Collections.<String, String>emptyMap(), DomBlob.TYPE_GZIP, null).writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);
        DomBlob blob = DomBlob.CREATOR.createFromParcel(parcel);
        assertEquals("https://shop.invalid/cart", blob.getUrl());
        // The string written after the blob reads back intact, so the blob read exactly as many
        // bytes as it wrote.
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }

    /** A watched connection counts the request's Content-Length as sent, the response's as received. */
    @Test
    public void monitoredConnectionsCountRequestLengthAsSentAndResponseLengthAsReceived() throws Exception {
        URL url = new URL("https://shop.invalid/cart");
        // The plain and the secure wrapper are checked with the same fake connection, which
        // reports 5 and 42.
        for (HttpExchange exchange : new HttpExchange[] {new MonitoredHttpConnection(url, connection(url), null, 0), new MonitoredHttpsConnection(url, connection(url), null, 0)}) {
            assertEquals(5, exchange.getBytesSent());
            assertEquals(42, exchange.getBytesReceived());
        }
    }

    /** An app adding its own Host header to a watched connection gets it added beside the URL's host. */
    @Test
    public void hostHeaderAddedToMonitoredConnectionsIsKept() throws Exception {
        URL url = new URL("https://shop.invalid/cart");
        MonitoredHttpConnection plain = new MonitoredHttpConnection(url, connection(url), null, 0);
        MonitoredHttpsConnection secure = new MonitoredHttpsConnection(url, connection(url), null, 0);
        plain.addRequestProperty("Host", "cdn.shop.invalid");
        secure.addRequestProperty("Host", "cdn.shop.invalid");
        // The URL's host comes first and the added Host value after it.
        assertEquals(Arrays.asList("shop.invalid", "cdn.shop.invalid"), plain.getRequestHeaders().get("Host"));
        assertEquals(Arrays.asList("shop.invalid", "cdn.shop.invalid"), secure.getRequestHeaders().get("Host"));
    }

    /** The generated-key cipher (code 2) hides repeated blocks of its input and reads its output back. */
    @Test
    public void generatedKeyCipherHidesRepeatedBlocks() {
        // Code 2 with no further arguments, which is the generated-key cipher.
        EventCipher cipher = AlgorithmRegistry.createCipher(2, null, null);
        // 32 zero bytes are two identical 16-byte blocks, so a cipher that encrypted each block
        // alone would output two equal halves.
        byte[] plain = new byte[32];
        byte[] encrypted = cipher.encryptBytes(plain);
        assertFalse(Arrays.equals(Arrays.copyOfRange(encrypted, 0, 16), Arrays.copyOfRange(encrypted, 16, 32)));
        // The same cipher decrypts its own output back to the 32 zero bytes.
        assertArrayEquals(plain, cipher.decryptBytes(encrypted));
    }

    /** A connection whose request and response both carry a Content-Length (5 and 42). */
    static HttpsURLConnection connection(URL url) {
        return new HttpsURLConnection(url) {
            // Only Content-Length gets an answer, 5 for the request and 42 for the response;
            // connect and disconnect do nothing, so no network is touched.
            @Override public String getRequestProperty(String key) { return "Content-Length".equals(key) ? "5" : null; }
            @Override public String getHeaderField(String name) { return "Content-Length".equals(name) ? "42" : null; }
            @Override public String getCipherSuite() { return null; }
            @Override public Certificate[] getLocalCertificates() { return null; }
            @Override public Certificate[] getServerCertificates() { return null; }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() { }
        };
    }

    /** Going to the background is reported as background, and the next resumed activity as foreground. */
    @Test
    public void screenTrackerReportsBackgroundThenForeground() {
        List<String> states = new java.util.ArrayList<>();
        ScreenTracker tracker = new ScreenTracker();
        tracker.addBackgroundListener(new WindowCallbacks.AppStateListener() {
            @Override
            public void onForeground(Object source) {
                states.add("foreground");
            }

            @Override
            public void onBackground(Object source) {
                states.add("background");
            }
        });
        tracker.enterBackground();
        // A resumed activity change after the background, here with no activity, is reported as
        // foreground.
        tracker.handleActivityChange(null);
        assertEquals(Arrays.asList("background", "foreground"), states);
    }

    /**
     * The first configuration's crawler may run at once on its own thread; it finds batch
     * reporting on and hands every stored session to the queue, not only the first.
     */
    @Test
    public void firstConfigurationCrawlerResendsEveryStoredSession() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        EventDatabase store = new EventStoreFactory(context).createStore();
        // Two sessions stored before any configuration, each with one userEvent.
        store.insert(Arrays.<Event>asList(
                new EventImpl("session-a", EventType.userEvent, new byte[]{1}, null, 1, "key", null, null, 1, null, true, null),
                new EventImpl("session-b", EventType.userEvent, new byte[]{2}, null, 1, "key", null, null, 1, null, true, null)));
        // Runs the crawler as soon as it is scheduled, as a free worker thread may.
        TaskExecutor atOnce = new DefaultExecutor() {
            @Override
            public void schedule(Runnable task, TaskType type, boolean exclusive, long delayMs) {
                // Runs the crawler on the calling thread as soon as it is scheduled, so onConfig
                // returns only after it has finished.
                task.run();
            }
        };
        PartitionedEventQueue<Event> queue = new PartitionedEventQueue<>();
        EventQueue events = new EventQueue(context, null, queue, null, null, null, atOnce, null,
                new CapabilityManager(), null, null, null, null, null);
        // The first configuration, built from no settings at all.
        events.onConfig(new MapConfiguration(null, 0, MaskingModeResolver.getInstance()));

        assertEquals(2, queue.size());
        // Both sessions are in the queue and the store is empty, so the crawler went through every
        // session and not only the first.
        assertTrue(store.isEmpty());
    }

    static ScreenNamesState screen(String activity) {
        // A screen state using the activity name for both names, with no pages.
        return new ScreenNamesState(activity, Collections.<PageInfo>emptyList(), activity);
    }
}
