/*
 * Same nullable label, string-map value and display-type shape as chart format.
 */
package com.brinora.data.model

import unnamed.ParamMap

class CHECKKUJADOSHA {

    var LABEL: String? = null
    var VALUE: ParamMap<String, String>? = null
    var DISPLAYTYPE: String? = null
}
