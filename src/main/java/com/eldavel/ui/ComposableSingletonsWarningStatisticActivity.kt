/*
 * Provides three shared composable lambdas for the warning statistic screen. Two are lazy list
 * items, a separator line and an empty-state block with an image above the message. The third is
 * an icon from a vector resource. Divider and Icon here come from Material, not the Material3
 * package used by the other screens.
 */
package com.eldavel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.EmptyList

/** Shared composable lambdas used by the warning statistic screen. */
object `ComposableSingletons$WarningStatisticActivityKt` {

    /**
     * The 20 dp startIndent is applied inside the divider and the 20 dp end padding outside it, so
     * the line is inset 20 dp on both sides. The 10 dp bottom padding leaves space before the next
     * item.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp, bottom = 10.dp),
            color = colorResource(2131100521),
            thickness = 1.dp,
            startIndent = 20.dp
        )
    }

    /**
     * The column only fills the width, so the vertical Center arrangement matters only if the
     * parent gives it extra height. The horizontal centering puts the image and the message on one
     * axis.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                ImageVector.vectorResource(id = 2131231425),
                contentDescription = null
            )
            // This EmptyList call gets only two strings, with no modifier or drawable id. The
            // image is drawn separately just above it in the same column.
            EmptyList(
                stringResource(2131953028),
                stringResource(2131952471)
            )
        }
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(id = 2131231304), contentDescription = null)
    }
}
