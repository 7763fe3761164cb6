/*
 * Keeps two reusable composable lambdas as fields: a close icon, and a bold 14sp label read from
 * the attach_file string resource.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldavel.R
import z0.i_2

@Suppress("ktlint", "detekt")
internal object `ComposableSingletons$AttendViewerBottomSheetKt` {
  /**
   * The "close" content description gives accessibility services something to announce, whereas a
   * null description would leave the icon unlabeled.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1_291_137_492, false) { composer, _ ->
        Icon(
            imageVector = i_2.a(Icons.Default),
            contentDescription = "close",
        )
      }

  /**
   * The RowScope receiver is not used, so the text simply sits in whatever row hosts this label.
   */
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1_506_976_031, false) { FilterChip, composer, _ ->
        Text(text = stringResource(R.string.attach_file), fontSize = 14.sp, fontWeight = FontWeight.Bold)
      }
}
