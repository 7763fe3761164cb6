/*
 * Callback that writes true into the shared approveConfirm state when invoked.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

internal class BottomBarApproveTrue(
    private val approveConfirm: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        approveConfirm.value = true
    }
}
