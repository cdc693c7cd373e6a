package com.brinora.data.api

import unnamed.DH
import unnamed.V00
import unnamed.ZA
import unnamed.f8
import unnamed.cR
import unnamed.j10
import unnamed.xr1

internal class GraphqlApiConnectCompanionAddToEnqueueStreamDataClosure(
        private val query : xr1,
        private val listener : ApiRequestListener,
        private val ReqType:Int) : suspend (ZA) -> Unit {

    override suspend fun invoke(scope: ZA) {

        val responseDeferred = GraphqlApiConnect.apolloClient().A(query).B()

        // Always retry, waiting longer with each attempt
        j10.f(responseDeferred) { cause, attempt ->
            cause.message
            // Each retry first sleeps attempt * 1000 ms, so attempt 3 waits 3000 ms; returning
            // true means the stream never stops retrying.
            DH.b(
                    attempt * 1000
            )
            true
        }.a(object : V00<f8> {

            override suspend fun emit(response: f8) {
                if(response.c != null && response.c.toString().isNotEmpty()){
                    listener.onReceiveResult(ReqType,response)
                } else {
                    // A response whose c is null or prints as empty is treated as an error, and d
                    // must then hold at least one item, or this throws.
                    listener.onReceiveError(ReqType,response.d!!.get(0) as cR)
                }
            }
        })

    }
}
