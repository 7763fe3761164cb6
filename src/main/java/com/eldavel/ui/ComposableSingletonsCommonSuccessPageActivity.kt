package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Shared composable content used by the common success page.
internal object ComposableSingletonsCommonSuccessPageActivity {

    // Button label
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131951715),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
