/*
 * Same shape as LANGUAGE: a string ParamMap, label and display type, each nullable.
 */
package com.brinora.data.model

import unnamed.ParamMap

class METHOD {
    var VALUE: ParamMap<String, String>? = null
    var LABEL: String? = null
    var DISPLAYTYPE: String? = null
}
