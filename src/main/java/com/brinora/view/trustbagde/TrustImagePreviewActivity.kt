/*
 * onCreate reads the path and the isFromWebApp flag once, previews the file and wires the two
 * buttons. upload checks the file and the connection, fills the single RetrofitConnect with
 * member, device and badge fields plus the file, and enqueues the request with this activity as
 * listener. The reply comes back through onReceiveResult or onReceiveError. Each callback first
 * closes the progress dialog that upload opened.
 */
package com.brinora.view.trustbagde

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brinora.R
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.TrustDataModel
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.WebAppsActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import retrofit2.Response
import unnamed.ApiResponseListener
import unnamed.TrustImgpreviewActivityBinding
import java.io.File

/**
 * Shows the captured or picked image of a trust badge (extra "path") under the capture screen's
 * title ("tittle"). Retake goes back to the camera (RESULT_CANCELED); Upload sends the image as the
 * "photo" part of request 20123 with the badge (BadgeType), document type (type), side and, for the
 * profile badge's gesture, the location (lat, long). A "200" reply ends the screen with RESULT_OK;
 * any other reply or a failed request shows its message and keeps the screen for another try.
 */
class TrustImagePreviewActivity : BaseScreenActivity(), ApiResponseListener {

    lateinit var binding: TrustImgpreviewActivityBinding
    /**
     * Empty when the extra is missing; upload then finds no file and stops before any request.
     */
    private var path = ""
    /**
     * Read once in onCreate; it decides only whether a successful reply is also stored for the web
     * pages.
     */
    private var fromWebApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.trust_imgpreview_activity)
        path = intent.getStringExtra("path") ?: ""
        fromWebApp = intent.getBooleanExtra("isFromWebApp", false)
        findViewById<TextView>(R.id.previewTitle)!!.text = intent.getStringExtra("tittle") ?: ""
        CommonUtilities.getInstance().loadGlideImage(this, path, findViewById<ImageView>(R.id.previewImage), -1, -1, 0, true, false)
        findViewById<Button>(R.id.retakeButton)!!.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<Button>(R.id.uploadButton)!!.setOnClickListener { upload() }
    }

    private fun upload() {
        val file = File(path)
        // isFile is false for a missing path, a directory or an empty path, so nothing is sent and
        // the generic service error is shown.
        if (!file.isFile) {
            CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.serviceErrorMessage), this)
            return
        }
        // Checked before any field is added, so a failed check leaves the connection's fields
        // untouched.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_internet_connection), this)
            return
        }
        // The fields and file added below reach the call through this instance's Map and body.
        val connect = RetrofitConnect.getInstance()
        connect.addField("MatriId", Constants.MATRIID)
        connect.addField("CommunityId", Constants.COMMUNITYID)
        connect.addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID))
        connect.addField("OutputType", "2")
        connect.addField("AppType", Constants.APP_TYPE)
        connect.addField("AppVersion", Constants.AppVersion)
        connect.addField("DevicePlatform", Constants.DevicePlatform)
        connect.addField("DeviceModel", Constants.deviceModel)
        connect.addField("DeviceVersion", Constants.osVersion)
        connect.addField("BadgeType", intent.getStringExtra("BadgeType") ?: "")
        connect.addField("Type", intent.getStringExtra("type") ?: "")
        connect.addField("Side", intent.getStringExtra("side") ?: "")
        // Only callers that pass lat send a location; a missing long then goes as an empty string.
        if (intent.hasExtra("lat")) {
            connect.addField("Latitude", intent.getStringExtra("lat") ?: "")
            connect.addField("Longitude", intent.getStringExtra("long") ?: "")
        }
        connect.addImageFile("photo", file)
        // The base url and the request url are chosen by different codes, and 20123 also tags the
        // reply in the callbacks.
        val call = connect.retrofit(UrlGenerator.getRetrofitBaseUrl(20051))
            .uploadImageFile(UrlGenerator.getRetrofitRequestUrlForPost(20123), connect.Map, connect.body)
        // Shown only after the call is built, and closed first in both callbacks, so every outcome
        // dismisses it.
        CommonUtilities.getInstance().showProgressDialog(this, getString(ResourceIds.StringIds.progressMessage))
        connect.AddToEnqueue(call, this, 20123)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        try {
            val model = RetrofitConnect.getInstance().dataConvertor(response, TrustDataModel::class.java)
            // Success needs a parsed model that isServiceResponseValidOrNot accepts; a null model
            // goes to the message branch.
            if (model != null && CommonUtilities.getInstance().isServiceResponseValidOrNot(model.RESPONSECODE, model.ERRORDESC)) {
                // The web pages read the badges the upload answered with.
                if (fromWebApp) WebAppsActivity.trustData = model
                // The caller tells a finished upload from a retake by RESULT_OK with "result" set
                // to "upload".
                setResult(RESULT_OK, Intent().putExtra("result", "upload"))
                finish()
            } else {
                val message = model?.ERRORDESC
                CommonUtilities.getInstance().displayToastMessage(
                    if (message.isNullOrEmpty()) getString(ResourceIds.StringIds.serviceErrorMessage) else message, this)
            }
        } catch (e: Exception) {
            // A conversion error is logged and shown like a failed reply, and the screen stays
            // open for another try.
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.serviceErrorMessage), this)
        }
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.serviceErrorMessage), this)
    }
}
