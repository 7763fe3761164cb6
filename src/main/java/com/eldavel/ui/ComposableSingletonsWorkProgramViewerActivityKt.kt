/*
 * Holds two composable lambdas, created once when the object initializes and each keyed by a fixed
 * integer with tracking turned off: a back icon and a bold label for the create button. The
 * Function2 field fits slots that take only the Composer and change bits, while the Function3
 * field also takes a RowScope.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsWorkProgramViewerActivityKt {

    /**
     * A null contentDescription marks the icon as decorative for accessibility services.
     */
    internal var lambda_1: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1216226684,
            false
        ) @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_back),
                contentDescription = null
            )
        }

    // Content of the create button.
    internal var lambda_2: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1597926962,
            false
        ) @Composable { buttonScope: RowScope ->
            Text(
                text = stringResource(id = R.string.schedule_create),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
}
