/*
 * Loads the profiles linked to one member and exposes their names to the screen. fetchProfiles
 * enqueues request 20137 with this object as listener, and the reply arrives in onReceiveResult,
 * which keeps the model and fills the three name values. Errors and clicks reach the screen
 * through java.util.Observable. Each notification is preceded by setChanged, because Observable
 * drops a notification when its changed flag is not set.
 */
package unnamed

import android.view.View
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.BmLoginModel
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import java.util.Observable

/**
 * View model of BMLogin: loads the profiles registered under one member (request 20137) and shows
 * the first three by name; a click on a profile, login, register or close goes to the screen as the
 * clicked view's id. A failed or refused load goes to the screen as an ErrorHandler.
 */
class LoginObservable : Observable(), ApiResponseListener {

    companion object {
        const val BM_LIST = 20137
    }

    private var loginData: BmLoginModel? = null

    /** The names shown on the three profile rows; a row without a profile stays empty. */
    @JvmField val firstProfileName = LiveValue<String>()
    @JvmField val secondProfileName = LiveValue<String>()
    @JvmField val thirdProfileName = LiveValue<String>()

    /**
     * Throws if called before a successful load, because loginData is only set on a reply with
     * code "200" and at least one result.
     */
    fun getLoginData(): BmLoginModel = loginData!!

    fun fetchProfiles(matriId: String) {
        val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
        val call = services.getList(UrlGenerator.getRetrofitRequestUrlForPost(BM_LIST),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(matriId), BM_LIST))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, BM_LIST)
    }

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view.id)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>?) {
        val model = try {
            RetrofitConnect.getInstance().dataConvertor(response, BmLoginModel::class.java)
        } catch (e: Exception) {
            null
        }
        // A conversion failure, a non-200 code and an empty or missing list all take this path.
        // The server's ERRORDESC is passed when there is one; otherwise the common message's
        // string id is passed.
        if (model == null || model.RESPONSECODE != "200" || model.RESULTS.isNullOrEmpty()) {
            setChanged()
            notifyObservers(ErrorHandler(requestType, model?.ERRORDESC ?: R.string.common_error_message))
            return
        }
        loginData = model
        // Each profile shows its NAME, else its MATRIID, else an empty string. A successful load
        // sends no notification to observers; only the three values change.
        val names = model.RESULTS.map { it.NAME ?: it.MATRIID ?: "" }
        // getOrElse keeps short lists from failing: with two profiles, the third row gets "".
        firstProfileName.set(names.getOrElse(0) { "" })
        secondProfileName.set(names.getOrElse(1) { "" })
        thirdProfileName.set(names.getOrElse(2) { "" })
    }

    override fun onReceiveError(requestType: Int, error: String?) {
        setChanged()
        notifyObservers(ErrorHandler(requestType, R.string.network_error_message))
    }
}
