/*
 * Holds one reusable composable lambda that draws a bold, letter-spaced text label inside a row
 * scope, such as a button's content.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.R
import java.util.Locale

@Suppress("ktlint", "detekt")
internal object `ComposableSingletons$DateSliderBottomSheetKt` {
  /**
   * Locale.ROOT makes the uppercasing the same on every device. Under a Turkish locale, for
   * example, lowercase i would otherwise become a dotted capital İ.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-509200073, false) { Button, composer, _ ->
        Text(
            text =
                stringResource(R.string.select_the_current_date).uppercase(Locale.ROOT),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp),
        )
      }
}
