/*
 * Describes one Apollo GraphQL mutation: its query text, its name, its variables and a
 * hand-written parser for the reply. Apollo calls serializeVariables to write reqId through
 * LoginInputAdapter and sends OPERATION_DOCUMENT. DataAdapter then reads the data object into Data
 * and Session. The query aliases getSessionId as session, which is the field name DataAdapter
 * looks for.
 */
package unnamed

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Asks the server for a new session id for the app and device of reqId.
 */
data class GetSessionIdMutation(val reqId: LoginInput) : Mutation<GetSessionIdMutation.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The operation name also serves as the id.
     */
    override fun id(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("reqId")
        LoginInputAdapter.toJson(writer, customScalarAdapters, reqId)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class Data(val session: Session) : Mutation.Data

    data class Session(val sessionId: String?)

    private object DataAdapter : Adapter<Data> {
        /**
         * Unknown fields at either level are skipped, so extra fields from the server are
         * tolerated.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var session: Session? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "session") {
                    var sessionId: String? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // A null sessionId is skipped and stays null, rather than failing in
                        // nextString.
                        if (reader.nextName() == "sessionId" && reader.peek() != JsonReader.Token.NULL) {
                            sessionId = reader.nextString()
                        } else {
                            reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // An empty session object still gives a Session, with a null id.
                    session = Session(sessionId)
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            // A reply without a session field fails here with an IllegalStateException.
            return Data(session ?: throw IllegalStateException("session missing"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.beginObject()
            writer.name("session").beginObject().name("sessionId")
            // Writes the same shape that fromJson reads and keeps a null id as JSON null.
            if (value.session.sessionId == null) writer.nullValue() else writer.value(value.session.sessionId)
            writer.endObject()
            writer.endObject()
        }
    }

    companion object {
        const val OPERATION_NAME: String = "GetSessionId"
        /**
         * The $ is escaped so that Kotlin keeps $reqId literally in the GraphQL text.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation GetSessionId(\$reqId: LoginInput!) { session: getSessionId(reqId: \$reqId) { sessionId } }"
    }
}
