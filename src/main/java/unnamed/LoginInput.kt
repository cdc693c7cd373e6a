/*
 * Holds the inputs of a GraphQL login request and turns them into that request's JSON. appType is
 * the only required value and is always written. Every other field is an Apollo Optional, so the
 * adapter can tell a value the caller never set from one the caller set to null. LoginInputAdapter
 * walks the fields in a fixed order and writes only those the caller supplied, sending the two
 * enum fields as their raw strings.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The app and device details every login-related GraphQL operation sends (input LoginInput).
 * Absent optional fields are left out of the request.
 */
data class LoginInput(
    val appType: Int,
    val appVersionCode: Optional<Int?> = Optional.Absent,
    val appVersion: Optional<Double?> = Optional.Absent,
    val deviceId: Optional<String?> = Optional.Absent,
    val gcmId: Optional<String?> = Optional.Absent,
    val stayLogin: Optional<LoginMode?> = Optional.Absent,
    val retryCount: Optional<Int?> = Optional.Absent,
    val allowPushNotification: Optional<Boolean?> = Optional.Absent,
    val sessionId_flag: Optional<Boolean?> = Optional.Absent,
    val authType: Optional<Int?> = Optional.Absent,
    val userFlowType: Optional<IdType?> = Optional.Absent,
    val mobileNumber: Optional<String?> = Optional.Absent,
    val deviceToken: Optional<String?> = Optional.Absent,
    val clientIp: Optional<String?> = Optional.Absent,
    val eventDetail: Optional<String?> = Optional.Absent,
    val channel: Optional<String?> = Optional.Absent,
    val sessionId: Optional<String?> = Optional.Absent,
    val communityId: Optional<Int?> = Optional.Absent,
)

/**
 * Writes a LoginInput as a GraphQL input object; inputs are never read back.
 */
object LoginInputAdapter : Adapter<LoginInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginInput {
        // Reading a LoginInput back from JSON has no use, so any attempt fails at once instead of
        // returning a half-built object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginInput) {
        writer.beginObject()
        writer.name("appType")
        // appType is a plain Int with no Optional around it, so its key is present in every
        // request.
        writer.value(value.appType)
        write(writer, "appVersionCode", value.appVersionCode) { writer.value(it) }
        write(writer, "appVersion", value.appVersion) { writer.value(it) }
        write(writer, "deviceId", value.deviceId) { writer.value(it) }
        write(writer, "gcmId", value.gcmId) { writer.value(it) }
        // Enums are written as rawValue; for example, LoginMode.STAYLOGIN goes out as the string
        // "STAYLOGIN".
        write(writer, "stayLogin", value.stayLogin) { writer.value(it.rawValue) }
        write(writer, "retryCount", value.retryCount) { writer.value(it) }
        write(writer, "allowPushNotification", value.allowPushNotification) { writer.value(it) }
        write(writer, "sessionId_flag", value.sessionId_flag) { writer.value(it) }
        write(writer, "authType", value.authType) { writer.value(it) }
        write(writer, "userFlowType", value.userFlowType) { writer.value(it.rawValue) }
        write(writer, "mobileNumber", value.mobileNumber) { writer.value(it) }
        write(writer, "deviceToken", value.deviceToken) { writer.value(it) }
        write(writer, "clientIp", value.clientIp) { writer.value(it) }
        write(writer, "eventDetail", value.eventDetail) { writer.value(it) }
        write(writer, "channel", value.channel) { writer.value(it) }
        write(writer, "sessionId", value.sessionId) { writer.value(it) }
        write(writer, "communityId", value.communityId) { writer.value(it) }
        writer.endObject()
    }

    /**
     * Each field has three outcomes. Optional.Absent writes nothing, Present(null) writes the key
     * with a JSON null, and Present(v) writes the key and lets the lambda write v. For example,
     * deviceId = Optional.Present(null) gives "deviceId": null, while the default Absent leaves
     * deviceId out of the object.
     */
    private fun <T> write(writer: JsonWriter, name: String, field: Optional<T?>, value: (T) -> Unit) {
        if (field is Optional.Present) {
            writer.name(name)
            val v = field.value
            // The lambda only ever receives non-null values, which is why the callers can use
            // it.rawValue without a null check.
            if (v == null) writer.nullValue() else value(v)
        }
    }
}
