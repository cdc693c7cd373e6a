/*
 * Builds edit-profile save requests, posts them, and reports the outcome to java.util.Observable
 * observers. saveProfileField chooses a web service id and request values from the page key. It
 * posts through RetrofitConnect with this object as the listener, so the reply arrives in
 * onReceiveResult or onReceiveError. Observers receive the tapped View, an ErrorHandler when there
 * is no network or the call fails, or the service id as a string on success. After a success
 * notification, epSaveModel holds the parsed reply.
 */
package unnamed

import android.view.View
import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.EditprofileSaveModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList
import java.util.Observable

class EditProfileViewModel : Observable(), ApiResponseListener {
    var messageLiveData: LiveValue<String> = LiveValue<String>()
    var statusLiveData: LiveValue<String> = LiveValue<String>()
    var errorLiveData: LiveValue<String> = LiveValue<String>()

    /**
     * Set only by onReceiveResult; reading it before a successful, parseable response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var epSaveModel: EditprofileSaveModel

    /**
     * Built once per view model from base URL index 0 and reused for every save.
     */
    private var apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    /**
     * Points at this instance, so enqueued calls report back to onReceiveResult and onReceiveError
     * below.
     */
    private var responseListener: ApiResponseListener = this


    fun notifyClick(view: View) {
        // java.util.Observable drops notifyObservers unless setChanged was called first, which is
        // why every notification in this class is paired with it.
        setChanged()
        notifyObservers(view)
    }

    fun saveProfileField(PageFor: String, data: String) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance())) {
                // A val assigned exactly once in each when branch, which the compiler requires
                // before its use below.
                val webServiceId: Int;
                val requestList: ArrayList<String> = ArrayList()
                val eveningList: ArrayList<String> = ArrayList()

                val requestJson = JSONObject()
                val eveningJson = JSONObject()
                // Example: "pifather" sends four entries, {"Father_Occupation":data},
                // {"Father_Occupation":""}, "", "", under id 20005, while "pieducation" sends
                // three entries under id 20004.
                when (PageFor) {
                    "pifather" -> {
                        requestJson.put("Father_Occupation", data)
                        eveningJson.put("Father_Occupation", "")
                        eveningList.add("")
                        eveningList.add("")

                        webServiceId = 20005
                    }
                    "pimother" -> {
                        requestJson.put("Mother_Occupation", data)
                        eveningJson.put("Mother_Occupation", "")
                        eveningList.add("")
                        eveningList.add("")

                        webServiceId = 20005
                    }
                    "pieducation" -> {
                        requestJson.put("Education_Detail", data)
                        eveningJson.put("Education_Detail", "")
                        eveningList.add("")

                        webServiceId = 20004
                    }
                    "pioccupation" -> {
                        requestJson.put("Occupation_Detail", data)
                        eveningJson.put("Occupation_Detail", "")
                        eveningList.add("")

                        webServiceId = 20004
                    }
                    "pifamily" -> {
                        // Family pages send only the two-entry list ["", data], with no JSON pair.
                        val pifamilyRequest = ArrayList<String>()
                        pifamilyRequest.add("")
                        pifamilyRequest.add(data)
                        webServiceId = 20006
                        requestList.addAll(pifamilyRequest)
                    }
                    "ppfamily" -> {
                        val ppfamilyRequest = ArrayList<String>()
                        ppfamilyRequest.add("")
                        ppfamilyRequest.add(data)
                        webServiceId = 20007
                        requestList.addAll(ppfamilyRequest)
                    }
                    else -> {
                        // An unknown page key still posts, with id 0 and two empty JSON objects.
                        webServiceId = 0
                    }
                }
                // Family pages send their values directly; the others send the JSON pair and padding
                if ("pifamily" != PageFor && "ppfamily" != PageFor) {
                    requestList.add(requestJson.toString())
                    requestList.add(eveningJson.toString())
                    requestList.addAll(eveningList)
                }
                val request = WebServiceUrlParameters.getInstance().getRetroFitParameters(requestList, webServiceId)
                val editProfileSaveCall = apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), request)
                // webServiceId doubles as the request code that comes back as the int argument of
                // both callbacks.
                RetrofitConnect.getInstance().AddToEnqueue(editProfileSaveCall, responseListener, webServiceId)
            } else {
                setChanged()
                // Without a network no request is made, and observers get error code 0.
                notifyObservers(ErrorHandler(0, ResourceIds.StringIds.errorMessage))
            }
        } catch (e: Exception) {
            // Failures here are only logged, and observers hear nothing.
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * The received Error text is not passed on; observers get the request code with the generic
     * error message.
     */
    override fun onReceiveError(int: Int, Error: String) {
        try {
            setChanged()
            notifyObservers(ErrorHandler(int, ResourceIds.StringIds.errorMessage))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveResult(int: Int, response: Response<Any>) {
        try {
            // If conversion throws or the cast fails, the catch below logs it, epSaveModel keeps
            // its previous state, and no notification is sent.
            epSaveModel = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel::class.java) as EditprofileSaveModel
            setChanged()
            // Success is signalled by the request code as text, for example "20005".
            notifyObservers(int.toString())
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + int, response)
        }
    }
}
