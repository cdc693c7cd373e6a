/*
 * Shows the user's own photos in a RecyclerView, lets them be reordered by dragging, deleted, or
 * opened in a gallery, and sends those changes to the server. Five lists are kept aligned by
 * index: the display paths in list and the four name lists (listOfImages_name, small, medium and
 * normal). Each drag step swaps all five together, and backupPaths holds the order the server last
 * accepted. When a drag ends, onItemClear sends the joined name lists as request 24, and deletes
 * go out as request 26. onReceiveResult and onReceiveError then either commit the new state into
 * backupPaths or roll list and the name lists back to it. Any entry whose path contains
 * "android.resource" is treated as the add-photo slot rather than a photo.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.ui.activities.SelfProfileGallery
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.trustbagde.TrustBadgeActivity
import java.util.Collections
import retrofit2.Call
import retrofit2.Response

/**
 * list holds the paths that are drawn, one per cell. undervalidationlist holds paths that get the
 * validation label and cannot start a drag. listOfImages_name must line up index for index with
 * list, because moves and deletes change both lists at the same positions.
 */
class ManagePhotoAdapter(
    var activity: Activity,
    var list: java.util.ArrayList<String>,
    var undervalidationlist: java.util.ArrayList<String>,
    var listOfImages_name: java.util.ArrayList<String>,
    var dragListner: DragListener
) : RecyclerView.Adapter<ManagePhotoAdapter.PhotoViewHolder>(),
    ApiResponseListener2, ApiResponseListener {
    /**
     * Set only in onCreateViewHolder from the first parent's context. showAlertDialog and
     * showErrorDialog dereference it with !!, so they depend on at least one view holder having
     * been created.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Index of the cell whose delete button was last tapped. The request builders read it, and
     * onReceiveResult reads it for request 26 to decide which entry to remove, so it has to stay
     * unchanged while a delete is in flight.
     */
    private var selectedPosition: Int = 0
    /**
     * Copy of list as the server last confirmed it. restoreNameOrder and every rollback of list
     * read from this copy.
     */
    private var backupPaths: ArrayList<String>
    /**
     * One Retrofit service instance serves both the reorder request (24) and the delete request
     * (26).
     */
    private val apiServices =
        RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051))
    /**
     * Assigned only in showAlertDialog. showErrorDialog builds its own local binding instead of
     * using this field.
     */
    private lateinit var alertBinding: ProfileAlertBinding

    /**
     * The small, medium and normal name lists must be as long as listOfImages_name and in the same
     * order. onItemMove refuses to swap while their sizes differ, and onItemClear indexes all of
     * them by the same position.
     */
    var smallImageNames: ArrayList<String> = arrayListOf()
    var mediumImageNames: ArrayList<String> = arrayListOf()
    var normalImageNames: ArrayList<String> = arrayListOf()
    /**
     * Every call this adapter enqueues is added here.
     */
    private val pendingCalls = arrayListOf<Call<*>>()
    private var spareIndex = 0

    /**
     * Makes a separate copy, so swaps applied to list during a drag leave the confirmed order in
     * backupPaths untouched.
     */
    init {
        backupPaths = arrayListOf()
        backupPaths.addAll(list)
    }

    /**
     * Stores the caller's list objects themselves, not copies, so the swaps and removals done here
     * also show up in the lists the caller holds.
     */
    fun setImageLists(
        listOfImages_name_small: ArrayList<String>,
        listOfImages_name_medium: ArrayList<String>,
        listOfImages_name_normal: ArrayList<String>
    ) {
        this.smallImageNames = listOfImages_name_small
        this.mediumImageNames = listOfImages_name_medium
        this.normalImageNames = listOfImages_name_normal
    }

    /**
     * Puts the four name lists back into the order of backupPaths, following where each saved
     * path sits in the current list. Must run before list is restored.
     */
    private fun restoreNameOrder() {
        // current keeps the positions that the paths have after the drag; backupPaths gives the
        // positions they had before it.
        val current = ArrayList(list)
        for (names in arrayOf(listOfImages_name, mediumImageNames, normalImageNames, smallImageNames)) {
            // Each name list is overwritten in place, so its pre-restore order is read from this
            // copy. Example: backupPaths [A,B,C], list [B,A,C], names [b,a,c]. For i=0,
            // indexOf(A)=1 gives a; for i=1, indexOf(B)=0 gives b; for i=2 it gives c. The result
            // is [a,b,c].
            val moved = ArrayList(names)
            for (i in 0 until minOf(backupPaths.size, names.size)) {
                val from = current.indexOf(backupPaths[i])
                // A saved path that is no longer in list gives -1 and leaves that slot unchanged.
                // With duplicate paths, indexOf picks the first match.
                if (from in 0 until moved.size) names[i] = moved[from]
            }
        }
    }

    /**
     * Runs when a drag gesture is released and saves the current order. Each name list is joined
     * with "~" and the trailing "~" is cut off, so names [x,y] become "x~y~" and then "x~y".
     */
    override fun onItemClear() {
        try {
            // An empty name list sends nothing and leaves the view as it is.
            if (listOfImages_name.size > 0) {
                var allImagNames = ""
                var normalImageNames = ""
                var mediumImageNames = ""
                var smallImageNames = ""

                // The other three lists are read at index x as well. If any of them is shorter
                // than listOfImages_name, the exception is caught below and no request is sent.
                for (x in 0 until listOfImages_name.size) {
                    if (x == 0) {
                        allImagNames = "" + this.listOfImages_name.get(x) + "~"
                        normalImageNames = "" + this.normalImageNames.get(x) + "~"
                        mediumImageNames = "" + this.mediumImageNames.get(x) + "~"
                        smallImageNames = "" + this.smallImageNames.get(x) + "~"
                    } else {
                        allImagNames = allImagNames + this.listOfImages_name.get(x) + "~"
                        normalImageNames = normalImageNames + this.normalImageNames.get(x) + "~"
                        mediumImageNames = mediumImageNames + this.mediumImageNames.get(x) + "~"
                        smallImageNames = smallImageNames + this.smallImageNames.get(x) + "~"
                    }
                }

                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    CommonUtilities.getInstance().showProgressDialog(activity, "Please wait")

                    // The request parameters are positional: medium, normal, all names, then
                    // small, in that order, for request type 24.
                    val allphotoset = arrayListOf<String>()
                    allphotoset.add(mediumImageNames.substring(0, mediumImageNames.length - 1))
                    allphotoset.add(normalImageNames.substring(0, normalImageNames.length - 1))
                    allphotoset.add(allImagNames.substring(0, allImagNames.length - 1))
                    allphotoset.add(smallImageNames.substring(0, smallImageNames.length - 1))
                    var call = apiServices.getCommonAPI(
                        UrlGenerator.getRetrofitRequestUrlForPost(24),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(
                            allphotoset,
                            24
                        )
                    )
                    pendingCalls.add(call)
                    // The answer arrives in onReceiveResult with requestType 24. Until then list
                    // keeps the dragged order and backupPaths keeps the old one.
                    RetrofitConnect.getInstance().AddToEnqueue(
                        call,
                        this,
                        24
                    )
                } else {
                    // With no network the drag is undone at once. Names are restored before list
                    // is reset, because restoreNameOrder reads the dragged positions from list.
                    restoreNameOrder()
                    list = ArrayList(backupPaths)
                    notifyDataSetChanged()
                    CommonUtilities.getInstance().displayToastMessage(
                        activity.resources.getString(ResourceIds.StringIds.no_network_message),
                        activity
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called for each step of a drag and keeps all five lists in step. It always returns true,
     * even when nothing was moved.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        try {
            // A move whose target is the last index is skipped completely, so nothing can be
            // dropped onto the final entry, which is where the add-photo slot sits when there is
            // one.
            if (toPosition != (list.size - 1)) {
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    var isSizeEqual: Boolean = (listOfImages_name.size == smallImageNames.size
                            && (smallImageNames.size == mediumImageNames.size)
                            && (smallImageNames.size == normalImageNames.size))
                    // The four name lists must be the same size, and both indices must fall inside
                    // them. Otherwise the cells are only redrawn back to the data.
                    if (isSizeEqual && fromPosition < listOfImages_name.size && toPosition < listOfImages_name.size) {
                        // Adjacent swaps shift the items in between by one place. Example: moving
                        // 0 to 2 in [A,B,C,D] gives [B,A,C,D] and then [B,C,A,D].
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(list, i, i + 1)
                                Collections.swap(listOfImages_name, i, i + 1)
                                Collections.swap(mediumImageNames, i, i + 1)
                                Collections.swap(normalImageNames, i, i + 1)
                                Collections.swap(smallImageNames, i, i + 1)
                            }
                        } else {
                            // The same shifting done downward. Moving 3 to 1 in [A,B,C,D] gives
                            // [A,B,D,C] and then [A,D,B,C].
                            for (i in fromPosition downTo (toPosition + 1)) {
                                Collections.swap(list, i, i - 1)
                                Collections.swap(listOfImages_name, i, i - 1)
                                Collections.swap(mediumImageNames, i, i - 1)
                                Collections.swap(normalImageNames, i, i - 1)
                                Collections.swap(smallImageNames, i, i - 1)
                            }
                        }
                        // Only animates the move and does not rebind the cells. The click
                        // listeners created in onBindViewHolder keep the position they were bound
                        // with.
                        notifyItemMoved(fromPosition, toPosition)
                    } else {
                        notifyDataSetChanged()
                    }
                } else {
                    // Offline drags are refused: the data was not changed, so redrawing puts the
                    // cell back where it was.
                    notifyDataSetChanged()
                    CommonUtilities.getInstance().displayToastMessage(
                        activity.resources.getString(ResourceIds.StringIds.no_network_message),
                        activity
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Shows a server error, reached when the delete request returns 717, with up to two actions.
     * If both CTA texts are present, primary shows CTA1 and secondary shows CTA2. If only CTA1 is
     * present, it moves to secondary and primary gets the alternate-action string. If neither is
     * present, only an "Ok" secondary button is shown.
     */
    fun showErrorDialog(photoOperationModel: CommonParser) {
        try {
            var profileAlertDialog = Dialog(this.activity)
            profileAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // This local binding hides the field of the same name, and inflating it needs
            // layoutInflater to be set already.
            var alertBinding = lazy { ProfileAlertBinding.inflate(layoutInflater!!) }
            profileAlertDialog.setContentView(alertBinding.value.root)

            // The margins are set on a copy of the existing layout params. If the params are not
            // MarginLayoutParams the cast yields null and the margins are skipped.
            var errorDescParam = alertBinding.value.messageText?.layoutParams
                    as? ViewGroup.MarginLayoutParams
            errorDescParam?.setMargins(
                0, this.activity.resources.getDimensionPixelSize(
                    ModuleResources.DimenIds.dialog_message_top_margin
                ), 0, 0
            )
            alertBinding.value.messageText?.layoutParams = errorDescParam

            var cta1Param = alertBinding.value.primaryButton?.layoutParams
                    as? ViewGroup.MarginLayoutParams
            cta1Param?.setMargins(
                0, this.activity.resources.getDimensionPixelSize(
                    ModuleResources.DimenIds.dialog_button_top_margin
                ), this.activity.resources.getDimensionPixelSize(
                    ModuleResources.DimenIds.dialog_button_end_margin
                ), 0
            )
            alertBinding.value.primaryButton?.layoutParams = cta1Param


            // The dialog is sized and shown only when it has a window, and it cannot be dismissed
            // by tapping outside.
            profileAlertDialog.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.decorView.setBackgroundResource(android.R.color.transparent)
                profileAlertDialog.setCancelable(false)
                profileAlertDialog.show()
            }

            alertBinding.value.titleText.setText(activity.resources.getString(ResourceIds.StringIds.alert_dialog_title))
            alertBinding.value.messageText.setText(photoOperationModel.ERRORDESC)
            val cta1 = photoOperationModel.CTABUTTON1
            val cta2 = photoOperationModel.CTABUTTON2

            if (!cta1.isNullOrEmpty() && !cta2.isNullOrEmpty()) {
                alertBinding.value.primaryButton.setText(photoOperationModel.CTABUTTON1)
                alertBinding.value.secondaryButton.setText(photoOperationModel.CTABUTTON2)
            } else if (!cta1.isNullOrEmpty()) {
                alertBinding.value.secondaryButton.setText(photoOperationModel.CTABUTTON1)
                alertBinding.value.primaryButton.setText(
                    activity.resources.getString(ResourceIds.StringIds.photo_error_alternate_action)
                )
            } else {
                alertBinding.value.secondaryButton.setText("Ok")
                alertBinding.value.primaryButton.visibility = View.GONE
            }

            // What each button does is decided later by its label text, so the labels set above
            // also choose the actions.
            alertBinding.value.secondaryButton.setOnClickListener(View.OnClickListener {
                onReplaceClick(profileAlertDialog, alertBinding.value, it)
            })

            alertBinding.value.primaryButton.setOnClickListener(View.OnClickListener {
                onHidePhotoClick(profileAlertDialog, alertBinding.value, it)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the privacy web page only when the primary label is "Hide my photo", ignoring case,
     * and WEBVIEWURL is neither empty nor null. The dialog is dismissed either way.
     */
    fun onHidePhotoClick(dialog: Dialog, alertBinding: ProfileAlertBinding, view: View?) {
        if ((alertBinding.primaryButton.text.toString().equals(
                "Hide my photo",
                ignoreCase = true
            )) && (Constants.WEBVIEWURL != "") && (Constants.WEBVIEWURL != null)
        ) {
            CommonServiceCodes.getInstance().callWebAppPage(
                activity,
                "privacy"
            )
        }
        dialog.dismiss()
    }

    /**
     * Asks the listener to replace the photo only when the secondary label reads "Replace Photo",
     * ignoring case. Any other label just closes the dialog.
     */
    fun onReplaceClick(dialog: Dialog, alertBinding: ProfileAlertBinding, view: View?) {
        if ((alertBinding.secondaryButton.text.toString().equals("Replace Photo", ignoreCase = true))) {
            dragListner.onReplacePhoto()
        }
        dialog.dismiss()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {

        // The inflater is cached from the first parent, and the dialogs reuse it later.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater!!,
            ResourceIds.LayoutIds.manage_photo_item,
            parent,
            false
        )

        // The cast only succeeds if manage_photo_item generates PhotoItemBinding; any other
        // binding type throws here.
        return PhotoViewHolder(binding as PhotoItemBinding)
    }

    class PhotoViewHolder(val view: PhotoItemBinding) : RecyclerView.ViewHolder(view.root)

    /**
     * Sets up one cell. Placeholder entries show the add-photo layout and respond only to a tap.
     * Photo entries load the image, accept long-press drags unless under validation, and open the
     * gallery on tap. Exceptions are printed and leave the cell partly bound.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        try {
            var imagePath = list.get(position)
            // A placeholder swallows every touch on its image, so it can neither be dragged nor
            // opened in the gallery.
            if (imagePath.contains("android.resource")) {
                holder.view.photoImage.setOnTouchListener(View.OnTouchListener { _, _ -> true })
                holder.view.addPhotoLayout.setOnClickListener(View.OnClickListener {
                    onAddPhotoClick(
                        it
                    )
                })
            } else {
                // USER_GENDER "1" picks the male placeholder and error image; every other value
                // uses the female ones.
                if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {

                    Glide.with(activity)
                        .load(CommonUtilities.getInstance().getimageUrl(list.get(position)))
                        .listener(object : RequestListener<Drawable> {
                            // The failure is logged together with the resolved URL. Returning
                            // false lets Glide go on and show the error drawable.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // log exception
                                try {
                                    ExceptionTrack.getInstance().TrackImageFailure(
                                        e,
                                        "ManagePhoto",
                                        CommonUtilities.getInstance()
                                            .getimageUrl(list.get(position))
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return false
                            }

                            // Returning false lets Glide put the loaded image into the view
                            // itself.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .apply(
                            RequestOptions()
                                .transform(GlideCircleTransformer(0), RoundedCorners(25))
                                .placeholder(
                                    ResourceIds.DrawableIds.placeholder_male
                                )
                                .error(
                                    ResourceIds.DrawableIds.placeholder_male
                                )
                        )
                        .into(holder.view.photoImage)

                } else {
                    // Same request as the branch above, differing only in the placeholder and
                    // error drawables.
                    Glide.with(activity)
                        .load(CommonUtilities.getInstance().getimageUrl(list.get(position)))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // log exception
                                try {
                                    ExceptionTrack.getInstance().TrackImageFailure(
                                        e,
                                        "ManagePhoto",
                                        CommonUtilities.getInstance()
                                            .getimageUrl(list.get(position))
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .apply(
                            RequestOptions()
                                .transform(GlideCircleTransformer(0), RoundedCorners(25))
                                .placeholder(
                                    ResourceIds.DrawableIds.placeholder_female
                                )
                                .error(
                                    ResourceIds.DrawableIds.placeholder_female
                                )
                        )
                        .into(holder.view.photoImage)

                }

                // Photos still under validation get a long-press handler that consumes the event
                // without calling onStartDrag, so they stay in place.
                if (!undervalidationlist.contains(list.get(position))) {
                    holder.view.photoImage.setOnLongClickListener(View.OnLongClickListener {
                        return@OnLongClickListener onPhotoLongClick(holder, it)
                    })
                } else {
                    holder.view.photoImage.setOnLongClickListener(View.OnLongClickListener { consumeTouch(it) })
                }

                // The position is captured when the cell is bound and passed as the gallery's
                // starting item.
                holder.view.photoImage.setOnClickListener(View.OnClickListener { openGallery(position, it) })
            }
            // The first cell is marked as the primary photo only when there is more than one
            // entry, so a lone entry gets no label or frame.
            if (position == 0 && list.size != 1) {
                holder.view.profilePhotoLabel.visibility = View.VISIBLE
                holder.view.photoContainer.background = ContextCompat.getDrawable(
                    activity,
                    ResourceIds.DrawableIds.primary_photo_background
                )
            } else {
                holder.view.profilePhotoLabel.visibility = View.GONE
                holder.view.photoContainer.background = null
            }
            if (undervalidationlist.contains(list.get(position))) {
                holder.view.underValidationLabel.visibility = View.VISIBLE
            } else {
                holder.view.underValidationLabel.visibility = View.GONE
            }
            if (imagePath.contains("android.resource")) {
                holder.view.addPhotoLayout.visibility = View.VISIBLE
                holder.view.photoActionsLayout.visibility = View.GONE
            } else {
                holder.view.addPhotoLayout.visibility = View.GONE
                holder.view.photoActionsLayout.visibility = View.VISIBLE
            }

            // Every cell, including the placeholder, records its bound position as the delete
            // target when tapped.
            holder.view.deletePhotoView.setOnClickListener(View.OnClickListener { onItemClick(position, it) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // listener on add photo click
    fun onAddPhotoClick(v: View) {
        // Passes the tap on the add-photo slot to the listener.
        dragListner.onAddPhoto()
    }

    /**
     * selectedPosition is set before anything else, because every delete path reads it later. The
     * checks run in order: first a badged profile with exactly two entries, then a prime member
     * deleting position 0 with no confirmation, and otherwise the confirm dialog.
     */
    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        if (list.size == 2 && HomeScreenActivity.profileInfo?.COOKIEINFO?.PROFILEBADGESTATUS != null && HomeScreenActivity.profileInfo?.COOKIEINFO?.PROFILEBADGESTATUS.equals("2", ignoreCase = true)) { //Last photo of a trust-badged user: show the remove-photo dialog
            showRemovePhotoDialog(true)
            return
        }
        // ISPRIME has to be exactly "1"; a null or any other value falls through to the confirm
        // dialog.
        var isPrime = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "ISPRIME")
        if (position == 0 && (isPrime != null) && (isPrime == "1")) { //First photo of a prime member is deleted without confirmation
            requestPhotoDelete()
            return
        }
        showAlertDialog()
    }

    /**
     * Returning true consumes the long press, so no click follows the start of the drag.
     */
    fun onPhotoLongClick(holder: PhotoViewHolder, view: View): Boolean {
        dragListner.onStartDrag(holder)
        return true
    }

    /**
     * Opens the gallery on the tapped item with request code 300. The full list goes along,
     * including a trailing add-photo entry if there is one, plus the under-validation paths.
     */
    private fun openGallery(position: Int, view: View?) {
        val galleryIntent = Intent(activity, SelfProfileGallery::class.java)
        galleryIntent.putExtra("allSelfImages", list)
        galleryIntent.putExtra("selecteditem", position)
        galleryIntent.putExtra("underValidationImages", undervalidationlist)
        galleryIntent.putExtra("flagFromManage", 99999)
        activity.startActivityForResult(galleryIntent, 300)
    }

    /**
     * Serves two modes. With isRemovePhoto the dialog asks to confirm removing the photo, with
     * dismiss and confirm labels. Without it, the dialog shows the trust-badge message and action,
     * and the delete button keeps the text from its layout.
     */
    fun showRemovePhotoDialog(isRemovePhoto: Boolean) {
        try {
            var dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(ResourceIds.LayoutIds.remove_photo_dialog)
            // The !! lookups throw if the layout lacks these ids; the catch below then prints the
            // error and no dialog buttons are wired.
            var primeText = dialog.findViewById<TextView>(ResourceIds.Ids.prime_text)!!
            dialog.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.decorView.setBackgroundResource(android.R.color.transparent)
                dialog.setCancelable(false)
                dialog.show()
            }
            var trustBageBtn = dialog.findViewById<Button>(ResourceIds.Ids.trust_badge_button)!!
            var deleteBtn = dialog.findViewById<Button>(ResourceIds.Ids.delete_button)!!

            if (isRemovePhoto) {
                primeText.text =
                    activity.resources.getString(ResourceIds.StringIds.remove_photo_message)
                trustBageBtn.text =
                    activity.resources.getString(ResourceIds.StringIds.remove_photo_dismiss)
                deleteBtn.text =
                    activity.resources.getString(ResourceIds.StringIds.remove_photo_confirm)
            } else {
                primeText.text =
                    activity.resources.getString(ResourceIds.StringIds.trust_badge_message)
                trustBageBtn.text =
                    activity.resources.getString(ResourceIds.StringIds.trust_badge_action)
            }

            trustBageBtn.setOnClickListener {
                onTrustBadgeClick(dialog, isRemovePhoto, it)
            }

            deleteBtn.setOnClickListener {
                onConfirmDialogClick(isRemovePhoto, dialog, it)
            }
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In remove mode this button only closes the dialog. In trust-badge mode it also opens
     * TrustBadgeActivity with from=selfPhoto.
     */
    private fun onTrustBadgeClick(dialog: Dialog, isRemovePhoto: Boolean, view: View?) {
        dialog.dismiss()
        if (!(isRemovePhoto)) {
            activity.startActivity(
                Intent(activity, TrustBadgeActivity::class.java).putExtra(
                    "from",
                    "selfPhoto"
                )
            )
            CommonUtilities.getInstance().setTransition(activity, 0)

        }
    }

    /**
     * In remove mode with network, this sends request 26 and closes the dialog. With no network it
     * shows a toast and leaves the dialog open. In trust-badge mode it only closes the dialog.
     */
    fun onConfirmDialogClick(
        isRemovePhoto: Boolean,
        dialog: Dialog,
        view: View?
    ) {
        if (isRemovePhoto) {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                CommonUtilities.getInstance().showProgressDialog(
                    activity,
                    activity.resources.getString(ResourceIds.StringIds.delete_progress_message)
                )
                var allPhotoFlag = arrayListOf<String>()
                allPhotoFlag.add(Constants.MATRIID)
                // The position is sent as its text followed by "1", so selectedPosition 1 gives
                // "11". It is followed by the fixed values "2" and "1".
                allPhotoFlag.add((selectedPosition.toString() + "1"))
                allPhotoFlag.add("2")
                allPhotoFlag.add("1")

                var call = apiServices.getCommonAPI(
                    UrlGenerator.getRetrofitRequestUrlForPost(26),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(
                        allPhotoFlag,
                        26
                    )
                )
                pendingCalls.add(call)
                RetrofitConnect.getInstance()
                    .AddToEnqueue(call, this, 26)
                dialog.cancel()
            } else {
                CommonUtilities.getInstance().displayToastMessage(
                    activity.resources.getString(
                        ResourceIds.StringIds.no_network_message
                    ), activity
                )
            }
        } else {
            dialog.cancel()
        }
    }

    /**
     * Confirms a normal delete. It stores a fresh binding in alertBinding each time, and failures
     * are logged through ExceptionTrack rather than printed.
     */
    fun showAlertDialog() {
        try {
            var dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertBinding = ProfileAlertBinding.inflate(layoutInflater!!)
            alertBinding?.let {
                dialog.setContentView(it.root)

                // The dialog is sized, made non-cancelable and shown only when it has a window,
                // before its texts and listeners are filled in.
                dialog.window?.let { window ->
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    window.decorView.setBackgroundResource(android.R.color.transparent)
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            alertBinding?.titleText?.text = activity.resources.getString(ResourceIds.StringIds.alert_dialog_title)
            alertBinding?.messageText?.text = activity.resources.getString(ResourceIds.StringIds.delete_photo_message)
            alertBinding?.primaryButton?.text = activity.resources.getString(ResourceIds.StringIds.delete_photo_confirm)
            alertBinding?.secondaryButton?.text = activity.resources.getString(ResourceIds.StringIds.delete_photo_cancel)

            alertBinding?.secondaryButton?.setOnClickListener {
                dismissDialog(dialog, it)
            }
            alertBinding?.primaryButton?.setOnClickListener {
                onConfirmDeleteClick(dialog, it)
            }

        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * The request goes out before the dialog closes. The result comes back asynchronously through
     * onReceiveResult.
     */
    private fun onConfirmDeleteClick(dialog: Dialog, view: View?) {
        requestPhotoDelete()
        dialog.dismiss()
    }

    /**
     * Sends the delete as request 26 with a 1-based position. For example, selectedPosition 0
     * becomes "1", followed by the fixed flag "2".
     */
    fun requestPhotoDelete() {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                CommonUtilities.getInstance().showProgressDialog(
                    activity,
                    activity.resources.getString(ResourceIds.StringIds.delete_progress_message)
                )
                var deleteSelfImagePhoto = arrayListOf<String>()
                deleteSelfImagePhoto.add(Constants.MATRIID)
                deleteSelfImagePhoto.add(((selectedPosition + 1).toString() + ""))
                deleteSelfImagePhoto.add("2")
                var checkcall = apiServices.getCommonAPI(
                    UrlGenerator.getRetrofitRequestUrlForPost(26),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(
                        deleteSelfImagePhoto,
                        26
                    )
                )
                pendingCalls.add(checkcall)
                RetrofitConnect.getInstance().AddToEnqueue(
                    checkcall,
                    this,
                    26
                )
            } else {
                CommonUtilities.getInstance().displayToastMessage(
                    activity.resources.getString(
                        ResourceIds.StringIds.no_network_message
                    ), activity
                )
            }
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Returning true consumes the long press, so photos under validation never start a drag.
     */
    fun consumeTouch(view: View) = true

    /**
     * The progress dialog is cancelled before any parsing, so it goes away even if handling the
     * response throws.
     */
    override fun onReceiveResult(requestType: Int, callResult: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        try {
            CommonUtilities.getInstance().cancelProgressDialog(activity)
            when (requestType) {
                26 -> {
                    callResult?.let {
                        val model = RetrofitConnect.getInstance().dataConvertor<CommonParser>(
                            it,
                            CommonParser::class.java
                        )
                        // On success the deleted entry is removed at selectedPosition. The name
                        // lists are trimmed only when that index exists in listOfImages_name, so
                        // they stay aligned with list only when they were as long as list.
                        if (model.RESPONSECODE.equals("200", ignoreCase = true)) {
                            list.removeAt(selectedPosition)

                            if (listOfImages_name.size > selectedPosition) {
                                listOfImages_name.removeAt(selectedPosition)
                                mediumImageNames.removeAt(selectedPosition)
                                normalImageNames.removeAt(selectedPosition)
                                smallImageNames.removeAt(selectedPosition)
                            }

                            // Tells the listener the list is empty when a single entry is left, or
                            // when every remaining name has a matching count of under-validation
                            // paths.
                            if (list.size == 1 || undervalidationlist.size == listOfImages_name.size) {
                                dragListner.onPhotoListEmpty()
                            }

                            // The deletion is committed as the new confirmed order, so a later
                            // failed reorder rolls back to this state rather than to the one
                            // before the delete.
                            backupPaths = ArrayList<String>()
                            backupPaths.addAll(list)
                            notifyDataSetChanged()

                            // Nine entries, or a list not ending in the add-photo slot, counts
                            // every entry as a photo. Otherwise the last entry is the add-photo
                            // slot, which is not counted. Example: four entries are three photos
                            // plus the slot, so the count saved is 3.
                            var selfImageCount: Int = 0
                            if (list.size == 9 || (list.isNotEmpty() && !list.get(list.size - 1).contains("android.resource"))) {
                                selfImageCount = list.size
                            } else {
                                selfImageCount = list.size - 1
                            }
                            // The saved count excludes a trailing add-photo slot, as worked out
                            // above.
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(
                                activity,
                                "PhotoCount",
                                selfImageCount.toString()
                            )
                            CommonUtilities.getInstance().displayToastMessage(
                                "Image  deleted successfully",
                                activity
                            )
                            // A single remaining entry triggers onEmptySlotClick as well as the
                            // earlier onPhotoListEmpty.
                            if (list.size == 1) {
                                dragListner.onEmptySlotClick()
                            }
                            // If the last entry is not the add-photo slot, one is appended. A list
                            // that was full without a slot gets the slot back after a delete, and
                            // backupPaths is refreshed to include it.
                            var temppath = list.get(list.size - 1)
                            if (!temppath.contains("android.resource")) {
                                list.add("android.resource://" + activity.packageName + "/" + ResourceIds.DrawableIds.add_photo_placeholder)
                                backupPaths = ArrayList<String>()
                                backupPaths.addAll(list)
                                dragListner.onOrderChanged()
                                notifyDataSetChanged()
                            }
                            // A count of zero changes the screen title only when the host is
                            // ManagePhotosActivity.
                            if (selfImageCount == 0) {
                                if (activity is ManagePhotosActivity) {
                                    (activity as ManagePhotosActivity).setTitleText(activity.getString(ResourceIds.StringIds.no_photos_message))
                                }
                            }
                        } else if (model.RESPONSECODE.equals("717", ignoreCase = true)) {
                            showErrorDialog(model)
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(
                                "Image not deleted successfully",
                                activity
                            )
                        }
                    }
                }
                24 -> {
                    if (callResult != null) {
                        val model: CommonParser =
                            RetrofitConnect.getInstance().dataConvertor<CommonParser>(
                                callResult,
                                CommonParser::class.java
                            )
                        // A successful reorder commits the dragged order into backupPaths, so
                        // later rollbacks return to this order.
                        if (model.RESPONSECODE.equals("200", ignoreCase = true)) {
                            backupPaths = ArrayList<String>()
                            backupPaths.addAll(list)
                            notifyDataSetChanged()

                            if (activity is ManagePhotosActivity) {
                                (activity as ManagePhotosActivity).setTitleText(activity.getString(ResourceIds.StringIds.photo_order_saved_message))
                            }
                        } else {
                            // A refused reorder puts the names back first, because
                            // restoreNameOrder reads the dragged positions from list, and only
                            // then rebuilds list from backupPaths.
                            restoreNameOrder()
                            list = ArrayList<String>()
                            list.addAll(backupPaths)
                            notifyDataSetChanged()
                            if (!(model.ERRORDESC.isNullOrEmpty())) {
                                CommonUtilities.getInstance().displayToastMessage(
                                    model.ERRORDESC, activity
                                )
                            }
                        }
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a failed reorder needs a rollback. A failed delete changed nothing locally, because the
     * removal happens only after a 200 response.
     */
    override fun onReceiveError(requestType: Int, error: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        if (requestType == 24) {
            restoreNameOrder()
            list = ArrayList<String>()
            list.addAll(backupPaths)
            notifyDataSetChanged()
        }
    }

    /**
     * This listener interface used for drag image position and add new photo click
     */
    interface DragListener {
        /**
         * Called from the error dialog when its secondary button reads "Replace Photo".
         */
        fun onReplacePhoto()
        /**
         * Called when the add-photo slot is tapped.
         */
        fun onAddPhoto()
        /**
         * Called on a long press of a photo that is not under validation.
         */
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
        /**
         * Called after a delete re-adds the add-photo slot at the end of the list.
         */
        fun onOrderChanged()
        /**
         * Called after a delete that leaves one entry, or as many under-validation paths as names.
         */
        fun onPhotoListEmpty()
        /**
         * Called after a delete that leaves only one entry in the list.
         */
        fun onEmptySlotClick()
    }
}
