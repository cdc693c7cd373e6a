/*
 * A worker that reads file paths and an optional JSON upload description from its input data, adds
 * form fields to a RetrofitConnect object and then enqueues one multipart upload call. The chosen
 * uploadType drives the whole path: it picks the endpoint and the request id, and it picks how the
 * response is parsed. doWork ends once the call is queued. The queued call's ApiResponseListener
 * later turns the server answer into an Intent and hands it to the IPhotoUpload entry stored under
 * this worker's id. The worker's own fields are the only state shared between doWork and those
 * later callbacks.
 */
package com.brinora.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brinora.ResourceIds
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.TrustDataModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.WebAppsActivity
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Response
import unnamed.ApiResponseListener
import com.google.gson.Gson

/**
 * Builds the form fields for one upload from the input data and enqueues the request; the outcome
 * reaches this work's entry in iPhotoUploads later, after doWork has already returned.
 */
class MediaUploadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Each upload's listener under its work request's id, taken by that upload's response
         * callbacks; without an entry the upload result is silently dropped.
         */
        val iPhotoUploads = ConcurrentHashMap<UUID, IPhotoUpload>()
    }

    private var totalCount = 0
    /**
     * Holds the name of the UploadType matched from the upload URL, or else the raw "uploadType"
     * input; "ADD_PHOTO" selects the multi-file endpoint and CommonParser parsing, while any other
     * value selects the single-file endpoint and TrustDataModel parsing.
     */
    private var uploadType: String = ""
    /**
     * Service built for the base URL of whichever endpoint handleMediaFiles picks; it is replaced
     * on every call.
     */
    lateinit var retroApiCall: ApiServices
    private lateinit var context: Context
    private lateinit var mListener: ApiResponseListener
    /**
     * Collects form fields and files before the call is built; doWork reassigns it to the object
     * that the handle methods return.
     */
    private var retrofitInstance: RetrofitConnect = RetrofitConnect.getInstance()

    /**
     * Returns failure only when the "imageUpload" input is absent or the network check fails;
     * otherwise it reports success as soon as the request is queued, whatever the server answers
     * later.
     */
    override suspend fun doWork(): Result {
        context = applicationContext
        val mediaFiles = inputData.getStringArray("mediaFiles")
        val imageUploadJson = inputData.getString("imageUpload")
        val imageUpload = if (imageUploadJson != null) {
            // Gson turns a JSON object into a Map, so imageUpload["params"] arrives as a list of
            // maps, and any JSON numbers come back as Double.
            Gson().fromJson(imageUploadJson, Map::class.java) as Map<String, Any>?
        } else return Result.failure()

        if (!CommonUtilities.getInstance().isNetAvailable(context)) return Result.failure()

        // Prepare params
        val params = initializeParams()
        // Store total count
        if (!mediaFiles.isNullOrEmpty())
            totalCount = mediaFiles.size
        // Prepare Retrofit instance with upload type
        retrofitInstance = if (imageUpload!!.isNotEmpty()) {
            uploadType = UploadType.fromUrl(imageUpload["uploadUrl"] as String)?.name?: ""
            handleImageUpload(imageUpload, params)
        } else {
            uploadType = inputData.getString("uploadType")?:""
            handleDefaultUpload(params)
        }

        // Handle media file upload if present
        if (!mediaFiles.isNullOrEmpty()) handleMediaFiles(ArrayList(mediaFiles.toList()))

        return Result.success()
    }

    // Initialize params
    private fun initializeParams(): MutableMap<String, Any> {
        // Base fields sent with every upload, with OutputType fixed at "2"; each value is later
        // sent as its toString text.
        return mutableMapOf<String, Any>(
            "MatriId" to Constants.MATRIID,
            "CommunityId" to Constants.COMMUNITYID,
            "EncryptId" to CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID),
            "OutputType" to "2",
            "AppType" to Constants.APP_TYPE,
            "AppVersion" to Constants.AppVersion,
            "DevicePlatform" to Constants.DevicePlatform,
            "DeviceModel" to Constants.deviceModel,
            "DeviceVersion" to Constants.osVersion
        )
    }

    // Handle specific image upload types
    private fun handleImageUpload(
        imageUpload: Map<String, Any>,
        params: MutableMap<String, Any>
    ): RetrofitConnect {
        val uploadUrl = imageUpload["uploadUrl"] as String
        uploadType = UploadType.fromUrl(uploadUrl)?.name ?: ""
        val postParams = imageUpload["params"] as List<Map<String, String>>
        // Only ADD_TRUST_IMAGE gains UpdateStatus=1, and this happens before merging, so the flag
        // also reaches the request.
        params.putAll(if (uploadType == "ADD_TRUST_IMAGE") mapOf("UpdateStatus" to "1") else mutableMapOf())

        val mergedParams = mergeParams(postParams, params)
        mergedParams.forEach { (key, value) -> retrofitInstance.addField(key, value.toString()) }

        return retrofitInstance
    }

    // Handle default upload types
    private fun handleDefaultUpload(params: Map<String, Any>): RetrofitConnect {
        uploadType = inputData.getString("uploadType") ?: ""
        params.forEach { (key, value) -> retrofitInstance.addField(key, value.toString()) }
        return retrofitInstance
    }

    // Helper function to merge post params with default params
    private fun mergeParams(
        postParams: List<Map<String, String>>,
        params: Map<String, Any>
    ): Map<String, Any> {
        // For each key listed in the posted maps, the base value is used if present, else the
        // posted value; a later map's value replaces an earlier one unless a base value exists.
        val mergedParams = mutableMapOf<String, Any>()
        postParams.forEach { map ->
            map.keys.forEach { key ->
                mergedParams[key] = params[key] ?: map[key] as Any
                // A posted "Type" key also adds BadgeType=Identity, so the server gets both
                // fields.
                if (key == "Type") mergedParams["BadgeType"] = "Identity"
            }
        }
        // Copying every base field last means base values always win and are sent even when no
        // posted map lists them; for example, posted [{"Type":"2","MatriId":"x"}] with base
        // MatriId=M1 yields Type=2, BadgeType=Identity, MatriId=M1 plus the remaining base fields.
        mergedParams.putAll(params)
        return mergedParams
    }

    // Handle media file upload
    private fun handleMediaFiles(mediaFiles: ArrayList<String>) {
        // These callbacks run after doWork has returned, so they read uploadType and context from
        // the worker's fields and reach the caller only through iPhotoUploads.
        mListener = object : ApiResponseListener {
            override fun onReceiveResult(bRequestId: Int, bResponse: Response<*>?) {
                val newIntent = Bundle()
                val intent = Intent()
                try {
                    CommonUtilities.getInstance().cancelProgressDialog(context)
                    var isPhotoUploaded = false
                    var errorMsg = ""

                    // A null response builds no Intent, so the iPhotoUploads entry for this work
                    // stays in the map.
                    if (bResponse != null) {
                        if (uploadType == "ADD_PHOTO") {
                            val dataConvertor =
                                RetrofitConnect.getInstance().dataConvertor(bResponse, CommonParser::class.java)

                            // RESPONSECODE is compared as text with case ignored.
                            if (dataConvertor.RESPONSECODE.equals("200", true)) {
                                WebAppsActivity.refreshCookieState = 1
                                isPhotoUploaded = true
                                // A blank ERRORDESC falls back to the localized success text;
                                // otherwise the server's own text is shown even on success.
                                errorMsg = if (dataConvertor.ERRORDESC.trim().isEmpty()) {
                                    context.resources.getString(ResourceIds.StringIds.photoUploadSuccess)
                                } else {
                                    dataConvertor.ERRORDESC
                                }

                                HomeScreenActivity.profileInfo?.apply {
                                    PROFILECOMPLETENESS.PHOTO = "1"
                                    COOKIEINFO.PHOTOPENDINGVAL = "1"
                                }
                            } else {
                                // Handle photo upload errors with resource strings
                                errorMsg = when {
                                    dataConvertor.RESPONSECODE.equals(
                                        "718",
                                        true
                                    ) -> context.resources.getString(
                                        ResourceIds.StringIds.photoUploadError718
                                    )

                                    dataConvertor.RESPONSECODE.equals(
                                        "719",
                                        true
                                    ) -> context.resources.getString(
                                        ResourceIds.StringIds.photoUploadError719
                                    )

                                    dataConvertor.RESPONSECODE.equals(
                                        "720",
                                        true
                                    ) -> context.resources.getString(
                                        ResourceIds.StringIds.photoUploadError720
                                    )

                                    dataConvertor.RESPONSECODE.equals(
                                        "721",
                                        true
                                    ) -> context.resources.getString(
                                        ResourceIds.StringIds.photoUploadError721
                                    )

                                    else -> dataConvertor.ERRORDESC
                                }
                            }

                        } else {
                            // Handle trust image upload
                            WebAppsActivity.trustData =
                                RetrofitConnect.getInstance().dataConvertor(bResponse, TrustDataModel::class.java)
                            // trustData is replaced before its code is checked, so a failed upload
                            // also overwrites it; this path always sends an empty errorMsg.
                            if (WebAppsActivity.trustData.RESPONSECODE.equals("200", true)) {
                                isPhotoUploaded = true
                            }
                            errorMsg = ""
                        }
                        newIntent.putString("errorMsg", errorMsg)
                        newIntent.putBoolean("isPhotoUploaded", isPhotoUploaded)
                        intent.putExtras(newIntent)
                        // id is this worker's own UUID, and remove both fetches and deletes the
                        // entry, so each registered listener is notified at most once.
                        iPhotoUploads.remove(id)?.upload(intent)
                        TimeElapseUtils.getInstance(context)
                            .trackStop(context.getString(ResourceIds.StringIds.photoUploadTrackName))
                    }
                } catch (e: IOException) {
                    // If response conversion throws IOException, the response is logged and the
                    // listener entry is left unnotified.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, bRequestId.toString(), bResponse)
                } finally {
                    CommonUtilities.getInstance().cancelProgressDialog(context)
                }
            }

            // The error path sends only isPhotoUploaded=false with no errorMsg key, so receivers
            // must handle a missing message.
            override fun onReceiveError(bRequestId: Int, exceptionMessage: String?) {
                CommonUtilities.getInstance().cancelProgressDialog(context)
                val newIntent = Bundle()
                val intent = Intent()
                try {
                    newIntent.putBoolean("isPhotoUploaded", false)
                    intent.putExtras(newIntent)
                    iPhotoUploads.remove(id)?.upload(intent)
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
        }

        // ADD_PHOTO attaches every path under "PhotoFile" and sends the Map and body1 parts with
        // request id 24; every other type sends only one file under "photo" with the Map and body
        // parts and request id 20123.
        if (uploadType == "ADD_PHOTO") {
            retroApiCall = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
            retrofitInstance.addMutliImageFile("PhotoFile", mediaFiles)
            val call: Call<String> = retroApiCall.uploadImageFile1(
                UrlGenerator.getRetrofitRequestUrlForPost(24),
                RetrofitConnect.getInstance().Map,
                RetrofitConnect.getInstance().body1
            )
            RetrofitConnect.getInstance().AddToEnqueue(call, mListener, 24)
        } else {
            retroApiCall = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051))
            // Only the first path is used here; the list is non-empty because doWork calls this
            // method only when files exist.
            val file = File(mediaFiles[0])
            retrofitInstance.addImageFile("photo", file)
            val call: Call<String> = retroApiCall.uploadImageFile(
                UrlGenerator.getRetrofitRequestUrlForPost(20123),
                RetrofitConnect.getInstance().Map,
                RetrofitConnect.getInstance().body
            )
            RetrofitConnect.getInstance().AddToEnqueue(call, mListener, 20123)
        }
    }

    /**
     * Shows a full-screen dialog with a transparent background whose header and cancel views are
     * hidden, leaving the given text and an Ok button that dismisses it; any exception is logged.
     */
    private fun showPopup(subHeader: String) {
        try {
            val dialog = Dialog(applicationContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(ResourceIds.LayoutIds.popupDialog)
            if (dialog.window != null) {
                dialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                dialog.setCancelable(false)
                dialog.show()
            }
            dialog.setCancelable(true)
            dialog.show()
            val header = dialog.findViewById<TextView>(ResourceIds.ViewIds.popupHeader) as TextView
            val subheader = dialog.findViewById<TextView>(ResourceIds.ViewIds.popupSubHeader) as TextView
            val cancel_text = dialog.findViewById<TextView>(ResourceIds.ViewIds.popupCancel) as TextView
            val ok_text = dialog.findViewById<TextView>(ResourceIds.ViewIds.popupOk) as TextView
            header.visibility = View.GONE
            cancel_text.visibility = View.GONE
            subheader.text = subHeader
            ok_text.text = "Ok"
            ok_text.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
}
