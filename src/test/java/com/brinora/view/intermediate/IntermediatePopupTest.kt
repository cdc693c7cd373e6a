/*
 * Robolectric tests cover the profile prompt activity, whose PageFor code selects its title, its
 * text, whether it has an input, and what its buttons do. Free-text pages save the typed answer to
 * one profile field on the local server and then finish. Other pages start another activity: the
 * home screen with a page request, the trust badge screen, or the payment offers. open passes the
 * page, who created the profile and a tracking extra. Tests wait on isFinishing because a save
 * finishes the activity only after its reply.
 */
package com.brinora.view.intermediate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.activities.StartJobsTest
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonServiceCodes
import com.brinora.view.trustbagde.TrustBadgeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

/** The profile prompts of IntermediatePopup (free text saved with 2068, or a jump to the screen that completes it); and its rules. */
@RunWith(RobolectricTestRunner::class)
class IntermediatePopupTest {

    /**
     * createdBy defaults to "Self". "Daughter" gives the horoscope page its parent title.
     */
    private fun open(pageFor: String, createdBy: String = "Self"): IntermediatePopup {
        val intent = Intent(ApplicationProvider.getApplicationContext(), IntermediatePopup::class.java)
            .putExtra("PageFor", pageFor).putExtra("profileCreatedBy", createdBy).putExtra("GATrack", "Dashboard")
        return Robolectric.buildActivity(IntermediatePopup::class.java, intent).setup().get()
    }

    /**
     * Strings are read from the app resources, so the assertions follow the current wording.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    private fun title(popup: IntermediatePopup) = popup.findViewById<android.widget.TextView>(R.id.popup_title)!!.text.toString()

    private fun click(popup: IntermediatePopup, id: Int) = popup.findViewById<View>(id)!!.performClick()

    /** Types text into the prompt and taps its right button. */
    private fun answer(popup: IntermediatePopup, text: String) {
        popup.mBinding.inputField.setText(text)
        // The right button saves on free-text pages and opens the page's screen on the others.
        click(popup, R.id.popup_rightButton)
    }

    /** On every page the buttons say what they do (save or open the page's screen; the plans), and the note under the image has words. */
    @Test
    fun buttonsSayWhatTheyDo() {
        SignedInMember.create()
        // Each page code is opened in turn and passed as the assertion message, so a failure names
        // the page.
        for (page in listOf("pieducation", "pifather", "piphoto", "pifamily", "pistar", "pihoro", "ppfamily", "trust")) {
            val popup = open(page)
            assertEquals(page, string(R.string.inter_popup_update), popup.findViewById<Button>(R.id.popup_rightButton)!!.text.toString())
            assertEquals(page, string(R.string.inter_popup_plans), popup.findViewById<Button>(R.id.popup_centerButton)!!.text.toString())
            assertEquals(page, string(R.string.inter_popup_note), popup.mBinding.errorText.text.toString())
        }
    }

    @Test
    fun promptFromTheInterestDialogThenEducationSaved() {
        val member = SignedInMember.create()
        // The interest dialog opens the prompt through CommonServiceCodes.intermediatePopUp.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The relation "Son" with source "ei" leads to the family prompt. The intent started from
        // the host is captured and used to build that prompt.
        CommonServiceCodes.getInstance().intermediatePopUp(host, "Son", null, "Dashboard", "ei")
        val family = Robolectric.buildActivity(IntermediatePopup::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(family.getString(R.string.PPFAMILYDETAILS), title(family))
        assertEquals(family.getString(R.string.PPFAM), family.findViewById<android.widget.TextView>(R.id.popup_subtitle)!!.text.toString())
        // The family page has no input and offers only the jump.
        assertEquals(View.GONE, family.mBinding.inputLayout.visibility)
        click(family, R.id.popup_close)
        // Close finishes the prompt without saving anything.
        assertTrue(family.isFinishing)

        val education = open("pieducation")
        assertEquals(education.getString(R.string.PPEDUCATIONDETAILS), title(education))
        assertEquals(View.VISIBLE, education.mBinding.inputLayout.visibility)
        answer(education, "B.E. Computer Science")
        // The save is asynchronous, and the prompt finishes once it succeeds.
        waitUntil { education.isFinishing }
        assertEquals("B.E. Computer Science", SignedInMember.server().profile.savedProfile(member.matriId).get("Education_Detail").asString)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Information that you have modified"))
    }

    @Test
    fun theAnswerIsSavedForTheMemberWhoSignedInLast() {
        val first = SignedInMember.create()
        val second = SignedInMember.create()
        // Signing the first member in again makes it the current one. The answer must then follow
        // the latest sign-in, not the member created last.
        LocalServer.signIn(first.matriId, "tulip#12") // the first signs in again after the second
        val popup = open("pieducation")
        answer(popup, "M.Sc. Physics")
        waitUntil { popup.isFinishing }
        assertEquals("M.Sc. Physics", SignedInMember.server().profile.savedProfile(first.matriId).get("Education_Detail").asString)
        // Null shows that nothing at all was saved for the second member.
        assertNull(SignedInMember.server().profile.savedProfile(second.matriId))
    }

    @Test
    fun freeTextNeedsFiveCharactersAndGoesToItsField() {
        val member = SignedInMember.create()
        val tooShort = string(R.string.SHOW_EMPTY_STRING_NATIONALITY)
        // Empty, blank and three-character answers are all refused with the same toast, and the
        // prompt stays open for another try.
        for ((page, text) in listOf("pifather" to "", "pimother" to "   ", "pioccupation" to "Dr.")) {
            val popup = open(page)
            answer(popup, text)
            assertEquals(page, tooShort, ShadowToast.getTextOfLatestToast())
            assertFalse(popup.isFinishing)
        }
        // None of the refused answers reached the server.
        assertNull(SignedInMember.server().profile.savedProfile(member.matriId))

        // Each page writes to its own field: father's occupation, mother's occupation and
        // occupation detail.
        for ((page, text) in listOf("pifather" to "Retired teacher", "pimother" to "Homemaker", "pioccupation" to "Civil engineer")) {
            val popup = open(page)
            answer(popup, text)
            waitUntil { popup.isFinishing }
        }
        val saved = SignedInMember.server().profile.savedProfile(member.matriId)
        assertEquals("Retired teacher", saved.get("Father_Occupation").asString)
        assertEquals("Homemaker", saved.get("Mother_Occupation").asString)
        assertEquals("Civil engineer", saved.get("Occupation_Detail").asString)
    }

    @Test
    fun jumpPromptsOpenTheScreenThatCompletesThem() {
        // Signed in through the start, which lands on the member's web home.
        Launcher.startProcess()
        val member = SignedInMember.create()
        StartJobsTest.storeSignIn(member)
        StartJobsTest.startAndLand()
        // The page's title depends on who created the profile.
        assertEquals(string(R.string.PPHOROPARENTDETAILS), title(open("pihoro", "Daughter")))
        assertEquals(string(R.string.PPHORODETAILS), title(open("pihoro")))

        // The home opens the landing each prompt names: its web home is handed the page code and the member.
        for ((page, code) in listOf("piphoto" to "0", "pifamily" to "29", "pistar" to "31", "pihoro" to "5")) {
            val popup = open(page)
            click(popup, R.id.popup_rightButton)
            val landing = shadowOf(popup).nextStartedActivity
            assertEquals(page, HomeScreenActivity::class.java.name, landing.component!!.className)
            assertTrue(popup.isFinishing)
            // Launches the home activity from the captured intent and reads the URL loaded into
            // its first WebView.
            val shown = shadowOf(Launcher.firstWebView(Launcher.launch(landing).get().window.decorView)).lastLoadedUrl
            // The data is the second path segment after the fixed prefix. It is URL-encoded JSON,
            // and the first object of the array holds the page code and the member.
            val source = shown.substringAfter("/webviewrevamp/DIRECT/").split("/")[1]
            val data = JSONArray(URLDecoder.decode(source, "UTF-8")).getJSONObject(0)
            assertEquals(page, code, data.getString("PageRequest"))
            assertEquals(member.matriId, data.getString("LandingId"))
        }
        val trust = open("trust")
        click(trust, R.id.popup_rightButton)
        assertEquals(TrustBadgeActivity::class.java.name, shadowOf(trust).nextStartedActivity.component!!.className)

        val offer = open("piphoto")
        click(offer, R.id.popup_centerButton)
        val next = shadowOf(offer).nextStartedActivity
        assertEquals(PaymentOffersActivityNew::class.java.name, next.component!!.className)
        // The center button opens the offers with paymentPack 1. The default of 0 would show the
        // extra was missing.
        assertEquals(1, next.getIntExtra("paymentPack", 0))
        // The landings' dashboards (204, then their lists) are answered before the next test.
        assertTrue(Launcher.until { Launcher.repliesHandled() })
    }
}
