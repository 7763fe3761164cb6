package com.eldavel.presentation

/**
 * The UI state MofStatisticViewModel exposes (uiState), as the material-order statistic screen reads it.
 */
typealias MofStatisticUiState = MofStatisticViewModel.WarningStatisticUiState
