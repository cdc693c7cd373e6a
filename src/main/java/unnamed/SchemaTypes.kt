/*
 * Models the GraphQL schema's enums, input objects and root types, and turns operation variables
 * into request JSON. writeVariables walks each named variable, skips Absent ones and passes the
 * rest through plain. plain unwraps Present, writes enums by name and turns input objects into
 * maps recursively. The selection and serializer objects supply fixed root selections and variable
 * writers for the login and user-info operations.
 */
package unnamed

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.buildJsonMap
import com.apollographql.apollo.api.json.writeAny

// The schema's enums, as Apollo generates them: a value this build doesn't know reads as UNKNOWN__.
enum class Gender { MALE, FEMALE, UNKNOWN__ }
enum class ProfileCreatedBy { MYSELF, SON, DAUGHTER, BROTHER, SISTER, RELATIVE, FRIEND, UNKNOWN__ }
enum class ProfileStatus { ACTIVE, BLOCKED, SUSPENDED, UNKNOWN__ }
enum class ResponseCode { SUCCESS, UNKNOWN__ }
enum class FeatureFlag { UNKNOWN__ }
enum class LinkType {
    FMS_VERIFICATION, UNKNOWN__;

    val rawValue: String get() = name
}

/**
 * Each adapter is built once, when the file's values are first loaded, from its enum's full value
 * list and that enum's UNKNOWN__.
 */
val GenderAdapter = EnumAdapter(Gender.values(), Gender.UNKNOWN__)
val ProfileCreatedByAdapter = EnumAdapter(ProfileCreatedBy.values(), ProfileCreatedBy.UNKNOWN__)
/**
 * This is another name for ProfileCreatedByAdapter, the same instance, so it reads and writes
 * ProfileCreatedBy values.
 */
val CommunityInfoAdapter = ProfileCreatedByAdapter
val ProfileStatusAdapter = EnumAdapter(ProfileStatus.values(), ProfileStatus.UNKNOWN__)
val ResponseCodeAdapter = EnumAdapter(ResponseCode.values(), ResponseCode.UNKNOWN__)
val LinkTypeAdapter = EnumAdapter(LinkType.values(), LinkType.UNKNOWN__)
val FeatureFlag2 = EnumAdapter(FeatureFlag.values(), FeatureFlag.UNKNOWN__)
/**
 * FeatureFlag2 and FeatureFlag2Adapter are one instance. FeatureFlag declares only UNKNOWN__, so
 * any other name read maps to it.
 */
val FeatureFlag2Adapter = FeatureFlag2

/** The schema's input objects; each writes its present fields (an Absent one is left out). */
interface InputObject {
    fun fields(): Map<String, Any?>
}

/**
 * Recurses until no wrapper is left. UserIdInput(type, Present("abc")) gives a map with type's
 * name and "abc". Absent drops the value key entirely, while Present(null) keeps the key with a
 * null value.
 */
private fun plain(value: Any?): Any? = when (value) {
    is Optional.Present<*> -> plain(value.value)
    is Enum<*> -> value.name
    is InputObject -> value.fields().filterValues { it !is Optional.Absent }.mapValues { plain(it.value) }
    is LoginInput -> buildJsonMap { LoginInputAdapter.toJson(this, CustomScalarAdapters.Empty, value) }
    else -> value
}

/** Writes the operation's variables, by name, as the request's "variables" object holds them. */
fun JsonWriter.writeVariables(vararg variables: Pair<String, Any?>) {
    // Absent variables are skipped before name is written, so they leave no key at all. The writer
    // must already be inside an open object for these names.
    for ((name, value) in variables) {
        if (value is Optional.Absent) continue
        name(name)
        writeAny(plain(value))
    }
}

data class UserIdInput(val type: IdType, val value: Optional<String?> = Optional.Absent) : InputObject {
    override fun fields() = mapOf("type" to type, "value" to value)
}

data class PasswordCredentialInput(
    val userId: UserIdInput,
    val password: String,
    val loginSourceType: LoginSourceType,
) : InputObject {
    override fun fields() = mapOf("userId" to userId, "password" to password, "loginSourceType" to loginSourceType)
}

data class ReportErrorInput(
    val type: Optional<String?> = Optional.Absent,
    val request: Optional<String?> = Optional.Absent,
    val imeiNo: Optional<Double?> = Optional.Absent,
) : InputObject {
    override fun fields() = mapOf("type" to type, "request" to request, "imeiNo" to imeiNo)
}

/** The schema's root types, which the operations' root fields are typed by. */
class Query {
    companion object {
        /**
         * Built once in the companion, so Types.rootType() always returns this same instance.
         */
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}

object Types {
    fun rootType(): ObjectType = Query.type
    /**
     * Built once, when Types is first used.
     */
    val mutationType: ObjectType = ObjectType.Builder("Mutation").build()
}

/** The root selection of an operation: the one field it asks for, by its response name. */
fun rootSelections(field: String): List<CompiledSelection> =
    listOf(CompiledField.Builder(field, ObjectType.Builder(field).build()).build())

object LoginWithPasswordSelections {
    val root = rootSelections("loginWithPassword")
}

object RootSelections {
    val selections = rootSelections("getUserInfo")
}

object LoginWithPasswordVariablesAdapter {
    /**
     * customScalarAdapters is not used; both variables go through writeVariables, so either one is
     * left out when Absent.
     */
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginWithPasswordQuery) =
        writer.writeVariables("credential" to value.credential, "input" to value.input)
}

object QuerySerializer {
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery) =
        writer.writeVariables("encId" to value.encId, "input" to value.input)
}
