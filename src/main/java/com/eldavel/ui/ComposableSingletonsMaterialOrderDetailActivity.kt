/*
 * Keeps two icons as singleton lambdas built once: one from a vector resource, one from the icon
 * set, neither with a description.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import A0.u_2
import h1.ImageVector
import v0.Icon
import w0.Icons
import w1.vectorResource

internal object ComposableSingletonsMaterialOrderDetailActivity {
    val lambda1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    val lambda2: @Composable () -> Unit = {
        Icon(u_2.a(Icons.c_2), null)
    }
}
