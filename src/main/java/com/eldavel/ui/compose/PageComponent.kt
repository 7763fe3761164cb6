/*
 * Builds a screen header: a top app bar with a bold title and a white close icon that calls the
 * supplied back callback, optionally followed by a full-width indeterminate progress line. Both
 * are stacked in a column, so the progress line sits directly under the bar and takes space only
 * when shown. The bar, accent and track colours come from app colour resources.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
fun PageHeader(
    title: String,
    showProgressbar: Boolean = false,
    onBackClicked: () -> Unit
) {

    Column {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    // The empty content description gives the close icon no spoken label for
                    // accessibility services.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.colorToolbar),
            elevation = 5.dp
        )

        // When this is false nothing is emitted, so the header is only as tall as the toolbar.
        if (showProgressbar) {
            // No progress value is passed, so the indicator animates indefinitely. heightIn sets
            // only a 1 dp minimum, leaving its default height otherwise.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 1.dp),
                color = colorResource(id = R.color.colorAccent),
                backgroundColor = colorResource(id = R.color.colorListItem)
            )
        }

    }

}

/**
 * Renders the header with the progress line showing and a back callback that does nothing.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun HeaderPreview() {
    PageHeader(title = "Statistik - R01", showProgressbar = true, onBackClicked = {})
}
