/*
 * Keeps the order screen's title text, three icons and empty-list placeholder as composable
 * lambdas in a singleton object, so each is created once and reused.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldavel.ui.compose.EmptyList
import A0.U_2
import h1.ImageVector
import i0.LazyItemScope
import M1.dp
import v0.Icon
import v0.Text
import w0.Icons
import w1.stringResource
import w1.vectorResource
import z0.b_2

internal object ComposableSingletonsMaterialOrderActivity {
    /**
     * Adds 16 dp of padding on the start side only.
     */
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(2131952688), Modifier.padding(start = 16.dp))
    }

    val lambda2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    /**
     * Unlike the other icons here, this one passes a content description, the literal text "add
     * mof", rather than null.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(b_2.a(Icons.Default), "add mof")
    }

    val lambda4: @Composable () -> Unit = {
        Icon(U_2.a(Icons.c_2), null)
    }

    // Shown as the only item of an empty order list.
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier.fillMaxWidth(),
            2131231407,
            stringResource(2131952706)
        )
    }
}
