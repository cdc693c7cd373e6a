/*
 * Callback contract for Apollo GraphQL results and errors, each tagged with an integer request
 * code.
 */
package com.brinora.data.api

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation

interface ApiRequestListener {
    /**
     * Generic per call, so one listener accepts responses for any operation's data type.
     */
    fun <D : Operation.Data> onReceiveResult(requestCode: Int, response: ApolloResponse<D>)
    fun onReceiveError(requestCode: Int, error: Error)
}
