/*
 * Wraps the fragment's dismiss call as a no-argument function object.
 */
package com.eldavel.ui.dialog

private class DismissFragmentAction(private val fragment: WarningSearchFilterFragment): () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
