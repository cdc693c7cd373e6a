package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinora.data.model.AstroMatchParser;
import com.brinora.data.model.CommonParser;
import com.brinora.viewmodel.astro.AstroViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;
import stubserver.MemberRoutes;

@RunWith(RobolectricTestRunner.class)
public class AstroTest {

    private static Object[] reply(AstroViewModel viewModel) {
        Object[] got = new Object[1];
        viewModel.addObserver((o, arg) -> got[0] = arg);
        return got;
    }

    /** Job 41 (through the astro screen's view model): options and matches left; a report; none left. */
    @Test
    public void reportIsGeneratedFromTheChosenOptionsUntilNoneAreLeft() throws Exception {
        Backend.Member me = SignedIn.member("RJP400001", "Uma", "2");
        Backend.Member other = SignedIn.member("RJP400002", "Hari", "1");
        SignedIn.as(me, true);

        AstroViewModel details = new AstroViewModel();
        Object[] got = reply(details);
        details.loadAstroDetails(other.matriId);
        SignedIn.until(() -> got[0] != null);
        AstroMatchParser options = (AstroMatchParser) got[0];
        assertEquals(String.valueOf(MemberRoutes.ASTRO_MATCHES), options.getCOUNT());
        assertEquals("South Indian", options.getINPUTS().getCHARTFORMAT().getVALUE().get("1"));

        // an option left unchosen is refused and costs nothing
        AstroViewModel missing = new AstroViewModel();
        Object[] refused = reply(missing);
        missing.requestAstroReport(other.matriId, "1", "", "1", "1", "1", "0", "0");
        SignedIn.until(() -> refused[0] != null);
        assertEquals("651", ((CommonParser) refused[0]).RESPONSECODE);

        for (int i = 0; i < MemberRoutes.ASTRO_MATCHES; i++) {
            AstroViewModel report = new AstroViewModel();
            Object[] made = reply(report);
            report.requestAstroReport(other.matriId, "2", "2", "1", "1", "1", "0", "1");
            SignedIn.until(() -> made[0] != null);
            CommonParser result = (CommonParser) made[0];
            assertEquals("200", result.RESPONSECODE);
            assertTrue(result.ASTROURL1.contains("REPORTTYPE=2"));
        }
        AstroViewModel noneLeft = new AstroViewModel();
        Object[] last = reply(noneLeft);
        noneLeft.requestAstroReport(other.matriId, "2", "2", "1", "1", "1", "0", "1");
        SignedIn.until(() -> last[0] != null);
        assertEquals("652", ((CommonParser) last[0]).RESPONSECODE);
    }
}
