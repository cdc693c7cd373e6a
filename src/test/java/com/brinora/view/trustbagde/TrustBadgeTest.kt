/*
 * Walks the badge flow by hand under Robolectric: each screen is built from the intent the
 * previous one started for result. A capture's file is filled with JPEG bytes before upload, and
 * results are handed back in reverse order, from preview to camera to badge screen. The server's
 * record of a member's trust documents is the proof that an upload happened. Device setup grants
 * camera, media and fine-location permissions and declares a back camera as id 0 and a front one
 * as id 1. The tests tell document captures from selfies by these ids, and waits go through
 * waitUntil because loads and uploads answer on the main looper.
 */
package com.brinora.view.trustbagde

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.testsupport.ShadowLocationServices
import com.brinora.testsupport.Touch
import com.brinora.utils.Constants
import com.brinora.view.intermediate.IntermediatePopup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Backend
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * Earning trust badges: TrustBadgeActivity loads the badges (20120); a document or the
 * gesture selfie is taken on CameraActivity (the device camera: Robolectric's shadow camera, whose
 * pictures are empty, so a test fills the captured file as the sensor would), checked on
 * TrustImagePreviewActivity and uploaded (20123); the badges are loaded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TrustBadgeTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun device() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION)
        // Cleared first, so camera infos from an earlier test do not add to these two; ids 0 and 1
        // are what getLastOpenedCameraId is compared against.
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    private fun open(): TrustBadgeActivity {
        val screen = Robolectric.buildActivity(TrustBadgeActivity::class.java).setup().get()
        // The progress bar goes once the badge load has answered, whether it succeeded or failed.
        waitUntil { screen.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        return screen
    }

    /**
     * Each card reuses the same row ids, so the row is looked up inside its card; it throws when
     * either view is missing.
     */
    private fun <T : View> Activity.inCard(card: Int, view: Int): T = findViewById<View>(card)!!.findViewById(view)!!

    /** What screen started for its result, as request 1001. */
    private fun startedBy(screen: Activity): Intent {
        // Consumes the next start-for-result, so two calls return two different starts; each start
        // in this flow is expected to use request code 1001.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        return started.intent
    }

    /** The capture screen as toCamera opens it, with capture pressed; the preview it starts. */
    private fun capture(toCamera: Intent): Pair<CameraActivity, Intent> {
        val camera = Robolectric.buildActivity(CameraActivity::class.java, toCamera).setup().get()
        // Pending main-looper work from setup runs before capture is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        camera.findViewById<View>(R.id.captureButton)!!.performClick()
        return camera to startedBy(camera)
    }

    /** A small JPEG, the picture the camera's sensor took. */
    private fun picture(): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        // If the JPEG of the blank 64×48 bitmap is 1024 bytes or less, 2048 zero bytes are
        // appended, so the array returned is always over 1024 bytes.
        return out.toByteArray().let { if (it.size > 1024) it else it + ByteArray(2048) }
    }

    /** Upload pressed on the preview toPreview opens; the preview once the server answered. */
    private fun upload(toPreview: Intent): TrustImagePreviewActivity {
        val preview = Robolectric.buildActivity(TrustImagePreviewActivity::class.java, toPreview).setup().get()
        // The count taken before the tap lets the wait end either when the preview finishes
        // (accepted) or when a new toast shows (refused).
        val toasts = ShadowToast.shownToastCount()
        preview.findViewById<View>(R.id.uploadButton)!!.performClick()
        waitUntil { preview.isFinishing || ShadowToast.shownToastCount() > toasts }
        return preview
    }

    /** The preview's result handed back through the capture screen to the badge screen. */
    private fun returnUpload(screen: Activity, toCamera: Intent, camera: CameraActivity, toPreview: Intent, preview: Activity) {
        // The preview's result goes to the camera first, which must then finish, and the camera's
        // own result goes on to the badge screen.
        shadowOf(camera).receiveResult(toPreview, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(camera.isFinishing)
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    /**
     * Entries read as BadgeType:type:side:file name, the form the assertions compare them in.
     */
    private fun documents(member: Backend.Member) = SignedInMember.server().profile.trustDocuments(member.matriId)

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun passportFromConsentToReviewThenItsBackSide() {
        val member = SignedInMember.create()
        // The trust prompt of the profile prompts opens the badge screen.
        val prompt = Robolectric.buildActivity(IntermediatePopup::class.java, Intent(app, IntermediatePopup::class.java)
                .putExtra("PageFor", "trust").putExtra("profileCreatedBy", "Self")).setup().get()
        // The popup's right button starts the badge screen, and that very intent builds the
        // screen, so any extras it carries reach it.
        prompt.findViewById<View>(R.id.popup_rightButton)!!.performClick()
        val toBadges = shadowOf(prompt).nextStartedActivity
        assertEquals(TrustBadgeActivity::class.java.name, toBadges.component!!.className)
        val screen = Robolectric.buildActivity(TrustBadgeActivity::class.java, toBadges).setup().get()
        waitUntil { screen.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        assertEquals(screen.getString(R.string.identity_badge), screen.inCard<TextView>(R.id.identityCard, R.id.badgeName).text)
        // The level the badges give (1: the mobile number) shows its picture.
        val level = screen.findViewById<ImageView>(R.id.trustLevelImage)!!
        // Level and current are read off the same drawable: level 1 must still resolve to a
        // picture.
        assertEquals(1, level.drawable?.level)
        assertNotNull(level.drawable.current)
        // Every option row a member sees says what it is: no blank row, on the identity card none that starts the camera.
        for (card in listOf(R.id.contactCard, R.id.identityCard, R.id.professionalCard, R.id.profileCard)) {
            for (row in listOf(R.id.firstOption, R.id.secondOption, R.id.thirdOption, R.id.fourthOption, R.id.extraOption, R.id.uploadOption)) {
                val option = screen.inCard<TextView>(card, row)
                // isShown counts only rows visible on screen, so hidden rows may be blank.
                assertFalse("a blank option row is shown", option.isShown && option.text.isBlank())
            }
        }
        // Consent is ticked before the passport option is tapped; without it the tap only toasts,
        // as the next test shows.
        screen.inCard<CheckBox>(R.id.identityCard, R.id.idconsent).isChecked = true
        val passport = screen.inCard<TextView>(R.id.identityCard, R.id.firstOption)
        assertEquals(screen.getString(R.string.identity_document_type_2), passport.text.toString())
        passport.performClick()

        val toCamera = startedBy(screen)
        assertEquals(CameraActivity::class.java.name, toCamera.component!!.className)
        // The passport row maps to type "2", side "Front" and badge "Identity", the same values
        // the server records below.
        assertEquals("2", toCamera.getStringExtra("type"))
        assertEquals("Front", toCamera.getStringExtra("side"))
        assertEquals("Identity", toCamera.getStringExtra("BadgeType"))
        val (camera, toPreview) = capture(toCamera)
        // Id 0 is the back camera declared in device(), so a document is shot with the back
        // camera.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        assertEquals("Upload Passport (Front)", camera.supportBar.title.toString())
        // The test writes the JPEG at the path the camera put into the preview intent, before the
        // upload reads it.
        val captured = File(toPreview.getStringExtra("path")!!)
        captured.writeBytes(picture())
        val preview = upload(toPreview)
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // Trace: Identity, 2, Front and the captured file's name join into the single stored
        // entry.
        assertEquals(listOf("Identity:2:Front:" + captured.name), documents(member))

        returnUpload(screen, toCamera, camera, toPreview, preview)
        val status = screen.inCard<TextView>(R.id.identityCard, R.id.statusText)
        // The badge screen loads again after the result, so the status is waited for rather than
        // read at once.
        waitUntil { status.visibility == View.VISIBLE }
        assertEquals("Your ID is under verification", status.text.toString())
        val backSide = screen.inCard<TextView>(R.id.identityCard, R.id.uploadOption)
        assertEquals(screen.getString(R.string.identity_document_back), backSide.text.toString())

        // The back-side option starts the camera for the same document type, now with side Back
        // and the document's label in "document".
        backSide.performClick()
        val toBack = startedBy(screen)
        assertEquals("Back", toBack.getStringExtra("side"))
        assertEquals("2", toBack.getStringExtra("type"))
        assertEquals(screen.getString(R.string.identity_document_type_2), toBack.getStringExtra("document"))
    }

    @Test
    fun identityNeedsConsentAndARealPicture() {
        val member = SignedInMember.create()
        val screen = open()
        val secondOption = screen.inCard<TextView>(R.id.identityCard, R.id.secondOption)
        // Without consent the identity option only toasts and starts nothing.
        secondOption.performClick()
        assertEquals(screen.getString(R.string.id_consent_required), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        // The consent's underlined terms, touched, open the info dialog, and its Ok closes it.
        val consent = screen.inCard<CheckBox>(R.id.identityCard, R.id.idconsent)
        (consent.text as android.text.Spanned).getSpans(0, consent.text.length, android.text.style.ClickableSpan::class.java).single().onClick(consent)
        val info = ShadowDialog.getLatestDialog()
        info.findViewById<View>(R.id.okButton)!!.performClick()
        assertFalse(info.isShowing)

        screen.inCard<CheckBox>(R.id.identityCard, R.id.idconsent).isChecked = true
        secondOption.performClick()
        val toCamera = startedBy(screen)
        // The second identity row maps to type "9".
        assertEquals("9", toCamera.getStringExtra("type"))
        // The camera's picture as Robolectric's camera takes it: empty.
        val (camera, toPreview) = capture(toCamera)
        // Nothing was written to the captured file, so the upload is refused: the preview stays, a
        // toast says so, and the server stores nothing.
        val preview = upload(toPreview)
        assertFalse(preview.isFinishing)
        assertEquals("No document received", ShadowToast.getTextOfLatestToast())
        assertTrue(documents(member).isEmpty())

        // Retake: the capture screen stays for another picture.
        preview.findViewById<View>(R.id.retakeButton)!!.performClick()
        // After Retake the preview's result goes back to the camera, which stays open this time
        // and can capture again.
        shadowOf(camera).receiveResult(toPreview, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertFalse(camera.isFinishing)
        camera.findViewById<View>(R.id.captureButton)!!.performClick()
        assertEquals(TrustImagePreviewActivity::class.java.name, startedBy(camera).component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a broken Continue shows
    fun gestureSelfieTakesTheLocationWhereItIsNeeded() {
        val device = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location is switched on with GPS enabled, so the selfie flow can take the fix simulated
        // below.
        shadowOf(device).setLocationEnabled(true)
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val member = SignedInMember.create()
        val screen = open()
        val level = screen.findViewById<ImageView>(R.id.trustLevelImage)!!
        // The level picture before the selfie, kept to compare by identity once the level rises.
        val levelOne = level.drawable?.current
        val gesture = screen.inCard<TextView>(R.id.profileCard, R.id.firstOption)
        assertEquals(screen.getString(R.string.profile_gesture_verification), gesture.text.toString())
        gesture.performClick()
        // The settings check answers first; then the location updates are asked for.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // This fix's coordinates must reach the camera intent as the strings "26.9124" and
        // "75.7873" and be passed on to the preview.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.9124; longitude = 75.7873; time = System.currentTimeMillis() }
        shadowOf(device).simulateLocation(here)
        // The instruction dialog appears only after the location has arrived; its Continue starts
        // the camera.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnContinue)!!.performClick()

        val toCamera = startedBy(screen)
        assertEquals("Profile", toCamera.getStringExtra("BadgeType"))
        assertEquals("1", toCamera.getStringExtra("type"))
        assertEquals("26.9124", toCamera.getStringExtra("lat"))
        assertEquals("75.7873", toCamera.getStringExtra("long"))
        val (camera, toPreview) = capture(toCamera)
        // Id 1 is the front camera declared in device(), used for the selfie, and the gallery's
        // expand button is hidden for it.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertEquals(View.GONE, camera.findViewById<View>(R.id.expandButton)!!.visibility)
        assertEquals("26.9124", toPreview.getStringExtra("lat"))
        File(toPreview.getStringExtra("path")!!).writeBytes(picture())
        val preview = upload(toPreview)
        assertTrue(preview.isFinishing)
        // The gesture selfie is stored as Profile, type 1, Front.
        assertTrue(documents(member).single().startsWith("Profile:1:Front:"))
        returnUpload(screen, toCamera, camera, toPreview, preview)
        val status = screen.inCard<TextView>(R.id.profileCard, R.id.subtitleText)
        waitUntil { status.text.toString() == "Selfie received" }
        // The selfie raises the level (2), which shows a picture of its own.
        assertEquals(2, level.drawable?.level)
        // assertNotSame compares identity: the level-2 picture must be a different drawable object
        // than the level-1 one.
        assertNotSame(levelOne, level.drawable.current)

        // Members outside India need no location: the instruction opens at once.
        val abroad = SignedInMember.create()
        // Set on the server's member before this member's badge screen is opened.
        abroad.countryCode = "44"
        val other = open()
        other.inCard<TextView>(R.id.profileCard, R.id.firstOption).performClick()
        // The instruction shows a whole Continue, and no Ok that nothing listens to.
        val instruction = ShadowDialog.getLatestDialog()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(instruction.findViewById<View>(R.id.okButton))
        val go = instruction.findViewById<TextView>(R.id.btnContinue)!!
        // Line count is measured with native graphics, which this test enables; one line means
        // Continue is not wrapped.
        assertEquals(1, go.lineCount)
        // Touch.tap goes through the dialog window's decor view, so the tap must land on Continue
        // where it is laid out.
        Touch.tap(instruction.window!!.decorView, go)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val toSelfie = startedBy(other)
        // Without a location step the selfie starts with type "2" and no lat extra, unlike the
        // type "1" selfie above.
        assertEquals("2", toSelfie.getStringExtra("type"))
        assertFalse(toSelfie.hasExtra("lat"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun professionalDocumentsGoToTheirCapture() {
        SignedInMember.create()
        val screen = open()
        val education = screen.inCard<TextView>(R.id.professionalCard, R.id.firstOption)
        assertEquals(screen.getString(R.string.education_document), education.text.toString())
        // On a phone the professional card lies below the identity card: the cards scroll up to the finger.
        val root = screen.window.decorView
        // Walks up the parents from the option to the first ScrollView (first() throws if there is
        // none), which Touch.swipeTo scrolls until the option can be reached.
        val cards = generateSequence(education.parent as? View) { it.parent as? View }.first { it is ScrollView }
        Touch.swipeTo(root, cards, education)
        Touch.tap(root, education)
        // The click from a real tap may still be pending, so the start is waited for instead of
        // read at once.
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val toCamera = startedBy(screen)
        assertEquals("Professional", toCamera.getStringExtra("BadgeType"))
        assertEquals("1", toCamera.getStringExtra("type"))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, toCamera).setup().get()
        assertEquals("Upload " + screen.getString(R.string.education_document), camera.supportBar.title.toString())
        // While the sheet is collapsed the preview takes the whole screen below the gallery.
        val gallery = camera.findViewById<View>(R.id.galleryLayout)!!
        // Trace: the camera container's height must equal the decor height minus the gallery's
        // bottom, that is all the space below the gallery.
        assertEquals(camera.window.decorView.height - gallery.bottom, camera.findViewById<View>(R.id.camera_container)!!.height)
        // The gallery's Expand can be touched, and opens the gallery sheet.
        val expand = camera.findViewById<View>(R.id.expandButton)!!
        assertTrue("Expand has a size", expand.isShown && expand.height > 0)
        Touch.tap(camera.window.decorView, expand)
        // One second of looper time lets the sheet finish expanding before its state is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(camera.findViewById<View>(R.id.bottomSheet)!!).state)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.expandedGalleryLayout)!!.visibility)
    }

    @Test
    fun aFailedLoadOffersARetry() {
        val member = SignedInMember.create()
        // An id the server does not know makes the badge load fail, so the error state shows
        // instead of the content.
        Constants.MATRIID = "RJP0000001"
        val screen = open()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contentLayout)!!.visibility)
        // The error state shows its words on the screen; a tap on them loads the badges again.
        val root = screen.window.decorView
        // Exactly one view must hold the text Retry; single() fails if there are none or several.
        val words = ArrayList<View>().also { root.findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }.single()

        // The member's real id is restored before the tap, so the retried load succeeds and shows
        // the content.
        Constants.MATRIID = member.matriId
        Touch.tap(root, words)
        waitUntil { screen.findViewById<View>(R.id.contentLayout)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorLayout)!!.visibility)
    }
}
