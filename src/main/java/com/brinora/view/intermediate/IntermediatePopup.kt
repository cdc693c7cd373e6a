/*
 * Shows a dialog-style prompt asking the user to complete one part of their profile, set up from
 * the "PageFor" and "profileCreatedBy" intent extras. onCreate picks the title, subtitle, image
 * and whether the text input is visible, writing text into IntermediateViewModel's observable
 * fields, which the data-bound layout displays. The activity observes the view model. View
 * notifications carry button presses, which log an analytics event and then either open another
 * screen or check and save the typed text through saveValue. String notifications carry numeric
 * result codes that decide between showing an error and leaving. "PageFor" is read again from the
 * intent at each decision point rather than being stored.
 */
package com.brinora.view.intermediate

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.brinora.R
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.trustbagde.TrustBadgeActivity

import java.util.Observable
import java.util.Observer

import unnamed.IntermediatePopupBinding
import unnamed.IntermediateViewModel

/**
 * Acts as both the screen and the Observer of its own view model, so every user action and every
 * save result arrives through update.
 */
class IntermediatePopup: BaseActivity(), Observer {
    /**
     * Assigned in onCreate by DataBindingUtil; touching it before setContentView runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: IntermediatePopupBinding
    /**
     * One view model per activity instance; it is created with the activity, so it is ready before
     * onCreate binds it to the layout.
     */
    var viewModel: IntermediateViewModel = IntermediateViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.setContentView(this, R.layout.layoutIntermediate)
        // Only API level 26 gets an unspecified orientation, because that release rejects a fixed
        // orientation for translucent or floating activities; every other level is locked to
        // portrait.
        requestedOrientation = if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Giving the layout the view model lets it read titleText, subtitleText and inputValue
        // directly, so later sets on those fields update the screen without touching views.
        mBinding.viewModel = viewModel
        // Registering here routes the view model's notifications into update for the rest of this
        // activity's life.
        viewModel.addObserver(this)
        // These defaults are set before the page switch, so each branch below only has to hide the
        // input where its page takes no typed text.
        mBinding.inputLayout.visibility = View.VISIBLE
        mBinding.hintLayout.visibility = View.GONE
        mBinding.progressView.visibility = View.GONE

        // The attributes are read, edited and then assigned back, because the window applies
        // layout changes only when window.attributes is set again.
        val params = window.attributes
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = params

        // Both extras must be present; if "profileCreatedBy" is missing, even a valid "PageFor"
        // falls through to the default family page in the outer else.
        if (intent!= null && intent.getStringExtra("PageFor") != null &&
            intent.getStringExtra("profileCreatedBy") != null) {
            // The !! cannot fail here because the condition above already checked this extra for
            // null.
            val profilecreatedBy = intent.getStringExtra("profileCreatedBy")!!
            when(intent.getStringExtra("PageFor")) {
                "piphoto" -> {
                    viewModel.titleText.set(resources.getString(R.string.SelectProfilePhoto))
                    viewModel.subtitleText.set(resources.getString(R.string.PIPhotoMesg))
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPPHOTO))
                    mBinding.inputLayout.visibility =  View.GONE
                }
                "pieducation" -> {
                    viewModel.titleText.set(resources.getString(R.string.PPEDUCATIONDETAILS))
                    viewModel.subtitleText.set(resources.getString(R.string.ENTER_VALUE))
                    mBinding.inputField.hint = resources.getString(R.string.ProfessionalInformation)
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPEDUCATION))
                    // A 255-character LengthFilter replaces the field's whole filter array, so any
                    // filters declared in the layout are dropped for this page.
                    mBinding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
                }
                "pioccupation" -> {
                    viewModel.titleText.set(resources.getString(R.string.PersonalInfoOccupation))
                    viewModel.subtitleText.set(resources.getString(R.string.ENTER_VALUE))
                    mBinding.inputField.hint = resources.getString(R.string.THIS_INFO_OF_YOURS)
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPOCCUPATION))
                    mBinding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
                }
                "pifather" -> {
                    viewModel.titleText.set(resources.getString(R.string.PPFATHERDETAILS))
                    viewModel.subtitleText.set(resources.getString(R.string.ENTER_VALUE))
                    mBinding.inputField.hint = resources.getString(R.string.PPFATHERADD)
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPOCCUPATION))
                    mBinding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
                }
                "pimother" -> {
                    viewModel.titleText.set(resources.getString(R.string.PPMOTHERDETAILS))
                    viewModel.subtitleText.set(resources.getString(R.string.ENTER_VALUE))
                    mBinding.inputField.hint = resources.getString(R.string.PPMOTHERADD)
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPOCCUPATION))
                    mBinding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
                }
                "pifamily" -> {
                    // The comparison ignores case, so "son" or "DAUGHTER" also pick the
                    // parent-worded title; any other creator gets the self-worded one.
                    if (profilecreatedBy.equals("Daughter", true) || profilecreatedBy.equals("Son", true)) {
                        viewModel.titleText.set(resources.getString(R.string.PPPARENTDETAILS))
                    } else {
                        viewModel.titleText.set(resources.getString(R.string.PPFAMILYDETAILS))
                    }
                    mBinding.inputLayout.visibility =  View.GONE
                    viewModel.subtitleText.set(resources.getString(R.string.PPFAM))
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPFAMILY))
                }
                "pihoro" -> {
                    // Same creator rule as the family page: Daughter or Son, in any case, selects
                    // the parent-worded horoscope title.
                    if (profilecreatedBy.equals("Daughter", true) || profilecreatedBy.equals("Son", true)) {
                        viewModel.titleText.set(resources.getString(R.string.PPHOROPARENTDETAILS))
                    } else {
                        viewModel.titleText.set(resources.getString(R.string.PPHORODETAILS))
                    }
                    viewModel.subtitleText.set(resources.getString(R.string.PPHOROMESG))
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPHORO))
                    mBinding.inputLayout.visibility =  View.GONE
                }
                "pistar" -> {
                    // Same creator rule again, choosing between the parent-worded and self-worded
                    // star title.
                    if (profilecreatedBy.equals("Daughter", true) || profilecreatedBy.equals("Son", true)) {
                        viewModel.titleText.set(resources.getString(R.string.PPSTARPARENTDETAILS))
                    } else {
                        viewModel.titleText.set(resources.getString(R.string.PPSTARDETAILS))
                    }
                    viewModel.subtitleText.set(resources.getString(R.string.ENTER_VALUE))
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPASTRO))
                    mBinding.inputLayout.visibility =  View.GONE
                }
                "trust" -> {
                    viewModel.titleText.set(resources.getString(R.string.TRUSTBADGETITLE))
                    viewModel.subtitleText.set(resources.getString(R.string.TRUSTBADGEMESG))
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.TRUST_BADGES_PV))
                    mBinding.inputLayout.visibility =  View.GONE
                    // Only the trust page recolours errorText; other pages keep the layout's
                    // colour.
                    mBinding.errorText.setTextColor(ContextCompat.getColor(this, R.color.PVORANGE))
                }
                "ppfamily" -> {
                    viewModel.titleText.set(resources.getString(R.string.PPPARTNERFAMILYDETAILS))
                    viewModel.subtitleText.set(resources.getString(R.string.PPPARTNERFAMILYMESG))
                    mBinding.inputLayout.visibility =  View.GONE
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPPARTNERFAMILY))
                }
                else -> {
                    viewModel.titleText.set(resources.getString(R.string.PPFAMILYDETAILS))
                    viewModel.subtitleText.set(resources.getString(R.string.PPFAM))
                    mBinding.inputLayout.visibility =  View.GONE
                    mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPFAMILY))
                }
            }
        } else {
            viewModel.titleText.set(resources.getString(R.string.PPFAMILYDETAILS))
            mBinding.inputLayout.visibility =  View.GONE
            viewModel.subtitleText.set(resources.getString(R.string.PPFAM))
            mBinding.imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.PPFAMILY))
        }

    }


    /**
     * Dispatches on the argument's type: a View means a button press, identified by its id, and a
     * String means a numeric result code. Any other argument is ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if(arg is View) {
            when(arg.id) {
                R.id.popup_close ->    {
                    // The "GATrack" extra is passed as the event label as-is, so a missing extra
                    // sends a null label.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                        applicationContext,
                        resources.getString(R.string.ProfileInfo),
                        intent.getStringExtra("GATrack"),
                        resources.getString(R.string.GACLOSE),
                        1
                    )
                    onBackPressed()
                }
                // The right button runs two passes in sequence. First, a page switch handles pages
                // that navigate elsewhere. Then the input checks below run for every page,
                // including those that already started another screen.
                R.id.popup_rightButton ->  {
                    if(intent != null && intent.getStringExtra("PageFor") != null) {
                        when(intent.getStringExtra("PageFor")) {
                            "pifamily" -> {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    applicationContext,
                                    resources.getString(R.string.ProfileInfo),
                                    intent.getStringExtra("GATrack"),
                                    resources.getString(R.string.PPFAM),
                                    1
                                )
                                // CommonLanding builds the intent that gets started; the string
                                // code and Constants.MATRIID passed to it select the destination,
                                // and each navigating page uses its own code.
                                startActivity(
                                    CommonServiceCodes.getInstance().CommonLanding(
                                        this,
                                        "29",
                                        Constants.MATRIID
                                    )
                                )
                                onBackPressed()
                            }
                            "piphoto" -> {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    applicationContext,
                                    resources.getString(R.string.ProfileInfo),
                                    intent.getStringExtra("GATrack"),
                                    resources.getString(R.string.PIPhotoMesg),
                                    1
                                )
                                startActivity(
                                    CommonServiceCodes.getInstance().CommonLanding(
                                        this,
                                        "0",
                                        Constants.MATRIID
                                    )
                                )
                                onBackPressed()
                            }
                            "pistar" -> {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    applicationContext,
                                    resources.getString(R.string.ProfileInfo),
                                    intent.getStringExtra("GATrack"),
                                    resources.getString(R.string.GASTAR),
                                    1
                                )
                                startActivity(
                                    CommonServiceCodes.getInstance().CommonLanding(
                                        this,
                                        "31",
                                        Constants.MATRIID
                                    )
                                )
                                onBackPressed()
                            }
                            "pihoro" -> {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    applicationContext,
                                    resources.getString(R.string.ProfileInfo),
                                    intent.getStringExtra("GATrack"),
                                    resources.getString(R.string.GAHOROSCOPE),
                                    1
                                )
                                startActivity(
                                    CommonServiceCodes.getInstance().CommonLanding(
                                        this,
                                        "5",
                                        Constants.MATRIID
                                    )
                                )
                                onBackPressed()
                            }
                            "ppfamily" -> {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    applicationContext,
                                    resources.getString(R.string.ProfileInfo),
                                    intent.getStringExtra("GATrack"),
                                    resources.getString(R.string.GAPARTNERFAMILY),
                                    1
                                )
                                startActivity(
                                    CommonServiceCodes.getInstance().CommonLanding(
                                        this,
                                        "30",
                                        Constants.MATRIID
                                    )
                                )
                                onBackPressed()
                            }
                            "trust" -> {
                                // The trust page opens its screen without sending an analytics
                                // event, unlike the other navigating pages.
                                startActivity(Intent(this, TrustBadgeActivity::class.java))
                                onBackPressed()
                            }
                        }
                    }

                    // free-text pages need at least 5 characters of input
                    if(intent.getStringExtra("PageFor") != null && (intent.getStringExtra("PageFor").equals("pifather", true) ||
                                intent.getStringExtra("PageFor").equals("pimother", true) ||
                                intent.getStringExtra("PageFor").equals("pioccupation", true) ||
                                intent.getStringExtra("PageFor").equals("pieducation", true)) &&
                        (( (viewModel.inputValue.get() == null || viewModel.inputValue.toString().trim().length==0 || viewModel.inputValue.get().toString().trim().length < 5)))) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.SHOW_EMPTY_STRING_NATIONALITY) ,this)
                    }  else if( viewModel.inputValue.get() != null && (viewModel.inputValue.get() == null || viewModel.inputValue.toString().trim() !="")) {
                        // This when has no else, so only the four free-text pages log an event
                        // here; any other page saves without one.
                        when {
                            intent.getStringExtra("PageFor").equals("pioccupation", true) -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                applicationContext,
                                resources.getString(R.string.ProfileInfo),
                                intent.getStringExtra("GATrack"),
                                resources.getString(R.string.GAOCCUPATION),
                                1
                            )
                           intent.getStringExtra("PageFor").equals("pieducation", true) -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                applicationContext,
                                resources.getString(R.string.ProfileInfo),
                                intent.getStringExtra("GATrack"),
                                resources.getString(R.string.GAEDUCATION),
                                1
                            )
                            intent.getStringExtra("PageFor").equals("pimother", true) -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                applicationContext,
                                resources.getString(R.string.ProfileInfo),
                                intent.getStringExtra("GATrack"),
                                resources.getString(R.string.GAMOTHER),
                                1
                            )
                            intent.getStringExtra("PageFor").equals("pifather", true) -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                applicationContext,
                                resources.getString(R.string.ProfileInfo),
                                intent.getStringExtra("GATrack"),
                                resources.getString(R.string.GAFATHER),
                                1
                            )
                        }
                        // Saving does not close the popup; the screen is left only when a matching
                        // result code arrives in the String branch below.
                        viewModel.saveValue(intent.getStringExtra("PageFor")!!, viewModel.inputValue.get().toString())
                    } else if(intent.getStringExtra("PageFor") != null && intent.getStringExtra("PageFor") != "piphoto" && intent.getStringExtra("PageFor") != "pihoro") {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.EMPTYVALUEMESG) ,this)
                    }
                }
                R.id.popup_centerButton -> {
                    // The center button opens the payment offers screen with paymentPack set to 1,
                    // whatever the current page is.
                    startActivity(Intent(this, PaymentOffersActivityNew::class.java).putExtra("paymentPack",1))
                    onBackPressed()
                }
            }
        } else if (arg is String) {
            // The code string is parsed as an Int, and only 20004 through 20007 are acted on; any
            // other code leaves the popup unchanged.
            if (arg.toInt() == 20004 ||
                arg.toInt() == 20005 ||
                arg.toInt() == 20006 ||
                arg.toInt() == 20007) {
                // When the partner info is present and its RESPONSECODE is not "200", the popup
                // stays open and shows the server's ERRORDESC. A null partner info counts as
                // success.
                if (viewModel.getProfileResponse().MEMBERPARTNERINFO != null && !viewModel.getProfileResponse().MEMBERPARTNERINFO.RESPONSECODE.equals("200", true)) {
                    CommonUtilities.getInstance().displayToastMessage(viewModel.getProfileResponse().MEMBERPARTNERINFO.ERRORDESC,this)
                } else {
                    // On success, a fixed notice about pending validation is shown before the
                    // popup is left.
                    CommonUtilities.getInstance().displayToastMessage("Information that you have modified will be validated before getting updated on your profile.",this)
                    onBackPressed()
                }
            }
        }


    }

}
