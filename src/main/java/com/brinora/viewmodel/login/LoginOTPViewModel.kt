/*
 * The screen observes this model and also registers it as a lifecycle observer: onCreate sets the
 * mobile-entry texts, and onDestroy stops the countdown. sendOtp and resend taps go through
 * requestOtp. A successful code reply switches headerText to the code-entry title, restarts the
 * countdown and tells the screen "OTP". verifyOtp sends the login, whose Response the screen
 * handles itself. Every request opens a progress dialog that both callbacks close.
 */
package com.brinora.viewmodel.login

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.json.JSONObject
import retrofit2.Response
import unnamed.ApiResponseListener
import unnamed.LiveValue
import unnamed.MutableBooleanLiveData
import java.util.Observable

/**
 * View model of LoginViaOTP. Two phases, told apart by headerText: mobile entry (the
 * "openid_otp_btn" title), where the country code (pickerText) and mobile number (inputText) are
 * sent to get a code (request SEND_OTP); and code entry (the "otpModeLabel" title), where the six
 * boxes (otpDigit1-6) are sent as a login by OTP (request 1), whose reply goes to the screen as the
 * Response. A countdown runs after each code sent; when it ends the screen hands over its resend
 * view, which offers at most MAX_RESEND new codes.
 *
 * To the screen it notifies: a View (clicks, focus of a box), an Int (a box's text changed), the
 * String "OTP" (a code was sent: listen for the SMS) and "resend_otp" (the countdown ended).
 */
class LoginOTPViewModel(val context: Context) : Observable(), ApiResponseListener, DefaultLifecycleObserver {

    companion object {
        /**
         * Request codes double as the tags handed back to onReceiveResult, which is how it tells
         * the login from a code request.
         */
        const val SEND_OTP = 20148
        const val LOGIN = 1
        /**
         * With 2 there is a first code plus two resends: resendCount goes 0, 1, 2, and the third
         * check hides the view.
         */
        const val MAX_RESEND = 2
        const val RESEND_WAIT_MS = 30_000L
    }

    @JvmField val headerText = LiveValue<String>()
    @JvmField val subHeaderText = LiveValue<String>()
    @JvmField val footerText = LiveValue<String>()
    @JvmField val pickerText = LiveValue<String>()
    @JvmField val inputText = LiveValue<String>()
    @JvmField val buttonText = LiveValue<String>()
    @JvmField val otpDigit1 = LiveValue<String>()
    @JvmField val otpDigit2 = LiveValue<String>()
    @JvmField val otpDigit3 = LiveValue<String>()
    @JvmField val otpDigit4 = LiveValue<String>()
    @JvmField val otpDigit5 = LiveValue<String>()
    @JvmField val otpDigit6 = LiveValue<String>()
    /**
     * False only in the code entry while fewer than six characters are entered; true in the mobile
     * entry.
     */
    @JvmField val canSubmit = MutableBooleanLiveData()

    /** The screen's names for the same fields: the picked country code and the boxes. */
    val pickedValue: LiveValue<String> get() = pickerText
    val otpOne: LiveValue<String> get() = otpDigit1
    val otpTwo: LiveValue<String> get() = otpDigit2
    val otpThree: LiveValue<String> get() = otpDigit3
    val otpFour: LiveValue<String> get() = otpDigit4
    val otpFive: LiveValue<String> get() = otpDigit5

    /** The box (1-6) that has the focus. */
    var otpPosition = 0
    /** New codes asked for since the last code was sent from the mobile entry. */
    var resendCount = 0

    /**
     * Retrofit service for base code 1, shared by the code and login requests.
     */
    private val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))

    private val timer = object : CountDownTimer(RESEND_WAIT_MS, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds the remaining time up to whole seconds, so 29001 ms shows 30 and the label
            // never reads 0 before onFinish.
            footerText.set(context.getString(R.string.otp_resend_in, ((millisUntilFinished + 999) / 1000).toInt()))
        }

        override fun onFinish() {
            footerText.set("")
            // The footer is cleared first; resendOtp may then set the limit text.
            notifyScreen("resend_otp")
        }
    }

    /**
     * Returns the same instance, so a cancel from outside also stops the countdown this model
     * restarts.
     */
    fun getTimer(): CountDownTimer = timer

    override fun onCreate(owner: LifecycleOwner) {
        headerText.set(context.getString(R.string.openid_otp_btn))
        buttonText.set(context.getString(R.string.openid_generate_otp_btn))
        // Preset country code; the user may change it through pickerText.
        pickerText.set("+91")
        inputText.set("")
        resetFields()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer.cancel()
    }

    fun onClick(view: View) {
        notifyScreen(view)
    }

    fun onFieldFocused(view: View) {
        notifyScreen(view)
    }

    fun onOtpTextChanged(text: Editable) {
        // Only the text's own length goes to the screen; the submit state uses all six boxes
        // joined, so five filled boxes and one empty give 5 and keep canSubmit false.
        canSubmit.set(!isOtpPhase() || enteredOtp().length == 6)
        notifyScreen(text.length)
    }

    /** A country code or mobile number: digits only, not empty. */
    fun isValid(value: String): Boolean {
        val trimmed = value.trim()
        // Trims first, so " 987 " is valid; isDigit accepts any Unicode digit, not only ASCII.
        return trimmed.isNotEmpty() && trimmed.all { it.isDigit() }
    }

    /** Sends a first code to the number entered. */
    fun sendOtp() {
        // Resetting here gives every newly requested number its own resend allowance.
        resendCount = 0
        requestOtp()
    }

    /** Offers a new code on view once the countdown has ended, while the limit allows. */
    fun resendOtp(view: View) {
        if (resendCount >= MAX_RESEND) {
            view.visibility = View.GONE
            footerText.set(context.getString(R.string.otp_resend_limit))
            return
        }
        view.visibility = View.VISIBLE
        view.setOnClickListener { resend ->
            resend.visibility = View.GONE
            resendCount++
            requestOtp()
        }
    }

    /** Logs in with the six boxes once all hold a digit. */
    fun verifyOtp() {
        // Does nothing until a code reply has switched the phase.
        if (!isOtpPhase()) {
            return
        }
        val otp = enteredOtp()
        // Checked again here because canSubmit only watches the length; a non-digit in a box is
        // refused with a toast.
        if (otp.length != 6 || !otp.all { it.isDigit() }) {
            CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.otp_invalid), context)
            return
        }
        val mobile = inputText.get().orEmpty().trim()
        // Eleven positional values; the mobile number appears both first and right after the code,
        // followed by the country code.
        val params = arrayListOf(
            mobile, "",
            context.getString(R.string.app_login_source),
            context.getString(R.string.login_device_type),
            context.getString(R.string.login_client_info),
            "PHONE_NUMBER", otp, mobile, pickerText.get().orEmpty().trim(),
            "1", "Direct"
        )
        CommonUtilities.getInstance().showProgressDialog(context, context.getString(R.string.loading_message))
        val call = services.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(LOGIN),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, LOGIN))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, LOGIN)
    }

    /** Empties the boxes and the texts of the code entry. */
    fun resetFields() {
        otpDigit1.set("")
        otpDigit2.set("")
        otpDigit3.set("")
        otpDigit4.set("")
        otpDigit5.set("")
        otpDigit6.set("")
        subHeaderText.set("")
        footerText.set("")
        otpPosition = 0
        // Empty boxes still leave canSubmit true; onReceiveResult recomputes it once the code
        // entry begins.
        canSubmit.set(true)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(context)
        if (requestType == LOGIN) {
            notifyScreen(response)
            return
        }
        // A null response gives the text "null", which fails to parse like any bad body and ends
        // in the error toast.
        val result = try {
            JSONObject(response?.body().toString())
        } catch (e: Exception) {
            null
        }
        if (result == null || result.optString("RESPONSECODE") != "200") {
            val message = result?.optString("ERRORDESC").orEmpty()
            CommonUtilities.getInstance().displayToastMessage(
                if (message.isEmpty()) context.getString(R.string.common_error_message) else message, context)
            return
        }
        // Only the first success switches phase and clears the boxes; a resend keeps what the user
        // typed.
        if (!isOtpPhase()) {
            headerText.set(context.getString(R.string.otpModeLabel))
            buttonText.set(context.getString(R.string.otpModeLabel))
            resetFields()
        }
        subHeaderText.set(context.getString(R.string.otp_sent_message, pickerText.get().orEmpty(), inputText.get().orEmpty()))
        canSubmit.set(enteredOtp().length == 6)
        // Cancelling and then starting restarts a running countdown from the full wait.
        timer.cancel()
        timer.start()
        notifyScreen("OTP")
    }

    override fun onReceiveError(requestType: Int, error: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(context)
        CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_error_message), context)
    }

    private fun requestOtp() {
        val params = arrayListOf(pickerText.get().orEmpty().trim(), inputText.get().orEmpty().trim())
        CommonUtilities.getInstance().showProgressDialog(context, context.getString(R.string.loading_message))
        val call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(SEND_OTP),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, SEND_OTP))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, SEND_OTP)
    }

    /**
     * The phase lives only in headerText, compared with the localized title, so setting that title
     * elsewhere changes the phase.
     */
    private fun isOtpPhase(): Boolean = headerText.get() == context.getString(R.string.otpModeLabel)

    private fun enteredOtp(): String =
        listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6).joinToString("") { it.get().orEmpty().trim() }

    private fun notifyScreen(arg: Any?) {
        setChanged()
        notifyObservers(arg)
    }
}
