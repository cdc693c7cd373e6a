/*
 * Shows a membership auto-renewal screen, taking a MemberShipDetailModel from the
 * "MembershipResult" intent extra or, when that extra is absent, from MemberShipInfoModel's API
 * call, then filling the layout with benefit bullets, a profile summary read from shared
 * preferences and a photo. The activity observes the info model, and update dispatches on what
 * arrives: a detail model is bound, an ErrorHandler shows an error and the "ARONOFF" string
 * toggles auto-renewal. responseDetail is the shared state that bindDetails, the toggle branch and
 * onBackPressed all read, so it must be assigned before they use it. On back, the model is
 * serialised and returned to the caller.
 */
package com.brinora.view.payment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brinora.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.MemberShipDetailModel
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.payment.MemberShipInfoModel
import java.util.Observable
import java.util.Observer
import unnamed.BindingUtils
import unnamed.JsonMapper
import unnamed.MembershipAutoRenewBinding

/**
 * This activity used for Membership details in Payment section
 */

class MembershipAutoRenew : BaseActivity(), Observer {

    private lateinit var mBinding: MembershipAutoRenewBinding
    private var infoModel: MemberShipInfoModel? = null
    /**
     * Assigned in onCreate from the intent extra or in update from the API; reading it before
     * either throws, which is why onBackPressed checks isInitialized.
     */
    private lateinit var responseDetail: MemberShipDetailModel
    private var detailsBuilder: StringBuilder? = null
    private var autoRenewText: String? = null

    /**
     * This method used for bind data in UI
     */
    fun bindDetails() {
        // Switches from the loading state set in onCreate to the content view.
        mBinding.progressBar.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
        mBinding.contentView.visibility = View.VISIBLE
        // The !! calls throw if the response has no MEMBERSHIPDETAILS block or no PACKAGEBENEFITS
        // list.
        mBinding.titleView.text = responseDetail.MEMBERSHIPDETAILS!!.ARGAINTITLE
        mBinding.descView.text = responseDetail.MEMBERSHIPDETAILS!!.ARGAINDESC
        mBinding.benefitsTitleView.text = responseDetail.MEMBERSHIPDETAILS!!.ARBENEFITSTITLE
        // A fresh builder on each bind keeps a repeated response from appending to the old
        // bullets.
        detailsBuilder = StringBuilder()

        val list = responseDetail.MEMBERSHIPDETAILS!!.PACKAGEBENEFITS!!
        val listSize = list.size
        // Each benefit gets a bullet, with a blank line only between items: ["A","B"] becomes "•
        // A\n\n• B", and an empty list gives empty text.
        for (i in 0 until listSize) {
            detailsBuilder!!.append("\u2022 ")
            detailsBuilder!!.append(list[i])
            if (list.size - 1 != i) {
                detailsBuilder!!.append("\n\n")
            }
        }
        mBinding.benefitsView.text = detailsBuilder.toString()

        // infoModel is created in onCreate before any bind can run, so this call is not skipped in
        // practice.
        infoModel?.showMembershipNote(this, mBinding.tvMembershipNote, responseDetail)

        mBinding.nameView.text = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "User_Name")
        // Reset on every bind so a second response doesn't extend the previous summary.
        autoRenewText = ""
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_AGE").trim { it <= ' ' }.isNotEmpty()) {
            // autoRenewText starts empty, so if age is blank the later += calls begin from an
            // empty string. Every profile part ends in ", " except
            // occupation, which ends in ".".
            autoRenewText = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_AGE") + " yrs, "
        }
        // The trim is used only for the emptiness check, and the appended value is the untrimmed
        // stored string. With age "28", city "X", occupation blank and the rest blank, the text is
        // "28 yrs, X, " with its trailing separator kept.
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_HEIGHT").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_HEIGHT") + ", "
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_EDUCATION").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_EDUCATION") + ", "

        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_CITY").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_CITY") + ", "

        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_STATE").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_STATE") + ", "

        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_COUNTRY").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_COUNTRY") + ", "

        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_OCCUPATION").trim { it <= ' ' }.isNotEmpty())
            autoRenewText += SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_OCCUPATION") + "."


        mBinding.detailsView.text = autoRenewText

        // A case-insensitive match on "1" selects the bg_female drawables as placeholder and error
        // image, and any other value selects bg_male.
        val gender = Constants.USER_GENDER.equals("1", true)

        if (gender)
            CommonUtilities.getInstance().loadGlideImage(applicationContext, CommonUtilities.getInstance().getimageUrl((SharedPreferenceData.getInstance().getDataInSharedPreferences(
                    this, "USER_IMAGE_URL").trim { it <= ' ' })), mBinding.photoView,
                    R.drawable.bg_female, R.drawable.bg_female,1,false,true)
        else CommonUtilities.getInstance().loadGlideImage(applicationContext, CommonUtilities.getInstance().getimageUrl((SharedPreferenceData.getInstance().getDataInSharedPreferences(
                this, "USER_IMAGE_URL").trim { it <= ' ' })), mBinding.photoView,
                R.drawable.bg_male, R.drawable.bg_male,1,false,true)
    }

    /**
     * This method used for device back press detect
     */
    override fun onBackPressed() {
        // Serialises the current model, including any auto-renew change made on this screen, so
        // the caller gets the latest state back under "AutoRenewalResult". If neither the intent
        // extra nor the API has supplied a model yet, the screen closes with no result.
        if (!this::responseDetail.isInitialized) {
            finish()
            return
        }
        // The returned JSON includes any AUTORENEW change that reached responseDetail through
        // update.
        val responseString = unnamed.JsonMapper().toJson(responseDetail, MemberShipDetailModel::class.java)
        val intent = Intent()
        intent.putExtra("AutoRenewalResult", responseString)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * This is activity life cycle initialization method
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // mBinding must be set first, since every later step and bindDetails read views from it.
        mBinding = BindingUtils.setContentView(this, R.layout.membership_auto_renew) as MembershipAutoRenewBinding
        infoModel = MemberShipInfoModel()
        mBinding.setViewModel(infoModel)
        // Registering before callMembershipAPI ensures the response or error reaches update.
        infoModel!!.addObserver(this)
        setSupportActionBar(mBinding.toolbarLayout.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle(R.string.auto_renewal_title)
        }
        // Loading state, kept until bindDetails or an error in update replaces it.
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.errorView.visibility = View.GONE
        mBinding.contentView.visibility = View.GONE

        val responseString = intent.getStringExtra("MembershipResult")
        // With the extra present no network call is made and the screen binds at once.
        if (responseString != null) {
            responseDetail = JsonMapper().fromJson(responseString,
                    MemberShipDetailModel::class.java) as MemberShipDetailModel
            bindDetails()
        } else infoModel!!.callMembershipAPI()

        // Font override to whole layout
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
    }

    /**
     * Common observer method for handling response
     */
    override fun update(observable: Observable?, param: Any?) {
        // Notifications are told apart only by the runtime type of param, and any other type is
        // ignored.
        if (param is MemberShipDetailModel) {
            responseDetail = param
            bindDetails()
        } else if (param is ErrorHandler) {
            // contentView is left as it was, so an error after a successful bind shows beside the
            // existing content.
            mBinding.progressBar.visibility = View.GONE
            mBinding.errorView.visibility = View.VISIBLE

            // For reqType 9999 the error may be message text or a string resource id, with a
            // generic message for anything else, and every other reqType gets the common error
            // text.
            when (param.reqType) {
                9999 -> {
                    when {
                        param.error is String -> mBinding.errorView.text = param.error as String
                        param.error is Int -> mBinding.errorView.text = resources.getString(param.error as Int)
                        else -> mBinding.errorView.text = resources.getString(R.string.something_went_wrong_please)
                    }
                }
                else -> mBinding.errorView.text = resources.getString(R.string.common_error_msg)
            }
        } else if (param is String) {
            // This branch reads responseDetail, so it relies on a detail model having been
            // assigned first.
            if (param == "ARONOFF") {
                // When AUTORENEW is 1 the user must confirm through the dialog, and otherwise
                // renewMembership runs straight away. Both paths pass the current AUTORENEW value,
                // not an inverted one.
                if (responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW != null && responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW == 1) {
                    // The first description is shown bold, then a blank line and the second
                    // description, rendered through setFromHtml.
                    val autoContent = "<b>${responseDetail.MEMBERSHIPDETAILS!!.AUTORENEWPOPUPDESC}</b><br><br>${responseDetail.MEMBERSHIPDETAILS!!.AUTORENEWPOPUPDESC1}"
                    // "Yes" sits on the negative button and triggers the call, while "No" has a
                    // null listener and only dismisses; setCancelable(false) forces one of the
                    // two.
                    AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage(CommonUtilities.getInstance().setFromHtml(autoContent))
                            .setNegativeButton("Yes") { _, _ ->
                                infoModel!!.renewMembership(responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW)
                            }
                            .setPositiveButton("No", null)
                            .show()
                } else infoModel!!.renewMembership(responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW)
            }
        }
    }
}
