/*
 * Lays out one Material chip per program day inside a FlowRow, each labelled by ChipLabel and
 * reporting its day to onClick through ChipClickAction.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.entity.ProgramDays

/**
 * Both opt-ins are required because FlowRowScope and Chip are experimental APIs.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
internal class WorkDayChips(
    private val list: List<ProgramDays>,
    private val onClick: (ProgramDays) -> Unit,
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // An empty list emits no chips; the index rather than the element is captured, so label
        // and click each look up list[index] when used.
        for (index in 0 until list.size) {
            val label = ChipLabel(list, index)
            Chip(
                onClick = ChipClickAction(onClick, list, index),
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp),
                colors = ChipDefaults.chipColors(backgroundColor = colorResource(2131100540)),
            ) {
                with(label) { invoke() }
            }
        }
    }
}
