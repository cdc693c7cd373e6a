/*
 * Converts the JSON result of a password login query to and from LoginWithPasswordQuery model
 * objects, with one Adapter singleton per nested object type. Reading starts at
 * LoginWithPasswordAdapter, which passes the loginWithPassword object to LoginResultAdapter; that
 * one hands tokenInfo to TokenInfoAdapter and each userInfo entry to UserDetailAdapter, which
 * passes userDetail to UserInfoAdapter, and that in turn hands helpLineNumber to
 * PaymentInfoAdapter and intermediatePage entries to PaymentPageAdapter. Every fromJson keeps one
 * local per field, fills it while selectName matches a key, then builds the model. Every toJson
 * writes the same fields in keys order through the same adapter chain. The adapters hold no
 * mutable state; each keys list is a read-only val.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Holds the adapters as nested singleton objects, so they can refer to one another by name
 * whatever their declaration order; for example, LoginResultAdapter uses TokenInfoAdapter, which
 * is declared further down.
 */
object LoginAdapters {

    /**
     * Entry adapter for the query's Data, which has a single member, loginWithPassword. The result
     * may be absent or null without an error at this level.
     */
    object LoginWithPasswordAdapter : Adapter<LoginWithPasswordQuery.Data> {

        /**
         * selectName returns a position in this list, and the when branches in fromJson match on
         * that position. Reordering a keys list without renumbering its branches would store
         * values in the wrong fields; the same holds for every keys list in this object.
         */
        val keys = listOf("loginWithPassword")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.Data {

            // Stays null when the key never appears, and Data accepts null, so a response without
            // loginWithPassword still yields a Data.
            var loginWithPassword: LoginWithPasswordQuery.LoginWithPassword? = null

            // This method never opens or closes the JSON object itself, so the caller must place
            // the reader inside it. The loop ends on any selectName result other than 0.
            while (true) {
                        when (reader.selectName(keys)) {
                            // If the key appears twice, it is read again and the later value
                            // replaces the earlier one; the same last-wins rule applies in every
                            // adapter below.
                            0 -> loginWithPassword = nullableAdapter(nonNullAdapter(LoginResultAdapter)).fromJson(reader, customScalarAdapters)
                            else -> break
                        }

                    }

                return LoginWithPasswordQuery.Data(
                    loginWithPassword = loginWithPassword
                )
                }


        /**
         * Writes a member name and value only. As in fromJson, beginning and ending the enclosing
         * object is left to the caller.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.Data
        ) {
            writer.name("loginWithPassword")
            // Uses the same adapter chain as fromJson, so written output goes back through the
            // same decoding path.
            nullableAdapter(nonNullAdapter(LoginResultAdapter)).toJson(writer, customScalarAdapters, value.loginWithPassword)

        }

    }

    /**
     * Reads the login result object into LoginWithPassword. userId and tokenInfo are required, and
     * the userInfo list is optional.
     */
    object LoginResultAdapter : Adapter<LoginWithPasswordQuery.LoginWithPassword> {

        val keys = listOf("userId", "tokenInfo", "userInfo")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.LoginWithPassword {

            // userId and tokenInfo start null and are asserted non-null only after the loop, once
            // every member has been seen.
            var userId: String? = null
            var tokenInfo: LoginWithPasswordQuery.TokenInfo? = null
            var userInfo: List<LoginWithPasswordQuery.UserInfo>? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> userId = stringAdapter.fromJson(reader, customScalarAdapters)
                    // TokenInfoAdapter in turn requires all five token fields, so a partial
                    // tokenInfo throws inside this call, before userId is checked.
                    1 -> tokenInfo = nonNullAdapter(TokenInfoAdapter).fromJson(reader, customScalarAdapters)
                    // Each list element is decoded by UserDetailAdapter into a UserInfo. The list
                    // stays null if the key is missing.
                    2 -> userInfo = nullableAdapter(listAdapter(nonNullAdapter(UserDetailAdapter))).fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            // The !! assertions throw NullPointerException when a key was absent. For example,
            // {"userId":"u1"} parses through the loop without error and then fails here because
            // tokenInfo is still null. Nothing in this object catches the exception, so it reaches
            // the caller of LoginWithPasswordAdapter.fromJson.
            return LoginWithPasswordQuery.LoginWithPassword(
                userId = userId!!, tokenInfo = tokenInfo!!, userInfo = userInfo
            )
        }


        /**
         * Writes the three keys in the same order as keys. fromJson matches by key name through
         * selectName, so it does not need this order to read the output back.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.LoginWithPassword
        ) {
            writer.name("userId")
            stringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("tokenInfo")
            nonNullAdapter(TokenInfoAdapter).toJson(writer, customScalarAdapters, value.tokenInfo)
            writer.name("userInfo")
            nullableAdapter(listAdapter(nonNullAdapter(UserDetailAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.userInfo
            )

        }

    }

    /**
     * Reads one userInfo list entry into a UserInfo. Only matriId is required, and the other five
     * fields may stay null.
     */
    object UserDetailAdapter : Adapter<LoginWithPasswordQuery.UserInfo> {

        /**
         * Six keys, matched by branches 0 to 5. This userId belongs to the entry and is separate
         * from the userId that LoginResultAdapter reads for the whole result.
         */
        val keys = listOf("matriId", "name", "userDetail", "userId", "tokenId", "encId")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.UserInfo {

            var matriId: String? = null
            var name: String? = null
            // Filled by UserInfoAdapter, whose result type is UserDetail.
            var userDetail: LoginWithPasswordQuery.UserDetail? = null
            var userId: String? = null
            var tokenId: String? = null
            var encId: String? = null

            // An entry object with no known keys ends the loop at once. It then fails at the
            // matriId assertion below.
            while (true) {
                when (reader.selectName(keys)) {
                    0 -> matriId = stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> userDetail =
                        nullableAdapter(nonNullAdapter(UserInfoAdapter)).fromJson(
                            reader,
                            customScalarAdapters
                        )

                    3 -> userId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> tokenId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> encId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            // matriId!! throws when an entry lacks matriId. The list is decoded inside
            // LoginResultAdapter.fromJson, so one incomplete entry stops the whole result from
            // being built.
            return LoginWithPasswordQuery.UserInfo(
                matriId = matriId!!,
                name = name,
                userDetail = userDetail,
                userId = userId,
                tokenId = tokenId,
                encId = encId
            )
        }


        /**
         * Names all six keys in keys order. The nullable fields get a name entry even when their
         * value is null, and writing the value is left to the adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.UserInfo
        ) {
            writer.name("matriId")
            stringAdapter.toJson(writer, customScalarAdapters, value.matriId)
            writer.name("name")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("userDetail")
            nullableAdapter(nonNullAdapter(UserInfoAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.userDetail
            )
            writer.name("userId")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("tokenId")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenId)
            writer.name("encId")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.encId)

        }

    }

    /**
     * Reads the userDetail object into a UserDetail. None of its 24 fields is asserted non-null,
     * so this adapter never throws on a missing key; it only fails where a nested adapter does.
     */
    object UserInfoAdapter : Adapter<LoginWithPasswordQuery.UserDetail> {

        /**
         * Position i must match branch i in fromJson; for example, position 21 is communityId.
         * Adding a member means appending the key here, adding branch 24, a local, a constructor
         * argument and a matching write in toJson.
         */
        val keys = listOf("bouncedEmail", "catalogVersion", "chatPaymentAssistanceURL", "chatURL", "sessionId", "daysSinceRegistration", "featureFlags", "gender", "helpLineNumber", "intermediatePage", "ipCountry", "isAppUpdateAvailable", "isPaid", "isPhoneVerified", "isUpdateMandatory", "notificationTrackType", "photoDomain", "profileCreatedBy", "profileStatus", "responseCode", "rewardPoints", "communityId", "domainName", "webviewURL")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.UserDetail {

            var bouncedEmail: String? = null
            var catalogVersion: String? = null
            // chatPaymentAssistanceURL, chatURL and webviewURL are typed Any? and read through
            // nullableAnyAdapter. Callers therefore receive an untyped value and must check its
            // runtime type before use.
            var chatPaymentAssistanceURL: Any? = null
            var chatURL: Any? = null
            var sessionId: String? = null
            // daysSinceRegistration and rewardPoints are Double, while communityId is Int. Each is
            // read with the adapter of its own type, so changing a field's type means changing its
            // adapter in both fromJson and toJson.
            var daysSinceRegistration: Double? = null
            // Unlike intermediatePage entries, featureFlags elements go to FeatureFlag2 directly,
            // without a nonNullAdapter wrapper.
            var featureFlags: List<FeatureFlag>? = null
            var gender: Gender? = null
            var helpLineNumber: LoginWithPasswordQuery.HelpLineNumber? = null
            var intermediatePage: List<LoginWithPasswordQuery.IntermediatePage>? = null
            var ipCountry: String? = null
            var isAppUpdateAvailable: Boolean? = null
            var isPaid: Boolean? = null
            var isPhoneVerified: Boolean? = null
            var isUpdateMandatory: Boolean? = null
            var notificationTrackType: String? = null
            var photoDomain: String? = null
            var profileCreatedBy: ProfileCreatedBy? = null
            var profileStatus: ProfileStatus? = null
            var responseCode: ResponseCode? = null
            var rewardPoints: Double? = null
            var communityId: Int? = null
            var domainName: String? = null
            var webviewURL: Any? = null

            // Because every field is optional, an empty object ends the loop immediately and
            // yields a UserDetail with all 24 fields null.
            while (true) {
                when (reader.selectName(keys)) {
                    0 -> bouncedEmail = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> catalogVersion = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> chatPaymentAssistanceURL = nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> chatURL = nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    4 -> sessionId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> daysSinceRegistration = nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Decodes the list with FeatureFlag2 per element. A missing key leaves
                    // featureFlags null, which differs from an empty list.
                    6 -> featureFlags = nullableAdapter(listAdapter(FeatureFlag2)).fromJson(reader, customScalarAdapters)
                    7 -> gender = nullableAdapter(GenderAdapter).fromJson(reader, customScalarAdapters)
                    // PaymentInfoAdapter treats all four of its strings as optional, so a partial
                    // helpLineNumber object still decodes.
                    8 -> helpLineNumber = nullableAdapter(nonNullAdapter(PaymentInfoAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                    // Each entry goes through PaymentPageAdapter, which requires all four of its
                    // fields. One incomplete entry therefore throws and stops this UserDetail, and
                    // the enclosing login result, from being built.
                    9 -> intermediatePage = nullableAdapter(listAdapter(nonNullAdapter(PaymentPageAdapter))).fromJson(
                        reader,
                        customScalarAdapters
                    )

                    10 -> ipCountry = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> isAppUpdateAvailable = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> isPaid = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> isPhoneVerified = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> isUpdateMandatory = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> notificationTrackType = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> photoDomain = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // CommunityInfoAdapter produces the ProfileCreatedBy type stored here.
                    17 -> profileCreatedBy =
                        nullableAdapter(CommunityInfoAdapter).fromJson(reader, customScalarAdapters)

                    18 -> profileStatus = nullableAdapter(ProfileStatusAdapter).fromJson(reader, customScalarAdapters)
                    19 -> responseCode = nullableAdapter(ResponseCodeAdapter).fromJson(reader, customScalarAdapters)
                    20 -> rewardPoints = nullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    21 -> communityId = nullableIntAdapter.fromJson(reader, customScalarAdapters)
                    22 -> domainName = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    23 -> webviewURL = nullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            // Passes every local through unchanged, including nulls, with no defaults or checks
            // applied.
            return LoginWithPasswordQuery.UserDetail(
                bouncedEmail = bouncedEmail,
                catalogVersion = catalogVersion,
                chatPaymentAssistanceURL = chatPaymentAssistanceURL,
                chatURL = chatURL,
                sessionId = sessionId,
                daysSinceRegistration = daysSinceRegistration,
                featureFlags = featureFlags,
                gender = gender,
                helpLineNumber = helpLineNumber,
                intermediatePage = intermediatePage,
                ipCountry = ipCountry,
                isAppUpdateAvailable = isAppUpdateAvailable,
                isPaid = isPaid,
                isPhoneVerified = isPhoneVerified,
                isUpdateMandatory = isUpdateMandatory,
                notificationTrackType = notificationTrackType,
                photoDomain = photoDomain,
                profileCreatedBy = profileCreatedBy,
                profileStatus = profileStatus,
                responseCode = responseCode,
                rewardPoints = rewardPoints,
                communityId = communityId,
                domainName = domainName,
                webviewURL = webviewURL
            )
        }


        /**
         * Emits the 24 keys in keys order, each through the same adapter as its fromJson branch.
         * Editing one side without the other breaks round trips for that field.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.UserDetail
        ) {
            writer.name("bouncedEmail")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.bouncedEmail)
            writer.name("catalogVersion")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.catalogVersion)

            writer.name("chatPaymentAssistanceURL")
            nullableAnyAdapter.toJson(writer, customScalarAdapters, value.chatPaymentAssistanceURL)
            writer.name("chatURL")
            nullableAnyAdapter.toJson(writer, customScalarAdapters, value.chatURL)
            writer.name("sessionId")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("daysSinceRegistration")
            nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.daysSinceRegistration)
            writer.name("featureFlags")
            // Same chain as the read in branch 6, so featureFlags elements are again written by
            // FeatureFlag2 without a non-null wrapper.
            nullableAdapter(listAdapter(FeatureFlag2)).toJson(
                writer,
                customScalarAdapters,
                value.featureFlags
            )
            writer.name("gender")
            nullableAdapter(GenderAdapter).toJson(writer, customScalarAdapters, value.gender)
            writer.name("helpLineNumber")
            nullableAdapter(nonNullAdapter(PaymentInfoAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.helpLineNumber
            )
            writer.name("intermediatePage")
            nullableAdapter(listAdapter(nonNullAdapter(PaymentPageAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.intermediatePage
            )
            writer.name("ipCountry")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.ipCountry)
            writer.name("isAppUpdateAvailable")
            nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAppUpdateAvailable)
            writer.name("isPaid")
            nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
            writer.name("isPhoneVerified")
            nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneVerified)
            writer.name("isUpdateMandatory")
            nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUpdateMandatory)
            writer.name("notificationTrackType")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.notificationTrackType)
            writer.name("photoDomain")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.photoDomain)
            // Uses CommunityInfoAdapter, matching branch 17, for the ProfileCreatedBy value.
            writer.name("profileCreatedBy")
            nullableAdapter(CommunityInfoAdapter).toJson(
                writer,
                customScalarAdapters,
                value.profileCreatedBy
            )
            writer.name("profileStatus")
            nullableAdapter(ProfileStatusAdapter).toJson(
                writer,
                customScalarAdapters,
                value.profileStatus
            )
            writer.name("responseCode")
            nullableAdapter(ResponseCodeAdapter).toJson(
                writer,
                customScalarAdapters,
                value.responseCode
            )
            writer.name("rewardPoints")
            nullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardPoints)
            writer.name("communityId")
            nullableIntAdapter.toJson(writer, customScalarAdapters, value.communityId)
            writer.name("domainName")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.domainName)
            writer.name("webviewURL")
            // The last key written, matching position 23, the last position in keys.
            nullableAnyAdapter.toJson(writer, customScalarAdapters, value.webviewURL)

        }

    }

    /**
     * Reads one intermediatePage entry. All four fields are required and are read without nullable
     * wrappers.
     */
    object PaymentPageAdapter : Adapter<LoginWithPasswordQuery.IntermediatePage> {

        val keys = listOf("buildParams", "type", "url", "intermediatePageType")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.IntermediatePage {

            var buildParams: String? = null
            var type: LinkType? = null
            var url: String? = null
            var intermediatePageType: Int? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> buildParams = stringAdapter.fromJson(reader, customScalarAdapters)
                    // type is read with LinkTypeAdapter directly into a LinkType value.
                    1 -> type = LinkTypeAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = stringAdapter.fromJson(reader, customScalarAdapters)
                    // intermediatePageType is an Int read with intAdapter, unlike the nullable Int
                    // used for communityId.
                    3 -> intermediatePageType = intAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            // Each !! throws when its key was absent. For example, an entry with buildParams, type
            // and url but no intermediatePageType gets through the loop and fails on the last
            // assertion.
            return LoginWithPasswordQuery.IntermediatePage(
                buildParams = buildParams!!,
                type = type!!,
                url = url!!,
                intermediatePageType = intermediatePageType!!
            )
        }


        /**
         * Writes the four fields in keys order with the same non-null adapters that fromJson uses.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.IntermediatePage
        ) {
            writer.name("buildParams")
            stringAdapter.toJson(writer, customScalarAdapters, value.buildParams)
            writer.name("type")
            LinkTypeAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("url")
            stringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("intermediatePageType")
            intAdapter.toJson(writer, customScalarAdapters, value.intermediatePageType)

        }

    }

    /**
     * Reads helpLineNumber into a HelpLineNumber. All four members are nullable strings, so a
     * missing key just leaves its field null and nothing here throws.
     */
    object PaymentInfoAdapter : Adapter<LoginWithPasswordQuery.HelpLineNumber> {

        val keys = listOf("payment", "paid", "prime", "whatsApp")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.HelpLineNumber {

            var payment: String? = null
            var paid: String? = null
            var prime: String? = null
            var whatsApp: String? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> payment = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> paid = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> prime = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> whatsApp = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            return LoginWithPasswordQuery.HelpLineNumber(
                payment = payment, paid = paid, prime = prime, whatsApp = whatsApp
            )
        }


        /**
         * Names all four keys even when their values are null, in the same order as keys.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.HelpLineNumber
        ) {
            writer.name("payment")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.payment)
            writer.name("paid")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.paid)
            writer.name("prime")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.prime)
            writer.name("whatsApp")
            nullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsApp)

        }

    }

    /**
     * Reads tokenInfo into a TokenInfo. All five fields are required and read with non-null
     * adapters.
     */
    object TokenInfoAdapter : Adapter<LoginWithPasswordQuery.TokenInfo> {

        val keys = listOf("accessToken", "expiresIn", "refreshToken", "refreshExpiresIn", "tokenType")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithPasswordQuery.TokenInfo {

            var accessToken: String? = null
            // expiresIn and refreshExpiresIn are Int values read with intAdapter, so a JSON number
            // in these members must fit that type.
            var expiresIn: Int? = null
            var refreshToken: String? = null
            var refreshExpiresIn: Int? = null
            var tokenType: String? = null

            while (true) {
                when (reader.selectName(keys)) {
                    0 -> accessToken = stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> expiresIn = intAdapter.fromJson(reader, customScalarAdapters)
                    2 -> refreshToken = stringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> refreshExpiresIn = intAdapter.fromJson(reader, customScalarAdapters)
                    4 -> tokenType = stringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }

            // Each !! throws NullPointerException when its key never appeared. For example, a
            // tokenInfo without refreshToken fails here, and the exception propagates up through
            // LoginResultAdapter.fromJson.
            return LoginWithPasswordQuery.TokenInfo(
                accessToken = accessToken!!,
                expiresIn = expiresIn!!,
                refreshToken = refreshToken!!,
                refreshExpiresIn = refreshExpiresIn!!,
                tokenType = tokenType!!
            )
        }


        /**
         * Writes the five token fields in keys order with the same adapters that fromJson uses.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithPasswordQuery.TokenInfo
        ) {
            writer.name("accessToken")
            stringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("expiresIn")
            intAdapter.toJson(writer, customScalarAdapters, value.expiresIn)
            writer.name("refreshToken")
            stringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
            writer.name("refreshExpiresIn")
            intAdapter.toJson(writer, customScalarAdapters, value.refreshExpiresIn)
            writer.name("tokenType")
            stringAdapter.toJson(writer, customScalarAdapters, value.tokenType)

        }

    }

}
