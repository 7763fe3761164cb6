/*
 * Renders a single-line button label from a string resource, as an object whose invoke operator
 * receives the button's row scope.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.eldavel.R

internal object DetailReportActivityLambda2 {
  @Composable()
  public operator fun invoke(scope: RowScope) {
    // The text is 12 sp and medium weight; maxLines = 1 with an ellipsis truncates long strings
    // instead of wrapping them.
    Text(text = stringResource(R.string.label_button_add_to_favorite), fontSize = 12.sp,
        fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
