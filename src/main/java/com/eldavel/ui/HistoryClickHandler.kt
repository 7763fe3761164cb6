package com.eldavel.ui

/**
 * Click handler for the history icon; does nothing when no callback is set.
 */
internal class HistoryClickHandler(
    private val onHistoryClicked: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // With a null callback the click is ignored rather than throwing.
        onHistoryClicked?.invoke()
    }
}
