/*
 * Shows another member's photos in a swipeable pager and lets the viewer shortlist them, send
 * interest or mail, upgrade, or open their full profile. onCreate reads identity and status fields
 * from saved state or the launching Intent, builds a PhotoGalleryViewModel for matriId and
 * registers as its Observer. Every view-model result and every click arrives in update(), which
 * branches on the argument's type. Button state comes from shortlistStatus, interestMailStatus and
 * Constants.SESSPAIDSTATUS. Results are also written into the shared Constants.alllistdata list
 * and flags for the listing screen. Dialogs report back through returnData, and queued shortlist
 * removals are applied to the list when the user backs out.
 */
package com.brinora.view.photogallery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinora.R
import com.brinora.data.model.CommonParser
import com.brinora.data.model.EI_PM_OperationModel
import com.brinora.data.model.GalleryModel
import com.brinora.data.model.ProfileActionModel
import com.brinora.data.model.SearchResultsModel
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel
import java.util.Observable
import java.util.Observer
import unnamed.ProfileListing
import unnamed.GalleryAdapter
import androidx.viewpager.widget.PagerAdapter
import unnamed.MessageDialogFragment
import unnamed.PhotoGalleryBinding
import unnamed.ShortlistActionDialog
import unnamed.AnimationListener

/**
 * AnimationListener is met with an empty slideUpAnimation. ActionCallback lets
 * ShortlistActionDialog and the mail helper call returnData on this activity.
 */
class PhotoGallery : BaseActivity(), Observer, AnimationListener,
    ShortlistActionDialog.ActionCallback {
    /**
     * Assigned in onCreate by DataBindingUtil; every view access in update(), onResume and
     * returnData depends on it being set first.
     */
    private lateinit var mBinding: PhotoGalleryBinding
    /**
     * Nullable in type but set in onCreate before any click can reach update(); the lifecycle
     * observer registration ties its work to this activity's lifecycle.
     */
    private var viewModel: PhotoGalleryViewModel? = null
    /**
     * Built from the comma-separated THUMBBIG string; its size gives the photo count text and the
     * pager pages.
     */
    private var photoUrls: List<String>? = null
    /**
     * Replaced on each GalleryModel result; the page-change listener reads adapter!!.count on
     * every scroll and selection.
     */
    private var adapter: PagerAdapter? = null
    /**
     * Index of this profile in Constants.alllistdata, used to write shortlist and interest status
     * back into that list and saved across recreation.
     */
    private var selectedPosition: Int = 0
    /**
     * Controls only whether assistedView is shown in updateGalleryViews.
     */
    private var isAssisted = false
    /**
     * Handed to GalleryAdapter.setPhotoProtected each time a new adapter is built.
     */
    private var isPhotoProtected = false
    /**
     * Set when ViewProfileActivity is opened from this screen, so the next onResume reloads
     * statuses from the shared list once and then clears it.
     */
    private var returningFromProfile = false
    /**
     * Always this activity; passed to dialogs and sendMailAutoFill so their results reach
     * returnData.
     */
    private var listener: ShortlistActionDialog.ActionCallback? = null
    /**
     * Created lazily for each show and set back to null right after, so every dialog shown is a
     * fresh instance.
     */
    private var shortlistDialog: ShortlistActionDialog? = null
    /**
     * Last GalleryModel received; the CommonParser branch of update() builds the photo path from
     * its PHOTOPATH and THUMBSMALL.
     */
    private var galleryModel: GalleryModel? = null

    /**
     * Static state shared by all instances and cleared in onDestroy.
     */
    companion object {
        /**
         * Set only when mail is started from a gallery opened with navigatefrom "viewprofile".
         */
        var sendMailPending = false
        /**
         * Copy of Constants.alllistdata taken just before ViewProfileActivity is opened from a
         * list or grid.
         */
        var galleryProfiles: ArrayList<SearchResultsModel.PROFILE> = arrayListOf()
    }

    /**
     * Becomes true whenever the button shows the send-interest label; passed as "showEICTA" to the
     * shortlist dialogs (those with from != 2).
     */
    private var showEicta = false
    /**
     * The string fields default to "" so absent extras or saved keys leave them empty rather than
     * null.
     */
    private var memberPhoto: String = ""
    private var memberName: String = ""
    private var matriId: String = ""
    private var maskMatriId: String = ""
    private var shortlistStatus: String = ""
    private var interestMailStatus: String = ""
    private var navigateFrom: String = ""
    private var isMask: String = ""
    private var profileCreatedBy: String = ""

    /**
     * Extras must be loaded before the view model is built, because matriId is its constructor
     * argument.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        mBinding = DataBindingUtil.setContentView(this, R.layout.mvvm_photo_gallery)
        // Saved state wins over the Intent, so after recreation the saved selectedPosition and
        // statuses are used instead of the original extras.
        if (savedInstance != null) {
            loadExtras(savedInstance)
        } else {
            loadExtras(intent)
        }
        viewModel = PhotoGalleryViewModel(matriId)
        mBinding.viewModel = viewModel
        // The view model follows this activity's lifecycle, and the Observer registration routes
        // its results into update().
        lifecycle.addObserver(viewModel!!)
        viewModel!!.addObserver(this)
        listener = this
        setToolbarTitleDefault(matriId)

        FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(this,resources.getString(R.string.screen_photo_gallery))
    }

    /**
     * Keys must match those read in loadExtras exactly, including the spelling "isAssited"; a
     * mismatch would reset that field to its default on recreation. Gallery data, showEicta and
     * returningFromProfile are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("memberPhoto", memberPhoto)
        outState.putString("oppPersonName", memberName)
        outState.putString("oppMatriId", matriId)
        outState.putString("MaskMatriId", maskMatriId)
        outState.putString("shortliststatus", shortlistStatus)
        outState.putString("interest_mail_status", interestMailStatus)
        outState.putInt("selectedPosition", selectedPosition)
        outState.putString("navigatefrom", navigateFrom)
        outState.putString("isMask", isMask)
        outState.putBoolean("isAssited", isAssisted)
        outState.putString("profileCreatedBy", profileCreatedBy)
        outState.putBoolean("IsPhotoProtect", isPhotoProtected)
    }

    /**
     * Accepts either a Bundle or an Intent; any other argument, including null, leaves every field
     * at its current value.
     */
    private fun loadExtras(arg: Any?) {
        // Bundle values are read untyped and cast, each falling back to "" , 0 or false when the
        // key is absent.
        if (arg is Bundle) {
            memberPhoto = arg.get("memberPhoto") as String? ?: ""
            memberName = arg.get("oppPersonName") as String? ?: ""
            matriId = arg.get("oppMatriId") as String? ?: ""
            maskMatriId = arg.get("MaskMatriId") as String? ?: ""
            shortlistStatus = arg.get("shortliststatus") as String? ?: ""
            interestMailStatus = arg.get("interest_mail_status") as String? ?: ""
            selectedPosition = arg.get("selectedPosition") as Int? ?: 0
            navigateFrom = arg.get("navigatefrom") as String? ?: ""
            isMask = arg.get("isMask") as String? ?: ""
            isAssisted = arg.get("isAssited") as Boolean? ?: false
            profileCreatedBy = arg.get("profileCreatedBy") as String? ?: ""
            isPhotoProtected = arg.getBoolean("IsPhotoProtect", false)
        } else if (arg is Intent) {
            memberPhoto = arg.getStringExtra("memberPhoto") ?: ""
            memberName = arg.getStringExtra("oppPersonName") ?: ""
            matriId = arg.getStringExtra("oppMatriId") ?: ""
            maskMatriId = arg.getStringExtra("MaskMatriId") ?: ""
            shortlistStatus = arg.getStringExtra("shortliststatus") ?: ""
            interestMailStatus = arg.getStringExtra("interest_mail_status") ?: ""
            selectedPosition = arg.getIntExtra("selectedPosition", 0)
            navigateFrom = arg.getStringExtra("navigatefrom") ?: ""
            isMask = arg.getStringExtra("isMask")!!
            isAssisted = arg.getBooleanExtra("isAssited", false)
            profileCreatedBy = arg.getStringExtra("profileCreatedBy") ?: ""
            isPhotoProtected = arg.getBooleanExtra("IsPhotoProtect", false)
        }
    }

    /**
     * Does nothing unless returningFromProfile is set, so ordinary resumes keep the current button
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (returningFromProfile) {
            returningFromProfile = false
            // Reloads statuses only when selectedPosition is inside the list: with size 5,
            // position 4 is read, while position 5 keeps the old values.
            if (Constants.alllistdata.size > selectedPosition) {
                shortlistStatus = Constants.alllistdata[selectedPosition].PROFILESHORTLISTED
                interestMailStatus = Constants.alllistdata[selectedPosition].MSGINT
            }

            if (mBinding.shortlistText != null) {
                // Statuses "Y" or "1" (ignoring case) count as shortlisted; anything else,
                // including "", shows the shortlist label.
                if (shortlistStatus.equals("Y", true) || shortlistStatus.equals("1", true)) {
                    mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlisted)
                    mBinding.shortlistText.text =
                        resources.getString(R.string.shortlisted)
                } else {
                    mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlist)
                    mBinding.shortlistText.text =
                        resources.getString(R.string.shortlist)
                }

                // An empty interest status leaves the interest button unchanged.
                if (interestMailStatus.isNotEmpty()) {
                    // SESSPAIDSTATUS "0" shows interest sent or send interest; "1" shows send
                    // mail; any other value leaves the button unchanged.
                    if (Constants.SESSPAIDSTATUS.equals("0", true)) {
                        if (interestMailStatus.equals("1", true)) {
                            mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                            mBinding.interestLayout.setBackgroundResource(R.color.interest_sent_background)
                            mBinding.interestText.text =
                                resources.getString(R.string.interest_sent)
                        } else {
                            showEicta = true
                            mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                            mBinding.interestText.text = resources.getString(R.string.send_interest)
                        }
                    } else if (Constants.SESSPAIDSTATUS.equals("1", true)) {
                        mBinding.interestIcon.setImageResource(R.drawable.ic_send_mail)
                        mBinding.interestText.text = resources.getString(R.string.send_mail)
                    }
                }
            }
        }
    }

    /**
     * Takes the activity as a parameter because it is called from a delayed runnable that captured
     * it.
     */
    private fun showRemoveShortlistFragment(gallery: PhotoGallery) {
        // On the SHORTLISTED tab the position is queued once, with the contains check keeping
        // duplicates out, so onBackPressed can remove it from the list later.
        if (!ViewProfileActivity.removePositions.contains(gallery.selectedPosition) && Constants.selectedTabName.equals("SHORTLISTED", true)) {
            ViewProfileActivity.removePositions.add(gallery.selectedPosition)
        }
        // The dialog is added through a transaction with no container, tagged "removeshortlist",
        // and its arguments carry this member's photo and name.
        val removeShortlistFragment = MessageDialogFragment()
        val removeShortlistBundle = Bundle()
        removeShortlistBundle.putString("from", "")
        removeShortlistBundle.putString("msgval", "removeshortlist")
        removeShortlistBundle.putString("memberphoto", gallery.memberPhoto)
        removeShortlistBundle.putString("membername", gallery.memberName)
        val pTransaction = gallery.supportFragmentManager.beginTransaction()
        removeShortlistFragment.arguments = removeShortlistBundle
        pTransaction.add(removeShortlistFragment, "removeshortlist")
        pTransaction.commit()
    }

    /**
     * Clears the static state so the next gallery opening starts without a pending mail flag or an
     * old profile snapshot.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendMailPending = false
        if (galleryProfiles.size > 0)
            galleryProfiles.clear()
    }

    /**
     * Returns true for either restricted tab, and callers then skip the action; the toast is shown
     * only when the gallery was not opened from "viewprofile".
     */
    private fun isTabRestricted(): Boolean {
        if (Constants.selectedTabName.equals(resources.getString(R.string.restricted_tab), true)) {
            if (!navigateFrom.equals("viewprofile", true)) {
                CommonUtilities.getInstance().displayToastMessage(
                    resources.getString(
                        R.string.restricted_tab_message
                    ), this
                )
            }

            return true
        } else {
            if (Constants.selectedTabName.equals(
                    resources.getString(R.string.second_restricted_tab),
                    true
                )
            ) {
                if (!navigateFrom.equals("viewprofile", true)) {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.second_restricted_tab_message), this
                    )
                }

                return true
            }
        }
        return false
    }

    /**
     * The shared list is trimmed only on the SHORTLISTED tab, when opened from "listorgrid", and
     * when removals are queued.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (Constants.selectedTabName.equals("SHORTLISTED", true) && navigateFrom.equals(
                "listorgrid",
                true
            ) && ViewProfileActivity.removePositions.size > 0
        ) {
            // Each removal shifts the following items one place to the left
            var position = 0
            // Indices are adjusted by the number already removed, which gives the right items only
            // when positions were queued in ascending order: queued [2, 5] removes index 2, then
            // index 4.
            for (i in 0 until ViewProfileActivity.removePositions.size) {
                Constants.alllistdata.removeAt(ViewProfileActivity.removePositions[i] - position)
                position++
            }
            // The queue is emptied and the shared listing adapter is told to redraw, so both stay
            // consistent with the trimmed list.
            ViewProfileActivity.removePositions.clear()
            Constants.searchProfileAdapter.notifyDataSetChanged()
        }

        // finish() follows super.onBackPressed(), so the list cleanup runs before the activity
        // closes.
        finish()
    }

    /**
     * from == 2 selects the interest operations ("exceedsendinterestlimit" or
     * "alreadyinterestsent"); any other value selects the shortlist ones. The callback is attached
     * only when alreadyShortlist is false.
     */
    fun showShortlistDialog(alreadyShortlist: Boolean, from: Int) {
        if (shortlistDialog == null)
            shortlistDialog = ShortlistActionDialog()
        if (!alreadyShortlist)
            shortlistDialog!!.setReturnDataListener(listener)
        val shortlistBundle = Bundle()
        shortlistBundle.putString("shortlistmatriid", matriId)
        if (from == 2) {
            if (!alreadyShortlist) {
                shortlistBundle.putString("shortlistoperation", "exceedsendinterestlimit")
            } else {
                shortlistBundle.putString("shortlistoperation", "alreadyinterestsent")
            }
        } else {
            if (alreadyShortlist) {
                shortlistBundle.putString("shortlistoperation", "alreadymakeshortlisted")
            } else {
                shortlistBundle.putString("shortlistoperation", "makeshortlist")
            }
            // Only the shortlist operations carry the showEICTA flag.
            shortlistBundle.putBoolean("showEICTA", showEicta)
        }

        shortlistBundle.putString("fromGA", "Gallery")
        shortlistBundle.putString("shortlistmatriidname", memberName)
        // The name is also stored in the dialog's static field alongside the argument bundle.
        ShortlistActionDialog.memberName = memberName
        shortlistBundle.putString("memberphoto", memberPhoto)
        shortlistDialog!!.arguments = shortlistBundle
        // Each case is shown under its own tag: "exceedsendinterest", "alreadyinterestsent" or
        // "shortlist_or_delete".
        if (from == 2) {
            if (!alreadyShortlist) {
                shortlistDialog!!.show(supportFragmentManager, "exceedsendinterest")
            } else {
                shortlistDialog!!.show(supportFragmentManager, "alreadyinterestsent")
            }
        } else {
            shortlistDialog!!.show(supportFragmentManager, "shortlist_or_delete")
        }
        // Dropping the reference makes the next call create a new dialog instead of reusing one
        // already shown.
        shortlistDialog = null
    }


    /**
     * Dialog results only redraw views and update the shared list and flags; the shortlistStatus
     * and interestMailStatus fields keep their values.
     */
    override fun returnData(result: Int, pos: Int) {

        // Result 3000 resets the button to the shortlist label and marks the entry at
        // Constants.selected_list_item_position "N", if the list is non-empty.
        if (result == 3000) {
            mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlist)
            mBinding.shortlistText.text = resources.getString(R.string.shortlist)

            Constants.isShortlistHapp = false
            if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                Constants.alllistdata[Constants.selected_list_item_position].PROFILESHORTLISTED =
                    "N"
            }
        }
        // Result 900 restores the send-mail or send-interest label depending on SESSPAIDSTATUS and
        // marks MSGINT "0" in the shared list.
        if (result == 900) {
            if (Constants.SESSPAIDSTATUS != null && Constants.SESSPAIDSTATUS.equals("1", true)) {
                mBinding.interestIcon.setImageResource(R.drawable.ic_send_mail)
                mBinding.interestText.text = resources.getString(R.string.send_mail)
            } else {
                showEicta = true
                mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                mBinding.interestLayout.setBackgroundResource(R.color.interest_background)
                mBinding.interestText.text = resources.getString(R.string.send_interest)
            }

            Constants.isSendintHapp = false
            if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                Constants.alllistdata[Constants.selected_list_item_position].MSGINT = "0"
            }
        }
        // Result 905 shows interest sent (or send mail when SESSPAIDSTATUS is "1"). Any exception
        // in this block is logged, not thrown.
        if (result == 905) {
            try {
                if (Constants.SESSPAIDSTATUS != null && Constants.SESSPAIDSTATUS.equals("1", true)) {
                    mBinding.interestIcon.setImageResource(R.drawable.ic_send_mail)
                    mBinding.interestLayout.setBackgroundResource(R.color.interest_background)
                    mBinding.interestText.text = resources.getString(R.string.send_mail)
                } else {
                    mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                    mBinding.interestLayout.setBackgroundResource(R.color.interest_sent_background)
                    mBinding.interestText.text = resources.getString(R.string.interest_sent)
                }
                if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                    // MSGINT is written at the old selected_list_item_position, before the next
                    // lines move that position to selectedPosition.
                    Constants.alllistdata[Constants.selected_list_item_position].MSGINT = "1"

                    Constants.isCommunicationHappen = true
                    Constants.selected_list_item_position = selectedPosition
                    Constants.isSendintHapp = true
                }

            } catch (exce: Exception) {
                ExceptionTrack.getInstance().TrackLog(exce)
            }

        }
    }

    override fun slideUpAnimation(isServerRes: Boolean, isDialogClose: Boolean) {
    }

    /**
     * Every callback, click or server result, first hides the progress bar and enables the action
     * button again.
     */
    override fun update(observable: Observable?, arg: Any?) {
        mBinding.progressBar.visibility = View.GONE
        mBinding.actionButton.isEnabled = true

        if (arg is CommonParser) {
            // Requires a GalleryModel to have arrived earlier; PHOTOPATH "p" with THUMBSMALL
            // "a.jpg, b.jpg" gives "p/a.jpg" after trimming the first entry.
            val thumbNames = galleryModel?.THUMBSMALL?.split(",")
            val photoName = galleryModel?.PHOTOPATH + "/" + thumbNames!![0].trim()

            CommonUtilities.getInstance().getRmAssistedInfo(
                this,
                photoName,
                arg.NAME,
                arg.CODECOUNTRY,
                arg.DIDNUMBER,
                matriId,
                memberName,
                resources.getString(R.string.ga_category_gallery)
            )
        } else if (arg is ProfileActionModel) {
            val response: ProfileActionModel = arg as ProfileActionModel
            // With code 200, a current status of "N" or "0" means the profile was just added; any
            // other status, including "", is handled as a removal.
            if (response.RESPONSECODE.equals("200", true)) {
                if (shortlistStatus.equals("N", true) || shortlistStatus.equals("0", true)) {
                    //when shortlist added
                    if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                        // The shared list entry and shortlistStatus change only when the list is
                        // non-empty.
                        Constants.alllistdata[selectedPosition].PROFILESHORTLISTED = "Y"
                        shortlistStatus = "Y"
                    }
                    if (selectedPosition >= 0) {
                        Constants.isCommunicationHappen = true
                        Constants.selected_list_item_position = selectedPosition
                        Constants.isShortlistHapp = true
                    }

                    mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlisted)
                    mBinding.shortlistText.text = resources.getString(R.string.shortlisted)

                    // Shows the add confirmation with the callback attached, after the button
                    // already shows shortlisted.
                    showShortlistDialog(false, 1)
                    // Re-adding a profile queued for removal, on the SHORTLISTED tab when opened
                    // from "viewprofile", takes it off the queue so onBackPressed keeps it.
                    if (ViewProfileActivity.removePositions.contains(selectedPosition) && Constants.selectedTabName.equals(
                            "SHORTLISTED",
                            true
                        ) && navigateFrom.equals("viewprofile", true)
                    ) {
                        ViewProfileActivity.removePositions.removeAt(
                            ViewProfileActivity.removePositions.indexOf(
                                selectedPosition
                            )
                        )
                    }
                } else {
                    //when shortlist removed
                    val gallery = this

                    // The removal dialog is shown 150 ms later, after the list, flags and button
                    // below have already been updated.
                    val handler = Handler()
                    handler.postDelayed({
                        showRemoveShortlistFragment(gallery)
                    }, 150)

                    if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                        Constants.alllistdata[selectedPosition].PROFILESHORTLISTED = "N"
                        shortlistStatus = "N"
                    }
                    if (selectedPosition >= 0) {
                        Constants.isCommunicationHappen = false
                        Constants.selected_list_item_position = selectedPosition
                        Constants.isShortlistHapp = false
                    }

                    mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlist)
                    mBinding.shortlistText.text = resources.getString(R.string.shortlist)

                    // Scrolls the listing's static RecyclerView to the changed position when it
                    // has a layout manager.
                    if (ProfileListing.recyclerView.layoutManager != null) {
                        val layoutManager: RecyclerView.LayoutManager? =
                            ProfileListing.recyclerView.layoutManager
                        layoutManager!!.scrollToPosition(Constants.selected_list_item_position)
                    }
                    // When the shared list is empty, this broadcast action is sent on the
                    // SHORTLISTED path for the listing to react to.
                    if (Constants.alllistdata.size <= 0) {
                        val broadcastIntentRem = Intent("start.fragment.callShortlistNodataView")
                        sendBroadcast(broadcastIntentRem)
                    }
                }
            } else if (response.RESPONSECODE.equals("634", true)) {
                //already shortlisted
                if (selectedPosition >= 0) {
                    Constants.selected_list_item_position = selectedPosition
                }

                showShortlistDialog(true, 1)
            }
        } else if (arg is EI_PM_OperationModel) {
            val response: EI_PM_OperationModel = arg as EI_PM_OperationModel

            // Codes 200 and 923 both take the success path; 923 is also passed on to the dialog as
            // "mutualResCode".
            if (response.RESPONSECODE.equals("200", true) || response.RESPONSECODE.equals(
                    "923",
                    true
                )
            ) {
                val msgids = response.INTERESTSTATS.MSGIDS

                if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                    Constants.alllistdata[selectedPosition].MSGINT = "1"
                }

                if (selectedPosition >= 0) {
                    Constants.isCommunicationHappen = true
                    Constants.selected_list_item_position = selectedPosition
                    Constants.isSendintHapp = true
                }

                // Built inline instead of through showShortlistDialog because this dialog needs
                // extra keys: message ids, response code, profile creator and promo fields.
                if (shortlistDialog == null) shortlistDialog = ShortlistActionDialog()
                shortlistDialog!!.setReturnDataListener(listener)

                mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                mBinding.interestLayout.setBackgroundResource(R.color.interest_sent_background)
                mBinding.interestText.text = resources.getString(R.string.interest_sent)

                val shortlistBundle = Bundle()
                shortlistBundle.putString("shortlistmatriid", matriId)
                shortlistBundle.putString("shortlistoperation", "sendinterest")
                shortlistBundle.putString("mutualResCode", response.RESPONSECODE)
                shortlistBundle.putString("shortlistmatriidname", memberName)
                ShortlistActionDialog.memberName = memberName
                shortlistBundle.putString("memberphoto", memberPhoto)
                shortlistBundle.putString("msgids", msgids)
                shortlistBundle.putString("fromGA", "Gallery")
                shortlistBundle.putBoolean("pcsPromo", true)
                shortlistBundle.putString("profileCreatedBy", profileCreatedBy)
                // Promo keys are added only when EIPROMO is present with SHOWPROMO "1".
                if (response.EIPROMO != null && response.EIPROMO.SHOWPROMO.equals("1", true)) {
                    shortlistBundle.putString("showpromo", response.EIPROMO.SHOWPROMO)
                    shortlistBundle.putString("imageurl", response.EIPROMO.IMAGEURL)
                    shortlistBundle.putString("buttonname", response.EIPROMO.BUTTONNAME)
                    shortlistBundle.putString("direction", response.EIPROMO.PAYMENTREDIRECTION)
                    shortlistBundle.putString("title", response.EIPROMO.TITLE)
                    shortlistBundle.putString("galabel", response.EIPROMO.GALABEL)
                }

                shortlistDialog!!.arguments = shortlistBundle
                shortlistDialog!!.show(supportFragmentManager, "sendinterest")
                shortlistDialog = null
            } else if (response.RESPONSECODE.equals("628", true)) {
                // 628 and 637 map to the interest dialogs of showShortlistDialog: limit exceeded
                // when not already, already sent when already.
                showShortlistDialog(false, 2)
            } else if (response.RESPONSECODE.equals("637", true)) {
                showShortlistDialog(true, 2)
            } else if (response.RESPONSECODE.equals("708", true)) {
                // For 708 a promo, when present, replaces the error toast; the return stops before
                // the toast line.
                if (response.EIPROMO != null && response.EIPROMO.SHOWPROMO.equals("1", true)) {
                    val promoList = ArrayList<String>()
                    promoList.add(response.EIPROMO.IMAGEURL)
                    promoList.add(response.EIPROMO.BUTTONNAME)
                    promoList.add(response.EIPROMO.PAYMENTREDIRECTION)
                    promoList.add(response.EIPROMO.TITLE)
                    promoList.add(response.EIPROMO.SHOWPROMO)
                    CommonUtilities.getInstance().showPaymentPopup(this, promoList,false,resources.getString(R.string.ga_category_gallery), response.EIPROMO.GALABEL)
                    return
                }
                CommonUtilities.getInstance().displayToastMessage(response.ERRORDESC, this)
            } else {
                CommonUtilities.getInstance().displayToastMessage(response.ERRORDESC, this)
            }
        } else if (arg is GalleryModel) {
            // Stored for later use by the CommonParser branch.
            galleryModel = arg as GalleryModel
            mBinding.emptyText.visibility = View.GONE

            // The gallery promo popup passes true where the 708 path passes false.
            if (galleryModel?.GALLERYPROMO?.SHOWPROMO.equals("1", true)) {
                val promoList = ArrayList<String>()
                promoList.add(galleryModel!!.GALLERYPROMO.IMAGEURL)
                promoList.add(galleryModel!!.GALLERYPROMO.BUTTONNAME)
                promoList.add(galleryModel!!.GALLERYPROMO.PAYMENTREDIRECTION)
                promoList.add(galleryModel!!.GALLERYPROMO.TITLE)
                promoList.add(galleryModel!!.GALLERYPROMO.SHOWPROMO)
                CommonUtilities.getInstance().showPaymentPopup(this, promoList,true,resources.getString(R.string.ga_category_gallery), galleryModel!!.GALLERYPROMO.GALABEL)

            }

            // THUMBBIG "a.jpg,b.jpg" yields two URLs, so the count reads 2 and two indicator dots
            // are built.
            if (galleryModel!!.THUMBBIG != null && !galleryModel!!.THUMBBIG.equals("")) {
                mBinding.photoLayout.visibility = View.VISIBLE

                mBinding.nextButton.visibility = View.VISIBLE
                mBinding.previousButton.visibility = View.VISIBLE
                photoUrls = ArrayList(galleryModel!!.THUMBBIG.split(","))

                if (photoUrls!!.size > 0) {
                    updateGalleryViews()
                    // The pager is detached from any earlier adapter before the new one for these
                    // URLs is attached.
                    mBinding.viewPager.adapter = null
                    adapter = GalleryAdapter(this, photoUrls, galleryModel!!.PHOTOPATH, "opposite")
                    (adapter as GalleryAdapter).setPhotoProtected(isPhotoProtected)
                    mBinding.viewPager.adapter = adapter as PagerAdapter?
                    CommonUtilities.getInstance().listingSwipeAnim(mBinding.viewPager)
                    // A single photo needs no indicator. Otherwise each dot is tagged with its
                    // page index so onPageSelected can find it with findViewWithTag, and dot 0
                    // starts selected.
                    if (photoUrls!!.size < 2) {
                        mBinding.indicatorLayout.visibility = View.GONE
                    } else {
                        mBinding.indicatorLayout.visibility = View.VISIBLE
                        for (count in 0 until  adapter!!.count) {
                            val imageButton = ImageButton(this)
                            imageButton.tag = count
                            imageButton.setImageResource(R.drawable.indicator_dot)
                            imageButton.setBackgroundResource(0)
                            imageButton.setPadding(15, 15, 15, 15)
                            imageButton.layoutParams = LinearLayout.LayoutParams(20, 20)
                            if (count == 0)
                                imageButton.isSelected = true
                            mBinding.indicatorLayout.addView(imageButton)
                        }
                    }

                    mBinding.viewPager.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // Run on every scroll frame so the arrows track swipes: with 3 pages,
                            // position 2 hides next and position 0 hides previous.
                            if (position == adapter!!.count - 1) {
                                mBinding.nextButton.visibility = View.GONE
                            } else {
                                mBinding.nextButton.visibility = View.VISIBLE
                            }

                            if (position == 0) {
                                mBinding.previousButton.visibility = View.GONE
                            } else {
                                mBinding.previousButton.visibility = View.VISIBLE
                            }
                        }

                        // Deselects every other tagged dot, then selects the one for the new page,
                        // so exactly one dot is selected.
                        override fun onPageSelected(position: Int) {
                            for (posi in 0 until  adapter!!.count) {
                                if (posi != position) {
                                    mBinding.indicatorLayout.findViewWithTag<View>(posi).isSelected =
                                        false
                                }
                            }
                            mBinding.indicatorLayout.findViewWithTag<View>(position).isSelected = true
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })

                } else {
                    mBinding.photoCountLayout.visibility = View.GONE
                    mBinding.emptyText.visibility = View.VISIBLE
                    mBinding.emptyText.text = resources.getString(R.string.no_photos)
                }
            } else {
                mBinding.photoCountLayout.visibility = View.GONE
                mBinding.emptyText.visibility = View.VISIBLE
                mBinding.emptyText.text = resources.getString(R.string.no_photos)
            }
        } else if (arg is ErrorHandler) {
            val errorHandler = arg as ErrorHandler
            // reqType 9999 reports by toast: a String error is shown as is, an Int is treated as a
            // string resource id, and anything else shows the connection message.
            if (errorHandler.reqType == 9999) {
                if (errorHandler.error is String) {
                    CommonUtilities.getInstance().displayToastMessage(
                        errorHandler.error as String,
                        this
                    )
                } else if (errorHandler.error is Int) {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(
                            errorHandler.error as Int
                        ), this
                    )
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.check_connection),
                        this
                    )
                }
            } else {
                // Other request types show the error in the empty-state text, or the no-photos
                // message when the error is not a String.
                mBinding.emptyText.visibility = View.VISIBLE
                if (errorHandler.error is String) {
                    mBinding.emptyText.text = errorHandler.error as String
                } else {
                    mBinding.emptyText.text = resources.getString(R.string.no_photos)
                }
            }
        } else if (arg is View) {
            // Clicks arrive as the View itself and are told apart by id; each network action first
            // checks connectivity and otherwise shows the connection toast.
            if ((arg as View).getId() === R.id.upgrade_button) {
                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    Constants.ADDON_SEPERATE = false
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                        this,
                        resources.getString(R.string.ga_category_gallery),
                        resources.getString(R.string.ga_action_upgrade),
                        resources.getString(R.string.ga_label_upgrade),
                        1
                    )
                    // Opens the payment offers screen with "activity" set to "gallery", after
                    // clearing ADDON_SEPERATE and logging the upgrade event.
                    val intent = Intent(this, PaymentOffersActivityNew::class.java)
                    intent.putExtra("activity", "gallery")
                    this.startActivity(intent)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.check_connection),
                        this
                    )
                }
            } else if ((arg as View).getId() === R.id.view_profile_button) {
                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    // From a list or grid, opens the full profile and marks returningFromProfile
                    // so onResume refreshes statuses; from "viewprofile" it simply goes back.
                    if (navigateFrom.equals("listorgrid", true)) {
                        val intent = Intent(this, ViewProfileActivity::class.java)
                        intent.putExtra("matriId", "" + matriId.uppercase())
                        intent.putExtra("UserName", "" + memberName)
                        intent.putExtra("from", "searchbyid")
                        // "isNotClear" is sent only when removals are still queued.
                        if (ViewProfileActivity.removePositions != null && ViewProfileActivity.removePositions.size > 0) {
                            intent.putExtra("isNotClear", true)
                        }
                        intent.putExtra("isFromGallery", true)
                        intent.putExtra("shortListStatus", this.shortlistStatus)
                        intent.putExtra("galSelPos", selectedPosition)
                        this.startActivity(intent)

                        returningFromProfile = true

                        // The snapshot is a new list, so later changes to Constants.alllistdata do
                        // not alter it.
                        galleryProfiles = ArrayList(Constants.alllistdata)
                    } else if (navigateFrom.equals("viewprofile", true)) {
                        this@PhotoGallery.onBackPressed()
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.check_connection),
                        this
                    )
                }

            } else if ((arg as View).getId() === R.id.previous_button) {
                // ViewPager clamps currentItem to its page range, so previous on page 0 or next on
                // the last page stays put.
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem - 1
            } else if ((arg as View).getId() === R.id.next_button) {
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
            } else if ((arg as View).getId() === R.id.send_interest_button) {
                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    if (!isTabRestricted()) {

                        if (Constants.SESSPAIDSTATUS.equals(
                                "1",
                                true
                            )
                        ) {
                            // When SESSPAIDSTATUS is "1", a mail is started through the helper
                            // with "paidmember" and the callback; the pending flag is set only
                            // when opened from "viewprofile".
                            if (navigateFrom.equals("viewprofile", true))
                                sendMailPending = true
                            CommonServiceCodes.getInstance().sendMailAutoFill(
                                this,
                                listener,
                                matriId,
                                "paidmember",
                                "sendinterest",
                                "Gallery",
                                "",
                                memberName,
                                memberPhoto
                            )
                        } else {
                            // With interest already marked "1", showShortlistDialog(true, 1) is
                            // opened instead of sending again.
                            if (interestMailStatus.equals("1", true)) {
                                showShortlistDialog(true, 1)
                            } else {
                                viewModel?.sendInterest()
                            }
                        }
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.check_connection),
                        this
                    )
                }

            } else if ((arg as View).getId() === R.id.shortlist_button) {
                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    if (!isTabRestricted()) {
                        // Status "N" or "0" logs an event and calls addToShortlist; any other
                        // status, including "", calls addToShortlistDirect. Either way the action
                        // button stays disabled until the next update().
                        if (shortlistStatus.equals("N", true) || shortlistStatus.equals("0", true)) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                this,
                                resources.getString(R.string.ga_category_shortlist),
                                resources.getString(R.string.ga_action_shortlist) +
                                        resources.getString(R.string.ga_category_gallery),
                                resources.getString(R.string.ga_label_shortlist),
                                1
                            )
                            viewModel?.addToShortlist()
                            mBinding.actionButton.isEnabled = false
                        } else {
                            viewModel?.addToShortlistDirect()
                            mBinding.actionButton.isEnabled = false
                        }
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.check_connection),
                        this
                    )
                }

            }
        }
    }

    /**
     * Redraws the count, assisted marker, upgrade prompt and both action buttons from the current
     * fields before the pager is rebuilt.
     */
    private fun updateGalleryViews() {
        mBinding.photoCountLayout.visibility = View.VISIBLE
        mBinding.photoCountText.text = photoUrls!!.size.toString()
        mBinding.photoCountText.visibility = View.VISIBLE
        if (isAssisted)
            mBinding.assistedView.visibility = View.VISIBLE
        else
            mBinding.assistedView.visibility = View.GONE
        // The upgrade prompt text is set only when SESSPAIDSTATUS is not "1"; USER_GENDER "1"
        // picks the "her" wording, and any other value picks "him".
        if (!Constants.SESSPAIDSTATUS.equals("1", true)) {
            if (Constants.USER_GENDER.equals("1", true)) {
                mBinding.likeText.text = CommonUtilities.getInstance().setFromHtml("Like her? <B><U>"+getString(
                    R.string.upgrade_now)+"</U></B>")
            } else {
                mBinding.likeText.text = CommonUtilities.getInstance().setFromHtml("Like him? <B><U>"+resources.getString(
                    R.string.upgrade_now)+"</U></B>")
            }
        }

        if (shortlistStatus.equals("Y", true) || shortlistStatus.equals("1", true)) {
            mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlisted)
            mBinding.shortlistText.text = resources.getString(R.string.shortlisted)
        } else {
            mBinding.shortlistIcon.setImageResource(R.drawable.ic_shortlist)
            mBinding.shortlistText.text = resources.getString(R.string.shortlist)
        }

        // Same interest rules as onResume, but applied even when interestMailStatus is empty: with
        // SESSPAIDSTATUS "0", "" shows send interest and sets showEicta.
        if (Constants.SESSPAIDSTATUS != null && Constants.SESSPAIDSTATUS.equals("0", true)) {
            if (interestMailStatus.equals("1", true)) {
                mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                mBinding.interestLayout.setBackgroundResource(R.color.interest_sent_background)
                mBinding.interestText.text = resources.getString(R.string.interest_sent)
            } else {
                showEicta = true
                mBinding.interestIcon.setImageResource(R.drawable.ic_interest)
                mBinding.interestText.text = resources.getString(R.string.send_interest)
            }
        } else if (Constants.SESSPAIDSTATUS != null && Constants.SESSPAIDSTATUS.equals("1", true)) {
            mBinding.interestIcon.setImageResource(R.drawable.ic_send_mail)
            mBinding.interestText.text = resources.getString(R.string.send_mail)
        }
    }


}
