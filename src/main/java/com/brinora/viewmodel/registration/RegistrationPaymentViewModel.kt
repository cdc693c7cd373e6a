/*
 * Sends the registration payment requests through one Retrofit service and reports every outcome
 * to observers. Each request method checks the network through online(), builds its values from
 * stored preferences and its arguments, records the call in pendingCalls and enqueues it with this
 * object as listener. The two callbacks then turn each reply into the notification for its request
 * code. onCreate issues the first request, and onDestroy cancels the recorded calls and detaches
 * all observers.
 */
package com.brinora.viewmodel.registration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.UpiParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.google.gson.Gson

import java.util.Observable

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import unnamed.ApiResponseListener

/**
 * The pay-at-registration screen's requests: the registration pack and its payment options (2015,
 * sent to the 2016 address), the order for a chosen option (2018) and the UPI order (20121).
 * Observers get a HashMap with "request" and "response" for 2015 and 2018, a UpiParser for 20121,
 * and an ErrorHandler when a request fails or there is no network.
 */
class RegistrationPaymentViewModel : Observable(), ApiResponseListener, DefaultLifecycleObserver {

    private val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    private val pendingCalls = ArrayList<Call<*>>()

    override fun onCreate(owner: LifecycleOwner) {
        getInitialData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        for (call in pendingCalls) {
            call.cancel()
        }
        pendingCalls.clear()
        // Removing the observers last means a callback that still arrives afterwards notifies no
        // one.
        deleteObservers()
    }

    private fun pref(key: String): String =
        SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance(), key)

    private fun online(): Boolean {
        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance())) {
            return true
        }
        // java.util.Observable ignores notifyObservers unless setChanged was called first, so
        // every notification in this class is preceded by it.
        setChanged()
        notifyObservers(ErrorHandler(9999, ResourceIds.string.noInternetMessage))
        return false
    }

    /** The registration pack, its banner and payment options. */
    fun getInitialData() {
        if (!online()) return
        // The values carry no keys, so their order is what ties each one to its parameter under
        // request 2015; the empty strings hold the later positions.
        val values = arrayListOf(pref("UserMatriId"), pref("Country_Code"), "true", "", "", "4", "1", "0", "")
        // Posted to the 2016 URL but built and enqueued as 2015, so the reply reaches
        // onReceiveResult under 2015.
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2016),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 2015))
        pendingCalls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2015)
    }

    /** An order for jsonPackage (the selected pack's description) paid by option at rate. */
    fun generateOrderId(jsonPackage: JSONObject, option: String, rate: String) {
        if (!online()) return
        // optString yields an empty string when the package has no PRODUCT_ID, so the order is
        // still sent rather than failing here.
        val values = arrayListOf(pref("UserMatriId"), pref("Country_Code"), jsonPackage.optString("PRODUCT_ID"), "true",
            option, "501", "app", "", "", rate)
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 2018))
        pendingCalls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2018)
    }

    /** A UPI order for productId paid by option (the Razorpay checkout takes it from there). */
    fun requestUpiPayment(option: String, productId: String) {
        if (!online()) return
        val values = arrayListOf(pref("UserMatriId"), pref("Country_Code"), productId, "501", option, "app", "", "")
        val call = apiServices.generatePayTMChecksum(UrlGenerator.getRetrofitRequestUrlForPost(20121),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 20121))
        pendingCalls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20121)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        val body = response?.body()?.toString()
        if (body == null) {
            // A missing response or body counts as a failure: the HTTP message, or an empty string
            // when there is no response at all, reaches observers as an ErrorHandler.
            onReceiveError(requestCode, response?.message() ?: "")
            return
        }
        setChanged()
        if (requestCode == 20121) {
            try {
                // A body that Gson cannot map to UpiParser throws, and the catch sends the
                // exception text as an ErrorHandler instead.
                notifyObservers(Gson().fromJson(body, UpiParser::class.java))
            } catch (e: Exception) {
                notifyObservers(ErrorHandler(requestCode, e.toString()))
            }
        } else {
            // 2015 and 2018 replies go out as raw text, tagged with their code so observers can
            // tell them apart.
            notifyObservers(hashMapOf<String, Any>("request" to requestCode, "response" to body))
        }
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        setChanged()
        notifyObservers(ErrorHandler(requestCode, error ?: ""))
    }
}
