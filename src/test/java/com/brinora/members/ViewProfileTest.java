/*
 * Opens ViewProfileActivity with the extras a chat header passes, then checks the result against
 * the stub server. A known member's fetched profile must fill the fragment, and an unknown id must
 * show the server's not-found text. open builds the activity and takes its first fragment. Tests
 * then wait on the fragment's profile field, which is non-null once a reply has been handled.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.ui.activities.ViewProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;
import unnamed.ViewProfileFragment;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {

    private static ViewProfileFragment open(String matriId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewProfileActivity.class)
                .putExtra("matriId", matriId).putExtra("maskedMatriId", matriId)
                .putExtra("from", "searchbyid").putExtra("frompage", "MYCHAT");
        ViewProfileActivity screen = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
        // Assumes the profile fragment is the first fragment the activity adds.
        return (ViewProfileFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Joins the text of the group's direct TextView children, one per line; nested groups and
     * other views add nothing.
     */
    private static String text(ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            all.append(child instanceof TextView ? ((TextView) child).getText() + "\n" : "");
        }
        return all.toString();
    }

    /** The profile the chat header opens (request 6); an id that is nobody's gets the server's answer. */
    @Test
    public void profileOpenedFromTheChatShowsTheMemberAndUnknownIdsSaySo() throws Exception {
        Backend.Member me = SignedIn.member("RJP350001", "Nila", "2");
        Backend.Member other = SignedIn.member("RJP350002", "Karthik", "1");
        SignedIn.as(me, true);
        // A stale entry is put in the static removePositions list, and the assertion below expects
        // opening the screen to clear it.
        ViewProfileActivity.removePositions.add(4);

        ViewProfileFragment profile = open(other.matriId);
        SignedIn.until(() -> profile.profile != null);
        // fromScreen and fromPage are static fields that carry the from and frompage extras.
        assertEquals("searchbyid", ViewProfileActivity.fromScreen);
        assertEquals("MYCHAT", ViewProfileActivity.fromPage);
        assertTrue(ViewProfileActivity.removePositions.isEmpty());
        assertEquals("Karthik", profile.nameText.getText().toString());
        assertTrue(text(profile.detailsLayout).contains("Matri ID: RJP350002"));

        // RJP359999 is never registered. The wait still relies on profile being set for the
        // server's unknown-id answer.
        ViewProfileFragment nobody = open("RJP359999");
        SignedIn.until(() -> nobody.profile != null);
        assertEquals("This profile does not exist", nobody.statusText.getText().toString());
    }
}
