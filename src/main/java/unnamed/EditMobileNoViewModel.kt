/*
 * Runs the network calls of the mobile-number screen and relays their outcomes, and the layout's
 * clicks, to java.util.Observable observers. Requests go through RetrofitConnect with this object
 * as the listener. onReceiveResult or onReceiveError then wrap the outcome in a CommonResult keyed
 * by request code.
 */
package unnamed

import android.view.View
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonResult
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.Observable
import retrofit2.Response

/**
 * The requests of EditMobileNoActivity: the member's numbers (300), the check of a new primary
 * number (2047) and the save of the secondary number (2068). Each reply reaches the screen as a
 * CommonResult of its request type; the layout's clicks reach it as the clicked View.
 */
class EditMobileNoViewModel : Observable(), ApiResponseListener {

    /**
     * setChanged has to come first; without it Observable.notifyObservers sends nothing.
     */
    fun onViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun getMemberDetails(parameters: ArrayList<String>, reqType: Int) {
        // The base url, the request path and the field layout are all chosen by reqType, which is
        // also the code handed to AddToEnqueue.
        val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(reqType))
        val call = apiServices.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(reqType),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, reqType))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, reqType)
    }

    /** The check replies with the same PhoneDetailModel as the number request. */
    fun checkMobileNumber(parameters: ArrayList<String>, reqType: Int) = getMemberDetails(parameters, reqType)

    /** Posts to the request of reqType with the fields of paramCode (e.g. 2068 with 20005). */
    fun updateDetails(parameters: ArrayList<String>, reqType: Int, paramCode: Int) {
        val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(reqType))
        // Here the fields are laid out by paramCode, while the url and the enqueue code stay with
        // reqType.
        val call = apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(reqType),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, paramCode))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, reqType)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        setChanged()
        notifyObservers(CommonResult(requestCode, response, 0, ""))
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        setChanged()
        // An error carries a null response, and a null message is passed on as an empty string.
        notifyObservers(CommonResult(requestCode, null, 0, error ?: ""))
    }
}
