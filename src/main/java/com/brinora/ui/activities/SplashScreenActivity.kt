/*
 * Decides where the app goes after launch and builds the web view address that the home screen
 * opens. onCreate reads the stored access token and credentials: with no token but a saved id and
 * password it logs in through SplashViewModel, with a token it calls handleIntents, and otherwise
 * it opens OnBoarding. handleIntents reads push extras or a deep-link URI into shared fields (the
 * notification, mailer, SMS and share flags, deeplinkData, pageName and the sub-source id), then
 * calls checkTokenExpiry, whose isTokenActive value either starts the session check or refreshes
 * the token. When a login or user-info response arrives, its observer copies the first user into
 * AppState and builds a JSON login object and an intermediate-page array. launchHomeWithUrl joins
 * these into URL-encoded path segments and opens HomeScreenActivity, clearing the flags so they
 * only shape the first address built after they are set.
 */
package com.brinora.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brinora.CommunityApplication
import com.brinora.R
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.ui.receivers.NotificationActionReceiver
import com.brinora.utils.AppState
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ConstantsNew
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.view.login.OnBoarding
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivitySplashScreenBinding
import unnamed.BaseActivity
import unnamed.CredentialDeleteRunnable
import com.apollographql.apollo.api.Optional
import unnamed.IdType
import unnamed.LoginSourceType
import unnamed.UserIdInput
import unnamed.SplashViewModel
import unnamed.ConfigManager

/**
 * Splash screen that routes the user from launch state, deep links and push extras to the home web
 * view. Most of its fields are mutable state shared between handleIntents, the LiveData observers
 * and launchHomeWithUrl.
 */
class SplashScreenActivity : BaseActivity() {

    /**
     * Set in onCreate before any observer can fire; deleteCredentials uses it to clear the stored
     * login rows.
     */
    private lateinit var dbHelper: DatabaseConnectionHelper
    lateinit var splashViewModel: SplashViewModel
    /**
     * Inflated in onCreate; showErrorText and the layout code dereference it with !!, so they must
     * not run before onCreate has set it.
     */
    private var activitySplashScreenBinding: ActivitySplashScreenBinding? = null
    /**
     * Taken from intent.data in handleIntents and set back to null once a short link, a share link
     * or a msgType 111 link has been read.
     */
    private var intentData: Uri? = null
    /**
     * Set to true whenever launchHomeWithUrl builds a notification, mailer or SMS address instead
     * of the intermediate one.
     */
    var url_built = false
    /**
     * Numeric msgType of the push that opened the screen; it is the key passed to findMapping for
     * the notification mapping.
     */
    var typeMsg = 0
    var pushDataSet = false
    /**
     * Source flags set by handleIntents; launchHomeWithUrl checks them in the order notification,
     * mailer or share, then SMS, and resets the one it uses.
     */
    var notificationFlag = false
    var mailerFlag = false
    var smsFlag = false
    var sharePrflFlag = false
    /**
     * Paid status of the logged-in user, copied from the login or user-info response;
     * sendMailerAnalytics uses it to pick the paid interest and message labels.
     */
    private var isPaidGlobal = false
    var logPrefix = "SPlashActivtiy"
    private var prasang_source_id: String = ""
    private var prasang_matri_id: String = ""
    private var encIdGlobal = ""
    private var userMatriId: String = ""
    private var userPassword: String = ""
    private var prasang_salt_id: String = ""
    /**
     * Raw push JSON string from the "pushData" extra; launchHomeWithUrl parses it again and drops
     * "message" and "title" before encoding.
     */
    var pushData = ""
    /**
     * Name matched against the mapping rows in getMappingId; it comes from the
     * "NotifyIntermediateName" extra or the utm_content query parameter.
     */
    var notification_name: String? = ""
    /**
     * Deep-link payload text put into the MAILER or SMS address; its shape depends on which link
     * branch of handleIntents filled it.
     */
    var deeplinkData = ""
    /**
     * Address built for HomeScreenActivity; it is rewritten in every branch of launchHomeWithUrl
     * before being used.
     */
    var webUrl = ""
    /**
     * Path segment placed right after "webviewrevamp/", for example DIRECT, INTERMEDIATE,
     * NOTIFICATION, MAILER or SMS.
     */
    var sourceType: String = "DIRECT"
    /**
     * Page name taken from the part of a goto2 link after ".com/"; sendMailerAnalytics turns it
     * into the event action and label.
     */
    var pageName = ""
    private var email_campaign = ""
    /**
     * Holds the option, req or Page_Req value of a mailer link; sendMailerAnalytics trims it and
     * matches it to a label.
     */
    private var prasang_keys: String = ""

    /**
     * The address goes through UrlGenerator.serverUrl, so the fixed text is not used directly.
     */
    fun getPushMappingUrl() = UrlGenerator.serverUrl("https://config.app.example/static_arrays/push_notification_mapping.json")
    /**
     * Main-thread handler for the two-second timer event posted in onCreate; launchHomeWithUrl
     * removes all of its pending callbacks.
     */
    val handler = Handler(Looper.getMainLooper())

    // Observes the view model's LiveData
    private fun observeViewModel() {
        // Registration-flow config data is passed straight to SplashConfigUpdateHandler.
        splashViewModel.registrationFlowResponse.observe(this) { configData ->
            SplashConfigUpdateHandler(configData)
        }

        // Runs after loginWithPassword succeeds. It records the login date and the token pair with
        // its generation time in epoch seconds, clears the saved credentials, and builds the web
        // view address from the first user. The !! calls mean that a missing loginWithPassword,
        // userInfo, userDetail or helpLineNumber throws NullPointerException, and an empty user
        // list throws IndexOutOfBoundsException.
        splashViewModel.loginResponse.observe(this) { tokenDetails ->
            if (tokenDetails != null) {
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this@SplashScreenActivity, "LASTLOGINDATE", Constants.convertDate((System.currentTimeMillis() / 1000).toString()))
                AppState.accessToken = tokenDetails.loginWithPassword!!.tokenInfo.accessToken
                AppState.refreshToken = tokenDetails.loginWithPassword!!.tokenInfo.refreshToken
                AppState.ATExpires = tokenDetails.loginWithPassword!!.tokenInfo.expiresIn
                // checkTokenExpiry later measures token age from this seconds value, so it must
                // stay in epoch seconds.
                AppState.tokenGenerated = (System.currentTimeMillis() / 1000).toString()
                // Tokens are now held in AppState, so the stored id and password are removed from
                // the database.
                deleteCredentials()
                val users = tokenDetails.loginWithPassword!!.userInfo!!
                // Only the first user in the list is used for every field below.
                encIdGlobal = users[0].encId.toString()
                isPaidGlobal = users[0].userDetail?.isPaid!!
                AppState.encId = users[0].encId.toString()
                AppState.userName = users[0].name.toString()
                AppState.sessionId = users[0].userDetail?.sessionId.toString()
                AppState.sessionCreatedAt = (System.currentTimeMillis() / 1000).toString()
                AppState.matriId = users[0].matriId
                AppState.communityId = users[0].userDetail!!.communityId.toString()
                AppState.domainName = users[0].userDetail!!.domainName.toString()
                AppState.gender = users[0].userDetail?.gender.toString()
                AppState.writeLog("Constants.USER_GENDER", AppState.gender)
                AppState.paidStatus = isPaidGlobal
                // Sets phoneVerified to "1" only when the flag is true; when it is false or null,
                // the earlier value stays.
                if (users[0].userDetail?.isPhoneVerified == true)
                    "1".also { AppState.phoneVerified = it }
                // loginUrlObj becomes the login segment of the address; intermediateobj only
                // gathers the four helpline numbers.
                var loginUrlObj = JSONObject()
                var intermediateobj = JSONObject()
                loginUrlObj.put("MATRIID", AppState.matriId)
                loginUrlObj.put("USERTYPE", AppState.userIdType)
                loginUrlObj.put("AUTHTYPE", AppState.userIdType)
                loginUrlObj.put("NAME", users[0].name.toString())
                loginUrlObj.put("ENCID", encIdGlobal)
                loginUrlObj.put("TOKENID", users[0].tokenId)
                loginUrlObj.put("DEVICETOKEN", SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "gcmregid"))
                loginUrlObj.put("DEVICEDETAILS", ConstantsNew.getDeviceDteailsForWeb(this@SplashScreenActivity, 1).toString())
                loginUrlObj.put("SOURCE", splashViewModel.source)
                loginUrlObj.put("APPTYPE", Constants.APP_TYPE)
                loginUrlObj.put("FEATUREFLAGS", users[0].userDetail!!.featureFlags.toString())
                loginUrlObj.put("CHATASSISTURL", users[0].userDetail!!.chatPaymentAssistanceURL)
                loginUrlObj.put("chatURL", users[0].userDetail!!.chatURL)
                // The helpline numbers are stored as a JSON string under HELPLINE, not as a nested
                // object, so the web side receives an escaped string.
                intermediateobj.put("payment", users[0].userDetail!!.helpLineNumber!!.payment.toString())
                intermediateobj.put("paid", users[0].userDetail!!.helpLineNumber!!.paid.toString())
                intermediateobj.put("prime", users[0].userDetail!!.helpLineNumber!!.prime.toString())
                intermediateobj.put("whatsApp", users[0].userDetail!!.helpLineNumber!!.whatsApp.toString())
                loginUrlObj.put("HELPLINE", intermediateobj.toString())
                loginUrlObj.put("IPCOUNTRY", users[0].userDetail!!.ipCountry)
                loginUrlObj.put("APPVERSION", "11.2")
                loginUrlObj.put("APPVERSIONCODE", 224)
                // The access and refresh tokens travel inside the encoded login segment of the
                // address.
                loginUrlObj.put("AT", AppState.accessToken)
                loginUrlObj.put("RT", AppState.refreshToken)
                loginUrlObj.put("ATEXPIREIN", AppState.ATExpires)
                loginUrlObj.put("communityID", AppState.communityId)
                loginUrlObj.put("domainName", AppState.domainName)
                loginUrlObj.put("profileCreatedBy", users[0].userDetail!!.profileCreatedBy)
                loginUrlObj.put("isPhoneVerified", users[0].userDetail!!.isPhoneVerified)
                val catalogueVersion = users[0].userDetail!!.catalogVersion
                // A catalog version that differs from the saved "CatelogueVersion" starts
                // SplashLiveDataCoroutine on a new IO scope. That scope is not tied to the
                // activity, so the work goes on after navigation.
                if (!users[0].userDetail!!.catalogVersion.equals(
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "CatelogueVersion"))) {
                    CoroutineScope(Dispatchers.IO).launch(block = SplashLiveDataCoroutine(this@SplashScreenActivity, catalogueVersion))
                }
                // With IntermediateItemToMap, every intermediate page becomes one JSON object; a
                // null or empty list gives "[]".
                val intermediateObj = toJsonArray(users[0].userDetail?.intermediatePage, IntermediateItemToMap)
                AppState.writeLog(logPrefix, "intermediateObj : $intermediateObj ")
                // Reset to DIRECT first because sourceType is a field that keeps its value between
                // responses; it becomes INTERMEDIATE only when pages exist.
                sourceType = "DIRECT"
                if (!users[0].userDetail!!.intermediatePage.isNullOrEmpty()) {
                    sourceType = "INTERMEDIATE"
                }
                // webviewURL is used as a prefix with "webviewrevamp/" appended directly, so it
                // has to end with a slash. For example, "base/" gives
                // "base/webviewrevamp/DIRECT/...".
                val baseUrl = users[0].userDetail!!.webviewURL.toString()
                SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "LOGINREVAMPPATH")
                AppState.clearcacheFlag = baseUrl
                val firstUrlPart = "${baseUrl}webviewrevamp/$sourceType/"
                webUrl = firstUrlPart + Constants().cbsUrlEncode("$loginUrlObj") + "/" + Constants().cbsUrlEncode(intermediateObj) + "/"
                // When the first intermediate page is FMS_VERIFICATION, all deep-link flags are
                // cleared. launchHomeWithUrl then takes its intermediate branch, so the
                // verification page wins over any push or link.
                if (!users[0].userDetail!!.intermediatePage.isNullOrEmpty()
                        && users[0].userDetail!!.intermediatePage!![0].type.rawValue == "FMS_VERIFICATION") {
                    notificationFlag = false
                    mailerFlag = false
                    sharePrflFlag = false
                    smsFlag = false
                    sourceType = "INTERMEDIATE"
                }
                // Hands over the raw login JSON and the page array; launchHomeWithUrl does the
                // encoding and starts the home screen.
                launchHomeWithUrl(baseUrl, loginUrlObj.toString(), intermediateObj)
            }
        }

        // Runs for an existing session and mirrors the login observer, but it leaves the tokens
        // untouched, sends AppState.authType as AUTHTYPE and uses the ItemToParamsMap extractor.
        // It has the same !! and first-user rules, so a missing userDetail or an empty list
        // throws.
        splashViewModel.userInfoResponse.observe(this) { userDetails ->
            if (userDetails != null) {
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this@SplashScreenActivity, "LASTLOGINDATE", Constants.convertDate((System.currentTimeMillis() / 1000).toString()))
                val users = userDetails.userInfo
                encIdGlobal = users[0].encId.toString()
                isPaidGlobal = users[0].userDetail?.isPaid!!
                AppState.encId = encIdGlobal.toString()
                AppState.sessionId = users[0].userDetail?.sessionId.toString()
                if (Constants.sessionFlag) {
                    AppState.sessionCreatedAt = (System.currentTimeMillis() / 1000).toString()
                }
                AppState.encId = users[0].encId.toString()
                AppState.userName = users[0].name.toString()
                AppState.sessionCreatedAt = (System.currentTimeMillis() / 1000).toString()
                AppState.matriId = users[0].matriId
                AppState.communityId = users[0].userDetail!!.communityId.toString()
                AppState.domainName = users[0].userDetail!!.domainName.toString()
                AppState.gender = users[0].userDetail?.gender.toString()
                AppState.writeLog("Constants.USER_GENDER", AppState.gender)
                AppState.paidStatus = isPaidGlobal
                if (users[0].userDetail?.isPhoneVerified == true)
                    "1".also { AppState.phoneVerified = it }
                var loginUrlObj2 = JSONObject()
                var intermediateobj2 = JSONObject()
                loginUrlObj2.put("MATRIID", users[0].matriId)
                loginUrlObj2.put("USERTYPE", AppState.userIdType)
                loginUrlObj2.put("AUTHTYPE", AppState.authType)
                loginUrlObj2.put("NAME", users[0].name.toString())
                loginUrlObj2.put("ENCID", encIdGlobal)
                loginUrlObj2.put("TOKENID", users[0].tokenId)
                loginUrlObj2.put("DEVICETOKEN", SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "gcmregid"))
                loginUrlObj2.put("DEVICEDETAILS", ConstantsNew.getDeviceDteailsForWeb(this@SplashScreenActivity, 1).toString())
                loginUrlObj2.put("SOURCE", splashViewModel.source)
                loginUrlObj2.put("APPTYPE", Constants.APP_TYPE)
                loginUrlObj2.put("FEATUREFLAGS", users[0].userDetail!!.featureFlags.toString())
                loginUrlObj2.put("CHATASSISTURL", users[0].userDetail!!.chatPaymentAssistanceURL)
                loginUrlObj2.put("chatURL", users[0].userDetail!!.chatURL)
                intermediateobj2.put("payment", users[0].userDetail!!.helpLineNumber!!.payment.toString())
                intermediateobj2.put("paid", users[0].userDetail!!.helpLineNumber!!.paid.toString())
                intermediateobj2.put("prime", users[0].userDetail!!.helpLineNumber!!.prime.toString())
                intermediateobj2.put("whatsApp", users[0].userDetail!!.helpLineNumber!!.whatsApp.toString())
                loginUrlObj2.put("HELPLINE", intermediateobj2.toString())
                loginUrlObj2.put("IPCOUNTRY", users[0].userDetail!!.ipCountry)
                loginUrlObj2.put("APPVERSION", "11.2")
                loginUrlObj2.put("APPVERSIONCODE", 224)
                loginUrlObj2.put("AT", AppState.accessToken)
                loginUrlObj2.put("RT", AppState.refreshToken)
                loginUrlObj2.put("ATEXPIREIN", AppState.ATExpires)
                loginUrlObj2.put("communityID", AppState.communityId)
                loginUrlObj2.put("domainName", AppState.domainName)
                loginUrlObj2.put("profileCreatedBy", users[0].userDetail!!.profileCreatedBy)
                loginUrlObj2.put("isPhoneVerified", users[0].userDetail!!.isPhoneVerified)
                // sourceType is only raised to INTERMEDIATE here; when there are no pages, it
                // keeps whatever value it already had.
                val intermediateObj2 = toJsonArray(users[0].userDetail?.intermediatePage, ItemToParamsMap)
                if (!users[0].userDetail!!.intermediatePage.isNullOrEmpty()) {
                    sourceType = "INTERMEDIATE"
                }
                val ver = users[0].userDetail!!.webviewURL.toString()
                AppState.clearcacheFlag = ver
                val catalogueVersion = users[0].userDetail!!.catalogVersion
                if (!users[0].userDetail!!.catalogVersion.equals(
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "CatelogueVersion"))) {
                    // On a catalog mismatch this path starts SplashLiveDataRetryCoroutine instead
                    // of SplashLiveDataCoroutine, again on an IO scope that is not tied to the
                    // activity.
                    CoroutineScope(Dispatchers.IO).launch(block = SplashLiveDataRetryCoroutine(this@SplashScreenActivity, catalogueVersion))
                }
                // The address is built as ver + "webviewrevamp/" + sourceType + "/" + encoded
                // login + "/" + encoded pages + "/".
                val firstUrlPart = "${ver}webviewrevamp/$sourceType/"
                webUrl = firstUrlPart + Constants().cbsUrlEncode(loginUrlObj2.toString()) + "/" + Constants().cbsUrlEncode(intermediateObj2) + "/"
                if (!users[0].userDetail!!.intermediatePage.isNullOrEmpty()
                        && users[0].userDetail!!.intermediatePage!![0].type.rawValue == "FMS_VERIFICATION") {
                    notificationFlag = false
                    mailerFlag = false
                    sharePrflFlag = false
                    smsFlag = false
                    sourceType = "INTERMEDIATE"
                }
                launchHomeWithUrl(ver, loginUrlObj2.toString(), intermediateObj2)
            }
        }

        // A refresh reply with data stores the new tokens, restamps the generation time and takes
        // encId from profileId. It then sets isTokenActive to true, which sends the flow into the
        // session check. A reply whose data is null changes nothing here.
        splashViewModel.tokenRefreshResponse.observe(this) { refreshToken ->
            splashViewModel.tokenRefreshResponse.value.toString()
            if (refreshToken.data != null) {
                AppState.accessToken = refreshToken.data.token
                AppState.refreshToken = refreshToken.data.refreshToken
                AppState.ATExpires = refreshToken.data.expiresIn
                AppState.tokenGenerated = (System.currentTimeMillis() / 1000).toString()
                AppState.encId = refreshToken.data.profileId
                splashViewModel.isTokenActive.value = true
            }
        }

        // Central branch after the token check. When active, it waits one second in viewModelScope
        // and runs SplashSessionCheckCoroutine. When inactive, it refreshes with the stored
        // refresh token, or opens OnBoarding if there is none. It reads .value!! rather than the
        // observed parameter, so a null value throws.
        splashViewModel.isTokenActive.observe(this) { isTokenActive ->
            AppState.writeLog(logPrefix, "isTokenActive: $isTokenActive ")
            if (splashViewModel.isTokenActive.value!!) {
                splashViewModel.viewModelScope.launch {
                    // The one-second delay runs inside viewModelScope, so it is cancelled if the
                    // view model is cleared first.
                    delay(1000)
                    SplashSessionCheckCoroutine(this@SplashScreenActivity)(this)
                }
            } else {
                if (!AppState.refreshToken.isNullOrEmpty()) {
                    splashViewModel.refreshAccessToken(AppState.refreshToken)
                } else {
                    // The splash activity is not finished here, so it stays on the back stack
                    // under OnBoarding.
                    startActivity(Intent(this@SplashScreenActivity, OnBoarding::class.java))
                }
            }
        }

        // Each new FCM token is passed to FcmTokenHandler.
        splashViewModel.fcmToken.observe(this) { fcmToken ->
            FcmTokenHandler(fcmToken)
        }

        // Turns an error code into a user action; a null code is ignored. Only the access-token
        // codes try to recover, the refresh-token codes and the account codes call
        // onAccountDelete, and everything else shows the error text.
        splashViewModel.errorMessage.observe(this) { errorCode ->
            errorCode?.let { code ->
                when (code) {
                    "0" -> {
                        showErrorText()
                    }

                    "CONNECTION_ERROR", "INTERNAL_SERVER_ERROR" -> {
                        val errorMessage = if (code == "CONNECTION_ERROR") "Something went wrong!" else "Server Error"
                        Toast.makeText(this@SplashScreenActivity, errorMessage, Toast.LENGTH_LONG).show()
                        showErrorText()
                    }

                    "AT_EXPIRED", "AT_INVALID" -> {
                        // An expired or invalid access token triggers a refresh, and the session
                        // id is cleared so a fresh session is used after the refresh.
                        splashViewModel.refreshAccessToken(AppState.refreshToken)
                        AppState.sessionId = ""
                    }

                    "RT_EXPIRED", "RT_INVALID" -> {
                        // A dead refresh token cannot be renewed, so onAccountDelete is called
                        // with mode 1.
                        CommonServiceCodes.getInstance().onAccountDelete(this@SplashScreenActivity, 1)
                    }

                    "BLOCKED_USER", "SUSPENDED_USER", "INVALID_USER" -> {
                        val message = when (code) {
                            "INVALID_USER" -> "Incorrect login details."
                            "SUSPENDED_USER" -> "Your profile has been suspended."
                            else -> "Your profile is blocked."
                        }
                        Toast.makeText(this@SplashScreenActivity, message, Toast.LENGTH_LONG).show()
                        // Account cleanup runs only when a matri id is known; without one, only
                        // the toast is shown.
                        if (!AppState.matriId.isNullOrEmpty()) CommonServiceCodes.getInstance().onAccountDelete(this@SplashScreenActivity, 1)
                    }

                    else -> {
                        Toast.makeText(this@SplashScreenActivity, "Server Error", Toast.LENGTH_LONG).show()
                        showErrorText()
                    }
                }
            }
        }
    }

    /**
     * Shows the fixed splash error string in tvSplashError; the binding must already be inflated.
     */
    private fun showErrorText() {
        activitySplashScreenBinding!!.tvSplashError.visibility = View.VISIBLE
        activitySplashScreenBinding!!.tvSplashError.text = resources.getString(R.string.splash_error_text)
    }

    /**
     * Finishes the web view address and opens the home screen. The payload is chosen in priority
     * order: notification, then mailer or share profile, then SMS, then intermediate pages. Each
     * deep-link branch resets its own flags, so a later response builds the plain address. Every
     * branch gives BASEURL + "webviewrevamp/" + source + "/" + enc(login) + "/" + enc(payload),
     * and one more "/" + enc(deviceData) segment is added at the end.
     */
    private fun launchHomeWithUrl(BASEURL: String, loginUrlObj: String, intermediateobj: String) {
        // Notification data handling
        if (notificationFlag) {
            sourceType = "NOTIFICATION"
            // pushData here is a local copy. handleIntents already parsed the same string before
            // setting notificationFlag, so this parse sees valid JSON, and only keys other than
            // message and title reach the web view.
            var pushData = JSONObject(pushData).apply {
                remove("message")
                remove("title")
            }
            // The push object is wrapped in brackets so the segment is a one-element JSON array,
            // in the same array shape as the intermediate pages.
            webUrl = "${BASEURL}webviewrevamp/$sourceType/${Constants().cbsUrlEncode(loginUrlObj)}" + "/" + Constants().cbsUrlEncode("[$pushData]")
            notificationFlag = false
            url_built = true
            AppState.writeLog(logPrefix, "nativeWebUrl => NOTIFICATION:3 ${Constants().cbsUrlEncode("[${pushData}]") + "/"}")

        } else if (mailerFlag || sharePrflFlag) {
            sourceType = "MAILER"
            var pushData = JSONObject()
            pushData.put("deeplinkData", deeplinkData)
            // The mailer and share-profile links both use the MAILER segment, with deeplinkData
            // carried as a string under the "deeplinkData" key.
            webUrl = "${BASEURL}webviewrevamp/$sourceType/${Constants().cbsUrlEncode(loginUrlObj)}" + "/" + Constants().cbsUrlEncode("[$pushData]")
            mailerFlag = false
            sharePrflFlag = false
            url_built = true
            AppState.writeLog(logPrefix, "nativeWebUrl => MAILER:3 ${Constants().cbsUrlEncode("[${pushData}]") + "/"}")

        } else if (smsFlag) {
            sourceType = "SMS"
            // deeplinkData goes in bracketed as it is; from the short-link branch it is a JSON
            // object string, so the segment reads as a one-element array.
            webUrl = "${BASEURL}webviewrevamp/SMS/${Constants().cbsUrlEncode(loginUrlObj)}" + "/" + Constants().cbsUrlEncode("[$deeplinkData]")
            smsFlag = false
            url_built = true
            AppState.writeLog(logPrefix, "nativeWebUrl => SMS:3 ${Constants().cbsUrlEncode("[${deeplinkData}]") + "/"}")

        } else {
            // Intermediate data handling
            webUrl = "${BASEURL}webviewrevamp/$sourceType/${Constants().cbsUrlEncode(loginUrlObj)}" + "/" + Constants().cbsUrlEncode(intermediateobj)
            AppState.writeLog(logPrefix, "nativeWebUrl => intermediateObj:3 ${Constants().cbsUrlEncode(intermediateobj) + "/"}")
        }

        // WEBVIEWPATH always stores the DIRECT form with only the login segment, whichever branch
        // was taken above.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "WEBVIEWPATH", BASEURL + "webviewrevamp/DIRECT/" + Constants().cbsUrlEncode(loginUrlObj))

        // Session and source ids travel as the last encoded segment; sourceId and subSourceId were
        // set from the mapping tables in handleIntents or left at their defaults.
        val deviceData = JSONObject().apply {
            put("SOURCE", splashViewModel.source)
            put("SESSIONID", SharedPreferenceData.getInstance().getDataInSharedPreferences(this@SplashScreenActivity, "Session_Id"))
            put("SOURCEID", Constants.sourceId.toString())
            put("SUBSOURCEID", splashViewModel.subSourceId.toString())
        }

        webUrl = "$webUrl" + "/" + Constants().cbsUrlEncode(deviceData.toString())
        // Clears every pending callback on the handler, including the two-second timer event from
        // onCreate, so it does not fire after the home screen opens.
        handler.removeCallbacksAndMessages(null)
        // The final address is also kept in Constants.WEBVIEWURL, where other code can read it.
        Constants.WEBVIEWURL = webUrl
        AppState.writeLog(logPrefix, "nativeWebUrl FullUrl ${Constants.WEBVIEWURL}/")
        // A push's button goes to the screen of its action, as the other splash screens hand it on
        if (intent.getStringExtra("pushLogin").equals("PushBtnAction", true)) {
            // The original intent goes to NotificationActionReceiver with the flag set to true,
            // and the home screen is not started here.
            NotificationActionReceiver().handleNotificationIntent(this, intent, true)
            return
        }
        // setFlags(0) clears any intent flags, so HomeScreenActivity starts on top of this task
        // and the splash is not finished.
        val intent = Intent(this@SplashScreenActivity, HomeScreenActivity::class.java)
            .putExtra("pageURL", webUrl)
            .setFlags(0)
        startActivity(intent)
    }

    /**
     * Sends one mailer analytics event. The action is "Mailer_DL_" plus the campaign, or plus
     * pageName when the campaign is blank. For example, campaign "" and page "photo" give
     * "Mailer_DL_photo" with the photo label. When mailerUrlType is "Https", a space, underscore
     * and the type are added. Any exception is passed to ExceptionTrack and not thrown.
     */
    private fun sendMailerAnalytics(mailerUrlType: String) {
        try {
            var label = ""
            // The trim removes every leading or trailing character at or below a space, control
            // characters included, before the key is compared.
            prasang_keys = prasang_keys.trim { it <= ' ' }
            val action = if (email_campaign.trim { it <= ' ' }.isNotEmpty()) {
                "Mailer_DL_$email_campaign"
            } else {
                "Mailer_DL_$pageName"
            }
            val gaAction = if (mailerUrlType.equals("Https", true)) "$action _$mailerUrlType" else action
            // The label comes from pageName first; a recognised prasang_keys value below then
            // overrides it.
            if (pageName.equals("matchsummary", true)) {
                label = resources.getString(R.string.label_match_summary)
            } else if (pageName.equals("profiledetail", true) || pageName.equals("viewprofile", true)) {
                label = resources.getString(R.string.label_profile_detail)
            } else if (pageName.equals("photo", true)) {
                label = resources.getString(R.string.label_photo)
            } else if (pageName.equals("horoscope", true)) {
                label = resources.getString(R.string.label_horoscope)
            } else if (pageName.equals("myprofile", true)) {
                label = resources.getString(R.string.label_my_profile)
            }
            // The interest and message labels apply only to paid users; the 300, 400 and 800
            // request labels apply to everyone.
            if (prasang_keys.equals("interest", true) && isPaidGlobal) {
                label = resources.getString(R.string.label_interest_paid)
            } else if (prasang_keys.equals("message", true) && isPaidGlobal) {
                label = resources.getString(R.string.label_message_paid)
            } else if (prasang_keys.equals("300", true)) {
                label = resources.getString(R.string.label_request_300)
            } else if (prasang_keys.equals("400", true)) {
                label = resources.getString(R.string.label_request_400)
            } else if (prasang_keys.equals("800", true)) {
                label = resources.getString(R.string.label_request_800)
            }
            // The computed action is also published through mailerAction so the view model can use
            // it.
            splashViewModel.mailerAction.value = gaAction

            // Sent under the mailer category with a value of 1; the label stays empty when neither
            // pageName nor prasang_keys matched.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, gaAction, resources.getString(R.string.ga_category_mailer), label, 1L)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Asked when a mailer link names a different user from the stored one. The domain comes from
     * the application object, or from the "domain_name" preference when that is null. The dialog
     * cannot be cancelled, so the flow only continues through Yes or No.
     */
    fun showLogoutDialog(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        val app = context.applicationContext as CommunityApplication
        val domainValueName = app.domainName ?: SharedPreferenceData.getInstance().getDataInSharedPreferences(
            context,
            "domain_name"
        )
        alertDialog.setTitle("Logout")
            .setMessage("You are currently logged in to $domainValueName. Do you wish to login to a different domain?")
            .setCancelable(false)
            .setPositiveButton(
                "Yes"
            ) { dialog, id -> onLogoutConfirmed(context, dialog, id) }
            .setNegativeButton(
                "No"
            ) { dialog, id -> onLogoutCancelled(this, dialog, id) }

        val alertDialogCreate = alertDialog.create()
        alertDialogCreate.show()
    }

    /**
     * Wipes all preferences and resets phoneVerified to "0". Only when the wipe reports success
     * does it build the login address and finish; context has to be an Activity or the cast
     * throws.
     */
    private fun onLogoutConfirmed(context: Context, dialog: DialogInterface, id: Int) {
        val result = SharedPreferenceData.getInstance().removeAllSharedPreferences(context)
        AppState.phoneVerified = "0"
        if (result) {
            ConstantsNew.constructUrl(context, "login", "")
            (context as Activity).finish()
        }
    }

    /**
     * Choosing No keeps the current login and carries on with the token check that handleIntents
     * skipped; the 3 only marks the caller in the log.
     */
    private fun onLogoutCancelled(ctx: SplashScreenActivity, dialog: DialogInterface, id: Int) {
        ctx.checkTokenExpiry(3)
    }

    /**
     * Decides whether the stored access token can be used. An empty or "0" generation time counts
     * as inactive. Otherwise the token is active when timecalc reports at most 5 days; for
     * example, 3 days gives active and 6 days gives inactive. The result goes into isTokenActive,
     * whose observer runs the session check or the refresh. The from value only appears in the
     * log.
     */
    fun checkTokenExpiry(from: Int) {

        AppState.writeLog(logPrefix, "tokenExpiryCheck1: $from == ${AppState.tokenGenerated}")
        val tokenGeneratedLen = AppState.tokenGenerated.toString().length

        if (tokenGeneratedLen > 0 && AppState.tokenGenerated != "0") {
            val days = ConstantsNew.timecalc(AppState.tokenGenerated.toString(), "day")
            splashViewModel.isTokenActive.value = days <= 5
            AppState.writeLog(logPrefix, "tokenExpiryCheck2: days = ${days}}")
        } else {
            splashViewModel.isTokenActive.value = false
        }
    }

    /**
     * Reads the launch intent in three stages: push extras, then a deep-link URI, then
     * login-source setup for a stored user. It ends with checkTokenExpiry, or with the logout
     * dialog when the link belongs to a different user. Any exception still ends in
     * checkTokenExpiry(2), so a bad link does not stop the splash.
     */
    fun handleIntents() {

        try {
            intentData = intent.data
            val bundle: Bundle? = intent.extras

            val bundleData: Bundle? = intent.extras
            AppState.writeLog(logPrefix, "handleIntents:uridata=> $intentData / IntentExtra => $bundle")
            // Logs every extra, with "NULL" for absent values.
            if (bundleData != null) {
                for (key in bundleData.keySet()) {
                    AppState.writeLog(logPrefix, "$key : ${bundleData.get(key) ?: "NULL"}")
                }
            }

            // Push path: runs only when a msgType extra exists and is not "0". A non-numeric
            // msgType makes toInt throw, and the outer catch sends the flow straight to the token
            // check.
            if (bundle != null && intent.hasExtra("msgType") && intent.getStringExtra("msgType") != "0") {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val msgType: Int = intent.getStringExtra("msgType")!!.toInt()
                val NotiId = intent.getIntExtra("NotiId", 0)
                // Removes the notification shown under NotiId; when that extra is missing, id 0 is
                // used.
                notificationManager.cancel(NotiId)
                if (intent.hasExtra("NotifyIntermediateName")) {
                    notification_name = intent.getStringExtra("NotifyIntermediateName").toString()
                }
                pushData = intent.getStringExtra("pushData").toString()
                typeMsg = msgType
                // jsonData is a parsed copy without message and title; the pushData field keeps
                // the full original string.
                val jsonData = JSONObject(pushData).apply {
                    remove("message")
                    remove("title")
                }
                pushData = intent.getStringExtra("pushData").toString()
                pushDataSet = true

                try {
                    // The view model receives the push as {"data": {...}}.
                    val data = JSONObject().apply {
                        put("data", jsonData)
                    }
                    splashViewModel.updateDeeplinkData(data.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                notificationFlag = true

                // With a notification mapping loaded, the row for this msgType sets sourceId 1 and
                // the sub-source from getMappingId matched by NotificationName. With no mapping at
                // all, sourceId 1 and sub-source 0 are used. When a mapping exists but no row
                // matches, neither value is touched.
                if (!Constants.notification_mapping.isNullOrEmpty()) {
                    val top1Map = splashViewModel.findMapping(Constants.notification_mapping, typeMsg.toString())
                    if (top1Map != null) {
                        Constants.sourceId = 1
                        splashViewModel.updateSubSourceId(getMappingId(top1Map, "notification")!!)
                    }
                } else {
                    Constants.sourceId = 1
                    splashViewModel.updateSubSourceId(0)
                }
                AppState.writeLog(logPrefix, "splashViewModel.sourceType=> " + splashViewModel.getSourceType())
            }

            var loggedUserId = ""
            if (intentData != null) {
                AppState.writeLog(logPrefix, "handleIntents2: $intentData == $bundle")
                // Deep-link path: the global isFromDeepLinking flag is set before the link is
                // parsed.
                Constants.isFromDeepLinking = true
                val queryParams = HashMap<String, String>()
                // Short links (/c/e.php or /c/l.php): a biodata link maps to "7" and a
                // SHAREPROFILE link to "8", both as share-profile. Any other link is SMS, and its
                // mapping id is the third "~" segment, so "...l.php?a~b~42" gives "42". Fewer than
                // three segments throws, and the outer catch takes over.
                if (intentData.toString().contains("/c/e.php") || intentData.toString().contains("/c/l.php")) {
                    val queryData = JSONObject()
                    queryData.put("data", intentData?.getQueryParameter("m"))
                    queryData.put("deeplinkdata", intentData.toString())

                    val mappingid: String
                    if (intentData.toString().contains("biodata")) {
                        mappingid = "7"
                        sharePrflFlag = true
                    } else if (intentData.toString().contains("SHAREPROFILE")) {
                        mappingid = "8"
                        sharePrflFlag = true
                    } else {
                        val parts = intentData.toString().split("~")
                        mappingid = parts[2]
                        smsFlag = true
                    }

                    // The SMS mapping is searched with the "notification" mode, so rows are
                    // matched by NotificationName against notification_name.
                    if (!Constants.sms_mapping.isNullOrEmpty()) {
                        val top1Map = splashViewModel.findMapping(Constants.sms_mapping, mappingid)

                        if (top1Map != null) {
                            splashViewModel.updateSubSourceId(getMappingId(top1Map, "notification")!!)
                        }
                    } else {
                        splashViewModel.updateSubSourceId(0)
                    }

                    try {
                        val data = JSONObject().apply {
                            put("data", JSONObject().apply {
                                put("url", intentData.toString())
                            })
                        }.toString()
                        splashViewModel.updateDeeplinkData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // For short links deeplinkData is {"data": value of m, "deeplinkdata": full
                    // link}; intentData is cleared afterwards, so the mailer branch does not run
                    // for the same link.
                    deeplinkData = queryData.toString()
                    intentData = null
                } else if (intentData.toString().contains("SHAREPROFILE")) {
                    val queryData = JSONObject()
                    queryData.put("url", intentData.toString())
                    val deeplinkFlag = JSONObject()
                    deeplinkFlag.put("data", queryData)
                    sharePrflFlag = true

                    try {
                        val data = JSONObject().apply {
                            put("data", JSONObject().apply {
                                put("url", intentData.toString())
                            })
                        }.toString()
                        splashViewModel.updateDeeplinkData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    deeplinkData = deeplinkFlag.toString()
                    intentData = null
                } else {
                    AppState.writeLog(logPrefix, "handleIntents3: $intentData == $bundle")
                    // Mailer links: everything after the first '?' is split on '&'. When there is
                    // no '?', indexOf gives -1, so the whole link is split.
                    val queryString = intentData.toString().substring(intentData.toString().indexOf('?') + 1)
                    val queryArray = queryString.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    AppState.writeLog(logPrefix, "handleIntents4: $intentData == $bundle")
                    for (query in queryArray) {

                        // Logged user id from the mailer link
                        if (query.contains("sde")) {
                            // Any parameter whose text contains "sde" is taken as the linked user
                            // id: the value after '=' is Base64-decoded twice with NO_PADDING and
                            // read as UTF-8. A missing value throws into the outer catch.
                            val idArray = query.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val displayIdValues1 = idArray[1]
                            val data = Base64.decode(Base64.decode(displayIdValues1, Base64.NO_PADDING), Base64.NO_PADDING)
                            loggedUserId = String(data, Charsets.UTF_8)
                            AppState.writeLog(logPrefix, "loggedUserId:From Mail $loggedUserId")
                        }
                        if (query.contains("goto2")) {
                            val goto2Params = query.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (goto2Param in goto2Params) {
                                if (goto2Param.contains("id")) {
                                    val goto2IdArray = goto2Param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    break
                                }
                            }
                        }

                        AppState.writeLog(logPrefix, "handleIntents5:")

                        if (query.contains("goto2")) {
                            // The text between ".com/" and the next '/' becomes pageName, so
                            // "photo/view?..." after it gives "photo". Then the part after '?' is
                            // split on '&' or '~' into key=value pairs; limit 2 keeps any '='
                            // inside a value.
                            val gotoLinkArray = query.split(".com/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val value1 = gotoLinkArray[1]
                            val gotoPagearray = value1.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            pageName = gotoPagearray[0]
                            val queryPart = query.substring(query.indexOf('?') + 1)
                            for (param in queryPart.split("[&~]".toRegex())) {
                                val pair = param.split("=", limit = 2)
                                if (pair.size == 2) queryParams[pair[0]] = pair[1]
                            }

                            queryParams.containsKey("id")
                            // Because they are assigned in this order, Page_Req wins over req, and
                            // req wins over option, for prasang_keys.
                            if (queryParams.containsKey("utm_campaign"))
                                email_campaign = queryParams["utm_campaign"]!!
                            if (queryParams.containsKey("utm_content"))
                                notification_name = queryParams["utm_content"]!!
                            if (queryParams.containsKey("option"))
                                prasang_keys = queryParams["option"]!!
                            if (queryParams.containsKey("req"))
                                prasang_keys = queryParams["req"]!!
                            if (queryParams.containsKey("Page_Req"))
                                prasang_keys = queryParams["Page_Req"]!!
                        }
                        AppState.writeLog(logPrefix, "handleIntents6:")

                        // A msgType of 111 clears the deep link
                        if (query.contains("msgType")) {
                            // msgType 111 clears intentData, so the url and deeplinkData stored
                            // below hold the text of a null reference instead of the link.
                            val msgReqArray = query.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val msgReqValues: String = msgReqArray[1]
                            if (msgReqValues == "111") {
                                intentData = null
                            }
                        }

                        AppState.writeLog(logPrefix, "handleIntents7:")
                    }

                    if (email_campaign != null) {
                        AppState.writeLog(logPrefix, "handleIntents9:")
                        // The campaign is also passed as mailerUrlType, so the "_Https" suffix
                        // appears only when the campaign itself is "Https".
                        sendMailerAnalytics(email_campaign)
                    }
                    AppState.writeLog(logPrefix, "handleIntents10:")
                    // Every link that is neither a short link nor a share link is treated as a
                    // mailer link.
                    mailerFlag = true
                    val data = JSONObject().apply {
                        put("data", JSONObject().apply {
                            put("url", intentData.toString())
                        })
                    }
                    splashViewModel.updateDeeplinkData(data.toString())

                    deeplinkData = intentData.toString()
                    AppState.writeLog(logPrefix, "handleIntents11:")

                    // To Derive Mapping Id
                    if (!Constants.mailer_mapping.isNullOrEmpty()) {
                        AppState.writeLog(logPrefix, "handleIntents12:")
                        // The mailer mapping row is found by campaign; the "mail" mode then
                        // matches utm_content against notification_name, which the same link
                        // supplied. sourceId becomes 2 only when a row was found.
                        val top1Map = splashViewModel.findMapping(Constants.mailer_mapping, email_campaign.toString())

                        if (top1Map != null) {
                            AppState.writeLog(logPrefix, "handleIntents13:")
                            splashViewModel.updateSubSourceId(getMappingId(top1Map, "mail")!!)
                            Constants.sourceId = 2
                        }
                    } else {
                        splashViewModel.updateSubSourceId(0)
                    }
                }
            }
            AppState.writeLog(logPrefix, "handleIntents14:")

            // Only for a stored user: the login source is picked by flag, with SMS first, then
            // share, mailer and notification, and stay-login when none is set. The three link
            // sources authenticate by URL and the others by token. Stay-login also clears the
            // deep-link data and the sub-source. The app config is then loaded again with the new
            // source.
            if (userMatriId != "") {
                if (smsFlag) {
                    splashViewModel.setLoginSourceType(LoginSourceType.SMS)
                    Constants.authType = Constants.AUTHURL
                    Constants.sourceId = 5
                } else if (sharePrflFlag) {
                    splashViewModel.setLoginSourceType(LoginSourceType.SHARE)
                    Constants.authType = Constants.AUTHURL
                    Constants.sourceId = 6
                } else if (mailerFlag) {
                    splashViewModel.setLoginSourceType(LoginSourceType.MAIL)
                    Constants.authType = Constants.AUTHURL
                    Constants.sourceId = 2
                } else if (notificationFlag) {
                    splashViewModel.setLoginSourceType(LoginSourceType.NOTIFICATION)
                    Constants.authType = Constants.AUTHTOKEN
                    Constants.sourceId = 1
                } else {
                    Constants.authType = Constants.AUTHTOKEN
                    splashViewModel.updateDeeplinkData("")
                    splashViewModel.setLoginSourceType(LoginSourceType.STAYLOGIN)
                    Constants.sourceId = 7
                    splashViewModel.updateSubSourceId(0)
                }
                // The chosen login source is copied to the global Constants.loginSource.
                Constants.loginSource = splashViewModel.getLoginSource()
                AppState.writeLog(logPrefix, "Deeplink Data => ${splashViewModel.getDeeplinkData()}")

                splashViewModel.loadAppConfig()
            }

            // A linked user id that differs from the stored one, ignoring case, opens the logout
            // dialog and returns without checking the token. The dialog's No button runs that
            // check later; an empty id skips the dialog.
            if (loggedUserId.isNotEmpty() && !loggedUserId.equals(userMatriId, true)) {
                AppState.writeLog(logPrefix, "handleIntents8:userMatriId  $userMatriId")
                showLogoutDialog(this)
                return
            }
            checkTokenExpiry(2)

        } catch (e: Exception) {
            e.printStackTrace()
            AppState.writeLog(logPrefix, e.printStackTrace().toString())
            checkTokenExpiry(2)
        }
    }

    /**
     * Reads a mapping array and returns a MappingValue. A single row is returned without any name
     * check. With several rows, "notification" matches NotificationName and any other mode matches
     * utm_content against notification_name. For example, rows a→4 and b→9 with notification_name
     * "b" give 9. No match, an empty array or unparsable text gives 0, and a row without
     * MappingValue gives 0 through optInt.
     */
    fun getMappingId(jsonArrayString: String, from: String): Int? {
        try {
            val jsonArray = JSONArray(jsonArrayString)
            if (jsonArray.length() > 0) {
                if (jsonArray.length() == 1) {
                    return jsonArray.getJSONObject(0).optInt("MappingValue")
                }
                if (from == "notification") {
                    for (i in 0 until jsonArray.length()) {
                        val notificationName = jsonArray.getJSONObject(i).optString("NotificationName")
                        if (notificationName == notification_name) {
                            return jsonArray.getJSONObject(i).optInt("MappingValue")
                        }
                    }
                } else {
                    for (i in 0 until jsonArray.length()) {
                        val utmContent = jsonArray.getJSONObject(i).optString("utm_content")
                        if (utmContent == notification_name) {
                            return jsonArray.getJSONObject(i).optInt("MappingValue")
                        }
                    }
                }
                return 0
            }
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Stores the NOTIFICATION, MAILER and SMS mapping objects as separate preferences and reloads
     * them in the view model. All three are read before anything is written, so a missing key
     * writes nothing. The catalog version is saved last, so after a failure the old version stays
     * and the mismatch check starts the download again.
     */
    fun saveConfigData(jsonString: String, catelogueVersion: String?) {
        try {
            val mappingJson = JSONObject(jsonString)
            val notificationJson = mappingJson.getJSONObject("NOTIFICATION")
            val mailerJson = mappingJson.getJSONObject("MAILER")
            val smsJson = mappingJson.getJSONObject("SMS")
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "notificationData", notificationJson.toString())
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "mailerData", mailerJson.toString())
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "smsData", smsJson.toString())
            splashViewModel.loadMappingData()
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "CatelogueVersion", catelogueVersion)
        } catch (e: Exception) {
            AppState.writeLog(logPrefix, "JSON Parsing Error: ${e.message}")
            e.message
        }
    }

    /**
     * Deletes every stored login row on an IO coroutine, then posts the result to the UI thread
     * through CredentialDeleteRunnable.
     */
    private fun deleteCredentials() {
        // Clears the saved login credentials
        CoroutineScope(Dispatchers.IO).launch {
            val response = dbHelper.deleteAllLoginCredentials()
            this@SplashScreenActivity.runOnUiThread(CredentialDeleteRunnable(response))
        }
    }

    /**
     * Blocking HTTP GET that returns the body as UTF-8 text only for status 200. Any other status,
     * or any exception, is logged and gives null. On Android it must run off the main thread, or
     * the network call throws.
     */
    fun fetchJson(urlString: String): String? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            // Check for a successful HTTP response code
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                inputStream.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }
            } else {
                AppState.writeLog(logPrefix, "Failed to fetch JSON: ${connection.responseCode}")
                connection.responseCode
                null
            }
        } catch (e: Exception) {
            AppState.writeLog(logPrefix, "Exception: ${e.message}")
            e.message
            null
        }
    }

    /**
     * Sets up the view model, layout and observers, then chooses the route. Observers are attached
     * before any request is made, so their replies cannot be missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finish a second launcher instance when the task already exists
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }
        // The MATRIID id type set here is later sent as USERTYPE in the login payload.
        AppState.userIdType = "MATRIID"
        AppState.fromFileName = "SplashScreen"

        // The view model, the binding and dbHelper must exist before observeViewModel, because its
        // observers use all three.
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        activitySplashScreenBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        dbHelper = DatabaseConnectionHelper(this)
        setContentView(activitySplashScreenBinding!!.root)
        val allowedClientIds = HashSet(listOf(
                "com.brahminmatrimony",
                "com.agarwalmatrimony",
                "com.kayasthamatrimony",
                "com.rajputmatrimony"
        ))
        CommonUtilities.getInstance().getFcmToken(this)
        AppState.writeLog(logPrefix, "onCreate: ${allowedClientIds.contains("com.rajputmatrimony")}")
        // Picks the layout: llTwo with the product texts and a bold span when the set holds the
        // checked id, otherwise llOne.
        if (allowedClientIds.contains("com.rajputmatrimony")) {
            val title = getString(R.string.splash_product_title)
            val titleDescOne = getString(R.string.splash_product_title_desc, title)
            val mattriName = title.replace("Matrimony", "s")
            val titleDesc = getString(R.string.splash_product_desc_two, mattriName)
            val textStr = titleDesc
            val spannableStringOne = SpannableString(textStr)
            // Bold part of the second description line
            val startIndex = 24 - 16
            // The bold span runs from index 8 to 24 plus the length of mattriName, so a
            // 10-character name bolds 8 to 34. setSpan throws if the formatted text is shorter
            // than that end.
            val endIndex = mattriName.length + 24
            spannableStringOne.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            activitySplashScreenBinding!!.llTwo.setBackgroundResource(R.drawable.splash_background)
            activitySplashScreenBinding!!.tvProductTitle.text = titleDescOne
            activitySplashScreenBinding!!.tvProductDescOne.text = getString(R.string.splash_product_desc_one)
            activitySplashScreenBinding!!.tvProductDescTwo.text = spannableStringOne
            activitySplashScreenBinding!!.tvSplashDes.text = getString(R.string.splash_desc)
            activitySplashScreenBinding!!.llTwo.visibility = View.VISIBLE
            activitySplashScreenBinding!!.llOne.visibility = View.GONE
        } else {
            activitySplashScreenBinding!!.llOne.visibility = View.VISIBLE
            activitySplashScreenBinding!!.llTwo.visibility = View.GONE
        }

        // The view model is initialised and the registration id requested before any token or
        // login call below.
        splashViewModel.initialize(this)
        CommonUtilities.getInstance().getRegUniqeId(this@SplashScreenActivity)
        ConfigManager.getInstance().setEnabled(true)

        // Generate a token only if the access token is empty.
        if (AppState.accessToken.isEmpty()) {
            // When there is already an access token, no new token is generated.
            splashViewModel.generateToken(this)
        }

        // Absent extras become the text "null" through toString, not an empty string.
        prasang_source_id = intent.getStringExtra(resources.getString(R.string.extra_source_id)).toString()
        prasang_matri_id = intent.getStringExtra("PrcaseMatriId").toString()
        prasang_salt_id = intent.getStringExtra("PrcaseSaltId").toString()

        Constants.sendGAEvent(prasang_source_id)
        // Fetching UserMatriId and Password
        userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId")
        userPassword = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserPassword")

        AppState.writeLog(logPrefix, "onCreate:userMatriId $userMatriId")

        observeViewModel()
        // The registration flow is fetched only when no "AT" preference is saved.
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(
                        this@SplashScreenActivity, "AT"
                ).isNullOrEmpty()) {
            splashViewModel.fetchRegistrationFlow()
        }
        // The app config is loaded on every launch; for a stored user, handleIntents loads it
        // again after setting the login source.
        splashViewModel.loadAppConfig()
        if (AppState.accessToken.isNotEmpty())
        {
            // The loaded event goes out at once, and the timer event after two seconds, both only
            // with a token. launchHomeWithUrl removes the timer if the home screen opens first.
            splashViewModel.sendSplashEvent(1.0, "SPLASH_SCREEN_LOADED", 0)
        }
        handler.postDelayed({
            if (AppState.accessToken.isNotEmpty())
            {
                splashViewModel.sendSplashEvent(2.0, "SPLASH_SCREEN_TIMER_EXCEEDED", 0)
            }

        }, 2000)

        // Log in with the stored credentials when there is no access token.
        if (AppState.accessToken.isEmpty()
                && userMatriId.isNotEmpty() && userPassword.isNotEmpty()) {
            // With no token but saved credentials, the request uses MATRIID with the stored id,
            // and loginResponse continues the flow. handleIntents is not called on this path, so
            // the deep-link flags stay unset.
            splashViewModel.loginRequest.value = UserIdInput(IdType.MATRIID, Optional.Present(userMatriId))
            splashViewModel.loginWithPassword(userPassword)
        } else {
            // With a token, the intent decides the route; with neither a token nor credentials,
            // OnBoarding opens and this activity stays.
            if (AppState.accessToken.isNotEmpty())
                handleIntents()
            else
                startActivity(Intent(this@SplashScreenActivity, OnBoarding::class.java))
        }
        val notificationData = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "notificationData")
        // loadMappingData runs only when saveConfigData stored notification data on an earlier
        // run; this happens after handleIntents has already looked up its mappings.
        if (!notificationData.isNullOrEmpty())
            splashViewModel.loadMappingData()
    }

    /**
     * Turns a list into a JSON array string, one object per item, with the keys from the
     * extractor. Every value is stringified and null becomes "", so {a=1, b=null} gives
     * [{"a":"1","b":""}]. A null or empty list gives "[]".
     */
    fun <T> toJsonArray(intermediatePage: List<T>?, extractor: (T) -> Map<String, Any?>): String {
        val jsonArray = JSONArray()

        if (intermediatePage != null) {
            if (intermediatePage.isNotEmpty()) {
                intermediatePage.forEach { item ->
                    AppState.writeLog("tag", "logPrefix:Items $item")
                    val jsonObject = JSONObject()
                    val properties = extractor(item)
                    properties.forEach { (key, value) -> jsonObject.put(key, value?.toString() ?: "") }
                    jsonArray.put(jsonObject)
                }
                return jsonArray.toString()
            } else {
                return "[]"
            }
        } else {
            return "[]"
        }
    }

}
