/*
 * Retry predicate allowing one retry: attempt 0 returns true, and attempt 1 or later returns
 * false.
 */
package com.brinora.data.api

import kotlinx.coroutines.flow.FlowCollector

internal class GraphqlApiConnectCompanionAddToEnqueuePOSTClosure1x1 : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {

    // retry once
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        return attempt < 1L
    }
}
