/*
 * Defines a GraphQL query that fetches user info for an encId and a LoginInput, in the form the
 * Apollo runtime expects. The runtime sends the text from document() and the hash from id(),
 * writes variables through QuerySerializer, and reads the reply into Data through
 * UserInfoQueryAdapter. rootField() exposes the selection tree from RootSelections under a "data"
 * field of type Query. The nested data classes mirror the selection set, so each one must match
 * the fields named in DOCUMENT.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query as GraphQLQuery
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetUserInfoQuery(val encId: String, val input: LoginInput) :
  GraphQLQuery<GetUserInfoQuery.Data> {
  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is not passed on; QuerySerializer gets the whole query, so encId and input
   * come from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    QuerySerializer.serialize(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so it reads the reply as a JSON object before building Data.
   */
  override fun adapter(): Adapter<Data> = UserInfoQueryAdapters.UserInfoQueryAdapter.obj()

  /**
   * The selections describe the same field tree as DOCUMENT, rooted at "data" with the Query type.
   */
  override fun rootField(): CompiledField {
    val __root =
        CompiledField.Builder(
                    name = "data",
                    type = Query.Companion.type
                )
            .selections(selections = RootSelections.selections)
            .build()
    return __root
  }

  override fun id(): String = OPERATION_ID

  /**
   * Every property is nullable, so any field may be absent from a reply. The three URL fields are
   * typed Any?, so their values are not converted to a more specific type here.
   */
  data class UserDetail(
    val bouncedEmail: String?,
    val catalogVersion: String?,
    val chatPaymentAssistanceURL: Any?,
    val chatURL: Any?,
    val sessionId: String?,
    val daysSinceRegistration: Double?,
    val featureFlags: List<FeatureFlag>?,
    val gender: Gender?,
    val helpLineNumber: GetUserInfoQuery.HelpLineNumber?,
    val intermediatePage: List<GetUserInfoQuery.IntermediatePage>?,
    val ipCountry: String?,
    val isAppUpdateAvailable: Boolean?,
    val isPaid: Boolean?,
    val isPhoneVerified: Boolean?,
    val isUpdateMandatory: Boolean?,
    val notificationTrackType: String?,
    val photoDomain: String?,
    val profileCreatedBy: ProfileCreatedBy?,
    val profileStatus: ProfileStatus?,
    val responseCode: ResponseCode?,
    val rewardPoints: Double?,
    val webviewURL: Any?,
    val communityId: Int?,
    val domainName: String?,
  ) {
    override fun toString(): String =
        "UserDetail(bouncedEmail=$bouncedEmail, catalogVersion=$catalogVersion, chatPaymentAssistanceURL=$chatPaymentAssistanceURL, chatURL=$chatURL, sessionId=$sessionId, daysSinceRegistration=$daysSinceRegistration, featureFlags=$featureFlags, gender=$gender, helpLineNumber=$helpLineNumber, intermediatePage=$intermediatePage, ipCountry=$ipCountry, isAppUpdateAvailable=$isAppUpdateAvailable, isPaid=$isPaid, isPhoneVerified=$isPhoneVerified, isUpdateMandatory=$isUpdateMandatory, notificationTrackType=$notificationTrackType, photoDomain=$photoDomain, profileCreatedBy=$profileCreatedBy, profileStatus=$profileStatus, responseCode=$responseCode, rewardPoints=$rewardPoints, webviewURL=$webviewURL, communityId=$communityId, domainName=$domainName)"
  }

  data class Data(val userInfo: List<UserInfo>) : GraphQLQuery.Data {
    /**
     * The label uses the GraphQL field name getUserInfo rather than the property name userInfo.
     */
    override fun toString(): String = "Data(getUserInfo=$userInfo)"
  }

  /**
   * matriId is the only non-nullable property, so every UserInfo needs a value for it; the rest
   * may be null.
   */
  data class UserInfo(
    val userId: String?,
    val name: String?,
    val matriId: String,
    val encId: String?,
    val tokenId: String?,
    val pwaTokenId: String?,
    val userDetail: GetUserInfoQuery.UserDetail?,
  ) {
    override fun toString(): String =
        "GetUserInfo(userId=$userId, name=$name, matriId=$matriId, encId=$encId, tokenId=$tokenId, pwaTokenId=$pwaTokenId, userDetail=$userDetail)"
  }

  data class HelpLineNumber(
    val payment: String?,
    val paid: String?,
    val prime: String?,
    val whatsApp: String?,
  ) {
    override fun toString(): String =
        "HelpLineNumber(payment=$payment, paid=$paid, prime=$prime, whatsApp=$whatsApp)"
  }

  /**
   * Unlike the other nested types, all four properties are non-nullable.
   */
  data class IntermediatePage(
    val buildParams: String,
    val type: LinkType,
    val url: String,
    val intermediatePageType: Int,
  )

  companion object {
    /**
     * Returned by id() as the query's fixed identifier.
     */
    const val OPERATION_ID: String =
        "f6f01e894499873c4abfa426f591f16c090111c0ac02979c15e2a8a9401e636c"

    /**
     * ${'$'} puts a literal dollar sign in the text so Kotlin does not read $encId or $input as
     * interpolation. The getter builds the string on each access.
     */
    val DOCUMENT: String
      get() = "query GetUserInfo(${'$'}encId: String!, ${'$'}input: LoginInput!) { getUserInfo(encId: ${'$'}encId, input: ${'$'}input) { userId name matriId encId tokenId pwaTokenId userDetail { bouncedEmail catalogVersion chatPaymentAssistanceURL chatURL sessionId daysSinceRegistration featureFlags gender helpLineNumber { payment paid prime whatsApp } intermediatePage { buildParams type url intermediatePageType } ipCountry isAppUpdateAvailable isPaid isPhoneVerified isUpdateMandatory notificationTrackType photoDomain profileCreatedBy profileStatus responseCode rewardPoints webviewURL communityId domainName } userId tokenId encId } }"

    /**
     * Must match the operation name "GetUserInfo" written in DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetUserInfo"

  }
}
