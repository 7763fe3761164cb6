/*
 * Draws one result row of a lazy list: it looks up the entry by index, casts it to MaterialOrder,
 * and hands it to the activity's item view with a click that opens that order's detail.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.MaterialOrder

class MOFListViewItemContent (
    private val items : List<Any?>,
    private val activity: MaterialOrderSearchActivity
): @Composable LazyItemScope.(Int)->Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the entry at this index is not a MaterialOrder, so other kinds of
        // entries need their own item content.
        val current = items[index] as MaterialOrder
        activity.MOFItemView(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
            order = current,
            onClick = { activity.openOrderDetail(current) }
        )
    }

}
