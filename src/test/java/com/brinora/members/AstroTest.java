/*
 * Calls AstroViewModel directly, without any screen, to check how the stub server counts a
 * member's astro reports. report builds a new view model for each call, stores the argument of its
 * first notification, sends the request and polls until that argument arrives as a CommonParser.
 * The test reads only its RESPONSECODE.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;

import com.brinora.data.model.CommonParser;
import com.brinora.viewmodel.astro.AstroViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;
import stubserver.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class AstroTest {

    private static CommonParser report(Backend.Member other, String reportType) throws Exception {
        AstroViewModel viewModel = new AstroViewModel();
        Object[] got = new Object[1];
        viewModel.addObserver((o, arg) -> got[0] = arg);
        viewModel.requestAstroReport(other.matriId, "1", reportType, "1", "1", "1", "0", "1");
        SignedIn.until(() -> got[0] != null);
        return (CommonParser) got[0];
    }

    /** The package's matches: a report type left unchosen is refused and costs none; once used up, reports are refused. */
    @Test
    public void reportsStopWhenThePackageIsUsedUp() throws Exception {
        Backend.Member me = SignedIn.member("RJP410001", "Mira", "2");
        Backend.Member other = SignedIn.member("RJP410002", "Dev", "1");
        SignedIn.as(me, true);

        // An empty report type must answer 651. Because the loop below still gets ASTRO_MATCHES
        // answers of 200, this refusal must not use a match.
        assertEquals("651", report(other, "").RESPONSECODE);
        for (int i = 0; i < MemberRoutes.ASTRO_MATCHES; i++) {
            assertEquals("200", report(other, "1").RESPONSECODE);
        }
        // The request one past the package size must answer 652.
        assertEquals("652", report(other, "1").RESPONSECODE);
    }
}
