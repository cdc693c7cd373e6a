/*
 * Fetches the member's trust badges in one request and gives observers either the parsed model or
 * the bare request code. fetchTrustBadges enqueues the call with this object as listener.
 * onReceiveResult converts the reply and counts it as success only when it parsed, reports "200"
 * and carries a non-null badge list.
 */
package com.brinora.viewmodel.trustbagde

import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.TrustDataModel
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable

/**
 * The member's trust badges (request 20120). Observers get the TrustDataModel when the server
 * answers "200", and the Int 20120 when the request fails or the server answers anything else.
 */
class TrustViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    private val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20120))

    fun fetchTrustBadges() {
        // The single parameter is the static MATRIID value as it stands when the fetch is made.
        val params = arrayListOf(Constants.MATRIID)
        val call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20120),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20120))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20120)
    }

    override fun onReceiveResult(iRequestType: Int, response: Response<*>?) {
        var model: TrustDataModel? = null
        try {
            model = RetrofitConnect.getInstance().dataConvertor(response, TrustDataModel::class.java)
        } catch (e: Exception) {
            // A conversion failure is logged and leaves model null, so it ends in the same 20120
            // notification as a server error.
            ExceptionTrack.getInstance().TrackLog(e)
        }
        setChanged()
        if (model != null && model.RESPONSECODE == "200" && model.BADGES != null) notifyObservers(model)
        else notifyObservers(20120)
    }

    override fun onReceiveError(iRequestType: Int, sError: String?) {
        setChanged()
        notifyObservers(20120)
    }
}
