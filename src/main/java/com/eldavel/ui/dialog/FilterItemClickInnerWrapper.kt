/*
 * Forwards each invocation unchanged to the wrapped no-argument callback.
 */
package com.eldavel.ui.dialog

private class FilterItemClickInnerWrapper(private val onItemClick: () -> Unit): () -> Unit {
    override fun invoke() {
        onItemClick()
    }
}
