/*
 * Tests NoPhotoActivity as registration opens it, with CallFrom 1, against a local server that
 * keeps each member's photos. A member is created first and then the screen is built. The camera
 * test answers the capture intent by writing bytes into the file behind MediaUtils.mCameraUri
 * before delivering RESULT_OK. The other test walks Skip's exits: offline, partner preferences,
 * and a community without them. HIDESETPPFLAG is reset before each test because one test sets it.
 */
package com.brinora.ui.activities

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.testsupport.Launcher
import com.brinora.data.database.SharedPreferenceData
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.utils.Constants
import com.brinora.utils.MediaUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The first photo, on NoPhotoActivity as the mobile verification of the registration opens
 * it (CallFrom 1): taken with the camera (Robolectric's stands in: the app's capture file is
 * written) and uploaded in the background (one from the gallery: RegistrationWalkTest); Skip goes on
 * to the partner preferences or into the app.
 */
@RunWith(RobolectricTestRunner::class)
class NoPhotoActivityTest {

    @Before
    fun setUp() {
        Launcher.startProcess()
        Constants.HIDESETPPFLAG = 0
    }

    private fun fromRegistration() = Robolectric.buildActivity(NoPhotoActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), NoPhotoActivity::class.java).putExtra("CallFrom", 1)).setup().get()

    @Test
    fun photoFromTheCameraIsUploaded() {
        val member = SignedInMember.create(photos = 0)
        val screen = fromRegistration()

        // The camera closed without a photo: nothing is sent.
        screen.findViewById<View>(R.id.btn_take_photo)!!.performClick()
        // RESULT_CANCELED with no data: the server's list stays empty.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, SignedInMember.server().profile.photos(member.matriId).size)

        screen.findViewById<View>(R.id.btn_take_photo)!!.performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertEquals(MediaUtils.CAMERA_REQUEST, camera.requestCode)
        // Writes 6000 bytes, cycling 0 to 198, into the capture file, so the upload has content to
        // send.
        File(MediaUtils.mCameraUri.path!!).writeBytes(ByteArray(6000) { (it % 199).toByte() })
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The upload runs in the background, so the test waits first for the server to list one
        // photo and then for the success toast.
        waitUntil { SignedInMember.server().profile.photos(member.matriId).size == 1 }
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.photoUploadSuccess) }
    }

    @Test
    fun leavingTheRegistrationStep() {
        SignedInMember.create()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        // The back key only shows a hint: the step is left with Skip.
        val screen = fromRegistration()
        // onKeyDown returns true, consuming the back key, and the screen stays open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(screen.isFinishing)

        // Offline, Skip does nothing but say so.
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Empty capabilities make the network offline for Skip's connection check;
        // SignedInMember.online restores the connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        screen.findViewById<View>(R.id.skip)!!.performClick()
        assertEquals(screen.getString(R.string.network_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        SignedInMember.online()

        // Skip: the partner preferences come next.
        screen.findViewById<View>(R.id.skip)!!.performClick()
        // Skip starts RegisterPPActivity and finishes this screen.
        assertEquals(RegisterPPActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)

        // Where the community sets no partner preferences: into the app (the mobile number first when it is not verified).
        Constants.HIDESETPPFLAG = 1
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "PHONEVERIFIED", "0")
        val unverified = fromRegistration()
        unverified.findViewById<View>(R.id.skip)!!.performClick()
        assertEquals("com.brinora.ui.fragments.VerifyMobile_FragmentActivity", shadowOf(unverified).nextStartedActivity.component!!.className)
    }
}
