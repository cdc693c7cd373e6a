/*
 * Sends one forgot-password request for the typed login id and handles its answer. onCreateView
 * inflates the layout and wires the submit button to submit(). submit() checks the input and the
 * network, shows a progress dialog and enqueues the call with this fragment as listener.
 * RetrofitConnect then calls onReceiveResult or onReceiveError with the FORGOT_PASSWORD request
 * type, and both close the dialog and report to the member. The views are lateinit, so submit must
 * run only after onCreateView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.json.JSONObject
import retrofit2.Response

/**
 * Forgotten password, shown by LoginFragment in LoginMainActivity: the member enters the matrimony
 * ID, email ID or mobile number of the profile, and the server (request FORGOT_PASSWORD) sends the
 * reset link to the profile's email. A known ID shows the server's message and goes back to the
 * login; an unknown one shows the server's refusal on the field.
 */
class ForgotPasswordFragment : Fragment(), ApiResponseListener {

    companion object {
        /**
         * Request type passed to the URL builder, the parameter builder and the enqueue call, and
         * handed back to both listener callbacks.
         */
        const val FORGOT_PASSWORD = 20147
    }

    lateinit var binding: ForgotpasswordBinding
    lateinit var idLayout: TextInputLayout
    lateinit var idInput: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.forgotpassword, container, false)
        // The !! makes a layout without these ids fail at once on inflation rather than later on a
        // click.
        idLayout = binding.root.findViewById<TextInputLayout>(R.id.forgotIdLayout)!!
        idInput = binding.root.findViewById<EditText>(R.id.forgotIdInput)!!
        binding.root.findViewById<View>(R.id.forgotSubmit)!!.setOnClickListener { submit() }
        return binding.root
    }

    fun submit() {
        // Trimmed so that an input of only spaces counts as empty.
        val loginId = idInput.text.toString().trim()
        if (loginId.isEmpty()) {
            CommonUtilities.getInstance().setError(idLayout, idInput, getString(R.string.error_empty_login_id), context)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_network_message), context)
            return
        }
        // A previous error on the field is cleared only once the input has passed both checks.
        CommonUtilities.getInstance().removeError(idLayout, idInput, context)
        CommonUtilities.getInstance().showProgressDialog(activity, getString(R.string.loading_message))
        val services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
        // The login id is the only request parameter, passed as a one-element list.
        val call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(FORGOT_PASSWORD),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(loginId), FORGOT_PASSWORD))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, FORGOT_PASSWORD)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>?) {
        // The answer can arrive after the fragment has left its activity, when activity, context
        // and getString are no longer usable, so it is dropped.
        if (!isAdded) {
            return
        }
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        try {
            // A null response or body gives the text "null", which does not parse as an object and
            // lands in the catch below.
            val result = JSONObject(response?.body().toString())
            // Only the code "200" counts as success; optString gives "" for a missing code, which
            // takes the error branch.
            if (result.optString("RESPONSECODE") == "200") {
                CommonUtilities.getInstance().displayToastMessage(result.optString("MESSAGE"), context)
                // Returns to the screen that opened this fragment.
                parentFragmentManager.popBackStack()
            } else {
                // The field error text comes from ResponseCodeMessages, given the response code
                // and the server's ERRORDESC.
                CommonUtilities.getInstance().setError(idLayout, idInput,
                    ResponseCodeMessages.getMessage(result.optString("RESPONSECODE"), requireContext(), result.optString("ERRORDESC")), context)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_message), context)
        }
    }

    override fun onReceiveError(requestType: Int, error: String?) {
        if (!isAdded) {
            return
        }
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        // The error text from the transport is not shown; the member sees only the generic network
        // message.
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_error_message), context)
    }
}
