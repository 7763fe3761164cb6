/*
 * Composable content for one category menu entry, with the category's icon stacked above its title
 * in a centered column. Coil fetches the icon asynchronously from item.icon and shows a spinner
 * until it has loaded.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.eldavel.entity.DisasterCategory

class CreateMenuItemContent(
    private val item: DisasterCategory,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubcomposeAsyncImage(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = "menu-icon",
                loading = { CircularProgressIndicator() },
            )

            // The 15dp side padding keeps long titles off the cell edges, and centered alignment
            // keeps a wrapped title lined up under the centered icon.
            Text(
                modifier = Modifier.padding(
                    start = 15.dp, top = 5.dp, end = 15.dp, bottom = 12.dp
                ),
                text = item.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
