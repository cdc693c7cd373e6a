/*
 * Drives registration page 3 in its host, opened with secondPage 2, and checks that Continue stops
 * at the first empty field with that field's error. It also holds the polling helpers the other
 * registration tests call. await idles the main looper in a loop until a condition holds or ten
 * seconds pass. awaitListed and pick build on it to wait for the drawer's ProfilePickerFragment to
 * hold server rows. The test clicks Continue after each pick, so the errors come up in order:
 * education, occupation, then income.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Page 3, opened as page 2 opens it (secondPage 2), stops at each empty field (walked in RegistrationWalkTest too). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationThirdPageTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        Constants.regEducation = Constants.regEducationKey = "";
        Constants.regOccupation = Constants.regOccupationKey = "";
        Constants.regAnnualIncome = Constants.regAnnualIncomeKey = "";
        // The same 165 the member is registered under in memberAfterPageOne.
        Constants.regCommunityKey = "165";
    }

    /** A member who has sent page 1, as the server keeps them. */
    private String memberAfterPageOne(String name) {
        JsonObject form = new JsonObject();
        form.addProperty("Name", name);
        form.addProperty("Gender", "1");
        form.addProperty("Password", "secret12");
        String id = server.registration.register(form, "165");
        Constants.memberID = id;
        return id;
    }

    /**
     * Opens the host as page 2 would, with secondPage 2, and idles once so the fragment's view
     * exists before the test reaches into it.
     */
    private Registration_ThirdPage_Home_FragmentActivity openPage() {
        Intent intent = new Intent(context, Registration_ThirdPage_Home_FragmentActivity.class).putExtra("secondPage", 2);
        Registration_ThirdPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_ThirdPage_Home_FragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Polls done between short sleeps and idles the main looper each round, so callbacks posted
     * from background work get to run. It never fails on timeout: after ten seconds it simply
     * returns, and the caller's next assertion reports the failure. The last idle runs whatever
     * the final check let through.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 10_000 ms with a 10 ms sleep allows at most about a thousand rounds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the drawer shows the picker of pickerType with the server's rows (a list the page opens by itself). */
    static void awaitListed(FragmentActivity host, int pickerType) throws InterruptedException {
        await(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
            // Requiring a count above zero, not just an adapter, waits for the server's rows
            // rather than an empty list.
            return f instanceof ProfilePickerFragment && ((ProfilePickerFragment) f).pickerType == pickerType
                    && ((ProfilePickerFragment) f).resultsList.getAdapter() != null && ((ProfilePickerFragment) f).resultsList.getAdapter().getCount() > 0;
        });
    }

    /** Opens the drawer's list behind field, waits for the server's rows, and taps the row at position. */
    private static void pick(Registration_ThirdPage_Home_FragmentActivity host, int field, int position) throws InterruptedException {
        // The field is looked up by id in the fragment's view, so any clickable field of page 3
        // can be passed.
        host.secondPageFragment.getView().findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read right after one idle: if the tap has not put a picker in the drawer by then, picker
        // is null and the wait below throws.
        ProfilePickerFragment picker = (ProfilePickerFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        // The count must exceed position, so position 1 needs at least two rows and the row tapped
        // always exists.
        await(() -> picker.resultsList.getAdapter() != null && picker.resultsList.getAdapter().getCount() > position);
        ListView list = picker.resultsList;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEmptyFieldStopsTheSubmitWithItsError() throws Exception {
        String id = memberAfterPageOne("Rohan");
        Registration_ThirdPage_Home_FragmentActivity host = openPage();
        RegistrationThirdPageFragment page = host.secondPageFragment;

        page.continueButton.performClick();
        // The first Continue, with nothing picked, stops on education.
        assertEquals(context.getString(R.string.education_error), String.valueOf(page.educationLayout.getError()));

        pick(host, R.id.edit_education, 1);
        page.continueButton.performClick();
        assertNull(page.educationLayout.getError());
        assertEquals(context.getString(R.string.occupation_error), String.valueOf(page.occupationLayout.getError()));

        pick(host, R.id.edit_occupation, 1);
        page.continueButton.performClick();
        assertEquals(context.getString(R.string.annual_income_error), String.valueOf(page.incomeLayout.getError()));

        // After a last idle nothing has reached the server, and the fragment is still attached:
        // each stop left the page in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.registration.registration(id).has("Education"));
        assertFalse(host.isFinishing());
        assertTrue(page.isAdded());
    }
}
