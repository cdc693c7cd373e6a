/*
 * Loads the user's recent chats with request 2035 and passes the outcome to observers. An observer
 * can receive a MyChatModel on success, the raw error string (which may be null) when the call
 * fails, or the literal "exception" when the response cannot be converted. Each request is added
 * to calls before it is enqueued.
 */
package com.brinora.viewmodel.chat

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.MyChatModel
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable
import retrofit2.Call
import retrofit2.Response

public class RecentChatViewModel  : Observable(), ApiResponseListener , ApiCallTracker {
    val services: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    val calls = ArrayList<Call<*>>()

    fun loadMyChats() {
        // The list is built fresh on every call, with the user's MATRIID first and the community
        // id second.
        val params = ArrayList<String>()
        params.clear()
        params.add(Constants.MATRIID)
        params.add(Constants.COMMUNITYID)
        // 2035: my chats request
        val call = services.getMyChats(UrlGenerator.getRetrofitRequestUrlForPost(2035), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2035))
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2035)
    }

    override fun onReceiveError(iRequestType: Int, sError: String?) {
        setChanged()
        // The error text is passed as it is, not wrapped in an ErrorHandler.
        notifyObservers(sError)
    }

    override fun onReceiveResult(iRequestType: Int, response: Response<*>?) {
        when (iRequestType) {
            2035 ->{
                try {
                    val model = RetrofitConnect.getInstance().dataConvertor(response, MyChatModel::class.java)
                    setChanged()
                    notifyObservers(model)
                } catch (e: Exception) {
                    // Observers are told "exception" before the failure is reported to
                    // ExceptionTrack.
                    setChanged()
                    notifyObservers("exception")
                    ExceptionTrack.getInstance().TrackResponseCatch(e, "" + iRequestType, response)
                }
            }
        }
    }

}
