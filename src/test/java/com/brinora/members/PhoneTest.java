/*
 * Tests viewing another member's phone number. viewPhone asks PhoneCallViewModel with the same
 * list the view-phone popup sends and waits for a PhoneDetailModel. The first test passes the
 * reply's fields to MakeCallPopupFragment and checks the dial intents and the report link. The
 * second covers the reply codes for an unpaid member, a member without a number, and the paid
 * quota that counts distinct members only.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brinora.R;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.view.reportabuse.PhonecallReportAbuse;
import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Backend;
import stubserver.MemberRoutes;
import unnamed.MakeCallPopupFragment;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /** Asks for other's number as the view-phone popup does (viewer, member, gender, publish status). */
    private static PhoneDetailModel viewPhone(Backend.Member viewer, Backend.Member other) throws Exception {
        PhoneCallViewModel viewModel = new PhoneCallViewModel();
        PhoneDetailModel[] reply = new PhoneDetailModel[1];
        // Other updates the view model may publish are skipped, so reply is set only by a
        // PhoneDetailModel.
        viewModel.addObserver((o, arg) -> {
            if (arg instanceof PhoneDetailModel) {
                reply[0] = (PhoneDetailModel) arg;
            }
        });
        // The list order is viewer id, member id, viewer gender, and publish status "1".
        viewModel.fetchPhoneDetails(new ArrayList<>(Arrays.asList(viewer.matriId, other.matriId, viewer.gender, "1")));
        SignedIn.until(() -> reply[0] != null);
        return reply[0];
    }

    /** The number shown, the call placed to the chosen number, the report link. */
    @Test
    public void viewedNumberIsCalledPrimaryOrSecondaryAndCanBeReported() throws Exception {
        Backend.Member me = SignedIn.member("RJP320001", "Kavya", "2");
        Backend.Member other = SignedIn.member("RJP320002", "Arjun", "1");
        SignedIn.server().members.setPhone(other.matriId, "919800000001", "919800000002");
        SignedIn.as(me, true);

        PhoneDetailModel phone = viewPhone(me, other);
        assertEquals("200", phone.RESPONSECODE);

        // the popup that follows a viewed number, with what the view-phone popup hands it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        // The bundle keys are the ones MakeCallPopupFragment reads. The parent contact becomes the
        // secondary number.
        bundle.putString("contactNo", phone.PHONEDETAIL.CONTACTNUM);
        bundle.putString("secondarycontactNo", phone.PHONEDETAIL.PARENTCONTACTNUM);
        bundle.putString("memberName", phone.OPPMEMERNAME);
        bundle.putString("photopath", "");
        bundle.putString("oppositematriid", other.matriId);
        MakeCallPopupFragment popup = new MakeCallPopupFragment();
        popup.setArguments(bundle);
        popup.show(host.getSupportFragmentManager(), "makecallpopup");
        SignedIn.until(() -> popup.getDialog() != null && popup.getDialog().isShowing());

        TextView primary = popup.phoneMakecallPopupBinding.tvPrimaryNumber;
        assertTrue(primary.getText().toString().contains("+919800000001"));
        popup.getDialog().findViewById(R.id.btn_call).performClick();
        // The call button starts a dial intent rather than placing the call itself.
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+919800000001", call.getDataString());

        // Tapping the secondary number selects it, so the next call dials 919800000002.
        popup.phoneMakecallPopupBinding.tvSecondaryNumber.performClick();
        popup.getDialog().findViewById(R.id.btn_call).performClick();
        assertEquals("tel:+919800000002", shadowOf(host).getNextStartedActivity().getDataString());

        // the report link at the end of the text opens the report screen for this member
        TextView report = popup.phoneMakecallPopupBinding.tvReportAbuse;
        android.text.Spanned text = (android.text.Spanned) report.getText();
        // The report text has one clickable span. Invoking it directly stands in for a tap on the
        // link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(report);
        Intent reportIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(PhonecallReportAbuse.class.getName(), reportIntent.getComponent().getClassName());
        assertEquals(other.matriId, reportIntent.getStringExtra("oppositematriid"));
    }

    /** The phone-view quota: unpaid members are sent to upgrade; paid ones see a few numbers, then no more. */
    @Test
    public void unpaidUpgradeThenPaidQuotaCountsDistinctNumbersOnly() throws Exception {
        Backend.Member me = SignedIn.member("RJP330001", "Divya", "2");
        // One member more than the quota, so the last one is the first new number refused.
        Backend.Member[] others = new Backend.Member[MemberRoutes.PHONE_QUOTA + 1];
        for (int i = 0; i < others.length; i++) {
            others[i] = SignedIn.member("RJP33010" + i, "Member " + i, "1");
            // Numbers run 919800000100, 919800000101, and so on, one per member, with no secondary
            // number.
            SignedIn.server().members.setPhone(others[i].matriId, "91980000010" + i, null);
        }
        // No setPhone call is made for this member, which gives the "no number" case.
        Backend.Member noPhone = SignedIn.member("RJP330200", "Ravi", "1");

        SignedIn.as(me, false);
        PhoneDetailModel unpaid = viewPhone(me, others[0]);
        // An unpaid member gets 663, and nothing is counted.
        assertEquals("663", unpaid.RESPONSECODE);

        SignedIn.as(me, true);
        // A member without a number returns 664 and uses no quota. The first view in the loop
        // still leaves PHONE_QUOTA − 1.
        assertEquals("664", viewPhone(me, noPhone).RESPONSECODE);
        for (int i = 0; i < MemberRoutes.PHONE_QUOTA; i++) {
            PhoneDetailModel seen = viewPhone(me, others[i]);
            assertEquals("200", seen.RESPONSECODE);
            // Each new member uses one view. With a quota of Q, view i leaves Q − i − 1, so the
            // last in the loop leaves 0.
            assertEquals(String.valueOf(MemberRoutes.PHONE_QUOTA - i - 1), seen.PHONEDETAIL.PHNUMBERSLEFT);
        }
        // a number already seen is shown again without counting; a new one is refused
        assertEquals("0", viewPhone(me, others[0]).PHONEDETAIL.PHNUMBERSLEFT);
        assertEquals("929", viewPhone(me, others[MemberRoutes.PHONE_QUOTA]).RESPONSECODE);
    }
}
