/*
 * Fills the screen body with the activity's MOF list, inset by the padding the caller passes in.
 * When the list asks for more items, the activity's retrieveData fetches them.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MaterialOrderActivityListContent(private val activity: MaterialOrderActivity) {
    @Composable
    fun Content(padding: PaddingValues) {
        activity.MOFListView(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            onLoadMore = {
                activity.retrieveData()
            }
        )
    }
}
