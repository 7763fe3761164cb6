/*
 * Supplies the content of a lazy row, with one FilterChip for each status filter, styled by that
 * item's selected flag. Taps are only passed to onFilterClicked. Nothing here changes selection,
 * so a chip shows as selected only once the caller supplies updated filters.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.CommonFilterItem

class StatusFilterLazyRow(
    private val filters: List<CommonFilterItem>,
    private val onFilterClicked: (CommonFilterItem) -> Unit
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        val filters = this.filters
        lazyListScope.items(filters) { item ->
            FilterChip(
                selected = item.selected,
                onClick = { onFilterClicked(item) },
                shape = RoundedCornerShape(30.dp),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = if (item.selected) {
                        // Background and content colours swap roles. The selected background id is
                        // also the unselected content colour, so a chip inverts its scheme when
                        // selected.
                        colorResource(id = 2131099685)
                    } else {
                        colorResource(id = 2131100540)
                    },
                    contentColor = if (item.selected) {
                        colorResource(id = 2131100549)
                    } else {
                        colorResource(id = 2131099685)
                    }
                )
            ) {
                // Selected chips also get bold text, and the size stays 12sp in both states.
                Text(
                    text = item.name,
                    fontSize = 12.sp,
                    fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
