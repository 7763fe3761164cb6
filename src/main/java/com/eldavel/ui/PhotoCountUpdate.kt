package com.eldavel.ui

import androidx.compose.runtime.MutableState
import com.eldavel.entity.DetailDisaster

/**
 * Sets the page count to the number of photos of the disaster.
 */
internal class PhotoCountUpdate(
    private val disaster: DetailDisaster,
    private val pageCount: MutableState<Int>
) {
    fun update() {
        // Passes photos.size, so an empty photo list gives a count of zero.
        DetailDisasterActivity.setPageCount(pageCount, disaster.photos.size)
    }
}
