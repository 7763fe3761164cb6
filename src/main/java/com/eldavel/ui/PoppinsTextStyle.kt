package com.eldavel.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The Poppins weights the update screen writes its texts in. The Poppins font files are not among
 * the resources, so these draw in the default family at the same weights.
 */
val poppinsSemiBold = TextStyle(fontWeight = FontWeight.SemiBold)

val poppinsMedium = TextStyle(fontWeight = FontWeight.Medium)
