/*
 * Flips the shared tick flag by writing back the negation of the value isReportChecked reads.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState

class ToggleCheckedAction(private val isChecked: MutableState<Boolean>) : () -> Unit { override fun invoke() = DetailWarningInboxActivity.setReportChecked(isChecked, !DetailWarningInboxActivity.isReportChecked(isChecked)) }
