package com.brinora.view.editprofile

import android.graphics.drawable.Drawable

import unnamed.GlideDataSource
import unnamed.GlideRequestListener
import unnamed.GlideTarget
import unnamed.x70

class EditProfileImageReadyListener : GlideRequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: GlideTarget<Drawable>?,
        dataSource: GlideDataSource,
        isFirstResource: Boolean
    ): Boolean {
       // Returning false lets Glide go on and put the drawable into the target itself.
       return false
    }
    override fun onLoadFailed(
        e: x70?,
        model: Any?,
        target: GlideTarget<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, such as an error placeholder.
        return false
    }
}
