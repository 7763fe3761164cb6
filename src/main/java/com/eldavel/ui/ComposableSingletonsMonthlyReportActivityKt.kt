/*
 * Provides three ready-built composables: two icons and an item for a lazy list that draws an
 * empty-state placeholder from a drawable and two string resources. The fields are mutable and
 * marked JvmField, so Java code reads them directly.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.EmptyList
import w0.a_2
import z0.A_2

internal object `ComposableSingletons$MonthlyReportActivityKt` {
    /**
     * The icon image is loaded from a vector resource id, and the null second argument leaves the
     * icon without an accessibility description.
     */
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(2131231304), null)
    }

    @JvmField
    internal var lambda_2: @Composable () -> Unit = {
        Icon(A_2.a(a_2.b_2.a), null)
    }

    // Shown when the report list has no entries
    @JvmField
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier.padding(top = 100.dp),
            2131231424,
            stringResource(2131953009),
            stringResource(2131953022),
        )
    }

    /**
     * Each getter returns the field itself, so reassigning a field changes what later callers
     * receive.
     */
    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable () -> Unit = lambda_2

    internal fun getLambda_3(): @Composable LazyItemScope.() -> Unit = lambda_3
}
