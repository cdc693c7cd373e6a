package com.brinora.data.api

import unnamed.ZA
import unnamed.j10
import unnamed.mI0

/**
 * Runs one query on the Apollo client and reports every outcome to listener, tagged with ReqType
 * so one listener can serve many requests.
 */
internal class GraphqlApiConnectCompanionAddToEnqueuePOSTClosure(
    private val query : mI0,
    private val listener : ApiRequestListener,
    private val ReqType:Int) : suspend (ZA) -> Unit {

    override suspend fun invoke(scope: ZA) {

        val responseDeferred = GraphqlApiConnect.apolloClient().s(query).B()

        // Retry on failure, report caught errors, then collect the responses
        j10.a(j10.f(responseDeferred, GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x1()),
                GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x2(listener,ReqType))
                .a(GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x3(listener,ReqType,query))

    }
}
