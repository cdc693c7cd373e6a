/*
 * Collects a new password and its confirmation, checks them, and hands them to LoginViewModel; on
 * success it stores the password locally and relaunches SplashActivity. The activity observes the
 * view model, which notifies it in two ways. It sends the clicked View when a button is tapped,
 * and a CommonParser when the server replies. onCreate must bind the layout and register as
 * observer before any notification arrives, because update reads the binding fields. The progress
 * dialog shown before the request is dismissed at the top of the next update call.
 */
package com.brinora.view.login

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.brinora.ResourceIds
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.LoginModel
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import unnamed.ColorResolver
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import unnamed.LoginViewModel
import unnamed.SetPasswordBinding
import unnamed.SplashActivity
import androidx.databinding.DataBindingUtil
import java.util.Observable
import java.util.Observer

/**
 * Registered as an Observer of its view model, so all button handling and server results come
 * through update rather than click listeners.
 */
class SetPassword : BaseActivity(), Observer {
    lateinit var binding: SetPasswordBinding
    lateinit var viewModel: LoginViewModel
    /**
     * Empty body: the back key has no effect on this screen.
     */
    override fun onBackPressed() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If anything in this block throws, the exception is only logged, and the screen may
            // be left partly styled.
            binding = DataBindingUtil.setContentView(this, ResourceIds.LayoutIds.activity_set_password)
            viewModel = LoginViewModel(this)
            binding.setViewModel(viewModel)
            viewModel.addObserver(this)
            setToolbarTitle(getString(ResourceIds.StringIds.set_password_title))
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The text before the app name prefix and the rest get different colours
            var goblackcount = arrayOf(Constants.PrefixAppName)
            // The header is split at the first occurrence of the prefix, so str[0] is the text
            // before it; if the prefix is absent, str[0] is the whole header.
            var str = resources.getString(ResourceIds.StringIds.set_password_header).split(*goblackcount)
            val spanText = SpannableString(resources.getString(ResourceIds.StringIds.set_password_header))
            // For a header "Set your Ab password" with prefix "Ab", str[0] is "Set your " (9
            // chars), so 0..9 gets the lead colour and 9..end the rest colour.
            spanText.setSpan(
                    ForegroundColorSpan(ColorResolver.getColor(this, ResourceIds.ColorRes.header_lead_color)),
                    0,
                    str[0].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanText.setSpan(ForegroundColorSpan(ColorResolver.getColor(this, ResourceIds.ColorRes.header_rest_color)), str[0].length, resources.getString(ResourceIds.StringIds.set_password_header).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.headerText.setText(spanText)
            binding.passwordLayout.setTypeface(ResourcesCompat.getFont(this, ResourceIds.FontIds.app_font))
            binding.passwordInput.setTypeface(ResourcesCompat.getFont(this, ResourceIds.FontIds.app_font))
            binding.confirmPasswordLayout.setTypeface(ResourcesCompat.getFont(this, ResourceIds.FontIds.app_font))
            binding.confirmPasswordInput.setTypeface(ResourcesCompat.getFont(this, ResourceIds.FontIds.app_font))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
    override fun update(o: Observable?, arg: Any?) {
        try {
            // Runs on every notification, which also closes the dialog opened before
            // updatePassword once the reply arrives.
            CommonUtilities.getInstance().cancelProgressDialog(this)
            if (arg is View) {
                // Only btn_submit is handled; other view ids fall through silently.
                when (arg.id) {
                    ResourceIds.Ids.btn_submit -> {
                        // The checks run in order, and only the first failing one shows an error.
                        // Lengths are measured after trimming and must be 6..12 inclusive, so 5 or
                        // 13 characters fail.
                        if (binding.passwordInput.text.toString().trim().length == 0) {
                            CommonUtilities.getInstance().setError(binding.passwordLayout, binding.passwordInput, getString(ResourceIds.StringIds.error_password_empty), this)
                        } else if (binding.passwordInput.text.toString().trim().length < 6 || binding.passwordInput.text.toString().trim().length > 12) {
                            CommonUtilities.getInstance().setError(binding.passwordLayout, binding.passwordInput, getString(ResourceIds.StringIds.error_password_length), this)
                        } else if (binding.confirmPasswordInput.text.toString().trim().length == 0) {
                            // Earlier rules passed, so any stale error on the first field is
                            // cleared before the confirm field is flagged.
                            CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordInput, this)
                            CommonUtilities.getInstance().setError(binding.confirmPasswordLayout, binding.confirmPasswordInput, getString(ResourceIds.StringIds.error_confirm_password_empty), this)
                        } else if (binding.confirmPasswordInput.text.toString().trim().length < 6 || binding.confirmPasswordInput.text.toString().trim().length > 12) {
                            CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordInput, this)
                            CommonUtilities.getInstance().setError(binding.confirmPasswordLayout, binding.confirmPasswordInput, getString(ResourceIds.StringIds.error_confirm_password_length), this)
                        } else if (!binding.confirmPasswordInput.text.toString().trim().equals(binding.passwordInput.text.toString().trim())) {
                            CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordInput, this)
                            CommonUtilities.getInstance().setError(binding.confirmPasswordLayout, binding.confirmPasswordInput, getString(ResourceIds.StringIds.error_password_mismatch), this)
                        } else {
                            CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordInput, this)
                            CommonUtilities.getInstance().removeError(binding.confirmPasswordLayout, binding.confirmPasswordInput, this)
                            // The request is sent only with a connection; otherwise a toast is
                            // shown and no dialog is opened.
                            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                                CommonUtilities.getInstance().showProgressDialog(this, this.getString(ResourceIds.StringIds.loading_message))
                                    // The view model receives the untrimmed text of both fields,
                                    // although validation compared trimmed values.
                                    viewModel.updatePassword(binding.passwordInput.text.toString(), binding.confirmPasswordInput.text.toString())
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(this.getString(ResourceIds.StringIds.error_no_network), this)
                            }
                        }
                    }
                }
            } else if (arg is CommonParser) {
                // A reply whose code and description fail this check only shows
                // Constants.errorMessage and stays on the screen.
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(arg.RESPONSECODE, arg.ERRORDESC)) {
                    CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.password_updated), this)

                    // Reads the login model saved as JSON under "loginmodel" to get MATRIID and
                    // COMMUNITYID for the local record.
                    val model = Gson().fromJson(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "loginmodel"), LoginModel::class.java)

                    val databaseHelper = DatabaseConnectionHelper(this)
                    val db = databaseHelper.writableDatabase
                    val query = "SELECT COUNT(*) FROM Login_Details"
                    val cursor: Cursor = db.rawQuery(query, null)
                    // In both branches Login_Details ends with a single row holding the id, the
                    // trimmed new password and the community id.
                    if (cursor.count == 0) {
                        db.execSQL("insert into Login_Details(Matriid,Password,Community_Id) values(?,?,?)", arrayOf<Any?>(model.MATRIID, binding.passwordInput.text.toString().trim(), model.COMMUNITYID))
                    } else {
                        db.execSQL("delete from Login_Details")
                        db.execSQL("insert into Login_Details(Matriid,Password,Community_Id) values(?,?,?)", arrayOf<Any?>(model.MATRIID, binding.passwordInput.text.toString().trim(), model.COMMUNITYID))
                    }
                    // The cursor is closed only after the writes; an exception earlier in this
                    // block skips this call.
                    cursor.close()

                    // Stores the trimmed password in preferences under "UserPassword", alongside
                    // the database row.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "UserPassword", binding.passwordInput.text.toString().trim())

                    // The helper is closed, then reopened through openDB so that deleteReg runs on
                    // a fresh connection before closeDB.
                    databaseHelper.close()
                    databaseHelper.openDB()
                    databaseHelper.deleteReg(this)
                    databaseHelper.closeDB()

                    // Control returns to SplashActivity, and finish removes this screen from the
                    // back stack.
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(applicationContext, Constants.errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    } }
