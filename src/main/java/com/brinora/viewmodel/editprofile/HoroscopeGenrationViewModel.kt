/*
 * Sends horoscope requests for the edit-profile screen and reports each outcome to
 * java.util.Observable observers. On ON_CREATE it fetches prefill data under request id 2037, and
 * generateHoroscope posts caller-supplied values under 2043. Both replies come back through
 * onReceiveResult, which picks the model type by request id. uploadHoroscopeImage fills the shared
 * RetrofitConnect multipart state and enqueues with its own anonymous listener, so its reply never
 * reaches onReceiveResult. Observers receive a parsed model when RESPONSECODE is "200" and an
 * ErrorHandler otherwise; calculateAge and monthToNumber are standalone helpers.
 */
package com.brinora.viewmodel.editprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.data.model.HoroscopeModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Observable

import retrofit2.Call
import retrofit2.Response

import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import unnamed.LiveValue

class HoroscopeGenrationViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    var liveResult: LiveValue<String> = LiveValue()
    /**
     * Each Call this model enqueues is appended here; nothing in this class removes entries.
     */
    private val calls = ArrayList<Call<*>>()
    /**
     * Built once per instance from the base URL for 2043, and all three requests in this class go
     * through it.
     */
    private val apiServices: ApiServices =
        RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(2043))

    /**
     * Enqueues with this model as listener and id 2043, so the reply is parsed as HoroscopeModel
     * in onReceiveResult; the parameters are passed through unchanged in the caller's order.
     */
    fun generateHoroscope(parameters: ArrayList<String>) {
        val call = apiServices.doGenerateHoroscope(
            UrlGenerator.getRetrofitRequestUrlForPost(2043),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, 2043)
        )
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2043)
    }

    /**
     * Returns whole years between the given date and today, minus one when this year's birthday
     * has not come yet. Example: today 10 March 2024 with "2000", "5", "20" gives 24, then 23
     * because March comes before month 5. A non-numeric argument makes toInt throw; the catch logs
     * it and 0 is returned. A negative age is thrown and logged, but the catch falls through and
     * that value is still returned.
     */
    fun calculateAge(year: String, month: String, day: String): Int {
        var age = 0
        try {
            val now = GregorianCalendar()
            val currYear = now[Calendar.YEAR]
            val currMonth = now[Calendar.MONTH]
            val currDay = now[Calendar.DAY_OF_MONTH]
            val dob = GregorianCalendar()
            // Indexed assignment calls Calendar.set(year, month, day), which counts months from 0.
            // The fields are read back because the lenient calendar normalises out-of-range
            // values; for example, month "1" with day "30" rolls into March.
            dob[year.toInt(), month.toInt()] = day.toInt()
            var dobYear = dob[Calendar.YEAR]
            var dobMonth = dob[Calendar.MONTH]
            var dobDay = dob[Calendar.DAY_OF_MONTH]
            age = currYear - dobYear
            if (currMonth < dobMonth || currMonth == dobMonth && currDay < dobDay) {
                // birthday not reached yet this year
                age--
            }
            if (age < 0) {
                throw IllegalArgumentException("age < 0")
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return age
    }

    /**
     * Maps a three-letter month abbreviation to its two-digit number, ignoring case, through the
     * parallel arrays: "Mar" or "MAR" gives "03". Any other input, including "March", gives an
     * empty string.
     */
    fun monthToNumber(selectedMonth: String): String {
        try {
            val months = arrayOf(
                "jan",
                "feb",
                "mar",
                "apr",
                "may",
                "jun",
                "jul",
                "aug",
                "sep",
                "oct",
                "nov",
                "dec"
            )
            val numbers = arrayOf(

                "01",
                "02",
                "03",
                "04",
                "05",
                "06",
                "07",
                "08",
                "09",
                "10",
                "11",
                "12"
            )
            for (i in months.indices) {
                if (months[i].equals(selectedMonth, ignoreCase = true)) {
                    return numbers[i]
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return ""
    }

    /**
     * Adds the image file and every field to the RetrofitConnect singleton first, then reads its
     * accumulated Map and body when the call is created, so all add calls must come before
     * uploadImageFile.
     */
    fun uploadHoroscopeImage(
        imageFile: File
    ) {
        try {
            RetrofitConnect.getInstance().addImageFile(
                "HoroscopeUpload",
                imageFile
            ) //Image File
            RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID)
            RetrofitConnect.getInstance().addField("HoroscopeRequest", "2")
            RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID)
            RetrofitConnect.getInstance().addField(
                "EncryptId",
                CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID)
            )
            RetrofitConnect.getInstance().addField("OutputType", "2")
            RetrofitConnect.getInstance().addField("AppType", Constants.APP_TYPE)
            RetrofitConnect.getInstance().addField("AppVersion", Constants.AppVersion)
            RetrofitConnect.getInstance().addField("DevicePlatform", Constants.DevicePlatform)
            RetrofitConnect.getInstance().addField("DeviceModel", Constants.deviceModel)
            RetrofitConnect.getInstance().addField("DeviceVersion", Constants.osVersion)
            // Handles only this upload's reply. It parses the generic CommonParser and forwards
            // it, or an ErrorHandler carrying ERRORDESC. A parse failure, including a null result
            // hitting !!, goes to TrackResponseCatch, and observers get no notification.
            val mListener: ApiResponseListener =
                object : ApiResponseListener {
                    override fun onReceiveError(requestId: Int, Error: String) {
                        setChanged()
                        notifyObservers(
                            ErrorHandler(requestId, "")
                        )
                    }

                    override fun onReceiveResult(requestId: Int, result: Response<*>?) {
                        try {
                            val commonParser =
                                RetrofitConnect.getInstance()
                                    .dataConvertor(
                                        result!!,
                                        CommonParser::class.java
                                    )
                            if (commonParser.RESPONSECODE.equals("200")) {
                                setChanged()
                                notifyObservers(commonParser)
                            } else {
                                setChanged()
                                notifyObservers(
                                    ErrorHandler(
                                        requestId,
                                        commonParser.ERRORDESC
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ExceptionTrack.getInstance().TrackResponseCatch(
                                e,
                                "" + requestId,
                                result
                            )
                        }
                    }
                }
            val call = apiServices.uploadImageFile(
                UrlGenerator.getRetrofitRequestUrlForPost(2043),
                RetrofitConnect.getInstance().Map,
                RetrofitConnect.getInstance().body
            )
            calls.add(call)
            // Uses id 2043 like generateHoroscope, but the separate listener keeps this reply out
            // of onReceiveResult.
            RetrofitConnect.getInstance().AddToEnqueue(call, mListener, 2043)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * setChanged must come before each notifyObservers, because Observable only notifies after a
     * change is flagged. Any transport failure, for either id, reaches observers with an empty
     * message, and errorCode is dropped.
     */
    override fun onReceiveError(requestId: Int, errorCode: String?) {
        setChanged()
        notifyObservers(ErrorHandler(requestId, ""))
    }

    /**
     * Request ids other than 2037 and 2043 are ignored. Only the 2043 branch passes ERRORDESC on;
     * a non-200 prefill reply gives an empty message.
     */
    override fun onReceiveResult(requestId: Int, result: Response<*>?) {
        when (requestId) {
            2037 -> {
                val horoscopeGenerationModel = RetrofitConnect.getInstance()
                    .dataConvertor(
                        result,
                        HoroscopeGenerationModel::class.java
                    )
                if (horoscopeGenerationModel.RESPONSECODE.equals("200")) {
                    setChanged()
                    notifyObservers(horoscopeGenerationModel)
                } else {
                    setChanged()
                    notifyObservers(
                        ErrorHandler(
                            requestId,
                            ""
                        )
                    )
                }
            }
            2043 -> {
                val horoscopeModel = RetrofitConnect.getInstance()
                    .dataConvertor(
                        result,
                        HoroscopeModel::class.java
                    )
                if (horoscopeModel.RESPONSECODE.equals("200")) {
                    setChanged()
                    notifyObservers(horoscopeModel)
                } else {
                    setChanged()
                    notifyObservers(
                        ErrorHandler(
                            requestId,
                            horoscopeModel.ERRORDESC
                        )
                    )
                }
            }
        }
    }


    /**
     * Runs when the lifecycle this model observes reaches ON_CREATE, so prefill starts without an
     * explicit call. The parameters are MATRIID and then COMMUNITYID, and id 2037 routes the reply
     * to the HoroscopeGenerationModel branch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun showDefaultHoroscopeData() {
        val horogen = ArrayList<String>()
        horogen.add(Constants.MATRIID)
        horogen.add(Constants.COMMUNITYID)
        val call = apiServices.getHoroPrefill(
            UrlGenerator.getRetrofitRequestUrlForPost(2043),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(horogen, 2037)
        )
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2037)
    }
}
