/*
 * Defines the password-login GraphQL query for the Apollo client, carrying the credential and
 * login input as variables. Apollo calls serializeVariables to write those variables, sends the
 * document, id and name, then reads the response through adapter() into the nested data classes.
 * rootField builds a compiled field tree from LoginWithPasswordSelections.root. The nested classes
 * mirror the query's selection set, so the query text, the data classes, the adapters and the
 * selections must change together.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query as GraphQLQuery
import com.apollographql.apollo.api.json.JsonWriter

data class LoginWithPasswordQuery(
  val credential: PasswordCredentialInput,
  val input: LoginInput
) : GraphQLQuery<LoginWithPasswordQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Writing is delegated to LoginWithPasswordVariablesAdapter, which gets the whole query so it
   * can read both credential and input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    LoginWithPasswordVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * LoginWithPasswordAdapter reads the fields of Data, and objectAdapter wraps it so it reads one
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = Adapters.objectAdapter(LoginAdapters.LoginWithPasswordAdapter)

  // Root "data" field carrying this operation's selections
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Types.rootType())

    return builder.selections(LoginWithPasswordSelections.root).build()
  }

  /**
   * loginWithPassword is nullable, so callers must handle a response that has data but no login
   * result.
   */
  data class Data(
    val loginWithPassword: LoginWithPassword?
  ) : GraphQLQuery.Data

  data class HelpLineNumber(
    val payment: String?,
    val paid: String?,
    val prime: String?,
    val whatsApp: String?
  )

  data class IntermediatePage(
    val buildParams: String,
    val type: LinkType,
    val url: String,
    val intermediatePageType: Int
  )

  /**
   * userInfo may be null as well as empty, and each entry's userDetail may be null too.
   */
  data class LoginWithPassword(
    val userId: String,
    val tokenInfo: TokenInfo,
    val userInfo: List<UserInfo>?
  )

  data class TokenInfo(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val refreshExpiresIn: Int,
    val tokenType: String
  )

  /**
   * Every field is nullable, and the three URL fields are typed Any?, so callers must check and
   * cast them before use.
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
    val helpLineNumber: HelpLineNumber?,
    val intermediatePage: List<IntermediatePage>?,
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
    val communityId: Int?,
    val domainName: String?,
    val webviewURL: Any?
  )

  data class UserInfo(
    val matriId: String,
    val name: String?,
    val userDetail: UserDetail?,
    val userId: String?,
    val tokenId: String?,
    val encId: String?
  )

  companion object {
    // id() returns this constant, which identifies the operation separately from the document
    // text.
    const val OPERATION_ID: String =
        "4db08aa259bf6c160806d8b1864c8f437ac9222c6fc9239dc5d1a7d95cc2bfb6"

    // Each field selected in this text must match a property of the data classes above, with
    // nested braces matching nested classes.
    val OPERATION_DOCUMENT: String
      get() = "query LoginWithPassword(\$credential: PasswordCredentialInput!, \$input: LoginInput!) { loginWithPassword(credential: \$credential, input: \$input) { userId tokenInfo { accessToken expiresIn refreshToken refreshExpiresIn tokenType } userInfo { matriId name userDetail { bouncedEmail catalogVersion chatPaymentAssistanceURL chatURL sessionId daysSinceRegistration featureFlags gender helpLineNumber { payment paid prime whatsApp } intermediatePage { buildParams type url intermediatePageType } ipCountry isAppUpdateAvailable isPaid isPhoneVerified isUpdateMandatory notificationTrackType photoDomain profileCreatedBy profileStatus responseCode rewardPoints communityId domainName webviewURL } userId tokenId encId } } }"

    const val OPERATION_NAME: String = "LoginWithPassword"
  }
}
