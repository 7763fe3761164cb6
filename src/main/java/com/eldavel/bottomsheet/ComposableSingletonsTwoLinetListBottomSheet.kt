/*
 * Holds one composable lambda that emits no UI when invoked.
 */
package com.eldavel.bottomsheet

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTwoLinetListBottomSheet {

    val lambda1: @Composable () -> Unit = {
    }
}
