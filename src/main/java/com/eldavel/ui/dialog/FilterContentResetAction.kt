/*
 * Reset handler: it notifies the listener if one is set, then always turns on submit progress.
 */
package com.eldavel.ui.dialog

class FilterContentResetAction(
    private val fragment: SearchFilterFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.filterListener?.onResetClicked()
        fragment.showSubmitProgress = true
    }
}
