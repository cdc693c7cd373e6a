/*
 * Tests the main jobs of SplashScreenActivity against the local server's backend: no stored
 * sign-in, stored tokens, a notification, a mailer link for someone else, and a blocked account.
 * Its companion holds the helpers the other splash tests import: storing a sign-in or credentials,
 * encoding a mailer sde, launching until HomeScreenActivity is started, and pulling a JSON part
 * out of the home URL. The usual flow is to register a member, store its state in AppState, launch
 * through Launcher and assert on the next started intent or the page URL it carries.
 */
package com.brinora.ui.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.AppState
import com.brinora.utils.Constants
import com.brinora.view.login.OnBoarding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Backend
import java.net.URLDecoder

/** The jobs of the start, each from the launcher (or the intent that opens the app) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    private val backend get() = LocalServer.server().backend

    /**
     * The static member id is emptied and a new process started, so stored state comes only from
     * each test.
     */
    @Before
    fun startProcess() {
        Constants.MATRIID = ""
        Launcher.startProcess()
    }

    @Test
    fun withoutStoredSignInTheLauncherGoesToOnBoardingWhoseLoginAndRegisterOpenTheirPages() {
        // With nothing stored, the launcher's start goes straight to OnBoarding.
        Launcher.launch()
        val onBoarding = Launcher.nextStarted()!!
        assertEquals(OnBoarding::class.java.name, onBoarding.component!!.className)

        // The OnBoarding intent is launched for real, so its buttons can be clicked.
        val screen = Launcher.launch(onBoarding).get() as OnBoarding
        screen.findViewById<android.view.View>(com.brinora.R.id.loginButton)!!.performClick()
        // Login does not start an activity. It sets Constants.currentWebUrl to the login page on
        // the local server, which is what is checked.
        assertTrue(Constants.currentWebUrl.startsWith(LocalServer.server().url() + "/"))
        assertTrue(Constants.currentWebUrl.contains("login.php?AppType=2017"))
        // Register, unlike Login, starts the registration activity.
        screen.findViewById<android.view.View>(com.brinora.R.id.registerButton)!!.performClick()
        assertEquals(Registration_FirstPage_Home_FragmentActivity::class.java.name, Launcher.nextStarted()!!.component!!.className)
    }

    @Test
    fun withStoredTokensTheTokenIsCheckedAndTheHomeOpensOnThePageBuiltFromTheMembersData() {
        storeSignIn(backend.registerMember("RJP500001", "rose11", "Meena", "2", "165"))
        // profileInfo is static, so it is cleared, as a new process would have it, before the
        // dashboard loads it again.
        HomeScreenActivity.profileInfo = null // a new process: no member's dashboard loaded yet

        val home = startAndLand()

        val page = home.getStringExtra("pageURL")!!
        // A plain launch yields the DIRECT source, and the first JSON part carries the member's
        // name and id.
        assertTrue(page.startsWith(LocalServer.server().url() + "/webviewrevamp/DIRECT/"))
        assertEquals("Meena", part(page, 0).getString("NAME"))
        assertEquals("RJP500001", part(page, 0).getString("MATRIID"))
        // The launched home must load exactly the pageURL it was given in its first WebView.
        val shown = Launcher.firstWebView(Launcher.launch(home).get().window.decorView)
        assertEquals(page, shadowOf(shown).lastLoadedUrl)
        // The home's dashboard loads the member's profile (204), then the lists it names: the test ends once their replies are in.
        assertTrue(Launcher.until { HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID == "RJP500001" && Launcher.repliesHandled() })
    }

    @Test
    fun openedFromANotificationTheHomePageCarriesThePushData() {
        storeSignIn(backend.registerMember("RJP500002", "rose12", "Kavya", "2", "165"))
        // The push intent carries a message type, a notification id and pushData JSON.
        val push = Intent(Launcher.app, SplashScreenActivity::class.java)
            .putExtra("msgType", "1").putExtra("NotiId", 7)
            .putExtra("pushData", """{"title":"New interest","message":"Ravi sent you an interest","MatriId":"RJP400001"}""")

        val page = startAndLand(push).getStringExtra("pageURL")!!

        assertTrue(page.startsWith(LocalServer.server().url() + "/webviewrevamp/NOTIFICATION/"))
        // Splitting after "/NOTIFICATION/" on "/" gives the login details at index 0 and the push
        // data at index 1.
        val pushData = org.json.JSONArray(URLDecoder.decode(page.split("/NOTIFICATION/")[1].split("/")[1], "UTF-8")).getJSONObject(0)
        assertEquals("RJP400001", pushData.getString("MatriId"))
        // Only the MatriId is kept, and the title and message are dropped from the push data.
        assertTrue(!pushData.has("title") && !pushData.has("message"))
    }

    @Test
    fun aMailerLinkForAnotherMemberAsksToSwitchAndYesClearsTheSignInForTheLoginPage() {
        storeSignIn(backend.registerMember("RJP500003", "rose13", "Divya", "2", "165"))
        // The sde encodes RJP500099, not the signed-in RJP500003, so the splash asks to switch.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/matches?sde=" + sde("RJP500099") + "&utm_campaign=matches"))
            .setClass(Launcher.app, SplashScreenActivity::class.java)

        val splash = Launcher.launch(link).get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Logout", shadowOf(dialog).title)
        // Yes clears both tokens, points currentWebUrl at the login page and finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("", AppState.accessToken)
        assertEquals("", AppState.refreshToken)
        assertTrue(Constants.currentWebUrl.contains("login.php"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aBlockedAccountsStoredSignInIsRefusedWithTheMessageAndForgotten() {
        // The member's status is BLOCKED, so the password sign-in is refused.
        backend.registerMember("RJP500004", "rose14", "Ritu", "2", "165").status = "BLOCKED"
        storeCredentials("RJP500004", "rose14")

        Launcher.launch()

        assertTrue(Launcher.until { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Your profile is blocked.", ShadowToast.getTextOfLatestToast())
        // The stored id is cleared, and no activity is started.
        assertEquals("", AppState.getMatriId())
        assertNull(shadowOf(Launcher.app).nextStartedActivity)
    }

    companion object {
        /** Stores what a past sign-in of member leaves: its tokens, when they were made, its ids. */
        fun storeSignIn(member: Backend.Member, madeAt: Long = System.currentTimeMillis() / 1000) {
            // The backend signs the member in and returns the access and refresh tokens, the same
            // state a real earlier sign-in would leave.
            val (access, refresh) = LocalServer.server().backend.signIn(member)
            AppState.accessToken = access
            AppState.refreshToken = refresh
            // The token time is kept as epoch seconds in a string. Passing a past madeAt ages the
            // token for the five-day check.
            AppState.tokenGenerated = madeAt.toString()
            // encId comes from Backend.encryptId of the member id, so the server can match it to
            // the member.
            AppState.encId = Backend.encryptId(member.matriId)
            AppState.setMatriId(member.matriId)
        }

        /** Stores a member id and password, as the splash keeps them from the credentials table. */
        fun storeCredentials(matriId: String, password: String) {
            // Only the id and password are stored, with no tokens.
            AppState.setMatriId(matriId)
            com.brinora.data.database.SharedPreferenceData.getInstance()
                .updateDataInSharedPreferences(Launcher.app, Constants.USER_PASSWORD, password)
            // Constants.MATRIID is emptied after setMatriId, so the launch starts with it empty
            // whatever setMatriId set.
            Constants.MATRIID = ""
        }

        /** The id a mailer link carries as sde: base64 of base64, as the splash decodes it. */
        fun sde(matriId: String): String =
            Base64.encodeToString(Base64.encodeToString(matriId.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP).toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)

        /** Launches intent (the launcher's by default) and returns the HomeScreenActivity intent the start ends with. */
        fun startAndLand(intent: Intent = Launcher.launcherIntent()): Intent {
            // The launch must end with HomeScreenActivity as the next started activity. Any other
            // target fails the assert here, before the caller reads pageURL.
            Launcher.launch(intent)
            val next = Launcher.nextStarted()!!
            assertEquals(HomeScreenActivity::class.java.name, next.component!!.className)
            return next
        }

        /** The n-th JSON part of a home page URL after its source (login details, then intermediate pages, then device data). */
        fun part(page: String, n: Int) =
            org.json.JSONObject(URLDecoder.decode(page.substringAfter("/webviewrevamp/").split("/")[1 + n], "UTF-8"))
    }
}
