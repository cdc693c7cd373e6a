package com.brinora.ui.activities

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.testsupport.Launcher
import com.brinora.testsupport.Touch
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import com.brinora.utils.MediaSelectionBottomSheet
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Backend
import stubserver.ProfileRoutes

/**
 * The member's photos on ManagePhotosActivity, opened from a photo notification: the list
 * (21), photos added with the photo picker (uploaded in the background, 24), reordered by drag (24),
 * deleted (26), and one opened in the gallery and made the primary (27); then the count limits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ManagePhotosActivityTest {

    private val profile get() = SignedInMember.server().profile

    @Before
    fun setUp() {
        Launcher.startProcess()
        Constants.flagFromManage = 0
    }

    /** As NotificationActionReceiver opens the screen for a photo push. */
    private fun open(member: Backend.Member, from: String = "frompush"): ActivityController<ManagePhotosActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManagePhotosActivity::class.java)
            .putExtra("matriId", member.matriId).putExtra("from", from)
            .putExtra("RichAction", "yes").putExtra("LoginId", member.matriId)
        val controller = Robolectric.buildActivity(ManagePhotosActivity::class.java, intent).setup()
        waitUntil { controller.get().photoAdapter != null }
        return controller
    }

    private fun photos(member: Backend.Member) = profile.photos(member.matriId)

    private fun picked(screen: Activity, vararg files: Pair<String, Int>): Intent {
        val uris = files.map { (name, size) ->
            val file = File(screen.cacheDir, name)
            file.writeBytes(ByteArray(size) { (it % 251).toByte() })
            Uri.fromFile(file)
        }
        val clip = ClipData.newRawUri(null, uris[0])
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        return Intent().setData(uris[0]).apply { clipData = clip }
    }

    /** Taps the add button and then Gallery on the sheet; answers the picker intent started. */
    private fun openPicker(screen: ManagePhotosActivity): Intent {
        screen.addPhotoButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("media_selection") as MediaSelectionBottomSheet
        sheet.binding.galleryOption.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(screen).nextStartedActivityForResult.intent
    }

    @Test
    fun listsThePhotosAndAddsPickedOnes() {
        val member = SignedInMember.create(photos = 2)
        val screen = open(member).get()

        assertEquals(3, screen.photoAdapter.itemCount)
        assertTrue(screen.photoAdapter.list[2].contains("android.resource"))
        assertEquals(screen.getString(R.string.manage_photos_title), screen.titleText.text.toString())

        val picker = openPicker(screen)
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked(screen, "garden.jpg" to 4096, "temple.png" to 9000))
        waitUntil { screen.photoAdapter.itemCount == 5 }

        assertEquals(4, photos(member).size)
        assertTrue(photos(member)[3].endsWith("temple.png"))
        assertEquals(screen.getString(R.string.photoUploadSuccess), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAddPhotoSheetNamesItsRowsAndEachDoesItsJob() {
        val screen = open(SignedInMember.create(photos = 1)).get()
        val sheet = { screen.supportFragmentManager.findFragmentByTag("media_selection") as MediaSelectionBottomSheet? }

        // Each row in turn: the sheet is opened with Add photo, the row read and touched; Gallery opens the
        // photo picker, Camera the camera, Cancel only closes the sheet.
        listOf("Gallery" to MediaStore.ACTION_PICK_IMAGES, "Camera" to MediaStore.ACTION_IMAGE_CAPTURE, "Cancel" to null)
            .forEachIndexed { i, (word, started) ->
                Touch.tap(screen.window.decorView, screen.addPhotoButton)
                waitUntil { sheet()?.dialog?.isShowing == true }
                val rows = sheet()!!.binding.run { listOf(galleryOption, cameraOption, cancelOption) }
                assertEquals(listOf("Gallery", "Camera", "Cancel"), rows.map { it.text.toString() })
                Touch.tap(sheet()!!.dialog!!.window!!.decorView, rows[i])
                waitUntil { sheet() == null }
                assertEquals(word, started, shadowOf(screen).nextStartedActivityForResult?.intent?.action)
            }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photo's bytes are decoded as drawn
    fun aPhotoUploadedIsDrawnFromTheServerInTheMosaicAndTheList() {
        val screen = open(SignedInMember.create(photos = 0)).get()
        // A green photo, its channels a little noisy so that the file is not too small to upload.
        val green = Color.rgb(40, 170, 90)
        val noise = Random(50)
        val photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        for (x in 0 until 120) for (y in 0 until 120) photo.setPixel(x, y, green + noise.nextInt(3) * 0x010101)
        val file = File(screen.cacheDir, "green.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val uri = Uri.fromFile(file)
        shadowOf(screen).receiveResult(openPicker(screen), Activity.RESULT_OK, Intent().setData(uri).apply { clipData = ClipData.newRawUri(null, uri) })
        waitUntil { screen.photoAdapter.itemCount == 2 }

        // The mosaic's first tile and the list's first photo show the photo's own pixels, loaded from the server.
        assertTrue(screen.photoAdapter.list[0].startsWith(SignedInMember.server().url()))
        fun middle(image: ImageView?) = (image?.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        fun near(pixel: Int?) = pixel != null && listOf(16, 8, 0).all { Math.abs((pixel shr it and 255) - (green shr it and 255)) <= 4 }
        assertTrue("the mosaic's tile", Launcher.until { near(middle(screen.galleryView.getChildAt(0) as ImageView)) })
        assertTrue("the list's photo", Launcher.until { near(middle(screen.photoRecycler.getChildAt(0)?.findViewById(R.id.photoImage))) })

        // That row is the profile photo's: the primary frame stands around the photo, and the label under it shows.
        val row = screen.photoRecycler.getChildAt(0)!!
        fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val frame = row.findViewById<View>(R.id.photoContainer)!!
        val shown = box(row.findViewById(R.id.photoImage)!!)
        assertTrue("the frame holds the photo", frame.background != null && box(frame).contains(shown) && box(frame) != shown)
        val label = row.findViewById<ImageView>(R.id.profilePhotoLabel)!!
        assertTrue("the label shows", label.isShown && label.drawable != null && label.width > 0 && label.height > 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTileOfAPhotoWithoutBytesShowsTheProfilePlaceholder() {
        // The photo is only on the list: the stand-in has no bytes for it and answers 404.
        val screen = open(SignedInMember.create(photos = 1)).get()
        val tile = screen.galleryView.getChildAt(0) as ImageView
        val placeholder = (screen.getDrawable(R.drawable.profile_placeholder) as BitmapDrawable).bitmap
        assertTrue(Launcher.until { (tile.drawable as? BitmapDrawable)?.bitmap?.sameAs(placeholder) == true })
    }

    @Test
    fun dragReordersAndSavesTheOrder() {
        val member = SignedInMember.create(photos = 3)
        val names = photos(member)
        val screen = open(member).get()
        val root = screen.window.decorView

        // Below the mosaic: swiped into sight, the first photo is held and dragged past the second's place.
        val row = checkNotNull(screen.photoRecycler.getChildAt(0)) { "the list lays out its photos" }
        Touch.swipeTo(root, screen.galleryContainer, row)
        val first = row.findViewById<View>(R.id.photoImage)!!
        val at = IntArray(2).also { first.getLocationInWindow(it) }
        val x = at[0] + first.width / 2f
        val y = at[1] + first.height / 2f
        Touch.drag(root, x, y, x + screen.photoRecycler.width * 0.6f, y, 1000)
        waitUntil { photos(member) == listOf(names[1], names[0], names[2]) }

        waitUntil { screen.titleText.text.toString() == screen.getString(R.string.photo_order_saved_message) }
        assertTrue(screen.photoAdapter.list[1].endsWith(names[0]))
    }

    @Test
    fun withOnePhotoTheLabelsBelowTheListAreReached() {
        val screen = open(SignedInMember.create(photos = 1)).get()
        val root = screen.window.decorView
        Constants.WEBVIEWURL = "https://web.example/app"

        // Each label in turn is swiped wholly into the window; a tap on the first opens the photo privacy page.
        Touch.swipeTo(root, screen.galleryContainer, screen.photoCountLabel)
        Touch.swipeTo(root, screen.galleryContainer, screen.addPhotoLabel)
        Touch.tap(root, screen.addPhotoLabel)
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals("privacy", shadowOf(screen).nextStartedActivity.getStringExtra("pageTitle"))
    }

    @Test
    fun withFourPhotosTheLastTileIsReachedAndAddsPhotos() {
        val screen = open(SignedInMember.create(photos = 4)).get()
        val root = screen.window.decorView
        val addTile = screen.galleryView.getChildAt(4)

        Touch.swipeTo(root, screen.galleryContainer, addTile)
        Touch.tap(root, addTile)

        waitUntil { screen.supportFragmentManager.findFragmentByTag("media_selection") != null }
    }

    @Test
    fun deleteAsksAndRemovesThePhoto() {
        val member = SignedInMember.create(photos = 3)
        val names = photos(member)
        val screen = open(member).get()

        val holder = screen.photoAdapter.createViewHolder(screen.photoRecycler, 0)
        screen.photoAdapter.bindViewHolder(holder, 1)
        holder.view.deletePhotoView.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.primaryButton)!!.performClick()
        waitUntil { screen.photoAdapter.itemCount == 3 }

        assertEquals(listOf(names[0], names[2]), photos(member))
        assertEquals("Image  deleted successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPhotoOpensInTheGalleryAndMadePrimaryLeadsTheList() {
        val member = SignedInMember.create(photos = 3)
        val names = photos(member)
        val controller = open(member)
        val screen = controller.get()

        screen.galleryView.getChildAt(2).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(SelfProfileGallery::class.java.name, started.component!!.className)
        val gallery = Robolectric.buildActivity(SelfProfileGallery::class.java, started).setup().get()
        gallery.findViewById<View>(R.id.set_primary_layout_ll)!!.performClick()
        waitUntil { Constants.flagFromManage == 99999 }
        // The gallery got the grid's own list with the intent and reordered it: the reloaded grid (21) has a new adapter.
        val shown = screen.photoAdapter
        controller.pause().resume()
        waitUntil { screen.photoAdapter !== shown && screen.photoAdapter.list[0].endsWith(names[2]) }

        assertEquals(listOf(names[2], names[1], names[0]), photos(member))
    }

    @Test
    fun photoCountLimits() {
        // None yet: only the add tile, titled to add photos.
        val none = open(SignedInMember.create(photos = 0)).get()
        assertEquals(1, none.photoAdapter.itemCount)
        assertEquals(none.getString(R.string.add_photos_title), none.titleText.text.toString())

        // Seven: the picker lets three more be picked.
        val seven = open(SignedInMember.create(photos = 7)).get()
        assertEquals(3, openPicker(seven).getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))

        // Ten: no add button and no add tile.
        val ten = open(SignedInMember.create(photos = ProfileRoutes.MAX_PHOTOS)).get()
        assertEquals(View.GONE, ten.addPhotoButton.visibility)
        assertEquals(10, ten.photoAdapter.itemCount)
        assertFalse(ten.photoAdapter.list.any { it.contains("android.resource") })
    }

    @Test
    fun withNinePhotosTheScreenWaitsForTheMember() {
        // Opened from a photo push: no sheet opens by itself.
        val pushed = open(SignedInMember.create(photos = 9)).get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(pushed.supportFragmentManager.findFragmentByTag("media_selection"))

        // Opened from registration: the screen stays, its button reading Continue.
        val registering = open(SignedInMember.create(photos = 9), pushed.getString(R.string.from_registration)).get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(registering.isFinishing)
        assertEquals(registering.getString(R.string.continue_label), registering.addPhotoButton.text.toString())
    }

    @Test
    fun refusedAndEmptyPicks() {
        val member = SignedInMember.create(photos = 9)
        val screen = open(member).get()

        val picker = openPicker(screen)

        // Two more than the ten allowed: 721, nothing added.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked(screen, "a.jpg" to 4096, "b.jpg" to 4096))
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.photoUploadError721) }
        assertEquals(9, photos(member).size)

        // The picker closed with nothing picked: nothing is sent.
        ShadowToast.reset()
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(9, photos(member).size)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun backClosesTheScreenOpenedFromTheNoPhotoScreen() {
        val screen = open(SignedInMember.create(photos = 1), ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.no_photo_screen_from)).get()

        screen.onBackPressed()

        assertTrue(screen.isFinishing)
    }
}
