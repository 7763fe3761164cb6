package com.eldavel.camera.listener

import android.view.View
import com.eldavel.entity.GalleryItem

/**
 * Tap and long press on a gallery tile, with the tile's item and adapter position.
 */
interface OnSelectionListener {
    fun onClick(item: GalleryItem?, view: View?, position: Int)

    fun onLongClick(item: GalleryItem?, view: View?, position: Int)
}
