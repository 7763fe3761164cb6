package com.eldavel.util

import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows input through [mask], where each '#' takes one typed character (same rules as
 * [PhoneVisualTransformation]).
 */
class MaskVisualTransformation(mask: String) :
    VisualTransformation by PhoneVisualTransformation(mask, '#')
