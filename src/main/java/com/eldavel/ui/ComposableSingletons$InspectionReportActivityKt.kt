/*
 * Provides the inspection report screen's fixed pieces: an empty-list placeholder for a lazy list
 * and two icons. Each lambda is built once with the object and shared across recompositions.
 */
package com.eldavel.ui

import A0.U_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.eldavel.R.drawable
import com.eldavel.R.string
import com.eldavel.ui.compose.EmptyList
import w0.a_2
import z0.b_2

/**
 * Composable lambdas that capture nothing, held as shared singletons.
 */
internal object `ComposableSingletons$InspectionReportActivityKt` {
  /**
   * The LazyItemScope receiver limits this lambda to use as an item of a lazy list.
   */
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit =
      @Composable {
        EmptyList(
            Modifier.fillMaxWidth().padding(top = 50.dp),
            icon = drawable.ic_daily_work,
            emptyMessage = stringResource(string.inspection_report_empty),
            guideline = stringResource(string.inspection_report_guideline)
        )
      }

  /**
   * The content description is a fixed English literal rather than a string resource, so it is not
   * localized.
   */
  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    Icon(b_2.a(a_2.a.a()), "add mof")
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    Icon(U_2.a(a_2.c_2.a), null)
  }
}
