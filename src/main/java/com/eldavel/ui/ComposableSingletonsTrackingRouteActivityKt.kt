/*
 * Holds three fixed icon blocks: an unlabeled back icon, an add icon and a delete icon, the last
 * two with accessibility labels.
 */
package com.eldavel.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

object ComposableSingletonsTrackingRouteActivityKt {

    internal val lambda1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.back_btn_md), null)
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.Add, "add mof")
    }

    /**
     * colorResource is resolved during composition, so the tint follows the active resource
     * qualifiers, such as night mode.
     */
    internal val lambda3: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, "delete", tint = colorResource(2131100542))
    }
}
