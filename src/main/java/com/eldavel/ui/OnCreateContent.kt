/*
 * Builds a full-width, rounded title bar with the activity's current term name on the left and a
 * close icon on the right that finishes the activity when tapped. The title is read from the
 * activity on each composition and falls back to a loading string resource while there is no name
 * to show.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

class OnCreateContent(
    private val activity: MaterialOrderSearchActivity
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        val title = activity.termItem?.name ?: stringResource(R.string.title_container_loading_text)
        // Padding is applied before the background, so the rounded fill is inset 5dp from the
        // start and 16dp from the end rather than reaching the edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, end = 16.dp)
                .background(
                    color = colorResource(R.color.topbarMaterialName),
                    shape = RoundedCornerShape(30.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The box only fills the width, so its height wraps its content; the taller of this
            // padded text and the icon sets the bar's height.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp
                    )
                    .align(Alignment.CenterStart),
                fontSize = 14.sp
            )

            // contentDescription is null, so accessibility services get no label for this close
            // control.
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // Finishing the activity is the only effect of the tap; no result is set
                        // here.
                        activity.finish()
                    },
            )
        }
    }
}
