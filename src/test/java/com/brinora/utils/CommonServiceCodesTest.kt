/*
 * Exercises the CommonServiceCodes object against LocalServer. The tests cover sending a code to a
 * new mobile number and updating the passed views, verifying that code, and refusing a wrong code
 * or an unacceptable number. They also cover posting a registration-tracking step, mapping a
 * sign-in reply to an outcome number, and ConstantsNew.timecalc. The network calls finish
 * asynchronously, so each test drives the main looper through waitFor until the expected view,
 * toast or server record appears. The tests read the server's SMS outbox to get the code that was
 * really sent, and its verified numbers to confirm what was stored.
 */
package com.brinora.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brinora.data.model.LoginModel
import com.brinora.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonServiceCodesTest {

    /**
     * Every test in the class uses the one object returned by getInstance.
     */
    private val codes = CommonServiceCodes.getInstance()

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so posted callbacks run, then
     * sleeps 10 ms so background work can progress. The final assert fails with "timed out" if the
     * condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun mobileNumberIsVerifiedWithTheCodeSentToIt() {
        val server = LocalServer.server()
        server.backend.registerMember("RJP300001", "jasmine9", "Asha", "2", "165")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val label = TextView(activity)
        val mobileEntry = LinearLayout(activity)
        val otpEntry = LinearLayout(activity).apply { visibility = View.GONE }
        var changed = false
        // The listener sets changed, which is asserted later to show that the callback fired once
        // the code was sent.
        codes.mobilebindListener { changed = true }

        // The views after the number are what a success updates: the label gets the formatted
        // number, the mobile entry is hidden and the code entry is shown.
        codes.commonResendOTPSavePhoneNo(activity, "RJP300001", "2", "91", "9876543210", label, mobileEntry, otpEntry, 1)
        // The code entry turning visible is the sign that the server's reply was handled.
        waitFor { otpEntry.visibility == View.VISIBLE }

        assertEquals("+91 9876543210", label.text.toString())
        assertEquals(View.GONE, mobileEntry.visibility)
        assertTrue(changed)
        // last picks the newest SMS for this member, because the outbox can hold messages for
        // other members too.
        val sms = server.common.smsOutbox.last { it.matriId == "RJP300001" }
        assertEquals("9876543210", sms.mobile)

        // The pin comes from what the server sent, so this is a correct code.
        codes.verifyMobileNumber(activity, "RJP300001", sms.pin, 2, "Reg")
        waitFor { activity.isFinishing }

        assertEquals("+91 9876543210", server.common.verifiedMobiles["RJP300001"])
        // A correct code starts the screen named by HOME_SCREEN and leaves
        // Constants.regMobileNumber as an empty string.
        assertEquals(CommonServiceCodes.HOME_SCREEN, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", Constants.regMobileNumber)
    }

    @Test
    fun wrongCodeIsRefusedAndTheScreenStays() {
        val server = LocalServer.server()
        server.backend.registerMember("RJP300002", "orchid4", "Ravi", "1", "165")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val otpEntry = LinearLayout(activity).apply { visibility = View.GONE }
        // The label and the mobile entry are passed as null. Only the code entry is needed to
        // detect success.
        codes.commonResendOTPSavePhoneNo(activity, "RJP300002", "1", "91", "9123456780", null, null, otpEntry, 1)
        waitFor { otpEntry.visibility == View.VISIBLE }
        val pin = server.common.smsOutbox.last { it.matriId == "RJP300002" }.pin
        // Picks a six-digit code that always differs from the sent one: 000000, or 000001 if the
        // pin was 000000.
        val wrong = if (pin == "000000") "000001" else "000000"

        codes.verifyMobileNumber(activity, "RJP300002", wrong, 2, "Reg")
        // A refusal is reported by a toast, and the screen is not finished.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("The PIN you entered is incorrect", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(null, server.common.verifiedMobiles["RJP300002"])
    }

    @Test
    fun unverifiableNumberIsRefusedWithTheServersReason() {
        val server = LocalServer.server()
        server.backend.registerMember("RJP300003", "lily2", "Devi", "2", "165")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val otpEntry = LinearLayout(activity).apply { visibility = View.GONE }

        // The server refuses the two-digit number and its reason becomes the toast, while the code
        // entry stays hidden.
        codes.commonResendOTPSavePhoneNo(activity, "RJP300003", "2", "91", "12", null, null, otpEntry, 1)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, otpEntry.visibility)
    }

    @Test
    fun registrationStepReachesTheServerWithNamedFields() {
        val server = LocalServer.server()

        codes.callRegTrackAPI("Direct", "RegPage1", "Submit", "", "")
        // The server records each tracking request by path along with its form fields, so the test
        // waits for one whose Page is RegPage1.
        waitFor { server.common.tracks.any { it.path == "regtrack.php" && it.fields["Page"] == "RegPage1" } }

        val track = server.common.tracks.last { it.path == "regtrack.php" }
        assertEquals("Direct", track.fields["Source"])
        assertEquals("Submit", track.fields["Step"])
        // RequestCode travels as the string 20160 alongside the named fields.
        assertEquals("20160", track.fields["RequestCode"])
    }

    @Test
    fun signInOutcomeFollowsTheReplysCodeAndProfileState() {
        val context = Robolectric.buildActivity(Activity::class.java).get()
        // Builds a LoginModel with only the three fields the outcome depends on.
        fun model(code: String, publish: String?, phoneVerified: String?) = LoginModel().apply {
            RESPONSECODE = code; PUBLISH = publish; PHONEVERIFIED = phoneVerified
        }

        // Expected outcomes: a null model gives 8, and the message Invalid with code 616 gives 1.
        // With code 200, the result depends on PUBLISH and PHONEVERIFIED. Both 1, or both null,
        // give 2, and an unverified phone gives 3. PUBLISH values of 0, 3 and 2 give 4, 5 and 6.
        assertEquals(8, codes.checkNormalLoginValidity(context, "", 0, null))
        assertEquals(1, codes.checkNormalLoginValidity(context, "Invalid", 0, model("616", "1", "1")))
        assertEquals(2, codes.checkNormalLoginValidity(context, "", 0, model("200", "1", "1")))
        assertEquals(2, codes.checkNormalLoginValidity(context, "", 0, model("200", null, null)))
        assertEquals(3, codes.checkNormalLoginValidity(context, "", 0, model("200", "1", "0")))
        assertEquals(4, codes.checkNormalLoginValidity(context, "", 0, model("200", "0", "1")))
        assertEquals(5, codes.checkNormalLoginValidity(context, "", 0, model("200", "3", "1")))
        assertEquals(6, codes.checkNormalLoginValidity(context, "", 0, model("200", "2", "1")))
    }

    @Test
    fun elapsedTimeIsCountedInTheAskedUnitAndUnreadableTimesCountAsExpired() {
        // The value is two hours and thirty seconds ago, in Unix seconds. The extra 30 seconds
        // keep the hour count at 2 even if the clock ticks during the test.
        val twoHoursAgo = (System.currentTimeMillis() / 1000 - 2 * 3600 - 30).toString()

        // Units truncate, so 2 h 0 min 30 s counts as 2 hours, 120 minutes and 0 days. An empty or
        // non-numeric time gives Long.MAX_VALUE.
        assertEquals(2L, ConstantsNew.timecalc(twoHoursAgo, "hours"))
        assertEquals(120L, ConstantsNew.timecalc(twoHoursAgo, "min"))
        assertEquals(0L, ConstantsNew.timecalc(twoHoursAgo, "day"))
        assertEquals(Long.MAX_VALUE, ConstantsNew.timecalc("", "day"))
        assertEquals(Long.MAX_VALUE, ConstantsNew.timecalc("yesterday", "day"))
    }
}
