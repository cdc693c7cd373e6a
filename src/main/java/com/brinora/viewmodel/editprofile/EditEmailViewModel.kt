/*
 * Runs two flows against the email-change endpoint. On ON_CREATE, callEditEmailAPI loads data
 * tracked as request 2050, and changeEmail submits password, old email and new email as request
 * 2049. Both flows build the URL from code 2049 but tag the parameters and the listener with their
 * own code, so each response reaches its own branch. Errors use ErrorHandler code 9998 for the
 * load flow and 9999 for the change flow. The params field is shared: it stays null until
 * changeEmail fills it, and callEditEmailAPI sends whatever it currently holds.
 */
package com.brinora.viewmodel.editprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.EditEmailModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ProgressHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable
import retrofit2.Response

public class EditEmailViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    /***Observer reference*/
    val self = this

    /***Get the  webservices instance*/
    val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * changeEmail replaces this with a new list on each submission.
     */
    var params: ArrayList<String>? = null

    /*** Notify the Observer*/
    fun notifySubmit() {
        setChanged()
        // Only the string "submit" is sent; the observer decides how to act on it.
        notifyObservers("submit")
    }

    /*** Call the edit email API*/
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callEditEmailAPI() {
        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
            // The URL comes from code 2049, but the parameters and tracking use 2050, so the
            // response is handled by the 2050 branch.
            val call = services.doEmailChange(UrlGenerator.getRetrofitRequestUrlForPost(2049),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2050))
            RetrofitConnect.getInstance().AddToEnqueue(call, self, 2050)
        } else {
            setChanged()
            notifyObservers(ErrorHandler(9998, ResourceIds.StringIds.noNetworkMessage))
        }
    }

    /**
     * Shows progress before enqueueing; the parameter order is password, old email, then new
     * email.
     */
    fun changeEmail(password: String, oldEmail: String, newEmail: String) {
        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
            setChanged()
            notifyObservers(ProgressHandler(true, ResourceIds.StringIds.progressMessage))
            this.params = ArrayList()
            params!!.add(password)
            params!!.add(oldEmail)
            params!!.add(newEmail)
            val call = services.doEmailChange(UrlGenerator.getRetrofitRequestUrlForPost(2049),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2049))
            RetrofitConnect.getInstance().AddToEnqueue(call, self, 2049)
        } else {
            setChanged()
            notifyObservers(ErrorHandler(9999, ResourceIds.StringIds.noNetworkMessage))
        }
    }

    /**
     * Only the change flow hides progress on error, because only that flow showed it. Codes other
     * than 2049 and 2050 are ignored.
     */
    override fun onReceiveError(iRequestType: Int, sError: String?) {
        when (iRequestType) {
            2049 -> {
                setChanged()
                notifyObservers(ProgressHandler(false, ResourceIds.StringIds.progressMessage))
                setChanged()
                notifyObservers(ErrorHandler(9999, ResourceIds.StringIds.serviceErrorMessage))
            }
            2050 -> {
                setChanged()
                notifyObservers(ErrorHandler(9998, ResourceIds.StringIds.serviceErrorMessage))
            }
        }
    }

    override fun onReceiveResult(iRequestType: Int, response: Response<*>?) {
        when (iRequestType) {
            2049 -> {
                val model = RetrofitConnect.getInstance().dataConvertor(response, EditEmailModel::class.java)
                setChanged()
                notifyObservers(ProgressHandler(false, ResourceIds.StringIds.progressMessage))
                // The progress indicator is already hidden in both outcomes. On success the server
                // MESSAGE is sent as a 9999 ErrorHandler before "finish", so observers can show it
                // before closing.
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(model.RESPONSECODE, model.ERRORDESC)) {
                    setChanged()
                    notifyObservers(ErrorHandler(9999, model.MESSAGE))
                    setChanged()
                    notifyObservers("finish")
                } else {
                    setChanged()
                    notifyObservers(ErrorHandler(9999, Constants.errorMessage))
                }
            }
            2050 -> {
                val model = RetrofitConnect.getInstance().dataConvertor(response, EditEmailModel::class.java)
                // Only the exact string "200" counts as success, and then the whole model goes to
                // observers.
                if (model.RESPONSECODE.equals("200")) {
                    setChanged()
                    notifyObservers(model)
                } else {
                    setChanged()
                    notifyObservers(ErrorHandler(9998, ResourceIds.StringIds.serviceErrorMessage))
                }
            }
        }
    }
}
