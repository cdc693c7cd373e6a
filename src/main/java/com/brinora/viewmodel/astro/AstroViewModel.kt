/*
 * Sends two astrology-related POST requests and passes their parsed results to observers through
 * java.util.Observable. Each request method rebuilds the shared params list in a fixed positional
 * order and wraps it with WebServiceUrlParameters under its request code, 20018 or 20019. It then
 * records the Call in calls and enqueues it with this object as the listener. Responses return
 * through onReceiveResult under the same code and are converted to AstroMatchParser or
 * CommonParser, while failures return through onReceiveError.
 */
package com.brinora.viewmodel.astro

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.AstroMatchParser
import com.brinora.data.model.CommonParser
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable
import retrofit2.Call
import retrofit2.Response

public class AstroViewModel : Observable(), ApiResponseListener, ApiCallTracker {
    /**
     * The Retrofit service is built once, when the view model is constructed, and both request
     * methods share it.
     */
    val services: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051))
    /**
     * Both request methods share this list, and each clears it before refilling, so it holds only
     * the values of the most recent request.
     */
    val params = ArrayList<String>()

    /**
     * Every Call that either request method enqueues is appended here.
     */
    val calls = ArrayList<Call<*>>()

    /**
     * Parameters are positional: the user's own MATRIID comes first, then the other member's id,
     * then the seven keys in the order of the arguments. An exception while building or enqueueing
     * is only printed, so observers receive nothing in that case.
     */
    fun requestAstroReport(sOppMatriid: String, sChartFormatKey: String, sReportTypeKey: String,
                           sMethodKey: String, sLangKey: String, sKujaKey: String, sPapasamyaKey: String, sDasaKey: String) {
        try {
            params.clear()
            params.add(Constants.MATRIID)
            params.add(sOppMatriid)
            params.add(sChartFormatKey)
            params.add(sReportTypeKey)
            params.add(sMethodKey)
            params.add(sLangKey)
            params.add(sKujaKey)
            params.add(sPapasamyaKey)
            params.add(sDasaKey)

            // 20019: astro report request
            val call = services.doGenerateAstro(UrlGenerator.getRetrofitRequestUrlForPost(20019), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20019))
            calls.add(call)
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20019)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends two positional values, the user's own MATRIID followed by the other member's id.
     */
    fun loadAstroDetails(sOppMatriid: String) {
        try {
            params.clear()
            params.add(Constants.MATRIID)
            params.add(sOppMatriid)

            // 20018: astro details request
            val call = services.getAstroDetailsNew(UrlGenerator.getRetrofitRequestUrlForPost(20018), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20018))
            calls.add(call)
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20018)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors for both 20018 and 20019 are passed to observers as an ErrorHandler carrying the
     * request type, so observers are notified when either request fails.
     */
    override fun onReceiveError(iRequestType: Int, sError: String?) {
        // setChanged must come before notifyObservers, or Observable skips the notification; a
        // null error message is passed on as an empty string.
        setChanged()
        notifyObservers(ErrorHandler(iRequestType, sError ?: ""))
    }

    /**
     * Observers tell the two results apart by type: AstroMatchParser for 20018 and CommonParser
     * for 20019. Any other code is ignored, and a conversion failure notifies no observer.
     */
    override fun onReceiveResult(iRequestType: Int, response: Response<*>?) {
        when (iRequestType) {
            20018 -> {
                try {
                    val model = RetrofitConnect.getInstance().dataConvertor(response, AstroMatchParser::class.java)
                    setChanged()
                    notifyObservers(model)
                } catch (e: Exception) {
                    // The request code is passed as a string together with the raw response.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, "" + iRequestType, response)
                }
            }
            20019 -> {
                try {
                    val model = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                    setChanged()
                    notifyObservers(model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
