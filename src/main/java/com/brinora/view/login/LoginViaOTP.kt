/*
 * Runs a login screen that sends a one-time code to a phone number, collects the code across six
 * one-character fields, and routes the user based on the server's answer. The view model reports
 * events through java.util.Observable. update() dispatches on the argument's type: a View for
 * focus or clicks, an Int after a code field changes, a String for "resend_otp" or "OTP", and a
 * Retrofit Response for the login result. The activity and view model share otpPosition, which
 * update() sets from the focused field and reads to move focus forward, while onKey moves focus
 * back. The view model's headerText decides whether the action button sends or verifies a code,
 * and back press returns to the sending stage before closing.
 */
package com.brinora.view.login

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.LoginModel
import com.brinora.ui.fragments.ProfilePickerFragment
import com.brinora.ui.receivers.SMSOtpReceiver
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.viewmodel.login.LoginOTPViewModel
import java.util.Observable
import java.util.Observer
import retrofit2.Response
import unnamed.BaseActivity2
import unnamed.OtpBindingBase
import com.google.gson.Gson
import androidx.databinding.DataBindingUtil

class LoginViaOTP : BaseActivity2(), Observer, ProfilePickerFragment.PickerListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * The lazy block calls setContentView on first access, which happens at setSupportActionBar in
     * onCreate; reading binding any earlier would set the content view at that moment instead.
     */
    val binding by lazy { DataBindingUtil.setContentView<OtpBindingBase>(this, R.layout.activity_log_via_otp) }
    /**
     * Built when the activity is constructed and given the activity itself; it only starts
     * reporting to update() after the addObserver call in onCreate.
     */
    var viewModel = LoginOTPViewModel(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize toolbar
        setSupportActionBar(this.binding.toolbar)
        var actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(resources.getString(R.string.OTP_TITLE))
        }
        // The layout gets the view model before observers are wired, so bound fields and clicks
        // reach the view model from the start; the view model is also added as a lifecycle
        // observer so it follows this activity's lifecycle.
        this.binding.setViewModel(this.viewModel)
        this.viewModel.addObserver(this)
        this.lifecycle.addObserver(this.viewModel)
        CommonUtilities.getInstance().setTransition(this, 0)
        this.binding.drawerLayout.setDrawerLockMode(1, this.binding.drawerView)
        // The test path field is shown only when Constants.testCheck is set, and its text is saved
        // as TESTWEBPATH when a code is sent.
        if (Constants.testCheck) {
            this.binding.testPathLayout.visibility = View.VISIBLE
        } else {
            this.binding.testPathLayout.visibility = View.GONE
        }
        // Each of the six code fields sends its focus changes to onFocusChange and its key events
        // to onKey.
        this.binding.firstOtpET.onFocusChangeListener = this
        this.binding.firstOtpET.setOnKeyListener(this)
        this.binding.secondOtpET.onFocusChangeListener = this
        this.binding.secondOtpET.setOnKeyListener(this)
        this.binding.thirdOtpET.onFocusChangeListener = this
        this.binding.thirdOtpET.setOnKeyListener(this)
        this.binding.fourthOtpET.onFocusChangeListener = this
        this.binding.fourthOtpET.setOnKeyListener(this)
        this.binding.fifthOtpET.onFocusChangeListener = this
        this.binding.fifthOtpET.setOnKeyListener(this)
        this.binding.sixthOtpET.onFocusChangeListener = this
        this.binding.sixthOtpET.setOnKeyListener(this)
        // The drawer panel is stretched to the full screen width in pixels. The cast below assumes
        // drawerView's layout params are DrawerLayout params; any other params type throws
        // ClassCastException.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val resParams: android.view.ViewGroup.LayoutParams = this.binding.drawerView.layoutParams
        val params = resParams as DrawerLayout.LayoutParams
        params.width = width
        this.binding.drawerView.layoutParams = params
        // Common font style
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
    }

    /**
     * Opens the drawer and shows a fresh ProfilePickerFragment in picker_container, passing comId
     * under the INTENTFROM_COMMUNITITES key. The back stack is popped first, so repeated opens do
     * not pile up fragments. The picker reports its choice back through onPicked.
     */
    fun openFragment(comId: Int) {
        val extras = Bundle()
        extras.putInt(getString(R.string.INTENTFROM_COMMUNITITES), comId)
        this.binding.drawerLayout.openDrawer(this.binding.drawerView)
        this.supportFragmentManager.popBackStack(null as String?, 1)
        val transaction = this.supportFragmentManager.beginTransaction()
        val profilePickerFragment = ProfilePickerFragment()
        profilePickerFragment.setArguments(extras)
        transaction.replace(R.id.picker_container, profilePickerFragment)
        transaction.addToBackStack(null as String?)
        transaction.commit()
    }

    /**
     * Closes the drawer if it is open. A key equal to "close", ignoring case, leaves pickedValue
     * unchanged; any other key is stored. Focus then moves to the second input with the keyboard
     * shown.
     */
    override fun onPicked(comId: Int, key: String?, value: String?) {
        if (this.binding.drawerLayout.isDrawerOpen(this.binding.drawerView)) {
            this.binding.drawerLayout.closeDrawer(this.binding.drawerView)
        }
        if (!key.equals("close", true)) {
            this.viewModel.pickedValue.set(key!!)
        }
        this.binding.secondInputET.requestFocus()
        CommonUtilities.getInstance().showSoftKeyboard(this, this.binding.secondInputET)
    }

    /**
     * Called from the SMS listener set in update(). It spreads Constants.SMS_OTP one character per
     * field, up to six. For example, "4821" fills the first four fields and clears the fifth and
     * sixth, and characters past the sixth are dropped. An empty value changes nothing.
     */
    fun fillOtpFields() {
        // Fill OTP value
        try {
            if (Constants.SMS_OTP.length > 0) {
                var otp_char = Constants.SMS_OTP.toCharArray()
                this.binding.firstOtpET.setText(if (otp_char.isNotEmpty()) otp_char[0].toString() else "")
                this.binding.secondOtpET.setText(if (otp_char.size > 1) otp_char[1].toString() else "")
                this.binding.thirdOtpET.setText(if (otp_char.size > 2) otp_char[2].toString() else "")
                this.binding.fourthOtpET.setText(if (otp_char.size > 3) otp_char[3].toString() else "")
                this.binding.fifthOtpET.setText(if (otp_char.size > 4) otp_char[4].toString() else "")
                this.binding.sixthOtpET.setText(if (otp_char.size > 5) otp_char[5].toString() else "")
                // Putting the cursor at the end of the sixth field leaves it ready for further
                // typing or deletion.
                var _enteredText = this.binding.sixthOtpET.getText()
                if (_enteredText != null) {
                    this.binding.sixthOtpET.setSelection(_enteredText.length)
                }
                // Clearing the shared value keeps the same code from being filled in again on a
                // later call.
                Constants.SMS_OTP = ""
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Converts the response to a LoginModel and uses checkNormalLoginValidity to get a type code.
     * Type 1 only shows responseText. Otherwise ACCOUNTTYPE picks the path: "Single" stores tokens
     * and acts on the type, "Multiple" stores tokens and opens account selection, and any other
     * account type does nothing. Conversion or other failures are logged.
     */
    fun handleLoginResponse(res: Response<*>) {
        // Handle login response
        try {
            var result: LoginModel = RetrofitConnect.getInstance().dataConvertor(res, LoginModel::class.java) as LoginModel
            Constants.MATRIID = result.MATRIID
            var responseText = ""
            // For example, RESPONSECODE "200" shows the login_success string, while any other code
            // shows the server's ERRORDESC.
            if (result.RESPONSECODE.equals("200", true)) responseText = resources.getString(R.string.login_success) else responseText = result.ERRORDESC
            var loginResponseType = CommonServiceCodes.getInstance().checkNormalLoginValidity(this, responseText, 0, result)
            if (loginResponseType == 1) {
                CommonUtilities.getInstance().displayToastMessage(responseText, this)
            } else if (result.ACCOUNTTYPE.equals("Single", true)) {
                CommonUtilities.storeTokenDetails(result, getApplicationContext())
                when (loginResponseType) {
                    // Types 2, 3 and 4 save the whole model as JSON under "loginmodel" before
                    // SetPassword starts. This activity then finishes, so back navigation does not
                    // return here.
                    2, 3, 4 -> {
                        var stringResult = Gson().toJson(result)
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "loginmodel", stringResult)
                        startActivity(Intent(this, SetPassword::class.java))
                        finish()
                    }
                    5 -> {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.invalid), this)
                    }
                    6 -> {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.need_reactivation_toast), this)
                    }
                    else -> CommonUtilities.getInstance().displayToastMessage(getString(R.string.login_error), this)
                }
            } else if (result.ACCOUNTTYPE.equals("Multiple", true)) {
                CommonUtilities.storeTokenDetails(result, getApplicationContext())
                try {
                    if (result.ACCOUNTDETAILS != null) {
                        // The full result and a loginviaotp flag go to LoginMainActivity only when
                        // ACCOUNTDETAILS is present. This activity is not finished here.
                        startActivity(Intent(this, LoginMainActivity::class.java).putExtra("multiuserlogindetails", result).putExtra("loginviaotp", true))
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg is View) {
            val _id = arg.id
            // A View naming one of the code fields records its 1-based position. The Int branch
            // below reads this position to decide where focus goes next.
            if (_id == R.id.firstOtpET) {
                this.viewModel.otpPosition = 1
            } else if (_id == R.id.secondOtpET) {
                this.viewModel.otpPosition = 2
            } else if (_id == R.id.thirdOtpET) {
                this.viewModel.otpPosition = 3
            } else if (_id == R.id.fourthOtpET) {
                this.viewModel.otpPosition = 4
            } else if (_id == R.id.fifthOtpET) {
                this.viewModel.otpPosition = 5
            } else if (_id == R.id.sixthOtpET) {
                this.viewModel.otpPosition = 6
            } else if (_id == R.id.TV_SELECT_COMMUNITY) {
                // Picking a community sets COMMUNITYID before the picker opens with argument 5.
                Constants.COMMUNITYID = "200"
                this.openFragment(5)
            } else if (_id == R.id.goTV) {
                try {
                    // These three preferences are written before validation, so they are stored
                    // even when the input is rejected below.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "authType", "1")
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "source", "DIRECT")
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "userType", "PHONE_NUMBER")
                    // A header equal to openid_otp_btn means the screen is still in the sending
                    // stage; any other header text means the button verifies the entered code.
                    if (this.viewModel.headerText.get().toString() == getString(R.string.openid_otp_btn)) {
                        if (!this.viewModel.isValid(this.binding.mobileNumberET.text.toString())) {
                            CommonUtilities.getInstance().hideSoftKeyboard(this)
                            CommonUtilities.getInstance().setError(this.binding.mobileNumberLayout, this.binding.mobileNumberET, " ", this)
                            this.binding.mobileErrorTV.text = this.resources.getString(R.string.mobile_digit_validation)
                            this.binding.mobileErrorTV.visibility = View.VISIBLE
                            // When the mobile layout holds exactly two children, the second is
                            // hidden, leaving the message to show in mobileErrorTV.
                            if (this.binding.mobileNumberLayout.childCount == 2) {
                                this.binding.mobileNumberLayout.getChildAt(1).visibility = View.GONE
                            }
                        } else if (!this.viewModel.isValid(this.binding.secondInputET.text.toString().removePrefix("+"))) {
                            CommonUtilities.getInstance().hideSoftKeyboard(this)
                            CommonUtilities.getInstance().removeError(this.binding.mobileNumberLayout, this.binding.mobileNumberET, this)
                            CommonUtilities.getInstance().setError(this.binding.secondInputLayout, this.binding.secondInputET, resources.getString(R.string.reEnterPassword), this)
                            this.binding.mobileErrorTV.text = ""
                            this.binding.mobileErrorTV.visibility = View.GONE
                        } else {
                            CommonUtilities.getInstance().removeError(this.binding.mobileNumberLayout, this.binding.mobileNumberET, this)
                            CommonUtilities.getInstance().removeError(this.binding.secondInputLayout, this.binding.secondInputET, this)
                            this.binding.mobileErrorTV.text = ""
                            this.binding.mobileErrorTV.visibility = View.GONE

                            // Only when both inputs pass are the errors cleared, the test path
                            // saved (in test mode) and the code sent.
                            if (Constants.testCheck) {
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "TESTWEBPATH", this.binding.testPathET.text.toString())
                            }
                            this.viewModel.sendOtp()
                        }
                    } else {
                        this.viewModel.verifyOtp()
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
        } else if (arg is Int) {
            // The Int's own value is not read; only otpPosition counts. With otpPosition 3 and
            // text in the third field, focus moves to the fourth. At position 6, verification
            // starts at once.
            when (this.viewModel.otpPosition) {
                1 -> if (this.viewModel.otpOne.get().toString().length != 0) {
                    this.binding.secondOtpET.requestFocus()
                }
                2 -> if (this.viewModel.otpTwo.get().toString().length != 0) {
                    this.binding.thirdOtpET.requestFocus()
                }
                3 -> if (this.viewModel.otpThree.get().toString().length != 0) {
                    this.binding.fourthOtpET.requestFocus()
                }
                4 -> if (this.viewModel.otpFour.get().toString().length != 0) {
                    this.binding.fifthOtpET.requestFocus()
                }
                5 -> if (this.viewModel.otpFive.get().toString().length != 0) {
                    this.binding.sixthOtpET.requestFocus()
                }
                6 -> {
                    this.viewModel.verifyOtp()
                }
            }
        } else if (arg is String && arg.toString().equals("resend_otp", true)) {
            // The resend view is passed to the view model, which handles the resend itself.
            this.binding.resendOtp.let { this.viewModel.resendOtp(it) }
        } else if (arg is String && arg.toString().equals("OTP", true)) {
            // Listen for the OTP SMS and fill the fields when it arrives
            CommonUtilities.getInstance().startSmsRetriever(this)
            // The listener keeps a reference to this activity until onDestroy clears it.
            val context: LoginViaOTP = this
            SMSOtpReceiver.setListener {
                context.fillOtpFields()
            }
        } else if (arg is Response<*>) {
            this.handleLoginResponse(arg)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Every focus change, gained or lost, is forwarded; update() is where the focused field's
        // position gets recorded.
        this.viewModel.onFieldFocused(v!!)
    }

    /**
     * This method always returns false, so the delete key still goes through the field's own
     * handling after any focus move. The first field has no earlier field and gets no focus
     * change. Any exception is logged.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        try {
            // On backspace, an empty field hands focus back to the previous one
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val focusedView: View = v!!
                when (focusedView.id) {
                    R.id.secondOtpET -> {
                        if (this.binding.secondOtpET.text!!.toString().length == 0) {
                            this.binding.firstOtpET.requestFocus(this.binding.firstOtpET.text!!.toString().length)
                        }
                    }
                    R.id.thirdOtpET -> {
                        if (this.binding.thirdOtpET.text!!.toString().length == 0) {
                            this.binding.secondOtpET.requestFocus(this.binding.secondOtpET.text!!.toString().length)
                        }
                    }
                    R.id.fourthOtpET -> {
                        if (this.binding.fourthOtpET.text!!.toString().length == 0) {
                            this.binding.thirdOtpET.requestFocus(this.binding.thirdOtpET.text!!.toString().length)
                        }
                    }
                    R.id.fifthOtpET -> {
                        if (this.binding.fifthOtpET.text!!.toString().length == 0) {
                            this.binding.fourthOtpET.requestFocus(this.binding.fourthOtpET.text!!.toString().length)
                        }
                    }
                    R.id.sixthOtpET -> {
                        if (this.binding.sixthOtpET.text!!.toString().length == 0) {
                            this.binding.fifthOtpET.requestFocus(this.binding.fifthOtpET.text!!.toString().length)
                        }
                    }
                    else -> {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return false
    }

    override fun onBackPressed() {

        // If the title already shows the sending stage, the screen closes. Otherwise the first
        // back press returns it to that stage, resetting texts and fields and cancelling any
        // running timer.
        if (this.binding.titleTV.text.toString() == this.getString(R.string.openid_otp_btn)) {
            finish()
            CommonUtilities.getInstance().setTransition(this, 1)
        } else {
            this.viewModel.headerText.set(this.getString(R.string.openid_otp_btn))
            this.viewModel.buttonText.set(this.getString(R.string.openid_generate_otp_btn))
            this.viewModel.resetFields()
            if (this.viewModel.getTimer() != null) {
                this.viewModel.getTimer().cancel()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static listener stops the SMS receiver from calling fillOtpFields on this
        // destroyed activity.
        if (SMSOtpReceiver.listener != null) {
            SMSOtpReceiver.listener = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the toolbar's up arrow, goes through the same stage-aware
        // back handling.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
