/*
 * Collects five composables as mutable object fields: a padded title text, three icons and a
 * placeholder item for an empty lazy list. Callers read them through the getters, which return the
 * field value current at call time. The icons come from the material package, not material3. One
 * icon loads a vector resource id, and the other two take images returned by helper calls.
 */
package com.eldavel.ui

import A0.d_2
import F1.q_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.ui.compose.EmptyList
import w0.a_2
import z0.l_2

internal object `ComposableSingletons$PeriodicContractorActivityKt` {
    /**
     * The 20.dp start padding moves the 20sp title away from the leading edge, and its font weight
     * comes from q_2.b.b().
     */
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(2131952366),
            Modifier.padding(start = 20.dp),
            fontSize = 20.sp,
            fontWeight = q_2.b.b(),
        )
    }

    @JvmField
    internal var lambda_2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    /**
     * Unlike lambda_2, this icon's image is built by d_2.a rather than loaded from a resource id.
     */
    @JvmField
    internal var lambda_3: @Composable () -> Unit = {
        Icon(d_2.a(a_2.c_2.a), null)
    }

    // Shown when the contractor list has no entries
    @JvmField
    internal var lambda_4: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier.padding(top = 70.dp),
            2131231409,
            stringResource(2131952706),
        )
    }

    @JvmField
    internal var lambda_5: @Composable () -> Unit = {
        Icon(l_2.a(a_2.a.a()), null)
    }

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable () -> Unit = lambda_2

    internal fun getLambda_3(): @Composable () -> Unit = lambda_3

    internal fun getLambda_4(): @Composable LazyItemScope.() -> Unit = lambda_4

    internal fun getLambda_5(): @Composable () -> Unit = lambda_5
}
