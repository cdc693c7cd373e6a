/*
 * Runs the fourth registration page: a HoroscopeFragment fills main_container for the page index
 * taken from the "secondPage" intent extra, and a full-width drawer, locked against swipe
 * gestures, hosts the selection screens. navigateTo picks the drawer fragment by index:
 * HoroscopeRightMenuFragment for 1 to 4, RefineSearchFragment for 128, and ProfilePickerFragment
 * for any other index. A pick sets refreshPending and refreshes the form. When the drawer then
 * closes, the page advances one step and the flag is cleared. Back pops the drawer's back stack or
 * closes the drawer, and when neither applies it shows a snackbar, because this page offers no
 * exit.
 */
package com.brinora.ui.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinora.R;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.google.android.material.snackbar.Snackbar;

import unnamed.BaseActivity2;
import unnamed.HoroscopeRightMenuFragment;

public class Registration_ForthPage_Home_FragmentActivity extends BaseActivity2 implements HoroscopeFragment.StepListener, ProfilePickerFragment.PickerListener, RefineSearchFragment.SelectionListener {

    public DrawerLayout drawerLayout;
    public HoroscopeFragment pageFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public FrameLayout contentFrame;
    /**
     * Stays 0 when the intent has no extras. Bundle.getInt also returns 0 when the key is missing.
     */
    public int pageIndex;
    /**
     * Set by onPicked and consumed by the drawer-close listener. navigateTo clears it, so closing
     * a newly opened drawer does not advance the page.
     */
    public boolean refreshPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_forth_page);
        CommonUtilities.getInstance().setTransition(this,0);

        findViewById(R.id.header_view).setVisibility(View.GONE);

        contentFrame = (FrameLayout) findViewById(R.id.drawer_frame);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Set the drawer width to device width(Fullscreen)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, contentFrame);
        // The drawer frame gets the display width in pixels, so on a 1080-pixel-wide screen the
        // drawer covers the whole page.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) contentFrame.getLayoutParams();
        params.width = metrics.widthPixels;
        contentFrame.setLayoutParams(params);

        // Show the page requested by the incoming intent
        Bundle intentData = getIntent().getExtras();

        if (intentData != null) {
            pageIndex = intentData.getInt("secondPage");
        }
        showPage(pageIndex);

        // The location values and the scroll position are reset each time this page is created, so
        // country, state and city start empty.
        Constants.regCountry = "";
        Constants.regState = "";
        Constants.regCity = "";
        Constants.regCountryKey = "";
        Constants.regStateKey = "";
        Constants.regCityKey = "";
        Constants.scrollPosition = 0;

        // proofEnable equal to "1", in any letter case, reports the proof step. A null proofEnable
        // or any other value reports the regular fourth step.
        if (Constants.proofEnable != null && Constants.proofEnable.equalsIgnoreCase("1")) {
            CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(R.string.reg_track_forth_page), getResources().getString(R.string.reg_track_proof_step), "", "");
        } else {
            CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(R.string.reg_track_forth_page), getResources().getString(R.string.reg_track_forth_step), "", "");
        }

        // setDrawerListener replaces any earlier listener. The advance happens only when a pick is
        // pending and the page fragment is still attached, and the flag is cleared on every close.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {
                CommonUtilities.getInstance().hideSoftKeyboard(Registration_ForthPage_Home_FragmentActivity.this);
                if (refreshPending) {
                    if (pageFragment != null && pageFragment.isAdded()) {
                        pageFragment.advanceStep();
                    }
                }
                refreshPending = false;
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }

            @Override
            public void onDrawerSlide(View view, float v) {

            }
        });

        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_registration_forth));
    }

    /**
     * Replaces main_container with a new HoroscopeFragment without adding to the back stack, and
     * points pageFragment at it. commit() is asynchronous.
     */
    public final void showPage(int index) {
        Bundle args = new Bundle();
        args.putInt("secondPage", index);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        pageFragment = new HoroscopeFragment();
        pageFragment.setArguments(args);
        transaction.replace(R.id.main_container, pageFragment);
        transaction.commit();
    }

    /**
     * Instantiate the drawer fragment for the given index
     */
    @Override
    public void navigateTo(int index) {
        // The drawer is opened and its back stack cleared before the new fragment is added, so
        // only one drawer screen stays on the stack. "callFrom" tells the drawer fragment which
        // page opened it.
        refreshPending = false;
        Bundle args = new Bundle();
        args.putInt(getString(R.string.bundle_key_index), index);
        args.putString("callFrom", "RegistrationForthPage");

        drawerLayout.openDrawer(contentFrame);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        Fragment newFragment;
        if (index == 1 || index == 2 || index == 3 || index == 4) {
            newFragment = new HoroscopeRightMenuFragment();
        } else if (index == 128) {
            newFragment = new RefineSearchFragment();
        } else {
            newFragment = new ProfilePickerFragment();
        }

        newFragment.setArguments(args);
        transaction.replace(R.id.drawer_frame, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();

        // Indices 1 to 4 are reported as 208 to 211, for example 3 as 210. Any other index is
        // reported as it is, so 128 is reported as 128, with 4 as the first argument after the
        // activity in every case.
        if (index == 1 || index == 2 || index == 3 || index == 4) {
            if (index == 1) {
                CommonServiceCodes.getInstance().trackNavigationDrawer(this, 4, 208);
            } else if (index == 2) {
                CommonServiceCodes.getInstance().trackNavigationDrawer(this, 4, 209);
            } else if (index == 3) {
                CommonServiceCodes.getInstance().trackNavigationDrawer(this, 4, 210);
            } else {
                CommonServiceCodes.getInstance().trackNavigationDrawer(this, 4, 211);
            }
        } else {
            CommonServiceCodes.getInstance().trackNavigationDrawer(this, 4, index);
        }
    }

    /**
     * Asks the runtime for garbage collection after finishing.
     */
    @Override
    public void finish() {
        super.finish();
        System.gc();
    }

    /**
     * Has the same branching as the first page's back handling, but it has no try block here, so
     * an exception reaches the caller.
     */
    public final void handleBackNavigation() {
        if (getSupportFragmentManager().findFragmentById(R.id.drawer_frame).getClass().getName().equals(HomeScreenActivity.class.getName())) {
            if (drawerLayout.isDrawerOpen(contentFrame)) {
                drawerLayout.closeDrawer(contentFrame);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Closes the drawer and reloads the first page unless index is 10
     */
    public void resetPage(int index) {
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }

        // refresh current form
        if (index != 10) {
            // showPage(0) builds a new fragment for page 0, even if the intent asked for a
            // different pageIndex, and any input on the old form is lost.
            showPage(0);
        }
    }

    /**
     * Index 0 only closes the drawer. Any other index opens the drawer, clears its back stack, and
     * puts a RefineSearchFragment into refine_container. fragmentManager is reused when it is
     * already set.
     */
    @Override
    public void onPositionSelected(int index) {
        if (index == 0) {
            if (drawerLayout.isDrawerOpen(contentFrame)) {
                drawerLayout.closeDrawer(contentFrame);
            }
            return;
        }
        Bundle args = new Bundle();
        args.putInt(getString(R.string.bundle_key_index), index);
        drawerLayout.openDrawer(contentFrame);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        transaction = fragmentManager.beginTransaction();
        RefineSearchFragment fragment = new RefineSearchFragment();
        fragment.setArguments(args);
        transaction.replace(R.id.refine_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Listener for ProfilePicker to update the form fields
     */
    @Override
    public void onPicked(int position, String from, String label) {
        // closeDrawer animates, so onDrawerClosed runs after refreshPending is set below. The form
        // is then refreshed now and advanced once the drawer has closed. A "from" of "close" skips
        // both.
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        if (pageFragment == null || from.equalsIgnoreCase("close")) {
            return;
        }
        refreshPending = true;
        pageFragment.refreshForm();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this page. With one or no back stack entries and the drawer closed, it
        // only shows a snackbar message. While a popup is showing, or when there is no page
        // fragment, Back does nothing.
        if (pageFragment != null && !pageFragment.isPopupShowing()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                handleBackNavigation();
            } else if (drawerLayout.isDrawerOpen(contentFrame)) {
                drawerLayout.closeDrawer(contentFrame);
            } else {
                Snackbar.make(drawerLayout, getResources().getString(R.string.back_press_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Selections from RefineSearchFragment go through onPicked, so they close the drawer and
     * refresh the form in the same way.
     */
    @Override
    public void onItemChosen(int op, String from, String label) {
        onPicked(op, from, label);
    }
}
