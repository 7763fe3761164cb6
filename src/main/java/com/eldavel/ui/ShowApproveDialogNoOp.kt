package com.eldavel.ui

/**
 * Singleton callback whose invoke does nothing, for slots that require an action.
 */
internal object ShowApproveDialogNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
