/*
 * Opens HoroscopeGenerationNew under Robolectric, fills its fields through the right-menu lists
 * shown in the drawer, and checks what the test server stores and what the screen shows. open()
 * waits for the prefill, list() taps a field and returns the HoroscopeRightMenuFragment placed in
 * R.id.drawer_frame, pick() taps the row with a given value, and pickPlace() sets the place
 * through the registration fields in Constants followed by onSelectionChanged(3). The tests cover
 * a mailer-link run that first meets the empty time-of-birth toast, a future date refused on
 * screen, and a language list fetched when the prefill brought none.
 */
package com.brinora.view.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.data.model.RefineSearchCheckBox_ModelClass
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.Launcher
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.HoroscopeRightMenuFragment

/** The horoscope screen a mailer link opens (CallFrom "2"); prefill 2037, the right-menu lists, then generate 2043. */
@RunWith(RobolectricTestRunner::class)
class HoroscopeGenerationNewTest {

    private fun open(intent: Intent? = null): HoroscopeGenerationNew {
        val screen = Robolectric.buildActivity(HoroscopeGenerationNew::class.java, intent).setup().get()
        // The prefill (2037) has come once its loading dialog is gone (the chart styles may be an earlier screen's).
        waitUntil { HoroscopeGenerationNew.getChartJson().length() == 3 && !Launcher.loading() }
        return screen
    }

    /** Taps field: the right-menu list it opens in the drawer. */
    private fun list(screen: HoroscopeGenerationNew, field: TextView): HoroscopeRightMenuFragment {
        // The click only queues the drawer change; idling the main looper commits the fragment
        // transaction so findFragmentById can see it.
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the drawer holds any other kind of fragment.
        return screen.supportFragmentManager.findFragmentById(R.id.drawer_frame) as HoroscopeRightMenuFragment
    }

    /** Taps field, then the row showing value in the list it opens. */
    private fun pick(screen: HoroscopeGenerationNew, field: TextView, value: String) {
        val rows = list(screen, field).horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView
        // first throws NoSuchElementException when no row shows value, so a missing option fails
        // here rather than picking a wrong row.
        val row = (0 until rows.adapter.count).first { (rows.adapter.getItem(it) as RefineSearchCheckBox_ModelClass).value == value }
        // No row view is passed; the position doubles as the row id.
        rows.performItemClick(null, row, row.toLong())
        // Idling runs the main-thread work the pick posts, so the field's text is set before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The place of birth: its list asks for the countries (2038), then their states and cities. */
    private fun pickPlace(screen: HoroscopeGenerationNew) {
        val countries = list(screen, screen.placeOfBirth)
        assertEquals(1, countries.listType)
        // The adapter may still be null while the countries load; ?: 0 keeps the wait going until
        // rows exist.
        waitUntil { (countries.horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter?.count ?: 0) > 0 }   // the countries (2039)
        // The place lists come from the registration part of the stand-in; a city picked there leaves this.
        Constants.regCountry = "India"; Constants.regCountryKey = "98"
        Constants.regState = "Rajasthan"; Constants.regStateKey = "21"
        Constants.regCity = "Jaipur"; Constants.regCityKey = "301"
        // After this call the test expects the field to read city, state, country, and the request
        // to carry the keys as city~state~country (301~21~98).
        screen.onSelectionChanged(3)
    }

    @Test
    fun generateFromTheMailerLinkAfterAnEmptyTimeOfBirth() {
        val member = SignedInMember.create()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HoroscopeGenerationNew::class.java)
            .putExtra("CallFrom", "2").putExtra("pageFrom", "fromMailer")
        val screen = open(intent)

        pickPlace(screen)
        pick(screen, screen.chartStyle, "North Indian")
        pick(screen, screen.language, "Hindi")
        pick(screen, screen.timeCorrection, "Daylight saving (+1 h)")
        assertEquals("Jaipur, Rajasthan, India", screen.placeOfBirth.text.toString())
        assertEquals("North Indian", screen.chartStyle.text.toString())
        assertEquals("Hindi", screen.language.text.toString())
        // Entered as dd-MM-yyyy; the server later stores it as 1996-02-14, so the screen reorders
        // it to yyyy-MM-dd before sending.
        screen.dateOfBirth.setText("14-02-1996")
        screen.timeOfBirth.setText("")
        screen.generateButton.performClick()
        // Generate refuses the empty time with a toast, and the rest of the test goes on from the
        // same filled screen.
        assertEquals("Please enter the time of birth", ShadowToast.getTextOfLatestToast())

        screen.timeOfBirth.setText("06:45")
        screen.generateButton.performClick()
        // resultText stays empty until the reply to generate has been handled.
        waitUntil { screen.resultText.text.isNotEmpty() }

        val horoscope = SignedInMember.server().profile.horoscope(member.matriId)
        assertEquals("1996-02-14", horoscope.get("DATE").asString)
        assertEquals("North Indian", horoscope.get("CHART").asString)
        assertEquals("Hindi", horoscope.get("LANGUAGE").asString)
        // The "Daylight saving (+1 h)" row is sent as TIMECORRECTION "1".
        assertEquals("1", horoscope.get("TIMECORRECTION").asString)
        assertEquals("301~21~98", horoscope.get("PLACE").asString)
        // The screen shows the horoscope URL the server stored, and sets RESULT_OK for whoever
        // opened it.
        assertEquals(horoscope.get("HOROSCOPEURL").asString, screen.resultText.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aFutureDateIsRefusedOnTheScreen() {
        SignedInMember.create()
        val screen = open()
        pickPlace(screen)
        pick(screen, screen.chartStyle, "South Indian")
        pick(screen, screen.language, "English")
        // A date in the year 2999 with a valid time, so only the date can trigger the refusal.
        screen.dateOfBirth.setText("01-01-2999")
        screen.timeOfBirth.setText("10:00")

        screen.generateButton.performClick()

        assertTrue(ShadowToast.getTextOfLatestToast().contains("past"))
    }

    @Test
    fun withNoLanguagesPrefilledTheLanguageListAsksForThem() {
        SignedInMember.create()
        val screen = open()
        // A prefill that brought the chart styles but no languages.
        screen.update(null, HoroscopeGenerationModel().apply {
            VALUE = HoroscopeGenerationModel.VALUE().apply {
                CHART = HoroscopeGenerationModel.CHART().apply { LISTING = listOf("South Indian", "North Indian", "Kerala") }
            }
        })

        val rows = list(screen, screen.language).horoscopeRightMenuFragmentBinding.rightMenuLayout
        // With no languages from the prefill, the list fills only after it has asked for them.
        waitUntil { (rows.searchListView.adapter?.count ?: 0) > 0 }

        val listed = (0 until rows.searchListView.adapter.count).map { (rows.searchListView.adapter.getItem(it) as RefineSearchCheckBox_ModelClass).value }
        // The fetched languages are listed in the order they arrive, under the language search
        // hint.
        assertEquals(listOf("English", "Hindi", "Tamil"), listed)
        assertEquals(screen.getString(R.string.search_language_hint), rows.regSearchEditText.hint.toString())
    }
}
