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
        val member = SignedInMember.create()
        val outbox = SignedInMember.server().common.smsOutbox
        Constants.editconsCountrycode = "91"
        Constants.editconsPhoneNumber = "9123456780"
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditVerifyMobileActivity::class.java)
            .putExtra("changedmobileno", "9123456780")
        val screen = Robolectric.buildActivity(EditVerifyMobileActivity::class.java, intent).setup().get()
        assertTrue(screen.mobiletxtview.text.endsWith("9123456780"))

        screen.pinverifybt.performClick()
        assertEquals("Enter the verification pin", ShadowToast.getTextOfLatestToast())

        val sent = outbox.size
        screen.resendbtn.performClick()
        waitUntil { outbox.size == sent + 1 }
        assertTrue(screen.resendbtn.isClickable)
        screen.resendbtn.performClick()
        waitUntil { outbox.size == sent + 2 }
        assertFalse(screen.resendbtn.isClickable)
        val pin = outbox.last { it.matriId == member.matriId }.pin
        assertEquals("9123456780", outbox.last().mobile)

        screen.pincodeedit.setText(if (pin == "000000") "111111" else "000000")
        screen.pinverifybt.performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() !== screen.pDialog }
        assertEquals("The PIN you entered is incorrect",
            shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString())

        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
