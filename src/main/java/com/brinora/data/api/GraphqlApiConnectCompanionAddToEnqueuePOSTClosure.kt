/*
 * Runs one Apollo mutation when invoked as a suspend function, passing its responses through
 * retry, catch and collect stages that are each given the listener and ReqType. The scope argument
 * is not used.
 */
package com.brinora.data.api

import com.apollographql.apollo.api.Mutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

internal class GraphqlApiConnectCompanionAddToEnqueuePOSTClosure(
    private val query : Mutation<*>,
    private val listener : ApiRequestListener,
    private val ReqType:Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Rethrowing a response's exception turns failed responses into flow errors, which is what
        // lets the retryWhen and catch stages below see them.
        val responseDeferred = GraphqlApiConnect.apolloClient().mutation(query).toFlow().onEach { r -> r.exception?.let { throw it } }

        // Retry on failure, report caught errors, then collect the responses
        responseDeferred.retryWhen(GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x1())
                .catch(GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x2(listener,ReqType))
                .collect(GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x3(listener,ReqType,query))

    }
}
