/*
 * Keeps fixed composable blocks in object fields, so each lambda is built once and the same
 * instance can be passed to Compose slots on every recomposition. Four blocks emit nothing, one
 * shows pulsing dots, and two draw icons that carry content descriptions for screen readers.
 */
package com.eldavel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.ui.compose.DotsPulsing

object ComposableSingletonsTrackingActivityKt {

    /**
     * Empty row content, for places where a RowScope slot must be filled but nothing should
     * appear.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {}

    internal val lambda2: @Composable RowScope.() -> Unit = {}

    internal val lambda3: @Composable RowScope.() -> Unit = {}

    internal val lambda4: @Composable RowScope.() -> Unit = {}

    /**
     * Needs an AnimatedVisibilityScope receiver, so it can only be used as AnimatedVisibility
     * content.
     */
    internal val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = {
        DotsPulsing(Modifier.padding(4.dp))
    }

    internal val lambda6: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.back_btn_md), "back button")
    }

    internal val lambda7: @Composable () -> Unit = {
        Icon(Icons.Outlined.List, "List")
    }
}
