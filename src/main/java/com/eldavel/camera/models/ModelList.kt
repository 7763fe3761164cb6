/*
 * Holds gallery items in a public list beside a private selection, both empty by default.
 */
package com.eldavel.camera.models

import com.eldavel.entity.GalleryItem

class ModelList(
    val list: ArrayList<GalleryItem> = arrayListOf(),
    private var selection: ArrayList<GalleryItem> = arrayListOf()
)
