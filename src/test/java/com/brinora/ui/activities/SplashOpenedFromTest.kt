/*
 * Tests how SplashScreenActivity routes an opening intent into the home page URL it starts
 * HomeScreenActivity with. Each test stores a sign-in through StartJobsTest's helpers and sends an
 * ACTION_VIEW link or other intent. It then reads the pageURL extra, checking the source segment
 * after /webviewrevamp/ and the URL-decoded JSON that follows the login details. When a link names
 * another member, a dialog appears, and the last test takes its No path.
 */
package com.brinora.ui.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.activities.StartJobsTest.Companion.sde
import com.brinora.ui.activities.StartJobsTest.Companion.startAndLand
import com.brinora.ui.activities.StartJobsTest.Companion.storeSignIn
import com.brinora.utils.Constants
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URLDecoder

/**
 * Where the app was opened from (SplashScreenActivity's intent handling): each source names its part
 * of the home URL and carries its data; a link for the signed-in member goes on without asking, and No
 * on the switch-domain dialog goes on with the token check.
 */
@RunWith(RobolectricTestRunner::class)
class SplashOpenedFromTest {

    /**
     * Both are getters, so they follow whatever server LocalServer currently holds after the
     * process restarts.
     */
    private val backend get() = LocalServer.server().backend
    private val server get() = LocalServer.server().url()

    /**
     * Constants.MATRIID is static and outlives a test, so it is emptied before the process is
     * started again.
     */
    @Before
    fun startProcess() {
        Constants.MATRIID = ""
        Launcher.startProcess()
    }

    /**
     * The link is aimed explicitly at SplashScreenActivity, so no intent resolution is involved.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(Launcher.app, SplashScreenActivity::class.java)

    /** The source data of a home page URL (the part after the login details), as JSON. */
    private fun sourceData(page: String, source: String) =
        JSONArray(URLDecoder.decode(page.split("/$source/")[1].split("/")[1], "UTF-8")).getJSONObject(0)

    /**
     * The sde in the link encodes the signed-in member's own id, so the start goes on without the
     * switch dialog, which the null-dialog assert confirms.
     */
    @Test
    fun aMailerLinkForTheSignedInMemberOpensTheHomeAsMailerCarryingTheLink() {
        storeSignIn(backend.registerMember("RJP530001", "palm41", "Jaya", "2", "165"))
        val url = "https://www.portal.example/matches?sde=" + sde("RJP530001") + "&utm_campaign=matches"

        val page = startAndLand(link(url)).getStringExtra("pageURL")!!

        assertTrue(page.startsWith("$server/webviewrevamp/MAILER/"))
        // The MAILER data keeps the whole link, query string included, under deeplinkData.
        assertEquals(url, sourceData(page, "MAILER").getString("deeplinkData"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun anSmsLinkOpensTheHomeAsSmsCarryingItsData() {
        storeSignIn(backend.registerMember("RJP530002", "palm42", "Kala", "2", "165"))
        // The m parameter's value must reach the SMS data unchanged.
        val url = "https://www.portal.example/c/e.php?m=Xy12~RJP530002~5"

        val page = startAndLand(link(url)).getStringExtra("pageURL")!!

        assertTrue(page.startsWith("$server/webviewrevamp/SMS/"))
        val data = sourceData(page, "SMS")
        assertEquals("Xy12~RJP530002~5", data.getString("data"))
        // The SMS data uses the lowercase key deeplinkdata, unlike MAILER's deeplinkData.
        assertEquals(url, data.getString("deeplinkdata"))
    }

    @Test
    fun aSharedProfileLinkOpensTheHomeAsMailerCarryingTheLink() {
        storeSignIn(backend.registerMember("RJP530003", "palm43", "Lata", "2", "165"))
        val url = "https://www.portal.example/SHAREPROFILE/RJP400002"

        val page = startAndLand(link(url)).getStringExtra("pageURL")!!

        assertTrue(page.startsWith("$server/webviewrevamp/MAILER/"))
        // For a shared profile, deeplinkData is itself a JSON string, parsed a second time, and
        // the link sits under data.url.
        val shared = org.json.JSONObject(sourceData(page, "MAILER").getString("deeplinkData"))
        assertEquals(url, shared.getJSONObject("data").getString("url"))
    }

    @Test
    fun noOnTheSwitchDomainDialogGoesOnWithTheTokenCheckToTheHome() {
        storeSignIn(backend.registerMember("RJP530004", "palm44", "Mala", "2", "165"))
        // The sde names RJP599999, not the signed-in RJP530004, so the splash stops on the
        // switch-domain dialog rather than starting anything.
        Launcher.launch(link("https://www.portal.example/matches?sde=" + sde("RJP599999")))

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // After No, idling the looper lets the token check run, and the next started activity must
        // be the home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeScreenActivity::class.java.name, Launcher.nextStarted()!!.component!!.className)
    }
}
