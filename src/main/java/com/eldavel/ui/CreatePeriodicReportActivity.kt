/*
 * Stores one composable slot showing a localized column caption drawn in an app color resource.
 */
package com.eldavel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.eldavel.R

/**
 * String and color are both resolved during composition, following the current configuration.
 */
private val lambda1: @Composable () -> Unit =
    { Text(stringResource(R.string.Report_Active_column1), color = colorResource(R.color.superLightGrayCustom), ) }
