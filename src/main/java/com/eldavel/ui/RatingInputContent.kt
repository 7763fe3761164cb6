/*
 * Draws the rating row: a bold title followed by thumbs-up and thumbs-down round buttons pushed to
 * the right edge. Each button wraps the same onRate callback in a small action object that sends
 * "good" or "bad".
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.eldavel.R

class RatingInputContent(private val onRate: (String) -> Unit) {

    @Composable
    operator fun invoke(card: ColumnScope) {
        // The 10 dp spacing applies between every child, the spacer included, so it also separates
        // the title from the spacer and the spacer from the first button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The title is always drawn in black, whatever the theme.
            Text(
                text = stringResource(id = R.string.title_rating),
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                fontSize = 16.sp
            )
            // weight(1f) takes all the width left over by the title and buttons, which pushes both
            // buttons to the end of the row.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            // remember keyed on onRate keeps one action instance across recompositions and builds
            // a new one only when a different callback arrives.
            FloatingActionButton(
                onClick = remember(onRate) { RatingGoodAction(onRate) },
                modifier = Modifier.size(46.dp),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = colorResource(id = R.color.green),
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
            ) { Icon(Icons.Default.ThumbUp, null) }
            // Same size, shape and elevation as the good button; only the tint, the icon and the
            // value sent differ.
            FloatingActionButton(
                onClick = remember(onRate) { RatingBadAction(onRate) },
                modifier = Modifier.size(46.dp),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = colorResource(id = R.color.red),
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
            ) { Icon(Icons.Default.ThumbDown, null) }
        }
    }
}
