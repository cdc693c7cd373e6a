/*
 * Tests how page 1's submit meets the server's mobile checks. Instead of filling widgets, it sets
 * the static Constants and calls submitRegistration. submit() opens the page through
 * RegistrationFirstPageRulesTest.open and waits for one of two outcomes: page 2 starting or an
 * "Alert" dialog. The first test chains a registration, a number change through
 * MobileVerficationTest.verifyNumber, and two more registrations. This shows the server frees the
 * old number and holds the new one.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** A page 1 whose mobile the fraud check turns away, or a member holds, gets the alert and stays (walked in RegistrationWalkTest too). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFirstPageTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        Constants.memberID = "";
    }

    private Registration_FirstPage_Home_FragmentActivity submit(String name, String email, String mobile) throws InterruptedException {
        // Once its community's fields are on it: a reply of that load that came after the submit would be taken for the submit's.
        Registration_FirstPage_Home_FragmentActivity host = RegistrationFirstPageRulesTest.open();
        Constants.regGender = "1";
        Constants.regPasscode = "secret12";
        Constants.regCountryCode = "91";
        Constants.regName = name;
        Constants.regEmail = email;
        Constants.regMobileNumber = mobile;
        Constants.day = 12;
        Constants.month = 5;
        Constants.year = 1998;
        // The fragment's submitRegistration is called directly rather than through the submit
        // button. The values set in Constants above are all the test supplies.
        host.menuFragment.submitRegistration();
        // The wait ends on either outcome. Using peek leaves the started intent for the caller to
        // read.
        RegistrationThirdPageTest.await(() -> shadowOf(host).peekNextStartedActivity() != null || alertShown());
        return host;
    }

    private static boolean alertShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog() can return an earlier dialog, so the dialog must also be showing
        // and titled "Alert". contentEquals compares the CharSequence title by content.
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getTitle() != null && "Alert".contentEquals(shadowOf(dialog).getTitle());
    }

    @Test
    public void aNumberChangedAndVerifiedIsTakenAndTheOldOneIsFree() throws Exception {
        String pageTwo = Registration_SecondPage_Home_FragmentActivity.class.getName();
        assertEquals(pageTwo, shadowOf(submit("Anita", "anita.first@example.com", "9876590001")).getNextStartedActivity().getComponent().getClassName());
        // memberID is the id the server gave Anita's registration. The backend lookup below uses
        // it.
        String anita = Constants.memberID;
        // She changes the number to verify on the screen the OTP page opens, and verifies the new one.
        MobileVerfication change = Robolectric.buildActivity(MobileVerfication.class,
                new Intent(context, MobileVerfication.class).putExtra("CallFrom", "RegVerifyOtp")).setup().get();
        MobileVerficationTest.verifyNumber(change, "9876590002");
        // Once verification succeeds, the screen starts HomeScreenActivity.
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The backend's record for Anita now holds the new number.
        assertEquals("9876590002", server.backend.member(anita).mobile);

        // Her old number is free again; her new one is taken.
        assertEquals(pageTwo, shadowOf(submit("Bhavna", "bhavna.first@example.com", "9876590001")).getNextStartedActivity().getComponent().getClassName());
        Registration_FirstPage_Home_FragmentActivity taken = submit("Chitra", "chitra.first@example.com", "9876590002");
        // A number held by a member starts no activity and leaves the "already registered" alert
        // showing.
        assertNull(shadowOf(taken).getNextStartedActivity());
        assertEquals("This e-mail ID or mobile number is already registered", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aBlockedMobileGetsTheFraudAlertAndStays() throws Exception {
        Registration_FirstPage_Home_FragmentActivity host = submit("Ravi", "ravi.first@example.com", "9000000000");
        // The blocked number starts no activity; the alert's message is checked next.
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This mobile number was reported for misuse. Please call customer care.", shadowOf(alert).getMessage().toString());
        // memberID is still the empty string setUp set, so no registration was made.
        assertEquals("", Constants.memberID);
    }
}
