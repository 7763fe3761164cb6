/*
 * Holds two reusable Compose content lambdas for a location-viewer bottom sheet: a confirm label
 * and a location icon. Both are mutable internal vars, so any code in the module can replace them.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.R

object ComposableSingletonsLocationViewerBottomSheet {

    /**
     * Needs a RowScope receiver, so it must be invoked inside a Row-based slot. The label is read
     * from string resources on each composition and follows the current locale.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.location_viewer_bottom_sheet_ok_btn),
            color = Color.b.h(),
            fontWeight = FontWeight.b.b(),
            fontSize = 14.sp,
            letterSpacing = 1.sp
        )
    }

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative.
     */
    internal var lambda_2: @Composable () -> Unit = {
        val icon = ImageVector.vectorResource(R.drawable.location_icon)
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}
