/*
 * Defines a bold, localized save caption as a row-scoped composable slot.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldavel.R

/**
 * The RowScope receiver goes unused by Text but lets the lambda fit where a row-scoped slot is
 * expected.
 */
private val saveButtonText: @Composable (RowScope.() -> Unit) =
    { Text(stringResource(R.string.b_save), fontWeight = FontWeight.Bold) }
