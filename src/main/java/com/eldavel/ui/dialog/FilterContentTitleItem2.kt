/*
 * Lazy-list item that shows the order-by section heading through the fragment's TitleView. The
 * heading is indented 20 dp from the start edge and has 10 dp of space below it.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

class FilterContentTitleItem2(private val fragment: SearchFilterFragment) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        fragment.TitleView(
            modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
            title = stringResource(id = R.string.order_by)
        )
    }
}
