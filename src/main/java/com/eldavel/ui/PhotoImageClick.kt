package com.eldavel.ui

/**
 * Click handler for a pager image.
 */
internal class PhotoImageClick(
    private val onImageClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Forwards the click unchanged; PhotoPageContent remembers one instance per callback.
        onImageClicked()
    }
}
