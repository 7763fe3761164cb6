package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

// Shared composable content used by the create expert screen.
internal object ComposableSingletonsCreateExpertActivity {

    // Phone number country code prefix
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "+60",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Phone number country code prefix
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = "+60",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Text button label
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951664),
            color = Color.Black,
            textDecoration = TextDecoration.Underline
        )
    }
}
