/*
 * Holds three composable lambdas, each of which emits a Text showing the literal "meter". Each is
 * a single instance kept on this object.
 */
package com.eldavel.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsUpdateDisasterBottomSheet {

    val lambda1: @Composable () -> Unit = {
        Text(text = "meter")
    }

    val lambda2: @Composable () -> Unit = {
        Text(text = "meter")
    }

    val lambda3: @Composable () -> Unit = {
        Text(text = "meter")
    }
}
