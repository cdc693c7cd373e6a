/*
 * Lets the member edit a primary mobile number and a secondary number tied to a parent contact.
 * onCreate builds the view model, registers this activity as its Observer and requests member
 * details with request type 300. The reply fills the primary code and number and, when a parent
 * contact exists, reveals the secondary fields. update receives both click events (as View) and
 * server replies (as CommonResult), dispatching on view id or request type. Country codes come
 * from a ProfilePickerFragment shown in a locked drawer, and the shared isPrimary flag tells
 * onPicked which code field to fill.
 */
package com.brinora.view.editmobile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.PhoneDetailModel
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.EditVerifyMobileActivity
import com.brinora.ui.fragments.ProfilePickerFragment
import com.brinora.utils.CommonResult
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack

import java.util.Observable
import java.util.Observer

import org.json.JSONException
import org.json.JSONObject

import unnamed.EditMobileNoBinding
import unnamed.EditMobileNoViewModel

/**
 * Holds the last loaded phone values (phoneParts, parentPhoneNumber), which the save handlers
 * compare against the current input to reject unchanged or duplicate numbers before any request is
 * sent.
 */
class EditMobileNoActivity : BaseScreenActivity(), Observer,
        ProfilePickerFragment.PickerListener {

    /**
     * Assigned in onCreate, so any handler that runs before onCreate reaches this assignment would
     * throw on the uninitialised property.
     */
    lateinit var editMobileNoBinding: EditMobileNoBinding
    /**
     * Created in onCreate before fetchMemberDetails runs, because every request in this activity
     * goes through it and its replies come back through update.
     */
    lateinit var editMobileNoViewModel: EditMobileNoViewModel
    /**
     * fetchMemberDetails replaces this with a new list on each call; checkMobileNumber and
     * updateSecondaryMobile use their own local lists instead.
     */
    lateinit var nameValuePairs: ArrayList<String>
    /**
     * Accepts only ASCII digits and also matches the empty string: "0501234567" matches, "050-123"
     * does not.
     */
    val digitsRegex = "^[0-9]*$".toRegex()
    /**
     * Stays null unless the type 300 reply has a non-null PARENTCONTACTNUM.
     */
    var parentCountryCode: String? = null
    /**
     * While null, the secondary save's equals check with ignoreCase returns false, so any input
     * counts as changed.
     */
    var parentPhoneNumber: String? = null
    /**
     * Two nulls until a successful type 300 reply replaces it with the split contact number. Index
     * 0 is shown after a "+" as the country code, and index 1 as the number.
     */
    var phoneParts = arrayOfNulls<String>(2)
    /**
     * Read by onPicked to decide whether a picked code goes to the primary or the secondary field.
     */
    var isPrimary = true
    /**
     * Tracks the primary code last shown, so onPicked can clear the primary number only when the
     * picked code differs from it.
     */
    var lastCountryCode : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything in onCreate sits in one try, so an exception is logged and the screen keeps
        // whatever was set up before the failing step.
        try {
            super.onCreate(savedInstanceState)

            editMobileNoBinding = DataBindingUtil.setContentView(this, R.layout.edit_mobile_no)
            setSupportActionBar(findViewById(R.id.toolbar))
            if (supportActionBar != null) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.setDisplayShowCustomEnabled(true)
                supportActionBar?.setTitle(getString(R.string.edit_mobile_number))
            }

            // The binding gets the view model first, then the observer is registered. This order
            // must come before fetchMemberDetails, or the type 300 reply would reach no observer.
            editMobileNoViewModel = EditMobileNoViewModel()
            editMobileNoBinding.setViewModel(editMobileNoViewModel)
            editMobileNoViewModel.addObserver(this)
            CommonUtilities.getInstance().setTransition(this, 0)
            // Copies stored preferences into Constants before fetchMemberDetails, which reads
            // Constants.MATRIID, USER_GENDER and PUBLISHSTATUS.
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(this)
            fetchMemberDetails()

            // Kotlin's nullable equals returns false when the "CallFrom" extra is missing, so only
            // the value "2" (any case) moves focus to the secondary field.
            if (intent.getStringExtra("CallFrom").equals("2", true))
                editMobileNoBinding.secondaryMobileNumber.requestFocus()

            // Mode 1 is DrawerLayout's locked-closed mode, so the user cannot swipe the picker
            // open; the code still opens it with openDrawer.
            editMobileNoBinding.drawerLayout.setDrawerLockMode(1, editMobileNoBinding.drawerPanel)
            editMobileNoBinding.drawerLayout.isFocusableInTouchMode = false
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * When the picker drawer is open, Back closes it and pops the picker transaction added with
     * addToBackStack, then stays on this screen. Otherwise the activity finishes.
     */
    override fun onBackPressed() {
        if (editMobileNoBinding.drawerLayout.isDrawerOpen(editMobileNoBinding.drawerPanel)) {
            editMobileNoBinding.drawerLayout.closeDrawer(editMobileNoBinding.drawerPanel)
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
        finish()
        CommonUtilities.getInstance().setTransition(this, 1)
    }

    /**
     * Routing the toolbar home button through onBackPressed means it also closes an open picker
     * first, instead of leaving the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    /** Fetch Member Details to show in Edit screens **/
    fun fetchMemberDetails() {
        try {
            // The dialog shown here is dismissed in update's finally block when a CommonResult
            // arrives.
            CommonUtilities.getInstance().showProgressDialog(this, "Loading...")
            nameValuePairs = ArrayList()
            nameValuePairs.add(Constants.MATRIID)
            nameValuePairs.add(Constants.MATRIID)
            nameValuePairs.add(Constants.USER_GENDER)
            nameValuePairs.add(Constants.PUBLISHSTATUS)
            // Request type 300 is the value update's when branch matches to fill the primary and
            // secondary fields.
            editMobileNoViewModel.getMemberDetails(nameValuePairs, 300)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Handles two kinds of notification from the view model. View objects are button clicks,
     * dispatched by id; CommonResult objects are server replies, dispatched by reqType.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (response is View) {
            when (response.id) {
                // Both pickers need the network, so without it only the network error dialog is
                // shown and isPrimary is left unchanged.
                R.id.primary_country_code_picker -> if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    isPrimary = true

                    var bundle = Bundle()
                    bundle.putInt(getString(R.string.picker_type), 5)

                    editMobileNoBinding.drawerLayout.openDrawer(editMobileNoBinding.drawerPanel)


                    // replace keeps one picker in picker_container at a time, and addToBackStack
                    // lets onBackPressed remove it with popBackStack.
                    supportFragmentManager.beginTransaction().run {

                        val fragment = ProfilePickerFragment()
                        fragment.arguments = bundle
                        replace(R.id.picker_container, fragment)
                        addToBackStack(null)
                        commit()
                    }

                } else {

                    CommonUtilities.getInstance().showNetworkErrorDialog(this)
                }

                R.id.secondary_country_code_picker -> if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    // isPrimary is set to false here and back to true when the primary picker opens.
                    // Until then, later country picks update the secondary code only.
                    isPrimary = false
                    // The secondary number is cleared as soon as its picker opens, so a new code
                    // is never saved with the old number.
                    editMobileNoBinding.secondaryMobileNumber.setText("")
                    var bundle = Bundle()
                    bundle.putInt(getString(R.string.picker_type), 5)

                    editMobileNoBinding.drawerLayout.openDrawer(editMobileNoBinding.drawerPanel)

                    supportFragmentManager.beginTransaction().run {
                        val fragment = ProfilePickerFragment()
                        fragment.arguments = bundle
                        replace(R.id.picker_container, fragment)
                        addToBackStack(null)
                        commit()
                    }

                    // This writes the current Constants.regCountryCode into the secondary code
                    // immediately, before any pick; onPicked overwrites it once the user picks.
                    editMobileNoBinding.secondaryCountryCode.setText(Constants.regCountryCode)
                } else {

                    CommonUtilities.getInstance().showNetworkErrorDialog(this)
                }

                // The field values are copied into Constants.editcons*, which
                // validateAndSubmitMobile reads and may rewrite before sending.
                R.id.save_primary_mobile -> if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    Constants.editconsCountrycode = editMobileNoBinding.primaryCountryCode.text.toString()
                    Constants.editconsPhoneNumber = editMobileNoBinding.primaryMobileNumber.text.toString()
                    if (Constants.editconsPhoneNumber.isEmpty()) {
                        Toast.makeText(this, R.string.mobile_number_empty, Toast.LENGTH_LONG).show()
                    } else {
                        // The input counts as unchanged when the number equals loaded
                        // phoneParts[1] and the code is empty or equals "+" plus phoneParts[0].
                        // Example: loaded "+91" and "9876543210" resaved unchanged shows a toast
                        // and sends nothing.
                        if ((Constants.editconsCountrycode.isEmpty() || Constants.editconsCountrycode.equals(
                                        "+" + phoneParts[0],
                                        ignoreCase = true
                                )) && Constants.editconsPhoneNumber.equals(phoneParts[1], ignoreCase = true))
                            Toast.makeText(
                                    this,
                                    "Edit Mobile number and save",
                                    Toast.LENGTH_SHORT
                            ).show()
                        else {
                            validateAndSubmitMobile()
                        }
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this)
                }


                R.id.save_secondary_mobile -> if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    // Trimming with it <= ' ' removes spaces and control characters from both
                    // ends.
                    val secPhoneValue = editMobileNoBinding.secondaryMobileNumber.text.toString().trim { it <= ' ' }

                    if (secPhoneValue.equals(parentPhoneNumber, ignoreCase = true))
                        Toast.makeText(
                                this,
                                "Edit Mobile number and save",
                                Toast.LENGTH_SHORT
                        ).show()
                    else {

                        // Empty input skips these checks, so an empty secondary number goes on to
                        // the duplicate check and to updateSecondaryMobile. The length test uses
                        // the untrimmed text, while the all-zero test uses the trimmed value.
                        if (editMobileNoBinding.secondaryMobileNumber.text.toString().isNotEmpty()) {
                            if (editMobileNoBinding.secondaryMobileNumber.text.toString().length < 6
                                    || "^[0]+$".toRegex().matches(secPhoneValue)) {
                                Toast.makeText(this, R.string.invalid_mobile_number, Toast.LENGTH_LONG).show()
                                // This return leaves update entirely, so no request is sent.
                                return
                            }
                        }

                        // A secondary number equal to the loaded primary number (phoneParts[1]) is
                        // refused.
                        if (secPhoneValue.equals(phoneParts[1], ignoreCase = true))
                            Toast.makeText(
                                    this,
                                    "Duplicate Mobile numbers should not be allowed",
                                    Toast.LENGTH_SHORT
                            ).show()
                        else updateSecondaryMobile()
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this)
                }

            }
        } else if (response is CommonResult) {
            // Whatever the request type or outcome, the finally block dismisses the progress
            // dialog opened before the request.
            try {
                try {
                    when (response.reqType) {
                        2068 -> {
                            // For type 2068, only MEMBERFAMILYINFO.RESPONSECODE is read. 200 and
                            // 714 each show a toast, and any other code shows nothing.
                            val mPhoneDetailModel = RetrofitConnect.getInstance().dataConvertor(response.response, PhoneDetailModel::class.java)
                            if (mPhoneDetailModel.MEMBERFAMILYINFO != null) {
                                if (mPhoneDetailModel.MEMBERFAMILYINFO.RESPONSECODE.equals("200", ignoreCase = true))
                                    Toast.makeText(
                                            this,
                                            resources.getString(R.string.secondary_mobile_updated), Toast.LENGTH_SHORT
                                    ).show()
                                else if (mPhoneDetailModel.MEMBERFAMILYINFO.RESPONSECODE.equals("714", ignoreCase = true))
                                    Toast.makeText(
                                            this,
                                            resources.getString(R.string.mobile_number_rejected), Toast.LENGTH_SHORT
                                    ).show()
                            }

                        }
                        300 -> {
                            val mPhoneDetailModel = RetrofitConnect.getInstance().dataConvertor(response.response, PhoneDetailModel::class.java)
                            if (mPhoneDetailModel.RESPONSECODE.equals("200", ignoreCase = true)) {
                                // The contact number is split on "-", and the parts feed both the
                                // fields and the comparisons in the save handlers.
                                phoneParts = CommonUtilities.getInstance().splitdata(mPhoneDetailModel.PHONEDETAIL.CONTACTNUM, "-")
                                editMobileNoBinding.primaryCountryCode.setText("+" + phoneParts[0])
                                editMobileNoBinding.primaryMobileNumber.setText(phoneParts[1])
                                // Starts lastCountryCode at the loaded code, so the first pick of
                                // a different code in onPicked clears the loaded number.
                                lastCountryCode = "+" + phoneParts[0]

                                // The secondary section appears only when PARENTCONTACTNUM is
                                // non-null, and each field is filled only when its value is
                                // non-empty.
                                if (mPhoneDetailModel.PHONEDETAIL.PARENTCONTACTNUM != null) {
                                    parentCountryCode = mPhoneDetailModel.PHONEDETAIL.PARENTCOUNTRYCODE
                                    parentPhoneNumber = mPhoneDetailModel.PHONEDETAIL.PARENTCONTACTNUM
                                    editMobileNoBinding.secondaryMobileLayout.visibility = View.VISIBLE
                                    editMobileNoBinding.secondaryMobileTitle.visibility = View.VISIBLE
                                    if (mPhoneDetailModel.PHONEDETAIL.PARENTCOUNTRYCODE.isNotEmpty())
                                        editMobileNoBinding.secondaryCountryCode.setText("+$parentCountryCode")

                                    if (mPhoneDetailModel.PHONEDETAIL.PARENTCONTACTNUM.isNotEmpty())
                                        editMobileNoBinding.secondaryMobileNumber.setText(parentPhoneNumber)
                                }
                            } else {
                                // On a non-200 reply the primary fields are emptied, but
                                // phoneParts keeps its previous value.
                                editMobileNoBinding.primaryCountryCode.setText("")
                                editMobileNoBinding.primaryMobileNumber.setText("")
                            }
                        }
                        // Type 2047 answers checkMobileNumber. On 200 the flow goes to the web
                        // page when WEBVIEWURL is set, otherwise to EditVerifyMobileActivity.
                        2047 -> {
                            val mPhoneDetailModel = RetrofitConnect.getInstance().dataConvertor(response.response, PhoneDetailModel::class.java)
                            if (mPhoneDetailModel.RESPONSECODE.equals("200", ignoreCase = true)) {
                                if (Constants.WEBVIEWURL != "" && Constants.WEBVIEWURL != null) {
                                    CommonServiceCodes.getInstance().callWebAppPage(this, "mobile")
                                } else {
                                    val intent = Intent(this, EditVerifyMobileActivity::class.java)
                                    // The extra carries the field text, not
                                    // Constants.editconsPhoneNumber, so a +971 number stripped of
                                    // its leading "971" is passed unstripped here.
                                    intent.putExtra("changedmobileno", editMobileNoBinding.primaryMobileNumber.text.toString())
                                    startActivity(intent)
                                }
                            } else if (mPhoneDetailModel.RESPONSECODE.equals("714", ignoreCase = true)) {
                                Toast.makeText(
                                        this,
                                        resources.getString(R.string.mobile_number_rejected), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Other failure codes show the fraud alert when FRAUDALERT has
                                // content, otherwise the server's ERRORDESC.
                                if (mPhoneDetailModel.FRAUDALERT !=null && mPhoneDetailModel.FRAUDALERT.isNotEmpty()) {
                                    CommonUtilities.getInstance().fraudAlert(
                                            this,
                                            mPhoneDetailModel.FRAUDALERT
                                    )
                                } else {
                                    CommonUtilities.getInstance().displayToastMessage(mPhoneDetailModel.ERRORDESC, this)
                                }

                            }
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are logged with the request type and the raw response so the
                    // failing reply can be traced.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, "" + response.reqType, response.response)
                }

            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + response.reqType, response.response)
            } finally {
                CommonUtilities.getInstance().cancelProgressDialog(this)
            }
        }
    }

    /** Validate constraint for mobile no like 971 countrycode **/
    fun validateAndSubmitMobile() {
        // Reads and may rewrite Constants.editconsCountrycode and editconsPhoneNumber, set by the
        // save handler. The first failing rule shows a toast and stops; if all pass,
        // checkMobileNumber is called.
        try {
            // 			+971 mobile number validation
            if (Constants.editconsCountrycode == "+971") {
                // This loop trims characters <= ' ' from both ends, and whiteSpaceCheck is true
                // when nothing is left. Example: "  " gives true, so no stripping happens.
                val str: String = Constants.editconsPhoneNumber
                val it: CharSequence = str.toString()
                var startIndex = 0
                var endIndex = str.length - 1
                var startFound = false
                while (startIndex <= endIndex) {
                    val match: Boolean = if (startFound) it[endIndex] <= ' ' else it[startIndex] <= ' '
                    if (startFound) {
                        if (!match) break
                        endIndex--
                    } else if (match) startIndex++ else startFound = true
                }
                val whiteSpaceCheck = it.subSequence(startIndex, endIndex + 1).toString().length == 0
                if (!whiteSpaceCheck) {
                    // A +971 number typed with its country prefix is reduced to the local part:
                    // "971501234567" becomes "501234567" before the checks below.
                    if (Constants.editconsPhoneNumber.startsWith("971")) {
                        Constants.editconsPhoneNumber = Constants.editconsPhoneNumber.substring(3)
                    }
                }
            }
            if (Constants.editconsCountrycode.isEmpty())
                Toast.makeText(this, R.string.country_code_empty, Toast.LENGTH_LONG).show()
            else if (Constants.editconsPhoneNumber.isEmpty())
                Toast.makeText(this, R.string.mobile_number_empty, Toast.LENGTH_LONG).show()
            else {
                // A leading zero is refused for every code except +971, which has its own
                // zero-prefixed format below.
                if (Constants.editconsPhoneNumber.startsWith("0") && Constants.editconsCountrycode != "+971") {
                    Toast.makeText(this, R.string.invalid_mobile_number, Toast.LENGTH_LONG).show()
                    return
                }
                // For +91 the number must be exactly 10 characters: "987654321" (9) is refused.
                if (Constants.editconsCountrycode == "+91") {
                    if (Constants.editconsPhoneNumber.length < 10 || Constants.editconsPhoneNumber.length > 10) {
                        Toast.makeText(this, R.string.invalid_mobile_number, Toast.LENGTH_LONG).show()
                        return
                    }
                }
                if (Constants.editconsCountrycode == "+971") {
                    if (Constants.editconsPhoneNumber.startsWith("0")) {
                        // With a leading zero, +971 needs 10 characters, and the two digits after
                        // the zero must be 50, 52, 55 or 56. Example: "0501234567" passes,
                        // "0511234567" fails.
                        if (Constants.editconsPhoneNumber.length != 10) {
                            CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.invalid_mobile_number), this)
                            return
                        }
                        if (!(Constants.editconsPhoneNumber.substring(1).startsWith("50")
                                        || Constants.editconsPhoneNumber.substring(1).startsWith("52")
                                        || Constants.editconsPhoneNumber.substring(1).startsWith("55")
                                        || Constants.editconsPhoneNumber.substring(1).startsWith("56"))) {
                            CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.invalid_mobile_number), this)
                            return
                        }
                    }
                }
                if (Constants.editconsCountrycode == "+971" && !Constants.editconsPhoneNumber.startsWith("0")) {
                    // Without the zero, +971 needs 9 characters starting 50, 52, 55 or 56.
                    // Example: "551234567" passes.
                    if (Constants.editconsPhoneNumber.length != 9) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.invalid_mobile_number), this)
                        return
                    }
                    if (!(Constants.editconsPhoneNumber.startsWith("50")
                                    || Constants.editconsPhoneNumber.startsWith("52")
                                    || Constants.editconsPhoneNumber.startsWith("55")
                                    || Constants.editconsPhoneNumber.startsWith("56"))) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.invalid_mobile_number), this)
                        return
                    }
                }
//            CHECK MOBILECOUNTERY CODE AND MOBILE NUXMBER
                if (Constants.editconsPhoneNumber.matches(digitsRegex) && (Constants.editconsPhoneNumber != "0000000000") && (Constants.editconsPhoneNumber != "9999999999"))
                    // Reached only when the number is all digits and is neither of the two literal
                    // repeated values. It sends the possibly stripped Constants values.
                    checkMobileNumber(Constants.editconsCountrycode, Constants.editconsPhoneNumber)
                else Toast.makeText(this, R.string.invalid_mobile_number, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Ignores flag, key and value and reads Constants.regCountryCode instead. Nothing happens
     * unless the picker drawer is still open.
     */
    override fun onPicked(flag: Int, key: String?, value: String?) {
        if (editMobileNoBinding.drawerLayout.isDrawerOpen(editMobileNoBinding.drawerPanel)) {
            editMobileNoBinding.drawerLayout.closeDrawer(editMobileNoBinding.drawerPanel)
            if(isPrimary){
                // Example: lastCountryCode "+91" and a pick of "+971" clears the primary number
                // and records "+971"; picking "+91" again keeps the number.
                if(!lastCountryCode.equals(Constants.regCountryCode)){
                    editMobileNoBinding.primaryMobileNumber.setText("")
                    lastCountryCode = Constants.regCountryCode
                }
            }
            if (isPrimary) {
                editMobileNoBinding.primaryCountryCode.setText(Constants.regCountryCode)
            } else {
                editMobileNoBinding.secondaryCountryCode.setText(Constants.regCountryCode)
            }
        }
    }

    /** Edit mobile no. Service Hit **/
    fun checkMobileNumber(sCountryCode: String, sPhoneNo: String) {
        // The dialog is dismissed in update's finally block when the 2047 reply arrives.
        CommonUtilities.getInstance().showProgressDialog(this, "Loading...")
        val jsonObj = JSONObject()
        // If a put throws, the error is logged and the partly filled object is still sent.
        try {
            jsonObj.put("PriMobileCountryCode", sCountryCode)
            jsonObj.put("MatriId", Constants.MATRIID)
            jsonObj.put("PriMobileNo", sPhoneNo)

        } catch (ex: JSONException) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }

        // Request type 2047 routes the reply to update's verification branch. Gender comes from
        // shared preferences, with whitespace trimmed.
        val nameValuePairs = ArrayList<String>()
        nameValuePairs.add(Constants.MATRIID)
        nameValuePairs.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").trim { it <= ' ' })
        nameValuePairs.add(Constants.COMMUNITYID)
        nameValuePairs.add(jsonObj.toString())
        editMobileNoViewModel.checkMobileNumber(nameValuePairs, 2047)
    }

    fun updateSecondaryMobile() {
        try {
            CommonUtilities.getInstance().showProgressDialog(this, "Loading...")
            val json = JSONObject()
            try {
                // The raw field text is sent, untrimmed, and may be empty when the user cleared
                // the number.
                json.put("SecondaryEncryptMobileNo", editMobileNoBinding.secondaryMobileNumber.text.toString())
                // Only "+" is removed from the code: "+971" is sent as "971".
                json.put("SecondaryMobileCountryCode", "${editMobileNoBinding.secondaryCountryCode.text}".replace("+", ""))
            } catch (e: JSONException) {
                ExceptionTrack.getInstance().TrackLog(e)
            }

            // The JSON string goes first, followed by three empty strings, giving a four-entry
            // list for updateDetails.
            val nameValuePairs = ArrayList<String>().apply {
                add(json.toString())
                add("")
                add("")
                add("")
            }

            // The reply is matched in update by 2068; 20005 is passed through to the view model as
            // given.
            editMobileNoViewModel.updateDetails(nameValuePairs, 2068, 20005)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }
}
