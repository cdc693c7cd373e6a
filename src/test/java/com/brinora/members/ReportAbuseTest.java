/*
 * Drives the phone-call report screen in Robolectric against the local stub server: a signed-in
 * member opens PhonecallReportAbuse for another member, picks a reason through pickReason, and
 * submits. The first submit, with "Others" and empty comments, must set an error and leave the
 * server's report list the same size. The second, with comments, must add a report whose sender,
 * target, reason and comments are checked. Sizes are compared with a count taken first, so reports
 * other tests left on the shared server do not matter.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.ui.activities.ReportAbuse;
import com.brinora.view.reportabuse.PhonecallReportAbuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Backend;
import stubserver.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class ReportAbuseTest {

    /**
     * Clicks the type field to open the reason picker and flushes pending fragment transactions so
     * its list exists. It then clicks the row whose entry in the static ReportAbuse.reasonList
     * carries label, so it assumes adapter position i and reasonList index i name the same reason.
     * If no entry matches, the test fails.
     */
    private static void pickReason(ReportAbuse screen, String label) {
        screen.findViewById(R.id.abuse_type_edit).performClick();
        screen.getFragmentManager().executePendingTransactions();
        ListView reasons = screen.findViewById(R.id.reason_list_view);
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if (ReportAbuse.reasonList.get(i).getValue().equals(label)) {
                reasons.performItemClick(reasons.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no reason " + label);
    }

    /** The call popup's report link opens the report screen for the member on the phone. */
    @Test
    public void reportFromThePhonePopupNeedsCommentsForOthersThenReaches() throws Exception {
        Backend.Member me = SignedIn.member("RJP310001", "Anita", "2");
        Backend.Member other = SignedIn.member("RJP310002", "Vikram", "1");
        SignedIn.as(me, true);
        MemberRoutes routes = SignedIn.server().members;
        // The count taken here lets later checks compare sizes instead of assuming the server
        // starts empty.
        int before = routes.reports.size();

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhonecallReportAbuse.class)
                .putExtra("oppositematriid", other.matriId);
        ActivityController<PhonecallReportAbuse> controller = Robolectric.buildActivity(PhonecallReportAbuse.class, intent).setup();
        PhonecallReportAbuse screen = controller.get();
        // Pumps the main looper until the content view is visible, so the prefilled matri id is
        // read only once the form is up.
        SignedIn.until(() -> screen.findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
        assertEquals(other.matriId, ((EditText) screen.findViewById(R.id.matriid_edit)).getText().toString());

        // "Others" with the comments left empty: the form asks for them and nothing is sent
        pickReason(screen, "Others");
        screen.findViewById(R.id.submit_button).performClick();
        // A condition that is already true still idles the main looper once, running whatever the
        // click posted before the error is read.
        SignedIn.until(() -> true);
        assertEquals("Comments required", String.valueOf(ReportAbuse.getCommentsLayout().getError()));
        assertEquals(before, routes.reports.size());

        // a fake profile, described: the report reaches the server and the screen closes
        pickReason(screen, "Fake profile");
        ((EditText) screen.findViewById(R.id.comments_edit)).setText("Photos belong to someone else");
        screen.findViewById(R.id.submit_button).performClick();
        SignedIn.until(screen::isFinishing);
        // The newest report is last in the list, so the one just sent is read from the end.
        MemberRoutes.Report report = routes.reports.get(routes.reports.size() - 1);
        assertEquals(me.matriId, report.from);
        assertEquals(other.matriId, report.against);
        assertEquals("1", report.reason);
        assertTrue(report.comments.startsWith("Photos"));
    }
}
