/*
 * Draws the ic_back vector drawable as a reusable composable icon.
 */
package com.eldavel.base

import androidx.compose.material3.Icon
import com.eldavel.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Material 3 Icon with a null contentDescription, so screen readers get no label.
 */
internal val baseCommonFormActivityBackIcon: @Composable () -> Unit = {
  Icon(
    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
    contentDescription = null,
  )
}
