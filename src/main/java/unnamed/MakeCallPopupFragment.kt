/*
 * Shows a popup that offers to call a member, reading the member's primary and secondary numbers,
 * name, photo path and id from the fragment arguments. onCreateDialog builds the data-bound
 * layout, fills the view model's observable text fields, and wires a report-abuse link plus two
 * number rows that act as a radio pair. Button clicks reach update as Observer notifications
 * carrying the clicked View, and update dials whichever number useSecondaryNumber selects.
 * onAttach must set mContext before onCreateDialog runs.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.brinora.R
import com.brinora.utils.Constants
import androidx.core.content.ContextCompat
import com.brinora.utils.CommonUtilities
import com.brinora.view.reportabuse.PhonecallReportAbuse
import com.brinora.viewmodel.phonecall.PhoneCallViewModel
import java.util.Observable
import java.util.Observer

class MakeCallPopupFragment : DialogFragment(), Observer {

    /**
     * Assigned in onCreateDialog; because it is lateinit, reading it earlier throws.
     */
    lateinit var phoneMakecallPopupBinding: PhoneMakecallPopupBinding
    var viewModel: PhoneCallViewModel = PhoneCallViewModel()
    /**
     * Set in onAttach, which runs before onCreateDialog uses it to build the Dialog.
     */
    lateinit var mContext: Context
    /**
     * Given a leading plus sign in onCreateDialog and dialled by update.
     */
    var primaryContactNo: String = ""
    var secondaryContactNo: String = ""
    /**
     * False selects the primary number; only the two number rows' click listeners change it.
     */
    private var useSecondaryNumber = false

    /**
     * Called when the fragment is first attached to its context.
     * [.onCreate] will be called after this.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Clearing the shared flag here means a cancelled popup does not leave it set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (Constants.actionInProgress) {
            Constants.actionInProgress = false
        }
    }

    /**
     * Override to build your own custom Dialog container.
     *
     * @param savedInstanceState The last saved instance state of the Fragment, or null if this is a freshly created Fragment.
     * @return Return a new Dialog instance to be displayed by the Fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext)
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val bundle = arguments!!
            // Initial text; nameLive and cityLive are overwritten below with formatted strings,
            // and phoneLive is replaced only when a secondary number exists.
            viewModel.phoneLive.set(" Mobile :")
            viewModel.nameLive.set(" Mobile :")
            viewModel.cityLive.set("Would you like to call Alex ?")

            primaryContactNo = if (bundle.getString("contactNo") != null) bundle.getString("contactNo")!! else ""
            // Adds a plus only when none appears anywhere in the string, e.g. "919876543210"
            // becomes "+919876543210".
            primaryContactNo = if (primaryContactNo.contains("+")) primaryContactNo else "+$primaryContactNo"
            secondaryContactNo = if (bundle.getString("secondarycontactNo") != null) bundle.getString("secondarycontactNo")!! else ""
            // An empty secondary number stays empty, so the isNotEmpty check below leaves its row
            // unconfigured.
            if (secondaryContactNo.isNotEmpty() && !secondaryContactNo.contains("+"))
                secondaryContactNo = "+$secondaryContactNo"

            if (Constants.actionInProgress) {
                Constants.actionInProgress = false
            }


            // Inflated without a parent; setContentView further down attaches the root to the
            // dialog.
            phoneMakecallPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.phone_makecall_popup, null, false)
            phoneMakecallPopupBinding.setViewModel(viewModel)
            // Lets the view model forward button clicks to update, and registers the view model to
            // receive this fragment's lifecycle events.
            viewModel.addObserver(this)
            lifecycle.addObserver(viewModel)





            // The string must be at least 10 characters long; a shorter one makes setSpan throw,
            // and the catch below swallows the exception.
            val report_abuse_str = activity!!.getString(R.string.report_abuse_DK227)
            val ss1 = SpannableString(report_abuse_str)
            val span1 = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.link_color))
            // The last 10 characters of the text form the report-abuse link
            ss1.setSpan(span1, report_abuse_str.length - 10, report_abuse_str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val clickableSpan1: ClickableSpan? = object : ClickableSpan() {
                override fun onClick(v: View) {

                    // The popup is dismissed before the report screen starts, and the
                    // oppositematriid argument is forwarded unchanged as an extra.
                    dialog.dismiss()

                    startActivity(Intent(activity, PhonecallReportAbuse::class.java)
                            .putExtra("oppositematriid", bundle.getString("oppositematriid")))
                }
                override fun updateDrawState(ds: TextPaint) {
                    // Removes the default link underline, leaving the foreground colour span as
                    // the only link styling.
                    ds.isUnderlineText = false
                }
            }
            ss1.setSpan(clickableSpan1, report_abuse_str.length - 10, report_abuse_str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            phoneMakecallPopupBinding.tvReportAbuse.movementMethod = LinkMovementMethod.getInstance()
            phoneMakecallPopupBinding.tvReportAbuse.text = ss1


            CommonUtilities.getInstance().loadGlideImage(activity!!, bundle.getString("photopath"), phoneMakecallPopupBinding.ivProfilePhoto, R.drawable.default_profile_photo, R.drawable.default_profile_photo, 1, true, true)
            viewModel.nameLive.set(java.lang.String.format(getString(R.string.primary_mobile_format), primaryContactNo))
            viewModel.cityLive.set(java.lang.String.format(getString(R.string.call_member_message), bundle.getString("memberName")))
            // Whitespace-only numbers count as absent; the primary row starts marked selected to
            // match useSecondaryNumber being false.
            if (secondaryContactNo.trim().isNotEmpty()) {
                phoneMakecallPopupBinding.tvPrimaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_selected, 0)
                phoneMakecallPopupBinding.tvSecondaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_unselected, 0)
                phoneMakecallPopupBinding.tvSecondaryNumber.visibility = View.VISIBLE
                viewModel.phoneLive.set(java.lang.String.format(getString(R.string.secondary_mobile_format), secondaryContactNo))
            }
            phoneMakecallPopupBinding.tvPrimaryNumber.setOnClickListener {
                // Each listener acts only when the selection changes, swapping both rows' radio
                // drawables together so just one shows as selected.
                if (useSecondaryNumber) {
                    phoneMakecallPopupBinding.tvPrimaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_selected, 0)
                    phoneMakecallPopupBinding.tvSecondaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_unselected, 0)
                    useSecondaryNumber = false
                }
            }
            phoneMakecallPopupBinding.tvSecondaryNumber.setOnClickListener {
                if (!useSecondaryNumber) {
                    phoneMakecallPopupBinding.tvPrimaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_unselected, 0)
                    phoneMakecallPopupBinding.tvSecondaryNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_selected, 0)
                    useSecondaryNumber = true
                }
            }
            dialog.setContentView(phoneMakecallPopupBinding.root)
            // Makes the window background transparent, then widens the window to full width with
            // content height, starting from a copy of its current attributes so the others are
            // kept.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: Exception) {
            // Any failure above is only logged; the dialog is still returned, possibly without its
            // content.
            e.printStackTrace()
        }
        return dialog
    }

    override fun update(o: Observable?, arg: Any?) {

        // The view model passes the clicked View as arg; other argument types and view ids are
        // ignored.
        if (arg is View) when (arg.id) {
            R.id.btn_call -> {
                // Dials primaryContactNo unless the secondary row was selected; the popup stays
                // open after dialling.
                if(!useSecondaryNumber) {
                    CommonUtilities.getInstance().callPhoneIntent(activity!!, primaryContactNo)
                } else {
                    CommonUtilities.getInstance().callPhoneIntent(activity!!, secondaryContactNo)
                }
            }
            R.id.btn_cancel -> {
                // Uses the fragment's dialog property, which is non-null while the popup is shown.
                dialog!!.dismiss()

            }
        }

    }


}
