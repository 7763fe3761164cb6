/*
 * Holds two fixed icon blocks: a back icon from a vector drawable and a second icon built from
 * Icons.Outlined, both without content descriptions.
 */
package com.eldavel.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.eldavel.R

object ComposableSingletonsTrackingListActivityKt {

    internal val lambda1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.back_btn_md), null)
    }

    internal val lambda2: @Composable () -> Unit = {
        Icon(A0.U_2.a(Icons.Outlined), null)
    }
}
