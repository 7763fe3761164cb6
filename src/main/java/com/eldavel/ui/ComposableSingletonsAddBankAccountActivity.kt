/*
 * Holds one stored composable lambda that shows the add_account string resource as a plain Text.
 */
package com.eldavel.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldavel.R

object ComposableSingletonsAddBankAccountActivity {
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_account))
    }
}
