/*
 * Holds one mutable Compose lambda that draws a white close icon for a periodic-quantity input
 * sheet.
 */
package com.eldavel.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsPeriodicQuantityInputBottomSheet {

    /**
     * The tint is fixed to white, and the description is the unlocalized literal "close".
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            tint = Color.White
        )
    }
}
