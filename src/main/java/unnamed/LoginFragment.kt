/*
 * Runs the password login screen: it builds the form, checks the input, hands the credentials to
 * LoginViewModel and reacts to what the view model reports. The fragment registers itself as an
 * Observer of the view model, so clicks, errors and login responses all come back through
 * update(). A LoginModel response is stored locally, turned into loginState and, when no update
 * popup is shown, passed on to proceedAfterLogin(). That method either finishes the activity for a
 * single account or swaps in MultiUserLoginFragment. The database helper is opened in onCreateView
 * and closed in onDestroy, and view references are released on both onStop and onDestroy.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager
import com.soltefen.mobile.GlassboxDisplayable
import com.brinora.ResourceIds
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.LoginModel
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.TimeElapseUtils
import com.brinora.view.login.LoginMainActivity
import com.brinora.view.login.LoginViaOTP
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

class LoginFragment : Fragment(), Observer, GlassboxDisplayable {
    /**
     * Data-bound view for the form, set in onCreateView; every handler below reads the typed login
     * id and password from it.
     */
    lateinit var binding: LoginFragmentBinding
    /**
     * Helper opened in onCreateView and closed in onDestroy; the null-safe calls skip it if it was
     * never built.
     */
    var dbHelper: DatabaseConnectionHelper? = null
    var transaction: FragmentTransaction? = null
    /**
     * Filled by replaceFragment or proceedAfterLogin and cleared by releaseMemory, so it can be
     * null when the back stack is popped after login.
     */
    private var fragmentManager: FragmentManager? = null
    lateinit var viewModel: LoginViewModel
    /**
     * Tracks the show-password toggle; false means the field masks its text, which matches the
     * default password input.
     */
    var passwordVisible = false
    var errorMessage: String? = null
    /**
     * Result of checkNormalLoginValidity; it starts at 0 and its previous value is passed back in
     * on every response.
     */
    var loginState = 0
    /**
     * Set only when update() receives a LoginModel, so proceedAfterLogin must not run before that
     * or the lateinit read throws.
     */
    lateinit var loginModel: LoginModel

    /**
     * Builds the form and wires its listeners, with every setup failure logged rather than
     * rethrown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?  ): View? {
        try {
            binding = DataBindingUtil.inflate(inflater, ResourceIds.LayoutIds.fragment_login, container, false)
            // Stored in shared Constants fields so that other code sending requests can read the
            // device's OS release and model.
            Constants.osVersion = Build.VERSION.RELEASE.toString() + ""
            Constants.deviceModel = Build.MODEL
            viewModel = LoginViewModel(requireContext())
            binding.viewModel = viewModel
            // Registers before any click can happen, because the form's buttons report through the
            // view model to update().
            viewModel.addObserver(this)
            // ADJUST_RESIZE shrinks the layout so the fields stay above the keyboard, and
            // STATE_VISIBLE opens the keyboard as soon as the screen shows.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dbHelper = DatabaseConnectionHelper(context)
            dbHelper?.openDB()
            // Splits the title at the first occurrence of Constants.PrefixAppName; only parts[0]
            // is used, to find where the second colour begins.
            val parts = resources.getString(ResourceIds.StringIds.login_header_title).split(Constants.PrefixAppName)

            val textToSetToDrawerHeader = SpannableString(resources.getString(ResourceIds.StringIds.login_header_title))
            val wordToSpan1 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), ResourceIds.ColorRes.header_title_start))
            // The first colour covers the text before the prefix: for a title "Sign in to App"
            // with prefix "App", parts[0] is "Sign in to " (11 chars), so chars 0 to 11 get the
            // start colour.
            textToSetToDrawerHeader.setSpan(wordToSpan1, 0, parts[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val wordToSpan2 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), ResourceIds.ColorRes.header_title_end))
            // The end colour runs from that boundary to the end, so in the example it covers chars
            // 11 to 14. If the prefix is absent, parts[0] is the whole title and this span is
            // empty.
            textToSetToDrawerHeader.setSpan(wordToSpan2, parts[0].length, resources.getString(ResourceIds.StringIds.login_header_title).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.headerTitle.text = textToSetToDrawerHeader

            binding.passwordLayout.typeface = ResourcesCompat.getFont(requireActivity(), ResourceIds.FontIds.input_font)
            binding.passwordInput.typeface = ResourcesCompat.getFont(requireActivity(), ResourceIds.FontIds.input_font)
            // The test web path field is shown only when Constants.testCheck is set; its text is
            // saved as TESTWEBPATH after a successful login.
            if (Constants.testCheck) {
                binding.testWebPathLayout.visibility = View.VISIBLE
            } else {
                binding.testWebPathLayout.visibility = View.GONE
            }

            // Lets the keyboard's Done action on the password field submit the form just as the
            // login button does.
            binding.passwordInput.setOnEditorActionListener(saveListener)

            // Replaces any earlier filters on the login id field with the single plus filter.
            binding.loginIdInput.setFilters(arrayOf<InputFilter>(PlusInputFilter()))

            FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(requireActivity(),resources.getString(ResourceIds.StringIds.login_screen_name))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return binding.root
    }

    /**
     * Drops any input chunk that is contained in "+": a typed "+" or an empty chunk becomes "",
     * while a pasted "+12" is not contained in "+" and passes unchanged.
     */
    class PlusInputFilter : InputFilter {
        val plusSign = "+"
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
            if (plusSign.contains("" + source)) {
                return ""
            }
            // Returning null tells the framework to keep the source text as entered.
            return null
        }
    }

    /**
     * Returning false lets the field still run its default handling after a Done action has
     * submitted.
     */
    private val saveListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin()
        }
        false
    }

    /**
     * Closes the database helper opened in onCreateView and releases the view memory a second
     * time, since onStop may not have done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        dbHelper?.closeDB()
        releaseMemory()
        System.gc()
    }

    /**
     * Clears the cached fragment manager and transaction along with the views, so they are fetched
     * again when next needed.
     */
    private fun releaseMemory() {
        try {
            CommonUtilities.getInstance().releaseBgMemory(requireActivity())
            CommonUtilities.getInstance().releaseImgViewMemory(binding.passwordToggleIcon)
            CommonUtilities.getInstance().releaseViewMemory(binding.loginIdLayout)
            CommonUtilities.getInstance().releaseViewMemory(binding.passwordLayout)
            CommonUtilities.getInstance().releaseViewMemory(binding.loginFormContainer)
            CommonUtilities.getInstance().releaseViewMemory(binding.loginRootLayout)
            fragmentManager = null
            transaction = null
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Releasing here means the views are freed whenever the screen is hidden, not only when it is
     * destroyed.
     */
    override fun onStop() {
        super.onStop()

        releaseMemory()
    }

    /**
     * Single callback for everything the view model reports: an ErrorHandler, a clicked View, or a
     * LoginModel response.
     */
    override fun update(o: Observable?, arg: Any?) {
        try {
            // Runs first for every message, so the dialog shown by submitLogin closes whether the
            // result is an error, a click or a response.
            CommonUtilities.getInstance().cancelProgressDialog(activity)
            if (arg is ErrorHandler) {
                // The error is either ready text or, otherwise, a string resource id that is cast
                // to Int and looked up.
                if (arg.error is String) {
                    CommonUtilities.getInstance().displayToastMessage(arg.error.toString(), context)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(arg.error as Int), context)
                }
            } else {
                if (arg is View) {
                    when (arg.id) {
                        ResourceIds.Ids.login_button -> {
                            // Before submitting, the auth type and source are recorded for this
                            // direct password login.
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "authType", "2")
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "source", "DIRECT")
                            // The id is classified in this order: matri id, then email, then phone
                            // number. Input that matches none is still recorded as MATRIID.
                            if (CommonUtilities.getInstance().isValidMatriId(binding.loginIdInput.text.toString())) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "userType", "MATRIID")
                            } else if (CommonUtilities.getInstance().isEmailAddressValid(binding.loginIdInput.text.toString())) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "userType", "EMAIL")
                            } else if (CommonUtilities.getInstance().isValidPhoneNumber(binding.loginIdInput.text.toString())) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "userType", "PHONE_NUMBER")
                            } else {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "userType", "MATRIID")
                            }
                            submitLogin()
                        }
                        // Both branches send the same analytics event; only the transformation and
                        // the icon differ.
                        ResourceIds.Ids.show_password_toggle -> {
                            if (!passwordVisible) {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, requireContext().resources.getString(ResourceIds.StringIds.ga_show_password_category), requireContext().resources.getString(ResourceIds.StringIds.ga_click_action), requireContext().resources.getString(ResourceIds.StringIds.ga_show_password_label), 1L)
                                // HideReturnsTransformationMethod shows the password as plain
                                // text, while PasswordTransformationMethod masks it again.
                                binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                                this.passwordVisible = true
                                binding.passwordToggleIcon.setImageResource(ResourceIds.DrawableIds.ic_password_visible)
                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, requireContext().resources.getString(ResourceIds.StringIds.ga_show_password_category), requireContext().resources.getString(ResourceIds.StringIds.ga_click_action), requireContext().resources.getString(ResourceIds.StringIds.ga_show_password_label), 1L)
                                binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                                this.passwordVisible = false
                                binding.passwordToggleIcon.setImageResource(ResourceIds.DrawableIds.ic_password_hidden)
                            }
                        }
                        ResourceIds.Ids.forgot_password -> {
                            try {
                                // The forgot password flow opens only with a network connection;
                                // otherwise a no-network toast is shown.
                                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                    dbHelper?.delete(false)
                                    CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(ResourceIds.StringIds.track_source_name), resources.getString(ResourceIds.StringIds.login_page_name), resources.getString(ResourceIds.StringIds.track_forgot_password_action), "", "", "", "", "", "")
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getString(ResourceIds.StringIds.login_page_name), getString(ResourceIds.StringIds.track_forgot_password_action), getString(ResourceIds.StringIds.ga_click_action), 1L)
                                    // Goes on the back stack through replaceFragment, so Back
                                    // returns to this form.
                                    replaceFragment(ForgotPasswordFragment())
                                    FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(ResourceIds.StringIds.analytics_login_category), resources.getString(ResourceIds.StringIds.analytics_forgot_password), resources.getString(ResourceIds.StringIds.analytics_forgot_password))
                                    (activity as LoginMainActivity).supportActionBar?.setTitle(getString(ResourceIds.StringIds.forgot_password_title))
                                } else    CommonUtilities.getInstance().displayToastMessage(requireContext().resources.getString(ResourceIds.StringIds.no_network_message), context)
                            } catch (e: Exception) {
                                ExceptionTrack.getInstance().TrackLog(e)
                            }
                        }
                        ResourceIds.Ids.login_via_otp -> {
                            // The referrer is set before the OTP screen starts, so that screen can
                            // read where the user came from.
                            Constants.trkReferrer = resources.getString(ResourceIds.StringIds.login_page_name)
                            startActivity(Intent(activity, LoginViaOTP::class.java))
                            FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(ResourceIds.StringIds.analytics_login_category), resources.getString(ResourceIds.StringIds.analytics_login_via_otp), resources.getString(ResourceIds.StringIds.analytics_login_via_otp))

                        }
                        ResourceIds.Ids.register -> {
                            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                Constants.trkReferrer = resources.getString(ResourceIds.StringIds.login_page_name)
                                Constants.referrerpage = "LoginPage"
                                // Starts a millisecond timer under the registration track name
                                // before the registration screen opens.
                                TimeElapseUtils.getInstance(context).trackStart(getString(ResourceIds.StringIds.registration_track_name), TimeElapseUtils.TimeTrack (TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.registration_track_category), getString(ResourceIds.StringIds.registration_track_name), getString(ResourceIds.StringIds.registration_track_label)))
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, requireContext().resources.getString(ResourceIds.StringIds.ga_register_category), requireContext().resources.getString(ResourceIds.StringIds.ga_click_action), requireContext().resources.getString(ResourceIds.StringIds.ga_register_label), 1L)
                                // Reset to 0 before opening registration.
                                Constants.scrollPosition = 0
                                startActivity(Intent(activity, Registration_FirstPage_Home_FragmentActivity::class.java))
                                FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(ResourceIds.StringIds.analytics_login_category), resources.getString(ResourceIds.StringIds.analytics_register), resources.getString(ResourceIds.StringIds.analytics_register))
                                // The login activity is finished, so Back from registration does
                                // not return here.
                                activity?.finish()

                            } else CommonUtilities.getInstance().displayToastMessage(requireContext().resources.getString(ResourceIds.StringIds.no_network_message), context)

                        }
                    }
                } else   if (arg is LoginModel) {
                    loginModel = arg
                    // A separate helper is used to write the login row, apart from the fragment's
                    // dbHelper.
                    val helper = DatabaseConnectionHelper(activity)
                    val db = helper.writableDatabase
                    val mcursor = db.rawQuery("SELECT COUNT(*) FROM Login_Details", null)
                    // The row is inserted only when Login_Details is empty and the response has a
                    // matri id, account details and a community id, so at most one row is kept.
                    if (arg.MATRIID != null && arg.ACCOUNTDETAILS?.ACCOUNTDETAIL != null && arg.COMMUNITYID != null
                            && mcursor.moveToFirst() && mcursor.getInt(0) == 0) {
                        // The stored password comes from the first entry of the account detail
                        // list.
                        db.execSQL("insert into Login_Details(Matriid,Password,Community_Id)values(?,?,?)",
                                arrayOf<Any?>(arg.MATRIID, arg.ACCOUNTDETAILS.ACCOUNTDETAIL.get(
                                0
                        ).PASSWORD, arg.COMMUNITYID))
                        mcursor.close()
                    }
                    // The helper is closed and then opened again through openDB before deleteReg
                    // runs on it.
                    helper.close()
                    helper.openDB()
                    helper.deleteReg(context)
                    helper.closeDB()

                    // Builds the message for this response code, falling back on ERRORDESC, and
                    // keeps it for proceedAfterLogin.
                    errorMessage = ResponseCodeMessages.getMessage(arg.RESPONSECODE, activity, arg.ERRORDESC)
                    loginState = CommonServiceCodes.getInstance().checkNormalLoginValidity(activity, errorMessage, loginState, arg)
                    // State 8 shows the failure toast and relaunches the login screen, skipping
                    // the update checks and proceedAfterLogin.
                    if (loginState == 8) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(ResourceIds.StringIds.login_failure_message), activity)
                        CommonUtilities.getInstance().launchLoginScreen(activity)
                    } else {
                        // A DVMAPPUPDATE of "1" takes priority over the force upgrade popup;
                        // either popup stops the flow before proceedAfterLogin.
                        if (arg.DVMAPPUPDATE != null && arg.DVMAPPUPDATE.equals("1", ignoreCase = true)) {
                            CommonUtilities.getInstance().showDvmUpgradePopup(activity)
                        } else if (arg.APPFORCEUPGRADE != null && arg.APPFORCEUPGRADE.length > 0 && arg.APPFORCEUPGRADE.split("~").get(0).equals("1", ignoreCase = true))
                            CommonUtilities.getInstance().showForceUpdatePopup(activity, arg.APPFORCEUPGRADE)
                        else
                            proceedAfterLogin()
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Acts on loginState and the account type of the stored loginModel.
     */
    fun proceedAfterLogin() {
        // State 1 only shows the message built in update() and goes no further.
        if (loginState == 1)
            CommonUtilities.getInstance().displayToastMessage(errorMessage, context)
        else {
            // A Single account needs an attached activity. If the activity is gone, or the type is
            // not Single, the Multiple check below is tried instead.
            if ((activity != null) && loginModel.ACCOUNTTYPE.equals("Single", ignoreCase = true)) {
                CommonUtilities.storeTokenDetails(loginModel, context)
                // Counted before the activity is finished, so the loop below covers every entry
                // that existed at login.
                val backStackCount = requireActivity().supportFragmentManager.backStackEntryCount
                when (loginState) {
                    // States 2, 3 and 4 are the successful logins.
                    2,3,4 -> {
                        // Kept with the member's id for the next start, whose splash signs in with them.
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, Constants.USER_PASSWORD, binding.passwordInput.text.toString())
                        // Both fields are cleared once the password has been saved.
                        binding.loginIdInput.text = Editable.Factory.getInstance().newEditable("")
                        binding.passwordInput.text = Editable.Factory.getInstance().newEditable("")
                        // Refilled here because releaseMemory may have cleared it, and the back
                        // stack pops below skip a null manager.
                        if ( fragmentManager == null && isAdded){
                            fragmentManager = requireActivity().supportFragmentManager
                        }
                        // Success state 4 also shows an extra notice, unless isGlobalMatrimony()
                        // is true.
                        if( !CommonUtilities.isGlobalMatrimony() && loginState == 4){
                            CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(ResourceIds.StringIds.login_status_four_message), context )
                        }
                        if (loginModel.PAYMENTDASHBANNER != null)
                            Constants.PAYMENTDASHBANNER = loginModel.PAYMENTDASHBANNER
                        if (Constants.testCheck) {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "TESTWEBPATH", binding.testWebPathInput.text.toString())
                        }
                        // The home mobile verify call is made before the activity finishes.
                        CommonServiceCodes.getInstance().callHomeMobileVerify(context, loginModel)
                        activity?.finish()
                        // Each entry is popped by its own id with POP_BACK_STACK_INCLUSIVE, which
                        // removes that entry too.
                        for (i in 0 until backStackCount) {
                            val backEntry = requireActivity().supportFragmentManager.getBackStackEntryAt(i)
                            val id = backEntry.id
                            fragmentManager?.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                    }
                    // States 5, 6 and any other unlisted state show a message and keep the user on
                    // this screen.
                    5 -> CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(ResourceIds.StringIds.login_status_five_message), context)
                    6 ->  CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(ResourceIds.StringIds.login_failure_message), context)
                    else ->   CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(ResourceIds.StringIds.login_status_default_message), context)
                }
            } else if (loginModel.ACCOUNTTYPE.equals("Multiple", ignoreCase = true)) {
                CommonUtilities.storeTokenDetails(loginModel, context)
                try {
                    val bundle = Bundle()
                    // Without account details nothing happens for Multiple, although the tokens
                    // are already stored.
                    if (loginModel.ACCOUNTDETAILS != null) {
                        if (Constants.testCheck) {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "TESTWEBPATH", binding.testWebPathInput.text.toString())
                        }
                        bundle.putParcelable("multiuserlogindetails", loginModel)
                        val multiuserloginfragment = MultiUserLoginFragment()
                        multiuserloginfragment.arguments = bundle
                        replaceFragment(multiuserloginfragment)
                        (activity as LoginMainActivity).supportActionBar?.setTitle(getString(ResourceIds.StringIds.multiple_accounts_title))
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }

            }
        }
    }

    /**
     * Swaps the shown fragment in fragment_container and adds the change to the back stack, so
     * Back restores the login form; it does nothing when the fragment is detached.
     */
    private fun replaceFragment(fragmentName: Fragment) {
        if (activity != null) {
            fragmentManager = requireActivity().supportFragmentManager
            transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction?.addToBackStack(null)
            transaction?.replace(ResourceIds.Ids.fragment_container, fragmentName)
            transaction?.commit()
        }
    }

    /**
     * Fixed name this screen reports through the GlassboxDisplayable interface.
     */
    override fun displayName(): String {
        return "Login-Fragment"
    }



    /**
     * Runs only when some view has focus, because its window token is needed to close the
     * keyboard.
     */
    fun hideKeyboard() {
        if (activity?.currentFocus != null) {
            val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
        }
    }

     /**
      * Checks the form and, if it is valid, starts the login request; the result comes back
      * asynchronously through update().
      */
     fun submitLogin() {
        try {
            FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(ResourceIds.StringIds.analytics_login_category), resources.getString(ResourceIds.StringIds.analytics_login_submit), resources.getString(ResourceIds.StringIds.analytics_login_submit))
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                // Runs once the network check passes, before the form itself is checked.
                dbHelper?.delete(true)
                hideKeyboard()
                // An empty login id is reported first, so a form with both fields empty shows only
                // the id error.
                if (binding.loginIdInput.text.toString().length == 0) {
                    CommonUtilities.getInstance().setError(binding.loginIdLayout, binding.loginIdInput, requireContext().resources.getString(ResourceIds.StringIds.error_empty_login_id), context)
                    binding.loginIdInput.requestFocus()
                    // Each failed check is also sent to the login track API, with the error text
                    // in its eighth argument.
                    CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(ResourceIds.StringIds.track_source_name), resources.getString(ResourceIds.StringIds.login_page_name), resources.getString(ResourceIds.StringIds.track_login_action), "", "", "", "", requireContext().resources.getString(ResourceIds.StringIds.error_empty_login_id), "")
                } else if (binding.passwordInput.text.toString().length == 0) {
                    // The id error is cleared here because the id is now known to be filled.
                    CommonUtilities.getInstance().setError(binding.passwordLayout, binding.passwordInput, requireContext().resources.getString(ResourceIds.StringIds.error_empty_password), context)
                    CommonUtilities.getInstance().removeError(binding.loginIdLayout, binding.loginIdInput, context)
                    binding.passwordInput.requestFocus()
                    CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(ResourceIds.StringIds.track_source_name), resources.getString(ResourceIds.StringIds.login_page_name), resources.getString(ResourceIds.StringIds.track_login_action), "", "", "", "", requireContext().resources.getString(ResourceIds.StringIds.error_empty_password), "")
                } else if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    CommonUtilities.getInstance().removeError(binding.loginIdLayout, binding.loginIdInput, context)
                    CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordInput, context)
                    // The progress dialog stays up until update() receives the next message and
                    // cancels it.
                    CommonUtilities.getInstance().showProgressDialog(activity, requireContext().resources.getString(ResourceIds.StringIds.loading_message))

                    // Passes the raw field text, with no trimming; the view model's answer arrives
                    // as a LoginModel or an ErrorHandler.
                    viewModel.login(binding.loginIdInput.text.toString(), binding.passwordInput.text.toString())

                } else
                    CommonUtilities.getInstance().displayToastMessage(requireContext().resources.getString(ResourceIds.StringIds.no_network_message), context)

            } else {
                // Without a network connection no check runs, and only the no-network toast is
                // shown.
                CommonUtilities.getInstance().displayToastMessage(requireContext().resources.getString(ResourceIds.StringIds.no_network_message), context)
            }

        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }
}
