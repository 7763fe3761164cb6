/*
 * Function object that calls the stored click callback each time invoked.
 */
package com.eldavel.ui.dialog

private class FilterItemClickWrapper(private val onItemClick: () -> Unit): () -> Unit {
    override fun invoke() {
        onItemClick()
    }
}
