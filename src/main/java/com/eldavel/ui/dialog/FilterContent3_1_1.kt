/*
 * Adds one lazy-list item holding the warning-date title, drawn by the fragment's TitleView with
 * 20 dp start, 16 dp top and 10 dp bottom padding.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

fun filterContent3_1_1(filterFragment: WarningSearchFilterFragment): LazyListScope.() -> Unit =
{
    item {
        filterFragment.TitleView(
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
            stringResource(id = R.string.label_warning_date)
        )
    }
}
