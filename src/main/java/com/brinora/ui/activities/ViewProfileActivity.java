/*
 * Each open overwrites the static from-screen, page and extended-matches values with the intent's
 * extras, or null when an extra is absent. It also clears removePositions unless told not to. The
 * fragment then gets all of the intent's extras as its arguments.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.ViewProfileFragment;

/**
 * Shows a member's profile (request 6) in a ViewProfileFragment. The intent carries "matriId"
 * (the member), "from" and "frompage" (where the user came from), and "isNotClear" when the list
 * positions removed so far must be kept.
 */
public class ViewProfileActivity extends BaseScreenActivity {

    /** The screen the profile was opened from ("searchbyid", "communication", "DailyMatches" ...). */
    public static String fromScreen;
    /** The page tag the profile was opened from ("MYCHAT", "MBSREP" ...), for tracking. */
    public static String fromPage;
    /** The positions of the caller's list whose profiles were acted on here and leave the list. */
    public static ArrayList<Integer> removePositions = new ArrayList<>();
    /** Set when the profile comes from the extended (latest) matches. */
    public static String extendedMatchesFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromScreen = getIntent().getStringExtra("from");
        fromPage = getIntent().getStringExtra("frompage");
        extendedMatchesFlag = getIntent().getStringExtra("extendedMatchesFlag");
        // Defaults to false, so the list is cleared unless the caller passes isNotClear as true.
        if (!getIntent().getBooleanExtra("isNotClear", false)) {
            removePositions.clear();
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // Only on first creation; after recreation the fragment manager brings the fragment back
        // into the container with the same id.
        if (savedInstanceState == null) {
            ViewProfileFragment fragment = new ViewProfileFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow adds the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
