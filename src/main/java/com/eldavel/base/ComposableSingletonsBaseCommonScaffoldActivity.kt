/*
 * Draws the ic_back vector drawable as a reusable composable icon.
 */
package com.eldavel.base

import androidx.compose.material.Icon
import com.eldavel.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Material Icon, not the Material 3 one, with a null contentDescription, so no label.
 */
internal val baseCommonScaffoldActivityBackIcon: @Composable () -> Unit = {
  Icon(
    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
    contentDescription = null,
  )
}
