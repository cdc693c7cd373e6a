/*
 * Brings SetPassword up the way an OTP login reaches it, then checks its form rules and what a
 * saved password leads to. openAfterOtpLogin drives LoginViaOTP against the local server. It
 * requests a code, delivers the outbox SMS as an SmsRetriever broadcast, and builds SetPassword
 * from the intent LoginViaOTP started. submit fills both fields and taps submit, and error reads a
 * TextInputLayout's error text or null.
 */
package com.brinora.view.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.server
import com.brinora.view.login.SigninTestSupport.waitFor
import com.brinora.view.login.SigninTestSupport.waitForStart
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SplashActivity

/** After a login by OTP, SetPassword saves a new password and the legacy splash logs in with it. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordTest {

    @Before
    fun online() = SigninTestSupport.online()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** SetPassword as LoginViaOTP opens it after logging mobile in by the code sent to it. */
    private fun openAfterOtpLogin(mobile: String): SetPassword {
        val otp = Robolectric.buildActivity(LoginViaOTP::class.java).setup().get()
        otp.binding.mobileNumberET.setText(mobile)
        otp.findViewById<View>(R.id.goTV)!!.performClick()
        // Waits for both an SMS to this mobile in the server's outbox and the OTP boxes shown
        // before the code is delivered.
        assertTrue(waitFor { server().signin.smsOutbox.any { it.mobile == mobile } && otp.binding.otpContainer.visibility == View.VISIBLE })
        otp.binding.firstOtpET.requestFocus()
        ApplicationProvider.getApplicationContext<android.content.Context>().sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server().signin.smsOutbox.last { it.mobile == mobile }.text))
        val started = waitForStart(otp)
        assertEquals(SetPassword::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(SetPassword::class.java, started).setup().get()
    }

    private fun submit(screen: SetPassword, password: String, confirm: String) {
        screen.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
        screen.findViewById<EditText>(R.id.confirmPasswordInput)!!.setText(confirm)
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
    }

    private fun error(screen: SetPassword, layout: Int) = screen.findViewById<TextInputLayout>(layout)!!.error?.toString()

    @Test
    fun newPasswordIsSavedAndTheSplashLogsInWithIt() {
        member("RJP340001", "old#pass1", "Lata", "lata@mail.example", "9876530001")
        val screen = openAfterOtpLogin("9876530001")

        // Empty fields are refused first, with the empty-password error on the password layout.
        submit(screen, "", "")
        assertEquals(text(R.string.error_password_empty), error(screen, R.id.passwordLayout))

        submit(screen, "jasmine#8", "jasmine#8")
        val splash = waitForStart(screen)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // A valid submit shows the update toast and stores the password under UserPassword, which
        // the legacy splash then signs in with.
        assertEquals(text(R.string.password_updated), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("jasmine#8", SharedPreferenceData.getInstance().getDataInSharedPreferences(screen, "UserPassword"))

        // The legacy SplashActivity is built from the intent SetPassword started and must go on to
        // the home.
        val legacy = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        assertEquals("com.brinora.ui.activities.HomeScreenActivity", waitForStart(legacy).component!!.className)
    }

    @Test
    fun passwordMustHaveSixToTwelveCharactersAndBeConfirmed() {
        member("RJP340002", "old#pass2", "Uma", "uma@mail.example", "9876530002")
        val screen = openAfterOtpLogin("9876530002")
        val lengthError = text(R.string.error_password_length)

        // Traced bounds: "abc12" is 5 characters and "abcdefghijk13" is 13, both outside six to
        // twelve, so both get the length error.
        submit(screen, "abc12", "abc12")
        assertEquals(lengthError, error(screen, R.id.passwordLayout))
        submit(screen, "abcdefghijk13", "abcdefghijk13")
        assertEquals(lengthError, error(screen, R.id.passwordLayout))
        // With a valid password, the confirm field is checked in turn, each error on the confirm
        // layout: empty, then 5 characters, then differing in its last character.
        submit(screen, "abc123", "")
        assertEquals(text(R.string.error_confirm_password_empty), error(screen, R.id.confirmPasswordLayout))
        submit(screen, "abc123", "abc12")
        assertEquals(text(R.string.error_confirm_password_length), error(screen, R.id.confirmPasswordLayout))
        submit(screen, "abc123", "abc124")
        assertEquals(text(R.string.error_password_mismatch), error(screen, R.id.confirmPasswordLayout))
        // None of the refused submits started a screen.
        assertNull(shadowOf(screen).nextStartedActivity)

        // "abcdefghij12" is exactly 12 characters, the upper bound, and is accepted.
        submit(screen, "abcdefghij12", "abcdefghij12")
        assertEquals(SplashActivity::class.java.name, waitForStart(screen).component!!.className)
    }
}
