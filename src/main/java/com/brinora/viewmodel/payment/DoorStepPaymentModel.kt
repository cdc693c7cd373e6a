/*
 * Runs the doorstep payment request for a chosen payment option and tells observers about each
 * stage. startPayment checks connectivity and shows progress. For the doorstep option it builds a
 * positional parameter list from shared preferences, intent extras and string resources, then
 * enqueues request 2021 with this object as listener; for any other option it only signals
 * "finish". Both callbacks first hide progress, then pass either the parsed PaymentDoorstepModel
 * or an ErrorHandler. Observers therefore receive ProgressHandler, ErrorHandler,
 * PaymentDoorstepModel or the string "finish".
 */
package com.brinora.viewmodel.payment

import android.content.Intent

import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.PaymentDoorstepModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ProgressHandler
import com.brinora.utils.ResourceProvider
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.Observable

import retrofit2.Response

import unnamed.ApiCallTracker
import unnamed.ApiResponseListener

/**
 * intentVal supplies the product_id, AddonPacks, TOTAL_AMOUNT and pay_option extras. The first
 * three are read with !!, so a missing one throws when the doorstep option runs.
 */
class DoorStepPaymentModel(var intentVal: Intent) : Observable(), ApiResponseListener,
    ApiCallTracker {

    private val apiServices =
        RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Named reference to this, passed as the listener for request 2021.
     */
    private val self: DoorStepPaymentModel = this
    var resourceProvider: ResourceProvider =
        CommunityApplication.instance.resourceProvider

    fun startPayment(text: String) {
        when {
            // The connectivity check comes first. When offline, no progress is shown and observers
            // get ErrorHandler 9999 with the no-internet message.
            CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance()) -> {
                setChanged()
                notifyObservers(ProgressHandler(true, ResourceIds.string.progressMessage))
                when {
                    // The option text must equal the doorStepOption resource string exactly for
                    // the payment request to be sent.
                    text == resourceProvider.getString(ResourceIds.string.doorStepOption) -> {
                        // The 14 values are positional and reach getRetroFitParameters in this
                        // order, so inserting or moving one shifts every later value; the blank
                        // strings keep their slots.
                        val innervalues = ArrayList<String>()
                        innervalues.add(
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(
                                CommunityApplication.instance.applicationContext,
                                "UserMatriId"
                            )
                        )
                        innervalues.add(intentVal.getStringExtra("product_id")!!)
                        innervalues.add(
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(
                                CommunityApplication.instance.applicationContext,
                                "Country_Code"
                            )
                        )
                        innervalues.add(intentVal.getStringExtra("AddonPacks")!!)
                        // Sets the shared Constants.trkReferrer as a side effect before the
                        // request is built.
                        Constants.trkReferrer = resourceProvider.getString(ResourceIds.string.trackingReferrer)
                        innervalues.add(resourceProvider.getString(ResourceIds.string.doorStepRequestValue))
                        innervalues.add(resourceProvider.getString(ResourceIds.string.doorStepRequestValue))
                        innervalues.add(resourceProvider.getString(ResourceIds.string.doorStepOption))
                        innervalues.add(resourceProvider.getString(ResourceIds.string.trackingReferrer)
                        )
                        innervalues.add("")
                        innervalues.add("")
                        innervalues.add("")
                        innervalues.add(intentVal.getStringExtra("TOTAL_AMOUNT")!!)
                        innervalues.add("")
                        innervalues.add("")
                        val call = apiServices.doDoorStepPayment(
                            UrlGenerator.getRetrofitRequestUrlForPost(2021),
                            WebServiceUrlParameters.getInstance()
                                .getRetroFitParameters(innervalues, 2021)
                        )
                        RetrofitConnect.getInstance().AddToEnqueue(call, self, 2021)

                        // The payment lead call is made right after enqueueing, without waiting
                        // for the 2021 reply.
                        CommonServiceCodes.getInstance().callPaymentLeadAPI(
                            "4",
                            intentVal.getStringExtra("product_id"),
                            intentVal.getStringExtra("pay_option"),
                            "0"
                        )
                    }
                    else -> {
                        setChanged()
                        notifyObservers("finish")
                    }
                }


            }
            else -> {
                setChanged()
                notifyObservers(ErrorHandler(9999, ResourceIds.string.noInternetMessage))
            }
        }
    }

    fun finish() {
        setChanged()
        notifyObservers("finish")
    }

    /**
     * Progress is hidden before the error is reported. The requestId is kept, but the generic
     * error message replaces errorCode.
     */
    override fun onReceiveError(requestId: Int, errorCode: String?) {
        setChanged()
        notifyObservers(ProgressHandler(false, ResourceIds.string.progressMessage))
        setChanged()
        notifyObservers(
            ErrorHandler(
                requestId,
                ResourceIds.string.errorMessage
            )
        )
    }

    /**
     * A non-200 RESPONSECODE is reported with the generic error message rather than any server
     * text.
     */
    override fun onReceiveResult(requestId: Int, result: Response<*>?) {
        setChanged()
        notifyObservers(ProgressHandler(false, ResourceIds.string.progressMessage))
        val paymentDoorstepModel = RetrofitConnect.getInstance()
            .dataConvertor(
                result,
                PaymentDoorstepModel::class.java
            )
        when {
            paymentDoorstepModel.RESPONSECODE.equals("200") -> {
                setChanged()
                notifyObservers(paymentDoorstepModel)
            }
            else -> {
                setChanged()
                notifyObservers(
                    ErrorHandler(
                        requestId,
                        ResourceIds.string.errorMessage
                    )
                )
            }
        }
    }
}
