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
 * Used as holder activity for the registration second page screen
 */
public class Registration_SecondPage_Home_FragmentActivity extends BaseActivity2 implements
        SecondPageRegistrationFragment.PageNavigationListener,
        ProfilePickerFragment.PickerListener, NavigationListener,
        CommonRightNavigation.CommonRightNavigationListener {
    public int firstPage;
    public DrawerLayout drawerLayout;
    public boolean itemSelectPending = false;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public SecondPageRegistrationFragment firstPageFragment;
    public FrameLayout contentFrame;

    /**
     * Method to pop fragment
     */
    private void popFragment() {
        // The fragment in the drawer frame is looked up without a null check, so this throws if
        // the drawer frame is empty while the back stack holds more than one entry.
        if (getSupportFragmentManager().findFragmentById(Ids.drawer_frame).getClass().getName().equals(HomeScreenActivity.class.getName())) {
            // Back first closes an open drawer; the pop only happens once the drawer is already
            // closed.
            if (drawerLayout.isDrawerOpen(contentFrame)) {
                drawerLayout.closeDrawer(contentFrame);
            } else {
                getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            // Any other fragment in the drawer frame is popped asynchronously, unlike the
            // immediate pop above.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Method show page based on step number
     */
    public final void showPage(int step) {
        Bundle bundle = new Bundle();
        // The step number is passed to the fragment as the "firstPage" argument; step 0 is the
        // first page.
        bundle.putInt("firstPage", step);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        firstPageFragment = new SecondPageRegistrationFragment();
        firstPageFragment.setArguments(bundle);
        // This replaces whatever is in the fragment container without adding to the back stack, so
        // back never returns to an earlier page fragment.
        fragmentTransaction.replace(Ids.fragment_container, firstPageFragment);
        fragmentTransaction.commit();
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
    public void onPicked(int pickerID, String action, String category) {
        // The picker drawer is closed first, so the drawer-closed callback can refresh the page
        // once the pending flag is set below.
        if (drawerLayout.isDrawerOpen(contentFrame)) {
            drawerLayout.closeDrawer(contentFrame);
        }
        // A "close" action, matched case-insensitively, only dismisses the drawer and leaves the
        // page as it is.
        if (firstPageFragment != null && !action.equalsIgnoreCase("close")) {
            // This flag is read and cleared when the drawer closes, which triggers
            // refreshFieldViews on the page fragment.
            itemSelectPending = true;
            firstPageFragment.showStep(pickerID);
        }
    }

    /**
     * Callback method on item selected from left navigation panel
     * Call profile picker for user to select the value
     */
    @Override
    public void onStepSelected(int pickerID) {
        // The flag is reset so that a drawer closed without a pick does not refresh the fields.
        itemSelectPending = false;
        Bundle bundle = new Bundle();
        bundle.putInt(getString(StringIds.picker_id_key), pickerID);
        drawerLayout.openDrawer(contentFrame);
        // Every back stack entry is cleared first, so only one picker at a time sits on the stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ProfilePickerFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(Ids.drawer_frame, fragment);
        // The picker goes on the back stack, and back handling pops it while the stack has more
        // than one entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // 2 identifies this second registration page in drawer tracking; the third page passes 3.
        CommonServiceCodes.getInstance().trackNavigationDrawer(this, 2, pickerID);
    }
    /**
     * This static accessor reads itemSelectPending from outside the instance, for example from the
     * drawer listener.
     */
    public static boolean isItemSelectPending(Registration_SecondPage_Home_FragmentActivity registration_secondPage_home_fragmentActivity) {
        return registration_secondPage_home_fragmentActivity.itemSelectPending;
    }

    public static SecondPageRegistrationFragment getFirstPageFragment(Registration_SecondPage_Home_FragmentActivity registration_secondPage_home_fragmentActivity) {
        return registration_secondPage_home_fragmentActivity.firstPageFragment;
    }

    public static void setItemSelectPending(Registration_SecondPage_Home_FragmentActivity registration_secondPage_home_fragmentActivity, boolean z) {
        registration_secondPage_home_fragmentActivity.itemSelectPending = z;
    }




    /**
     * Method called when back button pressed
     */
    @Override
    public void onBackPressed() {
        // With no more than one back stack entry and the drawer closed, back never leaves the
        // screen; it only shows a message.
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
        CommonUtilities.getInstance().setTransition(this, 0);
        // The shared scroll position is reset to 0 so the new page starts at the top.
        Constants.scrollPosition = 0;
        findViewById(Ids.hidden_section).setVisibility(View.GONE);
        contentFrame = findViewById(Ids.drawer_frame);
        drawerLayout = findViewById(Ids.drawer_layout);
        // The drawer is locked closed, so the user cannot swipe it open; only onStepSelected opens
        // it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, contentFrame);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) contentFrame.getLayoutParams();
        // The drawer is widened to the full screen width, so the picker covers the whole page. For
        // example, on a 1080-pixel-wide display it becomes 1080 pixels wide.
        params.width = displaymetrics.widthPixels;
        contentFrame.setLayoutParams(params);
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
            // If there are no extras, firstPage keeps its default of 0.
            firstPage = bundle.getInt("firstPage");
        }
        showPage(firstPage);
        CommonServiceCodes.getInstance().callRegTrackAPI(Constants.trkReferrer, getResources().getString(StringIds.reg_track_category), getResources().getString(StringIds.reg_track_action), "", "");
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // When the drawer closes, the keyboard is hidden and the flag is cleared whether
                // or not a refresh ran.
                CommonUtilities.getInstance().hideSoftKeyboard(Registration_SecondPage_Home_FragmentActivity.this);
                if (isItemSelectPending(Registration_SecondPage_Home_FragmentActivity.this)) {
                    // The isAdded check stops a refresh on a fragment that has been replaced or
                    // detached.
                    if (firstPageFragment != null && firstPageFragment.isAdded()) {
                        firstPageFragment.refreshFieldViews();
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
        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(StringIds.screen_registration_second_page));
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
        if (firstPageFragment != null && !action.equalsIgnoreCase("close")) {
            itemSelectPending = true;
            firstPageFragment.showStep(pickerID);
        }
    }
}
