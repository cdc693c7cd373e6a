package unnamed

import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonResult
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.Observable
import retrofit2.Call
import retrofit2.Response

/**
 * The requests of HoroscopeRightMenuFragment: loadData posts a list request (2038 places of birth,
 * 2043 chart styles) and hands its reply to the fragment as a CommonResult of the given reqType;
 * chart styles (2037) come back as a HoroscopeGenerationModel, the other lists as text.
 */
class HoroscopeRightMenuViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    fun loadData(parameters: ArrayList<String>, requestCode: Int, reqType: Int) {
        val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(requestCode))
        val url = UrlGenerator.getRetrofitRequestUrlForPost(requestCode)
        val fields = WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, requestCode)
        val call: Call<*> = if (reqType == 2037) apiServices.getHoroPrefill(url, fields) else apiServices.getStringData(url, fields)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, reqType)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        setChanged()
        notifyObservers(CommonResult(requestCode, response, 0, ""))
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        setChanged()
        notifyObservers(CommonResult(requestCode, null, 0, error ?: ""))
    }
}
