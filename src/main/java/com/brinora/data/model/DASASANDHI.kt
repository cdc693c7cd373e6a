/*
 * Holds a label, a value map and a display type, all null until they are set from outside.
 */
package com.brinora.data.model

import unnamed.ParamMap

class DASASANDHI {

    var LABEL: String? = null
    /**
     * VALUE stays null until assigned; readers must handle a missing map.
     */
    var VALUE: ParamMap<String, String>? = null
    var DISPLAYTYPE: String? = null
}
