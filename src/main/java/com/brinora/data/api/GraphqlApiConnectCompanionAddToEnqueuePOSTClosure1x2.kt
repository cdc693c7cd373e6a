/*
 * Flow catch handler that sends the listener a blank Error for reqType, then logs the throwable's
 * text as a GRAPHQLEXCEPTION event and the throwable itself through ConfigManager. Nothing is
 * emitted to the collector.
 */
package com.brinora.data.api

import com.apollographql.apollo.api.Error
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConfigManager

internal class GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x2(
    private val listener: ApiRequestListener,
    private val reqType: Int
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        listener.onReceiveError(reqType, Error("", emptyList(), emptyList(), null, null))
        ConfigManager.getInstance().logEvent("GRAPHQLEXCEPTION", error.toString())
        ConfigManager.getInstance().logException(error)
    }
}
