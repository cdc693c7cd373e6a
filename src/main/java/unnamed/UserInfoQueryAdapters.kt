/*
 * Converts the JSON of the getUserInfo GraphQL response into GetUserInfoQuery objects and writes
 * those objects back out, using one Apollo Adapter object per nested type. UserInfoQueryAdapter
 * reads the top-level "getUserInfo" list and gives each element to UserInfoAdapter, which passes
 * "userDetail" to ProfileAdapter. ProfileAdapter in turn passes "helpLineNumber" to
 * PaymentInfoAdapter and each "intermediatePage" element to BuildParamsAdapter. Every fromJson
 * fills nullable locals in a selectName loop, then builds the result and forces required fields
 * with `!!`. Every toJson writes each key and then its value, in the same order as its name list.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

/**
 * Response adapters for the getUserInfo query.
 */
object UserInfoQueryAdapters {
    /**
     * Adapter for the query's root Data object, whose only field is the "getUserInfo" list.
     */
    object UserInfoQueryAdapter : Adapter<GetUserInfoQuery.Data> {
        /**
         * Each name's position in this list is the index that selectName returns, so index 0 must
         * stay "getUserInfo" to match the when branch in fromJson.
         */
        val RESPONSE_NAMES = listOf("getUserInfo")

        /**
         * Reads keys until selectName returns an index with no branch. The list is then required:
         * a response that never contains "getUserInfo" fails at the `!!` with a
         * NullPointerException.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.Data {
            // Stays null unless the "getUserInfo" key is read, which is what the `!!` below
            // checks.
            var _userInfo: List<GetUserInfoQuery.UserInfo>? = null
            while (true) {
                // 0 means the next key is "getUserInfo". Any other result falls to `else` and ends
                // the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each list element goes through UserInfoAdapter wrapped in nonNull, so a null
                    // element in the array fails the parse instead of producing a null entry.
                    0 -> _userInfo = Adapters.list(Adapters.nonNull(UserInfoAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetUserInfoQuery.Data(
                userInfo = _userInfo!!
            )
        }

        /**
         * Mirrors fromJson by writing the single "getUserInfo" key followed by the list, with each
         * element written by UserInfoAdapter.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.Data) {
            writer.name("getUserInfo")
            Adapters.list(Adapters.nonNull(UserInfoAdapter)).toJson(writer, customScalarAdapters, value.userInfo)
        }
    }

    /**
     * Adapter for one element of the getUserInfo list. Only matriId is required; the other six
     * fields may be absent or null.
     */
    object UserInfoAdapter : Adapter<GetUserInfoQuery.UserInfo> {
        /**
         * The order fixes the when indices in fromJson. For example, "matriId" at position 2 is
         * read by branch 2, so inserting a name shifts every later branch.
         */
        val FIELD_NAMES = listOf("userId", "name", "matriId", "encId", "tokenId", "pwaTokenId", "userDetail")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.UserInfo {
            // The locals start as null, so a key missing from the JSON leaves its field null in
            // the result.
            var _userId: String? = null
            var _name: String? = null
            var _matriId: String? = null
            var _encId: String? = null
            var _tokenId: String? = null
            var _pwaTokenId: String? = null
            var _userDetail: GetUserInfoQuery.UserDetail? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _userId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // matriId alone uses the non-null stringAdapter, so a JSON null here fails at
                    // once, while the other string fields accept null.
                    2 -> _matriId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _encId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _tokenId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _pwaTokenId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The outer nullable accepts a JSON null and yields null. Otherwise the object
                    // is read by ProfileAdapter.
                    6 -> _userDetail = Adapters.nullable(Adapters.nonNull(ProfileAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only matriId is forced with `!!`. An element such as {"userId":"a"} with no
            // "matriId" throws a NullPointerException here.
            return GetUserInfoQuery.UserInfo(
                userId = _userId,
                name = _name,
                matriId = _matriId!!,
                encId = _encId,
                tokenId = _tokenId,
                pwaTokenId = _pwaTokenId,
                userDetail = _userDetail
            )
        }

        /**
         * Writes all seven keys in FIELD_NAMES order. The nullable adapters write an explicit JSON
         * null for missing values instead of leaving the key out.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.UserInfo) {
            writer.name("userId")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("matriId")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.matriId)
            writer.name("encId")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.encId)
            writer.name("tokenId")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenId)
            writer.name("pwaTokenId")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.pwaTokenId)
            writer.name("userDetail")
            // Uses the same nullable(nonNull(ProfileAdapter)) chain as fromJson, so a null
            // userDetail is written as null and a present one is written by ProfileAdapter.
            Adapters.nullable(Adapters.nonNull(ProfileAdapter)).toJson(writer, customScalarAdapters, value.userDetail)
        }
    }

    /**
     * Builds GetUserInfoQuery.HelpLineNumber from four optional strings. No field is forced, so an
     * object with none of the four keys gives a result with every field null.
     */
    object PaymentInfoAdapter : Adapter<GetUserInfoQuery.HelpLineNumber> {
        /**
         * Position decides the branch: "payment" is 0, "paid" 1, "prime" 2 and "whatsApp" 3.
         */
        val FIELD_NAMES = listOf("payment", "paid", "prime", "whatsApp")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.HelpLineNumber {
            var _payment: String? = null
            var _paid: String? = null
            var _prime: String? = null
            var _whatsApp: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _payment = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _paid = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _prime = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _whatsApp = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is passed through without `!!`, so a missing or null key never makes
            // this call throw.
            return GetUserInfoQuery.HelpLineNumber(
                payment = _payment,
                paid = _paid,
                prime = _prime,
                whatsApp = _whatsApp
            )
        }

        /**
         * Writes the four keys in FIELD_NAMES order, with a JSON null for each null property.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.HelpLineNumber) {
            writer.name("payment")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.payment)
            writer.name("paid")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.paid)
            writer.name("prime")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.prime)
            writer.name("whatsApp")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsApp)
        }
    }

    /**
     * Builds GetUserInfoQuery.IntermediatePage. All four fields are required, unlike the other
     * nested adapters here.
     */
    object BuildParamsAdapter : Adapter<GetUserInfoQuery.IntermediatePage> {
        /**
         * The list order matches the when branches: "buildParams" 0, "type" 1, "url" 2 and
         * "intermediatePageType" 3.
         */
        val FIELD_NAMES = listOf("buildParams", "type", "url", "intermediatePageType")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.IntermediatePage {
            var _buildParams: String? = null
            // The type comes from LinkTypeAdapter rather than a string adapter, so the JSON value
            // is turned into a LinkType here.
            var _type: LinkType? = null
            var _url: String? = null
            var _intermediatePageType: Int? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // These three use the non-null string and int adapters, so a JSON null for any
                    // of them fails while reading.
                    0 -> _buildParams = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = LinkTypeAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _intermediatePageType = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each field is forced with `!!`. For example, an object carrying buildParams, type
            // and url but no intermediatePageType throws a NullPointerException.
            return GetUserInfoQuery.IntermediatePage(
                buildParams = _buildParams!!,
                type = _type!!,
                url = _url!!,
                intermediatePageType = _intermediatePageType!!
            )
        }

        /**
         * Writes the four keys in FIELD_NAMES order. Values are never null here because
         * IntermediatePage holds them non-null.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.IntermediatePage) {
            writer.name("buildParams")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.buildParams)
            writer.name("type")
            LinkTypeAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("url")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("intermediatePageType")
            Adapters.intAdapter.toJson(writer, customScalarAdapters, value.intermediatePageType)
        }
    }

    /**
     * Builds GetUserInfoQuery.UserDetail from up to 24 keys, none of them required. It hands two
     * nested fields to PaymentInfoAdapter and BuildParamsAdapter.
     */
    object ProfileAdapter : Adapter<GetUserInfoQuery.UserDetail> {
        /**
         * The 24 names map by position to when branches 0–23. For example, "helpLineNumber" at
         * position 8 is read by branch 8 and "domainName" at 23 by branch 23, so reordering means
         * renumbering the branches.
         */
        val FIELD_NAMES = listOf("bouncedEmail", "catalogVersion", "chatPaymentAssistanceURL", "chatURL", "sessionId", "daysSinceRegistration", "featureFlags", "gender", "helpLineNumber", "intermediatePage", "ipCountry", "isAppUpdateAvailable", "isPaid", "isPhoneVerified", "isUpdateMandatory", "notificationTrackType", "photoDomain", "profileCreatedBy", "profileStatus", "responseCode", "rewardPoints", "webviewURL", "communityId", "domainName")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.UserDetail {
            // The 24 locals start as null, and an absent key keeps its field null because no `!!`
            // follows.
            var _bouncedEmail: String? = null
            var _catalogVersion: String? = null
            // This field and chatURL and webviewURL are typed Any?. nullableAnyAdapter keeps
            // whatever JSON value arrives, whether a string, number, boolean, map or list, without
            // checking its shape.
            var _chatPaymentAssistanceURL: Any? = null
            var _chatURL: Any? = null
            var _sessionId: String? = null
            // This field and rewardPoints are read as Double, so whole-number JSON values still
            // come back as Double.
            var _daysSinceRegistration: Double? = null
            var _featureFlags: List<FeatureFlag>? = null
            var _gender: Gender? = null
            var _helpLineNumber: GetUserInfoQuery.HelpLineNumber? = null
            var _intermediatePage: List<GetUserInfoQuery.IntermediatePage>? = null
            var _ipCountry: String? = null
            var _isAppUpdateAvailable: Boolean? = null
            var _isPaid: Boolean? = null
            var _isPhoneVerified: Boolean? = null
            var _isUpdateMandatory: Boolean? = null
            var _notificationTrackType: String? = null
            var _photoDomain: String? = null
            var _profileCreatedBy: ProfileCreatedBy? = null
            var _profileStatus: ProfileStatus? = null
            var _responseCode: ResponseCode? = null
            var _rewardPoints: Double? = null
            var _webviewURL: Any? = null
            var _communityId: Int? = null
            var _domainName: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _bouncedEmail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _catalogVersion = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _chatPaymentAssistanceURL = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _chatURL = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _sessionId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _daysSinceRegistration = Adapters.nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The whole list may be null. Its elements go straight to FeatureFlag2Adapter
                    // with no nonNull wrapper, unlike the other lists in this object.
                    6 -> _featureFlags = Adapters.nullable(Adapters.list(FeatureFlag2Adapter)).fromJson(reader, customScalarAdapters)
                    // This branch and the profileCreatedBy, profileStatus and responseCode
                    // branches read enum-like values through their own adapters, wrapped in
                    // nullable so a JSON null gives null.
                    7 -> _gender = Adapters.nullable(GenderAdapter).fromJson(reader, customScalarAdapters)
                    // A JSON null gives a null helpLineNumber. An object is read by
                    // PaymentInfoAdapter into a HelpLineNumber.
                    8 -> _helpLineNumber = Adapters.nullable(Adapters.nonNull(PaymentInfoAdapter)).fromJson(reader, customScalarAdapters)
                    // The list may be null, but each element is non-null and read by
                    // BuildParamsAdapter. One element missing a required key therefore makes the
                    // whole UserDetail parse throw.
                    9 -> _intermediatePage = Adapters.nullable(Adapters.list(Adapters.nonNull(BuildParamsAdapter))).fromJson(reader, customScalarAdapters)
                    10 -> _ipCountry = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _isAppUpdateAvailable = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> _isPaid = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _isPhoneVerified = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _isUpdateMandatory = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> _notificationTrackType = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> _photoDomain = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> _profileCreatedBy = Adapters.nullable(ProfileCreatedByAdapter).fromJson(reader, customScalarAdapters)
                    18 -> _profileStatus = Adapters.nullable(ProfileStatusAdapter).fromJson(reader, customScalarAdapters)
                    19 -> _responseCode = Adapters.nullable(ResponseCodeAdapter).fromJson(reader, customScalarAdapters)
                    20 -> _rewardPoints = Adapters.nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    21 -> _webviewURL = Adapters.nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // The only Int field in UserDetail. It is nullable, unlike
                    // intermediatePageType in BuildParamsAdapter.
                    22 -> _communityId = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                    23 -> _domainName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is passed as read, so an empty object {} yields a UserDetail whose 24
            // fields are all null.
            return GetUserInfoQuery.UserDetail(
                bouncedEmail = _bouncedEmail,
                catalogVersion = _catalogVersion,
                chatPaymentAssistanceURL = _chatPaymentAssistanceURL,
                chatURL = _chatURL,
                sessionId = _sessionId,
                daysSinceRegistration = _daysSinceRegistration,
                featureFlags = _featureFlags,
                gender = _gender,
                helpLineNumber = _helpLineNumber,
                intermediatePage = _intermediatePage,
                ipCountry = _ipCountry,
                isAppUpdateAvailable = _isAppUpdateAvailable,
                isPaid = _isPaid,
                isPhoneVerified = _isPhoneVerified,
                isUpdateMandatory = _isUpdateMandatory,
                notificationTrackType = _notificationTrackType,
                photoDomain = _photoDomain,
                profileCreatedBy = _profileCreatedBy,
                profileStatus = _profileStatus,
                responseCode = _responseCode,
                rewardPoints = _rewardPoints,
                webviewURL = _webviewURL,
                communityId = _communityId,
                domainName = _domainName
            )
        }

        /**
         * Writes the 24 keys in FIELD_NAMES order with the same adapter chains fromJson uses, so
         * output read back through fromJson fills every field in its matching branch.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.UserDetail) {
            writer.name("bouncedEmail")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bouncedEmail)
            writer.name("catalogVersion")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.catalogVersion)
            writer.name("chatPaymentAssistanceURL")
            Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.chatPaymentAssistanceURL)
            writer.name("chatURL")
            Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.chatURL)
            writer.name("sessionId")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("daysSinceRegistration")
            Adapters.nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.daysSinceRegistration)
            writer.name("featureFlags")
            // Writes the list with FeatureFlag2Adapter applied to each element, and writes null
            // when featureFlags is null.
            Adapters.nullable(Adapters.list(FeatureFlag2Adapter)).toJson(writer, customScalarAdapters, value.featureFlags)
            writer.name("gender")
            Adapters.nullable(GenderAdapter).toJson(writer, customScalarAdapters, value.gender)
            writer.name("helpLineNumber")
            Adapters.nullable(Adapters.nonNull(PaymentInfoAdapter)).toJson(writer, customScalarAdapters, value.helpLineNumber)
            writer.name("intermediatePage")
            // The nonNull wrapper on elements matches the read side. Each IntermediatePage is
            // written by BuildParamsAdapter.
            Adapters.nullable(Adapters.list(Adapters.nonNull(BuildParamsAdapter))).toJson(writer, customScalarAdapters, value.intermediatePage)
            writer.name("ipCountry")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.ipCountry)
            writer.name("isAppUpdateAvailable")
            Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAppUpdateAvailable)
            writer.name("isPaid")
            Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
            writer.name("isPhoneVerified")
            Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneVerified)
            writer.name("isUpdateMandatory")
            Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUpdateMandatory)
            writer.name("notificationTrackType")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.notificationTrackType)
            writer.name("photoDomain")
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.photoDomain)
            writer.name("profileCreatedBy")
            Adapters.nullable(ProfileCreatedByAdapter).toJson(writer, customScalarAdapters, value.profileCreatedBy)
            writer.name("profileStatus")
            Adapters.nullable(ProfileStatusAdapter).toJson(writer, customScalarAdapters, value.profileStatus)
            writer.name("responseCode")
            Adapters.nullable(ResponseCodeAdapter).toJson(writer, customScalarAdapters, value.responseCode)
            writer.name("rewardPoints")
            Adapters.nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardPoints)
            writer.name("webviewURL")
            Adapters.nullableAnyAdapter.toJson(writer, customScalarAdapters, value.webviewURL)
            writer.name("communityId")
            Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.communityId)
            writer.name("domainName")
            // domainName is the last key both written and read, matching index 23 in FIELD_NAMES.
            Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.domainName)
        }
    }
}
