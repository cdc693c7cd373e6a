/*
 * Tests PhoneCallPopup, the view-phone popup, against the backend. show sets up the preferences
 * that sign-in would leave and the arguments a profile passes, then waits until the dialog is on
 * screen. Pressing view phone then leads to one of three outcomes. A visible number opens a
 * MakeCallPopupFragment tagged "makecallpopup" and dismisses this popup. An unpaid member gets an
 * upgrade AlertDialog. A protected number opens a "ReqProtectedPhone" request dialog. Each test
 * checks the server's record of viewed phones and requests to confirm that only the first outcome
 * counts as a view.
 */
package com.brinora.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brinora.R;
import com.brinora.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import stubserver.Backend;
import unnamed.MakeCallPopupFragment;
import unnamed.PhoneCallPopup;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallPopupTest {

    /** The view-phone popup for other, as a profile shows it: the member's counts and other's flags. */
    private static PhoneCallPopup show(FragmentActivity host, Backend.Member me, Backend.Member other,
                                       String protectedPhone) throws Exception {
        // what the sign-in leaves in the preferences
        host.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString("UserMatriId", me.matriId).putString("Gender", me.gender)
                .putString("publish_status", "1").commit();
        // phonenoleft and phonenoviewed are shown as counts only; the server keeps its own quota.
        Bundle args = new Bundle();
        args.putString("phonenoleft", "5");
        args.putString("phonenoviewed", "2");
        args.putString("Name", me.name);
        args.putString("oppositematriid", other.matriId);
        args.putString("photopath", "");
        args.putString("phoneno", "phoneno");
        args.putString("PHONE_VERIFIED", "1");
        // "0" means the number is shown, and "1" means it is protected and must be requested.
        args.putString("PHONE_PROTECTED", protectedPhone);
        PhoneCallPopup popup = new PhoneCallPopup();
        popup.setArguments(args);
        popup.show(host.getSupportFragmentManager(), "phonecallpopup");
        // Showing a dialog fragment is asynchronous, so the popup is returned only once its dialog
        // exists and is showing.
        SignedIn.until(() -> popup.getDialog() != null && popup.getDialog().isShowing());
        return popup;
    }

    /** The counts shown; viewing the number opens the call popup with it. */
    @Test
    public void viewedNumberOpensTheCallPopup() throws Exception {
        Backend.Member me = SignedIn.member("RJP520001", "Kala", "2");
        Backend.Member other = SignedIn.member("RJP520002", "Mohan", "1");
        SignedIn.server().members.setPhone(other.matriId, "919811100001", "919811100002");
        SignedIn.as(me, true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneCallPopup popup = show(host, me, other, "0");
        // The count-left label reflects the "5" passed as phonenoleft.
        assertTrue(((TextView) popup.getDialog().findViewById(R.id.tvCountLeft)).getText().toString().contains("5"));

        popup.getDialog().findViewById(R.id.btn_view_phone).performClick();
        // The call popup is added under its own tag by the click's reply, so the test waits for
        // the fragment and then for its dialog.
        SignedIn.until(() -> host.getSupportFragmentManager().findFragmentByTag("makecallpopup") != null);
        MakeCallPopupFragment call = (MakeCallPopupFragment) host.getSupportFragmentManager().findFragmentByTag("makecallpopup");
        SignedIn.until(() -> call.getDialog() != null && call.getDialog().isShowing());
        // The server number 919811100001 is shown with a leading "+".
        assertTrue(call.phoneMakecallPopupBinding.tvPrimaryNumber.getText().toString().contains("+919811100001"));
        // Only an actual view adds other to the member's viewed phones.
        assertTrue(SignedIn.server().members.phonesViewed(me.matriId).contains(other.matriId));
        // The view-phone popup removes itself once it hands over to the call popup.
        assertFalse(popup.isAdded());
    }

    /** The quota: an unpaid member is offered the upgrade; a protected number is asked for (the request reaches the member), not shown. */
    @Test
    public void unpaidGetsTheUpgradeAndProtectedNumberIsRequested() throws Exception {
        Backend.Member me = SignedIn.member("RJP530001", "Uma", "2");
        Backend.Member other = SignedIn.member("RJP530002", "Ravi", "1");
        // Null leaves other with only a primary number.
        SignedIn.server().members.setPhone(other.matriId, "919822200001", null);

        SignedIn.as(me, false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneCallPopup popup = show(host, me, other, "0");
        popup.getDialog().findViewById(R.id.btn_view_phone).performClick();
        // the "Processing..." progress is an AlertDialog too: wait for the dialog that follows the reply
        SignedIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(upgrade.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Upgrade", upgrade.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The upgrade path records no view.
        assertTrue(SignedIn.server().members.phonesViewed(me.matriId).isEmpty());

        SignedIn.as(me, true);
        // A second activity is used so that tag lookups do not find fragments left over from the
        // first popup.
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With "1" the number is protected, so view phone asks for it instead of showing it.
        PhoneCallPopup protectedPopup = show(second, me, other, "1");
        protectedPopup.getDialog().findViewById(R.id.btn_view_phone).performClick();
        SignedIn.until(() -> second.getSupportFragmentManager().findFragmentByTag("ReqProtectedPhone") != null);
        // Opening the request dialog does not count as a view either.
        assertTrue(SignedIn.server().members.phonesViewed(me.matriId).isEmpty());

        DialogFragment request = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("ReqProtectedPhone");
        SignedIn.until(() -> request.getDialog() != null && request.getDialog().isShowing());
        TextView send = request.getDialog().findViewById(R.id.tv_account_pwd_note);
        assertEquals("Send request", send.getText().toString());
        send.performClick();
        // The request dialog closes once the send has been answered.
        SignedIn.until(() -> !request.isAdded());
        // Requests are keyed as viewer>member. Asking for a protected number stores the type "4"
        // once.
        assertEquals(Set.of("4"), SignedIn.server().members.requests.get(me.matriId + ">" + other.matriId));
        // The success toast uses the shared profile-action success string.
        assertEquals(second.getString(R.string.profileActionSuccessMessage), ShadowToast.getTextOfLatestToast());
    }
}
