/*
 * Drives the astro match screen under Robolectric against a stub backend. Each test signs a member
 * in through SignedIn, opens the screen through astroWith with the other member's id and name, and
 * polls with SignedIn.until for the answers the screen waits on before asserting. The first test
 * follows the paid path: it picks options, then checks the report URL, the report stored on the
 * stub server and the result page. It then follows the unpaid path through the pack description to
 * payment. The second test cuts the connection first to reach the retry layout. Started activities
 * are read from the activity shadow and built by hand, as Robolectric only records them.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brinora.R;
import com.brinora.testsupport.Touch;
import com.brinora.ui.webview.AstroresultWebview;
import com.brinora.view.astro.MvvmAstroDesc;
import com.brinora.view.astro.MvvmAstroMatch;
import com.brinora.ui.activities.Paymentmode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.HashMap;

import stubserver.Backend;
import stubserver.MemberRoutes;

/**
 * Runs under RobolectricTestRunner, so views, intents, popups and the connectivity shadow all work
 * on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AstroMatchTest {

    /** The astro screen for other, as a profile opens it. */
    private static MvvmAstroMatch astroWith(Backend.Member other) {
        // The extras carry the other member's id and name, an empty image and the pack id ASTRO10,
        // which the payment intent later carries as PRODUCTID.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MvvmAstroMatch.class)
                .putExtra("OppMatriid", other.matriId).putExtra("OppMemberName", other.name)
                .putExtra("OppMemberImage", "").putExtra("ASTROPACK", "ASTRO10");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are attached when the caller reads them.
        return Robolectric.buildActivity(MvvmAstroMatch.class, intent).setup().get();
    }

    /**
     * Polls until the screen has started another activity and returns that intent.
     */
    private static Intent started(Activity screen) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps
        // what the lambda saw rather than calling it a second time.
        SignedIn.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The screen shows the matches left and the options; the chosen ones (a list pick, a
     * radio, the advanced panel closed so its options go empty) make the report the result page
     * opens; with none left the screen hands over to the astro pack, whose button goes to payment.
     */
    @Test
    public void chosenOptionsMakeTheReportAndNoneLeftLeadsToThePack() throws Exception {
        Backend.Member me = SignedIn.member("RJP400001", "Uma", "2");
        Backend.Member other = SignedIn.member("RJP400002", "Hari", "1");
        // Passing true signs me in as a paid member, so the screen loads the matches left rather
        // than handing over to the pack.
        SignedIn.as(me, true);

        MvvmAstroMatch screen = astroWith(other);
        TextView count = screen.findViewById(R.id.tvAstroCount);
        // The remaining count arrives from the stub server after the screen opens, so the text is
        // polled before it is compared with MemberRoutes.ASTRO_MATCHES.
        SignedIn.until(() -> count.getText().toString().contains("AstroMatches Remaining"));
        assertEquals("You have " + MemberRoutes.ASTRO_MATCHES + " AstroMatches Remaining", count.getText().toString());

        RadioGroup reportType = screen.findViewById(R.id.rgReportType);
        // Clicking the second radio picks the second report type, which the URL below carries as
        // REPORTTYPE=2.
        reportType.getChildAt(1).performClick();
        TextView chart = screen.findViewById(R.id.tvChartFormat);
        assertEquals("South Indian", chart.getText().toString());
        // The chart format opens a popup list; picking position 1 moves the text from South Indian
        // to North Indian and the URL's CHARTFORMAT to 2.
        chart.performClick();
        // The popup is found as the application's latest popup window, and its content view is the
        // list of formats.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, 1, 1);
        assertEquals("North Indian", chart.getText().toString());
        // Clicking advanced options closes the panel, which is why CHECKKUJADOSHA, PAPASAMYA and
        // DASASANDHI end up empty in the URL.
        screen.findViewById(R.id.tvAdvancedOptions).performClick();
        screen.findViewById(R.id.btnProceed).performClick();

        Intent result = started(screen);
        assertEquals(AstroresultWebview.class.getName(), result.getComponent().getClassName());
        String url = result.getStringExtra("AstroMatchUrl");
        // The substring fixes both the order of the query parameters and their values; METHOD and
        // LANGUAGE stay at 1 because the test never touches them.
        assertTrue(url, url.contains("&CHARTFORMAT=2&REPORTTYPE=2&METHOD=1&LANGUAGE=1&CHECKKUJADOSHA=&PAPASAMYA=&DASASANDHI="));
        // Exactly one report is stored for me on the stub server, so the proceed tap made a single
        // report request.
        assertEquals(1, SignedIn.server().members.astroReports.get(me.matriId).size());
        // The result page is built from the very intent the screen started, and its WebView shadow
        // must have loaded the same URL.
        AstroresultWebview page = Robolectric.buildActivity(AstroresultWebview.class, result).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Backend.Member unpaid = SignedIn.member("RJP400003", "Lata", "2");
        SignedIn.as(unpaid, false);
        // The newly signed-in unpaid member has no matches left, so this same screen starts the
        // pack description and finishes itself.
        MvvmAstroMatch noneLeft = astroWith(other);
        Intent pack = started(noneLeft);
        assertEquals(MvvmAstroDesc.class.getName(), pack.getComponent().getClassName());
        assertTrue(noneLeft.isFinishing());
        MvvmAstroDesc desc = Robolectric.buildActivity(MvvmAstroDesc.class, pack).setup().get();
        desc.findViewById(R.id.payNow).performClick();
        // The pay button starts payment without a server round trip here, so the intent is read
        // directly instead of polled.
        Intent pay = shadowOf(desc).getNextStartedActivity();
        assertEquals(Paymentmode.class.getName(), pay.getComponent().getClassName());
        Bundle payBundle = pay.getBundleExtra("payBundle");
        // The pay bundle holds a serialized HashMap whose PRODUCTID is the ASTROPACK extra given
        // in astroWith.
        assertEquals("ASTRO10", ((HashMap<?, ?>) payBundle.getSerializable("HashMap")).get("PRODUCTID"));
    }

    /** Opened without a connection the screen offers a retry; once connected, a tap on its words loads the matches left. */
    @Test
    public void withoutAConnectionARetryShowsAndATapOnItLoadsTheCount() throws Exception {
        Backend.Member me = SignedIn.member("RJP400004", "Gowri", "2");
        Backend.Member other = SignedIn.member("RJP400005", "Ravi", "1");
        SignedIn.as(me, true);
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty network capabilities on the active network make the device report no usable
        // connection, so the screen shows its retry layout instead of loading.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        MvvmAstroMatch screen = astroWith(other);
        SignedIn.until(() -> screen.findViewById(R.id.layoutRetry).isShown());
        View root = screen.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text is Retry; exactly one must match, so the
        // tap below cannot hit the wrong view.
        root.findViewsWithText(found, "Retry", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        // The connection is restored before the tap, so the reload that the tap starts can reach
        // the stub server.
        SignedIn.online();
        // Touch.tap goes through the decor view instead of calling performClick on the found view.
        Touch.tap(root, found.get(0));
        TextView count = screen.findViewById(R.id.tvAstroCount);
        SignedIn.until(() -> count.getText().toString().contains("AstroMatches Remaining"));
        // After the count loads, the retry layout must be GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutRetry).getVisibility());
    }
}
