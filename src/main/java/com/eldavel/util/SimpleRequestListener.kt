/*
 * Adapts Glide's bitmap request listener to callbacks: onRequest runs after both success and
 * failure, and onFailed runs first only on failure.
 */
package com.eldavel.util

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SimpleRequestListener(
    private val onFailed: (() -> Unit)? = null,
    private val onRequest: () -> Unit
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        onFailed?.invoke()
        onRequest.invoke()
        // Returning false lets Glide go on to deliver the error or resource to the target as
        // usual.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onRequest.invoke()
        return false
    }

}
