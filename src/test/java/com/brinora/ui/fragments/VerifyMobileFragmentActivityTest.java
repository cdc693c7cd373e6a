/*
 * Drives the mobile-verification screen against an in-process stub server. The first test starts
 * the screen after registration, with the member's details held in Constants, asks for a code, and
 * types the PIN that the server put in its SMS outbox. It expects the screen to finish, the number
 * to be recorded as verified, and HomeScreenActivity to start. The second test signs in with a
 * member whose phone is unverified and opens the PIN screen from the intent the sign-in started.
 * It then changes the number through MobileVerfication. setUp runs before each test: it fetches
 * the shared stub server and puts the app online before any activity is built.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.StartJobsTest;
import com.brinora.utils.Constants;
import com.brinora.view.login.LoginMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.LoginFragment;

/** The new member verifies the registered mobile with the code the server sent by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough that all six digit boxes are laid out on screen
public class VerifyMobileFragmentActivityTest {

    /**
     * The backend holds the registered members, and the common routes hold the SMS outbox and the
     * verified numbers that both tests read back.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
    }

    /** The digit box that has the focus (where the member's next digit goes). */
    private static EditText focused(VerifyMobile_FragmentActivity screen) {
        // Checks the six boxes in order and returns the first one with focus. If the screen failed
        // to move focus after a digit, the same box would be returned again, and the next digit
        // would overwrite the previous one.
        for (EditText box : new EditText[]{screen.otpDigit1, screen.otpDigit2, screen.otpDigit3, screen.otpDigit4, screen.otpDigit5, screen.otpDigit6}) {
            if (box.isFocused()) {
                return box;
            }
        }
        // Failing here stops the typing loop at once, instead of handing it a null box.
        throw new AssertionError("no digit box has the focus");
    }

    @Test
    public void theCodeSentByTheServerVerifiesTheNumberAndLeadsHome() throws Exception {
        server.backend.registerMember("RJP910001", "secret12", "Asha", "2", "165");
        // The screen reads the country code and number from these static fields, which is why the
        // heading shows "+91 9876511111".
        Constants.memberID = "RJP910001";
        Constants.regGender = "2";
        Constants.regCountryCode = "91";
        Constants.regMobileNumber = "9876511111";

        // As the last registration page (horoscope) starts it, once its details are saved
        VerifyMobile_FragmentActivity screen = Robolectric.buildActivity(VerifyMobile_FragmentActivity.class,
                new Intent(context, VerifyMobile_FragmentActivity.class)).setup().get();
        assertEquals("+91 9876511111", screen.phoneNumberText.getText().toString());
        // The screen opens an information dialog when it starts; closing it uncovers the resend
        // link.
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.dialog_close_image).performClick();

        screen.resendOtpText.performClick();
        // The SMS is sent asynchronously. Waiting until the newest outbox entry belongs to
        // RJP910001 avoids reading an SMS left by another member.
        RegistrationThirdPageTest.await(() -> !server.common.smsOutbox.isEmpty()
                && server.common.smsOutbox.get(server.common.smsOutbox.size() - 1).matriId.equals("RJP910001"));
        stubserver.CommonRoutes.Sms sms = server.common.smsOutbox.get(server.common.smsOutbox.size() - 1);
        assertEquals("9876511111", sms.mobile);

        // The member types the code digit by digit; each digit moves on to the next box and the last one sends it
        screen.otpDigit1.requestFocus();
        // Each pass types into whichever box holds focus, so a six-digit PIN fills boxes one to
        // six only if the screen advances focus after every digit.
        for (char digit : sms.pin.toCharArray()) {
            focused(screen).setText(String.valueOf(digit));
        }
        // Submitting the last digit goes to the server, so the test polls until the screen
        // finishes.
        RegistrationThirdPageTest.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // The server stores the number with its country-code prefix, in the same form as the
        // heading.
        assertEquals("+91 9876511111", server.common.verifiedMobiles.get("RJP910001"));
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInWithAnUnverifiedNumberThePinLeadsToAHomeThatSaysTheNumberIsVerified() throws Exception {
        // This member is stored as unverified, so the sign-in routes to the PIN screen rather than
        // straight home.
        server.backend.registerMember("RJP910002", "secret12", "Bina", "2", "165").phoneVerified = false;
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        LoginFragment form = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        form.binding.loginIdInput.setText("RJP910002");
        form.binding.passwordInput.setText("secret12");
        login.findViewById(R.id.login_button).performClick();
        // The login call is asynchronous; peek waits for the start without consuming it, and the
        // next line takes it.
        RegistrationThirdPageTest.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        // Part 0 of the pageURL extra carries the isPhoneVerified flag, which is false for this
        // member.
        assertFalse(StartJobsTest.Companion.part(started.getStringExtra("pageURL"), 0).getBoolean("isPhoneVerified"));

        // The PIN screen as the sign-in opens it; the member taps the number to give it and gets its PIN
        VerifyMobile_FragmentActivity screen = Robolectric.buildActivity(VerifyMobile_FragmentActivity.class, started).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close_image).performClick();
        screen.phoneNumberText.performClick();
        // The tap on the number starts MobileVerfication, which is built from that exact intent so
        // it gets the PIN screen's extras.
        MobileVerfication number = Robolectric.buildActivity(MobileVerfication.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        number.countryCodeField.setText("91");
        // The helper completes the number screen's flow for 9876511112 with country code 91.
        MobileVerficationTest.verifyNumber(number, "9876511112");

        Intent home = shadowOf(number).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is reached without any PIN being typed on the first screen, and it now
        // reports the phone as verified.
        assertTrue(StartJobsTest.Companion.part(home.getStringExtra("pageURL"), 0).getBoolean("isPhoneVerified"));
    }
}
