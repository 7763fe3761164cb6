/*
 * Builds the statistics screen body inside the scaffold padding, with a loading indicator drawn
 * over the list. The twelve state holders and the coroutine scope pass unchanged into
 * StatisticScreenListContent, which makes up the list items. That class therefore works on the
 * same state instances as this one. The loading holder also decides here whether the indicator
 * shows, and the sheet state decides what a back press does.
 */
package com.eldavel.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.presentation.ReportStatisticViewModel.ReportStatisticUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Compone el body de la pantalla de estadísticas: el `LazyColumn` como contenido principal, el
 * indicador de carga sobre la lista y el back handler que cierra primero el bottom sheet abierto
 * antes de terminar la Activity.
 */
internal class StatisticScreenContent(
    private val activity: ReportStatisticActivity,
    private val uiState: State<ReportStatisticUiState>,
    private val filter: MutableState<ReportStatisticFilterItem?>,
    private val chipSelected: MutableState<Int?>,
    private val infoDialog: MutableState<Boolean>,
    private val numberOfReport: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val detailBottomSheetMode: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val loading: MutableState<Boolean>,
    private val scrollState: ScrollState,
    private val selectedListItem: MutableState<ReportStatiticDetail?>,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The padding keeps the list and the indicator out of the area taken by the scaffold's
        // bars.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize makes the list as large as the Box without taking part in how the
            // Box is measured. The content argument is a StatisticScreenListContent instance, used
            // directly as the list's item builder.
            LazyColumn(
                modifier = Modifier.matchParentSize(),
                content =
                    StatisticScreenListContent(
                        activity = activity,
                        uiState = uiState,
                        filter = filter,
                        chipSelected = chipSelected,
                        infoDialog = infoDialog,
                        numberOfReport = numberOfReport,
                        coroutineScope = coroutineScope,
                        detailBottomSheetMode = detailBottomSheetMode,
                        sheetState = sheetState,
                        loading = loading,
                        scrollState = scrollState,
                        selectedListItem = selectedListItem,
                    ),
            )
            // Checks the same loading holder that the list content gets, so the indicator follows
            // whatever loading value the list sets.
            if (ReportStatisticActivity.isLoadingVisible(loading)) {
                // It is declared after the LazyColumn, so it is drawn on top of the list. It is
                // placed at the bottom center, raised 200dp from the bottom edge.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 200.dp),
                    color = colorResource(R.color.main_red),
                )
            }
        }
        // Registered with the default enabled flag, it handles every back press while this content
        // is composed.
        BackHandler(
            onBack = {
                if (sheetState.isVisible) {
                    // SheetState.hide is a suspend function, so it runs in the supplied scope
                    // instead of inside the callback.
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                } else {
                    // This runs only when no sheet is visible. With a sheet open, the first back
                    // press hides the sheet and a second one closes the screen.
                    activity.finish()
                }
            },
        )
    }
}
