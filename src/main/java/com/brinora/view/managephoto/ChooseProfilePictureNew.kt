/*
 * Lets the user choose images for a profile photo and uploads them. onCreate reads extras from the
 * starting intent: for the "External" album it opens the system photo picker, fills the grid with
 * the picked images and clicks the confirm button by code; for other albums it queries MediaStore
 * on a background coroutine and shows the images in a grid. The confirm button takes the grid
 * adapter's selected paths, and uploadImages copies them, puts multipart fields on the shared
 * RetrofitConnect instance and enqueues the request. onReceiveResult turns the server's response
 * code into a dialog, whose OK button finishes the activity with result 201 on success or 202
 * otherwise.
 */
package com.brinora.view.managephoto

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.brinora.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.CustomGallery
import com.brinora.data.model.ProfileInfoModel
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.WebAppsActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ConstantsNew
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.TimeElapseUtils
import com.brinora.utils.UrlGenerator
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.ApiResponseListener
import unnamed.ImageCopier
import unnamed.ImageGridAdapter

class ChooseProfilePictureNew : BaseScreenActivity(), ApiResponseListener {


    /**
     * Set only when the FromGallery extra is true. The picker callback and both MediaStore helpers
     * read it, and they run only on that path, so it is initialized before any of them touch it.
     */
    private lateinit var mProgressDialog: ProgressDialog

    /**
     * Stays null until showGallery succeeds. The confirm listener and onBackPressed check for null
     * before using it.
     */
    private var gridAdapter: ImageGridAdapter? = null
    private var viewFlipper: ViewFlipper? = null
    private var confirmButton: TextView? = null
    private var titleText: TextView? = null
    private var counterText: TextView? = null
    var albumIntent: Intent? = null
    /**
     * Stays empty unless the starting intent has a "fromPage" extra. It is handed to every
     * ImageGridAdapter that showGallery creates.
     */
    private var fromPage = ""

    /**
     * The activity is its own listener, so enqueued calls report back to onReceiveResult and
     * onReceiveError below.
     */
    private val apiListener: ApiResponseListener = this
    /**
     * Built when the activity object is constructed, before onCreate runs. Both upload methods
     * share it.
     */
    private val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_profile_picture)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // setDisplayOptions replaces every display flag, which hides the default title. The
            // album name is shown in titleText instead, and the next call adds the up arrow back.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setDisplayHomeAsUpEnabled(true)
        }
        albumIntent = intent

        titleText = findViewById(R.id.title_name)
        counterText = findViewById(R.id.txv_counter)
        confirmButton = findViewById(R.id.btn_confirm)

        // If the AlbumName extra is missing, the title is left blank.
        titleText!!.text = if (albumIntent?.getStringExtra("AlbumName") == null)
            ""
        else
            albumIntent?.getStringExtra("AlbumName")
        viewFlipper = findViewById(R.id.next)


        if (intent.hasExtra("fromPage"))
            fromPage = intent.getStringExtra("fromPage").toString()

        // Without FromGallery the flipper moves to its next child and no images are loaded.
        if (albumIntent != null) {
            val hasSelectIntent = albumIntent!!.getBooleanExtra("FromGallery", false)
            if (hasSelectIntent) {
                // This dialog is dismissed by the picker callback, by the finally blocks of the
                // two query helpers, or at once after recreation.
                mProgressDialog = ConstantsNew.getInstance().setupProgressDialog(this)
                mProgressDialog.show()
                // Kotlin's nullable equals returns false for a missing AlbumName, so that case
                // falls through to the MediaStore branch.
                if (albumIntent?.getStringExtra("AlbumName")
                        .equals("External", true)
                ) {
                    // Photo limit is 10 minus the photos already counted
                    var maxNumber = 10
                    val pcount: String =
                        SharedPreferenceData.getInstance().getDataInSharedPreferences(
                            this, "PhotoCount"
                        )
                    // A PhotoCount of 10 or more leaves maxNumber at zero or below. With "12",
                    // maxNumber is -2: the picker still allows 2 picks, but take(0) yields an
                    // empty list, so the callback dismisses the dialog and finishes.
                    if (pcount.isNotEmpty()) {
                        maxNumber -= Integer.parseInt(pcount)
                    }

                    // registerForActivityResult has to run before the activity reaches STARTED.
                    // The lazy delegate is first read below, still inside onCreate, so
                    // registration happens in time. Reading it later, from a click for example,
                    // would throw.
                    val pickMedia by lazy {
                        // The picker cap is maxNumber, raised to the picker's minimum of 2, and
                        // picks beyond maxNumber are dropped. For example, a stored PhotoCount of "3"
                        // lets the user pick at most 7 images.
                        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxNumber.coerceAtLeast(2))) { result ->
                            // Called with the picked media, empty when the picker was closed
                            val uris = result.take(maxNumber.coerceAtLeast(0))
                            if (uris.isNotEmpty()) {

                                val alGallery = ArrayList<CustomGallery>()
                                // Ends equal to uris.size; it is passed on as the number of
                                // selected images.
                                var count = 0
                                uris.forEach {
                                    count++
                                    val item = CustomGallery()
                                    // Each picked URI becomes a pre-selected entry, and sdcardPath
                                    // holds the content URI string rather than a file path.
                                    item.isSeleted = true
                                    item.sdcardPath = it.toString()
                                    alGallery.add(item)
                                }

                                // This updates the title to "Selected n/limit" and shows the
                                // confirm button.
                                updateSelectionCount(count)

                                if (mProgressDialog.isShowing) {
                                    mProgressDialog.dismiss()
                                }
                                showGallery(alGallery)

                                // The result arrives after onCreate has returned, so the listener
                                // set further down is already attached, and this click starts the
                                // upload without a second tap.
                                confirmButton?.performClick()
                            } else {
                                if (mProgressDialog.isShowing) {
                                    mProgressDialog.dismiss()
                                }
                                // Nothing is picked, either because the user closed the picker or
                                // because the limit reduced the list to nothing. The activity
                                // finishes without calling setResult, so the caller gets
                                // RESULT_CANCELED.
                                finish()
                            }
                        }
                    }

                    // This read triggers the lazy registration while onCreate is still running.
                    val launcher = pickMedia
                    // The picker is launched only on a fresh start. After recreation, the
                    // registration just made receives any pending result instead, so launching
                    // again would open a second picker.
                    if (savedInstanceState == null) {
                        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else if (mProgressDialog.isShowing) {
                        mProgressDialog.dismiss()
                    }

                } else {
                    // This coroutine is not tied to the activity's lifecycle. The query runs off
                    // the main thread, and the grid is built back on the UI thread through
                    // runOnUiThread.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(500)
                        if (albumIntent?.getStringExtra("AlbumName")
                                .equals("All Pictures", true)
                        ) {
                            // The name is compared ignoring case, so "all pictures" also lists the
                            // whole library.
                            val alGallery = getAllImages()
                            runOnUiThread { showGallery(alGallery) }
                        } else {
                            // For any other name, only images whose bucket display name equals
                            // AlbumName are listed.
                            val alGallery =
                                getBucketImages(albumIntent!!.getStringExtra("AlbumName")!!)
                            runOnUiThread { showGallery(alGallery!!) }

                        }
                    }
                }
            } else {
                viewFlipper!!.showNext()
            }
        } else {
            viewFlipper!!.showNext()
        }


        // Uploading needs a network connection; without one, only a toast is shown and nothing
        // else changes.
        confirmButton!!.setOnClickListener {
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                CommonUtilities.getInstance().showProgressDialog(this, "Please wait")
                // The upload runs 50 ms later on the main thread's looper, which gives the
                // progress dialog a chance to show before uploadImages copies the files.
                Handler().postDelayed({
                    if (gridAdapter != null) {
                        var selected = ArrayList<String>()
                        selected = gridAdapter!!.selectedPaths()
                        SharedPreferenceData.getInstance().getDataInSharedPreferences(
                            this, "PROFILE_PHOTO_MAX"
                        )
                        uploadImages(selected)
                    }
                }, 50)
            } else {
                CommonUtilities.getInstance()
                    .displayToastMessage(getString(R.string.no_internet), this)
            }
        }
    }

    /**
     * The first back press with a selection clears it, hides the confirm button and restores the
     * album title. A back press with nothing selected ends the screen.
     */
    override fun onBackPressed() {
        if (gridAdapter != null && gridAdapter!!.selectedPaths().size > 0) {
            gridAdapter!!.clearSelection()
            confirmButton!!.visibility = View.GONE
            titleText!!.text = if (albumIntent!!.getStringExtra("AlbumName") == null)
                ""
            else
                albumIntent!!.getStringExtra("AlbumName")
        } else {
            // Result 200 marks leaving with the back button. The result dialog uses 201 and 202.
            setResult(200, Intent())
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow follows the same two-step back logic.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    @SuppressLint("Recycle")
    private fun getAllImages(): ArrayList<CustomGallery> {
        val imageSet = ArrayList<CustomGallery>()
        var cursor: Cursor? = null
        try {
            cursor =
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    null,
                    null,
                    "_id DESC"
                )
            if (cursor != null) {
                // A query with no rows returns an empty list, which shows an empty grid.
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val item = CustomGallery()
                        val indexId: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val id: Long = cursor.getLong(indexId)
                        val path: Uri? =
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                        item.sdcardPath = path.toString()
                        imageSet.add(item)

                    }
                }
                cursor.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The dialog is dismissed whether the query succeeded, failed or found nothing.
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }

        }
        return imageSet
    }

    /**
     * Builds a new adapter on each call, which drops any earlier selection. The count passed in
     * comes from PHOTO_COUNT only when an ADD_MORE extra is present; otherwise it is 0.
     */
    private fun showGallery(alGallery: ArrayList<CustomGallery>) {
        try {
            val gridGallery = findViewById<GridView>(R.id.gv)!!
            gridGallery.isFastScrollEnabled = true
            var count = 0
            count = if (intent.getStringExtra("ADD_MORE") != null)
                intent.getIntExtra("PHOTO_COUNT", 0)
            else
                0
            gridAdapter = ImageGridAdapter(this, count, alGallery, false, fromPage)
            gridGallery.adapter = gridAdapter

        } catch (e: Exception) {
            // If building the adapter fails, gridAdapter keeps its previous value, possibly null.
            e.printStackTrace()
        }
    }


    @SuppressLint("Recycle")
    private fun getBucketImages(bucketName: String): ArrayList<CustomGallery>? {
        var cursor: Cursor? = null
        val imageSet = ArrayList<CustomGallery>()
        try {
            val sortOrder = "datetaken DESC"
            val whereClause = "bucket_display_name=?"
            val whereClauseArgs = arrayOf(bucketName)
            cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                whereClause,
                whereClauseArgs,
                sortOrder
            )
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val item = CustomGallery()
                        val indexId: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val id: Long = cursor.getLong(indexId)
                        val path: Uri? =
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)

                        item.sdcardPath = path.toString()
                        imageSet.add(item)
                    }
                }
                cursor.close()
            }

        } catch (e: Exception) {
            // The finally block still runs before this null is returned, so the progress dialog is
            // dismissed on failure too.
            cursor?.close()
            return null

        } finally {
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }

        }
        return imageSet
    }


    /**
     * The limit shown is 10 minus the stored PhotoCount. For PhotoCount "3" and count 2, the title
     * reads "Selected 2/7". A count of 0 hides the confirm button and restores the album name.
     */
    fun updateSelectionCount(count: Int) {
        try {
            var  photoCount: String = SharedPreferenceData.getInstance().getDataInSharedPreferences(
                applicationContext, "PhotoCount"
            )

            // An empty stored value counts as zero photos, so the limit becomes 10.
            if (photoCount!!.isEmpty()) {
                photoCount = "0"
            }

            if (photoCount!!.isNotEmpty()) {
                val updatedPhotoCount = 10 - Integer.parseInt(photoCount)
                if (count > 0) {
                    confirmButton!!.visibility = View.VISIBLE
                    titleText!!.text = "Selected $count/$updatedPhotoCount"

                } else {
                    titleText!!.visibility = View.VISIBLE
                    confirmButton!!.visibility = View.GONE
                    titleText!!.text =
                        if (albumIntent!!.getStringExtra("AlbumName") == null)
                            ""
                        else
                            albumIntent!!.getStringExtra("AlbumName")

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a full-screen dialog with a transparent background, the given message and a single Ok
     * button. Ok dismisses it and finishes the activity with finishType as the result code.
     * Because the dialog ends up cancelable, back dismisses it and leaves the activity open.
     */
    private fun showResultDialog(subHeader: String, finishType: Int) {
        try {
            val dialogView = Dialog(this@ChooseProfilePictureNew)
            dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogView.setContentView(R.layout.dialog_common_alert)
            if (dialogView.window != null) {
                dialogView.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialogView.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                dialogView.setCancelable(false)
                dialogView.show()
            }
            dialogView.setCancelable(true)
            dialogView.show()

            val header = dialogView.findViewById<View>(R.id.dialog_header) as TextView
            val message = dialogView.findViewById<View>(R.id.dialog_message) as TextView
            val cancelBtn = dialogView.findViewById<View>(R.id.dialog_cancel) as TextView
            val yesBtn = dialogView.findViewById<View>(R.id.dialog_ok) as TextView

            header.visibility = View.GONE
            cancelBtn.visibility = View.GONE
            message.text = subHeader
            yesBtn.text = "Ok"
            yesBtn.setOnClickListener {
                dialogView.dismiss()
                setResult(finishType, Intent())
                finish()
            }
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Each selected path is copied through ImageCopier, and the returned paths become the
     * "PhotoFile" file list. The fields go onto the RetrofitConnect singleton, so they must all be
     * added before its Map and body1 are read to build the call. On any exception the error is
     * logged and the progress dialog is cancelled.
     */
    private fun uploadImages(imagePathList: ArrayList<String>) {

        try {
            val sizeArray = imagePathList.size
            val fileArrayList = ArrayList<String>()
            for (loopData in 0 until imagePathList.size) {
                val tempPath = ImageCopier.getInstance().copy(this, true, imagePathList[loopData])
                fileArrayList.add(tempPath)
            }
            RetrofitConnect.getInstance().addMutliImageFile("PhotoFile", fileArrayList)
            RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID)
            RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID)
            RetrofitConnect.getInstance().addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID))
            RetrofitConnect.getInstance().addField("OutputType", "2")
            RetrofitConnect.getInstance().addField("AppType", Constants.APP_TYPE)
            RetrofitConnect.getInstance().addField("AppVersion", Constants.AppVersion)
            RetrofitConnect.getInstance().addField("DevicePlatform", Constants.DevicePlatform)
            RetrofitConnect.getInstance().addField("DeviceModel", Constants.deviceModel)
            RetrofitConnect.getInstance().addField("DeviceVersion", Constants.osVersion)
            val apicall = apiServices.uploadImageFile1(
                UrlGenerator.getRetrofitRequestUrlForPost(24),
                RetrofitConnect.getInstance().Map, RetrofitConnect.getInstance().body1
            )
            // Enqueued with this activity as listener and request code 24.
            RetrofitConnect.getInstance().AddToEnqueue(apicall, apiListener, 24)
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().cancelProgressDialog(this)
        }
    }

    /**
     * Handles every requestCode the same way. Code 200 gives result 201 and shows the server's
     * ERRORDESC, or the local upload message if it is blank. Codes 718 to 721 each map to their
     * own string, and any other code shows ERRORDESC; all of these use 202. A null response only
     * cancels the progress dialog.
     */
    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(this)
            if (response != null) {

                val parser: CommonParser =
                    RetrofitConnect.getInstance()
                        .dataConvertor(response, CommonParser::class.java)
                if (parser.RESPONSECODE.equals("200", ignoreCase = true)) {
                    WebAppsActivity.refreshCookieState = 1
                    // trim with it <= ' ' strips spaces and control characters, so an ERRORDESC
                    // made only of whitespace counts as empty.
                    if (parser.ERRORDESC.trim { it <= ' ' }.isEmpty()) {
                        val msg = resources.getString(R.string.Image_Uploaded_msg_new)
                        showResultDialog(msg, 201)
                    } else {
                        val msg = parser.ERRORDESC
                        showResultDialog(msg, 201)
                    }
                    // The shared profile object is updated in place, so code holding it sees the
                    // photo flags set without fetching again.
                    val profileInfo: ProfileInfoModel? = HomeScreenActivity.profileInfo
                    if (profileInfo != null) {
                        profileInfo.PROFILECOMPLETENESS.PHOTO = "1"
                        profileInfo.COOKIEINFO.PHOTOPENDINGVAL = "1"
                    }
                } else if (parser.RESPONSECODE.equals("718", ignoreCase = true)) {
                    val msg = resources.getString(R.string.inappropriate_msg1)
                    showResultDialog(msg, 202)
                } else if (parser.RESPONSECODE.equals("719", ignoreCase = true)) {
                    val msg = resources.getString(R.string.inappropriate_msg2)
                    showResultDialog(msg, 202)
                } else if (parser.RESPONSECODE.equals("720", ignoreCase = true)) {
                    val msg = resources.getString(R.string.inappropriate_msg3)
                    showResultDialog(msg, 202)
                } else if (parser.RESPONSECODE.equals(
                        "721",
                        ignoreCase = true
                    )
                ) {
                    val msg = resources.getString(R.string.inappropriate_msg_panic)
                    showResultDialog(msg, 202)
                } else {
                    val msg = parser.ERRORDESC
                    showResultDialog(msg, 202)
                }
                // Timing is stopped only when a response arrived.
                TimeElapseUtils.getInstance(this)
                    .trackStop(getString(R.string.choose_profile_photo))
            }
        } catch (e: IOException) {
            // Only IOException is caught here; the finally block still cancels the progress
            // dialog.
            ExceptionTrack.getInstance().TrackResponseCatch(e, "$requestCode", response)
        } finally {
            CommonUtilities.getInstance().cancelProgressDialog(this)
        }
    }

    /**
     * On a failed call the user only sees a toast. The activity and selection stay, so the confirm
     * button can be tapped again.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(this)
            CommonUtilities.getInstance().displayToastMessage(
                resources.getString(R.string.Server_Error_Msg), this
            )
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }


    /**
     * Uploads only the first selected path, with request code 20142, to the same listener. An
     * empty selection makes selected[0] throw; the exception is logged and the progress dialog is
     * cancelled.
     */
    fun uploadSelectedImage(){
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            try {
                var selected = ArrayList<String>()
                selected = this.gridAdapter!!.selectedPaths()
                val sizeArray = selected!!.size
                val fileArrayList = ArrayList<String>()
                // The range 0 until 1 runs once, for index 0 only.
                for (loopData in 0 until 1) {
                    val tempPath = ImageCopier.getInstance().copy(this, true, selected[loopData])
                    fileArrayList.add(tempPath)
                }
                RetrofitConnect.getInstance().addMutliImageFile("PhotoFile", fileArrayList)
                RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID)
                RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID)
                RetrofitConnect.getInstance().addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID))
                RetrofitConnect.getInstance().addField("OutputType", "2")
                RetrofitConnect.getInstance().addField("AppType", Constants.APP_TYPE)
                RetrofitConnect.getInstance().addField("AppVersion", Constants.AppVersion)
                RetrofitConnect.getInstance().addField("DevicePlatform", Constants.DevicePlatform)
                RetrofitConnect.getInstance().addField("DeviceModel", Constants.deviceModel)
                RetrofitConnect.getInstance().addField("DeviceVersion", Constants.osVersion)
                val apicall = apiServices.uploadImageFile1(
                    UrlGenerator.getRetrofitRequestUrlForPost(20142),
                    RetrofitConnect.getInstance().Map, RetrofitConnect.getInstance().body1
                )
                RetrofitConnect.getInstance().AddToEnqueue(apicall, apiListener, 20142)
            } catch (e: java.lang.Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
                CommonUtilities.getInstance().cancelProgressDialog(this)
            }
        } else CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_internet), this)
    }

}
