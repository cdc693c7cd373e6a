/*
 * Shows a prompt for viewing another member's phone number, fills its text and photo from the
 * fragment arguments, and on confirmation either fetches the number through PhoneCallViewModel or
 * opens a protected-phone request dialog. The view model is the binding target and also an
 * Observable, so button clicks, the PhoneDetailModel result and ProgressHandler signals all come
 * back through update. onAttach must run before onCreateDialog because contxt builds the Dialog. A
 * "200" result hands the numbers to MakeCallPopupFragment and stores the updated counts, "663" and
 * "929" open an upgrade dialog, and any other code shows a toast.
 */
package unnamed

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.PhoneDetailModel
import com.brinora.data.model.ProfileInfoModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.ProgressHandler
import com.brinora.viewmodel.phonecall.PhoneCallViewModel

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class PhoneCallPopup : DialogFragment(), Observer {
    /**
     * Argument bundle, assigned in onCreateDialog; every later read of display values, flags and
     * ids goes through it.
     */
    lateinit var phoneres:Bundle
    lateinit var phoneViewPopupBinding: PhoneViewPopupBinding
    /**
     * Stays null until fetchPhoneDetails takes its fetch branch, so progress signals before that
     * do nothing because of the safe calls in update.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Set from onAttach, then replaced by the activity in onCreateDialog; used for toasts,
     * resources and shared preferences.
     */
    lateinit var contxt:Context
    var viewModel = PhoneCallViewModel()
    /**
     * Left empty when the arguments mark the photo as protected, otherwise holds the "photopath"
     * argument.
     */
    var photoPath = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    /**
     * Cancelling, by back press or by the outside touch enabled below, clears the shared
     * ViewProfileFragment flag so another profile action can start.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(contxt)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Throws if the fragment is shown without arguments.
        this.phoneres = arguments!!
        this.contxt = activity!!
        this.phoneViewPopupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.phone_view_popup, null, false)
        phoneViewPopupBinding.viewModel = viewModel
        // Registers this popup for the view model's notifications, which arrive in update.
        viewModel.addObserver(this)
        lifecycle.addObserver(viewModel)
        viewModel.visibleLive.set(false)
        viewModel.stateLive.set(java.lang.String.format(getString(R.string.txt_remaining_count_for_view_phone_popup),phoneres.getString("phonenoleft")))
        viewModel.viewedLive.set(java.lang.String.format(getString(R.string.txt_viewed_count_for_view_phone_popup),phoneres.getString("phonenoviewed")))
        viewModel.genderLive.set(java.lang.String.format(getString(R.string.txt_hi_name_for_view_phone_popup),phoneres.getString("Name")))
        // A missing "IsPhotoProtect" key counts as false, so the photo path is used.
        if(phoneres.getBoolean("IsPhotoProtect",false))
        {
            photoPath=""
        }
        else
        {
            photoPath="${phoneres.getString("photopath")}"
        }
        // The placeholder and error drawable depend on whether Constants.USER_GENDER is "1"; any
        // other value takes the second drawable.
        if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {
            CommonUtilities.getInstance().loadGlideImage(context, photoPath, phoneViewPopupBinding.photoImage,
                    R.drawable.avatar_placeholder_gender_one, R.drawable.avatar_placeholder_gender_one, 1, true, true)
        } else {
            CommonUtilities.getInstance().loadGlideImage(context, photoPath, phoneViewPopupBinding.photoImage,
                    R.drawable.avatar_placeholder_gender_other, R.drawable.avatar_placeholder_gender_other, 1, true, true)
        }
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false
        }

        // For a "UserSpecialPriv" value of "9", the counts switch to monthly wording and override
        // the text set above. With "phonenoleft" "0" the extra line becomes visible, reading for
        // example "*Count will be refreshed in <12> day(s)" from "TumRemainingDays". With "5" only
        // the state text changes, to "Monthly Count left - 5".
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getContext(), "UserSpecialPriv").equals(
                        "9", true)) {
            if (phoneres.getString("phonenoleft").equals("0", ignoreCase = true)) {
                viewModel.visibleLive.set(true)
                viewModel.stateLive.set("Monthly Count left* - " + phoneres.getString("phonenoleft"))
                viewModel.countryLive.set("*Count will be refreshed in <" + SharedPreferenceData.getInstance().getDataInSharedPreferences(getContext(), "TumRemainingDays") + "> day(s)")
                viewModel.genderLive.set("Hi " + SharedPreferenceData.getInstance().getDataInSharedPreferences(getContext(), "User_Name"))
            } else {
                viewModel.stateLive.set("Monthly Count left - " + phoneres.getString("phonenoleft"))
            }
        }


        dialog.setContentView(phoneViewPopupBinding.root)
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        // Copying the current attributes keeps every other window setting, and only the width
        // becomes full-screen while the height fits the content.
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    /**
     * Dispatches on the notification type: a View is a clicked button, a PhoneDetailModel is the
     * fetch result, and a ProgressHandler toggles the progress dialog.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is View) {
            val id = arg.id
            if (id == R.id.btn_view_phone) {
                try {
                    // Without a network the request is not sent and only a toast is shown.
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())){
                        fetchPhoneDetails()
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(contxt.resources.getString(R.string.NoInternetConnection),contxt)
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            } else if (id == R.id.btn_close) {
                try {
                    // The dialog is dismissed before the analytics call, which still works because
                    // contxt keeps the context.
                    dismiss()
                    if (ViewProfileFragment.actionInProgress) {
                        ViewProfileFragment.actionInProgress = false
                    }
                    // Analytics are sent only when the "phoneno" argument is the literal
                    // "phoneno". A "from" of "nearby_vp" uses the nearby action, and any other
                    // value or a missing "from" uses the match action.
                    if (phoneres.getString("phoneno")!=null) {
                        if (phoneres.getString("phoneno")!!.equals("phoneno", ignoreCase = true)) {
                            if(phoneres.getString("from") != null){
                                if (phoneres.getString("from").equals("nearby_vp", ignoreCase = true)) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity ,
                                            contxt.resources.getString(R.string.GA_NEARBYVP_Action),contxt.resources.getString(R.string.GA_Category_ViewPhone),contxt.resources.getString(R.string.GA_VIEWPHONE_POPUP_Label_DISMISS),1)
                                } else {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity ,
                                            contxt.resources.getString(R.string.GA_VIEWPROFILE_ACTION_Match),contxt.resources.getString(R.string.GA_Category_ViewPhone),contxt.resources.getString(R.string.GA_VIEWPHONE_POPUP_Label_DISMISS),1)
                                }
                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity ,
                                        contxt.resources.getString(R.string.GA_VIEWPROFILE_ACTION_Match),contxt.resources.getString(R.string.GA_Category_ViewPhone),contxt.resources.getString(R.string.GA_VIEWPHONE_POPUP_Label_DISMISS),1)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (arg is PhoneDetailModel) {
            // The result is read from viewModel.viewPhoneModel, not from arg itself.
            if (viewModel.viewPhoneModel.RESPONSECODE.equals("200", ignoreCase = true)) {
                val mPhoneCallPopup = MakeCallPopupFragment()
                // The fragment manager is taken before dismiss so the next popup can still be
                // shown through the activity.
                val fm = activity!!.supportFragmentManager
                dismiss()
                val bundle = Bundle()
                val profileInfo: ProfileInfoModel? = HomeScreenActivity.profileInfo
                // The cached NUMBERSLEFT is updated only when the profile info, its cookie info
                // and the old value all exist.
                if (profileInfo != null) {
                    if (profileInfo.COOKIEINFO != null) {
                        if (profileInfo.COOKIEINFO.NUMBERSLEFT != null)
                            profileInfo.COOKIEINFO.NUMBERSLEFT = viewModel.viewPhoneModel.PHONEDETAIL.PHNUMBERSLEFT
                    }
                }
                // Stores the counts returned by the server so later screens read the new viewed
                // and remaining totals.
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getContext(), "total_phone_viewed", viewModel.viewPhoneModel.PHONEDETAIL.PHNUMBERSVIEWED)
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getContext(), "phone_count_left", viewModel.viewPhoneModel.PHONEDETAIL.PHNUMBERSLEFT)
                bundle.putString("contactNo", viewModel.viewPhoneModel.PHONEDETAIL.CONTACTNUM)
                bundle.putString("secondarycontactNo", viewModel.viewPhoneModel.PHONEDETAIL.PARENTCONTACTNUM)
                bundle.putString("memberName", viewModel.viewPhoneModel.OPPMEMERNAME)
                // Photo path and matri id are forwarded from this dialog's arguments to the call
                // popup.
                bundle.putString("photopath", phoneres.getString("photopath"))
                bundle.putString("oppositematriid", phoneres.getString("oppositematriid"))
                mPhoneCallPopup.setArguments(bundle)
                mPhoneCallPopup.show(fm, "makecallpopup")
            } else if (viewModel.viewPhoneModel.RESPONSECODE.equals("663", ignoreCase = true) || viewModel.viewPhoneModel.RESPONSECODE.equals("929", ignoreCase = true)) {
                dismiss()
                CommonUtilities.getInstance()
                        .showUpgradeDialog(getContext(), viewModel.viewPhoneModel.ERRORDESC, viewModel.viewPhoneModel.RESPONSECODE.equals("663", ignoreCase = true))
            } else {
                // For any other code the popup stays open and the server's error text is shown as
                // a long toast.
                CommonUtilities.getInstance().displayToastMessageLong(viewModel.viewPhoneModel.ERRORDESC, getActivity())
            }
        } else if (arg is ProgressHandler) {
            // Does nothing while progressDialog is null.
            if ((arg as ProgressHandler).showHide) {
                progressDialog?.setMessage("Processing...")
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
                progressDialog?.cancel()
            }
        }
    }

    /**
     * Opens ShortlistActionDialog with the "ReqProtectedPhone" operation for the other member,
     * tagging the analytics source, then closes this popup.
     */
    fun openProtectedPhoneRequest() {
        try {
            val mShortlistActionDialog = ShortlistActionDialog()
            val bundle = Bundle()
            bundle.putString("shortlistmatriid", phoneres.getString("oppositematriid") )
            bundle.putString("shortlistoperation", "ReqProtectedPhone")
            // "Communication History" is chosen when "from" exists and the "phoneno" argument is
            // "commHistory". Otherwise a "from" of "nearby_vp" gives "nearby_vp", and anything
            // else, including a missing "from", gives "View_Profile".
            if(phoneres.getString("from")!=null && phoneres.getString("phoneno").equals("commHistory", ignoreCase = true)){
                bundle.putString("fromGA", "Communication History")
            } else {
                if(phoneres.getString("from")!=null){
                    if (phoneres.getString("from").equals("nearby_vp", ignoreCase = true))
                        bundle.putString("fromGA", "nearby_vp")
                    else
                        bundle.putString("fromGA", "View_Profile")
                }else{
                    bundle.putString("fromGA", "View_Profile")
                }
            }
            mShortlistActionDialog.setArguments(bundle)
            mShortlistActionDialog.show(activity!!.supportFragmentManager, "ReqProtectedPhone")
            dismiss()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    fun fetchPhoneDetails() {
        try {
            // Missing keys default to "", so none of the comparisons below throws and an absent
            // flag never matches.
            val phoneverified = phoneres.getString("PHONE_VERIFIED")?: ""
            val phoneprotected = phoneres.getString("PHONE_PROTECTED")?: ""
            val phoneprivacy = phoneres.getString("PRIVACY_PHONE_STATUS")?: ""
            val phonegrantreqsent = phoneres.getString("PHONEGRANTREQSENT")?: ""

            // A request is opened instead of a fetch only for a verified value of "1" or "3",
            // protected "1", privacy not "1" and grant request not "2". For example, verified "3",
            // protected "1", privacy "0" and grant "0" opens the request, while the same values
            // with grant "2" fetch the number.
            if ((phoneverified.equals("1", ignoreCase = true) || phoneverified.equals("3", ignoreCase = true))
                    && phoneprotected.equals("1", ignoreCase = true) && !phoneprivacy.equals("1", ignoreCase = true) && !phonegrantreqsent.equals("2", ignoreCase = true)) {
                openProtectedPhoneRequest()
            } else {

                // The dialog is only configured here, not shown; it appears when the view model
                // sends a ProgressHandler with showHide true, and it cannot be cancelled by the
                // user.
                progressDialog = ProgressDialog(contxt)
                progressDialog!!.setCancelable(false)
                progressDialog!!.isIndeterminate = true
                val sharedPreferences = contxt
                        .getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)

                // Order is user matri id, other member's id, gender, publish status. A missing
                // "oppositematriid" is skipped, which moves gender and publish status one position
                // earlier.
                val parameters = ArrayList<String>()
                sharedPreferences.getString("UserMatriId", "")?.let { parameters.add(it) }
                phoneres.getString("oppositematriid")?.let { parameters.add(it) }
                sharedPreferences.getString("Gender", "")?.let { parameters.add(it) }
                sharedPreferences.getString("publish_status", "")?.let { parameters.add(it) }
                viewModel.fetchPhoneDetails(parameters)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }
}
