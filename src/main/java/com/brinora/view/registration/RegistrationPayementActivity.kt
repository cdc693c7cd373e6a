/*
 * Shows a package offer and a list of payment options, and opens the chosen option's fragment
 * inside that option's row. The activity binds registration_payment to
 * RegistrationPaymentViewModel, watches it as an Observer, and handles every result in update(). A
 * HashMap tagged 2015 fills the banner, prices, GST and option rows. One tagged 2018 carries an
 * order for the tapped row and decides which fragment replaces that row's container. A UpiParser
 * opens WebViewActivity. onPaymentOptionClicked must set paymentOption, containerId and
 * selectedArrow before it asks for an order, because the 2018 branch reads them. When
 * Constants.INAPPPAYNRI is "1", only a contact panel is shown.
 */
package com.brinora.view.registration

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.appsflyer.AppsFlyerLib
import com.brinora.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.UpiParser
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.webview.WebViewActivity
import com.brinora.viewmodel.registration.RegistrationPaymentViewModel
import com.razorpay.BaseRazorpay
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Observable
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import unnamed.ApiCallbackListener
import unnamed.BankDetailsFragment
import unnamed.BankPickerFragment
import unnamed.BaseActivity2
import unnamed.BindingUtil
import unnamed.CardPaymentFragment
import unnamed.CashPaymentFragment
import unnamed.DefaultPaymentFragment
import unnamed.EefcAccountFragment
import androidx.core.text.HtmlCompat
import unnamed.NetBankingPaymentFragment
import unnamed.PaytmFragment
import unnamed.RegistrationPaymentBinding

/**
 * Observer receives the view model's results, OnClickListener serves the pay-assist views and the
 * ids in onClick, and the two fragment listeners come from the bank picker and net-banking
 * fragments. The ApiCallbackListener callbacks are empty, so tracking responses are not used.
 */
class RegistrationPayementActivity : BaseActivity2(), Observer, View.OnClickListener, NetBankingPaymentFragment.PaymentOptionListener, BankPickerFragment.BankPickerListener, ApiCallbackListener {

    /**
     * The first access inflates registration_payment as the content view. onCreate reads binding
     * right after super.onCreate, so the layout is set there, before any other view work.
     */
    val binding: RegistrationPaymentBinding by lazy { BindingUtil.setContentView(this, R.layout.registration_payment) as RegistrationPaymentBinding }

    /**
     * Built directly rather than through a provider. It is both an Observable (addObserver in
     * onCreate) and a lifecycle observer (lifecycle.addObserver).
     */
    private val viewModel: RegistrationPaymentViewModel = RegistrationPaymentViewModel()
    /**
     * Created anew on each non-UPI tap in onPaymentOptionClicked. The ErrorHandler path checks
     * isInitialized first, because a UPI tap or an error before any tap leaves it unset.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Filled with the values of NETBANKINGBANKS in the 2018 branch and sorted there, then passed
     * to BankPickerFragment. It is only initialized by initAndTrackScreen, which runs in the
     * non-NRI branch of onCreate.
     */
    private lateinit var netBankNames: ArrayList<String>
    /**
     * Gets one LABEL/DESCRIPTION/PAYMENTOPTION map per option key of a 2015 response. It is
     * cleared before each rebuild.
     */
    private lateinit var paymentOptionList: ArrayList<HashMap<String, String>>
    /**
     * Bank key to bank name, from NETBANKINGBANKS, passed to fragments as "net_bank_map".
     */
    private lateinit var netBankMap: HashMap<String, String>
    /**
     * Reassigned for each option in the 2015 loop, so afterwards it refers to the map of the last
     * key. The 2018 branch and fillPackageDetails add order and package fields to that same object
     * before it goes into the fragment bundle.
     */
    private lateinit var paymentOptionMap: HashMap<String, String>
    /**
     * Holds the JSON key of the tapped row (its tag), not its PAYMENTOPTION field. The 2018 branch
     * parses it to choose the fragment.
     */
    private var paymentOption: String? = null
    /**
     * Arrow images keyed by the option's index in keys. Only rows that were actually inflated get
     * an entry, so a skipped option leaves its index empty.
     */
    private val arrowViews: SparseArray<ImageView> = SparseArray()
    /**
     * Starts as OFFERRATE and becomes OFFERRATE plus GSTRATE when GST is shown. For example, 4000
     * and 720 give "4720". It is compared with Paytm_limit and sent to generateOrderId and
     * PaytmFragment.
     */
    private var offerRate = ""
    /**
     * Set from PRODUCT_ID only when the package has that key, otherwise it stays "". It is the
     * fallback product id for UPI requests.
     */
    private var productId: String? = ""
    /**
     * Id of the tapped row's FrameLayout (index + 1), used by showFragment as the replace target.
     */
    private var containerId: Int = 0
    /**
     * Set true after the first row is clicked automatically, and reset to false at the start of
     * every click handling.
     */
    private var autoSelected: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private lateinit var fragmentManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    /**
     * The fragment shown most recently. hideFragment hides it and returns early until the first
     * one has been assigned.
     */
    private lateinit var currentFragment: Fragment
    /**
     * Arrow of the row whose order is pending. The 2018 branch rotates it and shows the fragment
     * in that row.
     */
    private var selectedArrow: ImageView? = null
    /**
     * Built once when the activity is created, from base URL index 0. Only trackPaymentStep uses
     * it.
     */
    private val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    /**
     * Collects each tracking Call that trackPaymentStep enqueues.
     */
    private val pendingCalls = ArrayList<Call<*>>()
    /**
     * Tracking calls report to this activity, whose onReceiveResult and onReceiveError do nothing.
     */
    private val responseListener: ApiCallbackListener = this

    /**
     * Opens the bank picker on top of the registration layout. The arguments carry the chosen
     * position and the sorted netBankNames, which are filled only after a 2018 response with
     * NETBANKINGBANKS.
     */
    override fun onPaymentOptionSelected(arrayPosition: Int) {
        try {
            val b = Bundle()
            b.putInt(getString(R.string.key_position), arrayPosition)
            b.putStringArrayList("netbank", netBankNames)
            // The drawer lock mode is changed before the picker is added over
            // drawer_layout_registration.
            binding.drawerLayout.setDrawerLockMode(2, binding.drawerView)
            fragmentManager = supportFragmentManager
            fragmentTransaction = fragmentManager.beginTransaction()
            val bankPickerFragment = BankPickerFragment()
            bankPickerFragment.arguments = b
            fragmentTransaction.add(R.id.drawer_layout_registration, bankPickerFragment)
            // Back-stack entry, so back removes the picker again.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * The position is ignored. The drawer is closed only when it is open, so calling this
     * repeatedly has no further effect.
     */
    override fun closeDrawerIfOpen(position: Int) {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
            binding.drawerLayout.closeDrawer(binding.drawerView)
        }
    }

    /**
     * INVISIBLE keeps the payment layout's space while the progress bar shows. The 2015 branch
     * hides the bar and shows the layout again.
     */
    fun showLoader() {
        binding.layoutPayment.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutExtra.visibility = View.GONE
    }

    /**
     * Must run before any 2015 or 2018 result, because those branches add to these collections. It
     * also reports the screen view to Firebase.
     */
    fun initAndTrackScreen() {
        netBankNames = ArrayList()
        netBankMap = HashMap()
        paymentOptionList = ArrayList()
        FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(this, resources.getString(R.string.screen_payment_internal))

    }

    /**
     * Only RESULT_OK with request code 45120, the one launchUpiWebView uses, is handled. It toasts
     * the "razor_pay" extra. Other codes, or a null intent, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                45120 -> if (data != null) {
                    Toast.makeText(this, data.getStringExtra("razor_pay"), Toast.LENGTH_LONG).show()
                }
                else -> {
                }
            }

        }

    }

    /**
     * The first back closes an open drawer. Otherwise a GA back event is sent and the activity
     * leaves through goHomeAndFinish.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
            binding.drawerLayout.closeDrawer(binding.drawerView)
        } else {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, resources.getString(R.string.category_payment),
                    resources.getString(R.string.button_click), resources.getString(R.string.ga_pay_back), 1)
            goHomeAndFinish()

        }
    }


    /**
     * Dispatches by view id. Each branch runs inside one try, so a failure in any of them is only
     * logged.
     */
    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.btn_login -> {
                    // Reports a payment step before the FA event and the exit to home.
                    trackPaymentStep("283")
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_payment_internal, R.string.payment_back, R.string.screen_payment_external)
                    goHomeAndFinish()
                }
                R.id.closebtn_payment -> {
                    if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
                        binding.drawerLayout.closeDrawer(binding.drawerView)
                    }
                }
                R.id.nri_callus_layout -> {
                    trackPaymentStep("282")
                    // Copies the UserMatriId preference into Constants.MATRIID before the support
                    // calls that follow.
                    Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId")
                    CommonServiceCodes.getInstance().NordaliaApiCall(this, "Payment_NRI")
                    com.nordalia.livechat.client.a.h().o(1, SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"), "", "", "")
                }
                R.id.pay_assist_name -> {
                    CommonUtilities.getInstance().callPhoneIntent(this, binding.layoutPayAssist.tvPayAssistNumber.text.toString())
                }
                // Retries the initial load only when the network is available. The progress bar is
                // shown again until a result arrives.
                R.id.btn_retry_payment -> {
                    if (CommonUtilities.getInstance().isNetAvailable(this)) {
                        binding.progressBar.visibility = View.VISIBLE
                        viewModel.getInitialData()
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.no_internet_connection), this)
                    }
                }
                R.id.nri_callus_layout_payment->{
                    Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId")
                    CommonServiceCodes.getInstance().NordaliaApiCall(this, "Payment_CN")
                    com.nordalia.livechat.client.a.h().o(1, SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId"), "", "", "")
                }
                // Clears ADDON_SEPERATE first. With a stored WEBVIEWURL, "…goto=dashboard" becomes
                // "…goto=payment;FromPage=PayOnboard", isGOTOPAYMENT is set, and the activity
                // exits home. Without one, the offers screen opens and this activity stays.
                R.id.go_offers_txt -> {
                    Constants.ADDON_SEPERATE = false
                    if (Constants.WEBVIEWURL != "" && Constants.WEBVIEWURL != null) {
                        Constants.WEBVIEWURL = Constants.WEBVIEWURL.replace("goto=dashboard", "goto=payment")+";FromPage=PayOnboard"
                        Constants.isGOTOPAYMENT = true
                        goHomeAndFinish()
                    } else {
                        val i = Intent(applicationContext, PaymentOffersActivityNew::class.java)
                        startActivity(i)
                    }

                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Shared exit for back, btn_login, the home menu item and the offers link with a stored URL.
     * The home call runs first, then this activity finishes.
     */
    private fun goHomeAndFinish() {
        CommonServiceCodes.getInstance().callHomeMobileVerify(this, null)
        finish()
    }

    /**
     * Order matters: binding is first read after super.onCreate, the view model is attached to the
     * binding and observed, and only then is one of the two layouts chosen.
     */
    override fun onCreate(savedBundleInstance: Bundle?) {

        super.onCreate(savedBundleInstance)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        viewModel.addObserver(this)
        CommonUtilities.getInstance().setTransition(this, 0)
        // Stored in the companion, so it is shared by all instances and visible to other classes.
        countryCode = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code")
        lifecycle.addObserver(viewModel)
         // NRI mode reports a step, hides the whole drawer layout with the payment UI, and shows
         // the contact text with the camel-cased community name. The lists, toolbar and listeners
         // of the other branch are not set up.
         if(Constants.INAPPPAYNRI=="1" ){
            trackPaymentStep("281")
            val layoutPay = binding.drawerLayout
            layoutPay.visibility = View.GONE
            binding.layoutNri.visibility = View.VISIBLE
            binding.tvNriContact.text = HtmlCompat.fromHtml( String.format(getString(R.string.contact_qa_payment),
                CommonUtilities.getInstance().toCamelCase(Constants.regCommunity).replace("brandsite.example", "Brandsite.example")), 63)
        }else{
            binding.layoutNri.visibility = View.GONE
            binding.drawerLayout.visibility = View.VISIBLE
            // Initializes the collections before the loader is shown, so a result that arrives
            // later finds them ready.
            initAndTrackScreen()
            setupToolbar()
            showLoader()
            setClickListeners()
        }

    }

    /**
     * Sends six positional values to request 20144: class name, country code, an empty value, the
     * step, "true" and "0". The call is enqueued with responseListener, whose callbacks are empty,
     * so only the request itself matters. Failures are logged.
     */
    fun trackPaymentStep(st:String) {
        try {
            var arraylist = ArrayList<String>()
            arraylist.add("RegistrationPayementActivity")
            arraylist.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
            arraylist.add("")
            arraylist.add(st)
            arraylist.add("true")
            arraylist.add("0")
            val response = apiServices.getProfileInfo(UrlGenerator.getRetrofitRequestUrlForPost(20144), WebServiceUrlParameters.getInstance().getRetroFitParameters(arraylist, 20144))
            pendingCalls.add(response)
            RetrofitConnect.getInstance().AddToEnqueue(response, responseListener, 20144)
        }catch (e:Exception){
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Only the pay-assist number and action views are registered here. The other ids handled in
     * onClick are not registered in this method.
     */
    fun setClickListeners() {
        binding.layoutPayAssist.tvPayAssistNumber.setOnClickListener(this)
        binding.layoutPayAssist.payAssistAction.setOnClickListener(this)
    }

    /**
     * Up navigation is shown, but pressing it only toasts no_back_action (see
     * onOptionsItemSelected).
     */
    fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(resources.getString(R.string.title_payments))
        }
    }

    /**
     * If inflation throws, the error is logged and the superclass result is returned instead of
     * true.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {


        try {
            val inflater = menuInflater
            inflater.inflate(R.menu.menu_common_toolbar, menu)
            return true
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            return super.onCreateOptionsMenu(menu)
        }
    }



    /**
     * Back closes an open drawer. Otherwise it toasts no_back_action. Both cases consume the
     * key-down event instead of passing it to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
                binding.drawerLayout.closeDrawer(binding.drawerView)
                return true
            }
            CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.no_back_action), this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * ADDON_SEPERATE is cleared for every item. Up only toasts, action_home tracks and exits, and
     * the superclass result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Constants.ADDON_SEPERATE=false
        when (item.itemId) {
            android.R.id.home -> CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.no_back_action), this)
            R.id.action_home -> {
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_payment_internal, R.string.payment_back, R.string.screen_payment_external)
                goHomeAndFinish()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Three result types: ErrorHandler closes any dialog and toasts, a HashMap is dispatched by
     * its "request" value, and UpiParser starts or refuses a UPI payment.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is ErrorHandler) {
            try {
                // The ProgressDialog exists only after a non-UPI tap. cancelProgressDialog closes
                // the dialog that CommonUtilities shows for UPI taps.
                if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                CommonUtilities.getInstance().cancelProgressDialog(this)
                CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.please_try_later_error), this)
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        } else if (arg is HashMap<*, *>) {
            // The comparisons against 2015 and 2018 use equals on the stored value, so they match
            // only when "request" holds an Int, not a String such as "2015".
            arg["request"]?.apply {
                if (this == 2015) {
                    val response = arg["response"].toString()
                    try {
                        binding.progressBar.visibility = View.GONE
                        // Any missing key from here on throws JSONException, and the catch below
                        // shows the error layout instead of the options.
                        val jsonObject = JSONObject(response)
                        val responsecode = jsonObject.getString("RESPONSECODE")
                        val keys: MutableList<Any> = ArrayList()
                        // Any RESPONSECODE other than "200" (in any case) shows the error layout.
                        if (responsecode.equals("200", ignoreCase = true)) {
                            val jsonPaymentOptions = jsonObject.getJSONObject("PAYMENTOPTIONS")
                            val jsonPackage = jsonPaymentOptions.getJSONObject("SELECTEDPACKAGE").getJSONObject("SELECTEDPACKAGEDESC")
                            binding.layoutPayAssist.tvPayAssistNumber.text = jsonObject.getString("PAYMENTASSISTANCE")
                            val jsBanner = jsonObject.getJSONObject("PAYMENTBANNERRESULT").getJSONObject("PAYMENTBANNER")
                            binding.tvOfferTitle.text = jsBanner.getString("REGISTEROFFERTITLE")
                            binding.tvOfferSubtitle.text = jsBanner.getString("REGISTEROFFERSUBTITLE")
                            // REGISTEROFFERBENEFITS needs at least three entries. A shorter array
                            // throws and the error layout is shown.
                            binding.tvBenefitOne.text = jsBanner.getJSONArray("REGISTEROFFERBENEFITS").getString(0)
                            binding.tvBenefitTwo.text = jsBanner.getJSONArray("REGISTEROFFERBENEFITS").getString(1)
                            binding.tvBenefitThree.text = jsBanner.getJSONArray("REGISTEROFFERBENEFITS").getString(2)
                            // For example, NAME "Gold" and VALIDMONTHS "3" show as "Gold Pack (3
                            // months)".
                            binding.tvPackName.text = jsonPackage.getString("NAME") + " Pack (" + jsonPackage.getString("VALIDMONTHS") + " months)"
                            if (jsonPackage.has("PRODUCT_ID")) {
                                productId = jsonPackage.getString("PRODUCT_ID")
                            }

                            // Only OFFERAVAILABLE "1" shows the original RATE, struck through, at
                            // top and bottom. Otherwise those views keep their layout visibility.
                            if (jsonPackage.getString("OFFERAVAILABLE").equals("1")) {
                                binding.tvActualRate.visibility = View.VISIBLE
                                binding.tvActualRateBottom.visibility = View.VISIBLE
                                binding.tvActualRate.paintFlags = binding.tvActualRate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.tvActualRateBottom.paintFlags = binding.tvActualRateBottom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.tvActualRate.text = "${CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY"))} ${jsonPackage.getString("RATE")}"
                                binding.tvActualRateBottom.text = "${CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY"))} ${jsonPackage.getString("RATE")}"
                            }
                            // The bottom offer price set here may be overwritten below with the
                            // GST-inclusive total.
                            binding.tvOfferRate.text = "${CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY"))} ${jsonPackage.getString("OFFERRATE")}"
                            binding.tvOfferRateBottom.text = "${CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY"))} ${jsonPackage.getString("OFFERRATE")}"
                            binding.layoutPayment.visibility = View.VISIBLE
                            binding.layoutError.root.visibility = View.GONE
                            offerRate = jsonPackage.getString("OFFERRATE")
                            // GST is hidden only when GSTEXCLUSIVEFLAG is present and "0".
                            // Otherwise it is shown when both GSTCONTENT and GSTRATE exist. If
                            // neither holds, the layout's visibility is left unchanged.
                            if (jsonObject.has("GSTEXCLUSIVEFLAG") && jsonObject.getString("GSTEXCLUSIVEFLAG").equals("0")) {
                                binding.layoutGst.visibility = View.GONE
                            } else if (jsonPackage.has("GSTCONTENT") && jsonPackage.has("GSTRATE")) {
                                binding.layoutGst.visibility = View.VISIBLE
                                binding.tvGstContent.text = jsonPackage.getString("GSTCONTENT")
                                // GSTRATE must be an integer string. "1800" is formatted with
                                // grouping as "1,800" after the currency.
                                binding.tvGstAmount.text = CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY") + " " + DecimalFormat("#,###,###").format(jsonPackage.getString("GSTRATE").toInt()))
                                // With OFFERRATE 4000 and GSTRATE 720, the bottom total shows
                                // 4720, and offerRate becomes "4720" for the Paytm limit check and
                                // the order request.
                                binding.tvOfferRateBottom.text = "${CommonUtilities.getInstance().setFromHtml(jsonPackage.getString("CURRENCY"))} ${jsonPackage.getString("OFFERRATE").toInt() + jsonPackage.getString("GSTRATE").toInt()}"
                                offerRate = (jsonPackage.getString("OFFERRATE").toInt() + jsonPackage.getString("GSTRATE").toInt()).toString()
                            }
                            // Rows are built in the order keys() returns, and index 0 of that
                            // order is the row clicked automatically.
                            val options = jsonPaymentOptions.getJSONObject("PAYMENTOPTIONS").keys()
                            while (options.hasNext()) {
                                keys.add(options.next())
                            }
                            // The arrows, paymentOptionList and the option rows are cleared so
                            // that a retry does not keep entries from an earlier response.
                            arrowViews.clear()
                            paymentOptionList.clear()
                            binding.layoutPaymentOptions.removeAllViews()
                            // The index i sets the view ids. For i = 2, the row and the arrow get
                            // id 2 and the container gets id 3, which later becomes containerId.
                            for (i in keys.indices) {
                                val jsonPaymentsMap = jsonPaymentOptions.getJSONObject("PAYMENTOPTIONS").getJSONObject(keys[i] as String)
                                paymentOptionMap = HashMap()
                                paymentOptionMap["LABEL"] = jsonPaymentsMap.getString("LABEL")
                                paymentOptionMap["DESCRIPTION"] = jsonPaymentsMap.getString("DESCRIPTION")
                                paymentOptionMap["PAYMENTOPTION"] = jsonPaymentsMap.getString("PAYMENTOPTION")
                                paymentOptionList!!.add(paymentOptionMap)
                                val rowView: View
                                // Options other than "13" always get a row. "13" gets one only
                                // when Paytm_limit is above offerRate as a double. For example, a
                                // limit of 5000 with offerRate "4720" shows it, while "5200" skips
                                // it and leaves that index out of arrowViews.
                                if (jsonPaymentsMap.getString("PAYMENTOPTION") != "13" || Constants.Paytm_limit > offerRate.toDouble() && jsonPaymentsMap.getString("PAYMENTOPTION") == "13") {
                                    rowView = LayoutInflater.from(this@RegistrationPayementActivity).inflate(R.layout.payment_option_item, binding.layoutPaymentOptions, false)
                                    val paymentlayout = rowView.findViewById<View>(R.id.llopf) as LinearLayout
                                    val txtlabel = rowView.findViewById<View>(R.id.tvPaymentlabel) as TextView
                                    val txtsublabel = rowView.findViewById<View>(R.id.tvPaymentsublabel) as TextView
                                    val paymentcontainer = rowView.findViewById<View>(R.id.container) as FrameLayout
                                    val imgPaymentIcon = rowView.findViewById<View>(R.id.img_card_icon) as ImageView
                                    val imgArrow = rowView.findViewById<View>(R.id.img_arrow) as ImageView
                                    arrowViews.put(i, imgArrow)
                                    imgArrow.id = i
                                    rowView.id = i
                                    paymentcontainer.visibility = View.VISIBLE
                                    paymentcontainer.id = i + 1
                                    // The JSON key stored as the tag is what
                                    // onPaymentOptionClicked reads back as paymentOption.
                                    rowView.tag = keys[i]
                                    txtsublabel.visibility = View.VISIBLE
                                    txtlabel.text = jsonPaymentsMap.getString("LABEL")
                                    txtsublabel.text = jsonPaymentsMap.getString("DESCRIPTION")
                                    // The icon depends on the PAYMENTOPTION value. Values not
                                    // listed keep the layout's default image, and a non-numeric
                                    // value throws NumberFormatException.
                                    when (Integer.parseInt(jsonPaymentsMap.getString("PAYMENTOPTION"))) {
                                        1 -> imgPaymentIcon.setImageResource(R.drawable.credit_card)
                                        2 -> imgPaymentIcon.setImageResource(R.drawable.debit_card)
                                        3 -> imgPaymentIcon.setImageResource(R.drawable.netbanking)
                                        4 -> imgPaymentIcon.setImageResource(R.drawable.neft)
                                        6 -> imgPaymentIcon.setImageResource(R.drawable.rtgs)
                                        7 -> imgPaymentIcon.setImageResource(R.drawable.cash_icon)
                                        13 -> imgPaymentIcon.setImageResource(R.drawable.paytm_png)
                                        18 -> imgPaymentIcon.setImageResource(R.drawable.upi)
                                    }
                                    // Each listener captures its own row's arrow, container and
                                    // the package JSON, and sends them to onPaymentOptionClicked.
                                    rowView.setOnClickListener { p -> onPaymentOptionClicked(this@RegistrationPayementActivity, imgArrow, rowView, paymentcontainer, jsonPackage, p) }
                                    binding.layoutPaymentOptions.addView(rowView)
                                    // Only the row at index 0, if it was inflated, is clicked at
                                    // once. That starts its order or UPI request. autoSelected is
                                    // set after the click, so it ends up true even though the
                                    // click resets it.
                                    if (imgArrow.id == 0) {
                                        rowView.performClick()
                                        autoSelected = true
                                    }
                                }
                            }
                        } else {
                            binding.layoutPayment.visibility = View.INVISIBLE
                            binding.layoutError.root.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        binding.layoutPayment.visibility = View.INVISIBLE
                        binding.layoutError.root.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                } else if (this == 2018) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    try {
                        val response = arg["response"].toString()
                        val jsonObject = JSONObject(response)
                        var netbanknames: String?
                        val responsecode = jsonObject.getString("RESPONSECODE")
                        // On a code other than "200" nothing more happens. An exception anywhere
                        // in this branch is caught without handling, so the dialog is closed and
                        // no fragment appears.
                        if (responsecode.equals("200", ignoreCase = true)) {
                            val paymentRedirect = jsonObject.getJSONObject("PAYMENTREDIRECT")
                            val jsonPackageRate = paymentRedirect.getJSONObject("PACKAGERATEDESC")
                            // Order and amount fields go into the current paymentOptionMap.
                            // ORDERID is also written to shared preferences.
                            paymentOptionMap!!["ORDERID"] = jsonPackageRate.getString("ORDERID")
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this@RegistrationPayementActivity, "", jsonPackageRate.getString("ORDERID"))
                            paymentOptionMap!!["package_CURRENCY"] = jsonPackageRate.getString("CURRENCY")
                            paymentOptionMap!!["ACTUALAMOUNT"] = jsonPackageRate.getString("ACTUALAMOUNT")
                            paymentOptionMap!!["DISPLAYTOTAMOUNTPAID"] = jsonPackageRate.getString("DISPLAYTOTAMOUNTPAID")
                            val selectedPackage = paymentRedirect.getJSONObject("SELECTEDPACKAGE")
                            fillPackageDetails(selectedPackage, jsonPackageRate)
                            // The gateway mode is set globally from the response before any
                            // fragment is created.
                            Constants.GatewayMode = jsonObject.getString("ENABLEJUSTPAYBROWSER")
                            // Bank names are read only for country code "98". Values are appended,
                            // then sorted in natural String order, while netBankMap keeps key to
                            // name.
                            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this@RegistrationPayementActivity, "Country_Code").equals("98", ignoreCase = true)) {
                                if (paymentRedirect.has("NETBANKINGBANKS")) {
                                    val netbankingNames = paymentRedirect.getJSONObject("NETBANKINGBANKS")
                                    val bankNames = netbankingNames.keys()
                                    while (bankNames.hasNext()) {
                                        val key = bankNames.next()
                                        val value = netbankingNames.getString(key)
                                        netBankNames!!.add(value)
                                        netBankMap[key] = value
                                    }
                                    Collections.sort(netBankNames)
                                }
                            }
                            // b carries the option map, bank map and country data for card,
                            // net-banking, cash, Paytm and default fragments. bundle carries only
                            // pay_option plus PaymentDetails for the bank-detail and EEFC
                            // fragments.
                            val b = Bundle()
                            // isnriflag is set only when the country code is not "98". Otherwise
                            // it is absent, not false.
                            if (!SharedPreferenceData.getInstance().getDataInSharedPreferences(this@RegistrationPayementActivity, "Country_Code").equals("98", ignoreCase = true)) {
                                b.putBoolean("isnriflag", true)
                            }
                            b.putString("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(this@RegistrationPayementActivity, "Country_Code"))
                            b.putSerializable("payment_option_map", paymentOptionMap)
                            b.putString("pay_option", paymentOption)
                            b.putSerializable("net_bank_map", netBankMap)
                            b.putString("CallFrom", "FromRegistration")
                            // Key "4" always uses DefaultPaymentFragment. Other keys are parsed as
                            // Int, and keys not listed below show nothing new. Key "18" never gets
                            // here, because taps on it go to requestUpiPayment instead.
                            if (!paymentOption.equals("4", ignoreCase = true)) {
                                val bundle = Bundle()
                                bundle.putString("pay_option", paymentOption)
                                val arrow = selectedArrow
                                when (paymentOption!!.toInt()) {
                                    1, 2, 8, 9
                                    -> {
                                        // hideFragment resets every arrow and hides the previous
                                        // fragment. showFragment then rotates the selected arrow
                                        // to 90 and replaces that row's container.
                                        hideFragment(arrow!!)
                                        currentFragment = CardPaymentFragment()
                                        currentFragment.arguments = b
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    3
                                    -> {
                                        hideFragment(arrow!!)
                                        currentFragment = NetBankingPaymentFragment()
                                        currentFragment.arguments = b
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    6
                                    -> {
                                        hideFragment(arrow!!)
                                        // The RTGSNEFTBANKS object is passed as a JSON string for
                                        // BankDetailsFragment to read.
                                        netbanknames = paymentRedirect.getJSONObject("RTGSNEFTBANKS").toString()
                                        bundle.putString("PaymentDetails", netbanknames)
                                        currentFragment = BankDetailsFragment()
                                        currentFragment.arguments = bundle
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    7
                                    -> {
                                        hideFragment(arrow!!)
                                        netbanknames = paymentRedirect.getJSONObject("PAYATBANKBRANCHESBANKS").toString()
                                        bundle.putString("PaymentDetails", netbanknames)
                                        currentFragment = BankDetailsFragment()
                                        currentFragment.arguments = bundle
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    11 -> {
                                        currentFragment = CashPaymentFragment()
                                        currentFragment.arguments = b
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    12
                                    -> {
                                        hideFragment(arrow!!)
                                        netbanknames = paymentRedirect.getJSONObject("MONEYTRANSFERAED").toString()
                                        bundle.putString("PaymentDetails", netbanknames)
                                        currentFragment = BankDetailsFragment()
                                        currentFragment.arguments = bundle
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                    13
                                    -> {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this@RegistrationPayementActivity, resources.getString(R.string.category_payment), resources.getString(R.string.ga_payment_request),
                                                resources.getString(R.string.ga_paytm), 1)
                                        // The Paytm fragment is built only when PAYTMCHECKSUM is
                                        // present. Its nine fields are copied as they are into
                                        // payment_parameter, together with the product id, the
                                        // GST-inclusive rate and the order id.
                                        if (paymentRedirect.has("PAYTMCHECKSUM")) {
                                            val payTmParameters = HashMap<String, String>()
                                            val paytm = paymentRedirect.getJSONObject("PAYTMCHECKSUM")
                                            payTmParameters["MID"] = paytm.getString("MID")
                                            payTmParameters["ORDER_ID"] = paytm.getString("ORDER_ID")
                                            payTmParameters["CUST_ID"] = paytm.getString("CUST_ID")
                                            payTmParameters["CHANNEL_ID"] = paytm.getString("CHANNEL_ID")
                                            payTmParameters["TXN_AMOUNT"] = paytm.getString("TXN_AMOUNT")
                                            payTmParameters["WEBSITE"] = paytm.getString("WEBSITE")
                                            payTmParameters["CALLBACK_URL"] = paytm.getString("CALLBACK_URL")
                                            payTmParameters["CHECKSUMHASH"] = paytm.getString("CHECKSUMHASH")
                                            payTmParameters["INDUSTRY_TYPE_ID"] = paytm.getString("INDUSTRY_TYPE_ID")
                                            b.putString("product_id", productId)
                                            b.putString("PACKAGE_RATE",offerRate)
                                            b.putString("AddonPacks","")
                                            b.putString("order_id", paytm.getString("ORDER_ID"))
                                            b.putSerializable("payment_parameter", payTmParameters)
                                            currentFragment = PaytmFragment()
                                            currentFragment.arguments = b
                                            showFragment(containerId, selectedArrow!!)
                                        }
                                    }
                                    14
                                    -> {
                                        // EEFC account details are optional. The fragment is shown
                                        // either way, with PaymentDetails only when the response
                                        // has them.
                                        if (paymentRedirect.has("EEFCACCOUNTSNRI")) {
                                            val eefcaccount = paymentRedirect.getJSONObject("EEFCACCOUNTSNRI").toString()
                                            bundle.putString("PaymentDetails", eefcaccount)
                                        }
                                        hideFragment(arrow!!)
                                        currentFragment = EefcAccountFragment()
                                        currentFragment.setArguments(bundle)
                                        showFragment(containerId, selectedArrow!!)
                                    }
                                }
                            } else {
                                hideFragment(selectedArrow!!)
                                currentFragment = DefaultPaymentFragment()
                                currentFragment.arguments = b
                                showFragment(containerId, selectedArrow!!)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else if (arg is UpiParser) {
            // Closes the dialog shown by a UPI tap. "924" toasts the server's ERRORDESC, "200" or
            // "201" opens the payment web view, and any other code shows the generic error.
            CommonUtilities.getInstance().cancelProgressDialog(this)
            if (arg.RESPONSECODE.equals("924", ignoreCase = true)) {
                Toast.makeText(this, arg.ERRORDESC, Toast.LENGTH_LONG).show()
            } else if (arg.RESPONSECODE.equals("200", ignoreCase = true) || arg.RESPONSECODE.equals("201", ignoreCase = true)) {
                launchUpiWebView(arg)
            } else {
                CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.please_try_later_error), this)
            }
        }
    }

    /***
     * This method represents the actions after payOption is selected.
     */
    private fun onPaymentOptionClicked(rps: RegistrationPayementActivity, imgArrow: ImageView, rowView: View, paymentcontainer: FrameLayout, jsonPackage: JSONObject, p: View) {
        // rps is the activity passed from the row listener. A rotation of 90 is set only by
        // showFragment, so it marks an open row: tapping it again collapses it, and any other
        // rotation starts a new request.
        try {
            rps.autoSelected = false
            if (imgArrow.rotation == 90f) {
                rps.hideFragment(imgArrow)
            } else {
                // UPI needs network and at least one installed app that Razorpay reports as
                // UPI-capable. The dialog is not shown if the activity is finishing, and the
                // UpiParser branch of update closes it.
                if (rowView.tag.toString().contentEquals("18")) {//for UPI
                    if (CommonUtilities.getInstance().isNetAvailable(rps) && BaseRazorpay.getAppsWhichSupportUpi(rps).size > 0) {
                        if (!isFinishing)
                            CommonUtilities.getInstance().showProgressDialog(rps, resources.getString(R.string.please_wait))
                        // fillPackageDetails puts PRODUCT_ID into paymentOptionMap after an
                        // order-id response. Before that, the package's productId is stored.
                        viewModel.requestUpiPayment(rowView.tag.toString(), paymentOptionMap.getOrPut("PRODUCT_ID") { productId ?: "" })
                    } else {
                        Toast.makeText(rps, resources.getString(R.string.UpiError), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // For other options, paymentOption, containerId and selectedArrow are set
                    // before generateOrderId, because the 2018 branch uses them to place the
                    // fragment.
                    if (CommonUtilities.getInstance().isNetAvailable(rps)) {
                        try {
                            // A new non-cancelable dialog per tap keeps the user waiting until
                            // update dismisses it.
                            progressDialog = ProgressDialog(rps)
                            progressDialog.setCancelable(false)
                            progressDialog.isIndeterminate = true
                            progressDialog.setMessage("Processing...")
                            progressDialog.show()
                            paymentOption = rowView.tag.toString()
                            containerId = paymentcontainer.id
                            selectedArrow = imgArrow
                            viewModel.generateOrderId(jsonPackage, paymentOption!!, offerRate)
                        } catch (e: Exception) {
                            ExceptionTrack.getInstance().TrackLog(e)
                            if (progressDialog.isShowing) {
                                progressDialog.dismiss()
                            }
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.no_internet_connection), rps)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while handling the tap closes the CommonUtilities dialog so the screen
            // is not left blocked.
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().cancelProgressDialog(rps)
        }
    }

    /***
     * fill package details for later use
     */
    private fun fillPackageDetails(selectedPackage: JSONObject, jsonPackageRate: JSONObject) {
        // Copies package fields into paymentOptionMap for the fragments. If a key is missing,
        // copying stops there, the fields already copied remain, and the error is logged. The 2018
        // branch calls this before building the fragment bundle.
        try {
            val jsonselectedpackage = selectedPackage.getJSONObject("SELECTEDPACKAGEDESC")
            paymentOptionMap["NAME"] = jsonselectedpackage.getString("NAME")
            paymentOptionMap["VALIDMONTHS"] = jsonselectedpackage.getString("VALIDMONTHS")
            paymentOptionMap["VALIDDAYS"] = jsonselectedpackage.getString("VALIDDAYS")
            paymentOptionMap["PHONECOUNT"] = jsonselectedpackage.getString("PHONECOUNT")
            paymentOptionMap["SMSCOUNT"] = jsonselectedpackage.getString("SMSCOUNT")
            paymentOptionMap["PROFILEHIGHLIGHTERDAYS"] = jsonselectedpackage.getString("PROFILEHIGHLIGHTERDAYS")
            paymentOptionMap["RATE"] = jsonselectedpackage.getString("RATE")
            paymentOptionMap["PRODUCT_ID"] = jsonselectedpackage.getString("PRODUCT_ID")
            paymentOptionMap["selected_CURRENCY"] = jsonselectedpackage.getString("CURRENCY")
            paymentOptionMap["TOTAL_AMOUNT"] = jsonPackageRate.getString("TOTALDISPLAYAMOUNTPAID")
            paymentOptionMap["AddonPacks"] = ""
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /***
     * show the fragment of selected option.
     */
    private fun showFragment(fragId: Int, imgArrow: ImageView) {
        // The 90-degree rotation is the open marker read by onPaymentOptionClicked. The fragment
        // replaces whatever is in the container fragId, and a back-stack entry is added.
        try {
            imgArrow.rotation = 90f
            fragmentManager = supportFragmentManager
            fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack("")
            fragmentTransaction.replace(fragId, currentFragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun hideFragment(imgArrow: ImageView) {
        // Each key from 0 until size() is looked up, with imgArrow as the fallback, and set to 360
        // degrees, the closed look. For example, arrows keyed 0, 1 and 2 are all reset. The
        // current fragment is then hidden, not removed, with a back-stack entry.
        try {
            for (i in 0 until arrowViews.size()) {
                arrowViews[i, imgArrow].rotation = 360f
            }
            if (!::currentFragment.isInitialized) return
            fragmentManager = supportFragmentManager
            fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack("")
            fragmentTransaction.hide(currentFragment)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun launchUpiWebView(upiParser: UpiParser) {
        // Amount, order and contact fields come from the UPI response. product_id comes from
        // paymentOptionMap, which the tap filled with getOrPut. Request code 45120 is what
        // onActivityResult matches.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("currency", upiParser.CURRENCY)
        intent.putExtra("from_razorpay", true)
        intent.putExtra("amount", upiParser.TOTALAMOUNT)
        intent.putExtra("order_id", upiParser.ORDERID)
        intent.putExtra("email", upiParser.CUSTOMEREMAIL)
        intent.putExtra("phone", upiParser.CUSTOMERPHONE)
        intent.putExtra("product_id", paymentOptionMap["PRODUCT_ID"])
        intent.putExtra("addonPacks",ArrayList<Any>())
        startActivityForResult(intent, 45120)
        // An AppsFlyer purchase event with currency "INR" and revenue "0" is logged as soon as the
        // web view is launched, whatever the payment later returns.
        try {//for Appsflyer
            val eventVAlue = HashMap<String, Any>()
            eventVAlue["CURRENCY"] = "INR"
            eventVAlue["REVENUE"] = "0"
            AppsFlyerLib.getInstance().logEvent(this, "af_purchase", eventVAlue)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Results of the tracking calls from trackPaymentStep are not used.
     */
    override fun onReceiveResult(request: Int, result: Response<*>?) {

    }

    override fun onReceiveError(request: Int, error: String?) {
    }

    /**
     * Exceptions thrown by super.onResume are logged instead of propagated.
     */
    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Any touch or key cancels the countdown if one exists, replaces the offer title with
     * complete_payment, and hides both timer views.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            binding.tvOfferTitle.text = resources.getString(R.string.complete_payment)
            binding.tvTimer.visibility = View.GONE
            binding.layoutTimer.visibility = View.GONE
        }
    }

    companion object {
        var countryCode = ""
        @JvmField
        var paymentFlag = false
    }
}
