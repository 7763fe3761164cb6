/*
 * Returns a click handler that finishes the given statistic activity.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable

@Composable
internal fun TopBarBackAction(activity: MofStatisticActivity): () -> Unit {
    return { activity.finish() }
}
