package com.brinora.data.api

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

internal class GraphqlApiConnectCompanionAddToEnqueueStreamDataClosure(
        private val query : Subscription<*>,
        private val listener : ApiRequestListener,
        private val ReqType:Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val responseDeferred = GraphqlApiConnect.apolloClient().subscription(query).toFlow()

        // Always retry, waiting longer with each attempt
        responseDeferred.retryWhen { cause, attempt ->
            cause.message
            // Each retry first sleeps attempt * 1000 ms, so attempt 3 waits 3000 ms; returning
            // true means the stream never stops retrying.
            delay(
                    attempt * 1000
            )
            true
        }.collect(object : FlowCollector<ApolloResponse<*>> {

            override suspend fun emit(response: ApolloResponse<*>) {
                if(response.data != null && response.data.toString().isNotEmpty()){
                    listener.onReceiveResult(ReqType,response)
                } else {
                    // A response whose data is null or prints as empty is treated as an error; when errors
                    // holds no item, the transport exception message is reported instead.
                    val errors = response.errors
                    if (errors.isNullOrEmpty()) {
                        listener.onReceiveError(ReqType, Error.Builder(response.exception?.message ?: "").build())
                    } else {
                        listener.onReceiveError(ReqType,errors.get(0))
                    }
                }
            }
        })

    }
}
