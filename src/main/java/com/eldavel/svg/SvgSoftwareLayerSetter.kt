package com.eldavel.svg

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

import android.graphics.drawable.PictureDrawable
import android.view.View

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

/**
 * Puts the target ImageView on a software layer when a load finishes or fails.
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
    
    /**
     * Set on failure as well as success, so the layer type does not depend on the load outcome.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        // Throws ClassCastException unless the target is an ImageViewTarget.
        val view = (target as ImageViewTarget<*>).view
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
    
    override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val view = (target as ImageViewTarget<PictureDrawable>).view
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
    
}
