/*
 * Data holder pairing a count string with four Int values.
 */
package com.brinora.data.model

data class QuickModel(var count: String,  var quickTxt: Int,  var desceription : Int,  var landing: Int,val icon: Int)
