/*
 * Runs the splash screen's network and startup work: it builds one shared LoginInput in
 * baseRequest and sends GraphQL calls through GraphqlApiConnect, each tagged with an integer
 * request type. The same integer comes back in onReceiveResult, which casts the data to the
 * matching operation and posts it to a LiveData the screen observes; onReceiveError reports the
 * failure through sendSplashEvent and posts an error code. fetchUserInfo, refreshAccessToken and
 * refreshSession read baseRequest.value with !!, so updateBaseRequest (directly, via loadAppConfig
 * or via launchConstructLoginInput) must run before them. Alongside this it reads stored
 * credentials, rebuilds notification, mailer and sms key lists in Constants, records notification
 * channel state and fetches the FCM token.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.brinora.CommunityApplication
import com.brinora.R
import com.brinora.data.api.ApiRequestListener
import com.brinora.data.api.GraphqlApiConnect
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.AppState
import com.brinora.utils.ArrayClass
import com.brinora.utils.Constants
import com.brinora.utils.ConstantsNew
import com.brinora.utils.ExceptionTrack
import com.google.firebase.messaging.FirebaseMessaging
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * SplashViewModel handles all API logic for the splash screen.
 *
 * It manages login, token refresh, user info fetch, FCM token, app config mapping, and error logging.
 */
class SplashViewModel : ViewModel(), ApiRequestListener {
    // Database helper instance for local credential storage and retrieval
    private var databaseHelper: DatabaseConnectionHelper? = null

    // Retry count for login attempts
    var retryCount: Int = 0

    // State containers for API responses and key splash logic
    var loginResponse = MutableLiveData<LoginWithPasswordQuery.Data>()
    var tokenRefreshResponse = MutableLiveData<RefreshAccessTokenMutation.Data>()
    var userInfoResponse = MutableLiveData<GetUserInfoQuery.Data>()
    var errorReportResponse = MutableLiveData<ReportErrorMutation.Data>()
    var registrationFlowResponse = MutableLiveData<GetRegistrationFlowQuery.Data>()
    var sessionResponse = MutableLiveData<GetSessionIdMutation.Data>()
    /**
     * Posted from request type 7 results, after the same id is saved in AppState.
     */
    var sessionId = MutableLiveData<String>()
    var isTokenActive = MutableLiveData<Boolean>()
    /**
     * Copied into baseRequest by every updateBaseRequest call; refreshSession sets it back to
     * STAYLOGIN before rebuilding.
     */
    var stayLogin: LoginMode = LoginMode.STAYLOGIN
    /**
     * Becomes the sessionId field of baseRequest; while it holds null, presentIfNotNull sends the
     * field as absent.
     */
    var requestSessionId = MutableLiveData<String>()
    /**
     * updateBaseRequest sends this value in the mobileNumber field of LoginInput, not in
     * deviceToken.
     */
    var deviceToken: String = ""
    val baseRequest = MutableLiveData<LoginInput>()
    /**
     * Must hold a value before loginWithPassword runs, because that method reads it with !!.
     */
    var loginRequest = MutableLiveData<UserIdInput>()
    var matriId: String = ""
    var password: String = ""
    val tag: String = "Splash ViewModel"
    var fcmToken = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    var mailerAction = MutableLiveData<String>()
    var subSourceId = 0
    private var deeplinkData = ""
    private var loginSource = LoginSourceType.DIRECT
    /**
     * Gives the enum constant's name, so the default reads "DIRECT".
     */
    val source: String get() = loginSource.name

    fun updateDeeplinkData(data: String) { deeplinkData = data }
    fun getDeeplinkData() = deeplinkData
    fun updateSubSourceId(id: Int) { subSourceId = id }
    fun setLoginSourceType(type: LoginSourceType) { loginSource = type }
    /**
     * getLoginSource and getSourceType return the same field.
     */
    fun getLoginSource() = loginSource
    fun getSourceType() = loginSource
    /**
     * Only rebuilds baseRequest; it loads nothing else.
     */
    fun loadAppConfig() = updateBaseRequest()

    /**
     * Attempts to load saved key-value mapping from SharedPreferences as a Set.
     * @param notification Preference key for mapping data
     * @return Set<Map.Entry<String, JsonElement>>? Saved mapping set or null on failure
     */
    fun loadSavedMap(notification: String): Set<Map.Entry<String, JsonElement>>? {
        // Any exception, including one from a missing or malformed stored value, is logged and
        // turns into null, so callers must treat null as "no mapping".
        return try {
            val context = CommunityApplication.getInstance().getContext()
            val jsonString = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, notification)
            val gson = Gson()
            val type = object : TypeToken<LinkedHashMap<String, JsonElement>>() {}.type
            // LinkedHashMap keeps the key order of the stored JSON object, so entries come back in
            // that order.
            val loadedMap = gson.fromJson<Any>(jsonString, type) as LinkedHashMap<String, JsonElement>
            loadedMap.entries
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            null
        }
    }

    /**
     * Makes GraphQL request to get user info.
     * @param encId Encoded user ID
     */
    fun fetchUserInfo(encId: String) {
        // Throws if baseRequest was never built; type 3 sends the result to userInfoResponse.
        val req = GetUserInfoQuery(encId, baseRequest.value!!)
        Constants.GQLReqType = 3
        GraphqlApiConnect.addToEnqueueGET(req, this, 3)
    }

    /**
     * Loads user credentials from database, if available.
     * Stores matriId/password in SharedPreferences.
     * @param context Application context
     */
    @SuppressLint("Range")
    fun initialize(context: Context) {
        // Old rows are deleted before credentials are read, so only data surviving deleteOldData
        // can be loaded.
        databaseHelper = DatabaseConnectionHelper(context)
        databaseHelper!!.openDB()
        databaseHelper!!.deleteOldData()
        val cursor = databaseHelper!!.userCredentials
        // Only the first row is used; with no rows, matriId and password keep their current values
        // and nothing is written to preferences.
        if (cursor.moveToFirst()) {
            matriId = cursor.getString(cursor.getColumnIndex("Matriid"))
            password = cursor.getString(cursor.getColumnIndex("Password"))
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserPassword", password)
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "UserMatriId", matriId)
        }
        cursor.close()
    }

    /**
     * Launches coroutine scope and invokes [callback] after login input construction is complete.
     * @param callback Callback function to be invoked after login input is constructed.
     */
    fun launchConstructLoginInput(callback: () -> Unit) {
        // viewModelScope runs on the main thread, which updateBaseRequest needs because it uses
        // LiveData.setValue; the callback therefore sees the new baseRequest.
        viewModelScope.launch {
            updateBaseRequest()
            callback()
        }
    }

    /**
     * Logs in with the given password for the current user id.
     */
    fun loginWithPassword(password: String) {
        // Builds its own LoginInput carrying only the app type instead of using baseRequest, and
        // always sends MOBILE as the source, whatever loginSource holds.
        val credentialInput = PasswordCredentialInput(
            userId = loginRequest.value!!,
            password = password,
            loginSourceType = LoginSourceType.MOBILE,
        )
        // toInt throws NumberFormatException if APP_TYPE is not a whole number.
        val loginInput = LoginInput(Constants.APP_TYPE.toInt())
        val req1 = LoginWithPasswordQuery(credentialInput, loginInput)
        Constants.GQLReqType = 1
        GraphqlApiConnect.addToEnqueueGET(req1, this, 1)
    }

    /**
     * Refresh user access token using the provided refresh token.
     * @param token Refresh token string
     */
    fun refreshAccessToken(token: String) {
        // The id comes from AppState, not from the matriId field loaded by initialize.
        val mId = AppState.getMatriId()
        val reqId = baseRequest.value!!
        val req = RefreshAccessTokenMutation(reqId, mId, token)
        Constants.GQLReqType = 2
        GraphqlApiConnect.addToEnqueuePOST(req, this, 2)
        baseRequest.value.toString()
    }

    /**
     * Fetch registration flow info.
     */
    fun fetchRegistrationFlow() {
        // Tag 11 routes the result to registrationFlowResponse; Constants.GQLReqType is left
        // unchanged here.
        val req = GetRegistrationFlowQuery()
        GraphqlApiConnect.addToEnqueueGET(req, this, 11)
    }

    /**
     * Loads all notification, mailer, and sms key-value mapping arrays from SharedPreferences.
     */
    fun loadMappingData() {
        // The three lists are replaced on every call, so reloading does not duplicate entries.
        Constants.notification_mapping = ArrayList<ArrayClass>()
        Constants.mailer_mapping = ArrayList<ArrayClass>()
        Constants.sms_mapping = ArrayList<ArrayClass>()
        val ntArrList = loadSavedMap("notificationData")
        val ntArrList1 = loadSavedMap("mailerData")
        val ntArrList2 = loadSavedMap("smsData")

        // Notification mapping
        if (ntArrList?.size ?: 0 > 0) {
            for ((key, value) in ntArrList!!) {
                val obtainedKey = key
                val obtainedValue = value
                // The "0" key is dropped, matching the "0" that findMapping returns when nothing
                // matches.
                if (!obtainedKey.equals("0", ignoreCase = true)) {
                    // The value is JsonElement.toString, which gives JSON text: a stored
                    // {"0":"x","12":"alert"} yields one entry with key 12 and value "alert"
                    // including its quote marks.
                    Constants.notification_mapping.add(ArrayClass(obtainedKey.toString(), obtainedValue.toString()))
                    obtainedValue.toString()
                }
            }
        }

        // Mailer mapping
        if (ntArrList1?.size ?: 0 > 0) {
            for ((key, value) in ntArrList1!!) {
                val obtainedKey = key
                val obtainedValue = value
                if (!obtainedKey.equals("0", ignoreCase = true)) {
                    Constants.mailer_mapping.add(ArrayClass(obtainedKey.toString(), obtainedValue.toString()))
                    obtainedValue.toString()
                }
            }
        }

        // SMS mapping
        if (ntArrList2?.size ?: 0 > 0) {
            for ((key, value) in ntArrList2!!) {
                val obtainedKey = key
                val obtainedValue = value
                if (!obtainedKey.equals("0", ignoreCase = true)) {
                    Constants.sms_mapping.add(ArrayClass(obtainedKey.toString(), obtainedValue.toString()))
                    obtainedValue.toString()
                }
            }
        }
    }

    /**
     * Reports an error via the ReportErrorMutation API.
     * @param status Error status value
     * @param reason Error message
     * @param reqType Request type the error belongs to
     */
    fun sendSplashEvent(status: Double, reason: String, reqType: Int) {
        // Nothing is sent when no requests are stored, unless reqType is 0 or 100.
        if (!AppState.getRequestMap().isEmpty() || reqType == 0 || reqType == 100) {
            // For other types, the type field carries the stored request for reqType, or an empty
            // string when none is stored.
            var requestString: String = if (AppState.getRequest(reqType).isNullOrEmpty()) ""
            else AppState.getRequest(reqType).toString()
            // Type 0 sends the reason itself as the type text; type 100 sends AppState's request
            // string.
            if (reqType == 0) {
                requestString = reason
            } else if (reqType == 100) requestString =
                AppState.getRequestString()
            val optional = Optional.Companion
            // Field mapping: requestString goes in type, reason in request and the numeric status
            // in imeiNo; a null baseRequest becomes absent, so this call does not need it built.
            val req = ReportErrorMutation(
                reqId = Optional.presentIfNotNull(baseRequest.value),
                reportErrorInput = Optional.presentIfNotNull(
                    ReportErrorInput(
                        type = optional.presentIfNotNull(requestString),
                        request = optional.presentIfNotNull(reason),
                        imeiNo = Optional.presentIfNotNull(status),
                    )
                ),
                1.0
            )
            // Tag 9 has no branch in onReceiveResult, so a successful report posts nothing.
            Constants.GQLReqType = 9
            GraphqlApiConnect.addToEnqueuePOST(req, this, 9)
        }
        // Each stored request is used once: after an error of type 3 is reported, entry 3 is
        // removed; type 0 never removes anything.
        if (!AppState.getRequestMap().isEmpty() && reqType != 0) {
            AppState.removeRequest(reqType)
        }
    }

    /**
     * Rebuilds the base request with stay-login mode and requests a new session id
     * when an access token is present.
     */
    fun refreshSession() {
        // Throws if baseRequest was never built, even though the value read here is not used
        // afterwards.
        val reqId = baseRequest.value!!
        reqId.toString()
        stayLogin = LoginMode.STAYLOGIN
        // Must run on the main thread because updateBaseRequest uses setValue.
        updateBaseRequest()
        // A session id is requested only when an access token is stored; the mutation uses the
        // rebuilt baseRequest.
        if (!AppState.getAccessToken().isNullOrEmpty()) {
            val req = GetSessionIdMutation(reqId = baseRequest.value!!)
            Constants.GQLReqType = 7
            GraphqlApiConnect.addToEnqueuePOST(req, this, 7)
        }
    }

    /**
     * Returns the value of the first item whose key equals value, or "0" when none matches; a
     * matched item with a null Value throws.
     */
    fun findMapping(list: ArrayList<ArrayClass>, value: String): String {
        for (item in list) {
            if (item.key == value) {
                return item.Value!!
            }
        }
        return "0"
    }

    /**
     * Initializes and sets up the base request data for the splash screen.
     * This method constructs a LoginInput object containing all necessary device, app, and user information
     * required for initial API calls. It gathers data from various sources like app constants, device info,
     * and shared preferences.
     */
    fun updateBaseRequest() {
        // setValue throws off the main thread; launchConstructLoginInput is the coroutine path
        // that keeps this call on it.
        val optional = Optional.Companion
        baseRequest.setValue(
            LoginInput(
                appType = Constants.APP_TYPE.toInt(),
                appVersionCode = optional.presentIfNotNull(224),
                appVersion = optional.presentIfNotNull("11.2".toDouble()),
                deviceId = optional.presentIfNotNull(ConstantsNew.getDeviceId(CommunityApplication.getInstance().applicationContext)),
                gcmId = optional.presentIfNotNull(
                    SharedPreferenceData.getInstance()
                        .getDataInSharedPreferences(CommunityApplication.getInstance().applicationContext, "gcmregid")
                ),
                stayLogin = optional.presentIfNotNull(stayLogin),
                retryCount = optional.presentIfNotNull(retryCount),
                allowPushNotification = optional.presentIfNotNull(ConstantsNew.isNotificationEnabled()),
                sessionId_flag = optional.presentIfNotNull(Constants.sessionFlag),
                authType = optional.presentIfNotNull(Constants.authType),
                userFlowType = optional.presentIfNotNull(IdType.valueOf(AppState.getUserIdType().toString())),
                mobileNumber = optional.presentIfNotNull(deviceToken),
                deviceToken = optional.presentIfNotNull(null),
                clientIp = optional.presentIfNotNull(ConstantsNew.getNetworkInfo(CommunityApplication.getInstance().applicationContext)),
                eventDetail = optional.presentIfNotNull(null),
                channel = Optional.Absent,
                sessionId = optional.presentIfNotNull(requestSessionId.value),
                communityId = optional.presentIfNotNull(Constants.COMMUNITYID.toIntOrNull() ?: 0),
            )
        )
        baseRequest.value.toString()
    }

    /**
     * Checks notification channels status and logs to Constants.channel_status.
     * @param context Context for system service access
     */
    fun checkNotificationChannels(context: Context) {
        // Any failure is logged, and channels already handled keep their recorded state.
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android O, so older devices record nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (notificationChannel in notificationManager.notificationChannels) {
                    if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                        // The text is appended, not reset: blocked "Chats" then enabled "Offers"
                        // gives "Chats-0~Offers-1~", and a second call repeats them.
                        Constants.channel_status += notificationChannel.name.toString() + "-0~"
                        // Blocked channels store their importance as a string, while enabled ones
                        // below store the Int.
                        Constants.channel_status_obj.put(
                            notificationChannel.name.toString(),
                            notificationChannel.importance.toString()
                        )
                        // The three flags are only cleared for blocked channels; an enabled
                        // channel never sets them back to true.
                        if (notificationChannel.id.equals(context.resources.getString(R.string.CHANNEL_ID_COMMUNICATION), ignoreCase = true)) {
                            Constants.user_communication = false
                        }
                        if (notificationChannel.id.equals(context.resources.getString(R.string.SYSTEM_ALERT_ID), ignoreCase = true)) {
                            Constants.system_alerts = false
                        }
                        if (notificationChannel.id.equals(context.resources.getString(R.string.ASTRO_ID), ignoreCase = true)) {
                            Constants.payment = false
                        }
                    } else {
                        Constants.channel_status += notificationChannel.name.toString() + "-1~"
                        Constants.channel_status_obj.put(
                            notificationChannel.name.toString(),
                            notificationChannel.importance
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Fetches FCM token asynchronously and stores it in [fcmToken].
     */
    fun generateToken(from: Context) {
        // On success the token is posted to fcmToken; on failure only a log is written and
        // fcmToken keeps its earlier value.
        val instance = FirebaseMessaging.getInstance()
        instance.getToken().addOnSuccessListener { token -> fcmToken.postValue(token) }
            .addOnFailureListener { e ->
                ExceptionTrack.getInstance()
                    .FirebaseErrorsTrackLog("FcmToken# $e ", "message", e.message.toString())
                e.message
            }
    }

    override fun onReceiveError(type: Int, Error: Error) {
        // Status 2.0 marks a GraphQL error, and type selects which stored request goes with the
        // report.
        sendSplashEvent(2.0, Error.toString(), type)
        val extMap = Error.extensions
        if (extMap != null) {
            // A missing "code" key gives the text "null"; no extensions at all gives "0".
            errorMessage.postValue(extMap["code"].toString())
        } else {
            errorMessage.postValue("0")
        }
    }

    override fun <D : Operation.Data> onReceiveResult(type: Int, response: ApolloResponse<D>) {
        // postValue is asynchronous, so reading .value right after a post may still return the
        // older value; types with no branch are ignored.
        when (type) {
            1 -> {
                // The cast throws if response.data is null.
                loginResponse.postValue(response.data as LoginWithPasswordQuery.Data)
                loginResponse.value.toString()
            }
            2 -> {
                tokenRefreshResponse.postValue(response.data as RefreshAccessTokenMutation.Data)
                tokenRefreshResponse.value.toString()
            }
            3 -> {
                userInfoResponse.postValue(response.data as GetUserInfoQuery.Data)
                userInfoResponse.value.toString()
            }
            7 -> {
                val sessionData = response.data as GetSessionIdMutation.Data
                sessionResponse.postValue(sessionData)
                // The cast and the !! assertion throw if the session payload or its sessionId is
                // null. refreshSession enqueues GetSessionIdMutation with request type 7.
                AppState.setSessionId(sessionData.session.sessionId!!)
                sessionId.postValue(sessionData.session.sessionId)
                // Creation time is stored as whole seconds since the epoch, as text.
                AppState.setSessionCreatedAt((System.currentTimeMillis() / 1000).toString())
                System.currentTimeMillis() / 1000
            }
            11 -> {
                // Answers the type 11 request from fetchRegistrationFlow.
                registrationFlowResponse.postValue(response.data as GetRegistrationFlowQuery.Data)
            }
        }
    }
}
