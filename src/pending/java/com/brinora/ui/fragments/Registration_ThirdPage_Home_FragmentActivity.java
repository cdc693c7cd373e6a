package com.brinora.ui.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinora.ResourceIds.Ids;
import com.brinora.ResourceIds.LayoutIds;
import com.brinora.ResourceIds.StringIds;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonRightNavigation;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseActivity2;
import unnamed.NavigationListener;

/**
 * Used as holder activity for the registration third page screen
 */
public class Registration_ThirdPage_Home_FragmentActivity extends BaseActivity2
        implements RegistrationThirdPageFragment.ThirdPageListener,
        ProfilePickerFragment.PickerListener, NavigationListener, CommonRightNavigation.CommonRightNavigationListener {
    public int secondPage;
    public DrawerLayout drawerLayout;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public RegistrationThirdPageFragment secondPageFragment;
    public FrameLayout contentFrame;
    public boolean fromIntermediate;
    public boolean itemSelectPending = false;

    public static boolean isItemSelectPending(Registration_ThirdPage_Home_FragmentActivity registration_thirdPage_home_fragmentActivity) {
        return registration_thirdPage_home_fragmentActivity.itemSelectPending;
    }

    public static RegistrationThirdPageFragment getSecondPageFragment(Registration_ThirdPage_Home_FragmentActivity registration_thirdPage_home_fragmentActivity) {
        return registration_thirdPage_home_fragmentActivity.secondPageFragment;
    }

    public static void setItemSelectPending(Registration_ThirdPage_Home_FragmentActivity registration_thirdPage_home_fragmentActivity, boolean z) {
        registration_thirdPage_home_fragmentActivity.itemSelectPending = z;
    }

    /**
     * Method show page based on step number
     */
    private void showPage(int secondPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("secondPage", secondPage);
        // fromIntermediate must be read from the intent before showPage is called, or the fragment
        // gets false.
        bundle.putBoolean("isFromIntermediate", fromIntermediate);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        secondPageFragment = new RegistrationThirdPageFragment();
        secondPageFragment.setArguments(bundle);
        fragmentTransaction.replace(Ids.fragment_container, secondPageFragment);
        fragmentTransaction.commit();
    }

    /**
     * Method to pop fragment
     */
    private void popFragment() {
        // The fragment in the drawer frame is looked up without a null check, so this throws if
        // the drawer frame is empty.
        if (getSupportFragmentManager().findFragmentById(Ids.drawer_frame).getClass().getName().equals(HomeScreenActivity.class.getName())) {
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
     * Overriding finish method
     */
    @Override
    public void finish() {
        super.finish();
        // The garbage collection request runs only after the activity has been told to finish.
        System.gc();
    }

    /**
     * Method to show first page
     **/
    @Override
    public void showFirstPage() {
        showPage(0);
    }

    /**
     * Callback method when a value selected from profile picker screen
     * perform the corresponding action as shown below
     */
    @Override
    public void onPicked(int pickerTag, String action, String category) {
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        if (secondPageFragment != null && !action.equalsIgnoreCase("close")) {
            // This flag is read and cleared when the drawer closes, which then refreshes the page
            // fields.
            itemSelectPending = true;

            // Only picker tag 77 is forwarded as is; every other tag is passed to the page as 0.
            if (pickerTag == 77) {
                secondPageFragment.onPickerSelected(pickerTag);
            } else {
                secondPageFragment.onPickerSelected(0);
            }
        }
    }

    /**
     * Callback method on item selected from left navigation panel
     * Call profile picker for user to select the value
     */
    @Override
    public void navigateTo(int pickerID) {
        itemSelectPending = false;
        Bundle bundle = new Bundle();
        bundle.putInt(getString(StringIds.picker_id_key), pickerID);
        drawerLayout.openDrawer(contentFrame);
        // All back stack entries are cleared before the new picker is added, so at most one picker
        // is stacked.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfilePickerFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(Ids.drawer_frame, fragment);
        // The picker goes on the back stack, and back handling pops it while more than one entry
        // exists.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // 3 identifies this third registration page in drawer tracking.
        CommonServiceCodes.getInstance().trackNavigationDrawer(this, 3, pickerID);
    }

    /**
     * Method called when back button pressed
     */
    @Override
    public void onBackPressed() {
        // With no more than one back stack entry and the drawer closed, back only shows a message
        // and never leaves the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popFragment();
        } else if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        } else {
            Snackbar.make(drawerLayout, getResources().getString(StringIds.back_press_message), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.registration_home_layout);
        Constants.scrollPosition = 0;
        CommonUtilities.getInstance().setTransition(this, 0);
        findViewById(Ids.hidden_section).setVisibility(View.GONE);
        contentFrame = (FrameLayout) findViewById(Ids.drawer_frame);
        drawerLayout = (DrawerLayout) findViewById(Ids.drawer_layout);
        // The drawer is locked closed; only navigateTo opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, contentFrame);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) contentFrame.getLayoutParams();
        // The drawer is widened to the full screen width, so the picker covers the whole page.
        params.width = displaymetrics.widthPixels;
        contentFrame.setLayoutParams(params);
        // This global flag is set to true on every creation of this screen.
        Constants.isFromRegistration=true;
        // For the "isPRCase" extra, the registration data is read from the local database before
        // the page is built.
        if (getIntent().getBooleanExtra("isPRCase", false)) {
            DatabaseConnectionHelper database_connection = new DatabaseConnectionHelper(this);
            database_connection.openDB();
            database_connection.getRegData();
            database_connection.closeDB();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            secondPage = bundle.getInt("secondPage");
            // fromIntermediate defaults to false when the extra is absent; without any extras,
            // secondPage stays 0.
            fromIntermediate = bundle.getBoolean("isFromIntermediate", false);
        }
        showPage(secondPage);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                CommonUtilities.getInstance().hideSoftKeyboard(Registration_ThirdPage_Home_FragmentActivity.this);
                if (isItemSelectPending(Registration_ThirdPage_Home_FragmentActivity.this)) {
                    // The isAdded check stops a refresh on a fragment that has been replaced or
                    // detached.
                    if (secondPageFragment != null && secondPageFragment.isAdded()) {
                        secondPageFragment.refreshFieldViews();
                    }
                }
                itemSelectPending = false;
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }

            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }
        });
        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(StringIds.screen_registration_third_page));
    }

    @Override
    public void onResume() {
        // Any exception from the superclass onResume is logged instead of crashing the screen.
        try {
            super.onResume();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onItemSelectNew(int pickerID, @NotNull String action, @NotNull String category) {
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        if (secondPageFragment != null && !action.equalsIgnoreCase("close")) {
            itemSelectPending = true;
            // Unlike onPicked, this always passes 0 to the page, even when pickerID is 77.
            secondPageFragment.onPickerSelected(0);
        }
    }
}
