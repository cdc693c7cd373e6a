package com.brinora.view.editprofile

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 31: the horoscope screen a mailer link opens (CallFrom "2"); prefill 2037, then generate 2043. */
@RunWith(RobolectricTestRunner::class)
class HoroscopeGenerationNewTest {

    /** What HoroscopeRightMenuFragment does when a row of list listType is tapped. */
    private fun pick(screen: HoroscopeGenerationNew, listType: Int, key: String, value: String) {
        when (listType) {
            3 -> { Constants.regCity = value; Constants.regCityKey = key }
            4 -> { Constants.horoChartStyleValue = value; Constants.horoChartStyleKey = key }
            5 -> { Constants.regLanguage = value; Constants.regLanguageKey = key }
        }
        screen.onSelectionChanged(listType)
    }

    @Test
    fun generateFromTheMailerLinkAfterAnEmptyTimeOfBirth() {
        val member = SignedInMember.create()
        Constants.regCountry = "India"; Constants.regCountryKey = "98"
        Constants.regState = "Rajasthan"; Constants.regStateKey = "29"
        val intent = Intent(ApplicationProvider.getApplicationContext(), HoroscopeGenerationNew::class.java)
            .putExtra("CallFrom", "2").putExtra("pageFrom", "fromMailer")
        val screen = Robolectric.buildActivity(HoroscopeGenerationNew::class.java, intent).setup().get()
        waitUntil { HoroscopeGenerationNew.getChartJson().length() == 3 }
        assertEquals("North Indian", HoroscopeGenerationNew.getChartJson().getString("1"))
        assertEquals("Hindi", HoroscopeGenerationNew.getLanguageJson().getString("2"))

        pick(screen, 3, "1001", "Jaipur")
        pick(screen, 4, "1", "North Indian")
        pick(screen, 5, "2", "Hindi")
        assertEquals("Jaipur, Rajasthan, India", screen.placeOfBirth.text.toString())
        screen.dateOfBirth.setText("14-02-1996")
        screen.timeOfBirth.setText("")
        screen.generateButton.performClick()
        assertEquals("Please enter the time of birth", ShadowToast.getTextOfLatestToast())

        screen.timeOfBirth.setText("06:45")
        screen.generateButton.performClick()
        waitUntil { screen.resultText.text.isNotEmpty() }

        val horoscope = SignedInMember.server().profile.horoscope(member.matriId)
        assertEquals("1996-02-14", horoscope.get("DATE").asString)
        assertEquals("North Indian", horoscope.get("CHART").asString)
        assertEquals("1001~29~98", horoscope.get("PLACE").asString)
        assertEquals(horoscope.get("HOROSCOPEURL").asString, screen.resultText.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aFutureDateIsRefusedOnTheScreen() {
        SignedInMember.create()
        val screen = Robolectric.buildActivity(HoroscopeGenerationNew::class.java).setup().get()
        waitUntil { HoroscopeGenerationNew.getChartJson().length() == 3 }
        pick(screen, 3, "1001", "Jaipur")
        pick(screen, 4, "0", "South Indian")
        pick(screen, 5, "1", "English")
        screen.dateOfBirth.setText("01-01-2999")
        screen.timeOfBirth.setText("10:00")

        screen.generateButton.performClick()

        assertTrue(ShadowToast.getTextOfLatestToast().contains("past"))
    }
}
