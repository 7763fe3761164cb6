/*
 * Turns a list of photos into Epoxy thumbnail rows, one per photo, all sharing the corner and
 * aspect-ratio settings given to the constructor and sending taps to action.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.BasePhoto
import com.eldavel.epoxy.model.ImageThumbnailView_

class ImageThumbnailController(
    val context: Context,
    val roundedCorner: Boolean = true,
    val roundedAllCorner: Boolean = true,
    val customAspectRatio : Float = 0f,
    val action : (BasePhoto) -> Unit
) : TypedEpoxyController<List<BasePhoto>>() {
    override fun buildModels(photos: List<BasePhoto>) {
        photos.forEach {
            ImageThumbnailView_()
                .id(it.imageUrl)
                .remotePhoto(it)
                .roundedCorner(roundedCorner)
                .roundedAllCorner(roundedAllCorner)
                .aspectRatio(customAspectRatio)
                .itemListener { action.invoke(it) }
                .addTo(this)
        }
    }
}
