/*
 * Renders one cell of the main-menu grid for a given index. It first sets the item's badge from
 * the observed inspection or damage-image lists, then draws the item with the fragment's
 * SmallMenu. Sizing and clicking are handed to separate objects, MainMenuSectionLayout and
 * MainMenuSectionOnClick. The space, factor and height state is shared with the caller, so each
 * cell's measured width feeds back into the grid height.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import com.eldavel.entity.CardMenuItem

    class MainMenuItemsContent(
        private val items: List<CardMenuItem>,
        private val fragment: HomeFragment,
        private val density: Density,
        private val inspection: State<List<InspectionPostView>?>,
        private val disasterImages: State<List<InspectImage>?>,
        private val space: MutableState<Dp>,
        private val factor: MutableState<Int>,
        private val height: MutableState<Dp>,
    ) : @Composable LazyGridItemScope.(Int) -> Unit {
        @Composable
        override fun invoke(
            lazyGridItemScope: LazyGridItemScope,
            index: Int
        ) {
            // An index outside items throws. The badge fields are written onto the shared
            // CardMenuItem and so survive recomposition; that is why the else branch resets them
            // instead of leaving old values.
            val item = items[index]
            // Branches are tried in order and an item has one menuId, so at most one badge rule
            // applies. Example: menuId 8 with three damage images gives badgeCount 3, while a null
            // or empty list falls through to the reset.
            when {
                // 점검이력 개수 표시
                item.menuId == 1 && !inspection.value.isNullOrEmpty() -> {
                    item.showBadge = true
                    item.badgeCount = inspection.value?.size ?: 0
                }
                // 손상개수 표시
                item.menuId == 8 && !disasterImages.value.isNullOrEmpty() -> {
                    item.showBadge = true
                    item.badgeCount = disasterImages.value?.size ?: 0
                }
                // 기본 표시
                else -> {
                    item.showBadge = false
                    item.badgeCount = 0
                }
            }

            // A new MainMenuSectionLayout is built on every composition; each time the square cell
            // is positioned, it recomputes the shared grid height from the cell's width.
            fragment.SmallMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .onGloballyPositioned(
                        MainMenuSectionLayout(
                            density = density,
                            space = space,
                            factor = factor,
                            height = height
                        )),
                item = item,
                onClick = MainMenuSectionOnClick(
                    fragment = fragment,
                    item = item
                )
            )
        }
    }
