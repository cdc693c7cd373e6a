/*
 * Tests StrictFilterActivity with two filter rows passed in as PhotoItems: age 24-30 and religion
 * Hindu, neither ignored. A tick on a row's CheckBox marks that filter ignored and enables saving.
 * A save then sends the filters still on to the server for the member who signed in last,
 * finishing with RESULT_OK and a success toast. Saving with no change shows the skip toast and
 * finishes without anything being saved.
 */
package com.brinora.ui.activities

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PhotoItem

/** The strict filters saved (517); saving is offered only after a filter changed; and its rule on the screen. */
@RunWith(RobolectricTestRunner::class)
class StrictFilterActivityTest {

    /**
     * The two items start not ignored, so both rows begin in the same state until a click changes
     * them.
     */
    private val intent = Intent(ApplicationProvider.getApplicationContext(), StrictFilterActivity::class.java)
        .putExtra("strictArrayList", arrayListOf(PhotoItem("age", "Age", "24-30", false), PhotoItem("religion", "Religion", "Hindu", false)))

    /** The screen with its filter rows laid out. */
    private fun open(): StrictFilterActivity {
        // The rows exist as children only after the list is measured and laid out, which
        // getChildAt depends on.
        val screen = Robolectric.buildActivity(StrictFilterActivity::class.java, intent).setup().get()
        screen.filterList.measure(0, 0)
        screen.filterList.layout(0, 0, 1000, 1000)
        return screen
    }

    @Test
    fun theFiltersLeftOnAreSavedAndTheScreenEndsOk() {
        val member = SignedInMember.create()
        // Ticking the age row marks it ignored, so only religion should be saved under strictflag.
        val screen = open()
        (screen.filterList.getChildAt(0) as CheckBox).performClick()

        screen.saveButton.performClick()
        waitUntil { screen.isFinishing }

        // The save ends with RESULT_OK and the strict_add_success toast.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(screen.getString(R.string.strict_add_success), ShadowToast.getTextOfLatestToast())
        val saved = SignedInMember.server().profile.savedProfile(member.matriId).getAsJsonObject("strictflag")
        assertEquals("Hindu", saved.get("religion").asString)
        assertFalse(saved.has("age"))
    }

    @Test
    fun theFiltersAreSavedForTheMemberWhoSignedInLast() {
        val first = SignedInMember.create()
        val second = SignedInMember.create()
        // The save goes to the member of the latest sign-in, here the first even though the second
        // was created after it.
        LocalServer.signIn(first.matriId, "tulip#12") // the first signs in again after the second
        val screen = open()
        (screen.filterList.getChildAt(1) as CheckBox).performClick()
        screen.saveButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("24-30", SignedInMember.server().profile.savedProfile(first.matriId).getAsJsonObject("strictflag").get("age").asString)
        // The second member must get no saved profile at all.
        assertNull(SignedInMember.server().profile.savedProfile(second.matriId))
    }

    @Test
    fun saveWithoutAChangeSkipsAndATickEnablesSaving() {
        SignedInMember.create()
        val screen = open()

        val ageRow = screen.filterList.getChildAt(0) as CheckBox
        // Each row's text is the label and value joined by ": ".
        assertEquals("Age: 24-30", ageRow.text.toString())
        ageRow.performClick()
        // One tick enables saving and marks only that item as ignored.
        assertTrue(screen.saveEnabled)
        assertTrue(screen.filterItems[0].isIgnored)
        assertFalse(screen.filterItems[1].isIgnored)

        // A fresh screen with no change shows strict_skip on save and finishes immediately, with
        // no wait for a server reply.
        val unchanged = open()
        unchanged.saveButton.performClick()
        assertEquals(unchanged.getString(R.string.strict_skip), ShadowToast.getTextOfLatestToast())
        assertTrue(unchanged.isFinishing)
    }
}
