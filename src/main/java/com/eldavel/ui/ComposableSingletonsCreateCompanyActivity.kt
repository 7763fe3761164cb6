package com.eldavel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Shared composable content used by the create company screen.
internal object ComposableSingletonsCreateCompanyActivity {

    /**
     * Uses the same string resource as lambda_1 of the company info screen, so editing that string
     * changes both screens.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(2131951876))
    }
}
