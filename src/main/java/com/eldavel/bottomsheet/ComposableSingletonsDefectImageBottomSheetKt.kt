/*
 * Holds one reusable four-argument composable lambda that shows a black spinner, using the
 * Material progress indicator rather than the Material3 one.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import u3.b_2
import u3.w_2

@Suppress("ktlint", "detekt")
internal object `ComposableSingletons$DefectImageBottomSheetKt` {
  internal val lambda_1: Function4<w_2, b_2.b_3.c_2, Composer, Int, Unit> =
      composableLambdaInstance(
          1_369_083_124,
          false,
      ) { subcomposeAsyncImageScope, state, composer, _ ->
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
          // Modifier.align comes from the Box scope. It centers the spinner within the box's
          // bounds, overriding the box's TopStart default for this one child.
          CircularProgressIndicator(
              modifier = Modifier.align(Alignment.Center),
              color = Color.Black,
          )
        }
      }
}
