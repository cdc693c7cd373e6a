/*
 * Runs LoginViaOTP as LoginMainActivity starts it and drives the OTP login against the test
 * server's SMS outbox. otpScreenIntent() taps "login via OTP" and captures the Intent it starts;
 * askCode() types a mobile number, presses go and waits until the server has recorded the SMS and
 * the OTP boxes show; receive() broadcasts SMS_RETRIEVED_ACTION carrying the message text, as the
 * SMS Retriever API would. Before each test the process is started and the sign-in support is put
 * online. The tests cover a number with one account and a number shared by two, a picked country
 * code, box focus and a wrong code, the resend limit, and collection of a destroyed screen.
 */
package com.brinora.view.login

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.testsupport.Launcher
import com.brinora.ui.fragments.ProfilePickerFragment
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.server
import com.brinora.view.login.SigninTestSupport.waitFor
import com.brinora.view.login.SigninTestSupport.waitForStart
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.SigninRoutes
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** LoginFragment's "login via OTP" opens LoginViaOTP: mobile number, code by SMS, login. */
@RunWith(RobolectricTestRunner::class)
class LoginViaOtpTest {

    @Before
    fun online() {
        Launcher.startProcess()
        SigninTestSupport.online()
    }

    /**
     * String resources come from the application context, so they can be read without an activity.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** The intent with which LoginMainActivity's "login via OTP" starts LoginViaOTP. */
    private fun otpScreenIntent(): Intent {
        val login = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        // Robolectric does not start the activity; it records the Intent, which
        // nextStartedActivity then returns.
        login.findViewById<View>(R.id.login_via_otp)!!.performClick()
        val started = shadowOf(login).nextStartedActivity
        assertEquals(LoginViaOTP::class.java.name, started.component!!.className)
        return started
    }

    /** LoginViaOTP as LoginMainActivity's "login via OTP" starts it. */
    private fun openOtpScreen(): LoginViaOTP =
        Robolectric.buildActivity(LoginViaOTP::class.java, otpScreenIntent()).setup().get()

    /** Opens LoginViaOTP, closes it through its whole life and keeps only a weak hold on it. */
    private fun openAndDestroyOtpScreen(): WeakReference<LoginViaOTP> =
        WeakReference(Robolectric.buildActivity(LoginViaOTP::class.java, otpScreenIntent()).setup().pause().stop().destroy().get())

    /** Asks a code for mobile and waits until the stand-in has sent it by SMS. */
    private fun askCode(screen: LoginViaOTP, mobile: String, sent: Int = 1): SigninRoutes.Sms {
        // Both input layouts must be visible, so the screen is still at the number-entry step when
        // the number is typed.
        assertEquals(View.VISIBLE, screen.binding.inputLayout.visibility)
        assertEquals(View.VISIBLE, screen.binding.pickerInputLayout.visibility)
        screen.binding.mobileNumberET.setText(mobile)
        screen.findViewById<View>(R.id.goTV)!!.performClick()
        // Counting only this mobile's messages against sent keeps earlier SMS to other numbers
        // from satisfying the wait; a resend passes a higher sent.
        assertTrue(waitFor { server().signin.smsOutbox.count { it.mobile == mobile } >= sent })
        assertTrue(waitFor { screen.binding.otpContainer.visibility == View.VISIBLE })
        // The newest message for this number, so after a resend the latest code is returned.
        return server().signin.smsOutbox.last { it.mobile == mobile }
    }

    /** The SMS arrives while the member is at the first box. */
    private fun receive(screen: LoginViaOTP, sms: SigninRoutes.Sms) {
        screen.binding.firstOtpET.requestFocus()
        // Sent through the application context, so receivers the screen registered there get the
        // SMS text.
        ApplicationProvider.getApplicationContext<android.content.Context>().sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms.text))
    }

    @Test
    fun codeBySmsLogsInAndLeadsToSetPasswordOrToTheProfiles() {
        member("RJP330001", "tulsi#30", "Tulsi", "tulsi@mail.example", "9876520001")
        member("RJP330002", "neha#31", "Neha", "neha@mail.example", "9876520002")
        // This member shares the previous member's mobile number, so that number logs in to two
        // accounts.
        member("RJP330003", "neha#32", "Neha R", "neha.r@mail.example", "9876520002")

        val empty = openOtpScreen()
        // Go with no number typed shows the mobile digit validation message under the field.
        empty.findViewById<View>(R.id.goTV)!!.performClick()
        assertEquals(View.VISIBLE, empty.binding.mobileErrorTV.visibility)
        assertEquals(text(R.string.mobile_digit_validation), empty.binding.mobileErrorTV.text.toString())

        val single = openOtpScreen()
        receive(single, askCode(single, "9876520001"))
        // A number with one account leads to SetPassword, with that account stored as the login.
        val setPassword = waitForStart(single)
        assertEquals(SetPassword::class.java.name, setPassword.component!!.className)
        assertEquals("RJP330001", SigninTestSupport.storedLogin()!!.MATRIID)

        val shared = openOtpScreen()
        receive(shared, askCode(shared, "9876520002"))
        val profiles = waitForStart(shared)
        assertEquals(LoginMainActivity::class.java.name, profiles.component!!.className)
        // A number with two accounts goes back to LoginMainActivity with loginviaotp set and a
        // LoginModel listing both accounts in the order the members were created.
        assertTrue(profiles.getBooleanExtra("loginviaotp", false))
        val accounts = profiles.getParcelableExtra<com.brinora.data.model.LoginModel>("multiuserlogindetails")!!.ACCOUNTDETAILS.ACCOUNTDETAIL
        assertEquals(listOf("RJP330002", "RJP330003"), accounts.map { it.MATRIID })
    }

    @Test
    fun aCountryCodePickedFromTheListTakesTheCodeThere() {
        // A member reachable only with the 971 country code, so the SMS is found only if the
        // picked code is sent.
        member("RJP330006", "hala#60", "Hala", "hala@mail.example", "501234567").countryCode = "971"
        val screen = openOtpScreen()
        // +91 is shown before anything is picked.
        assertEquals("+91", screen.binding.secondInputET.text.toString())
        screen.findViewById<View>(R.id.TV_SELECT_COMMUNITY)!!.performClick()
        var picker: ProfilePickerFragment? = null
        assertTrue(waitFor {
            picker = screen.supportFragmentManager.findFragmentById(R.id.picker_container) as ProfilePickerFragment?
            picker?.resultsList?.adapter != null
        })
        // The row is found by its shown text; indexOfFirst gives -1 if the text is absent, and the
        // click below then fails.
        val uae = picker!!.items.indexOfFirst { it.value == "United Arab Emirates (+971)" }
        val list = picker!!.resultsList
        // getView builds a real row view, so the item click reaches the list's handler with a view
        // to read.
        list.performItemClick(list.adapter.getView(uae, null, list), uae, uae.toLong())
        // Idling the main looper applies the selection to the code field.
        ShadowLooper.idleMainLooper()
        assertEquals("+971", screen.binding.secondInputET.text.toString())

        receive(screen, askCode(screen, "501234567"))
        assertEquals("971", server().signin.smsOutbox.last().countryCode)
        // The sub-header joins the picked code and the number into its message.
        assertEquals("OTP sent to +971 501234567", screen.binding.subHeaderTextView.text.toString())
        assertEquals(SetPassword::class.java.name, waitForStart(screen).component!!.className)
    }

    @Test
    fun boxesMoveFocusSubmitWaitsForSixDigitsAndAWrongCodeIsRefused() {
        member("RJP330004", "gauri#40", "Gauri", "gauri@mail.example", "9876520004")
        val screen = openOtpScreen()
        val sms = askCode(screen, "9876520004")
        val boxes = listOf(screen.binding.firstOtpET, screen.binding.secondOtpET, screen.binding.thirdOtpET,
            screen.binding.fourthOtpET, screen.binding.fifthOtpET, screen.binding.sixthOtpET)

        boxes[0].requestFocus()
        boxes[0].setText("1")
        // Typing a digit into a box moves focus on, so after two digits the third box has focus.
        boxes[1].setText("2")
        ShadowLooper.idleMainLooper()
        assertTrue(boxes[2].isFocused)
        // The submit button stays at half opacity while fewer than six digits are entered.
        assertEquals(0.5f, screen.binding.submitButton.alpha)
        // Delete in the empty third box moves focus back to the second.
        boxes[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(boxes[1].isFocused)

        // Picks a code that can never match the one sent: 888888 if the server sent 999999,
        // otherwise 999999.
        val wrong = if (sms.otp == "999999") "888888" else "999999"
        boxes[0].requestFocus()
        // The test never taps submit: filling the sixth box sends the code on its own, and the
        // wait below relies on that.
        wrong.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "The OTP you entered is wrong. Please check and try again." })
        // A wrong code starts no other screen.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aNewCodeIsOfferedAfterTheCountdownAtMostTwice() {
        member("RJP330005", "devi#50", "Devi", "devi@mail.example", "9876520005")
        val screen = openOtpScreen()
        askCode(screen, "9876520005")
        val resend = screen.binding.resendOtp

        for (time in 1..2) {
            assertEquals(View.GONE, resend.visibility)
            // Advances the main looper's clock 31 seconds, past the countdown, so the resend link
            // appears.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, resend.visibility)
            resend.performClick()
            // One original send plus one per resend, so after the first resend two messages exist
            // and after the second three.
            assertTrue(waitFor { server().signin.smsOutbox.count { it.mobile == "9876520005" } == time + 1 })
            // the reply is handled once its countdown shows
            assertTrue(waitFor { screen.binding.footerTextView.text.isNotEmpty() })
        }
        // After two resends the next countdown ends without offering the link, and the footer
        // shows the resend limit message instead.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(View.GONE, resend.visibility)
        assertEquals(text(R.string.otp_resend_limit), screen.binding.footerTextView.text.toString())
    }

    @Test
    fun aDestroyedScreenIsCollected() {
        val screen = openAndDestroyOtpScreen()
        // System.gc only asks for a collection, so the loop tries up to 50 times, allocating 1 MiB
        // each round to push the collector, and stops once the weak reference has been cleared.
        for (round in 1..50) {
            if (screen.get() == null) break
            ByteArray(1 shl 20)
            System.gc()
            System.runFinalization()
        }
        assertEquals(null, screen.get())
    }
}
