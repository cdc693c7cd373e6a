/*
 * Shows one tappable row for each account in the login result passed in the arguments, and logs in
 * again as the account the member taps. onCreateView builds the rows and subscribes the fragment
 * to its LoginViewModel. chooseAccount sends that account's MATRIID and PASSWORD, and update
 * receives the result or error. On success the tokens are stored, then either the model is saved
 * and SetPassword opens, or the password is stored and callHomeMobileVerify takes over; the
 * activity finishes either way.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.LoginModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.view.login.SetPassword
import com.google.gson.Gson
import java.util.Observable
import java.util.Observer

/**
 * Several profiles share the login details: lists the accounts of the "multiuserlogindetails"
 * login (LoginFragment's or LoginViaOTP's) and logs in to the one the member taps, with that
 * account's own ID and credential (request 1). The chosen account is then routed as a single
 * login: home, or, when the login came by OTP ("loginviaotp"), SetPassword first.
 */
class MultiUserLoginFragment : Fragment(), Observer {

    lateinit var binding: MultiLoginBinding
    lateinit var viewModel: LoginViewModel
    var loginViaOtp = false
    /**
     * Set in chooseAccount before the request so that update can store that account's password; it
     * stays null until a row is tapped.
     */
    var chosenAccount: LoginModel.AccountDetail? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.multi_login, container, false)
        viewModel = LoginViewModel(requireContext())
        viewModel.addObserver(this)
        loginViaOtp = arguments?.getBoolean("loginviaotp", false) ?: false
        val login = arguments?.getParcelable<LoginModel>("multiuserlogindetails")
        // Missing arguments, a missing login or a missing account list all give an empty list, so
        // no rows are added.
        val accounts = login?.ACCOUNTDETAILS?.ACCOUNTDETAIL ?: emptyList<LoginModel.AccountDetail>()
        for (account in accounts) {
            val item: MultiLoginListItemBinding = DataBindingUtil.inflate(inflater, R.layout.multi_login_list_item, binding.root.findViewById<ViewGroup>(R.id.accountList), true)
            item.root.findViewById<TextView>(R.id.accountMatriId)!!.text = account.MATRIID
            item.root.findViewById<TextView>(R.id.accountDomain)!!.text = account.DOMAINNAME
            item.root.setOnClickListener { chooseAccount(account) }
        }
        return binding.root
    }

    fun chooseAccount(account: LoginModel.AccountDetail) {
        // Without a network only a toast is shown; chosenAccount, userType and the progress dialog
        // stay as they were.
        if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.no_network_message), context)
            return
        }
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "userType", "MATRIID")
        CommonUtilities.getInstance().showProgressDialog(activity, getString(R.string.loading_message))
        chosenAccount = account
        viewModel.login(account.MATRIID, account.PASSWORD)
    }

    override fun update(o: Observable?, arg: Any?) {
        try {
            // Closed on every callback, even when the fragment has already been detached.
            CommonUtilities.getInstance().cancelProgressDialog(activity)
            // getString and requireContext below need an attached fragment, so a result that
            // arrives late is dropped here.
            if (!isAdded) {
                return
            }
            if (arg is ErrorHandler) {
                // An Int error is read as a string resource id; any other value is shown through
                // its toString.
                CommonUtilities.getInstance().displayToastMessage(if (arg.error is Int) getString(arg.error as Int) else arg.error.toString(), context)
            } else if (arg is LoginModel) {
                val message = ResponseCodeMessages.getMessage(arg.RESPONSECODE, requireContext(), arg.ERRORDESC)
                // Codes 1 and 5 only show a message, codes 2 to 4 complete the login, and any
                // other code shows the generic failure text.
                when (CommonServiceCodes.getInstance().checkNormalLoginValidity(activity, message, 0, arg)) {
                    1 -> CommonUtilities.getInstance().displayToastMessage(message, context)
                    2, 3, 4 -> {
                        CommonUtilities.storeTokenDetails(arg, context)
                        if (loginViaOtp) {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "loginmodel", Gson().toJson(arg))
                            startActivity(Intent(activity, SetPassword::class.java))
                        } else {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, Constants.USER_PASSWORD, chosenAccount?.PASSWORD)
                            CommonServiceCodes.getInstance().callHomeMobileVerify(context, arg)
                        }
                        activity?.finish()
                    }
                    5 -> CommonUtilities.getInstance().displayToastMessage(getString(R.string.login_status_five_message), context)
                    else -> CommonUtilities.getInstance().displayToastMessage(getString(R.string.login_failure_message), context)
                }
            }
        } catch (e: Exception) {
            // Any exception from handling the result is logged and swallowed, so it never leaves
            // the observer callback.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onCreateView; each new view registers again with a new view
        // model.
        viewModel.deleteObserver(this)
    }
}
