/*
 * Drives registration page 4 in its host activity, started with a secondPage extra of 3, against
 * the stub server. setUp sets the community, religion and mother tongue keys the page is given. It
 * also clears the horoscope and gothram statics in Constants and HoroscopeFragment, which persist
 * across tests in the process. submitTyped registers a member on the server, opens the page, types
 * the gothram, answers dosham No, waits for the star list and submits. Each test then reads back
 * what the server stored and which screen the host started next.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.IdVerification;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Page 4 (horoscope) with a typed gothram, opened as page 3 opens it (secondPage 3), saved, then the ID proof screen or, where the community asks no proof, the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationForthPageTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        Constants.regCommunityKey = "165";
        Constants.regReligionKey = "1";
        Constants.regMotherTongueKey = "17";
        Constants.starKey = Constants.starVal = "";
        Constants.raasiKey = Constants.raasiVal = "";
        HoroscopeFragment.choviDoshamType = "0";      // a static that an earlier page-4 test leaves set
        Constants.regGothramKey = Constants.regGothram = Constants.gothramVal = "";
        Constants.timeOfBirth = "";
        Constants.horoChartStyleKey = "";
        Constants.gothramVisiblility = 0;            // a community whose gothram is typed
    }

    /** Page 4 as page 3 opens it, for a new member of community; the gothram typed, no dosham, sent. */
    private Registration_ForthPage_Home_FragmentActivity submitTyped(String name, String community) throws InterruptedException {
        JsonObject form = new JsonObject();
        form.addProperty("Name", name);
        form.addProperty("Gender", "2");
        form.addProperty("Password", "secret12");
        // The id the server issues becomes the global member id, and the tests read the saved
        // record back by this same id.
        Constants.memberID = server.registration.register(form, community);

        Intent intent = new Intent(context, Registration_ForthPage_Home_FragmentActivity.class).putExtra("secondPage", 3);
        Registration_ForthPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_ForthPage_Home_FragmentActivity.class, intent).setup().get();
        // Runs the main-looper tasks queued during setup, so the fragment's views are attached and
        // laid out before their bounds are compared below.
        shadowOf(Looper.getMainLooper()).idle();
        HoroscopeFragment page = host.pageFragment;
        // the fields the page sends stand above Submit
        assertTrue(page.gothramInputLayout.getBottom() <= page.submitButton.getTop() && page.horoChartLayout.getBottom() <= page.submitButton.getTop());

        page.gothramEdit.setText("Kashyap");
        page.doshamNoButton.performClick();
        assertNull(page.doshamNoButton.getBackgroundTintList());   // the answers show the backgrounds set on them, not the theme's crimson
        // Submit is clicked only once the star list holds rows, so its load has finished before
        // the save is sent.
        RegistrationThirdPageTest.awaitListed(host, 41);   // the star list the page opens by itself once dosham is answered
        page.submitButton.performClick();
        // await polls for up to ten seconds; the host finishing marks that the save came back and
        // the next screen was started.
        RegistrationThirdPageTest.await(host::isFinishing);
        return host;
    }

    @Test
    public void typedGothramAndDoshamAreSavedAndTheIdProofScreenOpens() throws Exception {
        Registration_ForthPage_Home_FragmentActivity host = submitTyped("Kiran", "165");   // 165 asks for an ID proof
        String id = Constants.memberID;

        JsonObject kept = server.registration.registration(id);
        assertEquals("Kashyap", kept.get("GothramText").getAsString());
        // Chevvai_Dosham 2 is what the record holds after the No answer clicked in submitTyped.
        assertEquals("2", kept.get("Chevvai_Dosham").getAsString());
        assertEquals("0", kept.get("Publish").getAsString());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(IdVerification.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("proofEnable"));
        // proofList carries a JSON object keyed by proof id; key 2 must read Passport, the same
        // position the walk test selects in the proof spinner.
        assertEquals("Passport", JsonParser.parseString(next.getStringExtra("proofList")).getAsJsonObject().get("2").getAsString());
    }

    @Test
    public void whereTheCommunityAsksNoProofTheOtpScreenOpens() throws Exception {
        // Only the community given to the server differs from the first test; everything typed on
        // the page is the same, so the different next screen comes from that community.
        Registration_ForthPage_Home_FragmentActivity host = submitTyped("Nirmala", "2006");

        assertEquals("Kashyap", server.registration.registration(Constants.memberID).get("GothramText").getAsString());
        assertEquals(VerifyMobile_FragmentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
