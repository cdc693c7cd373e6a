/*
 * Checks two shared screen behaviours under Robolectric. First, a BaseActivity subclass that sets
 * a toolbar title shows that title with an up arrow, and selecting the home item finishes the
 * screen. Second, a RecursiveRadioGroup keeps radio buttons in separate nested rows mutually
 * exclusive and reports each change to its listener. TitledScreen is the small subclass both tests
 * use: one test sets it up fully, and the other only creates it as a Context.
 */
package com.brinora.utils

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import com.brinora.R
import com.brinora.helpers.CustomRadioButton
import com.brinora.helpers.RecursiveRadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * Gives the first test a fixed layout and a fixed title string to compare against the action
     * bar.
     */
    class TitledScreen : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.our_branches)
            setToolbarTitle("Change E-mail")
        }
    }

    @Test
    fun screenIsTitledOnItsToolbarAndGoesBackFromTheArrow() {
        val screen = Robolectric.buildActivity(TitledScreen::class.java).setup().get()

        val bar = screen.supportActionBar!!
        assertEquals("Change E-mail", bar.title)
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is tested with a mask
        // rather than by equality.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

        // Selecting the home item must return true, meaning it was handled, and must leave the
        // screen finishing.
        assertTrue(screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun radioButtonsInNestedRowsActAsOneGroup() {
        // The activity is created but not set up, because it is needed only as a Context for the
        // views.
        val context = Robolectric.buildActivity(TitledScreen::class.java).get()
        val group = RecursiveRadioGroup(context)
        val row1 = LinearLayout(context)
        val row2 = LinearLayout(context)
        val first = CustomRadioButton(context).apply { id = View.generateViewId() }
        val second = CustomRadioButton(context).apply { id = View.generateViewId() }
        row1.addView(first)
        row2.addView(second)
        group.addView(row1)
        group.addView(row2)
        val heard = mutableListOf<Int>()
        group.setOnCheckedChangeListener(RecursiveRadioGroup.OnCheckedChangeListener { _, id -> heard.add(id) })

        // The buttons have different parents, yet checking the second must uncheck the first. The
        // listener hears both ids in order, so heard ends as [first, second].
        first.isChecked = true
        second.isChecked = true

        assertEquals(false, first.isChecked)
        assertEquals(second.id, group.checkedItemId)
        assertEquals(listOf(first.id, second.id), heard)
    }
}
