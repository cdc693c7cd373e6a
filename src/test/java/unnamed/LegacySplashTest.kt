/*
 * Robolectric tests that launch SplashActivity and check where it sends the user and as whom. Each
 * test registers members with member, puts credentials into shared preferences with store or into
 * the Login_Details table, and builds the splash with a plain, link or push intent. The checks
 * read the intent waitForStart returns: the class it opens, and the MATRIID in the first part of
 * its pageURL extra. They also read Constants.MATRIID and shared preferences, which keep their
 * values between launches inside one test, so store("", "") clears the stored login before the
 * next case. Some tests cut the network or point the server URL property at an address nobody
 * answers.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.brinora.R
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.testsupport.Launcher
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.ui.activities.StartJobsTest
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.waitFor
import com.brinora.view.login.SigninTestSupport.waitForStart
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.SigninRoutes

/** The legacy splash logs in with stored credentials or a BM link (requests 1 and 20137) and routes. */
@RunWith(RobolectricTestRunner::class)
class LegacySplashTest {

    /**
     * Runs before every test: the process starts first, then the network is switched on, so each
     * test begins online unless it calls offline itself.
     */
    @Before
    fun online() {
        Launcher.startProcess()
        com.brinora.view.login.SigninTestSupport.online()
    }

    private val home = "com.brinora.ui.activities.HomeScreenActivity"
    /**
     * A getter, so ApplicationProvider is asked on each use rather than once when the test object
     * is built.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Writes the two keys the splash reads for a stored login; empty strings are how the tests
     * clear them.
     */
    private fun store(matriId: String, password: String) {
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserMatriId", matriId)
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserPassword", password)
    }

    /**
     * setup() takes the activity through create, start and resume, so the splash begins its work
     * here; the default empty Intent stands for a plain launch.
     */
    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    @Test
    fun storedCredentialsLogInAndOpenHome() {
        member("RJP360001", "amba#61", "Amba", "amba@mail.example", "9876550001")
        member("RJP360002", "amba#62", "Amba R", "amba.r@mail.example", "9876550002")

        // With both keys empty and nothing else stored, the splash's next screen is OnBoarding.
        store("", "")
        assertEquals("com.brinora.view.login.OnBoarding", waitForStart(start()).component!!.className)

        // The first member's stored password matches the registered one, so the splash opens home,
        // and that member's id shows in both Constants.MATRIID and pageURL.
        store("RJP360001", "amba#61")
        val landed = waitForStart(start())
        assertEquals(home, landed.component!!.className)
        assertEquals("RJP360001", Constants.MATRIID)
        assertEquals("RJP360001", StartJobsTest.part(landed.getStringExtra("pageURL")!!, 0).getString("MATRIID"))

        // Only the database holds the second member's credentials (as SetPassword leaves them).
        store("", "")
        // The table is emptied first, so the only row the splash can find is RJP360002's.
        DatabaseConnectionHelper(context).writableDatabase.execSQL("delete from Login_Details")
        DatabaseConnectionHelper(context).writableDatabase.execSQL(
            "insert into Login_Details(Matriid,Password,Community_Id) values(?,?,?)", arrayOf("RJP360002", "amba#62", "165"))
        assertEquals(home, waitForStart(start()).component!!.className)
        assertEquals("RJP360002", Constants.MATRIID)
    }

    @Test
    fun aStoredPasswordTheServerRefusesEndsTheSession() {
        member("RJP360003", "amba#63", "Amba T", "amba.t@mail.example", "9876550003")
        // The stored password differs from the registered "amba#63", so the server refuses the
        // login.
        store("RJP360003", "amba#00")

        val splash = start()
        // After the refusal toast, the splash finishes and blanks the stored password.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid Matri ID / E-mail or Password" })
        assertTrue(splash.isFinishing)
        assertEquals("", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "UserPassword"))
    }

    @Test
    fun aBmLinkLogsInToTheProfileItNames() {
        member("RJP360004", "bm#pass4", "Bina", "bina@mail.example", "9876550004")
        member("RJP360005", "bm#pass5", "Bina K", "bina@mail.example", "9876550005")
        store("", "")
        // The link pairs BMMatriId with its encryptId value and names RJP360005 as CBSMatriId; the
        // two members share an e-mail. The splash ends up signed in as the CBSMatriId member.
        val link = "https://m.portal.example/app?FromPage=BMCBS&BMMatriId=RJP360004&BMEncryptId=" +
            SigninRoutes.encryptId("RJP360004") + "&CBSMatriId=RJP360005&LandTo=Dashboard"

        val splash = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals(home, waitForStart(splash).component!!.className)
        assertEquals("RJP360005", Constants.MATRIID)
    }

    @Test
    fun aMailerLinkOrAPushSignsInAndReachesItsTarget() {
        member("RJP360007", "amba#67", "Amba M", "amba.m@mail.example", "9876550007")
        store("RJP360007", "amba#67")
        // The mailer's photo page, for the member the link names (sde: its id, base64 twice).
        val link = "https://www.portal.example/app?sde=" + StartJobsTest.sde("RJP360007") +
            "&goto2=https://m.portal.com/photo/?utm_campaign=Photo_Request~cm=165~id=RJP360007"
        // goto2 points at a photo page, so the splash opens ManagePhotosActivity rather than home,
        // and it stores the encryptId value of the member under "Salt".
        val mailer = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals(ManagePhotosActivity::class.java.name, waitForStart(mailer).component!!.className)
        assertEquals(SigninRoutes.encryptId("RJP360007"), SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "Salt"))

        // A push of the profile-review case signs in with the member's salt.
        store("", "")
        // The stored credentials are cleared, so only the push extras can sign the member in: the
        // message type, PrcaseMatriId and PrcaseSaltId.
        val push = Intent().putExtra(context.getString(com.brinora.R.string.push_message_type_key), context.getString(com.brinora.R.string.prcase_message_type))
            .putExtra("PrcaseMatriId", "RJP360007").putExtra("PrcaseSaltId", SigninRoutes.encryptId("RJP360007"))
        val landed = waitForStart(start(push))
        assertEquals(home, landed.component!!.className)
        assertEquals("RJP360007", StartJobsTest.part(landed.getStringExtra("pageURL")!!, 0).getString("MATRIID"))
    }

    /** A mailer link of member id to the latest matches (request 51). */
    private fun mailerLink(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/app?sde=" + StartJobsTest.sde(id) +
        "&goto2=https://m.portal.com/matchsummary/?utm_campaign=Match_Watch~cm=165~id=$id"))

    @Test
    fun aMailerLinkAfterAnotherMembersOpensItsOwnMembersHome() {
        member("RJP360008", "amba#68", "Amba P", "amba.p@mail.example", "9876550008")
        member("RJP360009", "bela#69", "Bela", "bela@mail.example", "9876550009")
        // Both members launch one after the other with nothing cleared between them. The second
        // pass checks that home gets that member's id, name and current TOKENID, not the first
        // member's.
        for ((id, password, name) in listOf(Triple("RJP360008", "amba#68", "Amba P"), Triple("RJP360009", "bela#69", "Bela"))) {
            store(id, password)
            val landed = waitForStart(start(mailerLink(id)))
            assertEquals(home, landed.component!!.className)
            val page = StartJobsTest.part(landed.getStringExtra("pageURL")!!, 0)
            assertEquals(listOf(id, name, SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "TOKENID")),
                listOf(page.getString("MATRIID"), page.getString("NAME"), page.getString("TOKENID")))
        }
    }

    @Test
    fun aMailerLinkWithoutAMemberIdSignsInTheStoredMember() {
        member("RJP360010", "amba#70", "Amba S", "amba.s@mail.example", "9876550010")
        store("RJP360010", "amba#70")
        // No sde parameter, so the only id is the one inside goto2; the splash signs in with the
        // stored credentials.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/app?goto2=https://m.portal.com/matchsummary/?utm_campaign=Match_Watch~cm=165~id=RJP360010"))
        val landed = waitForStart(start(link))
        assertEquals(home, landed.component!!.className)
        assertEquals("RJP360010", StartJobsTest.part(landed.getStringExtra("pageURL")!!, 0).getString("MATRIID"))
    }

    @Test
    fun aBlockedMembersMailerLinkIsRefused() {
        // member returns the registered record, so its status can be set to BLOCKED before the
        // splash logs in.
        member("RJP360010", "amba#70", "Amba Q", "amba.q@mail.example", "9876550010").status = "BLOCKED"
        store("RJP360010", "amba#70")
        val splash = start(mailerLink("RJP360010"))
        // Nothing is started to wait for, so the hidden progress frame is the sign that the splash
        // has stopped.
        assertTrue(waitFor { splash.findViewById<android.view.View>(com.brinora.R.id.splash_progress_frame)!!.visibility == android.view.View.GONE })
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun afterAFailedLoadItsErrorAndRestartShowAndRestartStartsTheSplashAgain() {
        member("RJP360011", "amba#71", "Amba V", "amba.v@mail.example", "9876550011")
        store("RJP360011", "amba#71")
        // The server can't be reached: the login request fails (onReceiveError).
        val server = System.getProperty(UrlGenerator.SERVER_URL_PROPERTY)
        // Nothing is expected to listen on port 1 of the loopback address, so the login request
        // fails.
        System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, "http://127.0.0.1:1")
        // finally puts the real URL back even if start throws, so later requests reach the server
        // again.
        val splash = try { start() } finally { System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, server) }
        val error = splash.findViewById<TextView>(R.id.splash_error_text)!!
        assertTrue(waitFor { error.text.toString() == splash.getString(R.string.network_error_message) })

        // On a 1080 x 1920 screen the dots are a small row, and the error text and Restart stand on the screen.
        val root = splash.window.decorView
        // Measuring and laying out the decor view by hand at 1080 x 1920 gives the views the
        // heights and window positions that the checks below read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val restart = splash.findViewById<View>(R.id.restart_button)!!
        // at[1] is Restart's top in the window; for example, a top of 1700 plus a height of 150
        // ends at 1850, inside 1920.
        val at = IntArray(2).also { restart.getLocationInWindow(it) }
        assertTrue(splash.findViewById<View>(R.id.splash_progress)!!.height < 200)
        assertTrue(error.height > 0 && restart.height > 0 && at[1] + restart.height <= 1920)

        // The tap should make the splash start a fresh SplashActivity.
        restart.performClick()
        assertEquals(SplashActivity::class.java.name, waitForStart(splash).component!!.className)
    }

    @Test
    fun startedOfflineItLogsInOnATapOnceOnline() {
        member("RJP360006", "amba#66", "Amba S", "amba.s@mail.example", "9876550006")
        store("RJP360006", "amba#66")
        // The network goes off after the credentials are stored but before the launch, so the
        // first login attempt has no network.
        com.brinora.view.login.SigninTestSupport.offline()

        val splash = start()
        // Offline, the splash shows its error text and starts nothing.
        assertEquals(android.view.View.VISIBLE, splash.findViewById<android.view.View>(com.brinora.R.id.splash_error_text)!!.visibility)
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)

        com.brinora.view.login.SigninTestSupport.online()
        // Once the network is back, a tap on action_layout makes the splash try again and open
        // home as the stored member.
        splash.findViewById<android.view.View>(com.brinora.R.id.action_layout)!!.performClick()
        assertEquals(home, waitForStart(splash).component!!.className)
        assertEquals("RJP360006", Constants.MATRIID)
    }
}
