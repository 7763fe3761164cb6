/*
 * Click handler that dismisses the given fragment when invoked.
 */
package com.eldavel.ui.dialog

class FilterContentDismissAction(
    private val fragment: SearchFilterFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
