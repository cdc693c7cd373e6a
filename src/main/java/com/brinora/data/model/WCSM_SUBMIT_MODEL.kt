/*
 * Pairs a response code and error text with a nested SHOWPOPUP of title, message and field
 * strings.
 */
package com.brinora.data.model

data class WCSM_SUBMIT_MODEL(
        val RESPONSECODE: String,
        val ERRORDESC: String,
        val SHOWPOPUP: SHOWPOPUP
)
