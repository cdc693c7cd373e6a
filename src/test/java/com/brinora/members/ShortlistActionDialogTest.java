/*
 * Exercises the member-action dialogs opened from the photo gallery, plus one opened directly: the
 * paid member's mail dialog, the shortlist popup's interest, the sent-interest card with its Undo,
 * the prompt that follows an interest, the unpaid interest limit, and declining a message with a
 * reason. Each test registers members and signs one in through SignedIn, then opens PhotoGallery
 * via PhotoGalleryTest and triggers a control. It then uses showing to wait for the tagged
 * DialogFragment's dialog and checks both its views and what the stub server recorded. Replies
 * arrive on other threads, so checks that depend on them go through SignedIn.until, which keeps
 * the main looper running.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brinora.R;
import com.brinora.testsupport.Touch;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.testsupport.Launcher;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.Constants;
import com.brinora.view.intermediate.IntermediatePopup;
import com.brinora.view.photogallery.PhotoGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Backend;
import unnamed.ParamMap;
import unnamed.ShortlistActionDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortlistActionDialogTest {

    /**
     * The null check comes first, so isShowing is never called before the fragment has created its
     * dialog.
     */
    private static Dialog showing(DialogFragment fragment) throws Exception {
        SignedIn.until(() -> fragment.getDialog() != null && fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /** Taps the middle of target as a finger does: the touch goes to whichever view of the dialog takes it there. */
    private static void tap(Dialog dialog, View target) {
        Touch.tap(dialog.getWindow().getDecorView(), target);
        ShadowLooper.idleMainLooper();   // the click the touch posted
    }

    /** A paid member's interest is a message: the mail dialog, filled, refuses an empty text, then sends; on a phone it reads heading, message, Send, and Send is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paidMemberSendsAMailFromTheDialog() throws Exception {
        Backend.Member me = SignedIn.member("RJP540001", "Sudha", "2");
        Backend.Member other = SignedIn.member("RJP540002", "Vijay", "1");
        SignedIn.as(me, true);
        PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");

        gallery.findViewById(R.id.send_interest_button).performClick();
        // "sendmail" is the tag of the mail dialog. This member is paid, so the click opens it
        // instead of the sent-interest card the unpaid tests get.
        Dialog dialog = showing((DialogFragment) PhotoGalleryTest.shown(gallery, "sendmail"));
        EditText text = dialog.findViewById(R.id.message_edit);
        assertTrue(text.getText().toString().startsWith("Hi " + other.name));
        assertTrue(((TextView) dialog.findViewById(R.id.mailmember)).getText().toString().endsWith(other.name));
        assertEquals("Send", ((TextView) dialog.findViewById(R.id.btnok)).getText().toString());
        assertFalse("a paid member's mail has no delete-message box", dialog.findViewById(R.id.chk_delete_msg).isShown());

        // Whitespace-only text is refused with a toast; the lastMessage check below expects the
        // real text, not this one.
        text.setText("  ");
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("Enter mail content", ShadowToast.getTextOfLatestToast());

        text.setText("We are from Madurai too. Can our families talk?");
        ShadowLooper.idleMainLooper();   // the form laid out with the new text
        View heading = dialog.findViewById(R.id.mailmember);
        View send = dialog.findViewById(R.id.btnok);
        // The configured phone size and native graphics give real layout values for this ordering
        // check.
        assertTrue("heading, then message, then Send", heading.getBottom() <= text.getTop() && text.getBottom() <= send.getTop());
        // Tapping through the window, not performClick, means Send must be reachable and uncovered
        // at that size.
        tap(dialog, send);
        // serverQuiet is used inside the lambda because a BooleanSupplier cannot throw the
        // IOException that server declares.
        SignedIn.until(() -> SignedIn.serverQuiet().members.lastMessage(me.matriId, other.matriId) != null);
        assertEquals("We are from Madurai too. Can our families talk?",
                SignedIn.server().members.lastMessage(me.matriId, other.matriId));
        // After sending, the gallery shows a separate "mailsent" dialog that names the recipient.
        Dialog sent = showing((DialogFragment) PhotoGalleryTest.shown(gallery, "mailsent"));
        assertEquals("Your mail has been sent to " + other.name + ".",
                ((TextView) sent.findViewById(R.id.messageText)).getText().toString());
    }

    /** The shortlist popup (the match's row in the list that opened the gallery): its Send interest sends the interest and opens the sent-interest dialog. */
    @Test
    public void theShortlistPopupSendsTheInterest() throws Exception {
        Backend.Member me = SignedIn.member("RJP564001", "Meena", "2");
        Backend.Member other = SignedIn.member("RJP564002", "Ravi", "1");
        SignedIn.server().profile.seedPhoto(other.matriId, "temple.jpg");
        SignedIn.as(me, false);
        SearchResultsModel.PROFILE row = new SearchResultsModel.PROFILE();
        row.MATRIID = other.matriId;
        row.NAME = other.name;
        // Constants.alllistdata is static state shared by every test. It is saved here and
        // restored in finally, so the one-row list the popup reads cannot leak into other tests.
        ArrayList<SearchResultsModel.PROFILE> before = Constants.alllistdata;
        Constants.alllistdata = new ArrayList<>(List.of(row));
        try {
            PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");
            gallery.findViewById(R.id.shortlist_button).performClick();
            Dialog popup = showing((DialogFragment) PhotoGalleryTest.shown(gallery, "shortlist_or_delete"));
            TextView send = popup.findViewById(R.id.popupActionButton);
            assertEquals("Send interest", send.getText().toString());
            send.performClick();
            // Waits both for the server to record the interest and for Launcher to report its
            // replies handled, so the dialogs the reply opens exist before the fragment checks.
            SignedIn.until(() -> !SignedIn.serverQuiet().members.interestsSent(me.matriId).isEmpty() && Launcher.INSTANCE.repliesHandled());
            assertEquals(List.of(other.matriId), SignedIn.server().members.interestsSent(me.matriId));
            // No mail dialog may appear, because this member is signed in unpaid.
            assertNull(gallery.getSupportFragmentManager().findFragmentByTag("sendmail"));
            showing((DialogFragment) PhotoGalleryTest.shown(gallery, "sendinterest"));
        } finally {
            Constants.alllistdata = before;
        }
    }

    /** Undo: the card after an interest says it was sent; its Undo, tapped, withdraws it; the gallery offers the interest again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a cut message shows
    public void theSentInterestCardUndoesTheInterest() throws Exception {
        Backend.Member me = SignedIn.member("RJP561001", "Revathi", "2");
        Backend.Member other = SignedIn.member("RJP561002", "Senthil", "1");
        SignedIn.as(me, false);
        PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");

        gallery.findViewById(R.id.send_interest_button).performClick();
        Dialog card = showing((DialogFragment) PhotoGalleryTest.shown(gallery, "sendinterest"));
        // showing has already waited for the card, so the interest can be counted without another
        // wait.
        assertEquals(List.of(other.matriId), SignedIn.server().members.interestsSent(me.matriId));
        assertEquals("You have sent him an interest, to let him know you like his profile.",
                ((TextView) card.findViewById(R.id.tv_message)).getText().toString());
        ArrayList<View> undo = new ArrayList<>();
        // Undo is found by its text inside the R.id.permium view. Exactly one match is required,
        // so the tap cannot hit the wrong view.
        card.findViewById(R.id.permium).findViewsWithText(undo, "Undo", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, undo.size());
        // Tapped through the window, so a view laid over Undo would take the touch and the
        // undointerest dialog would never come.
        tap(card, undo.get(0));

        Dialog undone = showing((DialogFragment) PhotoGalleryTest.shown(gallery, "undointerest"));
        TextView withdrawn = undone.findViewById(R.id.messageText);
        assertEquals("Interest withdrawn.", withdrawn.getText().toString());
        // The text layout's height must fit inside the view minus its padding; with native
        // measuring, a box too small for the message fails here.
        assertTrue("the card shows its whole message", withdrawn.getLayout().getHeight() <= withdrawn.getHeight() - withdrawn.getTotalPaddingTop() - withdrawn.getTotalPaddingBottom());
        assertTrue(SignedIn.server().members.interestsSent(me.matriId).isEmpty());
        // The interest label reverting to send_interest shows the gallery picked up the
        // withdrawal.
        assertEquals(gallery.getString(R.string.send_interest), PhotoGalleryTest.text(gallery, R.id.interestText));
    }

    /** After an interest: the card gives way to the profile prompt of the page the sign-in named (what the profile lacks). */
    @Test
    public void afterAnInterestThePromptAsksForWhatTheProfileLacks() throws Exception {
        Backend.Member me = SignedIn.member("RJP563001", "Kavya", "2");
        Backend.Member other = SignedIn.member("RJP563002", "Arun", "1");
        SignedIn.as(me, false);
        PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");

        gallery.findViewById(R.id.send_interest_button).performClick();
        showing((DialogFragment) PhotoGalleryTest.shown(gallery, "sendinterest"));
        // Advances the main looper's clock by 4.5 seconds so work posted with a delay can run; by
        // then the prompt activity must have been started.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        Intent prompt = shadowOf(gallery).getNextStartedActivity();
        // The PageFor extra selects the prompt's page. Building IntermediatePopup from that same
        // intent checks that it shows the matching title.
        assertEquals("pieducation", prompt.getStringExtra("PageFor"));
        IntermediatePopup popup = Robolectric.buildActivity(IntermediatePopup.class, prompt).setup().get();
        assertEquals(popup.getString(R.string.PPEDUCATIONDETAILS), ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
    }

    /** Unpaid members: past the interest limit the limit dialog opens, nothing more is sent; its close shows and closes it, or its Upgrade opens the plans. */
    @Test
    public void unpaidMemberPastTheLimitGetsTheLimitDialog() throws Exception {
        Backend.Member me = SignedIn.member("RJP550001", "Gowri", "2");
        SignedIn.as(me, false);
        // Sends exactly INTEREST_LIMIT_UNPAID interests, each to a newly registered member whose
        // id appends i to RJP55010, so the next attempt is the first one over the limit.
        for (int i = 0; i < Backend.INTEREST_LIMIT_UNPAID; i++) {
            Backend.Member other = SignedIn.member("RJP55010" + i, "Match " + i, "1");
            PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");
            gallery.findViewById(R.id.send_interest_button).performClick();
            // Each gallery must show the sent-interest card, so every interest below the limit
            // counts.
            PhotoGalleryTest.shown(gallery, "sendinterest");
        }
        Backend.Member last = SignedIn.member("RJP550200", "Naveen", "1");
        PhotoGallery gallery = PhotoGalleryTest.open(last, "N", "0");
        gallery.findViewById(R.id.send_interest_button).performClick();
        DialogFragment limit = (DialogFragment) PhotoGalleryTest.shown(gallery, "exceedsendinterest");
        Dialog dialog = showing(limit);
        assertEquals(gallery.getString(R.string.INTEREST_LIMIT_EXCEED),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The server still holds exactly the limit, so the over-limit attempt sent nothing.
        assertEquals(Backend.INTEREST_LIMIT_UNPAID, SignedIn.server().members.interestsSent(me.matriId).size());

        ImageView close = dialog.findViewById(R.id.shortlist_icon);
        // A close icon without a drawable could not be seen, so its image is checked before it is
        // tapped.
        assertNotNull("the close control shows its image", close.getDrawable());
        tap(dialog, close);
        SignedIn.until(() -> !limit.isAdded());
        // Closing must start no activity; only the Upgrade path below opens the plans.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        gallery.findViewById(R.id.send_interest_button).performClick();
        // The limit dialog opens again on each further attempt; this time it is left open for its
        // Upgrade control.
        DialogFragment again = (DialogFragment) PhotoGalleryTest.shown(gallery, "exceedsendinterest");
        // Despite its id, this view carries the Upgrade label, which the next line checks.
        TextView upgrade = showing(again).findViewById(R.id.close_popup);
        assertEquals("Upgrade", upgrade.getText().toString());
        upgrade.performClick();
        Intent plans = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PaymentOffersActivityNew.class.getName(), plans.getComponent().getClassName());
        assertEquals("Upgrade_Popup", plans.getStringExtra("activity"));
        // The dialog must also dismiss itself after starting the plans screen.
        SignedIn.until(() -> !again.isAdded());
    }

    /** Decline: a received message declined with a reason, in the dialog as its extras open it (nothing in the tree opens it). */
    @Test
    public void aMessageIsDeclinedWithTheChosenReason() throws Exception {
        Backend.Member me = SignedIn.member("RJP562001", "Lakshmi", "2");
        Backend.Member other = SignedIn.member("RJP562002", "Prakash", "1");
        // The message is stored on the server before sign-in. Its id is kept so the decline can be
        // looked up by it afterwards.
        String messageId = SignedIn.server().members.sendMessage(other, me, "May I call your father?");
        SignedIn.as(me, true);
        // The dialog needs only a fragment manager to show in, which a bare FragmentActivity
        // supplies.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParamMap<String, String> reasons = new ParamMap<>();
        reasons.put("5", "Location");
        reasons.put("6", "Profession");
        // The decline reasons are put in shared preferences under DECLINEREASON before the dialog
        // is shown.
        SharedPreferenceData.getInstance().updateArrayMapInSP(host, "DECLINEREASON", reasons);

        Bundle args = new Bundle();
        args.putString("shortlistmatriid", other.matriId);
        args.putString("shortlistmatriidname", other.name);
        args.putString("shortlistoperation", "paid_decline_message");
        args.putString("msgids", messageId);
        args.putString("vp_msgtype", "1");
        // memberName is a static field, set here in addition to the shortlistmatriidname argument.
        ShortlistActionDialog.memberName = other.name;
        ShortlistActionDialog decline = new ShortlistActionDialog();
        decline.setArguments(args);
        decline.show(host.getSupportFragmentManager(), "declinereason");
        Dialog dialog = showing(decline);
        assertEquals("Submit", ((TextView) dialog.findViewById(R.id.btn_decline_ok)).getText().toString());

        ((RadioButton) dialog.findViewById(6)).setChecked(true);
        dialog.findViewById(R.id.btn_decline_ok).performClick();
        SignedIn.until(() -> SignedIn.serverQuiet().members.declined.containsKey(messageId));
        assertEquals("6", SignedIn.server().members.declined.get(messageId));
        SignedIn.until(() -> !decline.isAdded());
        // The toast is checked only after the dialog is gone, so it is the confirmation and not an
        // earlier message.
        assertEquals("You have declined the message of " + other.name, ShadowToast.getTextOfLatestToast());
    }
}
