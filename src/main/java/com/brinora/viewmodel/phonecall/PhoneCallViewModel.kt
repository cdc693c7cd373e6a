/*
 * Requests phone details for a profile and reports every outcome to java.util.Observable
 * observers, never through the LiveValue fields. fetchPhoneDetails enqueues a call tagged 300 and
 * posts ProgressHandler(true). The callback then posts ProgressHandler(false), followed by either
 * the parsed PhoneDetailModel or an ErrorHandler. Observers tell these messages apart by runtime
 * type: View, ProgressHandler, ErrorHandler or PhoneDetailModel.
 */
package com.brinora.viewmodel.phonecall

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.brinora.ResourceIds
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.PhoneDetailModel
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.ProgressHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import java.util.Observable
import retrofit2.Response
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import unnamed.LiveValue

class PhoneCallViewModel: Observable(), ApiResponseListener, ApiCallTracker, LifecycleObserver {

    private lateinit var apiServices: ApiServices
    var nameLive: LiveValue<String> = LiveValue()
    var phoneLive: LiveValue<String> = LiveValue()
    var cityLive: LiveValue<String> = LiveValue()
    var ageLive: LiveValue<String> = LiveValue()
    var genderLive: LiveValue<String> = LiveValue()
    var photoLive: LiveValue<String> = LiveValue()
    var stateLive: LiveValue<String> = LiveValue()
    var countryLive: LiveValue<String> = LiveValue()
    var visibleLive: LiveValue<Boolean> = LiveValue()
    var viewedLive: LiveValue<String> = LiveValue()
    var responseListener: ApiResponseListener
    /**
     * Set only by a successful code-300 response, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPhoneModel: PhoneDetailModel

    init {
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
        // Callbacks go to this instance by default, and replacing the listener before
        // fetchPhoneDetails sends the results somewhere else.
        responseListener = this
    }

    fun notifyViewClick(v: View){
        // Observable drops a notifyObservers call unless setChanged comes first, so every
        // notification in this class is paired with it.
        setChanged()
        notifyObservers(v)
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        try {
            setChanged()
            // Progress is hidden before the error goes out, so the indicator does not stay up
            // after a failed request.
            notifyObservers(ProgressHandler(false, ResourceIds.StringIds.progressMessage))

            setChanged()
            notifyObservers(ErrorHandler(requestCode,ResourceIds.StringIds.commonErrorMessage))

        } catch (e: Exception) {
            // Exceptions thrown by observers during notification end up here and are logged, not
            // rethrown.
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        try {
            setChanged()
            notifyObservers(ProgressHandler(false, ResourceIds.StringIds.progressMessage))

            // Only code 300 carries data, so any other code, or a null response, just hides the
            // progress indicator.
            when (requestCode) {
                300  -> if(response != null) {
                    viewPhoneModel= RetrofitConnect.getInstance().dataConvertor(response,PhoneDetailModel::class.java) as PhoneDetailModel
                    setChanged()
                    notifyObservers(viewPhoneModel)
                }
            }

        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    fun fetchPhoneDetails(mobiledata: ArrayList<String>) {
        val paramsJSON = WebServiceUrlParameters.getInstance().getRetroFitParameters(mobiledata, 300)
        val call = apiServices.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300), paramsJSON)
        // The same code 300 is passed to the parameter builder, the URL builder and the enqueue
        // call, so all three have to change together.
        RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 300)
        setChanged()
        notifyObservers(ProgressHandler(true, ResourceIds.StringIds.progressMessage))

    }
}
