/*
 * Report type entry whose nullable fields all start as null.
 */
package com.brinora.data.model

import unnamed.ParamMap

class REPORTTYPE {

    var DISPLAYTYPE: String? = null
    var LABEL: String? = null
    var VALUE: ParamMap<String, String>? = null

}
