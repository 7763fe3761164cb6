/*
 * Shows remote photos as a two-column grid carousel whose items pass the photo to the listener's
 * delete callback, and adds an empty placeholder when the list has no photos.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.RemotePhoto
import com.eldavel.epoxy.listener.RemoteImageListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.GridCarouselModel_
import com.eldavel.epoxy.model.ImageRemoteView_

class ResponseImageController(
    private val context: Context,
    private val listener: RemoteImageListener
) : TypedEpoxyController<List<RemotePhoto>>() {

    @AutoModel lateinit var emptyView: EmptyView_

    /**
     * emptyView is set by epoxy (@AutoModel) before each build.
     */
    override fun buildModels(photos: List<RemotePhoto>) {
        val models: MutableList<ImageRemoteView_> = mutableListOf()

        photos.forEach {
            val view = ImageRemoteView_()
            view.id(it.photoId)
            // The click argument is ignored; the photo captured from forEach is what the listener
            // receives.
            view.itemListener { _ ->
                listener.onDeleteImageClicked(it)
            }
            view.remotePhoto(it)

            models.add(view)
        }

        // The grid is added even with no photos, so an empty list yields an empty carousel
        // followed by the empty view.
        GridCarouselModel_()
            .id("grid-remote-image")
            .models(models)
            .spanCount(2)
            .addTo(this)

        // Shown exactly when no image models were built, which matches an empty photos list.
        emptyView
            .title(context.getString(R.string.report_empty_title))
            .subTitle(context.getString(R.string.report_empty_subtitle))
            .withIcon(true)
            .icon(R.drawable.ic_empty_failed)
            .addIf(models.isEmpty(), this)
    }
}
