/*
 * Checks, under Robolectric, that removeFilterRefineData sets the apply-filter flag back to false
 * and empties a saved keyword, even when a quick-tour value was the last thing written; both
 * asserts read back through the same singleton that wrote the values.
 */
package com.brinora.data.database;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The member's saved search filters in the app's preference file. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceDataTest {

    @Test
    public void clearingTheFiltersAfterAQuickTourWriteClearsTheAppsFile() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferenceData prefs = SharedPreferenceData.getInstance();
        prefs.saveApplyFilterStatus(context, true);
        prefs.SaveDataInSharedPreferences(context, new String[]{"keywordData"}, new String[]{"teacher"});
        // The quick-tour write comes last, just before the clear, so the asserts show that the
        // clear still reaches filter values written before it.
        prefs.SaveDataInSharedPreferencesForQuickTour(context, new String[]{"tourSeen"}, new String[]{"1"});

        prefs.removeFilterRefineData(context);

        assertFalse(prefs.getApplyFilterStatus(context));
        // A cleared key reads back as an empty string, not null.
        assertEquals("", prefs.getDataInSharedPreferences(context, "keywordData"));
    }
}
