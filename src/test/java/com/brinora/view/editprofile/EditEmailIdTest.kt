/*
 * Checks EditEmailId's two-step form. The e-mail is validated on the screen first, then the
 * password must be filled, and only then does the server decide. Screen-side errors appear on the
 * input layouts. Server refusals come back as toasts and leave the member's e-mail unchanged. A
 * successful change finishes the screen and names the new address in its toast.
 */
package com.brinora.view.editprofile

import android.view.View
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

/** EditEmailId loads the e-mail (2050), takes a new one, then the password (2049); and the e-mail rules. */
@RunWith(RobolectricTestRunner::class)
class EditEmailIdTest {

    private fun open(member: Backend.Member): EditEmailId {
        val screen = Robolectric.buildActivity(EditEmailId::class.java).setup().get()
        // Waits until the screen shows the member's current e-mail, so its load has finished
        // before any edit.
        waitUntil { screen.mBinding.emailEditText.text.toString() == member.email }
        return screen
    }

    /** Types email and password and taps the submit button. */
    private fun submit(screen: EditEmailId, email: String, password: String) {
        screen.mBinding.emailEditText.setText(email)
        screen.mBinding.passwordEditText.setText(password)
        screen.findViewById<View>(R.id.button_submit)!!.performClick()
    }

    @Test
    fun changeEmailAfterAnEmptyPassword() {
        val member = SignedInMember.create(password = "jasmine9")
        val screen = open(member)

        // An empty e-mail is reported before the password is considered.
        submit(screen, "", "")
        assertEquals(screen.getString(R.string.emailid_empty), screen.mBinding.emailInputLayout.error)

        // A valid new e-mail with no password makes the password layout visible and puts the
        // password error on it.
        submit(screen, "asha.new@mail.example", "")
        assertEquals(View.VISIBLE, screen.mBinding.passwordInputLayout.visibility)
        assertEquals(screen.getString(R.string._password), screen.mBinding.passwordInputLayout.error)

        submit(screen, "asha.new@mail.example", "jasmine9")
        waitUntil { screen.isFinishing }

        // After the screen finishes, the member record carries the new e-mail.
        assertEquals("asha.new@mail.example", member.email)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("asha.new@mail.example"))
    }

    @Test
    fun emailRulesOnTheScreenAndOnTheServer() {
        val other = SignedInMember.create()
        val member = SignedInMember.create(password = "jasmine9")
        val screen = open(member)
        val before = member.email

        submit(screen, before, "jasmine9")
        // An unchanged address, and one without an @, are both refused through the e-mail layout's
        // error.
        assertEquals(screen.getString(R.string.emailid_same_as_old), screen.mBinding.emailInputLayout.error)

        submit(screen, "asha.at.mail.example", "jasmine9")
        assertEquals(screen.getString(R.string.enter_valid_email), screen.mBinding.emailInputLayout.error)

        // A refused change shows the server's reason.
        submit(screen, "asha2@mail.example", "wrong-one")
        // Server refusals arrive as toasts, and a rising toast count is the sign that the reply
        // came.
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(before, member.email)

        submit(screen, other.email, "jasmine9")
        // Waits for a second toast, because the first one remains the latest until this reply
        // arrives.
        waitUntil { ShadowToast.shownToastCount() > 1 }
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast())
        assertEquals(before, member.email)
        // A refused change leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
