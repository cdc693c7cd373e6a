/*
 * Checks the communication history screen and its reply screen against the stub backend. history
 * opens CommunicationHistoryNew for one other member. The tests post messages and interests
 * through MemberRoutes and PhotoGalleryViewModel, sign in as the receiver, and then wait on the
 * list's visibility or item count. Rows are reached by laying the RecyclerView out by hand and
 * asking its layout manager for a position. The Reply button's intent builds
 * CommunicationHistoryReplyMessageNew. Its submit is checked for the empty-text toast, the result
 * code and the message the stub server stores.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.view.communicationhistory.CommunicationHistoryNew;
import com.brinora.view.communicationhistory.CommunicationHistoryReplyMessageNew;
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;
import stubserver.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class CommunicationHistoryTest {

    private static CommunicationHistoryNew history(Backend.Member other) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CommunicationHistoryNew.class)
                .putExtra("oppMatriID", other.matriId).putExtra("maskedOppMatriID", other.matriId)
                .putExtra("oppName", other.name).putExtra("oppImage", "");
        // setup() runs the full create-to-resume sequence, so the action bar's custom view and the
        // binding exist when the test reads them.
        return Robolectric.buildActivity(CommunicationHistoryNew.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 4000 layout then gives the rows
        // room to bind.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // findViewByPosition returns null for a position that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The history with a member, newest first; the header opens the profile; none yet gives an empty list. */
    @Test
    public void historyListsBothWaysAndOpensTheProfile() throws Exception {
        Backend.Member me = SignedIn.member("RJP360001", "Priya", "2");
        Backend.Member other = SignedIn.member("RJP360002", "Rahul", "1");
        MemberRoutes routes = SignedIn.server().members;
        routes.sendMessage(other, me, "I liked your profile");
        routes.sendMessage(me, other, "Thank you, tell me about your family");
        SignedIn.as(me, true);

        CommunicationHistoryNew screen = history(other);
        // The list turns visible once the history has loaded, so the counts below are read after
        // that.
        SignedIn.until(() -> screen.binding.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.getAdapter().getItemCount());
        assertEquals("MESSAGE SENT", screen.getDataList().get(0).TITLE);
        assertEquals("I liked your profile", screen.getDataList().get(1).MESSAGE);

        // The custom view in the action bar is the header, and its click starts the profile with
        // the other member's id as matriId.
        screen.getSupportActionBar().getCustomView().performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.matriId, profile.getStringExtra("matriId"));

        // A member with no history and an empty name. Either the list or the error text may turn
        // visible, and in both cases the adapter must hold no items.
        CommunicationHistoryNew nobody = history(SignedIn.member("RJP369999", "", "1"));
        SignedIn.until(() -> nobody.binding.recyclerView.getVisibility() == View.VISIBLE
                || nobody.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(0, nobody.getAdapter().getItemCount());
    }

    /** Replying to a received message from the history; empty text refused, the reply reaches the member; a received interest shows its text and has no Reply (the reply screen can't send one). */
    @Test
    public void replyFromTheHistoryIsSentAndEmptyTextIsRefused() throws Exception {
        Backend.Member me = SignedIn.member("RJP370001", "Sneha", "2");
        Backend.Member other = SignedIn.member("RJP370002", "Manoj", "1");
        // The interest has to come from the other member, so the test signs in as that member
        // before sending it to me.
        SignedIn.as(other, false);
        Object[] sent = new Object[1];
        PhotoGalleryViewModel interest = new PhotoGalleryViewModel(me.matriId);
        interest.addObserver((o, arg) -> sent[0] = arg);
        // The observer's argument marks the interest as answered; the poll below waits for it
        // before the message is posted.
        interest.sendInterest();
        SignedIn.until(() -> sent[0] != null);
        SignedIn.server().members.sendMessage(other, me, "Shall our families meet?");
        SignedIn.as(me, true);

        CommunicationHistoryNew screen = history(other);
        // Waits until the adapter exists and holds both entries: the interest and the message.
        SignedIn.until(() -> screen.getAdapter() != null && screen.getAdapter().getItemCount() == 2);
        // Position 1 is the older entry, the interest. Child 1 holds its text and child 3, the
        // Reply slot, must be GONE.
        ViewGroup interestRow = (ViewGroup) row(screen.binding.recyclerView, 1);
        assertEquals(other.name + " likes your profile", ((TextView) interestRow.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, interestRow.getChildAt(3).getVisibility());
        View first = row(screen.binding.recyclerView, 0);
        // In the newest row, the received message, child 3 is the Reply button.
        Button reply = (Button) ((ViewGroup) first).getChildAt(3);
        assertEquals("Reply", reply.getText().toString());
        reply.performClick();
        // Reply starts its screen for a result, so the intent comes from
        // getNextStartedActivityForResult.
        Intent replyIntent = shadowOf(screen).getNextStartedActivityForResult().intent;

        CommunicationHistoryReplyMessageNew replyScreen =
                Robolectric.buildActivity(CommunicationHistoryReplyMessageNew.class, replyIntent).setup().get();
        SignedIn.until(() -> true);
        assertEquals("Shall our families meet?",
                ((TextView) replyScreen.findViewById(R.id.messageText)).getText().toString());
        assertFalse(((TextView) replyScreen.findViewById(R.id.repliedMessageText)).getText().toString().contains("%s"));

        replyScreen.findViewById(R.id.btn_submit).performClick();
        // Submitting with empty input shows the empty-content string as a toast and leaves the
        // screen open.
        assertEquals(replyScreen.getString(R.string.comm_history_mail_empty_content), ShadowToast.getTextOfLatestToast());
        assertFalse(replyScreen.isFinishing());

        ((EditText) replyScreen.findViewById(R.id.messageInput)).setText("Yes, this Sunday");
        // Submitting a real reply must finish the screen with RESULT_OK, store the text on the
        // stub server as my last message to the other member, and set getMessageSent.
        replyScreen.findViewById(R.id.btn_submit).performClick();
        SignedIn.until(replyScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(replyScreen).getResultCode());
        assertEquals("Yes, this Sunday", SignedIn.server().members.lastMessage(me.matriId, other.matriId));
        assertTrue(replyScreen.getMessageSent());
    }

    /** A replied message whose stored reply has no line break shows the whole reply as written. */
    @Test
    public void aReplyWithoutALineBreakIsShownWhole() throws Exception {
        Backend.Member me = SignedIn.member("RJP370003", "Kavya", "2");
        Backend.Member other = SignedIn.member("RJP370004", "Arun", "1");
        SignedIn.as(me, true);
        // The intent is built by hand with callFrom set to replied, so the reply screen opens on
        // an existing reply without going through the history.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CommunicationHistoryReplyMessageNew.class)
                .putExtra("oppMatriID", other.matriId).putExtra("oppName", other.name).putExtra("oppImage", "")
                .putExtra("oppCommMsgId", "1").putExtra("oppCommDate", "2026-12-14 10:00:00")
                .putExtra("oppCommMessage", "Shall our families meet?")
                .putExtra("oppCommRepliedMessage", "Yes, this Sunday").putExtra("callFrom", "replied");

        CommunicationHistoryReplyMessageNew screen =
                Robolectric.buildActivity(CommunicationHistoryReplyMessageNew.class, intent).setup().get();
        // The stored reply has no line break, so it must appear unchanged.
        assertEquals("Yes, this Sunday", ((TextView) screen.findViewById(R.id.repliedMessageText)).getText().toString());
    }
}
