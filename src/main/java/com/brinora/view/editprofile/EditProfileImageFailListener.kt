/*
 * A Glide request listener for drawable loads that looks at each result but never consumes it, so
 * every request finishes exactly as it would with no listener.
 */
package com.brinora.view.editprofile

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException

class EditProfileImageFailListener : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
       // Returning false lets Glide set the loaded drawable on the target itself.
       return false
    }
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, such as showing an error placeholder.
        return false
    }
}
