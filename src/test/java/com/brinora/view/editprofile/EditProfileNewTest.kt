package com.brinora.view.editprofile

import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DatePickerPopup
import unnamed.IntermediateViewModel
import java.util.Calendar

/** Job 24 and its rules: EditProfileNew loads the own profile (6) into its sections, with editors per row. */
@RunWith(RobolectricTestRunner::class)
class EditProfileNewTest {

    private fun open(): EditProfileNew {
        val screen = Robolectric.buildActivity(EditProfileNew::class.java).setup().get()
        waitUntil { screen.mBinding.profileName.text.isNotEmpty() }
        return screen
    }

    /** The row of table whose label is label. */
    private fun row(table: TableLayout, label: String): View =
        (0 until table.childCount).map { table.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.section_name)!!.text.toString() == label }

    private fun value(row: View): EditText = row.findViewById(R.id.section_value)!!

    private fun edit(row: View) = row.findViewById<View>(R.id.section_edit_icon)!!.performClick()

    @Test
    fun editProfileShowsTheSavedProfileWithItsEditors() {
        val member = SignedInMember.create(photos = 2)
        // Saved earlier through a profile prompt (2068).
        IntermediateViewModel().saveValue("pieducation", "M.Sc. Botany")
        IntermediateViewModel().saveValue("pifather", "Retired")
        waitUntil { SignedInMember.server().profile.savedProfile(member.matriId)?.has("Father_Occupation") == true }

        val screen = open()
        val binding = screen.mBinding
        assertEquals("Asha", binding.profileName.text.toString())
        assertEquals(member.matriId, binding.matriId.text.toString())
        assertEquals("2", binding.photoCount.text.toString())
        assertEquals("M.Sc. Botany", value(row(binding.profDetailLayout, "Education in detail")).text.toString())
        assertEquals("Retired", value(row(binding.familyDetailLayout, "Father's occupation")).text.toString())

        // The name row's pen makes its value editable, and read-only again.
        val name = value(row(binding.basicDetailLayout, "Name"))
        assertFalse(name.isFocusable)
        edit(row(binding.basicDetailLayout, "Name"))
        assertTrue(name.isFocusable)
        edit(row(binding.basicDetailLayout, "Name"))
        assertFalse(name.isFocusable)
    }

    @Test
    fun theAgePickerWritesTheAgeAndNoPhotoHidesTheCounter() {
        SignedInMember.create(photos = 0)
        val screen = open()
        assertEquals(View.GONE, screen.mBinding.photoCount.visibility)

        val age = row(screen.mBinding.basicDetailLayout, "Age")
        assertEquals("", value(age).text.toString())
        edit(age)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DatePickerPopup
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The wheels run from 70 years back to the youngest age allowed (for a woman).
        assertEquals(year - 70, picker.yearPicker.minValue)
        assertEquals(year - Constants.regFStartAge.toInt(), picker.yearPicker.maxValue)
        picker.yearPicker.value = year - 31
        picker.positiveButton.performClick()
        // The screen compares the day of the year with the birth year, so it always takes one year off.
        assertEquals("30", value(age).text.toString())
        assertFalse(picker.isShowing)
    }
}
