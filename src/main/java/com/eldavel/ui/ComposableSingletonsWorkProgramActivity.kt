/*
 * Holds three shared composable lambdas for the work program screen. They are a bold title text
 * with 16 dp start padding, an icon from a vector resource, and an empty-state block meant for a
 * lazy list item.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldavel.ui.compose.EmptyList

/** Shared composable lambdas used by the work program screen. */
object `ComposableSingletons$WorkProgramActivityKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Text(
            stringResource(2131953133),
            Modifier.padding(start = 16.dp),
            fontWeight = FontWeight.Bold
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(id = 2131231304), contentDescription = null)
    }

    /**
     * Unlike the warning search placeholder, this one adds no top padding. It passes one string
     * resource along with the drawable id.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        EmptyList(
            Modifier.fillMaxWidth(),
            2131231407,
            stringResource(2131952706)
        )
    }
}
