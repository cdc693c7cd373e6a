/*
 * Turns the URI strings in ImageUploadParams into local file paths and hands them to
 * MediaUploadWorker through WorkManager. uriToFile keeps file URIs as they are and copies other
 * content into the cache directory, naming the copy after the provider's display name. The
 * caller's completion listener is stored in MediaUploadWorker.iPhotoUploads under the work request
 * id, so the worker can find it and deliver its result Intent.
 */
package com.brinora.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun uploadImage(imageUploadParams: ImageUploadParams) {
    processImageFiles(imageUploadParams)
}

private fun processImageFiles(imageUploadParams: ImageUploadParams) {
    val mediaFiles = ArrayList<String>()
    val activity = imageUploadParams.activity
    for (dataUri in imageUploadParams.uris.map { Uri.parse(it) }) {
        // activity must be non-null here, or the !! throws before any work is enqueued.
        val file = uriToFile(activity!!, dataUri)
        // A URI that yields no file adds an empty string, so mediaFiles keeps one entry per input
        // URI, in input order.
        mediaFiles.add(file?.absolutePath ?: "")
    }
    enqueueMediaUploadWork(mediaFiles, imageUploadParams)
}

private fun enqueueMediaUploadWork(
    processedMediaFiles: ArrayList<String>, imageUploadParams: ImageUploadParams
) {
    val data = Data.Builder()
        .putStringArray("mediaFiles", processedMediaFiles.toTypedArray())
        .putString("imageUpload", imageUploadParams.photoPickerObj.toString()).apply {
            // uploadType is added only when photoPickerObj is empty; otherwise the worker receives
            // only mediaFiles and imageUpload.
            if (imageUploadParams.photoPickerObj.isEmpty()) {
                 putString("uploadType" , imageUploadParams.uploadType.name)
            }
        }
        .build()
    val imageWork = OneTimeWorkRequestBuilder<MediaUploadWorker>()
        .setInputData(data)
        .build()
    val listener = imageUploadParams.onPhotoUploadedListener
    // The listener is registered under this work's id before the work is enqueued, so the worker
    // reaches this call's listener, even when another upload starts before this one's reply.
    MediaUploadWorker.iPhotoUploads[imageWork.id] = object : IPhotoUpload {
        override fun upload(intent: Intent) {
            listener.onComplete(intent)
        }
    }

    WorkManager.getInstance(imageUploadParams.activity).enqueue(imageWork)
}

// Returns file URIs as they are; other URIs are copied into the cache directory.
fun uriToFile(context: Context, uri: Uri): File? {
    if (uri.scheme == "file") {
        return uri.path?.let { File(it) }
    }
    // Both sides of the check below are canonical, so symlinks or ".." segments cannot make a path
    // outside the cache look like a child of it.
    val cacheDirectory = context.cacheDir.canonicalFile
    val destinationFilename = File(cacheDirectory, getFileName(context, uri))
    // The copy goes ahead only when its target sits directly in the cache directory; any other
    // resolved location returns null and writes nothing.
    if (destinationFilename.canonicalFile.parentFile != cacheDirectory) {
        return null
    }

    // If the resolver returns null instead of throwing, input?.copyTo skips the copy, and the
    // empty destination file is still returned.
    val inputStream: InputStream? = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return try {
        inputStream.use { input ->
            FileOutputStream(destinationFilename).use { outputStream ->
                input?.copyTo(outputStream)
            }
        }
        destinationFilename
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
/**
 * Only content URIs are queried. Other schemes, or a cursor with no rows, leave the result empty,
 * and File(...).name keeps only the last path segment of the display name.
 */
private fun getFileName(context: Context, uri: Uri): String {
    var result = ""
    if (uri.scheme == "content") {
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                result = File(it.getString(index)).name
            }
        }
    }
    return result
}
