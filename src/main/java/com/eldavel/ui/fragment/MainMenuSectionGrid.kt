/*
 * Registers the grid content as an object instead of a lambda. When invoked with a LazyGridScope,
 * it adds one cell per entry in list, with no key and no span. The content type is null for every
 * item, supplied through MainMenuItemsNoKey. Each cell is drawn by MainMenuItemsContent, which
 * gets the same space, factor and height state, so cell measurements update the grid height.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.eldavel.entity.CardMenuItem

    class MainMenuSectionGrid(
        private val list: List<CardMenuItem>,
        private val fragment: HomeFragment,
        private val density: Density,
        private val inspection: State<List<InspectionPostView>?>,
        private val disasterImages: State<List<InspectImage>?>,
        private val space: MutableState<Dp>,
        private val factor: MutableState<Int>,
        private val height: MutableState<Dp>
    ) : (LazyGridScope) -> Unit {
        override fun invoke(scope: LazyGridScope) {
            // With key null, cells are identified by their position in list.
            scope.items(
                count = list.size,
                key = null,
                span = null,
                contentType = MainMenuItemsContentType(
                    contentType = MainMenuItemsNoKey,
                    items = list
                ),
                itemContent = MainMenuItemsContent(
                    items = list,
                    fragment = fragment,
                    density = density,
                    inspection = inspection,
                    disasterImages = disasterImages,
                    space = space,
                    factor = factor,
                    height = height
                )
            )
        }
    }
