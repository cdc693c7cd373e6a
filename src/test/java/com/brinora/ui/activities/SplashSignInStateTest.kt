/*
 * Tests how the splash treats the stored sign-in before it reaches the home. Each test stores
 * tokens or credentials for a freshly registered member, sometimes backdating the token time or
 * overwriting a token, and then launches. Tokens are compared in AppState before and after, and
 * the home URL's first JSON part must carry the current tokens. A refused refresh must leave
 * nothing stored and start nothing, and an old token with no refresh token goes to OnBoarding.
 */
package com.brinora.ui.activities

import com.brinora.testsupport.Launcher
import com.brinora.testsupport.LocalServer
import com.brinora.ui.activities.StartJobsTest.Companion.part
import com.brinora.ui.activities.StartJobsTest.Companion.startAndLand
import com.brinora.ui.activities.StartJobsTest.Companion.storeCredentials
import com.brinora.ui.activities.StartJobsTest.Companion.storeSignIn
import com.brinora.utils.AppState
import com.brinora.utils.Constants
import com.brinora.view.login.OnBoarding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The splash's rules on the stored sign-in: password sign-in from stored credentials, the five-day
 * token age, refreshing a token the server no longer takes, and forgetting a sign-in it refuses.
 */
@RunWith(RobolectricTestRunner::class)
class SplashSignInStateTest {

    private val backend get() = LocalServer.server().backend

    /**
     * The static member id is emptied and the process restarted, so every case begins with only
     * what it stores itself.
     */
    @Before
    fun startProcess() {
        Constants.MATRIID = ""
        Launcher.startProcess()
    }

    @Test
    fun storedCredentialsWithoutTokensSignInByPasswordAndKeepTheNewTokens() {
        // Only the id and password are stored, so the splash must sign in by password.
        backend.registerMember("RJP510001", "lotus21", "Asha", "2", "165")
        storeCredentials("RJP510001", "lotus21")

        val page = startAndLand().getStringExtra("pageURL")!!

        assertTrue(AppState.accessToken.isNotEmpty())
        // part(page, 0) is the login JSON, whose AT and RT must match the tokens just saved in
        // AppState.
        assertEquals(AppState.accessToken, part(page, 0).getString("AT"))
        assertEquals(AppState.refreshToken, part(page, 0).getString("RT"))
        assertEquals("Asha", AppState.userName)
    }

    @Test
    fun aTokenOlderThanFiveDaysIsRefreshedBeforeTheHome() {
        // madeAt is six days of seconds before now (6 × 86400 = 518400 s), past the five-day
        // limit, so a refresh is due.
        storeSignIn(backend.registerMember("RJP510002", "lotus22", "Bina", "2", "165"),
            madeAt = System.currentTimeMillis() / 1000 - 6 * 86400)
        val old = AppState.accessToken

        startAndLand()

        assertNotEquals(old, AppState.accessToken)
        // The refresh must happen silently, with no toast.
        assertTrue(ShadowToast.getTextOfLatestToast() == null)
    }

    @Test
    fun anAccessTokenTheServerNoLongerTakesIsRefreshedAndTheStartGoesOn() {
        storeSignIn(backend.registerMember("RJP510003", "lotus23", "Chitra", "2", "165"))
        // A token unknown to the server makes the first call fail, and a refresh must replace the
        // token before the start goes on.
        AppState.accessToken = "expired-token"

        startAndLand()

        assertNotEquals("expired-token", AppState.accessToken)
    }

    @Test
    fun aRefreshTokenTheServerRefusesForgetsTheStoredSignIn() {
        storeSignIn(backend.registerMember("RJP510004", "lotus24", "Deepa", "2", "165"),
            madeAt = System.currentTimeMillis() / 1000 - 6 * 86400)
        // An old token forces a refresh, and the refresh token is then refused.
        AppState.refreshToken = "revoked"

        Launcher.launch()

        // Both tokens end up empty, and no next activity is started.
        assertTrue(Launcher.until { AppState.accessToken.isEmpty() })
        assertEquals("", AppState.refreshToken)
        assertNull(shadowOf(Launcher.app).nextStartedActivity)
    }

    @Test
    fun anOldTokenWithoutARefreshTokenGoesToOnBoarding() {
        storeSignIn(backend.registerMember("RJP510005", "lotus25", "Esha", "2", "165"),
            madeAt = System.currentTimeMillis() / 1000 - 6 * 86400)
        // The token is old and there is no refresh token, so the splash cannot refresh.
        AppState.refreshToken = ""

        Launcher.launch()

        assertEquals(OnBoarding::class.java.name, Launcher.nextStarted()!!.component!!.className)
    }
}
