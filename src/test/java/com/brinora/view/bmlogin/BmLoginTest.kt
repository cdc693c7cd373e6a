/*
 * Opens BMLogin for a member id and checks that it lists that member's profiles. Tapping a row
 * must hand that profile's id to SplashActivity and finish the list. The splash must then sign
 * that profile in and move on to the home screen. The two registered profiles share an e-mail and
 * differ in id, name and mobile. An id the server does not know makes the screen close itself.
 */
package com.brinora.view.bmlogin

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brinora.R
import com.brinora.view.login.SigninTestSupport.member
import com.brinora.view.login.SigninTestSupport.waitFor
import com.brinora.view.login.SigninTestSupport.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SplashActivity

/** BMLogin lists the profiles of one member; the tapped one is logged in by the legacy splash. */
@RunWith(RobolectricTestRunner::class)
class BmLoginTest {

    @Before
    fun online() = com.brinora.view.login.SigninTestSupport.online()

    /**
     * The member id arrives as the Matri_ID extra.
     */
    private fun open(matriId: String) = Robolectric.buildActivity(BMLogin::class.java,
        Intent().putExtra("Matri_ID", matriId)).setup().get()

    @Test
    fun tappedProfileIsLoggedInByTheSplash() {
        member("RJP350001", "kamal#1", "Kamala", "kamala@mail.example", "9876540001")
        member("RJP350002", "kamal#2", "Kamala S", "kamala@mail.example", "9876540002")

        // Both rows are tried, the second one first. Each try uses a freshly opened screen,
        // because a tap finishes the screen before it.
        for ((row, expected) in listOf(R.id.secondProfile to "RJP350002", R.id.firstProfile to "RJP350001")) {
            val screen = open("RJP350001")
            // Waiting on the second row's text ensures the list has loaded. The third row stays
            // hidden because only two profiles exist.
            assertTrue(waitFor { screen.findViewById<TextView>(R.id.secondProfile)!!.text.toString() == "Kamala S" })
            assertEquals("Kamala", screen.findViewById<TextView>(R.id.firstProfile)!!.text.toString())
            assertEquals(View.GONE, screen.findViewById<View>(R.id.thirdProfile)!!.visibility)

            screen.findViewById<View>(row)!!.performClick()
            val splash = waitForStart(screen)
            assertEquals(SplashActivity::class.java.name, splash.component!!.className)
            assertEquals(expected, splash.getStringExtra("MatriID"))
            assertEquals("BMLOGIN", splash.getStringExtra("FromPage"))
            assertTrue(screen.isFinishing)

            // The splash is built from the exact Intent the list sent, so it sees the MatriID and
            // FromPage extras.
            val legacy = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
            assertEquals("com.brinora.ui.activities.HomeScreenActivity", waitForStart(legacy).component!!.className)
            // Constants.MATRIID ends up holding the tapped profile's id.
            assertEquals(expected, com.brinora.utils.Constants.MATRIID)
        }
    }

    @Test
    fun unknownMemberClosesTheScreen() {
        val screen = open("RJP359999")
        assertTrue(waitFor { screen.isFinishing })
    }
}
