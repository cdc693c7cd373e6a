/*
 * Puts Apollo's JSON adapters under short names for the response adapters in this package. The
 * names exist both as members of the Adapters object and as top-level aliases that can be used
 * without it. EnumAdapter handles schema enums by reading a string and matching it against a fixed
 * array of constants.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Apollo's adapters under the names the response adapters in this package call them by.
 * nonNull wraps an object adapter (it opens and closes the JSON object the adapter reads fields from).
 */
object Adapters {
    val stringAdapter = StringAdapter
    val intAdapter = IntAdapter
    val nullableStringAdapter = NullableStringAdapter
    val nullableAnyAdapter = NullableAnyAdapter
    val nullableDoubleAdapter = NullableDoubleAdapter
    val nullableBooleanAdapter = NullableBooleanAdapter
    val nullableIntAdapter = NullableIntAdapter
    /**
     * Reads a JSON null as null and hands any other value to adapter.
     */
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
    /**
     * Reads a JSON array element by element with adapter into a List.
     */
    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()
    fun <T> nonNull(adapter: Adapter<T>): Adapter<T> = adapter.obj()
    /**
     * This wraps the same way as nonNull, so both names give equivalent adapters.
     */
    fun <T> objectAdapter(adapter: Adapter<T>): Adapter<T> = adapter.obj()
}

/**
 * Top-level copies of the object's members, so callers can use them unqualified.
 */
val stringAdapter = Adapters.stringAdapter
val intAdapter = Adapters.intAdapter
val nullableStringAdapter = Adapters.nullableStringAdapter
val nullableAnyAdapter = Adapters.nullableAnyAdapter
val nullableDoubleAdapter = Adapters.nullableDoubleAdapter
val nullableBooleanAdapter = Adapters.nullableBooleanAdapter
val nullableIntAdapter = Adapters.nullableIntAdapter
fun <T : Any> nullableAdapter(adapter: Adapter<T>) = Adapters.nullable(adapter)
fun <T> listAdapter(adapter: Adapter<T>) = Adapters.list(adapter)
fun <T> nonNullAdapter(adapter: Adapter<T>) = Adapters.nonNull(adapter)

/** A schema enum read from and written as its name; a name this build doesn't know reads as unknown. */
class EnumAdapter<E : Enum<E>>(private val values: Array<E>, private val unknown: E) : Adapter<E> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): E {
        val raw = reader.nextString()
        // The match on the constant's name is linear and case-sensitive. Example: "PAID" with no
        // constant named PAID returns unknown instead of throwing.
        return values.firstOrNull { it.name == raw } ?: unknown
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: E) {
        // Because the name is what gets written, a value read as unknown is written back as
        // unknown's own name, not the string that was read.
        writer.value(value.name)
    }
}
