/*
 * Renders one row for a work method: a padded left column with the method name, an optional
 * material code line and an optional divider, plus an optional round delete button on the right.
 * The caller passes the WorkMethod and uses the two flags to choose whether the divider and the
 * button appear. Tapping the button only invokes onDelete, so removing the item is left to the
 * caller.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.WorkMethod

@Composable
fun PeriodicWorkTypeItemCard(
    modifier: Modifier = Modifier,
    workType: WorkMethod,
    hasDivider: Boolean = true,
    hasDeleteButton: Boolean = true,
    onDelete: () -> Unit
) {
    // SpaceBetween together with the weighted column keeps the delete button pushed to the row's
    // end edge.
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) lets the column take all width the button leaves free; with no button it
        // spans the whole row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp
                )
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // item title
            Text(
                text = workType.methodName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        bottom = if (workType.materialCode != null) 0.dp else 16.dp
                    ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Title and code padding add up to the same 16dp top and bottom spacing in both cases:
            // with a code it is 16, title, 0 + 5, code, 16; without one it is 16, title, 16.
            if (workType.materialCode != null) {
                // The elvis keeps the argument a non-null String for Text.
                Text(text = workType.materialCode ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 5.dp,
                            bottom = 16.dp
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // The divider sits inside the padded column, so it is inset 20dp on each side and
            // never runs under the delete button.
            if (hasDivider) {
                Divider()
            }
        }
        if (hasDeleteButton) {
            // The 20dp end padding matches the column's own 20dp inset, and 36dp fixes the circle
            // size.
            FloatingActionButton(
                onClick = { onDelete.invoke() },
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(36.dp),
                shape = CircleShape,
                containerColor = colorResource(id = R.color.delete_button_background),
                contentColor = Color.White
            ) {
                // The icon is tinted white to match contentColor, and the delete string serves as
                // its accessibility label.
                Image(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = stringResource(id = R.string.delete),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
