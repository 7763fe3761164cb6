package com.eldavel.svg

import K4.g_2

import L4.e_2
import L4.h_2

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import s4.a_2

import u4.q_2

/**
 * Puts the target ImageView on a software layer when a load finishes or fails.
 */
class SvgSoftwareLayerSetter : g_2<PictureDrawable> {
    
    /**
     * Set on failure as well as success, so the layer type does not depend on the load outcome.
     */
    override fun onLoadFailed(e: q_2?, model: Any?, target: h_2<PictureDrawable>, isFirstResource: Boolean): Boolean {
        // Throws ClassCastException unless the target is an e_2 whose b() is an ImageView.
        val view = (target as e_2<*>).b()
        (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
    
    override fun onResourceReady(resource: PictureDrawable, model: Any, target: h_2<PictureDrawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        val view = (target as e_2<PictureDrawable>).b()
        (view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
    
}
