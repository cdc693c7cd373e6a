/*
 * Read-only data class holding NAME, MATRIID, PASSWORD and TITLE strings.
 */
package com.brinora.data.model

data class RESULTS(
    val NAME: String,
    val MATRIID: String,
    val PASSWORD: String,
    val TITLE: String
)
