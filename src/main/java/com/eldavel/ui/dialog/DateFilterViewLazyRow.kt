/*
 * Renders a list of FilterDate entries as fixed-size cards inside a lazy list. The class is itself
 * a LazyListScope lambda, so an instance can be passed wherever a LazyRow content block is
 * expected. Each card reads the entry's checked flag to pick its background, border and text
 * colors, and a tap hands the entry to the supplied callback. Selection is never changed here, so
 * the caller must supply a list with updated flags for the highlight to move.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.FilterDate

class DateFilterViewLazyRow(
    private val dates: List<FilterDate>,
    private val onItemClick: (FilterDate) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The item lambda runs once for each entry, in list order; an empty list adds no items.
        lazyRow.items(items = dates)
        { date ->
            val isSelected = date.checked
            val backgroundColor = if (isSelected) Red600 else Grey200
            val borderColor = if (isSelected) Red900 else Grey300
            Card(
                modifier = Modifier.height(height = 60.dp).width(width = 90.dp).padding(end = 6.dp)
                    .clickable { onItemClick.invoke(date) },
                elevation = 0.dp, shape = RoundedCornerShape(4.dp),
                backgroundColor = backgroundColor,
                border = BorderStroke(width = 1.dp, color = borderColor)
            ) {
                val backColor = if (isSelected) White else Grey600
                Text(
                    modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
                    text = date.dateText, color = backColor,
                    style = TextStyle(fontSize = 13.sp)
                )
            }
        }
    }
}
