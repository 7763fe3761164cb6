package com.eldavel.ui.fragment

import com.eldavel.entity.Report

// Maps a list index to the content type of the item at that index.
internal class WarningSiteItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Report>
) : (Int) -> Any? {
    /**
     * An out-of-range index throws, as the list lookup is unchecked.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
