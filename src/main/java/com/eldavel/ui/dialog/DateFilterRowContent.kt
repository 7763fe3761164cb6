/*
 * Adds one clickable card per FilterDate to a lazy list, each showing a three-letter uppercase
 * month above the year and handing the tapped item back through onItemClick. Selection only
 * changes colours: a selected card is blue with white text and a blue border, the others white
 * with blue text and a grey border.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.FilterDate

@OptIn(ExperimentalMaterialApi::class)
internal fun LazyListScope.dateFilterListBody(
    dates: List<FilterDate>,
    onItemClick: (FilterDate) -> Unit,
) {
    // The cards hold no state of their own, since every colour comes from item.selected, so a tap
    // shows only once the caller supplies a list with new flags.
    items(dates) { item ->
        Surface(
            onClick = { onItemClick(item) },
            shape = RoundedCornerShape(8.dp),
            color = if (item.selected)
                colorResource(id = R.color.blue) else colorResource(id = R.color.white),
            contentColor = if (item.selected)
                colorResource(id = R.color.white) else colorResource(id = R.color.blue),
            modifier = Modifier
                .height(50.dp),
            elevation = 2.dp,
            border = BorderStroke(
                width = 1.dp,
                color = if (item.selected)
                    colorResource(id = R.color.blue) else colorResource(id = R.color.grey)
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For example a monthName of "January" becomes "JANUARY" and then "JAN";
                // uppercasing first keeps the label in capitals whatever the stored case.
                Text(
                    text = item.monthName.uppercase().substring(0, 3),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = item.year,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
