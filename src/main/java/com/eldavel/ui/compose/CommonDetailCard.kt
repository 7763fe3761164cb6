/*
 * Draws a rounded Material 3 card with a border, with its content in a column padded 20dp on every
 * side. A title row is added only when a title or a header is given. In that row the title text
 * takes all the width the header leaves, through its weight, so the header sits at the row's end.
 * The row's 20dp bottom padding separates it from the items. The caller's action lambda runs in
 * the column's scope, so whatever it emits stacks below the title row.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Bordered card of a detail screen: an optional bold title (with an optional header beside it)
 * above the card's items.
 */
@Composable
fun CommonDetailCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.Black,
    borderColor: Color = colorResource(id = R.color.thin_divider),
    borderWidth: Dp = 1.dp,
    header: (@Composable () -> Unit)? = null,
    action: @Composable ColumnScope.() -> Unit = {}
) {
    // The caller's modifier reaches the card alone, while the inner column always fills the card's
    // width.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = BorderStroke(borderWidth, borderColor)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            // When both are null no row is drawn, so no 20dp gap appears above the items.
            if (title != null || header != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With only a header given, title.orEmpty() yields an empty text that still
                    // takes the weight, which keeps the header at the right edge.
                    Text(
                        text = title.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    header?.invoke()
                }
            }
            action()
        }
    }
}
