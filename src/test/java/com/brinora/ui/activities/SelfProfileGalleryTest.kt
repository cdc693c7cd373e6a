/*
 * Robolectric tests drive SelfProfileGallery the way ManagePhotosActivity opens it: with an intent
 * that carries the photo URLs, the selected index and a manage flag. Each test taps the gallery's
 * set-primary or delete control with a real touch on its window, confirms the dialog where one
 * appears, and then polls with waitUntil until the activity's state catches up with the server's
 * replies. Assertions compare the photo order kept by the signed-in member's server profile with
 * the gallery's allImages list and pager adapter. The last test walks the whole path: it adds a
 * generated PNG through the media sheet and picker, then opens the gallery from the new photo's
 * mosaic tile and checks the decoded pixels.
 */
package com.brinora.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.Touch
import com.brinora.utils.Constants
import com.brinora.utils.MediaSelectionBottomSheet
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** From the manage-photos grid, a photo opens in the gallery; set it primary (27) or delete it (26). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SelfProfileGalleryTest {

    /**
     * This is a getter, so every read asks SignedInMember for its current server and never keeps a
     * profile captured when the class was constructed.
     */
    private val profile get() = SignedInMember.server().profile

    /** The intent ManagePhotosActivity starts the gallery with when photo [selected] is tapped. */
    private fun fromManagePhotos(photos: List<String>, selected: Int) =
        Intent(ApplicationProvider.getApplicationContext(), SelfProfileGallery::class.java)
            .putExtra("allSelfImages", ArrayList(photos.map { "http://img.portal.example/$it" }))
            .putExtra("selecteditem", selected)
            .putExtra("underValidationImages", ArrayList<String>())
            .putExtra("flagFromManage", 99999)

    /** A finger's tap on the control [id] of the gallery's window, and the click it posts. */
    private fun tap(gallery: SelfProfileGallery, id: Int) = touch(gallery.window.decorView, gallery.findViewById<View>(id)!!)

    /**
     * Presses the positive button of the most recent AlertDialog. It depends on the delete tap
     * having gone through touch, whose idling lets the dialog be shown first.
     */
    private fun confirmDelete() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun setThirdPhotoPrimaryThenDeleteTheSecond() {
        // With three photos in server order and selected index 2, the gallery opens on the last
        // photo.
        val member = SignedInMember.create(photos = 3)
        val names = profile.photos(member.matriId)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, fromManagePhotos(names, 2)).setup().get()

        // The set-primary request finishes asynchronously, so the test waits until
        // Constants.flagFromManage holds the intent's 99999 before it reads the server.
        tap(gallery, R.id.set_primary_layout_ll)
        waitUntil { Constants.flagFromManage == 99999 }

        // The chosen photo and the former first photo trade places: names a, b, c become c, b, a
        // on the server, and the gallery's first URL now ends with c.
        assertEquals(listOf(names[2], names[1], names[0]), profile.photos(member.matriId))
        assertTrue(gallery.allImages[0].endsWith(names[2]))

        // Page 1 shows b after the swap, so deleting it should leave c, a on the server and two
        // pages in the adapter.
        gallery.viewPager.currentItem = 1
        tap(gallery, R.id.delete_layout_ll)
        confirmDelete()
        waitUntil { gallery.allImages.size == 2 }

        assertEquals(listOf(names[2], names[0]), profile.photos(member.matriId))
        assertEquals(2, gallery.pagerAdapter.count)
    }

    @Test
    fun deletingTheOnlyPhotoClosesTheGallery() {
        // With a single photo, the delete empties the list, and the gallery finishes instead of
        // showing an empty pager.
        val member = SignedInMember.create(photos = 1)
        val names = profile.photos(member.matriId)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, fromManagePhotos(names, 0)).setup().get()

        tap(gallery, R.id.delete_layout_ll)
        confirmDelete()
        waitUntil { gallery.isFinishing }

        assertEquals(emptyList<String>(), profile.photos(member.matriId))
        // Besides the server list being empty, the app-wide Constants.profile_photo is expected to
        // drop to 0 once no photo is left.
        assertEquals(0, Constants.profile_photo)
    }

    /** As the program opens it: a photo tapped on ManagePhotosActivity, whose list ends with the add-photo tile. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun openedFromManagePhotosEachPhotoHasOnePageAndAnUploadedOneShowsItsPixels() {
        // A fresh process state comes first, because this test starts from ManagePhotosActivity
        // rather than straight from the gallery.
        Launcher.startProcess()
        val member = SignedInMember.create(photos = 3)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManagePhotosActivity::class.java)
            .putExtra("matriId", member.matriId).putExtra("from", "frompush")
        val manage = Robolectric.buildActivity(ManagePhotosActivity::class.java, intent).setup().get()
        // The photo adapter is set only after the screen's data arrives, so the touches below wait
        // for it.
        waitUntil { manage.photoAdapter != null }
        val root = manage.window.decorView

        // A solid teal photo added through the add button, the sheet's Gallery row and the photo picker (24).
        val file = File(manage.cacheDir, "teal.png")
        // The teal is RGB 0, 150, 136. PNG is lossless, so the exact colour survives the round
        // trip, and the centre-pixel check later compares against it.
        val teal = Color.rgb(0, 150, 136)
        // The 600 by 600 bitmap is filled with the teal and written to the cache file that the
        // picker result will point to.
        file.outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(teal) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The add button opens the sheet tagged "media_selection". Its Gallery row then starts the
        // picker for a result, and the file's URI is handed back as RESULT_OK.
        touch(root, manage.addPhotoButton)
        val sheet = manage.supportFragmentManager.findFragmentByTag("media_selection") as MediaSelectionBottomSheet
        touch(sheet.dialog!!.window!!.decorView, sheet.binding.galleryOption)
        val picker = shadowOf(manage).nextStartedActivityForResult.intent
        shadowOf(manage).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Five items are three seeded photos, the uploaded one and the trailing add-photo tile.
        waitUntil { manage.photoAdapter.itemCount == 5 }
        // Index 3 on the server is the upload, which keeps its file name.
        assertTrue(profile.photos(member.matriId)[3].endsWith("teal.png"))

        // The new photo's tile in the mosaic (the add-photo tile follows it) opens the gallery on it.
        val tile = manage.galleryView.getChildAt(3)
        // The tile may lie outside the scrolled area, so the container is swiped until the tile
        // can be touched. The tap's started intent is then built into a real gallery activity.
        Touch.swipeTo(root, manage.galleryContainer, tile)
        touch(root, tile)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, shadowOf(manage).nextStartedActivity).setup().get()

        // Four pages and four indicator dots show that the add-photo tile did not become a page.
        assertEquals(4, gallery.pagerAdapter.count)
        assertEquals(4, gallery.indicatorLayout.childCount)
        // Each page's ImageView is tagged with its URL, which is how the page for photo 3 is
        // found.
        val page = gallery.viewPager.findViewWithTag<ImageView>(gallery.allImages[3])!!
        // The uploaded photo is served from the local server's /photos/ path.
        assertTrue(gallery.allImages[3].startsWith(SignedInMember.server().url() + "/photos/"))
        // The image loads asynchronously, so the test polls until the decoded bitmap's centre
        // pixel equals the teal.
        waitUntil { (page.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == teal }
        // The photo before it was only put on the list: the stand-in has no bytes for it, and its page shows the profile placeholder.
        val seeded = gallery.viewPager.findViewWithTag<ImageView>(gallery.allImages[2])!!
        // The seeded photo has no image bytes, so its page must end up with the same bitmap as the
        // profile_placeholder drawable, compared pixel for pixel with sameAs.
        val placeholder = (gallery.getDrawable(R.drawable.profile_placeholder) as BitmapDrawable).bitmap
        waitUntil { (seeded.drawable as? BitmapDrawable)?.bitmap?.sameAs(placeholder) == true }
    }

    /** A finger's tap on [target] in the window of [root], and what it posts. */
    private fun touch(root: View, target: View) {
        // Idling the main looper first runs pending layout and posts, so the target's on-screen
        // position is current when the tap lands. Idling again afterwards runs the click the tap
        // posted.
        shadowOf(Looper.getMainLooper()).idle()
        Touch.tap(root, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
