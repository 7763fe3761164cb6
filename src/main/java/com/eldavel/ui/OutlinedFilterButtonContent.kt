/*
 * Draws the label of an outlined filter button as bold, underlined, black 12sp text with 8dp
 * horizontal padding. Because it is a RowScope extension, it can only be called inside a Row, such
 * as a button's content slot.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun RowScope.OutlinedFilterButtonContent(textButton: String) {
    Text(
        textButton,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        color = colorResource(R.color.black),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )
}
