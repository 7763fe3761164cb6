/*
 * Pairs a string with the text style used to render it.
 */
package com.eldavel.ui.compose

import androidx.compose.ui.text.TextStyle

data class TextWithStyle(
    val customText: String,
    val style: TextStyle
)
