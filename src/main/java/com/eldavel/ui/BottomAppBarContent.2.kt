/*
 * Lets a row-scoped slot draw the bottom bar by handing off to the activity's BottomBarContent
 * composable.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class BottomAppBarContent(private val activity: ProgramBulkDeleteActivity) {
    @Composable
    operator fun invoke(scope: RowScope) {
        activity.BottomBarContent()
    }
}
