/*
 * Sends the password login and the set-password requests and reports every outcome to its
 * observers through java.util.Observable. Both calls use a Retrofit service built once when the
 * model is created and enqueue with this object as listener. Their replies come back in
 * onReceiveResult or onReceiveError, tagged by request type. Observers receive three kinds of
 * object (a clicked View, a parsed reply model or an ErrorHandler) and must tell them apart by
 * type.
 */
package unnamed

import android.content.Context
import android.view.View
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.LoginModel
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.google.gson.Gson
import retrofit2.Response
import java.util.Observable

/**
 * View model of the password login (LoginFragment) and of SetPassword. It hands the screen's
 * clicks back to it as the clicked View, sends the login (request 1) and the new password
 * (request SET_PASSWORD), and hands each reply to the screen as its model (LoginModel,
 * CommonParser), or an ErrorHandler with the message's string id when the request failed.
 */
class LoginViewModel(val context: Context) : Observable(), ApiResponseListener {

    companion object {
        const val LOGIN = 1
        const val SET_PASSWORD = 20146
    }

    private val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))

    /** Clicks of the screen's buttons (bound in the layout) go back to the screen. */
    fun onClick(view: View) {
        // setChanged must come first because Observable only notifies while the changed flag is
        // set, and it clears the flag again on each notification.
        setChanged()
        notifyObservers(view)
    }

    /**
     * Logs in with a matrimony ID, email or mobile number and its password. The kind of ID is the
     * "userType" the screen stored for it (MATRIID, EMAIL or PHONE_NUMBER).
     */
    fun login(loginId: String, password: String) {
        // A missing or empty stored type is sent as "MATRIID".
        val idType = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "userType")
        // The login id is trimmed, but the password is sent exactly as typed.
        val params = arrayListOf(
            loginId.trim(),
            password,
            context.getString(R.string.app_login_source),
            context.getString(R.string.login_device_type),
            context.getString(R.string.login_client_info),
            if (idType.isNullOrEmpty()) "MATRIID" else idType,
            "", "", "",
            "1",
            "Direct"
        )
        val call = services.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(LOGIN),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, LOGIN))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, LOGIN)
    }

    /**
     * Saves a new password for the member that the last login (stored as "loginmodel") signed in.
     */
    fun updatePassword(password: String, confirmPassword: String) {
        val stored = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "loginmodel")
        // With no stored login, the member id is sent as an empty string and the request is still
        // made.
        val model = if (stored.isNullOrEmpty()) null else Gson().fromJson(stored, LoginModel::class.java)
        // Both passwords are trimmed before sending.
        val params = arrayListOf(model?.MATRIID ?: "", password.trim(), confirmPassword.trim())
        val call = services.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(SET_PASSWORD),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, SET_PASSWORD))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, SET_PASSWORD)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>?) {
        try {
            // A request type other than LOGIN or SET_PASSWORD yields null, which is reported like
            // a failed conversion.
            val model: Any? = when (requestType) {
                LOGIN -> RetrofitConnect.getInstance().dataConvertor(response, LoginModel::class.java)
                SET_PASSWORD -> RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                else -> null
            }
            setChanged()
            notifyObservers(model ?: ErrorHandler(requestType, R.string.common_error_message))
        } catch (e: Exception) {
            setChanged()
            notifyObservers(ErrorHandler(requestType, R.string.common_error_message))
        }
    }

    override fun onReceiveError(requestType: Int, error: String?) {
        setChanged()
        notifyObservers(ErrorHandler(requestType, R.string.network_error_message))
    }
}
