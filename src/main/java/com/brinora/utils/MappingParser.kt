/*
 * Holds 27 nullable String-to-String LinkedHashMap tables as public mutable properties, each null
 * until a caller assigns it. Because LinkedHashMap keeps insertion order, iterating a table gives
 * its entries in the order they were put in. Any holder of the object can replace a table, so
 * readers see whatever was assigned last.
 */
package com.brinora.utils

import java.util.LinkedHashMap

/**
 * Has no logic of its own; callers must null-check each table, since none is filled here.
 */
class MappingParser() {
    var BODYTYPE: LinkedHashMap<String, String>? = null
    var COMPLEXION: LinkedHashMap<String, String>? = null
    var MARITALSTATUS: LinkedHashMap<String, String>? = null
    var RESIDENTSTATUS: LinkedHashMap<String, String>? = null
    var DOSHAM: LinkedHashMap<String, String>? = null
    var STAR: LinkedHashMap<String, String>? = null
    var RAASI: LinkedHashMap<String, String>? = null
    var HEIGHTLIST: LinkedHashMap<String, String>? = null
    var ETHNICITY: LinkedHashMap<String, String>? = null
    var COMMUNITY: LinkedHashMap<String, String>? = null
    var LANGUAGEKNOWN: LinkedHashMap<String, String>? = null
    var EMPLOYEDIN: LinkedHashMap<String, String>? = null
    var CURRENCYTYPE: LinkedHashMap<String, String>? = null
    var DRINKINGHABITS: LinkedHashMap<String, String>? = null
    var SMOKINGHABITS: LinkedHashMap<String, String>? = null
    var EATINGHABITS: LinkedHashMap<String, String>? = null
    var PHYSICALSTATUS: LinkedHashMap<String, String>? = null
    var READQURAN: LinkedHashMap<String, String>? = null
    var RELIGIOUSVALUE: LinkedHashMap<String, String>? = null
    var NOOFCHILDREN: LinkedHashMap<String, String>? = null
    var NOOFCHILDRENLIVINGTSTAUS: LinkedHashMap<String, String>? = null
    var FAMILYSTATS: LinkedHashMap<String, String>? = null
    var FAMILYTYPE: LinkedHashMap<String, String>? = null
    var NOOFBROTHERSSISTERS: LinkedHashMap<String, String>? = null
    var NOOFBROTHERSSISTERSMARRIED: LinkedHashMap<String, String>? = null
    var KGLIST: LinkedHashMap<String, String>? = null
    var COUNTRYCODE: LinkedHashMap<String, String>? = null
}
