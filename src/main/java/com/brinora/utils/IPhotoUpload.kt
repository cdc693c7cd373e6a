/*
 * Callback that hands a finished photo upload's result intent to its listener.
 */
package com.brinora.utils

import android.content.Intent

/** Receives the result of a background photo upload (extras isPhotoUploaded, errorMsg). */
interface IPhotoUpload {
    fun upload(intent: Intent)
}
