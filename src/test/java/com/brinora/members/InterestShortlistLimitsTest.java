/*
 * Checks the interest and shortlist limits for unpaid members by driving the photo gallery's view
 * model against the backend. send posts one action for a member and returns the first thing the
 * view model publishes, which is either a reply model or an ErrorHandler. matches creates the
 * target members. SignedIn.as switches membership between unpaid and paid partway through, which
 * shows that the same members pass once the member is paid.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;

import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.utils.ErrorHandler;
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

/** The interest and shortlist limits of unpaid members, through the photo gallery's view model. */
@RunWith(RobolectricTestRunner.class)
public class InterestShortlistLimitsTest {

    /**
     * Builds a fresh view model for other, so each call observes only its own reply, then blocks
     * until the observer has stored a non-null argument. The caller casts the result to whatever
     * type it expects.
     */
    private static Object send(Backend.Member other, boolean interest) throws Exception {
        PhotoGalleryViewModel viewModel = new PhotoGalleryViewModel(other.matriId);
        Object[] got = new Object[1];
        viewModel.addObserver((o, arg) -> got[0] = arg);
        if (interest) {
            viewModel.sendInterest();
        } else {
            viewModel.addToShortlist();
        }
        SignedIn.until(() -> got[0] != null);
        return got[0];
    }

    /**
     * Makes n members with ids prefix+0, prefix+1, …, all with gender "1". For example, prefix
     * "RJP41010" gives RJP410100, RJP410101, and so on.
     */
    private static Backend.Member[] matches(String prefix, int n) throws Exception {
        Backend.Member[] members = new Backend.Member[n];
        for (int i = 0; i < n; i++) {
            members[i] = SignedIn.member(prefix + i, "Match " + i, "1");
        }
        return members;
    }

    @Test
    public void unpaidInterestsStopAtTheLimitWithTheUpgradePromptPaidGoOn() throws Exception {
        Backend.Member me = SignedIn.member("RJP410001", "Rekha", "2");
        // Two more than the limit: index INTEREST_LIMIT_UNPAID is the first one refused while
        // unpaid, and the next index is used once paid.
        Backend.Member[] others = matches("RJP41010", Backend.INTEREST_LIMIT_UNPAID + 2);
        SignedIn.as(me, false);
        for (int i = 0; i < Backend.INTEREST_LIMIT_UNPAID; i++) {
            assertEquals("200", ((EI_PM_OperationModel) send(others[i], true)).RESPONSECODE);
        }
        // The first interest past the limit returns code 628 with the upgrade promotion flagged
        // on.
        EI_PM_OperationModel limit = (EI_PM_OperationModel) send(others[Backend.INTEREST_LIMIT_UNPAID], true);
        assertEquals("628", limit.RESPONSECODE);
        assertEquals("1", limit.EIPROMO.SHOWPROMO);
        assertEquals("Upgrade Now", limit.EIPROMO.BUTTONNAME);

        // After switching to paid, a new target is accepted even though the unpaid count is
        // already over the limit.
        SignedIn.as(me, true);
        assertEquals("200", ((EI_PM_OperationModel) send(others[Backend.INTEREST_LIMIT_UNPAID + 1], true)).RESPONSECODE);
        // the same member twice is refused whatever the membership
        assertEquals("637", ((EI_PM_OperationModel) send(others[0], true)).RESPONSECODE);

        // an interest back to one who sent one is mutual
        SignedIn.as(others[0], false);
        // others[0] received an interest from me, so sending one back returns 923 rather than 200.
        assertEquals("923", ((EI_PM_OperationModel) send(me, true)).RESPONSECODE);
    }

    @Test
    public void unpaidShortlistStopsAtTheLimitButReshortlistingIsFine() throws Exception {
        Backend.Member me = SignedIn.member("RJP420001", "Deepa", "2");
        // One more than the limit, so that index SHORTLIST_LIMIT_UNPAID is the first refused.
        Backend.Member[] others = matches("RJP42010", Backend.SHORTLIST_LIMIT_UNPAID + 1);
        SignedIn.as(me, false);
        for (int i = 0; i < Backend.SHORTLIST_LIMIT_UNPAID; i++) {
            assertEquals("200", ((ProfileActionModel) send(others[i], false)).RESPONSECODE);
        }
        // A refusal comes back as an ErrorHandler instead of a ProfileActionModel, so the test
        // casts it only for getReqType.
        Object refused = send(others[Backend.SHORTLIST_LIMIT_UNPAID], false);
        assertEquals(30, ((ErrorHandler) refused).getReqType());
        // Shortlisting a member who is already shortlisted still returns 200 at the limit, because
        // it does not add to the count.
        assertEquals("200", ((ProfileActionModel) send(others[0], false)).RESPONSECODE);

        SignedIn.as(me, true);
        // Once paid, the member refused earlier is accepted.
        assertEquals("200", ((ProfileActionModel) send(others[Backend.SHORTLIST_LIMIT_UNPAID], false)).RESPONSECODE);
    }
}
