/*
 * Drives registration page 2 under Robolectric against a local server. Each test registers a
 * member as page 1 would, opens the page's host with the firstPage extra, then taps the
 * marital-status chips and the drawer's picker rows. setUp clears the static Constants fields the
 * page reads and writes, so choices from one test do not carry into the next. pickRow waits for a
 * fresh picker in the drawer frame before tapping a row, which keeps every pick after the tap that
 * opened its list. Assertions then read what the server kept under the member id and which
 * activity the host started next.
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
import android.view.View;
import android.widget.ListView;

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

/** Registration page 2, opened as page 1 opens it (firstPage 1), filled from the chips and the drawer's lists. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSecondPageTest {

    /**
     * Shared server whose registration store both creates the page-1 member and returns the fields
     * page 2 sent, looked up by that member's id.
     */
    private StubServer server;
    private Context context;

    /**
     * Runs before each test. The Constants fields and the fragment's flags are static and outlive
     * a test, so each display text and key pair is emptied first, and the page-1 values are
     * written last.
     */
    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        // A chained assignment empties the shown text and its key together; clearing only one
        // would leave the pair disagreeing.
        Constants.regMaritalStatus = Constants.regMaritalStatusKey = "";
        Constants.regNoofChildrens = Constants.regNoofChildrensKey = "";
        Constants.regChildrenLivingStatus = Constants.regChildrenLivingStatusKey = "";
        Constants.regCountry = Constants.regCountryKey = "";
        Constants.regState = Constants.regStateKey = "";
        Constants.regCity = Constants.regCityKey = "";
        Constants.regCitizenship = Constants.regCitizenshipKey = "";
        Constants.regResidentStatus = Constants.regResidentStatusKey = "";
        Constants.regWillingToMarriKey = "";
        Constants.regWillingToMarriMandotary = "";
        // Both flags are static on the fragment, so a submit or children step left over from an
        // earlier test would otherwise still be set when this page opens.
        SecondPageRegistrationFragment.submitInProgress = false;
        SecondPageRegistrationFragment.childrenStepFlag = 0;
        // what page 1 leaves: the community, the groom, and the country the server placed the device in
        Constants.regCommunityKey = "165";
        Constants.regGender = "1";
        Constants.regCountryIPLocation = "98";
    }

    /**
     * Creates the member on the server directly, with the same community key "165" that setUp
     * writes. It stores the returned id in Constants.memberID, which is the id each test reads
     * back, so it must run before pageTwo.
     */
    private String memberAfterPageOne(String name) {
        JsonObject form = new JsonObject();
        form.addProperty("Name", name);
        form.addProperty("Gender", "1");
        form.addProperty("Password", "secret12");
        String id = server.registration.register(form, "165");
        Constants.memberID = id;
        return id;
    }

    /** The picker the drawer shows once its list has more than position rows; taps that row. */
    private static void pickRow(Registration_SecondPage_Home_FragmentActivity host, Fragment before, int position) throws InterruptedException {
        // Draining the looper and pending transactions first lets the tap's fragment replacement
        // land before the wait begins.
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().executePendingTransactions();
        // Passing the drawer fragment seen before the tap keeps the wait from accepting the old
        // picker, whose list is already filled. Passing null accepts any picker, which is used
        // when the previous pick itself opened the next list.
        RegistrationThirdPageTest.await(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
            // Requiring more than position rows means the row about to be tapped exists; for
            // example, position 2 needs a count of at least 3.
            return f != before && f instanceof ProfilePickerFragment && ((ProfilePickerFragment) f).resultsList != null
                    && ((ProfilePickerFragment) f).resultsList.getAdapter() != null
                    && ((ProfilePickerFragment) f).resultsList.getAdapter().getCount() > position;
        });
        ProfilePickerFragment picker = (ProfilePickerFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        ListView list = picker.resultsList;
        // performItemClick with a freshly built row view calls the list's item-click listener as a
        // tap would, with the id equal to the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling here lets the pick set its text and open any following list before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Page 2 as page 1's success opens it, once its marital statuses and countries (20131, taken only before the first tap) are in. */
    private Registration_SecondPage_Home_FragmentActivity pageTwo() throws Exception {
        // Cleared so the wait below can only pass once this page has loaded the country result
        // itself, rather than on a value left by an earlier test.
        Constants.CountryArrayResult = null;
        Intent intent = new Intent(context, Registration_SecondPage_Home_FragmentActivity.class).putExtra("firstPage", 1);
        Registration_SecondPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_SecondPage_Home_FragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Ready once more than one chip is laid out and the countries are set. Tests tap chips 0
        // and 1, so a single child would make those taps fail.
        RegistrationThirdPageTest.await(() -> host.firstPageFragment.mRecyclerView.getChildCount() > 1 && Constants.CountryArrayResult != null);
        return host;
    }

    /**
     * The current drawer fragment; callers capture it as before just ahead of a tap that should
     * replace it.
     */
    private static Fragment drawer(Registration_SecondPage_Home_FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
    }

    /** "Never married", then United Arab Emirates from the country list and Dubai from the state list. */
    private static void neverMarriedInDubai(Registration_SecondPage_Home_FragmentActivity host) throws InterruptedException {
        SecondPageRegistrationFragment page = host.firstPageFragment;
        page.mRecyclerView.getChildAt(0).performClick();          // "Never married" opens the country list
        pickRow(host, null, 1);                                    // United Arab Emirates
        // The country pick leaves its picker in the drawer; without before, pickRow could tap a
        // row of that old list instead of the state list.
        Fragment before = drawer(host);
        page.stateEdit.performClick();
        pickRow(host, before, 1);                                  // Dubai
    }

    /**
     * Picks Never married, India at row 0, state row 2 and city row 1. No citizenship is ever
     * picked, yet the server keeps Citizenship equal to the Country id, and no Resident_Status.
     */
    @Test
    public void maritalStatusAndPickedResidenceAreSentAndPageThreeOpens() throws Exception {
        String id = memberAfterPageOne("Arjun");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;
        // the statuses, then the residence, stand above Submit
        assertTrue(page.mRecyclerView.getBottom() <= page.countryLayout.getTop() && page.cityLayout.getBottom() <= page.submitButton.getTop());

        page.mRecyclerView.getChildAt(0).performClick();          // "Never married" opens the country list
        pickRow(host, null, 0);
        assertEquals("India", page.countryEdit.getText().toString());

        Fragment before = drawer(host);
        page.stateEdit.performClick();
        pickRow(host, before, 2);
        assertEquals("Gujarat", page.stateEdit.getText().toString());

        before = drawer(host);
        page.cityEdit.performClick();
        pickRow(host, before, 1);
        // The city pick alone completes the page here; Submit is never tapped, and the host
        // finishing marks the send.
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(id);
        assertEquals("1", kept.get("Marital_Status").getAsString());
        assertEquals("98", kept.get("Country").getAsString());
        assertEquals("23", kept.get("Residing_State").getAsString());
        assertEquals("322", kept.get("ResidingCityId").getAsString());
        assertEquals("98", kept.get("Citizenship").getAsString());
        assertFalse(kept.has("Resident_Status"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Registration_ThirdPage_Home_FragmentActivity.class.getName(), next.getComponent().getClassName());
        // The third page is opened with secondPage 2, as page 2 itself was opened with firstPage
        // 1.
        assertEquals(2, next.getIntExtra("secondPage", 0));
    }

    @Test
    public void anIndianLivingInTheEmiratesPicksHerResidentStatusAndPageThreeOpens() throws Exception {
        String id = memberAfterPageOne("Kavya");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;

        neverMarriedInDubai(host);
        assertEquals("Dubai", page.stateEdit.getText().toString());
        // Typed rather than picked, and kept under Residing_City, not under ResidingCityId as the
        // picked city was in the first test.
        page.cityEdit.setText("Al Barsha");                        // typed for this country

        Fragment before = drawer(host);
        page.citizenshipEdit.performClick();
        pickRow(host, before, 0);                                  // a citizen of India: the resident status list opens
        assertEquals(View.VISIBLE, page.residentStatusLayout.getVisibility());
        // Checked right after the citizenship pick with no further tap, so the resident list
        // opened by itself; that is why the next pick passes null.
        assertEquals(16, ((ProfilePickerFragment) drawer(host)).pickerType);
        pickRow(host, null, 1);                                    // work permit
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(id);
        assertEquals("222", kept.get("Country").getAsString());
        assertEquals("Al Barsha", kept.get("Residing_City").getAsString());
        assertEquals("98", kept.get("Citizenship").getAsString());
        // Row 1 of the resident list is kept as "2", and row 2 in a later test as "3", so the kept
        // value runs one above the row.
        assertEquals("2", kept.get("Resident_Status").getAsString());
        assertEquals(Registration_ThirdPage_Home_FragmentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reopening the citizenship list drops the earlier India choice. After back, Submit reports
     * the citizenship error, the server has no Citizenship, and the host stays open.
     */
    @Test
    public void backingOutOfTheCitizenshipListLeavesItToBeChosenAgain() throws Exception {
        String id = memberAfterPageOne("Meera");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;

        neverMarriedInDubai(host);
        Fragment before = drawer(host);
        page.citizenshipEdit.performClick();
        pickRow(host, before, 0);                                  // India
        before = drawer(host);
        page.residentStatusEdit.performClick();
        pickRow(host, before, 1);                                  // work permit
        // India is shown before the list is reopened, so the later error comes from the reopening
        // and not from a pick that never happened.
        assertEquals("India", page.citizenshipEdit.getText().toString());

        page.citizenshipEdit.performClick();                       // the citizenship list again ...
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();                                      // ... left with back, nothing chosen
        shadowOf(Looper.getMainLooper()).idle();
        page.cityEdit.setText("Al Barsha");
        page.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // mismatch rather than throwing.
        assertEquals(context.getString(R.string.error_citizenship), String.valueOf(page.citizenshipLayout.getError()));
        assertFalse(server.registration.registration(id).has("Citizenship"));
        assertFalse(host.isFinishing());
    }

    /**
     * After backing out of the state list, picking the Emirates as citizenship (row 1) reopens the
     * state list, and Sharjah is then kept in place of Dubai.
     */
    @Test
    public void backingOutOfTheStateListLeavesItToBeChosenAgain() throws Exception {
        String id = memberAfterPageOne("Nisha");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;

        neverMarriedInDubai(host);
        assertEquals("Dubai", page.stateEdit.getText().toString());

        page.stateEdit.performClick();                             // the state list again ...
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();                                      // ... left with back, nothing chosen
        shadowOf(Looper.getMainLooper()).idle();
        page.cityEdit.setText("Al Barsha");
        Fragment before = drawer(host);
        page.citizenshipEdit.performClick();
        pickRow(host, before, 1);                                  // a citizen of the Emirates: the state is asked again
        RegistrationThirdPageTest.awaitListed(host, 3);
        assertEquals(3, ((ProfilePickerFragment) drawer(host)).pickerType);
        // Read while the state list is open: no state has reached the server yet, so only the
        // later pick can set it.
        assertFalse(server.registration.registration(id).has("Residing_State"));
        pickRow(host, null, 2);                                    // Sharjah
        page.submitButton.performClick();
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(id);
        // Sharjah at row 2 is kept as "53".
        assertEquals("53", kept.get("Residing_State").getAsString());
        assertEquals("Al Barsha", kept.get("Residing_City").getAsString());
        assertEquals("222", kept.get("Citizenship").getAsString());
    }

    /**
     * A resident status chosen before any citizenship does not stand. Once citizenship India is
     * picked, the resident list opens again and the new pick replaces the old one.
     */
    @Test
    public void aResidentStatusPickedBeforeTheCitizenshipIsAskedAgainWithIt() throws Exception {
        String id = memberAfterPageOne("Lata");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;

        page.mRecyclerView.getChildAt(1).performClick();          // "Widower" opens the number of children
        RegistrationThirdPageTest.awaitListed(host, 17);
        pickRow(host, null, 0);                                    // none: the country list is next
        RegistrationThirdPageTest.awaitListed(host, 2);
        pickRow(host, null, 1);                                    // United Arab Emirates: the state list is next
        RegistrationThirdPageTest.awaitListed(host, 3);
        pickRow(host, null, 1);                                    // Dubai
        Fragment before = drawer(host);
        page.residentStatusEdit.performClick();
        pickRow(host, before, 1);                                  // work permit, before any citizenship
        page.cityEdit.setText("Al Barsha");
        before = drawer(host);
        page.noOfChildrenEdit.performClick();
        // With country, state and city already filled, re-picking the children count moves
        // straight on to the citizenship list.
        pickRow(host, before, 0);                                  // none again: the citizenship list opens
        RegistrationThirdPageTest.awaitListed(host, 6);
        pickRow(host, null, 0);                                    // India: the resident status is asked again
        RegistrationThirdPageTest.awaitListed(host, 16);
        assertEquals(16, ((ProfilePickerFragment) drawer(host)).pickerType);
        pickRow(host, null, 2);                                    // student visa
        page.submitButton.performClick();
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(id);
        assertEquals("98", kept.get("Citizenship").getAsString());
        // Student visa at row 2 is kept as "3", replacing the "2" from the work permit picked
        // earlier.
        assertEquals("3", kept.get("Resident_Status").getAsString());
    }

    /**
     * Submits after each step, checking that the first empty field in turn shows its own error:
     * marital status, children count, country, state, then city.
     */
    @Test
    public void eachEmptyFieldStopsTheSubmitWithItsError() throws Exception {
        String id = memberAfterPageOne("Suresh");
        Registration_SecondPage_Home_FragmentActivity host = pageTwo();
        SecondPageRegistrationFragment page = host.firstPageFragment;

        page.submitButton.performClick();
        // The marital-status error is written into the hint text, not set as a layout error like
        // the others.
        assertEquals(context.getString(R.string.error_marital_status), page.genderHintText.getText().toString());

        page.mRecyclerView.getChildAt(1).performClick();          // "Widower" asks for the number of children
        shadowOf(Looper.getMainLooper()).idle();
        page.submitButton.performClick();
        assertEquals(context.getString(R.string.error_no_of_children), String.valueOf(page.noOfChildrenLayout.getError()));

        // Captured before the Never married tap because that tap opens the country list, which the
        // later pickRow waits for.
        Fragment before = drawer(host);
        page.mRecyclerView.getChildAt(0).performClick();          // "Never married" needs no children count; the country is next
        shadowOf(Looper.getMainLooper()).idle();
        page.submitButton.performClick();
        // Switching to Never married clears the children error, since that status asks for no
        // count.
        assertNull(page.noOfChildrenLayout.getError());
        assertEquals(context.getString(R.string.error_country), String.valueOf(page.countryLayout.getError()));

        pickRow(host, before, 0);
        page.submitButton.performClick();
        assertEquals(context.getString(R.string.error_state_select), String.valueOf(page.stateLayout.getError()));

        before = drawer(host);
        page.stateEdit.performClick();
        pickRow(host, before, 0);                                  // the city list opens next; none is picked
        RegistrationThirdPageTest.awaitListed(host, 4);
        page.submitButton.performClick();
        assertEquals(context.getString(R.string.error_city_select), String.valueOf(page.cityLayout.getError()));

        // Every Submit was stopped on the client: nothing was sent, the host is still open, and no
        // next page was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.registration.registration(id).has("Marital_Status"));
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
