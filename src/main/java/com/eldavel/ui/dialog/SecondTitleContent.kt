/*
 * Lazy-list item content that draws one title from a string resource with only a 20 dp start
 * inset.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class SecondTitleContent(private val fragment: SearchFilterFragment) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // There is no top or bottom padding here, unlike TitleContent and TitleItemContent, so the
        // title sits flush against neighbouring items vertically.
        fragment.TitleView(
            modifier = Modifier.padding(start = 20.dp),
            title = stringResource(2131952980)
        )
    }

}
