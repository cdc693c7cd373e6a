/*
 * Walks a whole registration end to end, each screen launched from the intent the screen before it
 * started. The path runs from OnBoarding through pages 1 to 4, the ID proof screen, the OTP screen
 * with a changed number and the no-photo screen, then a signed-in membership page. Each step
 * method launches the intent it is given through Launcher, fills the screen, waits for it to
 * finish, checks the stub server, and returns the next intent, so the steps must run in the order
 * the test calls them. setUp resets the statics that earlier screens leave in the process and
 * installs a fresh WorkManager. pick and menuPick wait for a new list in the drawer frame, matched
 * by step index or list type, before tapping a row.
 */
package com.brinora.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.testsupport.Launcher;
import com.brinora.testsupport.LocalServer;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.IdVerification;
import com.brinora.ui.activities.NoPhotoActivity;
import com.brinora.utils.Constants;
import com.brinora.view.login.OnBoarding;
import com.brinora.view.payment.MemberShipInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Executors;

import stubserver.CommonRoutes;
import stubserver.StubServer;
import unnamed.HoroscopeRightMenuFragment;

/**
 * The registration in one walk, each screen opened by the one before: from OnBoarding's Register a widow
 * fills pages 1-4 (her children, a gothram and a place of birth picked from the lists), sends an ID
 * proof photo, changes the number to verify, and adds her first photo.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationWalkTest {

    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Every step below launches its screen through Launcher, whose process starts here.
        Launcher.INSTANCE.startProcess();
        server = LocalServer.server();
        app = ApplicationProvider.getApplicationContext();
        MobileVerficationTest.online(app);
        // The delegate is cleared so the initialize call below sets up a WorkManager for this test
        // instead of meeting one an earlier test left.
        WorkManagerImpl.setDelegate(null);
        // A single-thread executor runs queued work off the main thread one job at a time; the
        // process name falls back to the package name when the platform reports none.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setDefaultProcessName(android.app.Application.getProcessName() != null ? android.app.Application.getProcessName() : app.getPackageName()).build());
        // what earlier screens of this test run leave in the process
        Constants.MATRIID = Constants.memberID = "";
        Constants.regMaritalStatus = Constants.regMaritalStatusKey = Constants.regNoofChildrens = Constants.regNoofChildrensKey = "";
        Constants.regChildrenLivingStatus = Constants.regChildrenLivingStatusKey = "";
        Constants.regCitizenship = Constants.regCitizenshipKey = Constants.regResidentStatus = Constants.regResidentStatusKey = Constants.regCountryIPLocation = "";
        Constants.regEducation = Constants.regEducationKey = Constants.regOccupation = Constants.regOccupationKey = "";
        Constants.regAnnualIncome = Constants.regAnnualIncomeKey = "";
        Constants.starVal = Constants.starKey = Constants.raasiVal = Constants.raasiKey = Constants.gothramVal = "";
        Constants.timeOfBirth = Constants.horoChartStyleValue = Constants.horoChartStyleKey = Constants.proofEnable = "";
        HoroscopeFragment.choviDoshamType = HoroscopeFragment.suthajatakamType = "0";
        SecondPageRegistrationFragment.submitInProgress = false;
        SecondPageRegistrationFragment.childrenStepFlag = 0;
        RegistrationFirstPageFragment.dobPickerSet = false;
        Constants.HIDESETPPFLAG = 0;
    }

    @Test
    public void aWidowRegistersFromOnBoardingToHerFirstPhoto() throws Exception {
        // Each step returns the intent the next one consumes, so dropping or reordering a call
        // breaks the chain.
        Intent next = pageOne();
        next = pageTwo(next);
        next = pageThree(next);
        next = pageFour(next);
        next = idProof(next);
        changeTheNumberThenAddAPhoto(next);
        // Reads back the record the steps above built, so it runs last.
        signedInSheSeesWhatSheEntered();
    }

    /** Register on OnBoarding, page 1 filled; the member's id is kept as a sign-in keeps it and the first PIN goes out. */
    private Intent pageOne() throws Exception {
        // Robolectric records a started activity without launching it, so each next screen is
        // taken with started and launched through Launcher.
        OnBoarding onBoarding = (OnBoarding) Launcher.INSTANCE.launch(new Intent(app, OnBoarding.class)).get();
        onBoarding.findViewById(R.id.registerButton).performClick();
        Registration_FirstPage_Home_FragmentActivity host = (Registration_FirstPage_Home_FragmentActivity) Launcher.INSTANCE.launch(started(onBoarding, Registration_FirstPage_Home_FragmentActivity.class)).get();
        RegistrationThirdPageTest.await(() -> host.menuFragment != null && host.menuFragment.isAdded()
                && host.menuFragment.motherTongueLayout.getVisibility() == View.VISIBLE && host.menuFragment.countryListView.getChildCount() > 1);
        RegistrationFirstPageFragment page = host.menuFragment;
        ProfilePickerFragment picker = RegistrationFirstPageRulesTest.fillToReligion(host, "Kamala", "kamala.walk@example.com", "9876580001");
        RegistrationThirdPageTest.await(() -> page.casteLayout.getVisibility() == View.VISIBLE);
        page.casteField.performClick();
        // Each pickRow call is handed the previous picker and a step index, here 12 and then 13,
        // so it waits for the caste list and then the sub-caste list to replace it.
        picker = RegistrationFirstPageRulesTest.pickRow(host, picker, 12, 1);      // Chauhan Rajput
        RegistrationFirstPageRulesTest.pickRow(host, picker, 13, 3);               // Chauhan (the sub-castes of all castes)
        page.submitButton.performClick();
        // peek leaves the started intent queued, so started below can still take it.
        RegistrationThirdPageTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        String id = Constants.memberID;
        // 1011 is the sub-caste id saved for the row picked above.
        assertEquals("1011", server.registration.registration(id).get("SubcasteId").getAsString());
        assertEquals(id, Constants.MATRIID);
        assertEquals(id, SharedPreferenceData.getInstance().getDataInSharedPreferences(app, Constants.USER_MATRID));
        // The newest SMS in the stub outbox must be the PIN for this member at the number typed on
        // page 1.
        CommonRoutes.Sms pin = lastSms();
        assertEquals(id, pin.matriId);
        assertEquals("9876580001", pin.mobile);
        Intent next = started(host, Registration_SecondPage_Home_FragmentActivity.class);
        assertEquals(1, next.getIntExtra("firstPage", 0));
        return next;
    }

    /** A widow's page 2: her children and whether they live with her, then where she lives and her citizenship. */
    private Intent pageTwo(Intent intent) throws Exception {
        Registration_SecondPage_Home_FragmentActivity host = (Registration_SecondPage_Home_FragmentActivity) Launcher.INSTANCE.launch(intent).get();
        SecondPageRegistrationFragment page = host.firstPageFragment;
        // More than one chip child means the marital statuses are shown.
        RegistrationThirdPageTest.await(() -> page.mRecyclerView.getChildCount() > 1);
        page.mRecyclerView.getChildAt(1).performClick();                           // "Widow" asks for her children
        // Each pick is handed the picker returned before it, so every wait holds out for the next
        // list in the chain: children count, living status, country, state, city, citizenship.
        Fragment picker = pick(host, null, 17, 2);                                 // two
        assertEquals("2", page.noOfChildrenEdit.getText().toString());
        picker = pick(host, picker, 18, 0);                                        // living with her
        picker = pick(host, picker, 2, 0);                                         // India
        picker = pick(host, picker, 3, 0);                                         // Rajasthan
        picker = pick(host, picker, 4, 0);                                         // Jaipur
        pick(host, picker, 6, 0);                                                  // citizen of India
        page.submitButton.performClick();
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(Constants.memberID);
        assertEquals("2", kept.get("Marital_Status").getAsString());
        assertEquals("2", kept.get("No_Of_Children").getAsString());
        assertEquals("1", kept.get("Children_Living_Status").getAsString());
        // 301 is the city id kept for the Jaipur row picked above.
        assertEquals("301", kept.get("ResidingCityId").getAsString());
        return started(host, Registration_ThirdPage_Home_FragmentActivity.class);
    }

    /** Education, occupation and income picked. */
    private Intent pageThree(Intent intent) throws Exception {
        Registration_ThirdPage_Home_FragmentActivity host = (Registration_ThirdPage_Home_FragmentActivity) Launcher.INSTANCE.launch(intent).get();
        RegistrationThirdPageFragment page = host.secondPageFragment;
        page.educationField.performClick();
        // The test taps the field itself, then pick waits on the step constant the page defines
        // for that list.
        Fragment picker = pick(host, null, RegistrationThirdPageFragment.PICK_EDUCATION, 1);        // B.E. (row 0 is its group)
        page.occupationField.performClick();
        picker = pick(host, picker, RegistrationThirdPageFragment.PICK_OCCUPATION, 1);             // Manager
        page.incomeField.performClick();
        // Row 2 of the income list is saved as Annual_Income 3, checked below.
        pick(host, picker, RegistrationThirdPageFragment.PICK_ANNUAL_INCOME, 2);
        page.continueButton.performClick();
        RegistrationThirdPageTest.await(host::isFinishing);
        assertEquals("3", server.registration.registration(Constants.memberID).get("Annual_Income").getAsString());
        return started(host, Registration_ForthPage_Home_FragmentActivity.class);
    }

    /** No dosham; star, raasi and gothram picked; time of birth; place of birth and chart from the horoscope menu. */
    private Intent pageFour(Intent intent) throws Exception {
        Registration_ForthPage_Home_FragmentActivity host = (Registration_ForthPage_Home_FragmentActivity) Launcher.INSTANCE.launch(intent).get();
        // Answering No makes the page open the star list by itself, so the first pick needs no
        // field tap.
        host.pageFragment.doshamNoButton.performClick();
        Fragment picker = pick(host, null, 41, 1);                                 // Bharani
        picker = pick(host, picker, 42, 1);                                        // Rishabam
        pick(host, picker, 43, 1);                                                 // Bharadwaj
        // The time popup is never tapped open; the test waits for it to appear after the gothram
        // pick.
        RegistrationThirdPageTest.await(() -> host.pageFragment.timePickerPopup != null);
        // Set to 6 and 45, then confirmed; the saved TimeofBirth is checked below to start with
        // 06:45.
        host.pageFragment.timePickerPopup.setTime(6, 45, 0, false);
        host.pageFragment.timePickerPopup.confirmButton.performClick();
        // menuPick matches rows by value rather than position, and walks list types 1 to 4:
        // country, state, city and chart style.
        Fragment menu = menuPick(host, null, 1, "India");
        menu = menuPick(host, menu, 2, "Rajasthan");
        menu = menuPick(host, menu, 3, "Udaipur");
        menuPick(host, menu, 4, "North Indian");
        // The chart field may not show the pick at once, so the test waits for its text before
        // submitting.
        RegistrationThirdPageTest.await(() -> "North Indian".equals(host.pageFragment.horoChartEdit.getText().toString()));
        assertEquals("Udaipur", host.pageFragment.cityEdit.getText().toString());
        host.pageFragment.submitButton.performClick();
        RegistrationThirdPageTest.await(host::isFinishing);

        JsonObject kept = server.registration.registration(Constants.memberID);
        assertEquals("2", kept.get("Star").getAsString());
        assertEquals("2", kept.get("GothramId").getAsString());
        assertEquals("Bharadwaj", kept.get("GothramText").getAsString());
        // CountrySel 98 and StateSel 21 are ids, while the city of birth is kept as its text.
        assertEquals("98", kept.get("CountrySel").getAsString());
        assertEquals("21", kept.get("StateSel").getAsString());
        assertEquals("Udaipur", kept.get("CitySel").getAsString());
        assertTrue(kept.get("TimeofBirth").getAsString().startsWith("06:45"));
        Intent next = started(host, IdVerification.class);
        // proofEnable 1 tells the ID proof screen a proof is asked for.
        assertEquals("1", next.getStringExtra("proofEnable"));
        return next;
    }

    /** A passport photo from the gallery is uploaded and kept as a proof, then the reason; the OTP screen opens. */
    private Intent idProof(Intent intent) throws Exception {
        IdVerification screen = (IdVerification) Launcher.INSTANCE.launch(intent).get();
        screen.proofSpinner.setSelection(2);                                       // Passport
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery option starts an activity for a result, and the captured intent is answered
        // with a file in the cache directory.
        screen.proofDialog.findViewById(R.id.gallery_text).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "passport.jpg");
        // The file holds 4000 zero bytes; the server check below looks only at its name.
        java.nio.file.Files.write(photo.toPath(), new byte[4000]);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.uploadButton.performClick();
        // The upload layout hiding marks that the upload has been answered.
        RegistrationThirdPageTest.await(() -> screen.uploadLayout.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.successLayout.getVisibility());
        // Proofs are kept apart from profile photos: the passport appears as type and file name
        // among the proof photos, while the profile photo list stays empty.
        assertEquals("Passport:passport.jpg", server.registration.proofPhotos(Constants.memberID).get(0));
        assertEquals(0, server.profile.photos(Constants.memberID).size());
        ((EditText) screen.findViewById(R.id.reason_edit_text)).setText("The passport photo shows my name and my date of birth as I gave them.");
        screen.findViewById(R.id.submit_reason_button).performClick();
        RegistrationThirdPageTest.await(screen::isFinishing);
        return started(screen, VerifyMobile_FragmentActivity.class);
    }

    /** The OTP screen shows the number the first PIN went to; the number is changed and verified; then the first photo. */
    private void changeTheNumberThenAddAPhoto(Intent intent) throws Exception {
        VerifyMobile_FragmentActivity otp = (VerifyMobile_FragmentActivity) Launcher.INSTANCE.launch(intent).get();
        // The number shown is the page 1 number with a +91 prefix.
        assertEquals("+91 9876580001", otp.phoneNumberText.getText().toString());
        otp.phoneNumberText.performClick();
        MobileVerfication change = (MobileVerfication) Launcher.INSTANCE.launch(started(otp, MobileVerfication.class)).get();
        // The new number is then checked in three places: the last SMS, the verified-mobile map in
        // its +91 form, and the backend member.
        MobileVerficationTest.verifyNumber(change, "9876580002");
        assertEquals("9876580002", lastSms().mobile);
        assertEquals("+91 9876580002", server.common.verifiedMobiles.get(Constants.memberID));
        assertEquals("9876580002", server.backend.member(Constants.memberID).mobile);
        // The home screen intent from the change screen is only consumed; the walk goes back to
        // the OTP activity, which is still open.
        started(change, HomeScreenActivity.class);

        otp.findViewById(R.id.no_photo_text).performClick();                      // back on the OTP screen: "no photo"
        NoPhotoActivity noPhoto = (NoPhotoActivity) Launcher.INSTANCE.launch(started(otp, NoPhotoActivity.class)).get();
        noPhoto.findViewById(R.id.btn_select_from_gallery).performClick();
        Intent gallery = shadowOf(noPhoto).getNextStartedActivityForResult().intent;
        File photo = new File(noPhoto.getCacheDir(), "wedding.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[3000]);
        Uri uri = Uri.fromFile(photo);
        Intent picked = new Intent().setData(uri);
        // The uri goes in both the data and the ClipData of the result, so the screen finds it
        // whichever of the two it reads.
        picked.setClipData(ClipData.newRawUri(null, uri));
        shadowOf(noPhoto).receiveResult(gallery, Activity.RESULT_OK, picked);
        String id = Constants.memberID;
        // Waits up to twenty seconds for exactly one photo to be kept for this member.
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> server.profile.photos(id).size() == 1));
        // the upload's reply is shown on the screen (the server keeps the photo before it answers)
        assertTrue(Launcher.INSTANCE.until(java.time.Duration.ofSeconds(20), () -> noPhoto.getString(R.string.photoUploadSuccess).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.profile.photos(id).get(0).endsWith("wedding.jpg"));
    }

    /** Signed in, her membership page shows her name and the details she entered (the age the first page showed). */
    private void signedInSheSeesWhatSheEntered() throws Exception {
        LocalServer.signIn(Constants.memberID, "secret12");
        MemberShipInfo membership = (MemberShipInfo) Launcher.INSTANCE.launch(new Intent(app, MemberShipInfo.class)).get();
        // The progress layout going away marks the membership data as loaded.
        RegistrationThirdPageTest.await(() -> membership.mBinding.layoutProgress.getVisibility() == View.GONE);
        assertEquals("Kamala", membership.mBinding.tvUserName.getText().toString());
        // The expected age is taken from Constants.differentialYears rather than fixed, so the
        // summary check does not depend on the current date.
        assertEquals(Constants.differentialYears + " yrs, B.E., Jaipur, Rajasthan, India.", membership.mBinding.tvUserSummary.getText().toString());
    }

    // ---- as the member taps ----

    /** The activity screen started last (waiting for it), which must be of type. */
    private static Intent started(Activity screen, Class<?> type) throws InterruptedException {
        // Waits for any started intent, then takes it off the queue so the next call sees the one
        // after it. The class name check stops the walk at the first wrong screen.
        RegistrationThirdPageTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static CommonRoutes.Sms lastSms() throws Exception {
        // Reads the server's outbox list directly; an empty outbox makes get(-1) throw.
        java.util.List<CommonRoutes.Sms> outbox = LocalServer.server().common.smsOutbox;
        return outbox.get(outbox.size() - 1);
    }

    private static int drawerStep(FragmentActivity host) {
        Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        // Returns -1 when the drawer is empty or its fragment has no arguments, so a wait on a
        // real step index never matches those cases.
        return f == null || f.getArguments() == null ? -1 : f.getArguments().getInt(host.getString(R.string.bundle_key_index));
    }

    /** Waits for the drawer's list picker of step (another than before) to hold more than position rows; taps that row. */
    static Fragment pick(FragmentActivity host, Fragment before, int step, int position) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RegistrationThirdPageTest.await(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
            // All of these must hold together: a fragment other than before, a
            // ProfilePickerFragment, the step index from its arguments, and more rows than
            // position.
            return f != before && f instanceof ProfilePickerFragment && drawerStep(host) == step
                    && ((ProfilePickerFragment) f).resultsList.getAdapter() != null && ((ProfilePickerFragment) f).resultsList.getAdapter().getCount() > position;
        });
        ProfilePickerFragment picker = (ProfilePickerFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        // Rechecked after the wait because await also returns on timeout; a missing or wrong list
        // fails here with both step values.
        assertEquals(step, drawerStep(host));
        ListView list = picker.resultsList;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Waits for the horoscope menu of listType (another than before) to list value; taps it. */
    private static Fragment menuPick(Registration_ForthPage_Home_FragmentActivity host, Fragment before, int listType, String value) throws InterruptedException {
        RegistrationThirdPageTest.await(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
            // Waiting until the value is listed also covers a menu whose rows arrive after it
            // opens.
            return f != before && f instanceof HoroscopeRightMenuFragment && ((HoroscopeRightMenuFragment) f).getListType() == listType
                    && position(((HoroscopeRightMenuFragment) f).getHoroscopeRightMenuFragmentBinding().rightMenuLayout.searchListView, value) >= 0;
        });
        HoroscopeRightMenuFragment menu = (HoroscopeRightMenuFragment) host.getSupportFragmentManager().findFragmentById(R.id.drawer_frame);
        ListView list = menu.getHoroscopeRightMenuFragmentBinding().rightMenuLayout.searchListView;
        int at = position(list, value);
        // await does not fail on timeout, so a missing value is reported here by name.
        assertTrue(value + " listed", at >= 0);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static int position(ListView list, String value) {
        // The adapter is checked for null on every round, rows of any other type are skipped, and
        // -1 means no row holds value.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof com.brinora.data.model.RefineSearchCheckBox_ModelClass && value.equals(((com.brinora.data.model.RefineSearchCheckBox_ModelClass) row).getValue())) {
                return i;
            }
        }
        return -1;
    }
}
