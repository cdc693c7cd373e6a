package com.brinora.data.api

import unnamed.PO0
import unnamed.cR
import unnamed.f8

/**
 * Callback pair keyed by requestCode so one listener serves several requests.
 */
interface ApiRequestListener {
    fun <D : PO0.a> onReceiveResult(requestCode: Int, response: f8<D>)
    fun onReceiveError(requestCode: Int, error: cR)
}
