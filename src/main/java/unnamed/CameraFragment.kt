/*
 * Runs a camera preview on a SurfaceView it creates and takes one photo on request. The camera
 * opens in onResume and is released in onPause, while the surface callbacks supply the holder.
 * startPreview runs only once both are present, so whichever arrives second starts the preview.
 * setListener stores the screen and takes a picture at once. The picture's JPEG bytes are saved
 * through CameraFileHelper before the screen's openPreview gets the path.
 */
package unnamed

import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinora.utils.ExceptionTrack
import com.brinora.view.trustbagde.CameraActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The live camera of the trust-badge capture screen: the front camera for the profile badge's
 * selfie (isProfile), the back camera for documents, previewed on a surface. Handing it a listener
 * takes one picture, writes it to a new file in the app's pictures folder and opens that file's
 * preview on the listener. The camera is held only while the fragment is resumed.
 */
@Suppress("DEPRECATION")
class CameraFragment(private val isProfile: Boolean) : Fragment(), SurfaceHolder.Callback {

    private var camera: Camera? = null
    private var holder: SurfaceHolder? = null
    private var listener: CameraActivity? = null

    /** Used when the system re-creates the fragment; the screen then replaces it with its own. */
    constructor() : this(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val surface = SurfaceView(requireContext())
        surface.holder.addCallback(this)
        return surface
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    fun setListener(listener: CameraActivity) {
        this.listener = listener
        takePicture()
    }

    private fun openCamera() {
        // If a camera is already held on resume, it is kept rather than a second one opened.
        if (camera != null) return
        val facing = if (isProfile) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        // If no camera faces the wanted way, id 0 is opened, so a device with no front camera uses
        // its first camera for the selfie as well.
        var cameraId = 0
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) {
                cameraId = id
                break
            }
        }
        try {
            camera = Camera.open(cameraId)
            startPreview()
        } catch (e: RuntimeException) {
            // The camera is in use by another app or missing.
            camera = null
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun startPreview() {
        val cam = camera ?: return
        // With no surface yet, the preview waits for surfaceCreated, which calls this method
        // again.
        val surface = holder ?: return
        try {
            cam.setPreviewDisplay(surface)
            cam.startPreview()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun releaseCamera() {
        // The preview stops before the camera is released. After this the fragment holds no camera
        // until the next onResume.
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    private fun takePicture() {
        // A request while no camera is open, for example after a failed open, is dropped, although
        // the listener stays stored.
        val cam = camera ?: return
        try {
            // The JPEG callback runs after capture. If no screen is set by then, nothing is saved.
            cam.takePicture(null, null) { data, _ ->
                val screen = listener ?: return@takePicture
                val file: File? = CameraFileHelper.createImageFile(screen)
                if (file != null) {
                    // use closes the stream even if the write throws, and null data writes an
                    // empty file.
                    FileOutputStream(file).use { it.write(data ?: ByteArray(0)) }
                    screen.openPreview(file.absolutePath)
                }
                // The preview stops with a picture; it runs again for the next one.
                camera?.startPreview()
            }
        } catch (e: RuntimeException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Only the holder is kept. A size change does not restart the preview.
        this.holder = holder
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
        // The preview cannot draw without a surface. surfaceCreated starts it again when a new
        // surface appears.
        camera?.stopPreview()
    }
}
