/*
 * Supplies stateless UI pieces for the inspection action form: a bold title, a decorative icon,
 * loading text, add and cancel labels, and an empty-data message. Each lambda is built once with
 * the object, so every recomposition passes the same instance to its slot.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R.drawable
import com.eldavel.R.string

/**
 * Composable lambdas that capture nothing, held as shared singletons.
 */
internal object `ComposableSingletons$InspectionActionFormActivityKt` {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(string.inspection_quantity_form_title),
      modifier = Modifier.padding(start = 16.dp),
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold
    )
  }

  /**
   * A null content description marks the icon as decorative, so accessibility services skip it.
   */
  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    Icon(imageVector = ImageVector.vectorResource(id = drawable.ic_ft), contentDescription = null)
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    Text(text = stringResource(string.loading))
  }

  /**
   * The RowScope receiver lets this lambda fill a Button-style content slot, and lambda-5 has the
   * same shape.
   */
  internal val `lambda-4`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(string.add))
  }

  internal val `lambda-5`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(string.cancel))
  }

  internal val `lambda-6`: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(string.inspection_no_data_available),
      modifier = Modifier.padding(start = 20.dp, top = 20.dp)
    )
  }
}
