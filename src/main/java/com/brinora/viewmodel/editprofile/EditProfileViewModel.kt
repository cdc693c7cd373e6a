/*
 * Loads the profile view data with request 6 when the owning lifecycle reaches ON_CREATE, and
 * passes the result to observers. The code path matches the profile loader that also handles the
 * edit button, but this class has no click handling. Observers receive a ViewProfileModelNew on a
 * "200" response. Otherwise they get an ErrorHandler with code 9998, which covers no network, a
 * failed call and a non-200 response.
 */
package com.brinora.viewmodel.editprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.ViewProfileModelNew
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import java.util.Observable
import retrofit2.Response

public class EditProfileViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    /***Observer reference*/
    val self = this

    /***Get the  webservices instance*/
    val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Holds the positional parameters for request 6; callEditAPI appends to it.
     */
    var params = ArrayList<String>()

    /*** Call the Edit profile API*/
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callEditAPI() {
        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
            // Six values in a fixed order: MATRIID twice, gender, paid status, the literal "0",
            // then the community id.
            params.add(Constants.MATRIID)
            params.add(Constants.MATRIID)
            params.add(Constants.USER_GENDER)
            params.add(Constants.SESSPAIDSTATUS)
            params.add("0")
            params.add(Constants.COMMUNITYID)
            // 6: view profile request
            val call = services.getViewProfileNew(UrlGenerator.getRetrofitRequestUrlForPost(6), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 6))
            // The view model registers itself as the listener, so the result returns to
            // onReceiveResult tagged with code 6.
            RetrofitConnect.getInstance().AddToEnqueue(call, self, 6)
        } else {
            setChanged()
            notifyObservers(ErrorHandler(9998, ResourceIds.StringIds.noNetworkMessage))
        }
    }

    /**
     * Errors are passed to observers as a 9998 service error.
     */
    override fun onReceiveError(iRequestType: Int, sError: String?) {
        setChanged()
        notifyObservers(ErrorHandler(9998, ResourceIds.StringIds.serviceErrorMessage))
    }

    override fun onReceiveResult(iRequestType: Int, response: Response<*>?) {
        when (iRequestType) {
            6 -> {
                val model = RetrofitConnect.getInstance().dataConvertor(response, ViewProfileModelNew::class.java)
                // Only the exact string "200" is treated as success and passes the model on; any
                // other value sends the service error instead.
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
