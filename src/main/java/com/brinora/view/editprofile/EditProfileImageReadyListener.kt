package com.brinora.view.editprofile

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource as GlideDataSource
import com.bumptech.glide.request.RequestListener as GlideRequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import com.bumptech.glide.load.engine.GlideException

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
        e: GlideException?,
        model: Any?,
        target: GlideTarget<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, such as an error placeholder.
        return false
    }
}
