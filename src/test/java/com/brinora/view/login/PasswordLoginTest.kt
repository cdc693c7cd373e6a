/*
 * Signs members in on LoginMainActivity's LoginFragment against the local server and follows each
 * outcome. The outcomes covered are: the home opened with the member's web page and dashboard
 * lists, the sign-in kept across a restart until logout, refusals, routing by the member's state,
 * the password toggle and its layout, and the account list for a shared mobile. Members are
 * registered through SigninTestSupport.member before each sign-in, and results are awaited with
 * waitFor or Launcher.until because replies are handled on the main looper. Constants.MATRIID and
 * HomeScreenActivity.profileInfo are process-wide, so a test resets them where a sign-in must
 * start clean.
 */
package com.brinora.view.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.SearchResultsModel
import com.brinora.testsupport.Launcher
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.SplashScreenActivity
import com.brinora.ui.activities.StartJobsTest
import com.brinora.ui.fragments.VerifyMobile_FragmentActivity
import com.brinora.utils.Constants
import com.brinora.viewmodel.dashboard.DashboardViewmodel
import com.brinora.view.login.SigninTestSupport.loginFragment
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.openLogin
import com.brinora.view.login.SigninTestSupport.submit
import com.brinora.view.login.SigninTestSupport.waitFor
import com.brinora.view.login.SigninTestSupport.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MultiUserLoginFragment
import java.util.Observable

/** Logging in with a password on LoginMainActivity's LoginFragment, and its rules. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @Before
    fun online() {
        Launcher.startProcess()
        // The network is marked online once the process has started; every sign-in below sends
        // requests.
        SigninTestSupport.online()
    }

    private val home = "com.brinora.ui.activities.HomeScreenActivity"

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /** The match lists (by slot: the matches' ids) that the home's dashboard shows, as each reply is handled. */
    private fun matchLists(screen: HomeScreenActivity): Map<Int, List<String?>> {
        val lists = mutableMapOf<Int, List<String?>>()
        // The viewmodel is private on HomeScreenActivity, so it is read by reflection and cast to
        // Observable. The caller attaches it before setup() runs the screen, so the first replies
        // are not missed.
        val dashboard = HomeScreenActivity::class.java.getDeclaredField("dashboardViewmodel").apply { isAccessible = true }.get(screen) as Observable
        dashboard.addObserver { _, data ->
            if (data is DashboardModel && data.items.firstOrNull() is SearchResultsModel.PROFILE) {
                // Keyed by slot: a later reply for the same slot replaces the earlier ids.
                lists[data.slot] = data.items.map { (it as SearchResultsModel.PROFILE).MATRIID }
            }
        }
        return lists
    }

    @Test
    fun passwordLoginByMatriIdOrEmailOpensHome() {
        val meera = member("RJP310001", "meera#21", "Meera", "meera.s@mail.example", "9876500001")
        val lata = member("RJP310008", "meera#21", "Lata", "lata.k@mail.example", "9876500008").apply { paid = "1" }
        member("RJP310007", "arjun#21", "Arjun", "arjun@mail.example", "9876500007", gender = "1")
        HomeScreenActivity.profileInfo = null // a new process: no member's dashboard loaded yet

        val empty = openLogin()
        // An empty login id is refused on the screen itself: the id layout shows the error and no
        // activity starts.
        submit(empty, "", "meera#21")
        assertEquals(text(R.string.error_empty_login_id), loginFragment(empty).binding.loginIdLayout.error)
        assertNull(shadowOf(empty).nextStartedActivity)

        // The second sign-in, in the same process, is another member's, a paid one, whose home asks for other lists.
        for ((id, signedIn) in listOf("RJP310001" to meera, "lata.k@mail.example" to lata)) {
            // Cleared on each round, so the assertion below proves this sign-in set the id, not
            // the previous round.
            Constants.MATRIID = ""
            val activity = openLogin()
            submit(activity, id, "meera#21")
            // Pumps the main looper until the sign-in reply starts the next screen.
            val started = waitForStart(activity)
            assertEquals(home, started.component!!.className)
            assertEquals(signedIn.matriId, Constants.MATRIID)
            assertTrue(activity.isFinishing)
            // The home shows the member's web home, built from the sign-in; the member's country is kept (98: India).
            val page = started.getStringExtra("pageURL")!!
            // The page must start with the server's address and a fixed path; StartJobsTest.part
            // decodes its first part so NAME can be compared with the signed-in member.
            assertTrue(page.startsWith(SigninTestSupport.server().url() + "/webviewrevamp/DIRECT/"))
            assertEquals(signedIn.name, StartJobsTest.part(page, 0).getString("NAME"))
            val screen = Robolectric.buildActivity(HomeScreenActivity::class.java, started)
            // matchLists is attached on the built but not yet set-up activity, so replies sent
            // during setup() are recorded.
            val lists = matchLists(screen.get())
            // Toast count taken before the home loads, so any error toast raised while it loads
            // makes the later count differ.
            val toasts = ShadowToast.shownToastCount()
            // setup() runs the home, whose web view must load exactly the pageURL it was started
            // with.
            assertEquals(page, shadowOf(Launcher.firstWebView(screen.setup().get().window.decorView)).lastLoadedUrl)
            // Its dashboard loads her own profile (204), and its match lists (4, and the premium matches 58 or, paid, the exclusive
            // ones 59) show her match, and no error is shown. The slots are numbered once the member's profile has come back, so they
            // are read as the lists arrive.
            fun second() = if (signedIn.paid == "1") DashboardViewmodel.exclusiveSlot else DashboardViewmodel.premiumSlot
            // The wait needs both the member's own profile in profileInfo and both list slots
            // present. For the first member these are letsStartSlot and premiumSlot; for the paid
            // one they are letsStartSlot and exclusiveSlot.
            assertTrue(waitFor { HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID == signedIn.matriId
                && lists.keys.containsAll(listOf(DashboardViewmodel.letsStartSlot, second())) })
            // RJP310007, registered with gender "1" unlike both members who sign in, must appear
            // in the second list for each of them.
            assertTrue(lists.getValue(second()).contains("RJP310007"))
            assertEquals(toasts, ShadowToast.shownToastCount())
            assertEquals("98", SharedPreferenceData.getInstance().getDataInSharedPreferences(ApplicationProvider.getApplicationContext(), Constants.COUNTRY_CODE))
        }
    }

    @Test
    fun aPasswordSignInIsKeptForTheNextStartUntilLogout() {
        member("RJP310009", "neha#31", "Neha", "neha.p@mail.example", "9876500009")
        val activity = openLogin()
        submit(activity, "neha.p@mail.example", "neha#31")
        assertEquals(home, waitForStart(activity).component!!.className)

        // Started again from the launcher, the app signs in with what the sign-in kept: the member's own home.
        val page = StartJobsTest.startAndLand().getStringExtra("pageURL")!!
        assertEquals("Neha", StartJobsTest.part(page, 0).getString("NAME"))

        // Logged out (a mailer link for another member asks to switch: Yes), the next start opens OnBoarding.
        Launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/matches?sde=" + StartJobsTest.sde("RJP310099")))
            .setClass(Launcher.app, SplashScreenActivity::class.java))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // All replies from the logout are handled before the recorded starts are cleared, so none
        // of them is taken for the next launch's start.
        assertTrue(Launcher.until { Launcher.repliesHandled() })
        // After clearing, nextStarted below returns only what the bare launch opened.
        shadowOf(Launcher.app).clearNextStartedActivities()
        Launcher.launch()
        assertEquals(OnBoarding::class.java.name, Launcher.nextStarted()!!.component!!.className)
        // Leaves no reply pending for the next test.
        assertTrue(Launcher.until { Launcher.repliesHandled() })
    }

    @Test
    fun listsThatComeBackEmptyShowNoMessageOnTheHome() {
        // registerMember is called directly rather than member(), so no email, mobile or country
        // code is set; she signs in by her id.
        SigninTestSupport.server().backend.registerMember("RJP310010", "tara#41", "Tara", "2", "2077") // alone in her community: no matches
        Constants.MATRIID = ""
        val activity = openLogin()
        submit(activity, "RJP310010", "tara#41")
        val started = waitForStart(activity)
        // Count taken before the home is built, so a toast raised by the empty lists would show as
        // a difference.
        val toasts = ShadowToast.shownToastCount()
        Robolectric.buildActivity(HomeScreenActivity::class.java, started).setup()

        // The dashboard loads her profile, then her lists (4, premium 58), which come back empty: their cards go, and nothing is shown.
        assertTrue(Launcher.until { HomeScreenActivity.profileInfo?.COOKIEINFO?.MATRIID == "RJP310010" && Launcher.repliesHandled() })
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun theMembersStateRoutesTheSignIn() {
        // status and phoneVerified are set on the returned Backend.Member after registration, so
        // the server answers these two sign-ins differently.
        member("RJP310005", "rekha#11", "Rekha", "rekha@mail.example", "9876500005").status = "BLOCKED"
        member("RJP310006", "suma#12", "Suma", "suma@mail.example", "9876500006").phoneVerified = false

        val blocked = openLogin()
        submit(blocked, "RJP310005", "rekha#11")
        // A blocked member gets the status-five message as a toast and stays on the login screen.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.login_status_five_message) })
        assertNull(shadowOf(blocked).nextStartedActivity)

        val unverified = openLogin()
        submit(unverified, "RJP310006", "suma#12")
        // An unverified phone routes the sign-in to mobile verification instead of the home.
        assertEquals(VerifyMobile_FragmentActivity::class.java.name, waitForStart(unverified).component!!.className)
    }

    @Test
    fun showPasswordTogglesBetweenHiddenAndPlainText() {
        val activity = openLogin()
        val input = loginFragment(activity).binding.passwordInput
        input.setText("lotus#7")
        val toggle = activity.findViewById<View>(R.id.show_password_toggle)!!

        // The first tap shows the password as plain text and the second hides it again, so the
        // toggle alternates starting from hidden.
        toggle.performClick()
        assertEquals(android.text.method.HideReturnsTransformationMethod.getInstance(), input.transformationMethod)
        toggle.performClick()
        assertEquals(android.text.method.PasswordTransformationMethod.getInstance(), input.transformationMethod)
    }

    @Test
    fun loginIdStandsAbovePasswordWhoseToggleShowsItsImageBeforeTheFirstTap() {
        val activity = openLogin()
        // Idling lets layout run, so getLocationInWindow returns placed positions.
        shadowOf(Looper.getMainLooper()).idle()
        // Index 1 of the window location pair is the y coordinate.
        fun top(id: Int) = IntArray(2).also { activity.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        val password = top(R.id.passwordLayout)

        assertTrue(top(R.id.loginIdLayout) < password)
        // the toggle stands beside the password, in its row
        assertTrue(top(R.id.show_password_toggle) in password until password + activity.findViewById<View>(R.id.passwordLayout)!!.height)
        // The toggle's icon already has a drawable before any tap.
        assertNotNull(loginFragment(activity).binding.passwordToggleIcon.drawable)
    }

    @Test
    fun wrongPasswordEmptyPasswordAndUnknownIdAreRefused() {
        member("RJP310002", "kiran#55", "Kiran", "kiran@mail.example", "9876500002")

        val activity = openLogin()
        // An empty password is caught on the screen; the two later submits reuse the same activity
        // and reach the server.
        submit(activity, "RJP310002", "")
        assertEquals(text(R.string.error_empty_password), loginFragment(activity).binding.passwordLayout.error)

        submit(activity, "RJP310002", "kiran#56")
        // A wrong password and an unknown id get different server messages, both as toasts, and
        // neither starts a screen.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid Matri ID / E-mail or Password" })

        submit(activity, "RJP399999", "kiran#55")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "This ID is not registered with us. Please check your ID." })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun severalProfilesOnOneMobileListThemAndTheChosenOneLogsIn() {
        member("RJP310003", "asha#99", "Asha", "asha@mail.example", "9876500003")
        member("RJP310004", "asha#99", "Asha K", "asha.k@mail.example", "9876500003")

        val activity = openLogin()
        // Signing in with the mobile both members share puts MultiUserLoginFragment in the
        // container instead of opening the home.
        submit(activity, "9876500003", "asha#99")
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is MultiUserLoginFragment })
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.accountList)!!
        assertEquals(2, rows.childCount)
        // The second row must hold RJP310004, the account registered second on this mobile.
        assertEquals("RJP310004", rows.getChildAt(1).findViewById<android.widget.TextView>(R.id.accountMatriId)!!.text.toString())

        // Tapping a row signs that account in, and Constants.MATRIID becomes its id.
        rows.getChildAt(1).performClick()
        assertEquals(home, waitForStart(activity).component!!.className)
        assertEquals("RJP310004", Constants.MATRIID)
        // The chosen account's sign-in is kept: the next start opens its home.
        assertEquals("RJP310004", StartJobsTest.part(StartJobsTest.startAndLand().getStringExtra("pageURL")!!, 0).getString("MATRIID"))
        assertTrue(Launcher.until { Launcher.repliesHandled() })
    }
}
