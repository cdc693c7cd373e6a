/*
 * Defines three operations that share the same plumbing: a fixed document, an id hashed from that
 * document, variables written through writeVariables, and a root field built by operationRoot.
 * Each also has a MapResponseAdapter that reads the whole response object as a map and builds the
 * typed Data from it. Writing turns a Data back into a map with the same keys.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import java.security.MessageDigest
import com.apollographql.apollo.api.Query as GraphQLQuery

// The splash's other operations (token refresh, session id, error report, registration flow).

/** Reads an operation's data as a JSON map and builds it; writes it back as the same map. */
class MapResponseAdapter<D>(
    private val read: (Map<String, Any?>) -> D,
    private val write: (D) -> Map<String, Any?>,
) : Adapter<D> {
    /**
     * The Map part of the cast is checked at runtime, so a response that is not a JSON object
     * throws ClassCastException; only the key and value types go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D =
        read(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) = writer.writeAny(write(value))
}

/**
 * Gives null when the key is absent or its value is null; a value that is not a map throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.obj(name: String) = this[name] as Map<String, Any?>?

/** The id Apollo derives from a document: its SHA-256 in hex. */
fun operationId(document: String): String =
    MessageDigest.getInstance("SHA-256").digest(document.toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * Wraps the single root field in a field named data, typed by the given root type.
 */
private fun operationRoot(type: ObjectType, field: String) =
    CompiledField.Builder("data", type).selections(rootSelections(field)).build()

data class RefreshAccessTokenMutation(val reqId: LoginInput, val matriId: String, val token: String) :
    Mutation<RefreshAccessTokenMutation.Data> {
    // The root field is aliased to data, which is the key the adapter below reads.
    override fun document() = "mutation RefreshAccessToken(\$reqId: LoginInput!, \$matriId: String!, \$token: String!) { data: refreshAccessToken(reqId: \$reqId, matriId: \$matriId, token: \$token) { token refreshToken expiresIn profileId } }"
    override fun name() = "RefreshAccessToken"
    // Recomputed on every call: each of the 32 digest bytes becomes two lowercase hex digits,
    // giving 64 characters.
    override fun id() = operationId(document())
    // Writes all three variables. None of them is Optional, so none is ever skipped, and
    // withDefaultValues and customScalarAdapters are ignored.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writer.writeVariables("reqId" to reqId, "matriId" to matriId, "token" to token)
    override fun rootField() = operationRoot(Types.mutationType, "data")
    // A null or missing data object gives Data(null). expiresIn is read as any Number and
    // narrowed, so 3600.0 and 3600L both become 3600.
    override fun adapter(): Adapter<Data> = MapResponseAdapter(
        { Data(it.obj("data")?.let { t -> Token(t["token"] as String, t["refreshToken"] as String, (t["expiresIn"] as Number).toInt(), t["profileId"] as String) }) },
        { mapOf("data" to it.data?.let { t -> mapOf("token" to t.token, "refreshToken" to t.refreshToken, "expiresIn" to t.expiresIn, "profileId" to t.profileId) }) },
    )

    data class Data(val data: Token?) : Mutation.Data
    data class Token(val token: String, val refreshToken: String, val expiresIn: Int, val profileId: String)
}

data class ReportErrorMutation(
    val reqId: Optional<LoginInput?>,
    val reportErrorInput: Optional<ReportErrorInput?>,
    val version: Double,
) : Mutation<ReportErrorMutation.Data> {
    override fun document() = "mutation ReportError(\$reqId: LoginInput, \$reportErrorInput: ReportErrorInput, \$version: Float!) { reportError(reqId: \$reqId, reportErrorInput: \$reportErrorInput, version: \$version) }"
    override fun name() = "ReportError"
    override fun id() = operationId(document())
    /**
     * reqId and reportErrorInput are skipped when Absent, Present(null) is written as null, and
     * version is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writer.writeVariables("reqId" to reqId, "reportErrorInput" to reportErrorInput, "version" to version)
    override fun rootField() = operationRoot(Types.mutationType, "reportError")
    /**
     * reportError stays null when the key is missing or its value is null.
     */
    override fun adapter(): Adapter<Data> = MapResponseAdapter({ Data(it["reportError"] as Boolean?) }, { mapOf("reportError" to it.reportError) })

    data class Data(val reportError: Boolean?) : Mutation.Data
}

class GetRegistrationFlowQuery : GraphQLQuery<GetRegistrationFlowQuery.Data> {
    override fun document() = "query GetRegistrationFlow { config: getRegistrationFlow { webViewUrl registrationFlag } }"
    override fun name() = "GetRegistrationFlow"
    override fun id() = operationId(document())
    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit
    override fun rootField() = operationRoot(Types.rootType(), "config")
    /**
     * The !! makes a response without config throw a NullPointerException instead of producing a
     * Data.
     */
    override fun adapter(): Adapter<Data> = MapResponseAdapter(
        { Data(it.obj("config")!!.let { c -> Config(c["webViewUrl"] as String, c["registrationFlag"] as Boolean) }) },
        { mapOf("config" to mapOf("webViewUrl" to it.config.webViewUrl, "registrationFlag" to it.config.registrationFlag)) },
    )

    data class Data(val config: Config) : GraphQLQuery.Data
    data class Config(val webViewUrl: String, val registrationFlag: Boolean)
}
