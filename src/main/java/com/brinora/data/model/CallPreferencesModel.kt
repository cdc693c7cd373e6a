/*
 * Mutable call-preference response: selected option, option map, dialog texts and status.
 */
package com.brinora.data.model

import java.util.LinkedHashMap

class CallPreferencesModel {
    var OPTIONSELECTED: Int = 0

    /**
     * Starts empty rather than null; LinkedHashMap keeps options in insertion order.
     */
    var DONTCALL: LinkedHashMap<Int, String>? = LinkedHashMap<Int, String>()
    var TITLE: String? = null
    var CONFIRMTITLE: String? = null
    var CONFIRMCONTENT: String? = null
    var RESPONSECODE: String? = null
    var ERRORDESC: String? = null
}
