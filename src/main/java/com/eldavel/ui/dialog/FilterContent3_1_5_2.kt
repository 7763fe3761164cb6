/*
 * Adds one lazy-list item holding the sorting title from TitleView, with 20 dp start and 10 dp
 * bottom padding but no top padding.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

fun filterContent3_1_5_2(filterFragment: WarningSearchFilterFragment): LazyListScope.() -> Unit =
{
    item {
        filterFragment.TitleView(
            modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
            title = stringResource(id = R.string.label_sorting)
        )
    }
}
