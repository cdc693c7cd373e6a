/*
 * Tests the dosham categories that registration page 4 lists in the drawer's RefineSearchFragment
 * once dosham Yes is tapped. setUp clears the static Constants and the HoroscopeFragment field,
 * which outlive each test. openDoshamList registers a member on the server, builds page 4, taps
 * Yes and waits for the server's categories to fill the list. Each test then ticks or unticks rows
 * and either applies or cancels. The result is read from Constants and from the page's dosham
 * field.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Refine search in page 4's drawer (dosham Yes opens it) lists the server's dosham categories; the ones left ticked are applied, Cancel chooses nothing. */
@RunWith(RobolectricTestRunner.class)
public class RefineSearchDoshamTest {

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
        // These are cleared so no earlier test leaves a prior choice. With them empty every
        // category comes ticked, which the first test asserts.
        Constants.specifiedDoshamVal = Constants.specifiedDoshamKeyVal = Constants.specifiedDoshamServerKeyVal = "";
        Constants.regGothramKey = Constants.regGothram = Constants.gothramVal = "";
        Constants.starKey = Constants.starVal = Constants.raasiKey = Constants.raasiVal = "";   // earlier tests leave these set; page 4 opens their pickers on its own then
        // This static field lives on HoroscopeFragment and is reset for the same reason as the
        // Constants around it.
        HoroscopeFragment.choviDoshamType = "0";
        Constants.timeOfBirth = Constants.regCountry = Constants.regState = Constants.regCity = Constants.horoChartStyleValue = "";
        Constants.proofEnable = "0";
    }

    /** Page 4 for a new member, with dosham Yes tapped and the drawer's refine search holding the categories. */
    private Registration_ForthPage_Home_FragmentActivity openDoshamList(String name) throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("Name", name);
        form.addProperty("Gender", "2");
        form.addProperty("Password", "secret12");
        // The server's new registration id is stored in the static Constants.memberID before the
        // activity is built, since setup() runs onCreate straight away.
        Constants.memberID = server.registration.register(form, "165");
        Intent intent = new Intent(context, Registration_ForthPage_Home_FragmentActivity.class).putExtra("secondPage", 3);
        Registration_ForthPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_ForthPage_Home_FragmentActivity.class, intent).setup().get();
        // Idling lets the page fragment attach, so doshamYesButton exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        host.pageFragment.doshamYesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RefineSearchFragment refine = refineSearch(host);
        // The list is filled by a server reply, so the test waits for at least four rows. The
        // first test then asserts exactly four.
        RegistrationThirdPageTest.await(() -> refine.listView.getAdapter() != null && refine.listView.getAdapter().getCount() >= 4);
        return host;
    }

    private static RefineSearchFragment refineSearch(Registration_ForthPage_Home_FragmentActivity host) {
        // The drawer frame holds whichever fragment was last put there, so the cast fails if the
        // refine search is not the one showing.
        return (RefineSearchFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
    }

    @Test
    public void doshamYesListsTheCategoriesAndTheTickedOnesAreApplied() throws Exception {
        Registration_ForthPage_Home_FragmentActivity host = openDoshamList("Meena");
        RefineSearchFragment refine = refineSearch(host);
        ListView list = refine.listView;
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Chevvai dosham", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        assertTrue(((CheckedTextView) list.getAdapter().getView(2, null, list)).isChecked());   // with no earlier choice every category comes ticked
        list.getAdapter().getView(1, null, list).performClick();   // untick Rahu
        list.getAdapter().getView(2, null, list).performClick();   // untick Kethu
        list.getAdapter().getView(0, null, list).performClick();   // untick Chevvai ...
        list.getAdapter().getView(0, null, list).performClick();   // ... and tick it again
        // After the taps, rows 0 and 3 are ticked: Chevvai, ticked again, and Kalathra, never
        // touched.
        refine.getView().findViewById(R.id.apply_button).performClick();
        RegistrationThirdPageTest.awaitListed(host, 41);   // the page goes on to the star list

        // The label joins the ticked names in list order, separated by ", ".
        assertEquals("Chevvai dosham, Kalathra dosham", Constants.specifiedDoshamVal);
        assertEquals("9", Constants.specifiedDoshamServerKeyVal);   // the keys 1 and 8, summed
        assertEquals("Chevvai dosham, Kalathra dosham", host.pageFragment.doshamSpecifiedEdit.getText().toString());
    }

    @Test
    public void cancelChoosesNothing() throws Exception {
        Registration_ForthPage_Home_FragmentActivity host = openDoshamList("Kavya");
        RefineSearchFragment refine = refineSearch(host);
        // A row is changed before Close, which shows that a tap alone sets no choice.
        refine.listView.getAdapter().getView(0, null, refine.listView).performClick();
        refine.getView().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The value is still the empty string setUp put there, so Close applied nothing.
        assertEquals("", Constants.specifiedDoshamVal);
        assertEquals("", host.pageFragment.doshamSpecifiedEdit.getText().toString());
    }
}
