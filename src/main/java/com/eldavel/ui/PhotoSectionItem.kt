/*
 * Renders the activity's PhotoSection only while a DetailPeriodic is loaded. It forwards the
 * caller's onMoreClicked handler and builds a PhotosClickAction bound to that same DetailPeriodic.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.eldavel.entity.DetailPeriodic

class PhotoSectionItem(
    private val detailPeriodic: State<DetailPeriodic?>,
    private val activity: DetailPeriodicActivity,
    private val onMoreClicked: () -> Unit
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {

        // With a null state value nothing is composed for this item. The non-null value is
        // captured as it, so the section and its click action use one snapshot.
        detailPeriodic.value?.let {

            activity.PhotoSection(
                modifier = Modifier.fillMaxWidth(),
                periodic = it,
                onMoreClicked = onMoreClicked,
                onPhotosClick = PhotosClickAction(
                    activity,
                    it
                )
            )

        }

    }

}
