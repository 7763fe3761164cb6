/*
 * A composable function object that renders a literal percent sign and ignores both of its
 * arguments.
 */
package com.eldavel.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$DefectLengthBottomSheetKt$2` : Function2<Composer, Int,
    Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    Text(text = "%")
  }
}
