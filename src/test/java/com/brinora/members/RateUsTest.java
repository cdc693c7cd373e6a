package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;
import unnamed.RateUsDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

    /** Whether each of ids shows on the dialog: its view and every container above it visible. */
    private static void assertShown(boolean shown, View root, int... ids) {
        for (int id : ids) {
            assertEquals(root.getResources().getResourceEntryName(id), shown, root.findViewById(id).isShown());
        }
    }

    /** Job 42: the stars and their buttons alone at first; no stars refused; two stars sent, then the feedback box and its button alone; empty feedback refused; the feedback reaches the server. */
    @Test
    public void lowRatingAsksForFeedbackAndSendsIt() throws Exception {
        Backend.Member me = SignedIn.member("RJP340001", "Leela", "2");
        SignedIn.as(me, false);
        List<Double> told = new ArrayList<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RateUsDialogFragment dialog = new RateUsDialogFragment(told::add);
        dialog.show(host.getSupportFragmentManager(), "RateUs");
        SignedIn.until(() -> dialog.getView() != null);
        View root = dialog.getView();
        assertShown(true, root, R.id.ratingStars, R.id.submitRatingButton, R.id.dismissButton);
        assertShown(false, root, R.id.feedbackInput, R.id.actionButton, R.id.closeButton, R.id.primaryButton, R.id.secondaryButton);

        root.findViewById(R.id.submitRatingButton).performClick();
        assertEquals(host.getString(R.string.selectRatingMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(0, told.size());

        ((RatingBar) root.findViewById(R.id.ratingStars)).setRating(2f);
        root.findViewById(R.id.submitRatingButton).performClick();
        assertEquals(List.of(2.0), told);
        assertShown(true, root, R.id.feedbackInput, R.id.actionButton, R.id.closeButton);
        assertShown(false, root, R.id.ratingStars, R.id.submitRatingButton, R.id.dismissButton, R.id.secondaryButton);
        SignedIn.until(() -> SignedIn.serverQuiet().members.ratings.containsKey(me.matriId));
        assertEquals(2, SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Rating").getAsInt());

        root.findViewById(R.id.actionButton).performClick();
        assertEquals(host.getString(R.string.feedbackEmpty), ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.feedbackInput)).setText("The app logs me out too often");
        root.findViewById(R.id.actionButton).performClick();
        SignedIn.until(() -> !dialog.isAdded());
        assertEquals("The app logs me out too often",
                SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Feedback").getAsString());
        assertFalse(dialog.isAdded());
    }

    /** A high rating thanks the member and offers the store rating, its buttons worded for what they do; no feedback box, no stars. */
    @Test
    public void highRatingOffersTheStoreRating() throws Exception {
        Backend.Member me = SignedIn.member("RJP341001", "Kamala", "2");
        SignedIn.as(me, false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(host, "domain_name", "communitymatrimony");
        RateUsDialogFragment dialog = new RateUsDialogFragment(rating -> { });
        dialog.show(host.getSupportFragmentManager(), "RateUs");
        SignedIn.until(() -> dialog.getView() != null);
        View root = dialog.getView();

        ((RatingBar) root.findViewById(R.id.ratingStars)).setRating(5f);
        root.findViewById(R.id.submitRatingButton).performClick();
        assertShown(true, root, R.id.resultTitle, R.id.primaryButton, R.id.secondaryButton, R.id.closeButton);
        assertShown(false, root, R.id.feedbackInput, R.id.ratingStars, R.id.submitRatingButton);
        assertEquals("Rate us", ((Button) root.findViewById(R.id.primaryButton)).getText().toString());
        assertEquals("Not now", ((Button) root.findViewById(R.id.secondaryButton)).getText().toString());
        SignedIn.until(() -> SignedIn.serverQuiet().members.ratings.containsKey(me.matriId));
        assertEquals(5, SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Rating").getAsInt());
        root.findViewById(R.id.closeButton).performClick();
        SignedIn.until(() -> !dialog.isAdded());
    }
}
