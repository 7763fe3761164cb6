/*
 * Stores four composable lambdas for a receipt viewer screen: a one-line bold title, a back icon,
 * a loading spinner and a bold close label. The spinner lambda has Coil's
 * SubcomposeAsyncImageScope as its receiver and takes an AsyncImagePainter.State.Loading argument.
 * That shape matches the loading slot of a subcompose async image.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.eldavel.R

object ComposableSingletonsClaimReceiptViewerActivity {
    /**
     * maxLines = 1 with TextOverflow.Ellipsis keeps a long title on one line and ends it with an
     * ellipsis. The 16.dp padding on both sides keeps the title away from the content next to it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.claim_receipt_screenshot_title),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The contentDescription is null, so accessibility services do not announce this back icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_navigate_back),
            contentDescription = null
        )
    }

    // Shown while the receipt image is loading
    internal val lambda_3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box {
            // The indicator is aligned to the center of the enclosing Box, and its color is fixed
            // to black rather than taken from a theme.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }

    /**
     * The close label is 14.sp bold text, and its RowScope receiver ties it to content laid out as
     * a row.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
