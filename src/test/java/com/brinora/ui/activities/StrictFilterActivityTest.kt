package com.brinora.ui.activities

import android.content.Intent
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.PhotoItem

/** Job 30's rule on the screen: saving is offered only after a filter changed; otherwise Save skips. */
@RunWith(RobolectricTestRunner::class)
class StrictFilterActivityTest {

    @Test
    fun saveWithoutAChangeSkipsAndATickEnablesSaving() {
        SignedInMember.create()
        val filters = arrayListOf(PhotoItem("age", "Age", "24-30", false), PhotoItem("religion", "Religion", "Hindu", false))
        val intent = Intent(ApplicationProvider.getApplicationContext(), StrictFilterActivity::class.java)
            .putExtra("strictArrayList", filters)
        val controller = Robolectric.buildActivity(StrictFilterActivity::class.java, intent).setup()
        val screen = controller.get()
        screen.filterList.measure(0, 0)
        screen.filterList.layout(0, 0, 1000, 1000)

        val ageRow = screen.filterList.getChildAt(0) as CheckBox
        assertEquals("Age: 24-30", ageRow.text.toString())
        ageRow.performClick()
        assertTrue(screen.saveEnabled)
        assertTrue(screen.filterItems[0].isIgnored)
        assertFalse(screen.filterItems[1].isIgnored)

        val unchanged = Robolectric.buildActivity(StrictFilterActivity::class.java, intent).setup().get()
        unchanged.saveButton.performClick()
        assertEquals(unchanged.getString(R.string.strict_skip), ShadowToast.getTextOfLatestToast())
        assertTrue(unchanged.isFinishing)
    }
}
