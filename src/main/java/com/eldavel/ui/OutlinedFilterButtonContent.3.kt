/*
 * Lays out a filter button's label and a trailing dropdown arrow side by side, both colored with
 * the app's text color resource. It is declared as a RowScope extension, so it can only be called
 * from inside another Row's content, where it nests a Row of its own.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.colorResource
import com.eldavel.R

// Content of the outlined filter button: label followed by a dropdown arrow.
@Composable
fun RowScope.OutlinedFilterButtonContent(textButton : String) {
            // The inner Row keeps the label and icon together at the start and centers them
            // vertically on each other.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8 dp padding on both sides of the label separates it from the button's edge
                // and from the arrow.
                Text(textButton,
                    modifier = Modifier.padding(start = 8.dp,end=8.dp),
                    color = colorResource(id = R.color.text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.None
                )

                // The content description is what accessibility services announce for the arrow,
                // and the tint matches the label color.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "dropdown",
                    tint = colorResource(id = R.color.text)
                )
            }
}
