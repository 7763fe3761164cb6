/*
 * Holds one composable lambda that draws an icon, built once in a singleton field so that every
 * caller shares the same instance.
 */
package com.eldavel.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas for PeriodicTaskViewActivity.
object ComposableSingletonsPeriodicTaskViewActivityKt {
    @JvmField
    val lambda_1 = composableLambdaInstance(
        -1144218839, false, @Composable {
            Icon(A0.p_2.a(w0.a_2.c_2.a), contentDescription = null)
        })
}
