/*
 * Shows one image per guideline photo, keyed by its URL. Every image fires the same no-argument
 * action, so a click does not say which photo was tapped.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.GuidelinePhoto
import com.eldavel.epoxy.model.GuidelineImageView_

class GuidelineImageController(private val action : () -> Unit) : TypedEpoxyController<List<GuidelinePhoto>>() {


    override fun buildModels(photos : List<GuidelinePhoto>) {
        photos.forEach {
            GuidelineImageView_()
                .id(it.url)
                .imagePath(it.url)
                .imageAction(action)
                .addTo(this)
        }
    }

}
