package com.eldavel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldavel.R.string

/**
 * Composable lambdas that capture nothing, held as shared singletons.
 */
internal object `ComposableSingletons$InspectionQuantityFormActivityKt` {
  /**
   * The string is resolved from resources during composition, so it follows the current locale.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(text = stringResource(string.loading))
  }
}
