/*
 * Lazy list item that draws a TwoLineTextView with only a title, the string_left_title resource,
 * padded 20dp on each side.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

internal class HomeFragmentHomeScreen334(
    private val fragment: HomeFragment
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // No subtitle is passed here, unlike HomeFragmentHomeScreen336, which supplies both lines.
        fragment.TwoLineTextView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            title = stringResource(R.string.string_left_title)
        )
    }
}
