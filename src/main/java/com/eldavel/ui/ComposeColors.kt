package com.eldavel.ui

import androidx.compose.ui.graphics.Color

// Theme colours of Compose screens (values of brandPrimary and red in res/values/colors.xml).
val ComposeBrandPrimary = Color(0xFF235FB8)
val ComposeDangerPrimary = Color(0xFFCD3625)
