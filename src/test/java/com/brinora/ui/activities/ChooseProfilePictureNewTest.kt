/*
 * Drives the photo upload flow across its activities by hand. The add-photo screen is built first,
 * and the chooser intent it starts is used to build ChooseProfilePictureNew. The picker's reply is
 * then fed to the chooser with receiveResult. The chooser uploads to the local stub server, whose
 * photo list the tests check. Finally the chooser's result code is passed back to the add screen,
 * and the tests assert the add screen's own result code.
 */
package com.brinora.ui.activities

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.view.managephoto.ChooseProfilePictureNew
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Backend
import stubserver.ProfileRoutes

/**
 * Photos picked for upload on AddPhotoScreenNew (as the photo screens start it, request
 * 300), which picks them with the system picker on ChooseProfilePictureNew and uploads them (24);
 * the outcome's dialog, and the result the photo screen gets (201 uploaded, 202 refused).
 */
@RunWith(RobolectricTestRunner::class)
class ChooseProfilePictureNewTest {

    /**
     * Writes each named file, of the given byte count, into the screen's cache folder. It returns
     * a picker reply with the first file as data and all files in clipData, the form a picker that
     * selects several items returns. Byte values cycle from 0 to 12.
     */
    private fun files(screen: Activity, vararg names: Pair<String, Int>): Intent {
        val uris = names.map { (name, size) ->
            Uri.fromFile(File(screen.cacheDir, name).apply { writeBytes(ByteArray(size) { (it % 13).toByte() }) })
        }
        val clip = ClipData.newRawUri(null, uris[0])
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        return Intent().setData(uris[0]).apply { clipData = clip }
    }

    /** Opens the add-photo screen, picks picked on the chooser; answers the add screen's result code. */
    private fun pickAndUpload(member: Backend.Member, picked: (Activity) -> Intent?, expectMessage: Int?): Int {
        // setup() creates and resumes the add screen, which starts the chooser for a result
        // straight away.
        val add = Robolectric.buildActivity(AddPhotoScreenNew::class.java).setup().get()
        val chooseIntent = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(ChooseProfilePictureNew::class.java.name, chooseIntent.component!!.className)
        val choose = Robolectric.buildActivity(ChooseProfilePictureNew::class.java, chooseIntent).setup().get()
        val picker = shadowOf(choose).nextStartedActivityForResult.intent
        val data = picked(choose)
        // A null intent stands for a picker closed with nothing picked, delivered as
        // RESULT_CANCELED.
        shadowOf(choose).receiveResult(picker, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        // Lets the upload request go out and runs queued tasks before the test looks for dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (expectMessage != null) {
            // Waits for the reply's dialog, matched by its text so that an earlier dialog does not
            // count. Its OK button is what finishes the chooser.
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_message)?.text?.toString() == choose.getString(expectMessage) }
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_ok)!!.performClick()
        }
        // Both screens must have finished. The chooser's result code is forwarded to the add
        // screen with no data.
        assertTrue(choose.isFinishing)
        val code = shadowOf(choose).resultCode
        shadowOf(add).receiveResult(chooseIntent, code, null)
        assertTrue(add.isFinishing)
        return shadowOf(add).resultCode
    }

    @Test
    fun pickedPhotosAreUploaded() {
        // One photo already exists, so two uploads make three, stored in picking order after the
        // existing one at index 0.
        val member = SignedInMember.create(photos = 1)

        val result = pickAndUpload(member, { files(it, "beach.jpg" to 5000, "family.jpeg" to 8000) }, R.string.Image_Uploaded_msg_new)

        assertEquals(201, result)
        val photos = SignedInMember.server().profile.photos(member.matriId)
        assertEquals(3, photos.size)
        assertTrue(photos[1].endsWith("beach.jpg"))
        assertTrue(photos[2].endsWith("family.jpeg"))
    }

    @Test
    fun refusedUploadAndNothingPicked() {
        // Starts with nine photos. The size and type refusals leave the count at nine, and two
        // more photos would pass ten, which the last case relies on.
        val member = SignedInMember.create(photos = 9)

        // Each refusal has its message, and the photo screen gets 202: too small (718), too large
        // (719), a file type the server does not take (720), over the ten photos (721).
        val refusals = listOf(
            arrayOf("tiny.jpg" to 300) to R.string.inappropriate_msg1,
            arrayOf("huge.jpg" to ProfileRoutes.MAX_PHOTO_BYTES + 1) to R.string.inappropriate_msg2,
            arrayOf("clip.gif" to 4000) to R.string.inappropriate_msg3,
            arrayOf("one.jpg" to 4000, "two.jpg" to 4000) to R.string.inappropriate_msg_panic,
        )
        for ((picked, message) in refusals) {
            // The same member is used throughout, so each refusal must leave the count unchanged
            // for the next case to hold.
            assertEquals(202, pickAndUpload(member, { files(it, *picked) }, message))
        }
        // The picker closed with nothing picked: the chooser just closes.
        assertEquals(Activity.RESULT_CANCELED, pickAndUpload(member, { null }, null))

        assertEquals(9, SignedInMember.server().profile.photos(member.matriId).size)
    }
}
