/*
 * Lists images as editable photo tiles, with each path also serving as its model id. The list
 * always ends with an add-image tile that carries the controller's type.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.epoxy.listener.ImageListener
import com.eldavel.epoxy.model.AddImageView_
import com.eldavel.epoxy.model.ImageReportView_

class ImageReportController(val type : String, private val imageListener : ImageListener) : TypedEpoxyController<List<String>>() {

    override fun buildModels(imagePaths: List<String>) {



        imagePaths.forEach {
            ImageReportView_(ImageGroupController.VIEW_MODE_EDIT)
                    .id(it)
                    .imagePath(it)
                    .addTo(this)
        }

        // This tile is added unconditionally after the loop, so it stays last even when imagePaths
        // is empty.
        addImageView
                .type(type)
                .addTo(this)
    }

    @AutoModel lateinit var addImageView : AddImageView_

}
