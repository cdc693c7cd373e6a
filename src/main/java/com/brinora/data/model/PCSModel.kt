/*
 * Immutable row model; hint defaults to a shared string resource id, value to empty.
 */
package com.brinora.data.model

import com.brinora.ResourceIds

data class PCSModel(val viewType:String, val icon: Int, val desc: Int, val isEditable:Boolean, val buttonContent: Int, val position:Int, val hint: Int = ResourceIds.string.default_hint, val value: String = "")
