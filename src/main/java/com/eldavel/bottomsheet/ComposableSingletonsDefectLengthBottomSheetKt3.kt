/*
 * A composable function object that draws one filter chip, always shown selected, with a black
 * container, a white label and 30dp rounded corners.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$DefectLengthBottomSheetKt$3` : Function2<Composer, Int,
    Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val selectableChipColors =
        FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color.Black,
            selectedLabelColor = Color.White)
    val chipShape = RoundedCornerShape(size = 30.dp)
    // Because selected is fixed to true, only the selected colors ever apply. Clicking does
    // nothing, and the label is lambda_2 from the DefectLengthBottomSheetKt singletons.
    FilterChip(
        selected = true,
        onClick = `ComposableSingletons$DefectLengthBottomSheetKt$3$1`,
        label = `ComposableSingletons$DefectLengthBottomSheetKt`.lambda_2,
        shape = chipShape,
        colors = selectableChipColors)
  }
}
