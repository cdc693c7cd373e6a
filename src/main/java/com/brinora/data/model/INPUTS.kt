/*
 * Groups seven optional inputs, each starting null and set individually after construction.
 */
package com.brinora.data.model

/**
 * A plain class, so equality is by reference.
 */
class INPUTS {
    var REPORTTYPE: REPORTTYPE? = null
    var PAPASAMYA: PAPASAMYA? = null
    var DASASANDHI: DASASANDHI? = null
    var CHECKKUJADOSHA: CHECKKUJADOSHA? = null
    var LANGUAGE:LANGUAGE? = null
    var METHOD:METHOD? = null
    var CHARTFORMAT:CHARTFORMAT? = null
}
