package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brinora.R;
import com.brinora.view.photogallery.PhotoGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShortlistActionDialogTest {

    /** Job 34: a paid member's interest is a message: the mail dialog, filled, refuses an empty text, then sends. */
    @Test
    public void paidMemberSendsAMailFromTheDialog() throws Exception {
        Backend.Member me = SignedIn.member("RJP540001", "Sudha", "2");
        Backend.Member other = SignedIn.member("RJP540002", "Vijay", "1");
        SignedIn.as(me, true);
        PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");

        gallery.findViewById(R.id.send_interest_button).performClick();
        DialogFragment mail = (DialogFragment) PhotoGalleryTest.shown(gallery, "sendmail");
        SignedIn.until(() -> mail.getDialog() != null && mail.getDialog().isShowing());
        Dialog dialog = mail.getDialog();
        EditText text = dialog.findViewById(R.id.message_edit);
        assertTrue(text.getText().toString().startsWith("Hi " + other.name));
        assertTrue(((TextView) dialog.findViewById(R.id.mailmember)).getText().toString().endsWith(other.name));

        text.setText("  ");
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("Enter mail content", ShadowToast.getTextOfLatestToast());

        text.setText("We are from Madurai too. Can our families talk?");
        dialog.findViewById(R.id.btnok).performClick();
        SignedIn.until(() -> SignedIn.serverQuiet().members.lastMessage(me.matriId, other.matriId) != null);
        assertEquals("We are from Madurai too. Can our families talk?",
                SignedIn.server().members.lastMessage(me.matriId, other.matriId));
        assertTrue(PhotoGalleryTest.shown(gallery, "mailsent").isAdded());
    }

    /** Unpaid members: past the interest limit the limit dialog opens and nothing more is sent. */
    @Test
    public void unpaidMemberPastTheLimitGetsTheLimitDialog() throws Exception {
        Backend.Member me = SignedIn.member("RJP550001", "Gowri", "2");
        SignedIn.as(me, false);
        for (int i = 0; i < Backend.INTEREST_LIMIT_UNPAID; i++) {
            Backend.Member other = SignedIn.member("RJP55010" + i, "Match " + i, "1");
            PhotoGallery gallery = PhotoGalleryTest.open(other, "N", "0");
            gallery.findViewById(R.id.send_interest_button).performClick();
            PhotoGalleryTest.shown(gallery, "sendinterest");
        }
        Backend.Member last = SignedIn.member("RJP550200", "Naveen", "1");
        PhotoGallery gallery = PhotoGalleryTest.open(last, "N", "0");
        gallery.findViewById(R.id.send_interest_button).performClick();
        DialogFragment limit = (DialogFragment) PhotoGalleryTest.shown(gallery, "exceedsendinterest");
        SignedIn.until(() -> limit.getDialog() != null && limit.getDialog().isShowing());
        assertEquals(gallery.getString(R.string.INTEREST_LIMIT_EXCEED),
                ((TextView) limit.getDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(Backend.INTEREST_LIMIT_UNPAID, SignedIn.server().members.interestsSent(me.matriId).size());
    }
}
