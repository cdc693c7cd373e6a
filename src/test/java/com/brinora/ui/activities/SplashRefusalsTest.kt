/*
 * Tests the splash's failure paths, each starting from a stored sign-in or stored credentials for
 * a member registered on the local server. Every test waits for the splash's toast and compares
 * its exact text, and some also check what was forgotten or shown. The reset before each test
 * keeps the static member id and process state from leaking between cases.
 */
package com.brinora.ui.activities

import android.view.View
import android.widget.TextView
import com.brinora.R
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.activities.StartJobsTest.Companion.storeCredentials
import com.brinora.ui.activities.StartJobsTest.Companion.storeSignIn
import com.brinora.utils.AppState
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The splash's error paths: the refusals it names, and an answer it has no message for. */
@RunWith(RobolectricTestRunner::class)
class SplashRefusalsTest {

    private val backend get() = LocalServer.server().backend

    /**
     * The static Constants.MATRIID is emptied so the previous test's member is not seen.
     */
    @Before
    fun startProcess() {
        Constants.MATRIID = ""
        Launcher.startProcess()
    }

    /**
     * The reply arrives asynchronously, so the test fails if no toast appears within
     * Launcher.until's wait, and otherwise returns the latest toast's text.
     */
    private fun toast(): String? {
        assertTrue(Launcher.until { ShadowToast.getTextOfLatestToast() != null })
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aSuspendedAccountIsToldSo() {
        // The member is registered with status SUSPENDED, and only the password is stored, so the
        // splash signs in by password and meets the refusal.
        backend.registerMember("RJP520001", "fern31", "Gita", "2", "165").status = "SUSPENDED"
        storeCredentials("RJP520001", "fern31")

        Launcher.launch()

        assertEquals("Your profile has been suspended.", toast())
    }

    @Test
    fun aWrongStoredPasswordIsIncorrectLoginDetailsAndTheCredentialsAreForgotten() {
        backend.registerMember("RJP520002", "fern32", "Hema", "2", "165")
        // The stored password differs from the registered one, so the password sign-in is refused.
        storeCredentials("RJP520002", "changed-since")

        Launcher.launch()

        assertEquals("Incorrect login details.", toast())
        // After the refusal, the stored member id is cleared and no activity is started.
        assertEquals("", AppState.getMatriId())
        assertNull(shadowOf(Launcher.app).nextStartedActivity)
    }

    @Test
    fun aSignInTheServerDoesNotKnowShowsServerErrorAndTheSplashsErrorText() {
        storeSignIn(backend.registerMember("RJP520003", "fern33", "Indu", "2", "165"))
        // The tokens are valid, but encId is set to a value the server was not given for this
        // member, so the reply is one the splash has no named message for.
        AppState.encId = "0000"

        val splash = Launcher.launch().get()

        assertEquals("Server Error", toast())
        // Besides the generic "Server Error" toast, the splash shows its own error text view with
        // the splash_error_text string.
        val error = splash.findViewById<TextView>(R.id.tvSplashError)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(splash.getString(R.string.splash_error_text), error.text.toString())
    }
}
