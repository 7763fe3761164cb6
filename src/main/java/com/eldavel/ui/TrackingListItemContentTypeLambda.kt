package com.eldavel.ui

// Lambda for contentType in items() - extracted from TrackingListView
internal class TrackingListItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Maps a list position to its item, then to its content type.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
