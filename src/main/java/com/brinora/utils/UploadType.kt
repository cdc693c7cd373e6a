/*
 * Maps upload endpoint paths to types, and fromUrl returns the first type whose path appears
 * anywhere in the URL, or null.
 */
package com.brinora.utils

enum class UploadType(val uploadUrl: String) {
    ADD_PHOTO("/api/addphoto.php"),
    ADD_TRUST_IMAGE("/api/addtrustbadge.php");

    companion object {
        fun fromUrl(url: String): UploadType? {
            return values().find { url.contains(it.uploadUrl) }
        }
    }
}
