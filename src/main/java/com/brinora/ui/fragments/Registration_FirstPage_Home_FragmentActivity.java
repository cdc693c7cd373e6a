/*
 * Runs the first registration step: a RegistrationFirstPageFragment fills main_container, and a
 * full-width drawer (drawer_frame), locked against swipe gestures, shows a ProfilePickerFragment
 * whenever that page asks for a step. When a picker or the right navigation reports a choice, the
 * activity closes the drawer and asks the page fragment to reload the fields for the chosen
 * position. The resumed flag is shared across lifecycle callbacks, and picker requests are ignored
 * while it is false. Back presses pop the drawer's back stack, close the drawer, or show an exit
 * dialog that clears the static registration values in Constants and ends the process.
 */
package com.brinora.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinora.R;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonRightNavigation;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.PermissionsHelper;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseActivity2;
import unnamed.NavigationListener;

public class Registration_FirstPage_Home_FragmentActivity extends BaseActivity2 implements RegistrationFirstPageFragment.FirstPageListener, ProfilePickerFragment.PickerListener, NavigationListener, CommonRightNavigation.CommonRightNavigationListener {

    public DrawerLayout drawerLayout;
    public RegistrationFirstPageFragment menuFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public FrameLayout contentFrame;

    /**
     * Starts true and is cleared by onPause, finish and onDestroy. onStepRequested returns early
     * while it is false, so no picker transaction is committed while the activity is not in the
     * foreground.
     */
    public boolean resumed = true;

    /**
     * Normal activity lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All of onCreate sits inside one try block, so a failure at any step is logged and the
        // remaining setup steps are skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_registration_first_page);
            CommonUtilities.getInstance().setTransition(this,0);

            findViewById(R.id.header_view).setVisibility(View.GONE);

            contentFrame = (FrameLayout) findViewById(R.id.drawer_frame);
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            // Set the drawer width to device width(Fullscreen)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, contentFrame);
            // The lock mode above only blocks user gestures, and openDrawer still works from code.
            // The drawer frame is widened to the display width, so on a 1080-pixel-wide screen it
            // becomes 1080 pixels wide and covers the whole form.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) contentFrame.getLayoutParams();
            params.width = metrics.widthPixels;
            contentFrame.setLayoutParams(params);

            // Registration data is read from the database with open, read and close in that order.
            // The PR case call and its analytics event are then tagged with the intent's "from"
            // extra, or with "launcher" when the extra is absent.
            if (CommonUtilities.getInstance().isPRRegAvailable(this)) {
                DatabaseConnectionHelper db = new DatabaseConnectionHelper(this);
                db.openDB();
                db.getRegData();
                db.closeDB();
                if (getIntent().hasExtra("from")) {
                    CommonServiceCodes.getInstance().callPRCaseAPI(this, getIntent().getStringExtra("from"));
                    FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendAnalyticsEvent("PRCase", getIntent().getStringExtra("from"), "openApp");
                } else {
                    CommonServiceCodes.getInstance().callPRCaseAPI(this, "launcher");
                    FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendAnalyticsEvent("PRCase", "launcher", "openApp");
                }
            }
            // The value chosen here reaches RegistrationFirstPageFragment as "flagFromRightMenu":
            // 0 for the community package and 777 for any other package.
            if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                openRightMenu(0);
            } else {
                openRightMenu(777);
            }

            // Reports that registration has reached the first page and first step, with the last
            // two arguments left empty.
            CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(R.string.reg_track_first_page), getResources().getString(R.string.reg_track_first_step), "", "");

            // Only onDrawerClosed does any work. It hides the soft keyboard so that a keyboard
            // opened inside the picker does not stay over the form.
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerOpened(View view) {

                }

                @Override
                public void onDrawerClosed(View view) {
                    CommonUtilities.getInstance().hideSoftKeyboard(Registration_FirstPage_Home_FragmentActivity.this);
                }

                @Override
                public void onDrawerStateChanged(int i) {

                }

                @Override
                public void onDrawerSlide(View view, float v) {

                }
            });

            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_registration_first));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Builds a fresh page fragment and replaces main_container without adding to the back stack,
     * so Back never returns to an earlier page instance. menuFragment is reassigned so that later
     * picker callbacks reach the newest page. commit() is asynchronous, so the fragment is
     * attached after this method returns.
     */
    public final void openRightMenu(int position) {
        Bundle args = new Bundle();
        args.putInt("flagFromRightMenu", position);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        menuFragment = new RegistrationFirstPageFragment();
        menuFragment.setArguments(args);
        transaction.replace(R.id.main_container, menuFragment);
        transaction.commit();
    }

    /**
     * Called by the page fragment to open a picker for the given step index. The drawer is opened
     * first, then the drawer's whole back stack is cleared, so at most one picker entry stays on
     * it.
     */
    @Override
    public void onStepRequested(int index) {
        if (! resumed) {
            return;
        }

        Bundle args = new Bundle();
        args.putInt(getString(R.string.bundle_key_index), index);

        drawerLayout.openDrawer(contentFrame);
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which also removes a picker
        // left from an earlier request.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        ProfilePickerFragment pickerFragment = new ProfilePickerFragment();
        pickerFragment.setArguments(args);
        transaction.replace(R.id.drawer_frame, pickerFragment);
        // The back stack entry lets onBackPressed pop the picker instead of leaving the page.
        transaction.addToBackStack(null);
        transaction.commit();

        // Records which step index opened the drawer, with 1 as the first argument after the
        // activity.
        CommonServiceCodes.getInstance().trackNavigationDrawer(this, 1, index);
    }

    /**
     * resumed is cleared after super.finish(), so any picker request that arrives while the
     * activity is closing is ignored.
     */
    @Override
    public void finish() {
        super.finish();
        resumed = false;
        System.gc();
    }

    /**
     * Always rebuilds the page with flag 0, whatever the package.
     */
    @Override
    public void showFirstPage() {
        openRightMenu(0);
    }

    /**
     * When the fragment in drawer_frame has the same class name as HomeScreenActivity, the drawer
     * is closed if open, or else the back stack is popped at once. In every other case an
     * asynchronous pop is queued. Exceptions here are logged and not rethrown.
     */
    private void popFragmentBackStack() {
        try {
            if (getSupportFragmentManager().findFragmentById(R.id.drawer_frame).getClass().getName().equals(HomeScreenActivity.class.getName())) {
                if (drawerLayout.isDrawerOpen(contentFrame)) {
                    drawerLayout.closeDrawer(contentFrame);
                } else {
                    getSupportFragmentManager().popBackStackImmediate();
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Exit dialog - shown on back press
     */
    public final void showExitDialog() {
        // setCancelable(false) means the dialog closes only through its two buttons, and not
        // through Back or a tap outside it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Exit").setMessage(getResources().getString(R.string.exit_confirm_message)).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            // On Ok, every registration value kept in static Constants fields is reset to "" or 0.
            // The home screen is then brought to the front, the activity finishes, and the process
            // ends.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Register details
                Constants.regName = "";
                Constants.regDOB = "";
                Constants.regGender = "";
                Constants.regCommunity = "";
                Constants.regCommunityKey = "";
                Constants.regCountry = "";
                Constants.regCountryCode = "";
                Constants.regCountryKey = "";
                Constants.regMobileNumber = "";
                Constants.regEmail = "";
                Constants.regPasscode = "";
                // Settings for community
                Constants.castVisiblility = 0;
                Constants.denominationVisiblility = 0;
                Constants.apperanceVisiblility = 0;
                Constants.religiousVisiblility = 0;
                Constants.ethinicityVisiblility = 0;
                Constants.regCasteLabel = "";
                Constants.denominationLabel = "";
                Constants.regReligiousLabel = "";
                Constants.regEthinicityLabel = "";
                Constants.regCaste = "";
                Constants.regDenomination = "";
                Constants.regReligious = "";
                Constants.regEthinicity = "";
                Constants.regCasteMandatory = "";
                Constants.regDenominationMandatory = "";
                // Settings for subCaste
                Constants.subcastVisiblility = 0;
                Constants.regSubCasteLabel = "";
                Constants.regSubCaste = "";
                Constants.regSubCasteMandatory = "";
                // Settings for Motherthounge
                Constants.motherTongueVisiblility = 0;
                Constants.regMotherTongueMandatory = "";
                Constants.regMotherTongue = "";
                Constants.motherLabel = "";
                // Settings for Religion
                Constants.religionVisiblility = 0;
                Constants.regReligionLabel = "";
                Constants.regReligion = "";
                Constants.regReligionMandatory = "";
                // Settings for Occupation
                Constants.regOccupation = "";
                Constants.regOccupationKey = "";
                Constants.regOptionalOccupation = "";
                Constants.scrollPosition = 0;

                // ACTION_MAIN with CATEGORY_HOME opens the device launcher, so the app leaves the
                // screen before the process is killed.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // System.exit(0) ends the whole process, so no code after this line runs.
                System.exit(0);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel only dismisses the dialog and leaves all registration values as they were.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Listener for ProfilePicker to update the form fields
     */
    @Override
    public void onPicked(int position, String from, String label) {
        // The drawer is closed whether or not a value was chosen. A "from" of "close" means the
        // picker was dismissed without a choice, so the fields are not reloaded.
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        if (menuFragment != null && !from.equals("close")) {
            menuFragment.loadStepFields(position);
        }
    }

    /**
     * Callback from the right navigation. Positions 10 and 12 are mapped to 2 and 3 before the
     * page is reloaded, so position 10 reloads the fields of step 2. Every other position is
     * passed on unchanged.
     */
    @Override
    public void onItemSelectNew(int position, @NotNull String from, @NotNull String label) {
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        if (from.equals("close")) {
            return;
        }
        if (position == 10) {
            position = 2;
        } else if (position == 12) {
            position = 3;
        }
        if (menuFragment != null) {
            menuFragment.loadStepFields(position);
        }
    }

    /**
     * The toast appears only when the result is not OK and no data came back. A cancel with null
     * data shows it, while RESULT_OK with null data does not, and neither does a cancel that
     * carries data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK && data == null) {
            try {
                Toast.makeText(this, getResources().getString(R.string.activity_result_error),
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    /**
     * resumed is set after super.onResume(), so picker requests are accepted again. An exception
     * here is logged.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            resumed = true;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Only the occupation values are cleared here. The other registration values are left for the
     * exit dialog to reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;

        Constants.regOccupation = "";
        Constants.regOccupationKey = "";
        Constants.regOptionalOccupation = "";
    }

    /**
     * Back acts only when a page fragment exists and shows no popup. In that case it pops when the
     * back stack holds more than one entry, otherwise closes an open drawer, and otherwise asks to
     * exit. With one picker entry and the drawer open, the drawer is closed without popping.
     */
    @Override
    public void onBackPressed() {
        if (menuFragment != null && !menuFragment.isPopupShowing()) {
            CommonServiceCodes.getInstance().GATracking(this);

            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                popFragmentBackStack();
            } else if (drawerLayout.isDrawerOpen(contentFrame)) {
                drawerLayout.closeDrawer(contentFrame);
            } else {
                showExitDialog();
            }
        } else {
            // While a popup is showing, Back only dismisses the date picker, if the page has one.
            // With no page fragment, Back does nothing.
            if ((menuFragment != null) && (menuFragment.datePickerPopup != null))
                menuFragment.datePickerPopup.dismiss();
        }
    }


    /**
     * Permission results go to PermissionsHelper without the request code, so they are handled the
     * same way whichever request produced them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsHelper.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }
}
