/*
 * Holds three composable lambdas as single shared instances for the warning search screen. Two of
 * them only call top-level warning search composables, and the third draws an empty-state
 * placeholder inside a lazy list item.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.EmptyList

/** Shared composable lambdas used by the warning search screen. */
object `ComposableSingletons$WarningSearchActivityKt` {

    internal val lambda_1: @Composable () -> Unit = {
        warningSearchActivityLambda1()
    }

    internal val lambda_2: @Composable () -> Unit = {
        warningSearchActivityLambda2()
    }

    /**
     * Runs as a lazy list item. The 50 dp top padding moves the empty-state block down from the
     * top of the list. A drawable id and two string resources are passed to EmptyList by position.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            2131231411,
            stringResource(2131953030),
            stringResource(2131952905)
        )
    }
}
