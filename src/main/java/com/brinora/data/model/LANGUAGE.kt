/*
 * Holds a string ParamMap, a label and a display type, all initially null.
 */
package com.brinora.data.model

import unnamed.ParamMap

class LANGUAGE {
    var VALUE: ParamMap<String, String>? = null
    var LABEL: String? = null
    var DISPLAYTYPE: String? = null
}
