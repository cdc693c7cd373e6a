/*
 * Shows the signed-in member's membership screen and routes its payment and auto-renew actions.
 * onCreate binds the layout, creates MemberShipInfoModel, registers it with the lifecycle and
 * subscribes this activity to it, so results arrive later through update as an ErrorHandler, a
 * command String or a MemberShipDetailModel. A MemberShipDetailModel is stored in responseDetail
 * and drawn by showMembershipDetails, which also reads profile values from SharedPreferenceData.
 * The String commands and the add-on buttons read responseDetail, so they depend on a model having
 * arrived first. Payment screens receive a bundle from buildPaymentBundle, and the auto-renew
 * screen, opened with request code 1, hands back a fresh model that onActivityResult draws again.
 */
package com.brinora.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brinora.ResourceIds.ColorRes
import com.brinora.ResourceIds.DrawableIds
import com.brinora.ResourceIds.LayoutIds
import com.brinora.ResourceIds.StringIds
import com.brinora.ResourceIds.StyleIds
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.MemberShipDetailModel
import com.brinora.ui.activities.Paymentmode
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.viewmodel.payment.MemberShipInfoModel
import java.util.Observable
import java.util.Observer
import unnamed.ActivityMemberShipInfoBinding
import unnamed.ColorResolver
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson

class MemberShipInfo : BaseActivity(), Observer {
    /**
     * Assigned in onCreate; as it is lateinit, any use before setContentView runs would throw.
     */
    lateinit var mBinding: ActivityMemberShipInfoBinding
    var viewModel: MemberShipInfoModel ?=null
    /**
     * Rebuilt from scratch on each showMembershipDetails call.
     */
    var summaryText:String?=null
    /**
     * JSON of responseDetail, rewritten just before each launch of MembershipAutoRenew.
     */
    lateinit var responseDetailStr:String
    /**
     * Set by update when a MemberShipDetailModel arrives and by onActivityResult; reading it
     * before either has happened throws, as it is lateinit.
     */
    lateinit var responseDetail : MemberShipDetailModel
    /**
     * Replaced on each buildPaymentBundle call and handed to the Bundle as a Serializable HashMap.
     */
    var paymentParams:HashMap<String,String>?=null

    /**
     * Scales dp by the screen density, then truncates: 40 dp at density 2.75 gives 110, and 5 dp
     * at density 1.5 gives 7.5, returned as 7.
     */
    fun dpToPx(dp: Int):Int {
        val r = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        ).toInt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the auto-renew screen's result, request code 1, with RESULT_OK is handled; data and
        // its extras must then be present and hold the JSON under AutoRenewalResult, or the !!
        // calls throw.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            // The returned model replaces the field, so a later "ARONOFF" reads the new AUTORENEW
            // value.
            responseDetail = Gson().fromJson(data!!.extras!!.getString("AutoRenewalResult"),MemberShipDetailModel::class.java)
            showMembershipDetails(responseDetail!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is attached to it and before the toolbar is
        // read from it.
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_member_ship_info)
        viewModel = MemberShipInfoModel()
        mBinding.viewModel = viewModel
        // Registering the view model with the lifecycle and this activity as its Observer is what
        // later routes results into update.
        lifecycle.addObserver(viewModel!!)
        viewModel!!.addObserver(this)

        setSupportActionBar(mBinding.toolbarLayout.toolbar)
        val actionbar = supportActionBar
        if(actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setDisplayShowHomeEnabled(true)
            actionbar.setTitle(StringIds.membership_info_title)
        }
        // Applies the app's fonts to the whole view tree under the window's root view.
        CommonUtilities.getInstance().overrideFonts(this,window.decorView.rootView)
    }



    /**
     * Dispatches each push from the view model on the payload's runtime type; payloads of any
     * other type are ignored.
     */
    override fun update(observable: Observable?, any: Any?) {
        if (any is ErrorHandler) {
            // Any error hides the progress layout and reveals tvError, even in the branches that
            // only show a toast.
            mBinding.layoutProgress.visibility = View.GONE
            mBinding.tvError.visibility = View.VISIBLE
            any.let {
                // reqType 9999 writes the message into tvError, 9998 shows it as a toast, and any
                // other value shows the common error toast. In both numbered cases a String error
                // is shown as is, an Int is used as a string resource id, and anything else falls
                // back to network_error.
                if (any.reqType == 9999) {
                    if (any.error is String) {
                        mBinding.tvError.text = any.error as String?
                    } else if (any.error is Int) {
                        mBinding.tvError.text = resources.getString(any.error as Int)
                    }else {
                        mBinding.tvError.text = getString(StringIds.network_error)
                    }
                }else if (any.reqType == 9998) {
                    if (any.error is String) {
                        CommonUtilities.getInstance().displayToastMessage(any.error as String, this@MemberShipInfo)
                    } else if (any.error is Int) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(any.error as Int), this@MemberShipInfo)
                    }else {
                        CommonUtilities.getInstance().displayToastMessage(getString(StringIds.network_error), this@MemberShipInfo)
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(StringIds.common_error), this@MemberShipInfo)
                }
            }
        }else if (any is String) {
            // Command strings from the view model; unknown strings do nothing. Each branch reads
            // responseDetail, so a model must have arrived before the command does.
            when(any) {
                "HIGHERPACKUPGRADE" -> {
                    GAAnalyticsOperations.getInstance()
                            .sendAnalyticsEvent(this,getString(StringIds.upgrade_event_category), getString(StringIds.upgrade_event_action), getString(StringIds.upgrade_event_label), 1)
                    // ADDON_SEPERATE is a shared global; it is set false here so the upgrade
                    // bundle is built, while the add-on button sets it true.
                    Constants.ADDON_SEPERATE=false
                    startActivity(Intent(this,Paymentmode::class.java).putExtra("payBundle",buildPaymentBundle(Constants.ADDON_SEPERATE,"0")))
                }
                "ARONOFF" -> {
                    // With AUTORENEW equal to 1 the user is sent to MembershipAutoRenew with the
                    // model as JSON, and the result comes back through onActivityResult; any other
                    // value goes straight to the view model's renewMembership with the current
                    // AUTORENEW value.
                    if(responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW == 1) {
                        responseDetailStr = Gson().toJson(responseDetail,MemberShipDetailModel::class.java)
                        startActivityForResult(Intent(this, MembershipAutoRenew::class.java).putExtra("MembershipResult", responseDetailStr), 1)
                    }else {
                        viewModel!!.renewMembership(responseDetail.MEMBERSHIPDETAILS!!.AUTORENEW)
                    }
                }
                "ARAPICALL" -> {
                    // Opens the auto-renew screen whatever the AUTORENEW value is.
                    responseDetailStr = Gson().toJson(responseDetail,MemberShipDetailModel::class.java)
                    startActivityForResult(Intent(this, MembershipAutoRenew::class.java).putExtra("MembershipResult", responseDetailStr), 1)
                }
            }

        } else if (any is MemberShipDetailModel) {
            // Stored before drawing so that later commands and add-on clicks use this model.
            responseDetail = any
            mBinding.layoutProgress.visibility = View.GONE
            mBinding.layoutContent.visibility = View.VISIBLE
            showMembershipDetails(any)
        }
    }



    /**
     * Returns the "payBundle" extra for Paymentmode. When product is true the add-on named
     * by name is used; otherwise name is ignored and the higher-pack upgrade fields are sent.
     * Every call replaces paymentParams with a new map.
     */
    fun buildPaymentBundle(product:Boolean,name:String):Bundle{
        paymentParams = HashMap()
        if (product){
            // For an add-on, name must be a key of ADDONPACKDET; a null map or a missing key
            // throws at the !!. Values become strings by concatenation, so a null field is sent as
            // the text null.
            paymentParams!!.put("PRODUCTID",""+responseDetail.ADDONPACKDET!![name]!!.PRODUCT_ID)
            paymentParams!!.put("NAME",""+responseDetail.ADDONPACKDET!![name]!!.NAME)
            paymentParams!!.put("VALIDMONTHS",""+responseDetail.ADDONPACKDET!![name]!!.VALIDMONTHS)
            paymentParams!!.put("VALIDDAYS",""+responseDetail.ADDONPACKDET!![name]!!.VALIDMONTHS)
            paymentParams!!["HIGHERPACKENABLE"] = "0"
        }else {
            // Requires HIGHERPACKUPGRADE to be non-null.
            paymentParams!!.put("PRODUCTID",""+responseDetail.HIGHERPACKUPGRADE!!.HIGHERPACKPRODUCTID)
            paymentParams!!.put("HIGHERPACKENABLE",""+responseDetail.HIGHERPACKUPGRADE!!.HIGHERPACKENABLE)
            paymentParams!!.put("OLDPRDPURCHASEAMOUNT",""+responseDetail.HIGHERPACKUPGRADE!!.OLDPRDPURCHASEAMOUNT)

        }
        val bundle = Bundle()
        // Both entries are stored as Serializable values; the parameter map goes under the key
        // HashMap.
        bundle.putSerializable("HashMap", paymentParams)
        bundle.putSerializable("currency", "")
        return bundle
    }

    /**
     * Fills every section of the screen from the model and from saved profile values. It can run
     * more than once, from update and from onActivityResult. The auto-renew, add-on and
     * higher-pack sections are only switched to VISIBLE here.
     */
    fun showMembershipDetails(any: MemberShipDetailModel) {
        mBinding.tvUserName.text = SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"User_Name")
        summaryText = ""
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_AGE").trim().isNotEmpty()){
            // This assignment starts the summary, so it must stay first; the later fields append
            // to whatever summaryText holds. If age is empty, they append to an empty string.
            summaryText = SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_AGE") + " yrs, "
        }
        // Each non-blank field appends its value and a comma; blank values are skipped. Example:
        // age 28, height blank, city Pune gives "28 yrs, Pune, ", which the step below turns into
        // "28 yrs, Pune."
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_HEIGHT").trim().isNotEmpty()){
            summaryText = summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_HEIGHT") + ", "
        }
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_EDUCATION").trim().isNotEmpty()){
            summaryText = summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_EDUCATION") + ", "
        }
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_CITY").trim().isNotEmpty()){
            summaryText = summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_CITY") + ", "
        }
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_STATE").trim().isNotEmpty()){
            summaryText = summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_STATE") + ", "
        }
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_COUNTRY").trim().isNotEmpty()){
            summaryText =  summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_COUNTRY") + ", "
        }
        // Occupation is the only field that ends in a full stop, so when it is present the comma
        // step below does not apply.
        if(SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_OCCUPATION").trim().isNotEmpty()){
            summaryText = summaryText + SharedPreferenceData.getInstance().getDataInSharedPreferences(this,"USER_OCCUPATION") + "."
        }

        // A trailing comma left by the last appended field becomes a full stop
        if(summaryText!!.trim().endsWith(',')) {
            var s = summaryText!!.trim().dropLast(1)
            summaryText = "$s."
        }
        System.out.println(summaryText)
        mBinding.tvUserSummary.text = summaryText
        // A USER_GENDER of "1", in any letter case, picks placeholder_gender_one as both the
        // placeholder and the error image; every other value picks placeholder_gender_other.
        if(Constants.USER_GENDER.equals("1",ignoreCase = true)){
            CommonUtilities.getInstance().loadGlideImage(applicationContext, CommonUtilities.getInstance().getimageUrl(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_IMAGE_URL").trim()) , mBinding.ivProfilePhoto, DrawableIds.placeholder_gender_one,DrawableIds.placeholder_gender_one, 1,false,true)
        }else {
            CommonUtilities.getInstance().loadGlideImage(applicationContext, CommonUtilities.getInstance().getimageUrl(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "USER_IMAGE_URL").trim()) , mBinding.ivProfilePhoto, DrawableIds.placeholder_gender_other,DrawableIds.placeholder_gender_other, 1,false,true)
        }

        // MEMBERSHIPDETAILS, MOBILENUMBECOUNT and SMSNUMBECOUNT must be non-null, or the !! calls
        // throw.
        mBinding.tvMatrimonyId.text = any.MEMBERSHIPDETAILS!!.MATRIMONYID
        mBinding.tvMembershipType.text = any.MEMBERSHIPDETAILS!!.MEMBERSHIPTYPE
        mBinding.tvLastRenewed.text = any.MEMBERSHIPDETAILS!!.LASTRENEWED
        mBinding.tvExpiryDate.text = any.MEMBERSHIPDETAILS!!.MEMBERSHIPEXPIREON
        mBinding.tvRemainingValidity.text = any.MEMBERSHIPDETAILS!!.REMAININGVALIDITYPERIOD
        mBinding.tvTotalPhoneNumbers.text = any.MOBILENUMBECOUNT!!.TOTALPHONENOS.toString()
        mBinding.tvPhoneNumbersLeft.text = any.MOBILENUMBECOUNT!!.NUMBERSLEFT.toString()
        mBinding.tvTotalSms.text = any.SMSNUMBECOUNT!!.TOTALSMSNOS.toString()
        mBinding.tvSmsLeft.text = any.SMSNUMBECOUNT!!.SMSLEFT.toString()

        // The flag checks compare with 1 through a safe call, so a null flag counts as off.
        if(any.MEMBERSHIPDETAILS!!.AUTORENEWFLAG?.equals(1)==true){
            mBinding.layoutAutoRenew.visibility = View.VISIBLE
            viewModel?.showMembershipNote(this,mBinding.tvMembershipNote,any)
        }

        if (any.PHADDONFLAG?.equals(1) == true) {
            mBinding.layoutPhotoAddon.visibility = View.VISIBLE
            // An empty SETPHOTOSTATUS shows the start and expiry dates. Any other text hides both
            // dates and shows the status in their place. A null value throws.
            if (any.SETPHOTOSTATUS!!.isEmpty()) {
                mBinding.tvPhotoStartDate.text = any.PHSTARTDATE
                mBinding.tvPhotoExpiryDate.text = any.PHEXPIRYDATE
            } else {
                mBinding.tvPhotoStartDate.visibility = View.GONE
                mBinding.tvPhotoExpiryDate.visibility = View.GONE
                mBinding.tvPhotoStatus.visibility = View.VISIBLE
                mBinding.tvPhotoStatus.text = any.SETPHOTOSTATUS
            }
        }

        // Add-on packs, and the higher-pack section below, appear only when the payment page is
        // enabled as well as when their own flag is on.
        if(CommonUtilities.getInstance().isPaymentPageEnable()) {
            if (any.ADDONPACKFLAG?.equals(1) == true) {
                mBinding.layoutAddonPacks.visibility = View.VISIBLE
                // Each pass (update, and the auto-renew screen's result) lists the packs anew.
                mBinding.layoutAddonPacks.removeAllViews()
                // These two LayoutParams objects are shared by the views of every pack, so a
                // margin change made for one pack applies to all of them.
                val lpDesc = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(40))
                val lpName = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                var count = 0
                // Each entry becomes a vertical block of title, description and buy button, plus a
                // divider unless it is the last pack. With three packs count runs 1, 2, 3, so
                // dividers follow only the first two.
                for ((key, value) in any.ADDONPACKDET!!) {
                    count += 1
                    val view = ImageView(this)
                    val btn = Button(this)
                    val nameTitle = TextView(this)
                    val desc = TextView(this)
                    val mainlinear = LinearLayout(this)
                    mainlinear.orientation = LinearLayout.VERTICAL
                    lpName.setMargins(0, dpToPx(10), 0, 5)
                    nameTitle.layoutParams = lpName
                    nameTitle.gravity = Gravity.CENTER
                    desc.gravity = Gravity.CENTER
                    nameTitle.setTextColor(ColorResolver.getColor(this, ColorRes.addon_title_color))
                    lpDesc.setMargins(dpToPx(60), dpToPx(10), dpToPx(60), dpToPx(10))
                    btn.layoutParams = lpDesc
                    btn.background = ColorResolver.DrawableHelper.getDrawable(this, DrawableIds.addon_button_background)
                    // The click captures this entry's key, which buildPaymentBundle later looks up
                    // in ADDONPACKDET.
                    btn.setOnClickListener { startPaymentForAddon(this, key, it) }
                    mainlinear.addView(nameTitle);
                    mainlinear.addView(desc);
                    mainlinear.addView(btn)
                    if (count != any.ADDONPACKDET!!.size) {
                        // The divider height of 3 is in raw pixels, not converted from dp.
                        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3)
                        view.setBackgroundColor(ColorResolver.getColor(this, ColorRes.addon_divider_color))
                        mainlinear.addView(view)
                    }
                    // setTextAppearance with only a style id exists from API 23, so older devices
                    // keep the default text styling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        nameTitle.setTextAppearance(StyleIds.addon_text_style)
                        desc.setTextAppearance(StyleIds.addon_text_style)
                        btn.setTextAppearance(StyleIds.addon_text_style)
                    }
                    // After the text appearance, whose dark colour would otherwise stand on the button's crimson.
                    btn.setTextColor(ColorResolver.getColor(this, ColorRes.addon_button_text_color))
                    mBinding.layoutAddonPacks.addView(mainlinear)
                    nameTitle.text = CommonUtilities.getInstance().setFromHtml(value.NAME)
                    // Only the first description entry is shown; an empty list leaves desc blank,
                    // and a null list throws.
                    if(value.ADDONDESC!!.isNotEmpty()) desc.text = CommonUtilities.getInstance().setFromHtml(value.ADDONDESC!!.get(0))
                    btn.text = resources.getString(StringIds.addon_button_text)
                    btn.tag = key
                }
            }
        }

        if (any.AMADDONFLAG?.equals(1) == true) {
            mBinding.layoutAmAddon.visibility = View.VISIBLE
            mBinding.tvAmTotalMatches.text = any.AMTOTALMATCHNO
            mBinding.tvAmNumbersLeft.text = any.AMNUMBERSLEFT
        }
        if(CommonUtilities.getInstance().isPaymentPageEnable()) {
            // Requires HIGHERPACKUPGRADE to be non-null whenever the payment page is enabled.
            if (any.HIGHERPACKUPGRADE!!.HIGHERPACKENABLE?.equals(1) == true) {
                mBinding.layoutHigherPack.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        //Payment Page Addon
        private fun MemberShipInfo.startPaymentForAddon(context: Context, name:String, v: View){
            if(CommonUtilities.getInstance().isNetAvailable(context)) {
                // Setting the shared flag true makes buildPaymentBundle use the add-on entry named
                // by name.
                Constants.ADDON_SEPERATE=true
                startActivity(Intent(applicationContext,Paymentmode::class.java).putExtra("payBundle",buildPaymentBundle(Constants.ADDON_SEPERATE,name)))
            } else {
                CommonUtilities.getInstance().displayToastMessage(resources.getString(StringIds.network_error),this)
            }
        }
    }
}
