/*
 * Shows a preview tile for each photo, or an empty hint with a camera icon when there are none.
 * Tapping any tile hands the listener the whole photo list rather than the tapped photo.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Photo
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.PreviewImageView_

class ImagePreviewController(private val context : Context, private val itemListener : (listPhoto : ArrayList<Photo>) -> Unit  ) : TypedEpoxyController<List<Photo>>(){

    /**
     * This list is cleared and refilled on every build, and the same instance is passed on click,
     * so it holds the photos of the latest build.
     */
    private val photoList = arrayListOf<Photo>()

    override fun buildModels(photos : List<Photo>)
    {
        photoList.clear()
        photos.forEach {
            photoList.add(it)

            PreviewImageView_()
                    .id(it.uuid)
                    .imagePath(it.path)
                    .imageAction { itemListener(photoList) }
                    .addTo(this)
        }

        emptyView
                .title(context.getString(R.string.empty_title_photo))
                .withIcon(true)
                .icon(R.drawable.ic_camera)
                .addIf(photos.isEmpty(),this)

    }

    @AutoModel lateinit var emptyView : EmptyView_
}
