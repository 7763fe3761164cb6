/*
 * Provides three independent Compose pieces for a statistics screen: a centered title-and-subtitle
 * message for empty data, a horizontally scrolling row of fixed-size bars, and a header showing a
 * total with a kilometre suffix. They share no state; the chart only reports taps back to its
 * caller through a callback.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.StatisticChartItem

/**
 * Stacks the title and subtitle at the top of a full-width, padded column, both centered
 * horizontally.
 */
@Composable
fun EmptyList(title: String, subtitle: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraLight,

            )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 5.dp),
            fontSize = 16.sp
        )
    }
}

/**
 * Draws every item through ChartItem at 30 by 200 dp, so the bar heights are scaled against
 * maxValue there. Taps report the item's barId, not its position in the list.
 */
@Composable
fun StatisticChart(
    list: List<StatisticChartItem>,
    maxValue: Float,
    reverseItem: Boolean = false,
    onClick: (Int) -> Unit
) {
    // With reverseItem true, the row lays items out from the end, so the first list item sits at
    // the far edge.
    LazyRow(reverseLayout = reverseItem ,contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        items(list) { item ->
            ChartItem(
                Modifier
                    .width(30.dp)
                    .height(200.dp),
                item,
                // A zero maximum falls back to 100 so bars can still be scaled
                maxValue = if(maxValue == 0F) 100F else maxValue,
            ) { onClick(item.barId) }
        }
    }
}

/**
 * Shows total exactly as given, with no number formatting, so the caller must pass the text
 * already rounded.
 */
@Composable
fun StatisticTotalNumber(total: String) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A total of "12.5" renders as "12.5 km", with " km" smaller, black and shifted to
        // subscript beside the large bold number.
        val text = buildAnnotatedString {
            append(total)
            withStyle(
                SpanStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    baselineShift = BaselineShift.Subscript
                )
            ) {
                append(" km")
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = 20.dp, top = 8.dp),
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Black)
        )
        // Puts the localized label under the number, with the same start padding so the two lines
        // align.
        Text(
            text = stringResource(R.string.total_km),
            modifier = Modifier.padding(start = 20.dp, bottom = 8.dp)
        )
    }
}
