/*
 * Immutable value holding a show or hide flag and an Int message.
 */
package com.brinora.utils

data class ProgressHandler(
    val showHide: Boolean,
    val message: Int
)
