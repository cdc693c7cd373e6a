/*
 * Sits between the rate-us dialog, its binding and a RateUsApiRequester. Button clicks come in
 * through notifyViewClick and are passed on to this object's own observers. The rating and the
 * feedback go out through the requester, and its results come back to update because init
 * registers this object as the requester's observer. The stars are read from
 * RateUsDialogFragment.currentRating each time they are needed, not stored here.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brinora.ResourceIds
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import java.util.Observable
import java.util.Observer

/**
 * The rate-us dialog's view model: passes the dialog's button clicks on to it, sends the stars
 * (and, after a low rating, the feedback) with request 20115, and after a high rating opens the
 * app's store page.
 */
class RateUsViewModel(private val dialog: RateUsDialogFragment, private val activity: FragmentActivity) : Observable(), Observer {

    private val requester = RateUsApiRequester()
    /**
     * Set by sendFeedback, so a later successful response counts as the feedback having gone
     * through.
     */
    private var feedbackSent = false

    init {
        requester.addObserver(this)
    }

    fun notifyViewClick(view: View) {
        // java.util.Observable.notifyObservers does nothing unless the changed flag is set, so
        // setChanged must come first.
        setChanged()
        notifyObservers(view)
    }

    /** Sends the stars chosen so far, without feedback. */
    fun submitRating() {
        // toInt truncates the rating, so 4.5 stars is sent as "4". The third value is empty
        // because no feedback is sent.
        requester.sendCommonRequest(arrayListOf(Constants.MATRIID, RateUsDialogFragment.currentRating.toInt().toString(), ""))
    }

    /** Sends the stars with the member's feedback. */
    fun sendFeedback(feedback: String) {
        // The flag is set before the request so that update already sees it when the response
        // arrives.
        feedbackSent = true
        requester.sendCommonRequest(arrayListOf(Constants.MATRIID, RateUsDialogFragment.currentRating.toInt().toString(), feedback))
    }

    /** After a low rating the action sends the feedback; after a high one it opens the store page. */
    fun onActionButtonClicked() {
        // 3.0 or fewer stars leads to the feedback path; 3.5 leads to the store page.
        if (RateUsDialogFragment.currentRating <= 3) {
            dialog.submitFeedback()
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: ActivityNotFoundException) {
                // When no app handles the market scheme, the web store page is opened instead.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
            dialog.dismiss()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // The progress dialog is cancelled for every result, whatever its type.
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        when (arg) {
            is CommonParser -> if (arg.RESPONSECODE == "200") {
                // A success after submitRating alone shows nothing. The isAdded check keeps the
                // toast and the dismiss from running once the dialog is detached.
                if (feedbackSent && dialog.isAdded) {
                    CommonUtilities.getInstance().displayToastMessage("Thank you for your feedback", activity)
                    dialog.dismiss()
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(arg.ERRORDESC, activity)
            }
            is ErrorHandler -> CommonUtilities.getInstance().displayToastMessage(activity.getString(arg.error as Int), activity)
            is DialogHandler -> Unit
        }
    }
}
