/*
 * Holds contact status and verification as mutable, non-null string values.
 */
package com.brinora.data.model

data class CONTACT(
    var CONTACTSTATUS: String,
    var CONTACTVERIFIED: String
)
