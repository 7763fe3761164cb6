/*
 * Keeps the icons and text labels of the map screen as composable lambdas in a singleton object,
 * so each is created once and reused, with all text taken from string resources.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import A0.I_2
import A1.TextStyle
import b1.Color
import E0.Icon
import E0.Text
import F1.FontWeight
import h0.RowScope
import h1.ImageVector
import M1.sp
import w0.Icons
import w1.stringResource
import w1.vectorResource

internal object ComposableSingletonsMapActivity {
    val lambda1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    val lambda2: @Composable () -> Unit = {
        Icon(I_2.a(Icons.c_2), null)
    }

    /**
     * Needs a RowScope receiver, so it can only be placed inside a row, and it sets 16 sp text
     * with 1 sp letter spacing.
     */
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131951748),
            style = TextStyle(
                fontWeight = FontWeight.b.b(),
                fontSize = 16.sp,
                letterSpacing = 1.sp,
                color = Color.b.h()
            )
        )
    }

    val lambda4: @Composable () -> Unit = {
        Text(stringResource(2131952603))
    }

    val lambda5: @Composable () -> Unit = {
        Text(stringResource(2131952636))
    }
}
