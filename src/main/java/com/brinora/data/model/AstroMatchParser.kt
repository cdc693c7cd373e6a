/*
 * Mutable response holder whose fields all start null until assigned.
 */
package com.brinora.data.model

class AstroMatchParser {

    var INPUTS: INPUTS? = null
    var RESPONSECODE: String? = null
    var ERRORDESC: String? = null
    var COUNT: String? = null
}
