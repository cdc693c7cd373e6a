/*
 * An activity that changes the account email in two steps: the user edits the address, then
 * confirms with a password before the view model is asked to make the change. Every result from
 * EditEmailViewModel reaches the activity through update(), which branches on the argument's type.
 * A String is a command, an EditEmailModel carries the current details, a ProgressHandler drives
 * the progress dialog and an ErrorHandler reports a failure. The view model also observes the
 * activity's lifecycle. originalEmail holds the address last loaded and serves both as the value
 * to compare against and as the old email sent with the change.
 */
package com.brinora.view.editprofile

import android.os.Bundle
import android.view.View

import com.brinora.R
import com.brinora.data.model.EditEmailModel
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ProgressHandler
import com.brinora.viewmodel.editprofile.EditEmailViewModel

import java.util.Observable
import java.util.Observer

import unnamed.EditEmailIdBinding
import androidx.lifecycle.LifecycleObserver

class EditEmailId : BaseActivity(), Observer, LifecycleObserver {
    /**
     * Stays empty until an EditEmailModel arrives, so until then the same-as-old check compares
     * the input against an empty string.
     */
    var originalEmail = ""
    lateinit var mBinding: EditEmailIdBinding
    lateinit var mHomeModel: EditEmailViewModel
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The binding mapper knows no layout_edit_emailid, so the binding is made from the inflated layout.
        mBinding = EditEmailIdBinding(null, layoutInflater.inflate(R.layout.layout_edit_emailid, null))
        setContentView(mBinding.root)
        mHomeModel = EditEmailViewModel()
        mBinding.setViewModel(mHomeModel)
        lifecycle.addObserver(mHomeModel)
        // This registration routes every view-model notification into update(); without it no
        // loaded email, progress or error would ever reach the screen.
        mHomeModel.addObserver(this)
        setToolbarTitle(resources.getString(R.string.La_chang))
        // Runs after setContentView so that the font override can walk the views that were just
        // inflated.
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)

    }

    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is String -> {
                // The same "submit" command serves both steps. Checks run in order (empty,
                // unchanged, badly formed), and the first one that fails shows its error and stops
                // the chain.
                if (arg == "submit") {
                    if (mBinding.emailEditText.text.isEmpty()) {
                        CommonUtilities.getInstance().setError(
                            mBinding.emailInputLayout,
                            mBinding.emailEditText,
                            getString(R.string.emailid_empty),
                            this
                        )
                    } else if (originalEmail == mBinding.emailEditText.text.toString()) {
                        CommonUtilities.getInstance().setError(
                            mBinding.emailInputLayout,
                            mBinding.emailEditText,
                            getString(R.string.emailid_same_as_old),
                            this
                        )
                    } else if (!CommonUtilities.getInstance().isEmailAddressValid(mBinding.emailEditText.text.toString())) {
                        CommonUtilities.getInstance().setError(
                            mBinding.emailInputLayout,
                            mBinding.emailEditText,
                            getString(R.string.enter_valid_email),
                            this
                        )
                    } else {
                        CommonUtilities.getInstance().removeError(
                            mBinding.emailInputLayout,
                            mBinding.emailEditText,
                            this
                        )
                        // A valid new address switches the screen to the password step. The email
                        // field is hidden but keeps its text, so a later submit still reads the
                        // new address from it.
                        mBinding.passwordInputLayout.visibility = View.VISIBLE
                        mBinding.passwordHint.visibility = View.VISIBLE
                        mBinding.emailInputLayout.visibility = View.GONE
                        // The password is checked on the same tap that reveals it. With a valid
                        // address and an empty password, the first tap switches steps and shows
                        // the password error at once. A second tap with a password filled in
                        // reaches changeEmail.
                        if (mBinding.passwordEditText.text.isEmpty()) {
                            CommonUtilities.getInstance().setError(
                                mBinding.passwordInputLayout,
                                mBinding.passwordEditText,
                                getString(R.string._password),
                                this
                            )
                        } else {
                            CommonUtilities.getInstance().removeError(
                                mBinding.passwordInputLayout,
                                mBinding.passwordEditText,
                                this
                            )
                            // Arguments go in the order password, old email, new email, with the
                            // old email taken from the last loaded details.
                            mHomeModel.changeEmail(mBinding.passwordEditText.text.toString(),originalEmail,mBinding.emailEditText.text.toString())
                        }
                    }
                } else if (arg == "finish") {
                    // A "finish" command closes the activity, and any other string is ignored.
                    finish()
                }
            }
            is EditEmailModel -> {
                // Loaded details restore the email step and hide the error and loading views,
                // replacing whatever an earlier inline error had shown.
                mBinding.passwordInputLayout.visibility = View.GONE
                mBinding.emailInputLayout.visibility = View.VISIBLE
                mBinding.passwordHint.visibility = View.GONE
                mBinding.errorTextView.visibility = View.GONE
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.loadingLayout.visibility = View.GONE
                // Recorded before the field is filled so the unchanged check has the server's
                // address to compare against.
                originalEmail = arg.USERDET.EMAIL
                mBinding.emailEditText.setText(arg.USERDET.EMAIL)
                // Places the cursor after the last character; for a 15-character address the
                // selection index is 15.
                mBinding.emailEditText.setSelection(arg.USERDET.EMAIL.length)
            }
            is ProgressHandler -> {
                // arg.message is a string resource id, resolved here. A false showHide cancels any
                // dialog that is open.
                if (arg.showHide) {
                    CommonUtilities.getInstance()
                        .showProgressDialog(this, resources.getString(arg.message))
                } else {
                    CommonUtilities.getInstance().cancelProgressDialog(this)
                }
            }
            is ErrorHandler -> {
                // 9998 shows the error inline, 9999 as a toast
                if(arg.reqType == 9998){
                    // The inline form replaces the whole form with errorTextView. The error may be
                    // literal text, a string resource id, or anything else, which falls back to
                    // the generic message.
                    when (arg.error) {
                        is String -> {
                            mBinding.passwordInputLayout.visibility = View.GONE
                            mBinding.emailInputLayout.visibility = View.GONE
                            mBinding.passwordHint.visibility = View.GONE
                            mBinding.errorTextView.visibility = View.VISIBLE
                            mBinding.contentLayout.visibility = View.GONE
                            mBinding.loadingLayout.visibility = View.GONE
                            mBinding.errorTextView.text = arg.error as String
                        }
                        is Int -> {
                            mBinding.passwordInputLayout.visibility = View.GONE
                            mBinding.emailInputLayout.visibility = View.GONE
                            mBinding.passwordHint.visibility = View.GONE
                            mBinding.errorTextView.visibility = View.VISIBLE
                            mBinding.contentLayout.visibility = View.GONE
                            mBinding.loadingLayout.visibility = View.GONE
                            mBinding.errorTextView.text = resources.getString(arg.error as Int)
                        }
                        else -> {
                            mBinding.passwordInputLayout.visibility = View.GONE
                            mBinding.emailInputLayout.visibility = View.GONE
                            mBinding.passwordHint.visibility = View.GONE
                            mBinding.errorTextView.visibility = View.VISIBLE
                            mBinding.contentLayout.visibility = View.GONE
                            mBinding.loadingLayout.visibility = View.GONE
                            mBinding.errorTextView.text = resources.getString(R.string.error_message)
                        }
                    }
                }else if(arg.reqType == 9999){
                    // The toast form leaves the current views untouched, so the user stays on
                    // whichever step was showing.
                    when (arg.error) {
                        is String -> {
                            CommonUtilities.getInstance().displayToastMessage(arg.error as String, this)
                        }
                        is Int -> {
                            CommonUtilities.getInstance().displayToastMessage(
                                resources.getString(arg.error as Int),
                                this
                            )
                        }
                        else -> {
                            CommonUtilities.getInstance().displayToastMessage(
                                resources.getString(R.string.error_message),
                                this
                            )
                        }
                    }
                } else {
                    // Any other request type shows the generic API error and ignores arg.error.
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.apiError), this)
                }
            }
        }
    }
}
