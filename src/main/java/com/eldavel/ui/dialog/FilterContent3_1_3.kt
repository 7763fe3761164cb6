/*
 * Adds one lazy-list item that draws the fragment's filter divider.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyListScope

fun filterContent3_1_3(filterFragment: WarningSearchFilterFragment): LazyListScope.() -> Unit =
{
    item {
        filterFragment.FilterDivider()
    }
}
