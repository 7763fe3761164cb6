/*
 * Compose pieces for the material order list: an empty-list placeholder, a selectable chip and the
 * body of one order card. The card body is an extension on MaterialOrderActivity and builds its
 * company and branch rows with MOFSection. It takes the click handler as a parameter, so the
 * caller decides what a tap does. All colours come from resources or fixed values, except the
 * status colour, which is read from the order.
 */
package com.eldavel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.MaterialOrder
import com.eldavel.util.Util
import java.util.Date

/** Centered title and description shown when a list has no items. */
@Composable
fun Placeholder(title: String, description: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
        Text(text = description, fontSize = 14.sp, color = colorResource(id = R.color.medium_gray), textAlign = TextAlign.Center)
    }
}

/** A rounded chip that is filled with the primary colour while selected. */
@Composable
fun SelectableBadgeChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(25.dp),
        color = if (selected) colorResource(id = R.color.colorPrimary) else Color.White,
        contentColor = if (selected) Color.White else colorResource(id = R.color.label)
    ) {
        Text(text = text, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

/** The card body of one material order: status and date chips, company and branch sections. */
@Composable
fun MaterialOrderActivity.MOFItemViewContent(onItemClick: () -> Unit, order: MaterialOrder) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Column(modifier = Modifier.clickable(onClick = onItemClick).padding(15.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Surface(
                shape = RoundedCornerShape(25.dp),
                color = Color(android.graphics.Color.parseColor(order.statusColor)),
                contentColor = Color.White
            ) {
                Text(text = order.statusName, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
            }
            // Date reads dateApplication as epoch milliseconds.
            Text(text = Util.simpleFormattedDayMonth(Date(order.dateApplication)), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        // A null company name shows as empty text.
        MOFSection(modifier = Modifier.padding(top = 10.dp), vector = Icons.Filled.Business,
            title = order.companyName ?: "", subtitle1 = order.orderNumber)
        Divider(modifier = Modifier.padding(top = 10.dp, bottom = 10.dp), thickness = 1.dp)
        // A null branch or user falls back to empty text.
        MOFSection(vector = Icons.Filled.Person, title = order.branchName ?: "", subtitle1 = order.user ?: "")
    }
}
