/*
 * Shows a web page in an embedded WebView, or runs a Razorpay UPI payment inside that same view,
 * depending on the policyId and other extras of the launching intent. onCreate binds the layout,
 * reads policyId, sets the toolbar title and then calls loadWebContent. loadWebContent picks the
 * URL or the payment flow and installs a WebViewClient that sends tel:, mailto: and intent: links
 * to other apps. Every payment outcome sets RESULT_OK with a razor_pay extra and finishes, so the
 * caller tells success from failure by the extras alone. The view model reports either an error or
 * a package JSON through update.
 */
package com.brinora.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.Razorpayparser
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.ui.activities.SuccessActivity
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.ErrorHandler
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import com.google.gson.Gson

import java.util.HashMap
import java.util.Observable
import java.util.Observer

import org.json.JSONObject

import unnamed.ActivityWebViewBinding
import unnamed.WebViewModel

class WebViewActivity : BaseActivity(), Observer {
    /**
     * Assigned only in the payment branch of loadWebContent; onActivityResult and getRazorpay read
     * it, and it is null on every other path.
     */
    @JvmField
    var razorpay: Razorpay? = null
    lateinit var mBinding: ActivityWebViewBinding
    var actionBar: ActionBar? = null
    /**
     * Becomes true once the payment flow starts, which makes back and the matched toolbar item
     * cancel the transaction instead of navigating back.
     */
    var paymentStarted = false
    /**
     * Read from the "policyId" extra, so it defaults to 0. 1 loads terms, 3 Paytm terms, 4 the
     * payment intermediate page and 5 the safety page. 2 only sets the title, and its page comes
     * from the later fallback chain.
     */
    var policyId = 0
    /**
     * Each URL is built once per instance through UrlGenerator.serverUrl, from the protocol
     * constant and the app type.
     */
    val termsUrl = UrlGenerator.serverUrl(Constants.PROTOCOL + "://m.portal.example/mobile/registration/terms.php?from=android&apptype=" + Constants.APP_TYPE)
    val privacyUrl = UrlGenerator.serverUrl(Constants.PROTOCOL + "://m.portal.example/mobile/registration/privacypolicy.php?from=android&apptype=" +Constants.APP_TYPE)
    val paytmTermsUrl = UrlGenerator.serverUrl("https://portal.example/payment/mobile/paytmtermsconditions.php")
    val paymentIntermediateUrl = UrlGenerator.serverUrl("https://m.portal.example/mobile/payment/paymentintermediate.php")
    val safetyPageUrl = UrlGenerator.serverUrl(Constants.PROTOCOL + "://www.portal.example/safety/?from=android&apptype="+Constants.APP_TYPE)

    /**
     * onCreate registers this activity as an observer, so the model's notifications arrive in
     * update.
     */
    val viewModel = WebViewModel()


    companion object {
        @JvmStatic
        fun getRazorpay(webViewActivity: WebViewActivity): Razorpay? {
            return webViewActivity.razorpay
        }

        @JvmStatic
        fun finishWithError(webViewActivity: WebViewActivity) {
            webViewActivity.finishWithResult()
        }
    }

    /**
     * Assumes supportActionBar is non-null once the bound toolbar is installed, because every
     * branch dereferences it with !!.
     */
    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbarInclude.toolbar)
        actionBar = supportActionBar
        // policyId wins over pageFrom. For example, policyId 3 with no pageFrom gets "Back" here,
        // and loadWebContent later replaces that title with the Paytm one.
        if (policyId == 1) {
            actionBar!!.setTitle("Terms and Conditions")
        } else if (policyId == 2) {
            actionBar!!.setTitle("Privacy Policy")
        } else if (intent != null && intent.getStringExtra("pageFrom") != null && intent.getStringExtra(
                "pageFrom"
            ) == "webApps"
        ) {
            actionBar!!.setTitle(intent.getStringExtra("pageTitle"))
        }else {
            actionBar!!.setTitle("Back")
        }
        actionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun loadWebContent() {
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        // Only onPageFinished in the client below dismisses this dialog.
        val dialog = ProgressDialog.show(this, "Loading", "Please wait for a moment...")
        // trackView runs only when the application's GBEnable flag is on, and a recording
        // exception is only printed.
        if (CommunityApplication.getInstance().GBEnable()) {
            try {
                Glassbox.trackView(mBinding.webView)
            } catch (glassboxRecordingException: GlassboxRecordingException) {
                glassboxRecordingException.printStackTrace()
            }
        }
        if (policyId == 1) {
            mBinding.webView.loadUrl(termsUrl)
        } else if (policyId == 3) {
            actionBar!!.setTitle("Paytm - Terms & Condition")
            mBinding.webView.loadUrl(paytmTermsUrl)
        } else if (policyId == 4) {
            // The payment intermediate page is shown without a toolbar and gets MatriId from the
            // constant appended as a query parameter.
            mBinding.toolbarInclude.toolbar.visibility = View.GONE
            // Page scripts reach RedirectBridge under the name pay_redirect.
            mBinding.webView.addJavascriptInterface(RedirectBridge(), "pay_redirect")
            mBinding.webView.loadUrl(
                paymentIntermediateUrl + "?MatriId=" + Constants.MATRIID
            )
        } else if (policyId == 5) {
            actionBar!!.setTitle(getString(ResourceIds.StringIds.safetyPageTitle))
            mBinding.webView.addJavascriptInterface(RedirectBridge(), "pay_redirect")
            // The safety page gets both bridges: pay_redirect for payment redirects and redirect
            // for dial and e-mail actions.
            mBinding.webView.addJavascriptInterface(ContactBridge(), "redirect")
            mBinding.webView.loadUrl(safetyPageUrl)
        } else if (!intent.hasExtra("from_razorpay") || !intent.getBooleanExtra(
                "from_razorpay",
                false
            )
        ) {
            if (intent.getStringExtra("from").equals("explore", ignoreCase = true)) {
                intent.getStringExtra("title")
                intent.getStringExtra("url")
                mBinding.webView.loadUrl(privacyUrl)
            } else if (intent != null && intent.getStringExtra("pageFrom") != null && intent.getStringExtra(
                    "pageFrom"
                ) == "webApps"
            ) {
                // Loads the caller-supplied pageUrl as given, and the !! throws if it is missing.
                mBinding.webView.loadUrl(intent.getStringExtra("pageUrl")!!)
            } else {
                mBinding.webView.loadUrl(privacyUrl)
            }
        } else {
            // The instance is stored in the field so that onActivityResult and getRazorpay can
            // reach it later.
            val razorpay = Razorpay(this)
            this.razorpay = razorpay
            // Set before validation, so back cancels even while validation is still pending.
            paymentStarted = true
            razorpay.setWebView(mBinding.webView)
            intent.getStringExtra("product_id")
            intent.getStringExtra("order_id")
            intent.getStringArrayListExtra("addonPacks")
            SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId")
            SharedPreferenceData.getInstance()
                .getDataInSharedPreferences(this, "Country_Code")
            try {
                val options = JSONObject()
                val notes = JSONObject()
                notes.put("matriid", intent.getStringExtra("notes_matriid"))
                notes.put("orderid", intent.getStringExtra("notes_orderid"))
                options.put("amount", intent.getStringExtra("amount"))
                options.put("currency", intent.getStringExtra("currency"))
                options.put("order_id", intent.getStringExtra("order_id"))
                options.put("email", intent.getStringExtra("email"))
                options.put("contact", intent.getStringExtra("phone"))
                // The method and flow options are fixed, while amount, currency, order and contact
                // values are copied from the intent extras as strings.
                options.put("method", "upi")
                options.put("_[flow]", "intent")
                options.put("notes", notes)
                // upi_app_package_name is added only when upi_pack is neither null nor empty.
                if (!(intent.getStringExtra("upi_pack") == null || intent.getStringExtra("upi_pack") == "")) {
                    options.put("upi_app_package_name", intent.getStringExtra("upi_pack"))
                }

                // submit runs only after validateFields reports success, and a validation error
                // ends with the generic failure result.
                razorpay.validateFields(options, object : ValidationListener {
                    override fun onValidationSuccess() {
                        try {
                            getRazorpay(this@WebViewActivity)!!.submit(
                                options,
                                object : PaymentResultListener {
                                    // On success the result carries the payment id and an empty
                                    // razor_pay extra.
                                    override fun onPaymentSuccess(razorpayPaymentId: String) {
                                        val intent = Intent()
                                        intent.putExtra("razorpayPaymentId", razorpayPaymentId)
                                        intent.putExtra("razor_pay", "")
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }

                                    override fun onPaymentError(code: Int, response: String) {
                                        try {
                                            val intent = Intent()
                                            // Only for error code 5 is the response parsed with
                                            // Gson into Razorpayparser, and its error description
                                            // returned as razor_pay. Any other code, or a parse
                                            // failure, gives the generic failure message.
                                            if (code == 5) {
                                                val errormsg = Gson().fromJson(
                                                    response,
                                                    Razorpayparser::class.java
                                                ).error.description
                                                intent.putExtra("razor_pay", errormsg)
                                                setResult(Activity.RESULT_OK, intent)
                                                finish()
                                            } else {
                                                finishWithError(this@WebViewActivity)
                                            }
                                        } catch (e: Exception) {
                                            finishWithError(this@WebViewActivity)
                                        }
                                    }
                                })
                        } catch (e: Exception) {
                            finishWithError(this@WebViewActivity)
                        }
                    }

                    override fun onValidationError(error: Map<String, String>) {
                        finishWithError(this@WebViewActivity)
                    }
                })

            } catch (e: Exception) {
                finishWithResult()
                e.printStackTrace()
            }
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Dismisses the loading dialog after the first page that finishes, and does nothing on
            // later pages.
            override fun onPageFinished(webView: WebView, url: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            // Always returns true, so the WebView never navigates on its own. Ordinary URLs are
            // reloaded explicitly in the same view, and the special schemes go to other
            // activities.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    startActivity(Intent("android.intent.action.DIAL", Uri.parse(url)))
                } else if (url.startsWith("mailto:")) {
                    startActivity(Intent("android.intent.action.SENDTO", Uri.parse(url)))
                } else if (url.startsWith("intent:")) {
                    try {
                        // Adding CATEGORY_BROWSABLE and clearing component and selector means the
                        // parsed intent is resolved only by category and data, never by a class
                        // the page names. A parse or launch failure shows the unableToOpenLink
                        // toast.
                        val parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        parsedIntent.component = null
                        parsedIntent.selector = null
                        startActivity(parsedIntent)
                    } catch (e: Exception) {
                        CommonUtilities.getInstance().displayToastMessage(
                            this@WebViewActivity.resources.getString(ResourceIds.StringIds.unableToOpenLink),
                            this@WebViewActivity.applicationContext
                        )
                    }
                } else {
                    webView.loadUrl(url)
                }
                return true
            }
        }
    }

    // Exposed to page scripts as "pay_redirect"; "1" opens the payment offers screen.
    inner class RedirectBridge {
        /**
         * Any value finishes this activity. Only "1", compared without case, first starts
         * PaymentOffersActivityNew with paymentPack 1.
         */
        @JavascriptInterface
        fun redirect(value: String) {
            if (value.equals("1", ignoreCase = true)) {
                this@WebViewActivity.startActivity(
                    Intent(
                        this@WebViewActivity,
                        PaymentOffersActivityNew::class.java
                    ).putExtra("paymentPack", 1)
                )
            }
            this@WebViewActivity.finish()
        }
    }

    /**
     * Shared failure exit: it cancels the common progress dialog, returns RESULT_OK with the
     * paymentFailedMessage string as razor_pay, and finishes.
     */
    fun finishWithResult() {
        CommonUtilities.getInstance().cancelProgressDialog(this@WebViewActivity)
        val intent = Intent()
        val errormsg: String? = resources.getString(ResourceIds.StringIds.paymentFailedMessage)
        intent.putExtra("razor_pay", errormsg)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Exposed to page scripts as "redirect" for dialing and e-mail links.
    inner class ContactBridge {
        /**
         * Null or empty numbers are ignored. Otherwise CommonUtilities.callPhoneIntent handles the
         * call.
         */
        @JavascriptInterface
        fun redirectDial(value: String?) {
            if (!TextUtils.isEmpty(value)) {
                CommonUtilities.getInstance()
                    .callPhoneIntent(this@WebViewActivity, value!!)
            }
        }

        @JavascriptInterface
        fun redirectEmail(value: String) {
            if (!TextUtils.isEmpty(value)) {
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto: $value")
                startActivity(Intent.createChooser(intent, "Send feedback"))
            }
        }
    }

    /**
     * Every activity result is passed to the Razorpay instance when one exists. Otherwise only the
     * base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val razorpay = this.razorpay
        razorpay?.onActivityResult(requestCode, resultCode, intent)

    }

    /**
     * During a payment, back shows a cancel toast and finishes without setting a result here.
     * Before that, the normal back handling applies.
     */
    override fun onBackPressed() {
        if (paymentStarted) {
            Toast.makeText(this, "Transaction Cancelled !", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * The order matters: mBinding must exist before setupToolbar and loadWebContent use it, and
     * policyId must be read before both branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, ResourceIds.LayoutIds.activityWebView)
        mBinding.setViewModel(viewModel)
        viewModel.addObserver(this)
        policyId = intent.getIntExtra("policyId", 0)
        setupToolbar()
        loadWebContent()

    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Items with any other id go to the superclass. The matched id is routed through
        // onBackPressed, so it follows the same payment-cancel rule.
        if (menuItem.itemId != 16908332) {
            return super.onOptionsItemSelected(menuItem)
        }
        onBackPressed()
        return true
    }

    /**
     * An ErrorHandler produces a failure result. A JSONObject describes a purchased package and
     * opens SuccessActivity. Any other argument is ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (arg is ErrorHandler) {
            CommonUtilities.getInstance()
                .cancelProgressDialog(this@WebViewActivity)
            val intent = Intent()
            val errormsg: String = resources.getString(ResourceIds.StringIds.paymentFailedMessage)
            // Uses the handler's error text when its string form is non-empty, and otherwise the
            // generic payment failure message.
            if (arg.error.toString().isNotEmpty()) {
                intent.putExtra("razor_pay", arg.error.toString())
            } else {
                intent.putExtra("razor_pay", errormsg)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (arg is JSONObject) {
            // getString throws JSONException for a missing key, so every key read here must be
            // present in the object. SELECTED_CURRENCY is stored under the key selected_CURRENCY.
            val packageMap = HashMap<String, String>()
            packageMap["NAME"] = arg.getString("NAME")
            packageMap["VALIDMONTHS"] = arg.getString("VALIDMONTHS")
            packageMap["VALIDDAYS"] = arg.getString("VALIDDAYS")
            packageMap["PHONECOUNT"] = arg.getString("PHONECOUNT")
            packageMap["OFFERAVAILABLE"] = arg.getString("OFFERAVAILABLE")
            packageMap["SMSCOUNT"] = arg.getString("SMSCOUNT")
            packageMap["PROFILEHIGHLIGHTERDAYS"] = arg.getString("PROFILEHIGHLIGHTERDAYS")
            packageMap["RATE"] = arg.getString("RATE")
            packageMap["PRODUCT_ID"] = arg.getString("PRODUCT_ID")
            packageMap["selected_CURRENCY"] = arg.getString("SELECTED_CURRENCY")
            packageMap["OFFERRATE"] = arg.getString("OFFERRATE")
            packageMap["RATEPERDAY"] = arg.getString("RATEPERDAY")
            packageMap["PAYMENTASSISTANCE"] = arg.getString("PAYMENTASSISTANCE")
            packageMap["HIGHERPACKENABLE"] = arg.getString("HIGHERPACKENABLE")
            packageMap["OLDPRDPURCHASEAMOUNT"] = arg.getString("OLDPRDPURCHASEAMOUNT")
            // The add-on package JSON is copied as a string, and ADDON_AVAILABLE is set to "1",
            // only when the source flag equals "1". Otherwise neither key appears in the map.
            if (arg.getString("ADDON_AVAILABLE")
                    .equals("1", ignoreCase = true)
            ) {
                packageMap["ADDONSELECTPACKAGE"] =
                    arg.getJSONObject("ADDONSELECTPACKAGE").toString()
                packageMap["ADDON_AVAILABLE"] = "1"
            }
            packageMap["TOTAL_AMOUNT"] = arg.getString("TOTAL_AMOUNT")
            packageMap["ACTIVATIONDISCOUNTENABLE"] = arg.getString("ACTIVATIONDISCOUNTENABLE")
            packageMap["ACTIVATIONPACKAMOUNT"] = arg.getString("ACTIVATIONPACKAMOUNT")
            packageMap["GSTCONTENT"] = arg.getString("GSTCONTENT")
            val successIntent = Intent(applicationContext, SuccessActivity::class.java)
            successIntent.putExtra("package", packageMap)
            startActivity(successIntent)
            // The activity finishes right after starting SuccessActivity, and the common progress
            // dialog is cancelled afterwards.
            finish()
            CommonUtilities.getInstance()
                .cancelProgressDialog(this@WebViewActivity)
        }
    }
}
