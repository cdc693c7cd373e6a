package com.brinora.profile

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brinora.testsupport.LocalServer
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.CommonUtilities
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.Constants
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.Backend
import stubserver.StubServer

/** A member registered on the stand-in server and signed in as the app keeps it (Constants). */
object SignedInMember {

    private var next = 0

    fun server(): StubServer = LocalServer.server()

    /** Registers a new member with photos named on the server, signs them in, and returns them. */
    fun create(password: String = "tulip#12", gender: String = "2", photos: Int = 0): Backend.Member {
        val id = "RJP7%05d".format(++next + (System.nanoTime() % 900) * 100)
        val member = server().backend.registerMember(id, password, "Asha", gender, "165")
        member.email = id.lowercase() + "@mail.example"
        member.mobile = "98765%05d".format(next)
        server().backend.signIn(member)
        repeat(photos) { addPhoto(member, "seed$it.jpg") }
        online()
        // As the login keeps them: the screens reload Constants from these preferences.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = SharedPreferenceData.getInstance()
        prefs.updateDataInSharedPreferences(context, Constants.USER_MATRID, member.matriId)
        prefs.updateDataInSharedPreferences(context, Constants.COMMUNITY_ID, "165")
        prefs.updateDataInSharedPreferences(context, Constants.GENDER, gender)
        prefs.updateDataInSharedPreferences(context, "Gender", gender)
        CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(context)
        // A fresh sign-in: no dashboard of an earlier member cached in the home's statics.
        HomeScreenActivity.profileInfo = null
        return member
    }

    /** The device's network reports internet access (Robolectric's default network has none). */
    fun online() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Puts a photo on the server as an earlier upload would have. */
    fun addPhoto(member: Backend.Member, name: String) {
        server().profile.seedPhoto(member.matriId, name)
    }

    /** Runs the main looper until done() holds (replies arrive there), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
