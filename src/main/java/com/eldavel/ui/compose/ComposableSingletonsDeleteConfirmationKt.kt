/*
 * Keeps four prebuilt composable lambdas for a delete confirmation dialog: a bold 16sp button
 * label, an empty slot, a black 24sp title and a 14sp message. Each reads its text or color
 * through a literal numeric resource ID rather than an R reference.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The message lambda passes the full string and one TextWithStyle to textMultiStyle. The
 * TextWithStyle pairs a second string with a bold TextStyle colored from a resource, and
 * textMultiStyle builds the final styled text.
 */
object ComposableSingletonsDeleteConfirmationKt {
    // Bold button label
    @JvmField
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951768),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Empty slot content
    @JvmField
    internal val lambda_2: @Composable () -> Unit = {
    }

    // Dialog title
    @JvmField
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(2131952751),
            color = Color.Black,
            fontSize = 24.sp
        )
    }

    // Dialog message with a bold, colored part
    @JvmField
    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = textMultiStyle(
                stringResource(2131952638),
                listOf(
                    TextWithStyle(
                        stringResource(2131952752),
                        TextStyle(
                            color = colorResource(2131099685),
                            fontWeight = FontWeight.Bold
                        )
                    )
                )
            ),
            fontSize = 14.sp
        )
    }
}
