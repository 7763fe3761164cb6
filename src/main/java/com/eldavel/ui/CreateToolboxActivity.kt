/*
 * Stores four composable slots as two title-and-icon pairs, each title a localized string and each
 * icon given the same 20 dp start inset and 30 dp size.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * First title, paired with the icon slot that follows it.
 */
private val lambda1: @Composable (() -> Unit) =
    { Text(stringResource(R.string.toolbox_Title)) }

// Icons taken from the shrunk icon library through their generated accessors
private val lambda2: @Composable (() -> Unit) =
    { Icon(A0.b0_2.a( Icons.c_2.a ), null, Modifier.padding(start = 20.dp ).size(30.dp) ) }
/**
 * Second title; it differs from the first only in its resource key.
 */
private val lambda3: @Composable (() -> Unit) =
    { Text(stringResource(R.string.toolbox_Title2)) }
/**
 * Padding comes before size, so the 30 dp icon box sits after a 20 dp inset instead of containing
 * it.
 */
private val lambda4: @Composable (() -> Unit) =
    { Icon(A0.i_2.a( Icons.c_2.a ), null, Modifier.padding(start = 20.dp ).size(30.dp) ) }
