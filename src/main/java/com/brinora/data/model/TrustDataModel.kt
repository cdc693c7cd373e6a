/*
 * Carries a response code, error text, a BADGES object and two further plain strings.
 */
package com.brinora.data.model

data class TrustDataModel(
    val RESPONSECODE: String,
    val ERRORDESC: String,
    val BADGES: BADGES,
    val LEVELS: String,
    val GESTUREIMGURL: String
)
