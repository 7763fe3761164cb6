/*
 * Lazy-list item content that stacks a default divider above a title drawn from a string resource.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class SearchTitleContent(private val fragment: SearchFilterFragment) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The Column keeps the divider and title in one lazy item so they scroll together; its
        // Modifier carries no settings.
        Column(
            modifier = Modifier
        ) {
            fragment.FilterDivider()
            // The title gets 20 dp of padding at the start and 10 dp below, with none on top, so
            // it sits right under the divider.
            fragment.TitleView(
                modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
                title = stringResource(2131952591)
            )
        }

    }
}
