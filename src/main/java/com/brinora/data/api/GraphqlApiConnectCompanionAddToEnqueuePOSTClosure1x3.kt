/*
 * Collector for mutation responses. A response with GraphQL errors reports only the first error to
 * the listener and logs it, together with the mutation's text, under the QUERY label. A response
 * without errors goes whole to onReceiveResult.
 */
package com.brinora.data.api

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.brinora.utils.ExceptionTrack
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MessageUtil

internal class GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x3(
    private val listener: ApiRequestListener,
    private val reqType: Int,
    private val query: Mutation<*>
) : FlowCollector<ApolloResponse<*>> {

    override suspend fun emit(value: ApolloResponse<*>) {
        if (value.errors != null) {
            listener.onReceiveError(reqType, value.errors!![0])
            ExceptionTrack.getInstance().GraphQlErrorsTrackLog(MessageUtil.format("GRAPHQLAPIERRORS ", value.errors!![0]), "QUERY", query.toString())
        } else {
            listener.onReceiveResult(reqType, value)
        }
    }
}
