/*
 * Data class of nine mutable, non-null strings; generated equals, hashCode and copy use all of
 * them, so editing a field changes its hash, which matters if an instance sits in a hash-based set
 * or map.
 */
package com.brinora.data.model

data class PROFESSIONAL(var PROFESSTITLE: String,
                        var PROFESSSUBTITLE: String,
                        var PROFESSSTATUS: String,
                        var PROFESSEDUCATIONSHOW: String,
                        var PROFESSSALARYSHOW: String,
                        var PROFESSSHOWSUBTITLE: String,
                        var PROFESSSHOWSTATUS: String,
                        var EDUCATIONSTATUS:String,
                        var OCCUPATIONSTATUS:String)
