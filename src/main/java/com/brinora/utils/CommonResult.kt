/*
 * Bundles a request type, nullable Retrofit response, response type and error text.
 */
package com.brinora.utils

import retrofit2.Response

class CommonResult(
    var reqType: Int,
    var response: Response<*>?,
    var responseType: Int,
    var error: String
)
