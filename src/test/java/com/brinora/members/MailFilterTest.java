/*
 * Exercises the MailFilter activity from the received-all tab, with the tab chosen through the
 * SelectedFrom and SelectedPos extras. The test taps rows of its filter list, toggles the
 * filtered-messages box and presses apply. It then reads the result the activity hands back: the
 * "from" tab name and a CheckedId map of row position to label.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.ui.activities.MailFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MailFilterTest {

    /**
     * Gets the row view from the adapter and clicks it, passing position as both the position and
     * the id, as a real tap on that row would.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The received-all tab; nothing chosen is refused, a message filter comes back. */
    @Test
    public void receivedMessagesFilterComesBackAndNoChoiceIsRefused() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MailFilter.class)
                .putExtra("SelectedFrom", 0).putExtra("SelectedPos", 0);
        MailFilter screen = Robolectric.buildActivity(MailFilter.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.filter_list);
        // Four filter rows, with ALL at position 0.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("ALL", list.getAdapter().getItem(0));

        // choosing a row drops ALL; choosing it again leaves nothing: apply is refused
        tapRow(list, 2);
        // A second tap on the same row unticks it, which leaves no filter chosen.
        tapRow(list, 2);
        screen.findViewById(R.id.apply_button).performClick();
        assertEquals("Select any filter(s) to apply", ShadowToast.getTextOfLatestToast());
        // Because apply is refused, the screen stays open.
        assertFalse(screen.isFinishing());

        // received messages, with the filtered-messages box ticked
        tapRow(list, 2);
        // The filtered-messages box adds the entry 999 → "3" to the result map.
        screen.findViewById(R.id.filtered_message_layout).performClick();
        screen.findViewById(R.id.apply_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Comm_Receive", result.getStringExtra("from"));
        @SuppressWarnings("unchecked")
        HashMap<Integer, String> checked = (HashMap<Integer, String>) result.getSerializableExtra("CheckedId");
        assertEquals("MESSAGE RECEIVED", checked.get(2));
        assertEquals("3", checked.get(999));
        // Two entries means ALL was dropped when row 2 was chosen, leaving only row 2 and the
        // box's 999.
        assertEquals(2, checked.size());
    }
}
