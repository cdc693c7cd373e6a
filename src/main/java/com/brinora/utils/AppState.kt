/*
 * Keeps app-wide login, registration and session state in one companion object, some of it only in
 * memory and the rest saved through SharedPreferenceData under fixed string keys using the context
 * from CommunityApplication.instance. Several getters keep a copy in a field of this object or of
 * Constants: they load it from preferences when that copy is empty, and the matching setter writes
 * both the copy and the stored value. Other getters read preferences on every call.
 * CommunityApplication.instance must be set up before any stored value is read or written. The
 * property block at the end routes each property to its named getter and setter.
 */
package com.brinora.utils

import android.net.Uri
import com.brinora.CommunityApplication
import com.brinora.data.database.SharedPreferenceData

class AppState {
    lateinit var instance: AppState

    companion object {
        var GQLReqType: Int = 0

        /**
         * Clear Action
         */
        var clrCache: Boolean = false

        /**
         * Held only in memory and never written to preferences, so it is null again in a new
         * process until setCameraUri is called.
         */
        private var photoUri: Uri? = null

        private const val glassboxFlag: Boolean = false
        /**
         * In-memory only, like photoUri; it starts at 0 until setIsPrimeTab is called.
         */
        private var isPrimeTab: Int = 0

        private var fromCamera: Boolean = false

        private const val vernacularFlag = false
        private const val loginFlag = false

        /**
         * Stays null until setPartialRegId runs or getPartialRegId loads it from the "REG_ID" key.
         */
        private var partialregId: String? = null
        /**
         * The "en" default holds only until getsplashLang or setsplashLang replaces it with the
         * stored or given value.
         */
        private var langFlag: String = "en"

        /**
         * These three public fields are copies that the folder-path and user-name getters
         * overwrite from preferences on every read.
         */
        var regRevampPath: String = ""
        var uname: String = ""
        var postLoginPath: String = ""

        var regback = "0"

        /**
         * One request string per request type; adding a type a second time replaces the earlier
         * string rather than keeping both.
         */
        var requestMap = mutableMapOf<Int, String>()

        /**
         * Starts at Constants.AUTHTOKEN, and getAuthType and setAuthType replace it with the
         * stored "AuthType" value.
         */
        var userAuthType: Int = Constants.AUTHTOKEN

        /**
         * An empty string means not yet loaded, and getUserIdType then fills it from preferences.
         */
        var userLoginIdType: String = ""

        var otpSize:Int = 6
        var missed_call_verify= false
        var screenShotEnable=true

        var fromFileName : String=""

        var transactionSource: String = ""
        var transactionSubSource: String = ""

        var requestString: String = ""

        /*
         Logging hook; does nothing
        */
        fun log(key: String, message: String) {
        }

        /*
         Logging hook; does nothing
        */
        fun writeLog(key: String, logData: String) {
        }

        /**
         * Returns null when no string has been added for this type or it has been removed.
         */
        fun getRequest(requestType: Int): String? {
            return requestMap[requestType]
        }

        fun addRequest(requestType: Int, requestString: String) {
            requestMap[requestType] = requestString
        }

        /**
         * toMap returns a new read-only copy, so later adds or removes do not change a map a
         * caller already holds.
         */
        fun getAllRequests(): Map<Int, String> {
            return requestMap.toMap()
        }
        /**
         * Removing a type that has no entry leaves the map unchanged.
         */
        fun removeRequest(requestType: Int) {
            requestMap.remove(requestType)
        }

        /**
         * Returns the stored value as text; the ATExpires property turns it into a number.
         */
        fun getATExpires(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Expires_In")
        }

        fun setATExpires(value: Int) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Expires_In", value)
        }

        /**
         * Reloads "AuthType" from preferences only while the cached value is non-zero. Once the
         * cache holds 0, that 0 is returned without reading preferences.
         */
        fun getAuthType(): Int {
            if (userAuthType != 0)
            userAuthType = SharedPreferenceData.getInstance().getInt(CommunityApplication.instance.getAppContext(), "AuthType")
            return userAuthType
        }

        /**
         * Writes the in-memory value first, so getAuthType sees it even before it reads
         * preferences again.
         */
        fun setAuthType(value: Int) {
            userAuthType = value
            SharedPreferenceData.getInstance().putInt(CommunityApplication.instance.getAppContext(), value, "AuthType")
        }

        fun getCommunityId(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Community_Id")
        }

        fun setCommunityId(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Community_Id", value)
        }

        /**
         * The value kept under the "Salt" key is what the encId property reads and writes.
         */
        fun getEncId(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Salt")
        }

        /**
         * Sets the value in Constants as well as preferences, so getDomainName can return it
         * without reading preferences.
         */
        fun setDomainName(value: String) {
            Constants.LOGIN_DOMAIN_NAME =value
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "domain_name", value)
        }
        /**
         * Reads preferences only when Constants.LOGIN_DOMAIN_NAME is null or empty, then keeps
         * that result there for later calls.
         */
        fun getDomainName(): String {
            if (Constants.LOGIN_DOMAIN_NAME.isNullOrEmpty()){
                Constants.LOGIN_DOMAIN_NAME =
                    SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "domain_name")
            }
            return Constants.LOGIN_DOMAIN_NAME
        }

        fun setEncId(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Salt", value)
        }

        /**
         * The access and refresh tokens are stored under the short keys "AT" and "RT" and are read
         * fresh on every call, with no in-memory copy.
         */
        fun getAccessToken(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "AT")
        }

        fun setAccessToken(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "AT", value)
        }

        fun getRefreshToken(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "RT")
        }

        fun setRefreshToken(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "RT", value)
        }

        fun getSessionId(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Session_Id")
        }

        fun setSessionId(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Session_Id", value)
        }

        fun getTokenGenerated(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Token_Generated_on")
        }

        fun setTokenGenerated(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Token_Generated_on", value)
        }

        fun getSessionCreatedAt(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Session_Created_at")
        }

        fun setSessionCreatedAt(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Session_Created_at", value)
        }

        /**
         * Turns gender words into codes without regard to case before storing them. For example,
         * "male" becomes "1" and "Female" becomes "2", while any other text, such as "1" or
         * "OTHER", is stored unchanged. The result goes to both Constants.USER_GENDER and the
         * "Gender" key.
         */
        fun setGender(value: String) {
            var g_value = value
            if (g_value.equals("MALE", true))
                g_value = "1"
            else if (g_value.equals("FEMALE", true))
                g_value = "2"
            Constants.USER_GENDER =g_value
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Gender", g_value)
        }

        /**
         * Reads preferences directly and ignores Constants.USER_GENDER, so it returns whatever
         * setGender last stored.
         */
        fun getGender(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Gender")
        }

        /**
         * Loads "UserMatriId" only when Constants.MATRIID is null or empty, so a value set through
         * setMatriId is returned without reading preferences.
         */
        fun getMatriId(): String {
            if(Constants.MATRIID.isNullOrEmpty())
            Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "UserMatriId")
            return Constants.MATRIID
        }

        /**
         * Falls back to the "gcmregid" key when the cached token is null, empty or whitespace
         * only. Any exception on this path is passed to ExceptionTrack, and null is returned in
         * place of a token.
         */
        fun getFcmRegId(): String? {
            return try {
                if (Constants.sFcmToken.isNullOrBlank()) {
                    Constants.sFcmToken = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "gcmregid")
                }
                Constants.sFcmToken
            }catch (ex: Exception){
                ExceptionTrack.getInstance().TrackLog(ex)
                null
            }
        }

        /**
         * Updates the Constants copy first, so getFcmRegId returns the new token without reading
         * preferences.
         */
        fun setFcmRegId(fcmId: String) {
            Constants.sFcmToken =fcmId
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "gcmregid", fcmId)
        }

        /**
         * Writes both copies so that getMatriId's check on Constants.MATRIID finds a value and
         * skips the preference read.
         */
        fun setMatriId(value: String) {
            Constants.MATRIID =value
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "UserMatriId", value)
        }

        fun getPaidStatus(): Boolean {
            return SharedPreferenceData.getInstance().getBooleanSP(CommunityApplication.instance.getAppContext(), "paidStatus")
        }

        fun setPaidStatus(flag: Boolean) {
            SharedPreferenceData.getInstance().saveBooleanSP(CommunityApplication.instance.getAppContext(), "paidStatus", flag)
        }

        /**
         * photoUri, isPrimeTab and fromCamera are kept only for the life of the process and are
         * never written to preferences.
         */
        fun setCameraUri(uri: Uri) {
            photoUri = uri
        }

        fun getCameraUri(): Uri? {
            return photoUri
        }

        fun setIsPrimeTab(isPrime: Int) {
            isPrimeTab = isPrime
        }

        fun getPrimeTab(): Int {
            return isPrimeTab
        }

        fun setFromCamera(isFromCamera: Boolean) {
            fromCamera = isFromCamera
        }

        /**
         * The null assertion throws on a null name before anything is saved. this.uname refers to
         * the companion field, because the parameter has the same name.
         */
        fun setUserName(uname: String?) {
            this.uname = uname!!
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), Constants.USER_NAME, uname)
        }

        /**
         * Always reads from preferences and updates the uname field, so a direct assignment to
         * uname lasts only until the next call.
         */
        fun getUserName(): String {
            this.uname = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), Constants.USER_NAME)
            return this.uname
        }

        /**
         * Reads "UserIdType" only while the cached value has length zero; any stored non-empty
         * value is then reused.
         */
        fun getUserIdType(): String {
            if (userLoginIdType.length == 0) {
                userLoginIdType =SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "UserIdType")
            }
            return userLoginIdType
        }

        fun setUserIdType(value: String) {
            userLoginIdType = value
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "UserIdType", value)
        }

        /**
         * Writes the ID to the in-memory field and to the "REG_ID" key.
         */
        fun setPartialRegId(partialregId: String, vararg pageFrom: Int) {
            this.partialregId = partialregId
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "REG_ID", partialregId)
        }

        /**
         * Reloads "REG_ID" when the field is null or only blank. The trim removes every character
         * whose code is at or below the space character, so a value of "  " trims to "" and forces
         * a reload, while "R12" is returned as it is.
         */
        fun getPartialRegId(): String {
            if(this.partialregId!=null){
                if ((this.partialregId!!.trim { it <= ' ' }).equals("")) {
                    this.partialregId = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "REG_ID")
                }
            } else{
                this.partialregId = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "REG_ID")
            }

            return this.partialregId.toString()
        }

        /**
         * Like getRegRevampFolderPath, this reads preferences on every call and refreshes the
         * public path field from them.
         */
        fun getLoginRevampFolderPath(): String {
            postLoginPath = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "LOGINREVAMPPATH")
            return postLoginPath
        }

        fun setLoginRevampFolderPath(path: String) {
            postLoginPath = path
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "LOGINREVAMPPATH", path)
        }

        fun getRegRevampFolderPath(): String {
            regRevampPath = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "REGREVAMPPATH")
            return regRevampPath
        }

        fun setRegRevampFolderPath(path: String) {
            regRevampPath = path
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "REGREVAMPPATH", path)
        }

        /**
         * Each call replaces langFlag, including its "en" default, with the stored "LANGFLAG"
         * value.
         */
        fun getsplashLang(): String {
            langFlag = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "LANGFLAG")
            return langFlag
        }

        /**
         * The null assertion throws on null before the value is written to the field or stored.
         */
        fun setsplashLang(langFlag: String?) {
            this.langFlag = langFlag!!
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "LANGFLAG", langFlag)
        }

        fun getPhoneVerified(): String {
            return SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), Constants.PHONE_VERIFIED)
        }

        fun setPhoneVerified(value: String) {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), Constants.PHONE_VERIFIED, value)
        }

        /**
         * Compares the given flag with the one stored under "Cclrflag". On first use, when nothing
         * is stored, it only saves the flag and leaves clrCache alone. When the flag matches, it
         * sets clrCache to false. When the flag differs, it sets clrCache to true and saves the
         * new flag. For example, with "3" stored, passing "4" sets clrCache to true and stores
         * "4", and passing "4" again then sets it to false.
         */
        fun setClearcacheFlag(clrCacheflg: String) {
            val storedFlag = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Cclrflag")
            if (storedFlag == "") {
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Cclrflag", clrCacheflg)
            } else if (clrCacheflg == storedFlag) {
                clrCache = false
            } else {
                clrCache = true
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Cclrflag", clrCacheflg)
            }
        }

        /**
         * The configUpdated and registrationFlag booleans are read from preferences on every call,
         * with no in-memory copy.
         */
        fun getconfigUpdated(): Boolean {
            return SharedPreferenceData.getInstance().getBooleanSP(CommunityApplication.instance.getAppContext(), "configUpdated")
        }

        fun setconfigUpdated(flag: Boolean) {
            SharedPreferenceData.getInstance().saveBooleanSP(CommunityApplication.instance.getAppContext(), "configUpdated", flag)
        }

        fun getRegistrationFlag(): Boolean {
            return SharedPreferenceData.getInstance().getBooleanSP(CommunityApplication.instance.getAppContext(), "registrationFlag")
        }

        fun setRegistrationFlag(flag: Boolean) {
            SharedPreferenceData.getInstance().saveBooleanSP(CommunityApplication.instance.getAppContext(), "registrationFlag", flag)
        }

    
        // Property forms of the accessors above, for the callers that use property syntax.
        var accessToken: String
            /**
             * Each getter and setter needs its own JvmName because otherwise the property would
             * compile to getAccessToken and setAccessToken, the same JVM signatures as the named
             * functions above.
             */
            @JvmName("accessTokenProperty") get() = getAccessToken()
            @JvmName("accessTokenProperty") set(value) = setAccessToken(value)
        var refreshToken: String
            @JvmName("refreshTokenProperty") get() = getRefreshToken()
            @JvmName("refreshTokenProperty") set(value) = setRefreshToken(value)
        var matriId: String
            @JvmName("matriIdProperty") get() = getMatriId()
            @JvmName("matriIdProperty") set(value) = setMatriId(value)
        var encId: String
            @JvmName("encIdProperty") get() = getEncId()
            @JvmName("encIdProperty") set(value) = setEncId(value)
        var sessionId: String
            @JvmName("sessionIdProperty") get() = getSessionId()
            @JvmName("sessionIdProperty") set(value) = setSessionId(value)
        var sessionCreatedAt: String
            @JvmName("sessionCreatedAtProperty") get() = getSessionCreatedAt()
            @JvmName("sessionCreatedAtProperty") set(value) = setSessionCreatedAt(value)
        var tokenGenerated: String
            @JvmName("tokenGeneratedProperty") get() = getTokenGenerated()
            @JvmName("tokenGeneratedProperty") set(value) = setTokenGenerated(value)
        var ATExpires: Int
            /**
             * Parses the stored text as a whole number. For example, "3600" gives 3600, while an
             * empty or non-numeric value gives 0.
             */
            @JvmName("ATExpiresProperty") get() = getATExpires().toIntOrNull() ?: 0
            @JvmName("ATExpiresProperty") set(value) = setATExpires(value)
        var authType: Int
            @JvmName("authTypeProperty") get() = getAuthType()
            @JvmName("authTypeProperty") set(value) = setAuthType(value)
        var communityId: String
            @JvmName("communityIdProperty") get() = getCommunityId()
            @JvmName("communityIdProperty") set(value) = setCommunityId(value)
        var domainName: String
            @JvmName("domainNameProperty") get() = getDomainName()
            @JvmName("domainNameProperty") set(value) = setDomainName(value)
        var gender: String
            @JvmName("genderProperty") get() = getGender()
            @JvmName("genderProperty") set(value) = setGender(value)
        var userName: String
            @JvmName("userNameProperty") get() = getUserName()
            @JvmName("userNameProperty") set(value) = setUserName(value)
        var userIdType: String
            @JvmName("userIdTypeProperty") get() = getUserIdType()
            @JvmName("userIdTypeProperty") set(value) = setUserIdType(value)
        var fcmRegId: String?
            @JvmName("fcmRegIdProperty") get() = getFcmRegId()
            /**
             * A null assignment is saved as "". The getter then finds the cached token blank and
             * rereads preferences, which now also hold "".
             */
            @JvmName("fcmRegIdProperty") set(value) = setFcmRegId(value ?: "")
        var paidStatus: Boolean
            @JvmName("paidStatusProperty") get() = getPaidStatus()
            @JvmName("paidStatusProperty") set(value) = setPaidStatus(value)
        var phoneVerified: String
            @JvmName("phoneVerifiedProperty") get() = getPhoneVerified()
            @JvmName("phoneVerifiedProperty") set(value) = setPhoneVerified(value)
        var partialRegId: String
            @JvmName("partialRegIdProperty") get() = getPartialRegId()
            /**
             * Calls setPartialRegId with no pageFrom values.
             */
            @JvmName("partialRegIdProperty") set(value) = setPartialRegId(value)
        var regRevampFolderPath: String
            @JvmName("regRevampFolderPathProperty") get() = getRegRevampFolderPath()
            @JvmName("regRevampFolderPathProperty") set(value) = setRegRevampFolderPath(value)
        var registrationFlag: Boolean
            @JvmName("registrationFlagProperty") get() = getRegistrationFlag()
            @JvmName("registrationFlagProperty") set(value) = setRegistrationFlag(value)
        var clearcacheFlag: String
            /**
             * Reads the raw stored flag. Assigning to this property goes through
             * setClearcacheFlag, so it can change clrCache as well as the stored flag.
             */
            @JvmName("clearcacheFlagProperty") get() = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.instance.getAppContext(), "Cclrflag")
            @JvmName("clearcacheFlagProperty") set(value) = setClearcacheFlag(value)

        /**
         * Unlike getAllRequests, this returns the live map itself, so changes the caller makes
         * show up here. The JvmName is needed because the requestMap property already produces a
         * JVM getter named getRequestMap.
         */
        @JvmName("requestMapOf")
        fun getRequestMap(): MutableMap<Int, String> = requestMap

        /**
         * Renamed for the same reason: the requestString property already produces a JVM getter
         * named getRequestString.
         */
        @JvmName("requestStringOf")
        fun getRequestString(): String = requestString
    }
}
