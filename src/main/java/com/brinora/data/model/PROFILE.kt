/*
 * Holds a profile's string fields; PROFILETYPE and LOCATION are read-only, the rest mutable.
 */
package com.brinora.data.model

data class PROFILE(
    var VIEWPROFILE: String,
    var PROFILETITLE: String,
    var PROFILESUBSTATUS:String,
    var PROFILESTATUS:String,
    var PROFILESUBTITLE: String,
    var ERRORMSG: String,
    var PROFILEVERIFIED: String,
    val PROFILETYPE:String,
    val LOCATION:String
)
