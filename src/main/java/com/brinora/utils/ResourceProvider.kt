/*
 * Wraps a Context so callers can fetch plain or formatted strings and colors by resource id;
 * colors are resolved through ColorResolver.
 */
package com.brinora.utils

import android.content.Context
import unnamed.ColorResolver

class ResourceProvider(var mContext: Context) {
    fun getString(resId: Int): String = mContext.getString(resId)
    fun getColor(resId: Int): Int = ColorResolver.getColor(mContext, resId)
    fun getString(resId: Int, value: String): String =
        mContext.getString(resId, value)
}
