/*
 * Confirm action for a chart item: it raises the info-dialog flag and stores the item's all count,
 * converted to Int, in numberOfReportDelegate.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.eldavel.entity.StatisticChartItem
import kotlin.jvm.internal.Lambda

internal class InfoDialogConfirm(
    private val item: StatisticChartItem,
    private val infoDialogDelegate: MutableState<Boolean>,
    private val numberOfReportDelegate: MutableIntState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        infoDialogDelegate.value = true
        numberOfReportDelegate.intValue = item.all.toInt()
    }
}
