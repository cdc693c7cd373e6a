/*
 * Pairs a flag for whether a dialog shows with its optional message.
 */
package com.brinora.utils

data class DialogHandler(
    val show: Boolean,
    val message: String?
)
