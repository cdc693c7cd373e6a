/*
 * Drives RateUsDialogFragment, hosted in a bare FragmentActivity, through three paths: a low
 * rating that turns the dialog into a feedback form, a high rating that offers the store page, and
 * a dialog that is restored by a rotation and then records the rating. The helpers find views by
 * id or by button text and judge them with isShown, so a view counts as shown only when it and
 * every ancestor are visible. Each test signs in its own member id, and its server checks read the
 * ratings entry for that id. Each test ends by waiting until Launcher reports every reply handled.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.testsupport.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;
import unnamed.RateListener;
import unnamed.RateUsDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

    /** Whether each of ids shows on the dialog: its view and every container above it visible. */
    private static void assertShown(boolean shown, View root, int... ids) {
        for (int id : ids) {
            // The view's resource entry name is the assertion message, so a failure names the view
            // that was wrong.
            assertEquals(root.getResources().getResourceEntryName(id), shown, root.findViewById(id).isShown());
        }
    }

    /** The words of the buttons the dialog shows, top to bottom. */
    private static List<String> shownButtons(View view) {
        List<String> words = new ArrayList<>();
        // Children are visited depth first in index order; a hidden button adds nothing, because
        // isShown is false when the button or any ancestor is hidden.
        if (view instanceof Button && view.isShown()) {
            words.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words.addAll(shownButtons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return words;
    }

    /** Taps the shown button that reads words. */
    private static void tap(View view, String words) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text case-insensitively and by containment, so several
        // views can match; only the first shown Button among them is clicked.
        view.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) {
            if (button instanceof Button && button.isShown()) {
                button.performClick();
                return;
            }
        }
        // The words in the message make a missing or hidden button plain in the test report.
        throw new AssertionError("no button " + words);
    }

    private static RateUsDialogFragment show(FragmentActivity host, RateListener listener) throws InterruptedException {
        // The listener goes in through the constructor, which lets the tests collect the ratings
        // the dialog reports.
        RateUsDialogFragment dialog = new RateUsDialogFragment(listener);
        dialog.show(host.getSupportFragmentManager(), "RateUs");
        // DialogFragment.show commits a fragment transaction asynchronously, so the view is read
        // only after it exists.
        SignedIn.until(() -> dialog.getView() != null);
        return dialog;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stars and their buttons alone at first; no stars refused; one star sent, then the feedback box with its words and one button; empty feedback refused; the feedback reaches the server. */
    @Test
    public void lowRatingAsksForFeedbackAndSendsIt() throws Exception {
        Backend.Member me = SignedIn.member("RJP340001", "Leela", "2");
        SignedIn.as(me, false);
        // told collects each rating the dialog passes to its listener, so its size shows whether a
        // submit reached the listener.
        List<Double> told = new ArrayList<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RateUsDialogFragment dialog = show(host, told::add);
        View root = dialog.getView();
        assertShown(true, root, R.id.ratingStars);
        assertShown(false, root, R.id.feedbackInput);
        assertEquals(List.of("Submit rating", "Dismiss"), shownButtons(root));

        tap(root, "Submit rating");
        // A submit with zero stars is refused: the select-rating toast shows and told stays empty.
        assertEquals(host.getString(R.string.selectRatingMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(0, told.size());

        ((RatingBar) root.findViewById(R.id.ratingStars)).setRating(1f);
        tap(root, "Submit rating");
        // The listener receives the rating as a Double, so setRating(1f) arrives as 1.0.
        assertEquals(List.of(1.0), told);
        assertShown(true, root, R.id.feedbackInput);
        assertShown(false, root, R.id.ratingStars);
        assertEquals(host.getString(R.string.lowRatingTitle), text(root, R.id.resultTitle));
        assertEquals(host.getString(R.string.lowRatingMessage), text(root, R.id.resultMessage));
        String send = host.getString(R.string.lowRatingActionText);
        assertEquals(List.of(send), shownButtons(root));
        // The rating reaches the server as soon as it is submitted, before any feedback is sent;
        // the member's entry holds it under Rating as an int.
        SignedIn.until(() -> SignedIn.serverQuiet().members.ratings.containsKey(me.matriId));
        assertEquals(1, SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Rating").getAsInt());

        tap(root, send);
        // With the feedback box still empty, the send button only shows the feedback-empty toast
        // and the dialog stays open.
        assertEquals(host.getString(R.string.feedbackEmpty), ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.feedbackInput)).setText("The app logs me out too often");
        // Non-empty feedback is stored under Feedback in the same server entry, and sending it
        // closes the dialog.
        tap(root, send);
        SignedIn.until(() -> !dialog.isAdded());
        assertEquals("The app logs me out too often",
                SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Feedback").getAsString());
        // Sending feedback starts no activity, unlike Rate us on the high-rating path.
        assertNull(shadowOf(host).getNextStartedActivity());
        SignedIn.until(Launcher.INSTANCE::repliesHandled); // the star rating's own reply too
    }

    /** A high rating thanks the member and offers the store rating: "Rate us" opens the app's store page, "Not now" closes; no feedback box, no stars. */
    @Test
    public void highRatingOffersTheStoreRating() throws Exception {
        Backend.Member me = SignedIn.member("RJP341001", "Kamala", "2");
        SignedIn.as(me, false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The domain name preference is written before the dialog is shown, so it is already in
        // place when the dialog is created.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(host, "domain_name", "communitymatrimony");
        // A listener that ignores its value is enough here, because this test reads the rating
        // from the server.
        RateUsDialogFragment dialog = show(host, rating -> { });
        View root = dialog.getView();

        ((RatingBar) root.findViewById(R.id.ratingStars)).setRating(5f);
        tap(root, "Submit rating");
        assertShown(true, root, R.id.resultTitle);
        assertShown(false, root, R.id.feedbackInput, R.id.ratingStars);
        // A five-star rating replaces the submit and dismiss pair with Rate us and Not now.
        assertEquals(List.of("Rate us", "Not now"), shownButtons(root));
        SignedIn.until(() -> SignedIn.serverQuiet().members.ratings.containsKey(me.matriId));
        assertEquals(5, SignedIn.serverQuiet().members.ratings.get(me.matriId).get("Rating").getAsInt());
        tap(root, "Rate us");
        SignedIn.until(() -> !dialog.isAdded());
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what Not now started.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market details URI that carries the host's own package name as the
        // id.
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());

        // A second dialog on the same host covers the Not now path on its own.
        RateUsDialogFragment again = show(host, rating -> { });
        ((RatingBar) again.getView().findViewById(R.id.ratingStars)).setRating(5f);
        tap(again.getView(), "Submit rating");
        tap(again.getView(), "Not now");
        SignedIn.until(() -> !again.isAdded());
        assertNull(shadowOf(host).getNextStartedActivity());
        // After Not now the companion's current rating reads exactly 0.0, so a closed dialog
        // leaves no rating behind.
        assertEquals(0.0, RateUsDialogFragment.Companion.getCurrentRating(), 0);
        SignedIn.until(Launcher.INSTANCE::repliesHandled); // the second rating's reply
    }

    /** Asked at the second shortlist, the dialog outlives a rotation of its screen; stars given on it after that are remembered, so the member is not asked again. */
    @Test
    public void theDialogComesBackAfterRotationAndRemembersTheRating() throws Exception {
        Backend.Member me = SignedIn.member("RJP342001", "Meera", "2");
        SignedIn.as(me, false);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The first shortlist call is not asserted; the second one returns true, which matches the
        // dialog being asked at the second shortlist.
        CommonUtilities.getInstance().showRateUs(controller.get(), Constants.RATE_US_SHORTLIST);
        assertTrue(CommonUtilities.getInstance().showRateUs(controller.get(), Constants.RATE_US_SHORTLIST));
        // The fragment is looked up by the tag RateUs, the same tag it is found by after
        // recreation.
        SignedIn.until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("RateUs") != null);

        // recreate takes the activity through a configuration change, so the dialog found
        // afterwards is the one the fragment manager restored into the new host.
        controller.recreate();
        FragmentActivity host = controller.get();
        SignedIn.until(() -> {
            Fragment found = host.getSupportFragmentManager().findFragmentByTag("RateUs");
            return found != null && found.getView() != null;
        });
        RateUsDialogFragment dialog = (RateUsDialogFragment) host.getSupportFragmentManager().findFragmentByTag("RateUs");
        // The restored dialog must actually be showing, not just be present in the fragment
        // manager.
        assertTrue(dialog.getDialog().isShowing());

        ((RatingBar) dialog.getView().findViewById(R.id.ratingStars)).setRating(2f);
        tap(dialog.getView(), "Submit rating");
        SignedIn.until(() -> SignedIn.serverQuiet().members.ratings.containsKey(me.matriId));
        // Stars given after the rotation store 1 under RATEUS_CLICKED.
        assertEquals("1", SharedPreferenceData.getInstance().getDataInSharedPreferences(host, Constants.RATEUS_CLICKED));
        // Both calls return false: the stored click keeps the dialog from being asked again, and a
        // repeated trigger does not change that.
        assertFalse(CommonUtilities.getInstance().showRateUs(host, Constants.RATE_US_EI_SENT));
        assertFalse(CommonUtilities.getInstance().showRateUs(host, Constants.RATE_US_EI_SENT));
        SignedIn.until(Launcher.INSTANCE::repliesHandled); // the rating's reply
    }
}
