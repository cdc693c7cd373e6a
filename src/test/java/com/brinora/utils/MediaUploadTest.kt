/*
 * Runs uploadImage from a test with real files written into a Robolectric activity's cache
 * directory, and reads the outcome from the Intent that OnPhotoUploadedListener.onComplete
 * receives. photo() writes a file of an exact size and returns its file URI, upload() wraps URIs
 * in ImageUploadParams with ADD_PHOTO and waits for the listener's Intent, and photos() reads back
 * what the test server stored for the member. setUp calls Launcher.startProcess and builds a new
 * plain Activity before each test. The tests check the success extras, the 718 to 721 error
 * messages, the photo limit, and that two overlapping uploads each get their own result.
 */
package com.brinora.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.brinora.R
import com.brinora.testsupport.Launcher
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Backend
import stubserver.ProfileRoutes

/**
 * A screen hands picked photos to uploadImage (as ManagePhotosActivity's
 * uploadSelectedMedia does); MediaUploadWorker sends them (24) on WorkManager and the result comes back;
 * and the photo rules.
 */
@RunWith(RobolectricTestRunner::class)
class MediaUploadTest {

    /**
     * The context for cache files, string lookups and every ImageUploadParams; it is reassigned in
     * setUp, so no test sees another test's activity.
     */
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        Launcher.startProcess()
        // setup() takes the activity through create, start and resume, so it is a live context
        // before any upload starts.
        screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun photo(name: String, bytes: Int): String {
        val file = File(screen.cacheDir, name)
        // The byte count sets the file size exactly, so a case can sit just above
        // ProfileRoutes.MAX_PHOTO_BYTES or well below the 4096 used for valid photos.
        file.writeBytes(ByteArray(bytes) { (it % 251).toByte() })
        return Uri.fromFile(file).toString()
    }

    private fun upload(uris: List<String>): Intent {
        var result: Intent? = null
        // The listener only stores what onComplete hands it; a null Intent leaves result null, so
        // waitUntil keeps waiting.
        val listener = object : OnPhotoUploadedListener {
            override fun onComplete(intent: Intent?) {
                result = intent
            }
        }
        uploadImage(ImageUploadParams(screen, uris, JSONObject(), listener, UploadType.ADD_PHOTO))
        waitUntil { result != null }
        // If waitUntil returns before the listener has stored an Intent, the !! fails the test
        // with a NullPointerException instead of passing a null on.
        return result!!
    }

    /**
     * Reads the server's own list, so the assertions check what was stored and not what the app
     * reports.
     */
    private fun photos(member: Backend.Member) = SignedInMember.server().profile.photos(member.matriId)

    /**
     * Builds the same ADD_PHOTO params as upload() but does not wait, so a test can start a second
     * upload while the first is still in flight; done may receive null.
     */
    private fun params(uri: String, done: (Intent?) -> Unit) = ImageUploadParams(screen, listOf(uri), JSONObject(),
        object : OnPhotoUploadedListener {
            override fun onComplete(intent: Intent?) = done(intent)
        }, UploadType.ADD_PHOTO)

    @Test
    fun twoPickedPhotosUploadInTheBackground() {
        val member = SignedInMember.create()

        // Two photos of 4096 and 9000 bytes, both within the size rules, picked in this order.
        val result = upload(listOf(photo("garden.jpg", 4096), photo("temple.png", 9000)))

        assertTrue(result.getBooleanExtra("isPhotoUploaded", false))
        assertEquals(screen.getString(R.string.photoUploadSuccess), result.getStringExtra("errorMsg"))
        assertEquals(2, photos(member).size)
        // The second picked photo is stored second, so the server keeps the pick order.
        assertTrue(photos(member)[1].endsWith("temple.png"))
    }

    @Test
    fun photoErrors718To721AndTheTenPhotoLimit() {
        // With 8 photos stored, the three-photo batch would pass the limit while a two-photo batch
        // reaches it exactly; the test name puts that limit at ten.
        val member = SignedInMember.create(photos = 8)

        val cases = listOf(
            listOf(photo("tiny.jpg", 200)) to R.string.photoUploadError718,
            listOf(photo("huge.jpg", ProfileRoutes.MAX_PHOTO_BYTES + 1)) to R.string.photoUploadError719,
            listOf(photo("moving.gif", 4096)) to R.string.photoUploadError720,
            listOf(photo("a.jpg", 4096), photo("b.jpg", 4096), photo("c.jpg", 4096)) to R.string.photoUploadError721,
        )
        // Each rejected batch leaves the count at 8, so none of its photos is stored, not even the
        // first two of the three-photo batch that would still fit.
        for ((uris, message) in cases) {
            val result = upload(uris)
            assertFalse(result.getBooleanExtra("isPhotoUploaded", true))
            assertEquals(screen.getString(message), result.getStringExtra("errorMsg"))
            assertEquals(8, photos(member).size)
        }

        assertTrue(upload(listOf(photo("d.jpg", 4096), photo("e.jpg", 4096))).getBooleanExtra("isPhotoUploaded", false))
        assertEquals(ProfileRoutes.MAX_PHOTOS, photos(member).size)
        // At the limit even a single valid photo is refused with the 721 message.
        val full = upload(listOf(photo("f.jpg", 4096)))
        assertEquals(screen.getString(R.string.photoUploadError721), full.getStringExtra("errorMsg"))
    }

    @Test
    fun aSecondUploadBeforeTheFirstReplyLeavesEachCallerItsOwnResult() {
        val member = SignedInMember.create()
        var first: Intent? = null
        var second: Intent? = null

        // A valid 4096-byte photo whose result goes to first.
        uploadImage(params(photo("garden.jpg", 4096)) { first = it })
        // The first photo is on the server; its reply waits on the main thread until the second starts.
        for (i in 0 until 2000) {
            if (photos(member).isNotEmpty()) break
            // Idling the main looper lets the main-thread work the upload posts proceed; the loop
            // stops as soon as the server lists the photo, after at most 2000 rounds of about 5 ms
            // each.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The second photo is 200 bytes and fails with 718, so its result differs from the first
        // and a result delivered to the wrong caller shows up.
        uploadImage(params(photo("tiny.jpg", 200)) { second = it })
        waitUntil { first != null && second != null }

        assertTrue(first!!.getBooleanExtra("isPhotoUploaded", false))
        assertEquals(screen.getString(R.string.photoUploadError718), second!!.getStringExtra("errorMsg"))
    }
}
