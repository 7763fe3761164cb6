/*
 * Supplies the filter sheet's bottom bar: a BottomAppBar with 10 dp elevation whose row content is
 * FilterContentBottomBar. The next-click callback, fragment and filter state are passed straight
 * through to it.
 */
package com.eldavel.ui.dialog

import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FilterContentScaffoldContent(
    private val onNextClicked: () -> Unit,
    private val fragment: SearchFilterFragment,
    private val filter: State<FilterState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        BottomAppBar(
            backgroundColor = Color.h(),
            elevation = 10.dp,
            content = FilterContentBottomBar(onNextClicked, fragment, filter),
        )

    }
}
