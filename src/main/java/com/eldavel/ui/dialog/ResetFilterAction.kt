/*
 * Forwards a reset to the filter listener, then turns submit progress on.
 */
package com.eldavel.ui.dialog

internal fun filterActionReset(fragment: WarningSearchFilterFragment) {
    fragment.filterListener?.onResetClicked()
    fragment.showSubmitProgress = true
}
