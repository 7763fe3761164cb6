/*
 * Opens the delete confirmation by setting the shared dialog flag to true.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class ShowDeleteDialogAction(private val deleteDialog: MutableState<Boolean>) : () -> Unit { override fun invoke() = DetailWarningInboxActivity.setDeleteDialogShown(deleteDialog, true) }
