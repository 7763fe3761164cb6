/*
 * Callback that dismisses the given SearchFilterFragment whenever it is invoked.
 */
package com.eldavel.ui.dialog

private class OnViewCreatedDismiss(val fragment: SearchFilterFragment) : Function0<Unit> {
    override fun invoke(): Unit = fragment.dismiss()
}
