/*
 * Backs a photo gallery for one profile, identified by matriId: it loads the photos, fetches
 * assisted-service info, sends interest and shortlists the profile. Each action builds a
 * positional list of string parameters, converts it with WebServiceUrlParameters and enqueues the
 * call under a numeric request code, with this instance as the callback. onReceiveResult and
 * onReceiveError branch on that code. On an accepted RESPONSECODE the parsed model goes to
 * Observable observers; otherwise they get an ErrorHandler. Observers also receive clicked Views,
 * so they have to dispatch on runtime type.
 */
package com.brinora.viewmodel.photogallery

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.EI_PM_OperationModel
import com.brinora.data.model.GalleryModel
import com.brinora.data.model.ProfileActionModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import java.util.Observable
import retrofit2.Response

class PhotoGalleryViewModel(oppMatriId:String) : Observable(), unnamed.ApiResponseListener,unnamed.ApiCallTracker {
   /**
    * Shared service built on base URL index 1000, while addToShortlist builds its own service on
    * index 0 instead.
    */
   val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))

    /**
     * Alias for this, passed to AddToEnqueue so every response comes back to the handlers below.
     */
    val callback = this
    /**
     * Read each time a request is built, so changing it points later calls at another profile.
     */
    var matriId = oppMatriId
    /**
     * Requests the assisted-service info for the viewed profile.
     */

    fun loadCommonInfo() {
        val mArrayPrams = ArrayList<String>()
        mArrayPrams.add(Constants.MATRIID)
        mArrayPrams.add(matriId)
        mArrayPrams.add("Test")
        mArrayPrams.add("getAssistedInfo")

        // Code 20021 is passed to both the URL and parameter builders and also tags the call, and
        // its result branch accepts only RESPONSECODE 200.
        val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20021), WebServiceUrlParameters.getInstance().getRetroFitParameters(mArrayPrams, 20021))
        RetrofitConnect.getInstance().AddToEnqueue(call, callback, 20021)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callApi() {
        // When offline, nothing is enqueued and observers get ErrorHandler(9999) with the common
        // message right away.
        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance())) {
            val mArrayPrams = ArrayList<String>()
            mArrayPrams.add(Constants.MATRIID)
            mArrayPrams.add(matriId)
            mArrayPrams.add(Constants.COMMUNITYID)
            mArrayPrams.add(Constants.USER_GENDER)
            mArrayPrams.add("")

            val call = apiServices.getAllPhotos(UrlGenerator.getRetrofitRequestUrlForPost(21), WebServiceUrlParameters.getInstance().getRetroFitParameters(mArrayPrams, 21))
            // Results for code 21 are parsed as GalleryModel, and failures keep code 21 in the
            // ErrorHandler.
            RetrofitConnect.getInstance().AddToEnqueue(call, callback, 21);
        } else {
            setChanged()
            notifyObservers(ErrorHandler(9999, ResourceIds.StringIds.commonErrorMessage))
        };
    }


    fun sendInterest() {

        val mArrayPrams = ArrayList<String>()
        mArrayPrams.add(Constants.MATRIID)
        mArrayPrams.add(matriId)
        mArrayPrams.add("single")
        mArrayPrams.add("2")
        mArrayPrams.add("1")
        mArrayPrams.add("2")
        mArrayPrams.add(Constants.APP_TYPE)
        val call = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(mArrayPrams, 302))

        // Responses come back under code 13, and that branch accepts several RESPONSECODE values
        // as success.
        RetrofitConnect.getInstance().AddToEnqueue(call, callback, 13)
    }

    fun addToShortlist(){
       // This local shadows the class-level service, so the shortlist call goes through base URL
       // index 0.
       val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

        val mArrayPrams = ArrayList<String>()
        mArrayPrams.add(Constants.MATRIID)
        mArrayPrams.add(matriId)
        mArrayPrams.add(Constants.USER_GENDER)
        mArrayPrams.add("favourite")

        val call = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(12), WebServiceUrlParameters.getInstance().getRetroFitParameters(mArrayPrams, 30))
        RetrofitConnect.getInstance().AddToEnqueue(call, callback, 30)
    }

    fun addToShortlistDirect() {
        val mArrayPrams = ArrayList<String>()
        mArrayPrams.add(Constants.MATRIID)
        mArrayPrams.add(matriId)
        mArrayPrams.add("favourite")
        val call = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(11), WebServiceUrlParameters.getInstance().getRetroFitParameters(mArrayPrams, 303))
        // Code 303 is both the parameter key and the callback tag, and its branch treats both 200
        // and 634 as success.
        RetrofitConnect.getInstance().AddToEnqueue(call, callback, 303)

    }
    /**
     * Forwards the clicked View unchanged and leaves it to the observer to decide what the click
     * means.
     */
    fun notifyViewClick(v:View){
        setChanged()
        notifyObservers(v)
    }

    override fun onReceiveError(requestCode: Int, error: String?) {
        // Failures for 13, 303 and 20021 are reported under 9999 with the common message, while
        // code 21 keeps its own code.
        when(requestCode){
            13->{
                setChanged()
                notifyObservers(ErrorHandler(9999,ResourceIds.StringIds.commonErrorMessage))
            }
            21->{
                setChanged()
                // Picks the message from the error text: any text containing the digit 1, such as
                // "HTTP 401", gets the common message, while text without one, such as "timeout",
                // gets the gallery message.
                if (error!!.contains("1")){
                    notifyObservers(ErrorHandler(requestCode,ResourceIds.StringIds.commonErrorMessage))
                }else{
                    notifyObservers(ErrorHandler(requestCode,ResourceIds.StringIds.galleryErrorMessage))
                }

            }
            303->{
                setChanged()
                notifyObservers(ErrorHandler(9999,ResourceIds.StringIds.commonErrorMessage))
            }
            20021->{
                setChanged()
                notifyObservers(ErrorHandler(9999,ResourceIds.StringIds.commonErrorMessage))
            }
        }
    }
    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        when(requestCode){
            13->{
                val eiModel = RetrofitConnect.getInstance().dataConvertor(response,EI_PM_OperationModel::class.java)
                // Five codes count as success and pass the model on, and 616 maps to a dedicated
                // string resource. Anything else shows the server's ERRORDESC, and both error
                // cases use code 9999.
                if (eiModel.RESPONSECODE.equals("200",ignoreCase = true)||eiModel.RESPONSECODE.equals("923",ignoreCase = true)
                    || eiModel.RESPONSECODE.equals("628", ignoreCase = true)|| eiModel.RESPONSECODE.equals("637", ignoreCase = true)
                    ||eiModel.RESPONSECODE.equals("708", ignoreCase = true)
                ) {
                    setChanged()
                    notifyObservers(eiModel)
                }else if (eiModel.RESPONSECODE.equals("616", ignoreCase = true)){
                    setChanged()
                    notifyObservers(ErrorHandler(9999, ResourceIds.StringIds.responseCode616Message))
                }else{
                    setChanged()
                    notifyObservers(ErrorHandler(9999, eiModel.ERRORDESC))
                }
            }
            21->{
                val modelObject = RetrofitConnect.getInstance().dataConvertor(response,GalleryModel::class.java)
                // Only 200 counts as success, and any other code reports the server's ERRORDESC
                // with code 21.
                if (modelObject.RESPONSECODE.equals("200",ignoreCase = true)) {
                    setChanged()
                    notifyObservers(modelObject)
                }else{
                    setChanged()
                    notifyObservers(ErrorHandler(requestCode, modelObject.ERRORDESC))
                }
            }
            30->{
                val model = RetrofitConnect.getInstance().dataConvertor(response,ProfileActionModel::class.java)
                // Same rule as the gallery branch: 200 passes the ProfileActionModel on, and
                // anything else reports ERRORDESC under code 30.
                if (model.RESPONSECODE.equals("200",ignoreCase = true)) {
                    setChanged()
                    notifyObservers(model)
                }else{
                    setChanged()
                    notifyObservers(ErrorHandler(requestCode, model.ERRORDESC))
                }
            }
            303->{
                val modelObject = RetrofitConnect.getInstance().dataConvertor(response,ProfileActionModel::class.java)
                // Unlike code 30, this branch also accepts 634, and it maps 616 to the dedicated
                // message just as code 13 does.
                if (modelObject.RESPONSECODE.equals("200",ignoreCase = true)||modelObject.RESPONSECODE.equals("634",ignoreCase = true)) {
                    setChanged()
                    notifyObservers(modelObject)
                }else if (modelObject.RESPONSECODE.equals("616", ignoreCase = true)){
                    setChanged()
                    notifyObservers(ErrorHandler(9999, ResourceIds.StringIds.responseCode616Message))
                }else{
                    setChanged()
                    notifyObservers(ErrorHandler(9999, modelObject.ERRORDESC))
                }
            }
            20021->{
                val modelObject = RetrofitConnect.getInstance().dataConvertor(response,CommonParser::class.java)
                // Assisted info is parsed as CommonParser, and a non-200 code reports its
                // ERRORDESC under 9999.
                if (modelObject.RESPONSECODE.equals("200",ignoreCase = true)) {
                    setChanged()
                    notifyObservers(modelObject)
                }else{
                    setChanged()
                    notifyObservers(ErrorHandler(9999, modelObject.ERRORDESC))
                }
            }
        }
    }

}
