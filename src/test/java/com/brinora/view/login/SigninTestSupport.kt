/*
 * Helpers shared by the sign-in tests, all working on the process's LocalServer and the main
 * looper. Network state is set through Robolectric's ConnectivityManager shadow. Members are
 * registered with the contact fields that sign-in requests search, and the password screen is
 * driven through its LoginFragment. waitFor pumps the main looper so replies are handled, and
 * waitForStart builds on it to hand back the next started intent.
 */
package com.brinora.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.LoginModel
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.brinora.testsupport.LocalServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.Backend
import stubserver.StubServer
import unnamed.LoginFragment

/**
 * What the sign-in tests share: the stand-in server with members that have contact details, the
 * password login screen, and a wait that lets the main looper run the replies of the stand-in until
 * a condition holds.
 */
object SigninTestSupport {

    fun server(): StubServer = LocalServer.server()

    /** The device is online: the active network reaches the internet (CommonUtilities.isNetAvailable). */
    fun online() = network(true)

    /** The device is offline: the active network does not reach the internet. */
    fun offline() = network(false)

    /**
     * Fresh capabilities are built on each call, so offline leaves NET_CAPABILITY_INTERNET out
     * rather than removing it from an earlier set.
     */
    private fun network(internet: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Replaces the capabilities of the manager's current active network.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Registers a member with the contact details the sign-in requests look members up by. */
    fun member(matriId: String, password: String, name: String, email: String?, mobile: String?, gender: String = "2"): Backend.Member {
        // Gender and "165" are passed positionally to registerMember; email, mobile and country
        // code "91" are set afterwards on the returned member.
        val member = server().backend.registerMember(matriId, password, name, gender, "165")
        member.email = email
        member.mobile = mobile
        member.countryCode = "91"
        return member
    }

    /** LoginMainActivity, the password login screen (its LoginFragment). */
    fun openLogin(): LoginMainActivity = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()

    /**
     * The cast throws if the container holds another fragment, such as MultiUserLoginFragment
     * after a shared-mobile sign-in.
     */
    fun loginFragment(activity: LoginMainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as LoginFragment

    /** Fills in the login screen's ID and password and taps Login. */
    fun submit(activity: LoginMainActivity, id: String, password: String) {
        val fragment = loginFragment(activity)
        fragment.binding.loginIdInput.setText(id)
        fragment.binding.passwordInput.setText(password)
        activity.findViewById<View>(R.id.login_button)!!.performClick()
    }

    /** The next screen activity started (waiting for it as for any reply). */
    fun waitForStart(activity: Activity): Intent {
        // peek leaves the intent in place so the wait can repeat; nextStartedActivity then
        // consumes it, so a second call returns the following start.
        assertTrue("nothing started", waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The login that LoginViaOTP stored for SetPassword ("loginmodel"). */
    fun storedLogin(): LoginModel? = Gson().fromJson(SharedPreferenceData.getInstance()
        .getDataInSharedPreferences(ApplicationProvider.getApplicationContext(), "loginmodel"), LoginModel::class.java)

    /** Runs the main looper until done() holds (at most 10 s); false when it never did. */
    fun waitFor(done: () -> Boolean): Boolean {
        // The deadline is wall-clock time. Each pass idles the main looper, checks done, then
        // sleeps 10 ms so background replies can post to the looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                return true
            }
            Thread.sleep(10)
        }
        // One last idle and check after the deadline, so a reply that arrived during the final
        // sleep still counts.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
