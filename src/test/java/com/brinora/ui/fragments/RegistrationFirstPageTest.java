package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Job 11 (walked in RegistrationWalkTest): a page 1 whose mobile the fraud check turns away gets the alert and stays. */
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
        Registration_FirstPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_FirstPage_Home_FragmentActivity.class).setup().get();
        RegistrationThirdPageTest.await(() -> host.menuFragment != null && host.menuFragment.isAdded());
        Constants.regGender = "1";
        Constants.regPasscode = "secret12";
        Constants.regCountryCode = "91";
        Constants.regName = name;
        Constants.regEmail = email;
        Constants.regMobileNumber = mobile;
        host.menuFragment.submitRegistration();
        RegistrationThirdPageTest.await(() -> shadowOf(host).peekNextStartedActivity() != null || alertShown());
        return host;
    }

    private static boolean alertShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getTitle() != null && "Alert".contentEquals(shadowOf(dialog).getTitle());
    }

    @Test
    public void aBlockedMobileGetsTheFraudAlertAndStays() throws Exception {
        Registration_FirstPage_Home_FragmentActivity host = submit("Ravi", "ravi.first@example.com", "9000000000");
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This mobile number was reported for misuse. Please call customer care.", shadowOf(alert).getMessage().toString());
        assertEquals("", Constants.memberID);
    }
}
