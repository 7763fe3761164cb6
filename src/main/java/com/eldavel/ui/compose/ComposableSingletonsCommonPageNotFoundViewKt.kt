/*
 * Holds one shared composable lambda that renders the common_ok string at 16sp bold, as content
 * for a Row-scoped slot such as a button.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.R

object ComposableSingletonsCommonPageNotFoundViewKt {
    // Bold button label
    @JvmField
    internal val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_ok),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
