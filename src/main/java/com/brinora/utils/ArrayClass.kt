/*
 * Holds a key/value string pair whose fields change only through the same-named method.
 */
package com.brinora.utils

class ArrayClass(key:String,value:String) {
    var key: String? = key
        private set
    var Value: String? = value
        private set


    fun ArrayClass(key: String?, Value: String?) {
        this.key = key
        this.Value = Value
    }
}
