/*
 * Gives screens one way to title their action bar and to treat the bar's home button as a back
 * press. Both title methods reach the bar through toolbarActionBar. That method installs the
 * layout's toolbar only when no bar exists yet, so setContentView must already have run for the
 * toolbar to be found.
 */
package com.brinora.utils;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brinora.R;

/**
 * The base of the MVVM screens: an AppCompatActivity that titles the screen's action bar (the
 * layout's toolbar when it has one) and goes back on the action bar's home button.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Titles the action bar and shows its back arrow. */
    public void setToolbarTitle(String title) {
        ActionBar actionBar = toolbarActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /** Titles the action bar, leaving its other display options as the theme sets them. */
    public void setToolbarTitleDefault(String title) {
        ActionBar actionBar = toolbarActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * When the theme already supplies a bar, the toolbar is left alone, because AppCompat refuses
     * a second one. With no bar and no view with this id, null is returned and both callers do
     * nothing.
     */
    private ActionBar toolbarActionBar() {
        if (getSupportActionBar() == null) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return getSupportActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the press as handled. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
