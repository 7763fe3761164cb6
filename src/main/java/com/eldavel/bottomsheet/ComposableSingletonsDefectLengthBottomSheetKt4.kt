/*
 * A composable function object that shows the defect_length string resource as text, resolved from
 * the current composition's resources.
 */
package com.eldavel.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.eldavel.R

internal object `ComposableSingletons$DefectLengthBottomSheetKt$4` : Function2<Composer, Int,
    Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    Text(text = stringResource(R.string.defect_length))
  }
}
