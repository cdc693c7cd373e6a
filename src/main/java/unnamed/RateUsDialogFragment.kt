/*
 * Shows a rate-us dialog in one of two modes: it either collects a star rating or, when shown with
 * the tag "CallNever", displays a title and message taken from its arguments. onCreateView
 * inflates the binding, creates a RateUsViewModel and registers as its Observer. The view model
 * reports clicks by passing View objects to update, which dispatches on the view ID. The chosen
 * rating lives in the companion's currentRating, shared by all instances, and outside the
 * CallNever mode the cancel and close paths reset it to 0. After a submit, ratings of 3 or less
 * show a plain result and higher ones show a layout with action buttons.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsSeekBar
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.brinora.ResourceIds
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.GAAnalyticsOperations
import java.util.Observable
import java.util.Observer

/**
 * rateListener is optional; when it is null, submitting writes the RATEUS_CLICKED preference
 * instead of calling it.
 */
class RateUsDialogFragment(private var rateListener: RateListener? = null) : DialogFragment(), RatingBar.OnRatingBarChangeListener, Observer {

    private lateinit var rateusViewModel: RateUsViewModel
    private lateinit var mBinding: RatebarBinding
    var mContext: Context? = null

    companion object
    {
            // Being in the companion, this value outlives any one dialog; 0.0 means no star is
            // chosen, and submit refuses to go on in that state.
            var currentRating:Double = 0.0
    }

    /**
     * Text made only of spaces or control characters counts as empty; with network present, a
     * progress dialog is shown and the untrimmed text goes to the view model.
     */
    fun submitFeedback() {
        if (mBinding.feedbackInput.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(resources.getString(ResourceIds.StringIds.feedbackEmpty), context)

        } else if (CommonUtilities.getInstance().isNetAvailable(context)) {
            CommonUtilities.getInstance().showProgressDialog(activity, getString(ResourceIds.StringIds.loadingMessage))
            rateusViewModel.sendFeedback(mBinding.feedbackInput.text!!.toString())
        } else {
            CommonUtilities.getInstance().displayToastMessage(resources.getString(ResourceIds.StringIds.networkError), context)
        }
    }

    /**
     * Only hides the rating area and secondary button, so the result texts stay as the layout
     * defines them.
     */
    fun showSimpleResult() {
        mBinding.ratingLayout.visibility = View.GONE
        mBinding.resultLayout.visibility = View.VISIBLE
        mBinding.secondaryButton.visibility = View.GONE
    }

    fun showHighRatingLayout() {

        mBinding.ratingLayout.visibility = View.GONE
        mBinding.resultLayout.visibility = View.VISIBLE
        mBinding.resultTitle.visibility = View.VISIBLE
        mBinding.resultMessage.visibility = View.VISIBLE

        // The domain name is read into the shared Constants field, then trimmed, stripped of every
        // "matrimony", and given an "s" unless it already ends in one, e.g. "abcmatrimony" becomes
        // "abc" and then "abcs".
        Constants.LOGIN_DOMAIN_NAME = SharedPreferenceData.getInstance().getDataInSharedPreferences(context,"domain_name")
        var dispName = Constants.LOGIN_DOMAIN_NAME.trim().replace("matrimony","")
        val lastChar = dispName.substring(dispName.length - 1)
        dispName = if (lastChar =="s") dispName else dispName +"s"
        mBinding.resultTitle.text = String.format(getString(ResourceIds.StringIds.highRatingTitle),dispName)
        mBinding.resultTitle.textSize = 16f
        mBinding.resultMessage.typeface = Typeface.DEFAULT
        // The message format receives the app name first and the display name second.
        mBinding.resultMessage.text = String.format(getString(ResourceIds.StringIds.highRatingMessage),getString(ResourceIds.StringIds.appName),dispName)
        mBinding.feedbackInput.visibility = View.GONE
        mBinding.secondaryButton.visibility = View.VISIBLE
        mBinding.primaryButton.visibility = View.VISIBLE
        mBinding.primaryButton.text = getString(ResourceIds.StringIds.highRatingActionText)
        mBinding.primaryButton.background = ColorResolver.getDrawable(activity!!,ResourceIds.DrawableIds.primaryButtonBackground)
        mBinding.secondaryButton.background = ColorResolver.DrawableHelper.getDrawable(activity!!, ResourceIds.DrawableIds.secondaryButtonBackground)
        // The theme's button tint would colour these backgrounds over; they show as they are.
        mBinding.primaryButton.backgroundTintList = null
        mBinding.secondaryButton.backgroundTintList = null
        mBinding.secondaryButton.setTextColor(ColorResolver.getColor(activity!!, ResourceIds.ColorRes.secondaryButtonText))
        mBinding.primaryButton.setTextColor(ColorResolver.getColor(activity!!, ResourceIds.ColorRes.primaryButtonText))
        mBinding.resultExtraView.visibility = View.GONE
        mBinding.primaryButton.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.DrawableIds.primaryButtonIcon, 0, 0, 0)
    }

    /**
     * Cancelling by back press or by touching outside forgets the rating in rating mode only.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (tag !="CallNever") currentRating = 0.0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            mBinding = DataBindingUtil.inflate(inflater, ResourceIds.LayoutIds.rateUsDialog, container, false)
            // The view model is bound to the layout and observed, so clicks in the layout come
            // back through update.
            rateusViewModel = RateUsViewModel(this, activity!!)
            mBinding.setViewModel(rateusViewModel)
            rateusViewModel.addObserver(this)
            // requestFeature must come before the dialog's content is set, which happens after
            // onCreateView returns.
            if (dialog!!.window != null) { dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE) }

            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.attributes.windowAnimations = ResourceIds.StyleIds.dialogAnimation
            // RATE_POPUP_SHOWED is written as "0" every time the view is created.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity,"RATE_POPUP_SHOWED","0")
            mContext = activity
            if(tag =="CallNever") {
                // Missing arguments or keys leave the title and message null.
                val msg = arguments?.get("confirmContent")?.toString()
                val title = arguments?.get("confirmTitle")?.toString()
                mBinding.ratingLayout.visibility = View.GONE
                mBinding.resultLayout.visibility = View.VISIBLE
                mBinding.resultTitle.text =title
                mBinding.resultMessage.text =msg
                mBinding.feedbackInput.visibility = View.GONE
                mBinding.secondaryButton.text =getString(ResourceIds.StringIds.callNeverSecondaryText)
                mBinding.primaryButton.text =getString(ResourceIds.StringIds.callNeverPrimaryText)
            }else {
                mBinding.ratingTitle.text = String.format(getString(ResourceIds.StringIds.rateUsTitle), getString(ResourceIds.StringIds.appName))
                mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImageDefault)

                mBinding.resultLayout.visibility = View.GONE
                // Only rating mode listens to the stars; in CallNever mode currentRating is never
                // set from the bar.
                mBinding.ratingStars.onRatingBarChangeListener = this

                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(mContext, getString(ResourceIds.StringIds.analyticsCategory), getString(ResourceIds.StringIds.analyticsActionShown), getString(ResourceIds.StringIds.analyticsLabelShown), 1)
                // On API 24 the rating bar's touch offset is adjusted through reflection
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    try {
                        // On failure the lookup is logged and the bar keeps its default offset.
                        val field = AbsSeekBar::class.java.getDeclaredField("mTouchProgressOffset")
                        field.isAccessible = true
                        field.set(mBinding.ratingStars, 0.6f)

                    } catch (e: NoSuchFieldException) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    } catch (e: IllegalAccessException) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }

                }
            }
            FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(activity!!, resources.getString(ResourceIds.StringIds.rateUsScreenName))

        } catch (e: Exception) {
            e.message
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // The value is read from the bar rather than from the parameter; the image follows the
        // truncated value, so 3.5 picks ratingImage3, while 0 or anything outside 1 to 5 picks the
        // default image.
        currentRating  = ratingBar.rating.toDouble()

        when (currentRating.toInt()) {
            1 -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImage1)
            2 -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImage2)
            3 -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImage3)
            4 -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImage4)
            5 -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImage5)
            else -> mBinding.ratingImage.setImageResource(ResourceIds.DrawableIds.ratingImageDefault)
        }


    }

    override fun update(o: Observable?, arg: Any?) {
        // Arguments that are not Views are ignored.
        if (arg is View) {
            when (arg.id) {
                ResourceIds.Ids.closeButton -> {
                    if (tag!="CallNever") currentRating = 0.0
                    dismiss()
                }
                ResourceIds.Ids.submitRatingButton -> {
                    if (currentRating == 0.0) {
                        CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.selectRatingMessage), context)
                    }
                    else {
                        // The view model is asked to submit before the listener or preference is
                        // told.
                        rateusViewModel.submitRating()
                        // A dialog the framework re-created (after a rotation) has no listener; it
                        // records the rating itself, as the listener of CommonUtilities.showRateUs does.
                        rateListener?.onRatingSubmitted(currentRating)
                            ?: SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, Constants.RATEUS_CLICKED, "1")
                        // The comparison uses the full value, so 3.0 shows the simple result and
                        // 3.5 the high-rating layout.
                        if (currentRating <=3) showSimpleResult() else showHighRatingLayout()
                    }
                }

                ResourceIds.Ids.dismissButton -> {
                    // In rating mode, closing resets the rating and sends a closed analytics
                    // event; in CallNever mode it only dismisses.
                    if (tag !="CallNever") {
                        currentRating = 0.0
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(ResourceIds.StringIds.analyticsCategory), getString(ResourceIds.StringIds.analyticsActionClosed), getString(ResourceIds.StringIds.analyticsLabelClosed), 1)
                    }
                    dismiss()
                }
                ResourceIds.Ids.actionButton -> {
                    // In CallNever mode the action button only closes the dialog; otherwise the
                    // view model handles it.
                    if (tag=="CallNever")
                        dismiss()
                    else
                        rateusViewModel.onActionButtonClicked()
                }
            }
        }
    }


}
