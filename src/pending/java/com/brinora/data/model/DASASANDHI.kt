package com.brinora.data.model

import unnamed.ParamMap

/**
 * Same shape as the other astro inputs (PAPASAMYA, CHECKKUJADOSHA): LABEL, VALUE map and DISPLAYTYPE, all nullable.
 */
class DASASANDHI {
    var LABEL: String? = null
    var VALUE: ParamMap<String, String>? = null
    var DISPLAYTYPE: String? = null
}
