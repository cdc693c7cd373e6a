package com.brinora.utils

/**
 * Pairs a request type with the error raised for that request.
 */
data class ErrorHandler(val ReqType: Int, val Error: Any)
