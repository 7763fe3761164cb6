/*
 * Lays out the main-menu cards in a three-column grid and sizes the grid to hold every row. Row
 * count (factor), gap (space) and grid height live in remembered state. A launched effect sets
 * factor and space from the list size. Every cell's positioning callback then recomputes the
 * height from the cell's measured width. Before drawing SmallMenu, each cell sets its badge from
 * the observed inspection or disaster-image LiveData.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.eldavel.entity.CardMenuItem

@Composable
fun HomeFragment.MainMenuSection(
    list: List<CardMenuItem>
){

    val space :MutableState<Dp> = remember { mutableStateOf(24.dp) }
    val factor : MutableState<Int> = remember { mutableIntStateOf( 3) }
    // 600.dp is only the starting height, used until the first cell has been measured and
    // setDizSize replaces it.
    val height :MutableState<Dp> = remember { mutableStateOf( 600.dp) }
    val density = LocalDensity.current
    // This requires snackbarViewModel and inspectionList to be non-null; if either is null, the !!
    // throws during composition.
    val inspection: State<List<InspectionPostView>?> = snackbarViewModel?.inspectionList?.observeAsState()!!
    val disasterImages = snackbarViewModel?.disasterImagesList?.observeAsState()!!

    // Keyed on Unit, this runs once when first composed, so later changes to the list size do not
    // update factor or space.
    LaunchedEffect(Unit){
        // Rounds size/3 up. Example: 7 items give 2 with remainder 1, so 3 rows; 6 items give
        // exactly 2 rows.
        factor.value = if (list.size % 3 == 0) {
            (list.size/3)
        } else {
            (list.size/3) + 1
        }
        // More than six items means at least three rows, so the gap narrows to 15.dp.
        space.value = if (list.size > 6) {
            15.dp
        } else {
            24.dp
        }
    }

    val setDizSize : (LayoutCoordinates) -> Unit = { // 메인 요소의 크기가 변경되었을 때의 처리
            coordinates ->
        with(density) {
            // Each row counts as one square cell plus one gap. Example: a 100.dp cell with a 15.dp
            // gap and 3 rows gives 345.dp, including a gap after the last row.
            height.value = (coordinates.size.width.toDp() + space.value) * factor.value
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(space.value),
        horizontalArrangement = Arrangement.spacedBy(space.value),
        modifier = Modifier.fillMaxWidth()
            .height(height.value),
    ) {
        // The content type is null for every cell, so all cells are treated as one kind for reuse.
        items(list.size, contentType = { null }) { index : Int ->
            val item = list[index]
            if (item.menuId == 1 && !inspection.value.isNullOrEmpty()){
                item.showBadge = true
                item.badgeCount = inspection.value?.size ?: 0
            } else if (item.menuId == 8 && !disasterImages.value.isNullOrEmpty()) {
                item.showBadge = true
                item.badgeCount = disasterImages.value?.size ?: 0
            } else {
                item.showBadge = false
                item.badgeCount = 0
            }
            SmallMenu(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .onGloballyPositioned(setDizSize),
                item=item,
                onClick = { onCardMenuClicked(item) }
            )
        }
    }
}
