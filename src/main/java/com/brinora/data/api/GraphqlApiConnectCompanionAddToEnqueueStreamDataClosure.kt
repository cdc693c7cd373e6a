package com.brinora.data.api

import com.apollographql.apollo.api.ApolloResponse as f8
import com.apollographql.apollo.api.Error as cR
import com.apollographql.apollo.api.Subscription as xr1
import kotlinx.coroutines.CoroutineScope as ZA
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector as V00
import kotlinx.coroutines.flow.retryWhen

internal class GraphqlApiConnectCompanionAddToEnqueueStreamDataClosure(
        private val query : xr1<*>,
        private val listener : ApiRequestListener,
        private val ReqType:Int) : suspend (ZA) -> Unit {

    override suspend fun invoke(scope: ZA) {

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
        }.collect(object : V00<f8<*>> {

            override suspend fun emit(response: f8<*>) {
                if(response.data != null && response.data.toString().isNotEmpty()){
                    listener.onReceiveResult(ReqType,response)
                } else {
                    // A response whose c is null or prints as empty is treated as an error; when d
                    // holds no item, the transport exception message is reported instead.
                    val errors = response.errors
                    if (errors.isNullOrEmpty()) {
                        listener.onReceiveError(ReqType, cR.Builder(response.exception?.message ?: "").build())
                    } else {
                        listener.onReceiveError(ReqType,errors.get(0) as cR)
                    }
                }
            }
        })

    }
}
