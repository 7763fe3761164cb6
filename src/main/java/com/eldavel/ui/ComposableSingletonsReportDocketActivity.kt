/*
 * Supplies six fixed composable pieces for the report docket screen: a bold 20sp submit label,
 * forward, add and expand icons, an underlined change-location link, and a spinner shown while an
 * image loads. Each piece is stored once in the object, so screens that reference it reuse the
 * same lambda instead of building a new one. The receiver types decide where each piece fits: a
 * plain slot, a row-scoped content slot or Coil's loading slot.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

/** Shared composable lambdas of the report docket screen. */
object `ComposableSingletons$ReportDocketActivityKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.tv_submit),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it;
     * lambda_6 is treated the same way.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_forward_24),
            contentDescription = null
        )
    }

    /**
     * Unlike the other two icons, this one has a spoken description, so screen readers announce
     * the add action.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "add photo"
        )
    }

    /**
     * The row-scoped receiver lets this link text fill a button-style content slot; at 14sp it
     * stays smaller than the 20sp submit label.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.change_location),
            color = Color.Black,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )
    }

    // Shown while the photo is still loading
    internal val lambda_5: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier
        ) {
            // The box has no size modifier, so center alignment places the spinner in the middle
            // of whatever space the parent gives the box; the Loading state argument is never
            // read.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
            )
        }
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = null
        )
    }
}
