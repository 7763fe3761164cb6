/*
 * Zero-argument callback that hides the delete dialog by setting its shared boolean state to
 * false.
 */
package com.eldavel.ui

import Db.Function0
import H0.MutableState
import kotlin.jvm.internal.Lambda

private class DeleteDialogDismiss(private val deleteDialog: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		deleteDialog.value = false
	}
}
