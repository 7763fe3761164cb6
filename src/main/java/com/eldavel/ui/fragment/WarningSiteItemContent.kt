/*
 * Draws one lazy-list row by looking up the report at the given index and showing it as an image
 * card whose click is handled by the fragment.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.entity.RemoteReport
import com.eldavel.ui.compose.RemoteReportWithImageCard

private class WarningSiteItemContent(
    private val items: List<RemoteReport>, private val fragment: WarningFragment
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws; the card gets 10dp of padding on
        // top and 20dp on the other sides.
        val remoteReport = items[index]
        RemoteReportWithImageCard(modifier = Modifier
            .padding(top = 10.dp, start = 20.dp, bottom = 20.dp, end = 20.dp),
            remoteReport = remoteReport,
            onClick = WarningSiteReportClick(fragment, remoteReport))
    }
}
