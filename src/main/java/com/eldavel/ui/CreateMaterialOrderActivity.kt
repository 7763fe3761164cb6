/*
 * Holds two stored composable slots: one shows a fixed text literal, the other an icon with no
 * content description, inset 20 dp at its start and sized 30 dp square.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The label is a hard-coded literal, not a string resource, so it is shown as written in every
 * locale.
 */
private val lambda1: @Composable () -> Unit =
    { Text("WSY 123") }

// Icon taken from the shrunk icon library through its generated accessor
private val lambda2: @Composable () -> Unit =
    { Icon(A0.E_2.a(Icons.c_2.a), null, Modifier.padding(start = 20.dp).size(30.dp)) }
