package com.brinora.data.api

import com.apollographql.apollo.api.ApolloResponse as f8
import com.apollographql.apollo.api.Error as cR
import com.apollographql.apollo.api.Operation as PO0

/**
 * Callback pair keyed by requestCode so one listener serves several requests.
 */
interface ApiRequestListener {
    fun <D : PO0.Data> onReceiveResult(requestCode: Int, response: f8<D>)
    fun onReceiveError(requestCode: Int, error: cR)
}
