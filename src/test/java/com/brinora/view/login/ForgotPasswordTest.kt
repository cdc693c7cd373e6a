/*
 * A Robolectric test follows the reset-link flow from the sign-in screen against local sign-in
 * routes, which are brought online before each test. The fragment container holds either
 * LoginFragment or ForgotPasswordFragment, and current reads which one is showing. ask types an id
 * and submits it. An empty id is refused on the screen, an unknown id is refused through the
 * server's reply, and a known email sends the link and returns to the login fragment.
 */
package com.brinora.view.login

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.server
import com.brinora.view.login.SigninTestSupport.waitFor
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ForgotPasswordFragment
import unnamed.LoginFragment

/** LoginFragment's "forgot password" opens ForgotPasswordFragment, which asks for a reset link. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    /**
     * Runs before every test, so the sign-in routes answer requests.
     */
    @Before
    fun online() = SigninTestSupport.online()

    private fun current(activity: LoginMainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun ask(activity: LoginMainActivity, id: String) {
        activity.findViewById<EditText>(R.id.forgotIdInput)!!.setText(id)
        activity.findViewById<View>(R.id.forgotSubmit)!!.performClick()
    }

    @Test
    fun forgotPasswordSendsTheResetLinkForAKnownIdOrEmail() {
        member("RJP320001", "rose#42", "Rosa", "rosa.m@mail.example", "9876510001")
        val activity = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.forgot_password)!!.performClick()
        assertTrue(waitFor { current(activity) is ForgotPasswordFragment })
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.forgot_password_title),
            activity.supportActionBar!!.title)

        // An empty id shows its error at once, with no request sent.
        ask(activity, "")
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.error_empty_login_id),
            activity.findViewById<TextInputLayout>(R.id.forgotIdLayout)!!.error)

        ask(activity, "RJP329999")
        // The unknown-id error arrives with the server's reply, so the test waits for it.
        assertTrue(waitFor { activity.findViewById<TextInputLayout>(R.id.forgotIdLayout)!!.error == "We could not find a profile with these details." })

        ask(activity, "rosa.m@mail.example")
        assertTrue(waitFor { current(activity) is LoginFragment })
        // The toast masks the address and keeps only its first letter and its domain.
        assertEquals("A link to reset your password has been sent to r***@mail.example.", ShadowToast.getTextOfLatestToast())
        // resetMails records each address a link was sent to, and the last one belongs to this
        // request.
        assertEquals("rosa.m@mail.example", server().signin.resetMails.last())
    }
}
