/*
 * Mutable holder of a label, a display type and a ParamMap, all starting null.
 */
package com.brinora.data.model

import unnamed.ParamMap

class PAPASAMYA{
    var LABEL:String?=null
    var VALUE:ParamMap<String, String>?=null
    var DISPLAYTYPE:String?=null

}
