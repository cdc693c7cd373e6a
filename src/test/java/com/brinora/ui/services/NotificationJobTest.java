/*
 * Tests how push messages are shown and what their buttons open. push builds the data map the push
 * server sends, and receive hands it to a freshly set-up FirebaseInstantMessagingService and
 * returns only the notification that call posted. The tests check the notification's title and
 * action buttons, and the intents saved in the buttons' PendingIntents. They also check what
 * NotificationActionReceiver starts when the app is already running. Before each test, signedIn
 * stores MEMBER as the signed-in id, and a push addressed to anyone else is not shown. The last
 * test runs the whole process: a password sign-in, a tap on "Call us" routed through the splash
 * screen, and finally a dial intent.
 */
package com.brinora.ui.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.testsupport.Launcher;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.SplashScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.ui.receivers.NotificationActionReceiver;
import com.brinora.view.login.LoginMainActivity;
import com.brinora.view.login.SigninTestSupport;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message is shown with its actions, and a tapped action reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /**
     * Shared by static import with NotificationRulesTest, so both classes sign in as the same
     * member and address pushes to it.
     */
    static final String MEMBER = "RJP330001";

    final Context app = ApplicationProvider.getApplicationContext();

    /** A push of message type msgType from sender to MEMBER, as the push server sends its data. */
    static Map<String, String> push(String msgType, String sender, String cta1, String action1, String cta2, String action2) {
        // The map is returned mutable, so tests can overwrite a single field such as receiver or
        // add headsup.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("msgType", msgType);
        data.put("messagetype", "1");
        data.put("title", "New interest");
        // The text embeds the sender id, and NotificationRulesTest checks it word for word as the
        // big text.
        data.put("message", "Ravi (" + sender + ") has sent you an interest");
        data.put("sender", sender);
        data.put("receiver", MEMBER);
        // Both image URLs are empty, so the notification has no picture and falls back to the app
        // icon.
        data.put("oppimg", "");
        data.put("bigimgurl", "");
        data.put("cta1_button", cta1);
        data.put("cta1_action", action1);
        data.put("cta2_button", cta2);
        data.put("cta2_action", action2);
        data.put("phonenumber", "9840012345");
        // The remaining keys are sent empty, so that every field a real push carries is present.
        data.put("ExcludeMatriId", "");
        data.put("PrcaseSaltId", "");
        data.put("MailerType", "");
        data.put("SourceType", "");
        data.put("ModuleType", "");
        data.put("MailDate", "");
        data.put("MatchesCount", "");
        data.put("MatchesId", "");
        data.put("moduletitle", "");
        return data;
    }

    /** Hands data to the messaging service as a push; returns the notification it shows, or null. */
    static Notification receive(Map<String, String> data) {
        // A new service is created for each call, so no state is carried over from an earlier
        // push.
        FirebaseInstantMessagingService service = Robolectric.setupService(FirebaseInstantMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // This snapshot excludes notifications posted earlier in the same test. The method returns
        // the first new one, or null when the push was dropped, for example because it was
        // addressed to another receiver.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm").setData(data).build());
        // Runs the work posted to the main thread, so the notification is posted before the list
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (!before.contains(n)) {
                return n;
            }
        }
        return null;
    }

    @Before
    public void signedIn() {
        // The service compares each push's receiver field with this stored id.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(app, "UserMatriId", MEMBER);
    }

    @Test
    public void anInterestPushShowsItsActionsAndAcceptReachesTheSendersProfileColdAndWarm() throws Exception {
        // Button one is "View Profile" with action_viewprofile; button two is "Accept" with
        // action_interest.
        Notification shown = receive(push("1", "RJP330099", "View Profile", "action_viewprofile", "Accept", "action_interest"));

        assertNotNull(shown);
        assertEquals("New interest", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals(2, shown.actions.length);
        assertEquals("View Profile", shown.actions[0].title.toString());
        assertEquals("Accept", shown.actions[1].title.toString());

        // Tapped with the app closed: the splash screen signs in first, then routes the push
        Intent tapped = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("PushBtnAction", tapped.getStringExtra("pushLogin"));
        assertEquals("Yes", tapped.getStringExtra("action"));
        assertEquals("1", tapped.getStringExtra("msgType"));
        assertEquals("RJP330099", new JSONObject(tapped.getStringExtra("pushData")).getString("sender"));

        // With the app running the receiver opens the sender's profile directly, for the interest
        new NotificationActionReceiver().handleNotificationIntent(app, tapped, true);
        // getNextStartedActivity consumes the start, so the later check sees only the intent from
        // the next tap.
        Intent profile = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("RJP330099", profile.getStringExtra("matriId"));
        assertEquals("interest", profile.getStringExtra("push"));
        assertEquals(MEMBER, profile.getStringExtra("LoginId"));

        // The first button keeps its own action: View Profile opens the profile as a plain view
        Intent first = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        assertEquals("ViewProfile", first.getStringExtra("action"));
        new NotificationActionReceiver().handleNotificationIntent(app, first, true);
        Intent viewed = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), viewed.getComponent().getClassName());
        // The same sender is opened with "frompush" here and with "interest" for Accept, which is
        // how the two buttons differ.
        assertEquals("frompush", viewed.getStringExtra("push"));
    }

    @Test
    public void aPushForAnotherMemberIsNotShown() {
        Map<String, String> data = push("1", "RJP330099", "View Profile", "action_viewprofile", "", "");
        // Only the receiver differs from a push that would be shown, so a null result shows the
        // filtering is by receiver.
        data.put("receiver", "RJP339999");

        assertEquals(null, receive(data));
    }

    @Test
    public void theCallButtonWithThePhonePermissionDialsTheNumberOnceTheSplashHasSignedIn() throws Exception {
        // Starts the app process and goes online, so that the sign-in and the later splash run
        // against the stub server.
        Launcher.INSTANCE.startProcess();
        SigninTestSupport.INSTANCE.online();
        LocalServer.server().backend.registerMember("RJP330081", "rose81", "Usha", "2", "165");
        // The member signs in with her password on the login screen; the push comes after.
        LoginMainActivity login = SigninTestSupport.INSTANCE.openLogin();
        SigninTestSupport.INSTANCE.submit(login, "RJP330081", "rose81");
        SigninTestSupport.INSTANCE.waitForStart(login);
        Map<String, String> data = push("81", "RJP330099", "Upgrade", "action_upgrade", "Call us", "action_call");
        // The receiver is changed to the member who has just signed in, so this push is shown.
        data.put("receiver", "RJP330081");
        Notification shown = receive(data);
        // The phone permission is granted before the tap, as this test requires.
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.CALL_PHONE);

        // Unlike getSavedIntent, send() fires the PendingIntent, so the start is recorded on the
        // application.
        shown.actions[1].actionIntent.send();
        Intent tapped = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), tapped.getComponent().getClassName());
        Launcher.INSTANCE.launch(tapped);

        // The splash signs in again over the stub server before it routes the push, so the dial
        // intent can take several seconds to appear.
        Intent dial = Launcher.INSTANCE.nextStarted(Duration.ofSeconds(20));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9840012345", dial.getDataString());
        // The notification whose id travels in the NotiId extra has been cancelled once its action
        // was handled; the default is 0 if the extra is missing.
        assertEquals(null, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(tapped.getIntExtra("NotiId", 0)));
        // The test ends only after Launcher reports that its replies have been handled, within 20
        // seconds.
        assertTrue(Launcher.INSTANCE.until(Duration.ofSeconds(20), Launcher.INSTANCE::repliesHandled));
    }
}
