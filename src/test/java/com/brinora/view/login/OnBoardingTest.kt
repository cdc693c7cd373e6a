/*
 * Launches OnBoarding through Launcher against the local server and checks where each path leads:
 * to HomeScreenActivity carrying the web registration URL when the backend's webRegistration flag
 * is on, to Registration_FirstPage_Home_FragmentActivity when a partial registration was left an
 * hour ago, and to a confirmation dialog on back. Each test that changes shared state (the backend
 * flag, AppState.partialRegId) restores it in finally, so a failing assertion does not change what
 * later tests see.
 */
package com.brinora.view.login

import android.content.Intent
import android.view.View
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.AppState
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** OnBoarding's way to registration: the web registration when the server's flow says so, and a recent unfinished registration resumed. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @Before
    fun startProcess() {
        // Clears the static member id before the process starts, so no signed-in member carries
        // over from another test.
        Constants.MATRIID = ""
        Launcher.startProcess()
    }

    private fun onBoarding() = Intent(Launcher.app, OnBoarding::class.java)

    @Test
    fun withTheWebRegistrationFlowRegisterTakesTheRegistrationPage() {
        LocalServer.server().backend.webRegistration = true
        try {
            val screen = Launcher.launch(onBoarding()).get()
            // Register is tapped only after AppState.registrationFlag turns true, so the screen
            // has the server's flow before it chooses where to go.
            assertTrue(Launcher.until { AppState.registrationFlag })

            screen.findViewById<View>(R.id.registerButton)!!.performClick()

            assertTrue(Constants.currentWebUrl.startsWith(LocalServer.server().url() + "/"))
            // The URL is built on the local server's base URL and points at register.php with
            // AppType=2017.
            assertTrue(Constants.currentWebUrl.contains("register.php?AppType=2017"))
            val page = Launcher.nextStarted()!!
            assertEquals(HomeScreenActivity::class.java.name, page.component!!.className)
            assertEquals(Constants.currentWebUrl, page.getStringExtra("pageURL"))
            // OnBoarding finishes once it has handed over to the registration page.
            assertTrue(screen.isFinishing)
        } finally {
            LocalServer.server().backend.webRegistration = false
        }
    }

    @Test
    fun aRegistrationLeftUnfinishedWithinADayIsResumed() {
        AppState.partialRegId = "RJP-P-1"
        // The time is stored in seconds: now minus 3600 seconds is one hour ago, well inside the
        // one-day window the test name gives.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(Launcher.app, "REG_INCOMPLETE_TIME",
            (System.currentTimeMillis() / 1000 - 3600).toString())

        try {
            Launcher.launch(onBoarding())

            // With a partial registration id and a recent time, launching alone leads to the
            // registration screen without any tap.
            assertEquals(Registration_FirstPage_Home_FragmentActivity::class.java.name, Launcher.nextStarted()!!.component!!.className)
        } finally {
            AppState.partialRegId = ""
        }
    }

    @Test
    fun backAsksBeforeLeavingAndTheScreenStaysOpen() {
        val screen = Launcher.launch(onBoarding()).get()

        screen.onBackPressed()

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // Back shows a dialog and does not finish the screen.
        assertFalse(screen.isFinishing)
    }
}
