package com.brinora.utils

import android.app.Activity
import org.json.JSONObject

/**
 * What one upload needs: the screen it starts from, the picked images (URI strings), the upload
 * request (JSON {uploadUrl, params[]}; empty for a plain photo upload), where the result goes, and
 * the upload type.
 */
class ImageUploadParams(
    val activity: Activity,
    val uris: List<String>,
    val photoPickerObj: JSONObject,
    val onPhotoUploadedListener: OnPhotoUploadedListener,
    val uploadType: UploadType
)

/** Whether the JSON object holds no name. */
fun JSONObject.isEmpty(): Boolean = length() == 0
