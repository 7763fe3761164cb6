/*
 * Makes a bold, underlined black label for a row-shaped slot such as button content. It is
 * returned as a composable lambda, so the string resource is looked up only when the caller runs
 * it during composition.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.eldavel.R

@Composable
private fun noFreeLabel() : (@Composable() (RowScope.() -> Unit)) { val r:  @Composable() (RowScope.() -> Unit) = { Text(
    text = stringResource(id = R.string.nofree),
    color = Color.Black,
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.Underline
) }; return r }
