/*
 * Holds one button label, read from a string resource with default styling, in a shared object for
 * the periodic detail screen.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object `ComposableSingletons$DetailPeriodicActivityKt` {
   // Button label
   internal var lambda_1: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(2131951769))
   }
}
