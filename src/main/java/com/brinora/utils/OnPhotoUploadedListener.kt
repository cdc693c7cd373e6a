/*
 * Callback contract that receives an upload's result Intent, which may be null.
 */
package com.brinora.utils

import android.content.Intent

interface OnPhotoUploadedListener {
    fun onComplete(intent: Intent?)
}
