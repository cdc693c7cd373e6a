/*
 * Tests MobileVerfication as it is opened from the registration OTP step: the number entry, the
 * code the server sends by SMS, the six code boxes, and the inputs the screen turns away. setUp
 * marks the device online. open() registers the member and seeds SharedPreferences and the static
 * Constants before the activity is built. Replies come back off the main thread, so await() polls
 * a condition while idling the main looper. The static online() and verifyNumber() are reused by
 * other test classes to walk the same flow.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.CommonRoutes;
import stubserver.StubServer;

/** The numbers and codes that changing the number being verified turns away (walked in RegistrationWalkTest too). */
@RunWith(RobolectricTestRunner.class)
public class MobileVerficationTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        // Robolectric resets shadow state between tests, so the internet capability is set up
        // again before every test.
        online(context);
    }

    /** The device on a network with internet access (as the screens check before sending). */
    public static void online(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // newInstance() starts with no capabilities at all, so INTERNET is the only one the active
        // network reports.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are tied to the network getActiveNetwork() returns, so a lookup through
        // getNetworkCapabilities(getActiveNetwork()) finds INTERNET.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The screen as VerifyMobile_FragmentActivity opens it (CallFrom RegVerifyOtp) for member matriId. */
    private MobileVerfication open(String matriId) {
        // The member must exist on the backend before the screen sends anything for this id.
        server.backend.registerMember(matriId, "secret12", "Asha", "2", "165");
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserMatriId", matriId);
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "Gender", "2");
        // These static fields keep their values across tests in the same JVM, and setup() runs
        // onCreate right away. So they are set here, before the activity is built.
        Constants.regCountryCode = "91";
        Constants.regMobileNumber = "9876500000";
        Intent intent = new Intent(context, MobileVerfication.class).putExtra("CallFrom", "RegVerifyOtp");
        ActivityController<MobileVerfication> controller = Robolectric.buildActivity(MobileVerfication.class, intent).setup();
        return controller.get();
    }

    /** The code in the last SMS the server sent to matriId; null when none was sent. */
    private String sentCode(String matriId) {
        // The whole outbox is scanned and the last match is kept, so a code sent again replaces an
        // earlier one. If no SMS matches, the result stays null.
        String code = null;
        for (stubserver.CommonRoutes.Sms sms : server.common.smsOutbox) {
            if (sms.matriId.equals(matriId)) {
                code = sms.pin;
            }
        }
        return code;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop stops when done() is true or after 10 seconds. A timeout does not fail by
        // itself: the caller's next assertion does.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The paused main looper runs a reply's posted work only when idled. The 10 ms sleep
            // gives the background thread time to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted after the condition turned true or the deadline
        // passed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeCode(MobileVerfication screen, String code) {
        EditText[] boxes = {screen.otpBox1, screen.otpBox2, screen.otpBox3, screen.otpBox4, screen.otpBox5, screen.otpBox6};
        for (int i = 0; i < boxes.length; i++) {
            // Each box gets one character and any box past the code's length is cleared. For
            // example, "11111" fills boxes 1 to 5 with "1" and leaves box 6 empty.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /** Gives mobile on the screen, types the PIN the stand-in sent it and waits for the screen to finish. */
    static void verifyNumber(MobileVerfication screen, String mobile) throws Exception {
        screen.mobileNumberField.setText(mobile);
        screen.findViewById(R.id.submit_mobile_button).performClick();
        // The code boxes appearing means the number request has come back.
        await(() -> screen.otpEntryLayout.getVisibility() == View.VISIBLE);
        List<CommonRoutes.Sms> outbox = LocalServer.server().common.smsOutbox;
        // This takes the last SMS for any member, so it relies on nothing else being sent between
        // the number submit and this line.
        typeCode(screen, outbox.get(outbox.size() - 1).pin);
        screen.findViewById(R.id.submit_otp_button).performClick();
        // The screen finishing marks the end of verification. Callers then read the activity it
        // started.
        await(screen::isFinishing);
    }

    @Test
    public void wrongCodeAndShortOrEmptyNumbersAreTurnedAway() throws Exception {
        MobileVerfication screen = open("RJP900002");

        // An empty number is refused on the screen: nothing is sent.
        screen.countryCodeField.setText("91");
        // Country code 91 is set so the length rule checked here is the one for 91 numbers.
        screen.mobileNumberField.setText("");
        screen.findViewById(R.id.submit_mobile_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // A null sentCode means no SMS reached the server's outbox for this member.
        assertNull(sentCode("RJP900002"));

        // A nine-digit Indian number is refused too.
        screen.mobileNumberField.setText("912345678");
        screen.findViewById(R.id.submit_mobile_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the outbox is checked here, not the toast.
        assertNull(sentCode("RJP900002"));

        screen.mobileNumberField.setText("9123456783");
        screen.findViewById(R.id.submit_mobile_button).performClick();
        // This waits for both the SMS on the server and the code boxes on screen, since either can
        // come first.
        await(() -> sentCode("RJP900002") != null && screen.otpEntryLayout.getVisibility() == View.VISIBLE);
        String code = sentCode("RJP900002");
        // This builds a six-digit code that cannot match the real one: 222222 if the real code is
        // 111111, otherwise 111111.
        String wrong = code.equals("111111") ? "222222" : "111111";

        // Five boxes filled: the code is not sent.
        typeCode(screen, wrong.substring(0, 5));
        screen.findViewById(R.id.submit_otp_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // verifiedMobiles has no entry for the member, which shows the five-digit code never
        // reached verification.
        assertFalse(server.common.verifiedMobiles.containsKey("RJP900002"));

        typeCode(screen, wrong);
        screen.findViewById(R.id.submit_otp_button).performClick();
        // The refusal arrives as a reply, so the test waits for its toast text rather than idling
        // once.
        await(() -> "The PIN you entered is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("The PIN you entered is incorrect", ShadowToast.getTextOfLatestToast());
        // After a wrong code the screen stays open for another try.
        assertFalse(screen.isFinishing());
        assertFalse(server.common.verifiedMobiles.containsKey("RJP900002"));
    }

    @Test
    public void numberStepShowsNoCodeBoxesAndCodeStepNoNumberField() throws Exception {
        MobileVerfication screen = open("RJP900003");
        EditText[] boxes = {screen.otpBox1, screen.otpBox2, screen.otpBox3, screen.otpBox4, screen.otpBox5, screen.otpBox6};

        // isShown() needs the view and all its ancestors to be visible, so these checks cover each
        // step's whole layout, not just each field's own flag.
        assertTrue(screen.mobileNumberField.isShown());
        for (EditText box : boxes) {
            assertFalse(box.isShown());
        }
        assertFalse(screen.findViewById(R.id.submit_otp_button).isShown());

        screen.mobileNumberField.setText("9123456785");
        screen.findViewById(R.id.submit_mobile_button).performClick();
        await(() -> sentCode("RJP900003") != null && screen.otpEntryLayout.getVisibility() == View.VISIBLE);

        for (EditText box : boxes) {
            assertTrue(box.isShown());
        }
        assertTrue(screen.findViewById(R.id.submit_otp_button).isShown());
        // Once the code step is up, every number-entry field is hidden, including the verification
        // code field and the second mobile field.
        assertFalse(screen.verificationCodeField.isShown());
        assertFalse(screen.countryCodeField.isShown());
        assertFalse(screen.mobileNumberField.isShown());
        assertFalse(screen.secondMobileNumberField.isShown());
    }
}
