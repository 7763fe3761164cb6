package com.eldavel.ui.fragment

import com.eldavel.entity.WarningInbox

// Maps a list index to the content type of the item at that index.
internal class WarningReportItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<WarningInbox>
) : (Int) -> Any? {
    /**
     * Same index rule as the key lookup; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
