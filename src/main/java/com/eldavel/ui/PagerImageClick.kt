package com.eldavel.ui

/**
 * Named click handler for pager image
 */
internal class PagerImageClick(
    private val onImageClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each invoke calls onImageClicked exactly once, with no extra handling.
        onImageClicked()
    }
}
