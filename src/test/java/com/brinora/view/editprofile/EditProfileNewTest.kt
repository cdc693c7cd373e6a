/*
 * Robolectric tests drive the profile editing activity for a signed-in test member whose profile
 * is held by a local server. Each test creates the member, sometimes saves fields first through
 * the prompt view model, and then calls open, so every assertion runs on a screen that has
 * finished loading. Rows are found by their label inside each section's table. A row's pen either
 * toggles editing, opens the right drawer on a stored list, or shows the date popup. Drawer moves
 * only finish after settle advances both the main looper and the drawer's scroller.
 */
package com.brinora.view.editprofile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.Touch
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DatePickerPopup
import unnamed.IntermediateViewModel
import java.time.Duration
import java.util.Calendar

/** EditProfileNew loads the own profile (6) into its sections, with editors per row; and its rules. */
@RunWith(RobolectricTestRunner::class)
class EditProfileNewTest {

    /**
     * Building the activity only starts the profile load. Waiting for a non-empty name keeps the
     * assertions from reading rows that are still empty.
     */
    private fun open(): EditProfileNew {
        val screen = Robolectric.buildActivity(EditProfileNew::class.java).setup().get()
        waitUntil { screen.mBinding.profileName.text.isNotEmpty() }
        return screen
    }

    /** The row of table whose label is label. */
    private fun row(table: TableLayout, label: String): View =
        (0 until table.childCount).map { table.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.section_name)!!.text.toString() == label }

    /**
     * The row's editable value. The !! makes a row without one fail at once instead of with a
     * later null error.
     */
    private fun value(row: View): EditText = row.findViewById(R.id.section_value)!!

    /**
     * The pen's effect depends on the row: the name row toggles whether its value is focusable,
     * list rows open the drawer, and the age row shows the date popup.
     */
    private fun edit(row: View) = row.findViewById<View>(R.id.section_edit_icon)!!.performClick()

    /** Runs the drawer's slide to its end, frame by frame as a device draws it. */
    private fun settle(screen: EditProfileNew) = repeat(60) {
        // Sixty frames of 16 ms is just under one second of simulated time, long enough for the
        // drawer's slide to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Idling the clock alone does not move the drawer. computeScroll applies the next scroller
        // step, as a real draw pass would.
        screen.mBinding.drawerLayout.computeScroll()
    }

    @Test
    fun editProfileShowsTheSavedProfileWithItsEditors() {
        // Two photos, so the counter later reads "2".
        val member = SignedInMember.create(photos = 2)
        // Saved earlier through a profile prompt (2068).
        IntermediateViewModel().saveValue("pieducation", "M.Sc. Botany")
        IntermediateViewModel().saveValue("pifather", "Retired")
        // The saves run asynchronously. Waiting until the server's saved profile holds both fields
        // makes sure the screen's load will see them.
        waitUntil { SignedInMember.server().profile.savedProfile(member.matriId)?.let { it.has("Education_Detail") && it.has("Father_Occupation") } == true }

        val screen = open()
        val binding = screen.mBinding
        assertEquals("Asha", binding.profileName.text.toString())
        assertEquals(member.matriId, binding.matriId.text.toString())
        assertEquals("2", binding.photoCount.text.toString())
        assertEquals("M.Sc. Botany", value(row(binding.profDetailLayout, "Education in detail")).text.toString())
        assertEquals("Retired", value(row(binding.familyDetailLayout, "Father's occupation")).text.toString())

        // The name row's pen makes its value editable, and read-only again.
        val name = value(row(binding.basicDetailLayout, "Name"))
        // Before its pen is tapped, the name value is read-only.
        assertFalse(name.isFocusable)
        edit(row(binding.basicDetailLayout, "Name"))
        assertTrue(name.isFocusable)
        edit(row(binding.basicDetailLayout, "Name"))
        assertFalse(name.isFocusable)

        // The about-me pen (through the view model) opens the description for editing.
        screen.findViewById<View>(R.id.edit_about_me)!!.performClick()
        // The description shows that it is editable by switching to the edit background.
        // createdFromResId checks which resource that background was built from.
        assertEquals(R.drawable.edit_text_background, shadowOf(binding.abtmedesc.background).createdFromResId)

        // A list row's pen opens the right navigation on the stored list; a pick goes into the row and closes it.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(screen, "FIELDVALUES_0", "{\"21\":\"M.Sc. Botany\",\"23\":\"M.Com.\"}")
        // The education row's list comes from the FIELDVALUES_0 preference written just above, a
        // JSON object with two entries, so the adapter later counts 2.
        val education = row(binding.profDetailLayout, "Education in detail")
        edit(education)
        settle(screen)
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.rightNavigation))
        val list = screen.findViewById<ListView>(R.id.regListView)!!
        assertEquals(2, list.adapter.count)
        // Position 1 is the second entry, so "M.Com." replaces the value saved earlier.
        list.performItemClick(null, 1, 1)
        // Settling again lets the closing slide finish before isDrawerOpen is checked.
        settle(screen)
        assertEquals("M.Com.", value(education).text.toString())
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.rightNavigation))
    }

    /**
     * The phone-sized qualifier gives the layout real dimensions, so heading heights and the
     * scroll needed to reach the last pen are measured as on a device.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun withNoStoredListThePenOpensAnEmptyDrawerThatCloses() {
        SignedInMember.create()
        val screen = open()
        val binding = screen.mBinding
        // Each section is headed by its name.
        val headings = listOf(binding.tittleBasicDetail, binding.tittleProfDetail, binding.tittleLocationDetail, binding.tittleHabitsDetail,
            binding.tittleContactDetail, binding.tittleFamilyDetail, binding.tittleHobbiesDetail)
        assertEquals(listOf("Basic details", "Professional information", "Location and religion", "Habits", "Contact details", "Family details",
            "Hobbies and interests"), headings.map { it.text.toString() })
        // A non-zero height shows each heading was actually laid out, not just given text.
        assertTrue(headings.all { it.height > 0 })
        // The last pen, reached on a phone by scrolling the sections.
        val mother = row(binding.familyDetailLayout, "Mother's occupation")
        val pen = mother.findViewById<View>(R.id.section_edit_icon)!!
        val root = screen.window.decorView
        // Walks up from the pen to its nearest ScrollView ancestor and swipes it until the pen is
        // on screen, because a tap is delivered at the pen's screen position.
        Touch.swipeTo(root, generateSequence(pen.parent as? View) { it.parent as? View }.first { it is ScrollView }, pen)
        Touch.tap(root, pen)
        settle(screen)
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.rightNavigation))
        // No FIELDVALUES entry was stored in this test, so the list opens empty.
        assertEquals(0, screen.findViewById<ListView>(R.id.regListView)!!.adapter.count)
        // The close control shows its picture, and a touch on it closes the drawer.
        val close = screen.findViewById<ImageView>(R.id.drawerClose)!!
        assertNotNull(close.drawable)
        Touch.tap(root, close)
        settle(screen)
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.rightNavigation))
        // Closing without a pick leaves the row's value as it was, empty.
        assertEquals("", value(mother).text.toString())
    }

    @Test
    fun theAgePickerWritesTheAgeAndNoPhotoHidesTheCounter() {
        SignedInMember.create(photos = 0)
        // Gender "2" makes the picker use regFStartAge as the youngest allowed age.
        Constants.regGender = "2"
        val screen = open()
        // With no photos the counter is hidden rather than shown as "0".
        assertEquals(View.GONE, screen.mBinding.photoCount.visibility)

        val age = row(screen.mBinding.basicDetailLayout, "Age")
        assertEquals("", value(age).text.toString())
        edit(age)
        // The application's latest popup window is the date picker that the pen just showed.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DatePickerPopup
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The wheels run from 70 years back to the youngest age allowed (for a woman).
        assertEquals(year - 70, picker.yearPicker.minValue)
        assertEquals(year - Constants.regFStartAge.toInt(), picker.yearPicker.maxValue)
        // The picker opens on today's day and month: a birthday today gives the full years.
        picker.yearPicker.value = year - 31
        picker.positiveButton.performClick()
        assertEquals("31", value(age).text.toString())
        assertFalse(picker.isShowing)

        // A birthday still to come this year (late December, unless it has come) is a year less.
        edit(age)
        val again = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DatePickerPopup
        again.yearPicker.value = year - 31
        // Month 12 and day 31 put the birthday on the last day of the year. The day is read back
        // in case the picker adjusted it.
        again.monthPicker.value = 12
        again.dayPicker.value = 31
        val day = again.dayPicker.value
        again.positiveButton.performClick()
        val today = Calendar.getInstance()
        // The birthday has come only when today is in December on or after the picked day. On any
        // other day the full years are 30.
        val come = today.get(Calendar.MONTH) == Calendar.DECEMBER && today.get(Calendar.DAY_OF_MONTH) >= day
        assertEquals(if (come) "31" else "30", value(age).text.toString())
    }
}
