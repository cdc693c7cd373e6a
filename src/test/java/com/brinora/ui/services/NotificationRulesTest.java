/*
 * Checks the routing rules of FirebaseInstantMessagingService, reusing push, receive and MEMBER
 * from NotificationJobTest. coldTarget calls buildContentIntent with the app-running flag false
 * and no activity, then reads the intent saved in the service's contentIntent. warmTarget passes
 * true and a live Activity, then reads what that activity started. Together they map each msgType
 * to its screen, cold through SplashScreenActivity with a source label and warm directly. The
 * other tests map types to notification channels and check how a push with no image is shown.
 */
package com.brinora.ui.services;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.SplashScreenActivity;
import com.brinora.view.webview.PushWebview;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brinora.ui.services.NotificationJobTest.MEMBER;
import static com.brinora.ui.services.NotificationJobTest.push;
import static com.brinora.ui.services.NotificationJobTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the notifications rest on: type to screen, type to channel, and a message with no image. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {

    final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signedIn() {
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(app, "UserMatriId", MEMBER);
        // WEBVIEWURL is stored empty before each test, so every test starts from the same value.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(app, "WEBVIEWURL", "");
    }

    /** The screen a tap on a push of msgType opens: through the splash screen when the app is closed. */
    private Intent coldTarget(String msgType) throws Exception {
        FirebaseInstantMessagingService service = Robolectric.setupService(FirebaseInstantMessagingService.class);
        // The payload is set directly because buildContentIntent is called without
        // onMessageReceived. PackageName supplies the store link that type 999 opens.
        service.pushPayload = new JSONObject(push(msgType, "RJP330099", "", "", "", ""));
        service.pushPayload.put("PackageName", "com.brinora.partner");
        // With false and a null activity the intent is built but not started, and it is read back
        // from the contentIntent field.
        service.buildContentIntent("RJP330099", MEMBER, msgType, "1", "", "", "", "", "", "", "", "", false, null, "41");
        return shadowOf(service.contentIntent).getSavedIntent();
    }

    /** The screen a push of msgType opens at once when the app is running (after the splash signed in). */
    private Intent warmTarget(String msgType, String matchesId) throws Exception {
        Activity running = Robolectric.buildActivity(Activity.class).setup().get();
        // The warm path starts the screen from the running activity, so a plain instance is enough
        // and no service setup is needed.
        FirebaseInstantMessagingService service = new FirebaseInstantMessagingService();
        // matchesId and "Weekly matches" pass through as the MatchesId and ModuleTitle extras that
        // type 100 gives PushWebview.
        service.buildContentIntent("RJP330099", MEMBER, msgType, "3", "", "", "", "", "", "", matchesId, "Weekly matches", true, running, "41");
        return shadowOf(running).getNextStartedActivity();
    }

    @Test
    public void eachMessageTypeOpensItsScreen() throws Exception {
        // This string is the extra key under which a cold push tells the splash screen its source
        // label.
        String sourceKey = app.getString(R.string.loginSourceKey);

        Intent interest = coldTarget("1");
        assertEquals(SplashScreenActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals("pushLogin", interest.getStringExtra("pushLogin"));
        assertEquals(app.getString(R.string.labelMessageType1), interest.getStringExtra(sourceKey));
        Intent offer = coldTarget("8");
        assertEquals(SplashScreenActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(app.getString(R.string.labelMsgType8), offer.getStringExtra(sourceKey));
        // An unknown type such as 555 falls back to the label "Others".
        assertEquals("Others", coldTarget("555").getStringExtra(sourceKey));
        Intent store = coldTarget("999");
        // Type 999 does not open the app at all; it opens the store page for the PackageName in
        // the payload.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.brinora.partner", store.getDataString());

        // When the app is running there is no splash screen: type 9 opens ManagePhotosActivity and
        // type 8 opens PaymentOffersActivityNew directly.
        assertEquals(ManagePhotosActivity.class.getName(), warmTarget("9", "").getComponent().getClassName());
        assertEquals(PaymentOffersActivityNew.class.getName(), warmTarget("8", "").getComponent().getClassName());
        Intent page = warmTarget("100", "https://www.portal.example/weekly");
        assertEquals(PushWebview.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.portal.example/weekly", page.getStringExtra("MatchesId"));
        assertEquals("Weekly matches", page.getStringExtra("ModuleTitle"));
        Intent landing = warmTarget("90", "");
        assertEquals(HomeScreenActivity.class.getName(), landing.getComponent().getClassName());
        // Type 90 lands on HomeScreenActivity with PageRequest "3" and CallFrom "Notify".
        assertEquals("3", landing.getStringExtra("PageRequest"));
        assertEquals("Notify", landing.getStringExtra("CallFrom"));
    }

    @Test
    public void eachMessageTypeGoesToItsChannelAndHeadsUpToTheHighPriorityOne() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each type is posted to its own channel: 57 to the profile channel, 81 to payment and 3
        // to general.
        assertEquals(app.getString(R.string.defaultChannelIdProfile), receive(push("57", "RJP330098", "", "", "", "")).getChannelId());
        assertEquals(app.getString(R.string.defaultChannelIdPayment), receive(push("81", "RJP330098", "", "", "", "")).getChannelId());
        assertEquals(app.getString(R.string.defaultChannelIdGeneral), receive(push("3", "RJP330098", "", "", "", "")).getChannelId());
        Map<String, String> urgent = push("95", "RJP330098", "", "", "", "");
        // The headsup flag moves type 95 from its usual channel to the high-priority payment
        // channel.
        urgent.put("headsup", "1");
        Notification headsUp = receive(urgent);

        assertEquals(app.getString(R.string.highPriorityChannelIdPayment), headsUp.getChannelId());
        NotificationChannel channel = manager.getNotificationChannel(headsUp.getChannelId());
        // The high-priority channel is created with IMPORTANCE_HIGH, while the default profile
        // channel keeps IMPORTANCE_DEFAULT.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(app.getString(R.string.channelNamePayment), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager.getNotificationChannel(app.getString(R.string.defaultChannelIdProfile)).getImportance());
    }

    @Test
    public void aMessageWithNoImageShowsTheAppIconAndTheWholeText() {
        Notification shown = receive(push("1", "RJP330097", "", "", "", ""));

        // With empty image URLs, a large icon is still set, but there is no big picture and the
        // full message is shown as big text.
        assertNotNull(shown.extras.getParcelable(NotificationCompat.EXTRA_LARGE_ICON));
        assertNull(shown.extras.getParcelable(NotificationCompat.EXTRA_PICTURE));
        assertEquals("Ravi (RJP330097) has sent you an interest", shown.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        // actions is null when no buttons were added, so null counts as zero; the four empty cta
        // fields give no buttons.
        assertEquals(0, shown.actions == null ? 0 : shown.actions.length);
    }
}
