/*
 * Tests the PIN screen by reaching it as the app does. The edit screen loads the member's number
 * from the local stub server and saves a new one, and the intent it starts is used to build
 * EditVerifyMobileActivity. The PIN is read from the server's SMS outbox. Outcomes are checked
 * both on screen (started activity, toasts, dialogs) and in the server's state (verified numbers,
 * member records).
 */
package com.brinora.ui.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import com.brinora.view.editmobile.EditMobileNoActivity
import com.brinora.view.login.LoginMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LoginFragment

/** The PIN screen EditMobileNoActivity opens after a number change (2047 resend, 2048 check); and its rules. */
@RunWith(RobolectricTestRunner::class)
class EditVerifyMobileActivityTest {

    /** The PIN screen as the edit screen opens it once the member has saved number as the primary one. */
    private fun pinScreen(member: stubserver.Backend.Member, number: String): EditVerifyMobileActivity {
        val edit = Robolectric.buildActivity(EditMobileNoActivity::class.java).setup().get()
        // The field is filled from the server's reply. Waiting for the member's current number
        // keeps that reply from overwriting the setText below.
        waitUntil { edit.editMobileNoBinding.primaryMobileNumber.text.toString() == member.mobile }
        edit.editMobileNoBinding.primaryMobileNumber.setText(number)
        edit.findViewById<android.view.View>(com.brinora.R.id.save_primary_mobile)!!.performClick()
        // peek leaves the intent in place, so the next line can pop it.
        waitUntil { shadowOf(edit).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(EditVerifyMobileActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
    }

    @Test
    fun theSmsPinVerifiesTheChangedNumberAndGoesHome() {
        val member = SignedInMember.create()
        val screen = pinScreen(member, "9123456781")

        // The last SMS the server sent carries the PIN for this number.
        screen.pincodeedit.setText(SignedInMember.server().common.smsOutbox.last().pin)
        screen.pinverifybt.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(HomeScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("Your mobile number is verified successfully", ShadowToast.getTextOfLatestToast())
        // The server stores the verified number with its +91 country prefix.
        assertEquals("+91 9123456781", SignedInMember.server().common.verifiedMobiles[member.matriId])

        // The verified number is the member's: the edit screen shows it, and it signs the member in.
        val again = Robolectric.buildActivity(EditMobileNoActivity::class.java).setup().get()
        waitUntil { again.editMobileNoBinding.primaryMobileNumber.text.toString() == "9123456781" }
        // Cleared so that the login below must set it again, which shows the new number maps to
        // this member.
        Constants.MATRIID = ""
        val login = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        val fragment = login.supportFragmentManager.findFragmentById(com.brinora.R.id.fragment_container) as LoginFragment
        fragment.binding.loginIdInput.setText("9123456781")
        fragment.binding.passwordInput.setText("tulip#12")
        login.findViewById<android.view.View>(com.brinora.R.id.login_button)!!.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeScreenActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(member.matriId, Constants.MATRIID)
    }

    @Test
    fun aNumberAnotherMemberTookAfterItsPinWasSentIsRefused() {
        val member = SignedInMember.create()
        val screen = pinScreen(member, "9123456782")
        // Another member takes the same number after the PIN has been sent, so checking the PIN
        // now meets a conflict.
        SignedInMember.server().backend.registerMember("RJP860001", "lotus#33", "Nisha", "2", "165").mobile = "9123456782"

        screen.pincodeedit.setText(SignedInMember.server().common.smsOutbox.last().pin)
        screen.pinverifybt.performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it is android.app.AlertDialog && it !is android.app.ProgressDialog } }
        // Nothing is recorded as verified, and the member's stored number stays as it was.
        assertEquals(null, SignedInMember.server().common.verifiedMobiles[member.matriId])
        assertNotEquals("9123456782", member.mobile)
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun emptyAndWrongPinAreRefusedAndThePinIsResentAtMostTwice() {
        SignedInMember.create()
        // The screen's static inputs, set by hand because this test opens the screen directly
        // rather than through the edit screen.
        Constants.editconsCountrycode = "91"
        Constants.editconsPhoneNumber = "9123456780"
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditVerifyMobileActivity::class.java)
            .putExtra("changedmobileno", "9123456780")
        val screen = Robolectric.buildActivity(EditVerifyMobileActivity::class.java, intent).setup().get()
        assertTrue(screen.mobiletxtview.text.endsWith("9123456780"))

        // With the PIN field empty, the screen refuses at once with a toast and sends no request.
        screen.pinverifybt.performClick()
        assertEquals("Enter the verification pin", ShadowToast.getTextOfLatestToast())

        // The expected toast: the resent message, a space, then the number.
        val resent = screen.getString(com.brinora.R.string.verification_sms_resent) + " 9123456780"
        screen.resendbtn.performClick()
        // Toast count: 1 from the empty PIN, 2 after the first resend, 3 after the second.
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(resent, ShadowToast.getTextOfLatestToast())
        // After one resend the button still takes clicks; after the second it no longer does, so
        // two is the limit.
        assertTrue(screen.resendbtn.isClickable)
        screen.resendbtn.performClick()
        waitUntil { ShadowToast.shownToastCount() == 3 }
        assertFalse(screen.resendbtn.isClickable)

        // A PIN the server never sent.
        screen.pincodeedit.setText("0000000")
        screen.pinverifybt.performClick()
        // The reply's alert, not the progress dialog (a ProgressDialog too is an AlertDialog) shown while the PIN is checked.
        waitUntil { ShadowDialog.getLatestDialog().let { it is android.app.AlertDialog && it !is android.app.ProgressDialog } }
        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.isNotEmpty())
        // No activity started, so a wrong PIN keeps the member on this screen.
        assertEquals(0, shadowOf(screen).nextStartedActivity?.let { 1 } ?: 0)

        // Back does not finish the screen while the number is unverified.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
