/*
 * Every request is enqueued with this object as listener and its request code as tag, and the
 * callbacks sort replies by that code: 18 is the history, and any other code is a reply. The
 * history is parsed and checked here, while a reply's raw response goes to observers untouched
 * inside a CommonResult. Each notification is preceded by setChanged, since Observable only
 * notifies after it.
 */
package com.brinora.viewmodel.communicationhistory

import android.view.View
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationHistoryModel
import com.brinora.utils.CommonResult
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable

/**
 * The communication history with one member (request 18) and the replies sent from it (25 a new
 * message, 309 a reply). Observers get the CommunicationHistoryModel, a CommonResult for a reply,
 * an ErrorHandler (9998: the history could not be loaded, 9999: a reply could not be sent) or the
 * clicked View.
 */
class CommunicationHistoryViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    /**
     * Built once per view model with base code 0, and used for both kinds of request.
     */
    private val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    fun notifyViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun loadHistory(oppMatriId: String) {
        // The history request always pairs the logged-in member with oppMatriId, in that order.
        val params = WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(Constants.MATRIID, oppMatriId), 18)
        RetrofitConnect.getInstance().AddToEnqueue(apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(18), params), this, 18)
    }

    fun sendReplyMessage(reqType: Int, paramValues: ArrayList<String>) {
        // The caller supplies the values in the order the request type needs; this method only
        // passes them on.
        val params = WebServiceUrlParameters.getInstance().getRetroFitParameters(paramValues, reqType)
        RetrofitConnect.getInstance().AddToEnqueue(apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(reqType), params), this, reqType)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        try {
            if (requestCode == 18) {
                val history = RetrofitConnect.getInstance().dataConvertor(response, CommunicationHistoryModel::class.java)
                setChanged()
                // A history that parses but lacks "200" becomes error 9998 carrying the service's
                // ERRORDESC text instead of a string resource.
                notifyObservers(if ("200" == history.RESPONSECODE) history else ErrorHandler(9998, history.ERRORDESC))
            } else {
                setChanged()
                notifyObservers(CommonResult(requestCode, response, 0, ""))
            }
        } catch (e: Exception) {
            // Any exception while converting or notifying ends here; the error code still follows
            // the request kind, with the common message resource.
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response)
            setChanged()
            notifyObservers(ErrorHandler(if (requestCode == 18) 9998 else 9999, R.string.common_error_msg))
        }
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        setChanged()
        notifyObservers(ErrorHandler(if (requestCode == 18) 9998 else 9999, R.string.network_msg))
    }
}
