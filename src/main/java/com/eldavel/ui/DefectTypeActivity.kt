/*
 * Stores three row-scoped composable slots: an uppercased caption with fixed 16 sp size and 1 sp
 * letter spacing, and two 16 dp tinted icons that share one content description.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Kotlin's uppercase() without arguments is locale-invariant, so the caption is uppercased the
 * same way whatever the device locale.
 */
private val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.a_copy).uppercase(),
        color = Color.b.h(),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.b.b(),
            letterSpacing = 1.sp
        )
    )
}

// Icons taken from the shrunk filled icon set through their generated accessors
private val lambda2: @Composable RowScope.() -> Unit = {
    Icon(z0.y_2.a(Icons.Default), "add", Modifier.size(16.dp), tint = Color.b.a())
}
/**
 * Matches lambda2 in size, tint and the "add" description, so screen readers announce both icons
 * alike although they draw different images.
 */
private val lambda3: @Composable RowScope.() -> Unit = {
    Icon(z0.b_2.a(Icons.Default), "add", Modifier.size(16.dp), tint = Color.b.a())
}
