/*
 * Holds preview composables as lambdas that are created once with the object and reused by every
 * caller, instead of being rebuilt on each composition.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture nothing, held as shared singletons.
 */
internal object `ComposableSingletons$DisasterPhotoActivityKt` {
  /**
   * Both parameters are ignored, so callers may pass anything.
   */
  internal val `lambda-1`: @Composable (Any?, Any?) -> Unit = @Composable { _, _ ->
    PreviewReportDisasterMOF()
  }

  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    PreivewDisasterDetailInfo()
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    PreivewDisasterDetailTrans()
  }
}
