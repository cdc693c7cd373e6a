/*
 * Runs the chat screen against a stub backend and a stub socket chat server. The match is played
 * by its own socket.io client, built in client. Each test registers both members, may post an
 * earlier line on the chat server, and signs one member in. It then opens MvvmChatScreen with the
 * match's id and paid flag and waits in initiated until the screen's first request is answered.
 * The match's messages are emitted as sendmsg frames from its client. What the app sends is
 * checked in two places: the chatrecive frames that client collects, and the stub server's
 * conversation log. Checks on rows lay the RecyclerView out by hand.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brinora.CommunityApplication;
import com.brinora.R;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.data.model.Message;
import com.brinora.data.model.MyChatModel;
import com.brinora.testsupport.Touch;
import com.brinora.view.chat.MvvmChatScreen;
import com.brinora.viewmodel.chat.ChatViewModel;
import com.brinora.viewmodel.chat.RecentChatViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubserver.Backend;
import stubserver.ChatServer;

/**
 * Runs under RobolectricTestRunner; the real socket.io clients talk to the stub chat server while
 * the screens run on Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The other member's own chat client, signed in with their token, keeping what reaches them. */
    private static Socket client(Backend.Member member, List<JSONObject> received) throws Exception {
        // Signs the match in on the stub backend; the first returned token goes into the query the
        // chat server reads, together with the match's id and appType.
        String[] tokens = SignedIn.server().backend.signIn(member);
        IO.Options options = new IO.Options();
        // Websocket only, with forceNew, gives this client a connection of its own, separate from
        // the app's chat socket in the same process.
        options.transports = new String[]{"websocket"};
        options.forceNew = true;
        options.query = "Token=" + tokens[0] + "&MatriId=" + member.matriId + "&appType=1";
        Socket socket = IO.socket(SignedIn.server().chat.url(), options);
        // chatrecive frames are the app's messages as the match sees them. They arrive on the
        // socket thread, so callers pass a CopyOnWriteArrayList. A frame that is not JSON fails in
        // the listener instead of being skipped.
        socket.on("chatrecive", args -> {
            try {
                received.add(new JSONObject(String.valueOf(args[0])));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        socket.connect();
        // Connecting is asynchronous; waiting here means the match is already connected before the
        // app sends anything it should receive.
        SignedIn.until(socket::connected);
        return socket;
    }

    /**
     * PaidStatus is the match's paid flag as the string 1 or 0; the screen also gets the match's
     * name and an empty image.
     */
    private static MvvmChatScreen chatWith(Backend.Member other, String paid) throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MvvmChatScreen.class)
                .putExtra("OppMatriid", other.matriId).putExtra("UserName", other.name)
                .putExtra("UserImage", "").putExtra("PaidStatus", paid);
        // Every caller gets a screen whose first request is already answered, so later polls see
        // only the effects of the test's own steps.
        return initiated(Robolectric.buildActivity(MvvmChatScreen.class, intent).setup().get());
    }

    /** Waits until the screen's "Initiating Chat..." progress is gone: the chat's status request (2036) has been answered. */
    private static MvvmChatScreen initiated(MvvmChatScreen screen) throws InterruptedException {
        SignedIn.until(() -> !screen.getProgress().isShowing());
        return screen;
    }

    /** Whether text is among messages; reads a copy, as the chat's socket thread adds to the list. */
    private static boolean has(List<Message> messages, String text) {
        for (Message m : messages.toArray(new Message[0])) {
            if (m != null && text.equals(m.getMessage())) {
                return true;
            }
        }
        return false;
    }

    /** A message from the match shows up; one typed here reaches the match; blank text is not sent; the chat then heads my chats. */
    @Test
    public void messagesGoBothWaysAndBlankTextStaysHere() throws Exception {
        Backend.Member me = SignedIn.member("RJP380001", "Asha", "2");
        Backend.Member other = SignedIn.member("RJP380002", "Vivek", "1");
        SignedIn.server().members.setPaid(other, true);
        List<JSONObject> toOther = new CopyOnWriteArrayList<>();
        Socket otherClient = client(other, toOther);
        // the two have chatted before (a first chat only sends the chat request)
        SignedIn.server().chat.post(other.matriId, me.matriId, "Namaste");
        SignedIn.as(me, true);

        MvvmChatScreen screen = chatWith(other, "1");
        ChatViewModel chat = CommunityApplication.getInstance().getChatViewModel();
        // Messages from the match reach me through the app's shared ChatViewModel socket, so the
        // test waits for that socket before the match emits.
        SignedIn.until(chat::isSocketConnected);

        // The frame is built as the app's own frames are checked below: header send, the sender in
        // id, the receiver in rid, then the message and a sent time.
        otherClient.emit("sendmsg", new JSONObject().put("header", "send").put("id", other.matriId)
                .put("rid", me.matriId).put("message", "Hi Asha, shall we talk?").put("senttime", "2026-12-14 10:00:00").toString());
        SignedIn.until(() -> has(chat.getMessages(), "Hi Asha, shall we talk?"));

        screen.findViewById(R.id.messageInput);
        ((android.widget.EditText) screen.findViewById(R.id.messageInput)).setText("   ");
        // Three spaces count as blank text; the loop below fails if any send frame with only
        // whitespace reached the match.
        screen.findViewById(R.id.sendButton).performClick();
        ((android.widget.EditText) screen.findViewById(R.id.messageInput)).setText("Yes, this evening");
        screen.findViewById(R.id.sendButton).performClick();
        // Waits until the newest frame the match got is the typed line, so any frame from the
        // blank tap before it has also had time to arrive.
        SignedIn.until(() -> !toOther.isEmpty() && "Yes, this evening".equals(toOther.get(toOther.size() - 1).optString("message")));
        for (JSONObject frame : toOther) {
            // Frames with other headers, such as read notices, may carry no message and are
            // allowed.
            assertTrue(!"send".equals(frame.optString("header")) || frame.optString("message").trim().length() > 0);
        }
        // The frame's id is the sender, so it must be me and not the match.
        assertEquals(me.matriId, toOther.get(toOther.size() - 1).getString("id"));
        // the line typed here shows on this screen too, as the member's own
        SignedIn.until(() -> has(chat.getMessages(), "Yes, this evening"));
        for (Message m : chat.getMessages().toArray(new Message[0])) {
            // Every copy of the typed line in the screen's messages must be marked as the member's
            // own.
            assertTrue(!"Yes, this evening".equals(m.getMessage()) || m.isSelf());
        }
        otherClient.disconnect();

        // the conversation now heads the member's chats (2035), with its last line
        RecentChatViewModel recent = new RecentChatViewModel();
        Object[] chats = new Object[1];
        recent.addObserver((o, arg) -> chats[0] = arg);
        // The observer receives the parsed chat list; the array carries it out of the lambda for
        // polling.
        recent.loadMyChats();
        SignedIn.until(() -> chats[0] != null);
        // Index 0 of CHATLIST is the head of the list, so it must be this conversation showing the
        // line sent last.
        MyChatModel.CHAT first = ((MyChatModel) chats[0]).CHATLIST.get(0);
        assertEquals(other.matriId, first.MATRIID);
        assertEquals("Yes, this evening", first.MESSAGE);
    }

    /** The chat list, laid out as a frame would. */
    private static RecyclerView laidOutList(MvvmChatScreen screen) {
        RecyclerView list = screen.findViewById(R.id.chatRecycler);
        // Measures exactly 1080 by 1600 pixels and lays out at that size, so the RecyclerView
        // binds rows as children. Without this step, getChildCount can stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    /** The first Accept (0) or Decline (1) button the chat list shows. */
    private static Button requestButton(MvvmChatScreen screen, int which) {
        RecyclerView list = laidOutList(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // The row's last child is taken as its button group.
            ViewGroup buttons = (ViewGroup) row.getChildAt(row.getChildCount() - 1);
            // A visible group that has children marks a request row; which then indexes Accept at
            // 0 or Decline at 1 inside it.
            if (buttons.getVisibility() == View.VISIBLE && buttons.getChildCount() > 0) {
                return (Button) buttons.getChildAt(which);
            }
        }
        // Null means no request row is bound yet, which callers poll on.
        return null;
    }

    /** Whether the chat list shows a row whose words are text. */
    private static boolean showsRow(MvvmChatScreen screen, String text) {
        RecyclerView list = laidOutList(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child is read as the text view holding its words.
            TextView words = (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            if (text.equals(words.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The chat request: the header shows whom the member chats with; the match's request shows with Accept; accepting tells the match over the chat, and the list says it was accepted. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aChatRequestIsAcceptedHere() throws Exception {
        // Index 0 presses Accept, and the match must then receive the accepted line.
        View buttons = answerTheMatchsRequest("RJP396001", "RJP396002", 0, "Accept", "Your chat request was accepted.");
        // Once the request is accepted, the row's button group is GONE.
        assertEquals(View.GONE, buttons.getVisibility());
    }

    /** The chat request declined here (status 3): the match is told over the chat, and the list says it was declined. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDeclinedChatRequestReachesTheMatch() throws Exception {
        answerTheMatchsRequest("RJP397001", "RJP397002", 1, "Decline", "Your chat request was declined.");
        // The stub server's last line in this conversation must come from me, so the decline was
        // posted as the member's own line.
        List<ChatServer.Line> lines = SignedIn.server().chat.conversation("RJP397001", "RJP397002");
        assertEquals("RJP397001", lines.get(lines.size() - 1).from);
    }

    /** A paid match's chat request, answered here by its button which (label); the header names the match; waits until the match is told and the list shows what happened (told). Returns the row's buttons. */
    private View answerTheMatchsRequest(String myId, String otherId, int which, String label, String told) throws Exception {
        Backend.Member me = SignedIn.member(myId, "Kavya", "2");
        Backend.Member other = SignedIn.member(otherId, "Arun", "1");
        SignedIn.server().members.setPaid(other, true);
        List<JSONObject> toOther = new CopyOnWriteArrayList<>();
        Socket otherClient = client(other, toOther);
        SignedIn.server().chat.post(other.matriId, me.matriId, "Sent you a chat request.");
        SignedIn.as(me, true);

        MvvmChatScreen screen = chatWith(other, "1");
        TextView name = screen.findViewById(R.id.receiverName);
        assertEquals(other.name, name.getText().toString());
        // The header must be both shown and laid out with a height, which the fixed screen
        // qualifier on the tests makes measurable.
        assertTrue(name.isShown() && name.getHeight() > 0);
        Button[] button = new Button[1];
        // Polls with a fresh layout each pass until a request row appears, and keeps the button it
        // found.
        SignedIn.until(() -> (button[0] = requestButton(screen, which)) != null);
        assertEquals(label, button[0].getText().toString());
        // The button's parent is its row's button group, read before the click and returned so the
        // caller can check its visibility afterwards.
        View buttons = (View) button[0].getParent();
        button[0].performClick();

        // First the match's socket must receive the told line, then the screen's own list must
        // show it as a row.
        SignedIn.until(() -> reached(toOther, told));
        SignedIn.until(() -> showsRow(screen, told));
        otherClient.disconnect();
        return buttons;
    }

    /** The request sent here: the header's status icon shows nothing while no status is known; the online match's accept leaves the open chat ready to type, and a line typed then reaches the match. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRequestAcceptedByTheOnlineMatchLeavesTheChatReadyToType() throws Exception {
        Backend.Member me = SignedIn.member("RJP398001", "Meera", "2");
        Backend.Member other = SignedIn.member("RJP398002", "Kiran", "1");
        SignedIn.server().members.setPaid(other, true);
        List<JSONObject> toOther = new CopyOnWriteArrayList<>();
        Socket otherClient = client(other, toOther);
        SignedIn.as(me, true);

        MvvmChatScreen screen = chatWith(other, "1");
        // Opening a chat with a match who has no earlier line sends the request line, which the
        // match's client must receive.
        SignedIn.until(() -> reached(toOther, "Sent you a chat request."));
        assertNull(((ImageView) screen.findViewById(R.id.onlineStatusIcon)).getDrawable());
        otherClient.emit("sendmsg", new JSONObject().put("header", "send").put("id", other.matriId)
                .put("rid", me.matriId).put("message", "Your chat request was accepted.").put("senttime", "2026-12-14 10:00:00").toString());
        // the chat reads the accept to its end, where it tells the match the line was read
        SignedIn.until(() -> toOther.stream().anyMatch(frame -> "readMsg".equals(frame.optString("header"))));
        // The read notice goes out only after the accept line has been read, so the row is already
        // in the list and needs no polling.
        assertTrue(showsRow(screen, "Your chat request was accepted."));
        View input = screen.findViewById(R.id.messageInput);
        // With the request accepted, both the input and the send button must be enabled.
        assertTrue(input.isEnabled() && screen.findViewById(R.id.sendButton).isEnabled());

        ((android.widget.EditText) input).setText("Glad you said yes");
        // The send is tapped through Touch.tap on the decor view instead of performClick.
        Touch.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.sendButton));
        SignedIn.until(() -> reached(toOther, "Glad you said yes"));
        List<ChatServer.Line> lines = SignedIn.server().chat.conversation(me.matriId, other.matriId);
        // The typed line must be logged last on the stub server, sent by me.
        assertEquals(me.matriId, lines.get(lines.size() - 1).from);
        otherClient.disconnect();
    }

    /**
     * Frames without a message give an empty string from optString, so they never match a
     * non-empty text.
     */
    private static boolean reached(List<JSONObject> frames, String text) {
        for (JSONObject frame : frames) {
            if (text.equals(frame.optString("message"))) {
                return true;
            }
        }
        return false;
    }

    /** Chat for unpaid members: when neither side has paid the input starts locked; a paid member may type. */
    @Test
    public void inputIsLockedOnlyWhenNeitherSideHasPaid() throws Exception {
        Backend.Member me = SignedIn.member("RJP390001", "Gita", "2");
        Backend.Member other = SignedIn.member("RJP390002", "Suresh", "1");
        SignedIn.as(me, false);
        // Only create() runs, so the lock is checked as the screen first sets itself up, before
        // its first request is answered.
        MvvmChatScreen unpaid = Robolectric.buildActivity(MvvmChatScreen.class, new Intent(ApplicationProvider.getApplicationContext(), MvvmChatScreen.class)
                .putExtra("OppMatriid", other.matriId).putExtra("UserName", other.name)
                .putExtra("UserImage", "").putExtra("PaidStatus", "0")).create().get();
        assertTrue(!unpaid.findViewById(R.id.messageInput).isEnabled() && !unpaid.findViewById(R.id.sendButton).isEnabled());
        // Waits for the unpaid screen's request to be answered before the next screen opens.
        initiated(unpaid);

        SignedIn.as(me, true);
        MvvmChatScreen paid = Robolectric.buildActivity(MvvmChatScreen.class, new Intent(ApplicationProvider.getApplicationContext(), MvvmChatScreen.class)
                .putExtra("OppMatriid", other.matriId).putExtra("UserName", other.name)
                .putExtra("UserImage", "").putExtra("PaidStatus", "0")).create().get();
        assertTrue(paid.findViewById(R.id.messageInput).isEnabled() && paid.findViewById(R.id.sendButton).isEnabled());
        initiated(paid);
    }

    /** Chat for unpaid members: a first chat between two unpaid members sends the chat request and offers the upgrade; a tap on its words opens the plans. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void firstChatOfUnpaidMembersSendsTheRequestAndOffersTheUpgrade() throws Exception {
        Backend.Member me = SignedIn.member("RJP395001", "Rani", "2");
        Backend.Member other = SignedIn.member("RJP395002", "Mohan", "1");
        SignedIn.as(me, false);

        // PaidStatus 0 with me unpaid makes this a chat where neither side has paid.
        MvvmChatScreen screen = chatWith(other, "0");
        TextView upgradeText = screen.findViewById(R.id.upgradeText);
        // The upgrade text is filled in only after the screen hears back, so the test polls until
        // it has text.
        SignedIn.until(() -> upgradeText.getText().length() > 0);
        assertEquals("Upgrade now to chat with him.", upgradeText.getText().toString());
        View upgrade = screen.findViewById(R.id.upgradeLayout);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        assertTrue(!screen.findViewById(R.id.messageInput).isEnabled());
        // Polls the stub's log for this pair until something lands; the request line must then be
        // its first line.
        SignedIn.until(() -> !SignedIn.serverQuiet().chat.conversation(me.matriId, other.matriId).isEmpty());
        assertEquals("Sent you a chat request.", SignedIn.server().chat.conversation(me.matriId, other.matriId).get(0).message);

        Touch.tap(screen.getWindow().getDecorView(), upgradeText);
        // peekNextStartedActivity leaves the intent in place, so the next line can still read it
        // with getNextStartedActivity.
        SignedIn.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PaymentOffersActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
