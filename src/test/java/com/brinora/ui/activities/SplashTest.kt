/*
 * Tests the older Splash activity, whose start depends on network state toggled by
 * SigninTestSupport. Each test registers a member and writes the id and password straight into
 * SharedPreferenceData under "UserMatriId" and "UserPassword". The splash then signs in from those
 * values and starts HomeScreenActivity, which is read back with waitForStart. Offline, it first
 * shows splashInfo and waits for a tap on its main layout.
 */
package com.brinora.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.Constants
import com.brinora.view.login.SigninTestSupport
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older splash (Splash.java): started offline, a tap on its screen logs in with the stored credentials. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun startedOfflineItLogsInOnATapOnceOnline() {
        // The member is registered with the password that is stored below, so the credential
        // sign-in can succeed.
        member("RJP370001", "veda#71", "Veda", "veda@mail.example", "9876560001")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserMatriId", "RJP370001")
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserPassword", "veda#71")
        // With the network off, the splash should not try to sign in at start.
        SigninTestSupport.offline()

        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // It shows the splashInfo message and starts nothing.
        assertEquals(View.VISIBLE, splash.findViewById<TextView>(com.brinora.R.id.splashInfo)!!.visibility)
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        SigninTestSupport.online()
        // Once the network is back, a click on the main layout triggers the sign-in, which lands
        // on the home and sets Constants.MATRIID.
        splash.findViewById<View>(com.brinora.R.id.cm_main_layout)!!.performClick()
        assertEquals("com.brinora.ui.activities.HomeScreenActivity", waitForStart(splash).component!!.className)
        assertEquals("RJP370001", Constants.MATRIID)
    }

    @Test
    fun aSignedInMemberOpeningALinkWithoutALoginIdIsLoggedIn() {
        member("RJP370002", "veda#72", "Vani", "vani@mail.example", "9876560002")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserMatriId", "RJP370002")
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserPassword", "veda#72")
        SigninTestSupport.online()

        // The link carries only a utm_source and no member id, so the stored credentials decide
        // who is signed in.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/matches?utm_source=mail"))
        val splash = Robolectric.buildActivity(Splash::class.java, link).setup().get()
        assertEquals("com.brinora.ui.activities.HomeScreenActivity", waitForStart(splash).component!!.className)
        assertEquals("RJP370002", Constants.MATRIID)
    }
}
