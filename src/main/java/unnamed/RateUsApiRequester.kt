/*
 * Sends two kinds of POST requests through Retrofit and passes their outcome on to its Observers.
 * Each send method builds a call from ApiServices, using a URL and parameters from the helpers,
 * then enqueues it under an API ID with this object as the listener. RetrofitConnect then calls
 * onReceiveResult or onReceiveError. Results are converted into a model picked by that ID, and
 * errors become ErrorHandler or DialogHandler objects, so observers must check the type of the
 * argument they receive.
 */
package unnamed

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.ReportAbuseModel
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.ResourceIds
import java.util.ArrayList
import java.util.Observable
import retrofit2.Call
import retrofit2.Response

class RateUsApiRequester : Observable(), ApiResponseListener
{
    // A message of exactly "1" maps to the network-error string; any other message, null included,
    // maps to the generic error, both with code 0.
    override fun onReceiveError(apiId: Int, message : String?) {
        try {
            if (message!=null && message.equals("1"))
            {
                // java.util.Observable skips notifyObservers unless the changed flag is set, so
                // every notification here is preceded by setChanged.
                setChanged()
                notifyObservers(ErrorHandler(0, ResourceIds.StringIds.networkError))
            }
            else {
                setChanged()
                notifyObservers(ErrorHandler(0, ResourceIds.StringIds.genericError))
            }
        }
        catch (e:Exception){
            // If reporting the error itself throws, observers still receive a DialogHandler with
            // false instead of nothing.
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }

    }

    override fun onReceiveResult(apiId: Int, response: Response<*>?) {
        try {
            when (apiId) {

                // 20030 is the ID sendReportAbuse enqueues with, so its body parses as
                // ReportAbuseModel; every other ID, 20115 included, parses as CommonParser.
                20030 -> {
                    val output = RetrofitConnect.getInstance().dataConvertor(response, ReportAbuseModel::class.java)
                    setChanged()
                    notifyObservers(output)
                }
                else ->
                {
                    val response3 = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                    setChanged()
                    notifyObservers(response3)
                }
            }
        }
        catch (e:Exception){
            // Conversion failures are logged with the API ID and raw response, and observers get a
            // DialogHandler with false.
            ExceptionTrack.getInstance().TrackResponseCatch(e,""+apiId,response)
            setChanged()
            notifyObservers(DialogHandler(false,""))
        }
    }

    //MEMBER CALL RETROFIT CODE START

    private val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))

    fun sendCommonRequest(parms : ArrayList<String>)
    {
        try {

            // URL, parameters and the enqueue tag all use ID 20115; if building the call throws,
            // it is logged, nothing is sent and observers hear nothing.
            val Call3: Call<CommonParser> = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20115), WebServiceUrlParameters.getInstance().getRetroFitParameters(parms, 20115))
            RetrofitConnect.getInstance().AddToEnqueue(Call3, this, 20115)

        }
        catch (e:Exception)
        {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    fun sendReportAbuse(parms: ArrayList<String>) {
        // The URL comes from ID 9 while the parameters and the enqueue tag use 20030, which routes
        // the reply to the ReportAbuseModel branch; there is no try block, so exceptions reach the
        // caller.
        val Call3 = apiServices.getReportAbuse(UrlGenerator.getRetrofitRequestUrlForPost(9), WebServiceUrlParameters.getInstance().getRetroFitParameters(parms, 20030))
        RetrofitConnect.getInstance().AddToEnqueue(Call3, this, 20030)
    }

}
