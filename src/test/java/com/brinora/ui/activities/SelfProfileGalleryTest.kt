package com.brinora.ui.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.Touch
import com.brinora.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Job 21: from the manage-photos grid, a photo opens in the gallery; set it primary (27) or delete it (26). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SelfProfileGalleryTest {

    private val profile get() = SignedInMember.server().profile

    /** The intent ManagePhotosActivity starts the gallery with when photo [selected] is tapped. */
    private fun fromManagePhotos(photos: List<String>, selected: Int) =
        Intent(ApplicationProvider.getApplicationContext(), SelfProfileGallery::class.java)
            .putExtra("allSelfImages", ArrayList(photos.map { "http://img.portal.example/$it" }))
            .putExtra("selecteditem", selected)
            .putExtra("underValidationImages", ArrayList<String>())
            .putExtra("flagFromManage", 99999)

    /** A finger's tap on the control [id] of the gallery's window, and the click it posts. */
    private fun tap(gallery: SelfProfileGallery, id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        Touch.tap(gallery.window.decorView, gallery.findViewById<View>(id)!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmDelete() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun setThirdPhotoPrimaryThenDeleteTheSecond() {
        val member = SignedInMember.create(photos = 3)
        val names = profile.photos(member.matriId)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, fromManagePhotos(names, 2)).setup().get()

        tap(gallery, R.id.set_primary_layout_ll)
        waitUntil { Constants.flagFromManage == 99999 }

        assertEquals(listOf(names[2], names[1], names[0]), profile.photos(member.matriId))
        assertTrue(gallery.allImages[0].endsWith(names[2]))

        gallery.viewPager.currentItem = 1
        tap(gallery, R.id.delete_layout_ll)
        confirmDelete()
        waitUntil { gallery.allImages.size == 2 }

        assertEquals(listOf(names[2], names[0]), profile.photos(member.matriId))
        assertEquals(2, gallery.pagerAdapter.count)
    }

    @Test
    fun deletingTheOnlyPhotoClosesTheGallery() {
        val member = SignedInMember.create(photos = 1)
        val names = profile.photos(member.matriId)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, fromManagePhotos(names, 0)).setup().get()

        tap(gallery, R.id.delete_layout_ll)
        confirmDelete()
        waitUntil { gallery.isFinishing }

        assertEquals(emptyList<String>(), profile.photos(member.matriId))
        assertEquals(0, Constants.profile_photo)
    }
}
