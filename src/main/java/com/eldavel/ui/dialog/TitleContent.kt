/*
 * Lazy-list item content that draws a section title from a string resource through the fragment's
 * TitleView.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class TitleContent(private val fragment: SearchFilterFragment) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Padding of 20 dp at the start, 16 dp on top and 10 dp below matches TitleItemContent, so
        // only the resource id differs.
        fragment.TitleView(
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
            title = stringResource(2131952939)
        )
    }

}
