package com.brinora.ui.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 27's rules: the PIN screen EditMobileNoActivity opens after a number change (2047 resend, 2048 check). */
@RunWith(RobolectricTestRunner::class)
class EditVerifyMobileActivityTest {

    @Test
    fun emptyAndWrongPinAreRefusedAndThePinIsResentAtMostTwice() {
        SignedInMember.create()
        Constants.editconsCountrycode = "91"
        Constants.editconsPhoneNumber = "9123456780"
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditVerifyMobileActivity::class.java)
            .putExtra("changedmobileno", "9123456780")
        val screen = Robolectric.buildActivity(EditVerifyMobileActivity::class.java, intent).setup().get()
        assertTrue(screen.mobiletxtview.text.endsWith("9123456780"))

        screen.pinverifybt.performClick()
        assertEquals("Enter the verification pin", ShadowToast.getTextOfLatestToast())

        val resent = screen.getString(com.brinora.R.string.verification_sms_resent) + " 9123456780"
        screen.resendbtn.performClick()
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(resent, ShadowToast.getTextOfLatestToast())
        assertTrue(screen.resendbtn.isClickable)
        screen.resendbtn.performClick()
        waitUntil { ShadowToast.shownToastCount() == 3 }
        assertFalse(screen.resendbtn.isClickable)

        screen.pincodeedit.setText("0000000")
        screen.pinverifybt.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        assertTrue(shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.isNotEmpty())
        assertEquals(0, shadowOf(screen).nextStartedActivity?.let { 1 } ?: 0)

        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
