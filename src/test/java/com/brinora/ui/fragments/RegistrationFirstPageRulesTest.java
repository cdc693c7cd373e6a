/*
 * Tests registration page 1 through its widgets: the caste and sub-caste pickers, the "Others"
 * free text, and the checks run before submit. open() waits until the community's fields and the
 * lists fetched ahead for them have arrived. choosePerson, nameAndBirth and fillToReligion fill
 * the form in the order the screen takes it. pickRow taps a row in the drawer's
 * ProfilePickerFragment for a given step, and submitAndAwaitPageTwo submits and checks that page 2
 * starts. The registration the server kept is read back to check ids and text. The static helpers
 * are also used by RegistrationFirstPageTest.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.Launcher;
import com.brinora.testsupport.LocalServer;
import com.brinora.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubserver.StubServer;

/** Registration page 1's rules: the caste / sub-caste pickers with the "Others" (9997) free text, and the checks before the submit. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFirstPageRulesTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.server();
        context = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(context);
        // An empty memberID is what the last test checks to show nothing was registered, so it
        // must start empty.
        Constants.memberID = "";
        Constants.regCommunity = Constants.regCommunityKey = "";
        Constants.regProfileCreatedBy = Constants.regProfileCreatedByKey = "";
        Constants.regGender = Constants.regName = Constants.regDOB = "";
        Constants.regEmail = Constants.regPasscode = Constants.regMobileNumber = Constants.regCountryCode = "";
        // The date parts are zeroed so no birth date carries over from an earlier test.
        Constants.day = Constants.month = Constants.year = 0;
        Constants.differentialYears = 0;
        Constants.scrollPosition = 0;
        // This static flag on the fragment is reset along with the Constants so a new screen
        // starts without it set.
        RegistrationFirstPageFragment.dobPickerSet = false;
    }

    /**
     * The screen as the app opens it, once the community's fields (mother tongue, religion ...) are on it and the
     * lists it fetches ahead for them have come (each of those replies closes the loading dialog up then, in a later test too).
     */
    static Registration_FirstPage_Home_FragmentActivity open() throws InterruptedException {
        // The current list objects are captured before the screen is built. open() then waits
        // until each Constants field holds a different object. The comparison is by reference, so
        // a reply with equal content still counts as arrived.
        Object[] lists = {Constants.ReligionArrayResult, Constants.MotherTongueArrayResult, Constants.CasteArrayResult, Constants.SubcasteArrayResult};
        Registration_FirstPage_Home_FragmentActivity host = Robolectric.buildActivity(Registration_FirstPage_Home_FragmentActivity.class).setup().get();
        // The country list must have more than one row, because choosePerson taps the row at index
        // 1.
        RegistrationThirdPageTest.await(() -> host.menuFragment != null && host.menuFragment.isAdded()
                && host.menuFragment.motherTongueLayout.getVisibility() == View.VISIBLE && host.menuFragment.countryListView.getChildCount() > 1
                && Constants.ReligionArrayResult != lists[0] && Constants.MotherTongueArrayResult != lists[1]
                && Constants.CasteArrayResult != lists[2] && Constants.SubcasteArrayResult != lists[3]);
        return host;
    }

    /** Taps "Son" as the profile's creator and a gender (each tap clears name, e-mail and mobile). */
    static void choosePerson(RegistrationFirstPageFragment page) {
        // This taps the second row of countryListView, so it depends on that list's order.
        page.countryListView.getChildAt(1).performClick();
        page.groomButton.performClick();
    }

    /** Types the name and sets a date of birth 25 years back in the date popup. */
    static void nameAndBirth(RegistrationFirstPageFragment page, String name) {
        page.nameField.setText(name);
        page.dobField.performClick();
        // The year comes from the device clock, so the birth date moves with the run date but
        // stays 25 years back. Only the year picker is set.
        page.datePickerPopup.yearPicker.setValue(Calendar.getInstance().get(Calendar.YEAR) - 25);
        // Idling lets the date chosen in the popup reach dobField before the next step.
        page.datePickerPopup.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types e-mail, password and mobile, then picks the first mother tongue and religion (Hindu) in the pickers the screen opens. */
    static ProfilePickerFragment fillToReligion(Registration_FirstPage_Home_FragmentActivity host, String name, String email, String mobile) throws InterruptedException {
        RegistrationFirstPageFragment page = host.menuFragment;
        choosePerson(page);
        nameAndBirth(page, name);
        page.emailField.setText(email);
        page.passcodeField.setText("secret12");
        page.mobileField.setText(mobile);
        page.motherTongueField.performClick();
        // 9 and 10 are the step indexes the pickers carry in their arguments. Passing the mother
        // tongue picker as before makes the religion step wait for a new fragment.
        ProfilePickerFragment picker = pickRow(host, null, 9, 0);
        ProfilePickerFragment religion = pickRow(host, picker, 10, 0);   // the religion list follows by itself
        // The screen loads the religion's castes (529) before the member goes on: a caste picked earlier is undone by that reply.
        RegistrationThirdPageTest.await(() -> host.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).contains("casteList") && !Launcher.INSTANCE.loading());
        return religion;
    }

    /** Waits for the drawer's picker of step (another than before) to hold more than position rows; taps that row. */
    static ProfilePickerFragment pickRow(Registration_FirstPage_Home_FragmentActivity host, Fragment before, int step, int position) throws InterruptedException {
        // Idling first lets the click that opens a picker replace the drawer fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RegistrationThirdPageTest.await(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
            // Both the reference check against before and the step index keep the wait from
            // settling on the previous step's picker, which stays in the frame for a moment.
            return f != before && f instanceof ProfilePickerFragment && f.getArguments().getInt(host.getString(R.string.bundle_key_index)) == step
                    && ((ProfilePickerFragment) f).resultsList != null && ((ProfilePickerFragment) f).resultsList.getAdapter() != null
                    && ((ProfilePickerFragment) f).resultsList.getAdapter().getCount() > position;
        });
        ProfilePickerFragment picker = (ProfilePickerFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        assertEquals(step, picker.getArguments().getInt(host.getString(R.string.bundle_key_index)));
        ListView list = picker.resultsList;
        // The row view is built fresh from the adapter and passed with position as both the
        // position and the id. That goes through the list's item click handling rather than the
        // view's own click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void submitAndAwaitPageTwo(Registration_FirstPage_Home_FragmentActivity host) throws InterruptedException {
        host.menuFragment.submitButton.performClick();
        // peekNextStartedActivity() does not consume the intent, so getNextStartedActivity() on
        // the next line still returns it.
        RegistrationThirdPageTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(Registration_SecondPage_Home_FragmentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReligionAndMotherTonguePickersAreNamedByTheFeaturesReply() throws Exception {
        RegistrationFirstPageFragment page = open().menuFragment;
        assertEquals("Religion", String.valueOf(page.religionLayout.getHint()));       // the reply's LABEL of RELIGION
        assertEquals("Mother tongue", String.valueOf(page.motherTongueLayout.getHint()));
    }

    @Test
    public void casteOthersShowsTheFreeTextFieldAndItsTextIsSent() throws Exception {
        Registration_FirstPage_Home_FragmentActivity host = open();
        RegistrationFirstPageFragment page = host.menuFragment;
        ProfilePickerFragment picker = fillToReligion(host, "Ishwari", "ishwari.rules@example.com", "9876570001");
        // The caste field appears only once the religion's reply has been handled.
        RegistrationThirdPageTest.await(() -> page.casteLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.otherCasteLayout.getVisibility());

        page.casteField.performClick();
        picker = pickRow(host, picker, 12, 2);                  // Hindu castes: Rajput, Chauhan Rajput, Others
        // Row 2 of the Hindu caste list is "Others", and choosing it shows the free-text field
        // straight away.
        assertEquals("Others", page.casteField.getText().toString());
        assertEquals(View.VISIBLE, page.otherCasteLayout.getVisibility());
        pickRow(host, picker, 13, 0);                           // the sub-caste list opens next
        page.otherCasteField.setText("Shekhawat");
        submitAndAwaitPageTwo(host);

        // The server returns the JSON it kept for the memberID that the submit set.
        JsonObject kept = server.registration.registration(Constants.memberID);
        assertEquals("1", kept.get("Religion").getAsString());
        // 9997 is the id sent for "Others", with the typed text going in CasteText.
        assertEquals("9997", kept.get("CasteId").getAsString());
        assertEquals("Shekhawat", kept.get("CasteText").getAsString());
    }

    @Test
    public void anOrdinaryCasteOpensTheSubCastePickerAndThePickedSubCasteIsSent() throws Exception {
        Registration_FirstPage_Home_FragmentActivity host = open();
        RegistrationFirstPageFragment page = host.menuFragment;
        ProfilePickerFragment picker = fillToReligion(host, "Lavanya", "lavanya.rules@example.com", "9876570002");
        RegistrationThirdPageTest.await(() -> page.casteLayout.getVisibility() == View.VISIBLE);

        page.casteField.performClick();
        picker = pickRow(host, picker, 12, 0);                  // Rajput
        // An ordinary caste keeps the free-text field hidden and shows the sub-caste field.
        assertEquals(View.GONE, page.otherCasteLayout.getVisibility());
        assertEquals(View.VISIBLE, page.subCasteLayout.getVisibility());
        pickRow(host, picker, 13, 1);                           // Sisodia
        assertEquals("Sisodia", page.subCasteField.getText().toString());
        submitAndAwaitPageTwo(host);

        JsonObject kept = server.registration.registration(Constants.memberID);
        assertEquals("101", kept.get("CasteId").getAsString());
        assertEquals("1002", kept.get("SubcasteId").getAsString());
        // CasteText is left out completely when the caste is not "Others".
        assertFalse(kept.has("CasteText"));
    }

    @Test
    public void anEmptyNameThenABadEmailShowTheirErrorsAndNothingIsSent() throws Exception {
        Registration_FirstPage_Home_FragmentActivity host = open();
        RegistrationFirstPageFragment page = host.menuFragment;
        assertFalse(page.appearanceButtonOne.isShown() || page.appearanceButtonTwo.isShown());   // the community has no APPEARANCE feature
        choosePerson(page);
        assertNull(page.groomButton.getBackgroundTintList());      // the gender buttons show the backgrounds set on them, not the theme's crimson
        assertEquals("1", Constants.regGender);                     // the groom choice tapped, as it reads
        assertEquals("Select the " + Constants.regCasteLabel, page.casteLayout.getHelperText().toString()); // once, after each tap
        page.emailField.setText("suhani.rules@example");
        page.passcodeField.setText("secret12");
        page.mobileField.setText("9876570003");
        // The count of pending calls is taken before the failed submits. The same count afterwards
        // shows neither submit queued a request.
        int calls = page.pendingCalls.size();

        page.submitButton.performClick();                       // name left empty
        shadowOf(Looper.getMainLooper()).idle();
        // The error names "Groom" because gender 1 was tapped in choosePerson.
        assertEquals(String.format(context.getString(R.string.name_error), "Groom"), String.valueOf(page.nameLayout.getError()));
        // The e-mail is already invalid, yet it shows no error. Only the first failing check is
        // reported.
        assertNull(page.emailLayout.getError());

        nameAndBirth(page, "Suhani");
        page.submitButton.performClick();                       // the e-mail has no domain ending
        shadowOf(Looper.getMainLooper()).idle();
        // With the name filled in, the name error is cleared and the next check, the e-mail,
        // reports.
        assertNull(page.nameLayout.getError());
        assertEquals(context.getString(R.string.email_invalid), String.valueOf(page.emailLayout.getError()));

        assertEquals(calls, page.pendingCalls.size());
        assertNull(shadowOf(host).getNextStartedActivity());
        // memberID is still the empty string from setUp, and no backend member is named Suhani, so
        // nothing was registered.
        assertEquals("", Constants.memberID);
        assertTrue(server.backend.members().stream().noneMatch(m -> m.name.equals("Suhani")));
    }
}
