/*
 * Holds the home screen state as one HomeState flow, plus a separate scrolling flag. Each bind
 * method copies HomeState with one field replaced, so collectors receive a new state.
 * bindMenuPermission derives card menu visibility from preferences and the stored statistic menus,
 * so it needs bindCardMenu and bindStatisticMenu to have run first.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel

import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.StatisticMenu
import com.eldavel.entity.WarningSite
import com.eldavel.ui.state.HomeState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class HomeFragmentViewModel @Inject constructor(
    private val preferenceProvider: PreferenceProvider
) : ViewModel() {
    private val _homeState = MutableStateFlow(HomeState())
    val homeState = _homeState.asStateFlow()

    private val _scrollState = MutableStateFlow(false)
    val scrollState = _scrollState.asStateFlow()

    fun setScrollState(scrolling: Boolean) {
        _scrollState.update { scrolling }
    }

    fun bindProgram(program: List<RemoteReport>) {
        _homeState.update { it.copy(programs = program) }
    }

    fun bindWarningSite(warningSites: List<WarningSite>) {
        _homeState.update { it.copy(warningSites = warningSites) }
    }

    fun bindDailyReport(isSubmit: Boolean, data: List<RemoteReport>) {
        // With isSubmit false the data is appended, so 3 stored reports plus 2 new ones give 5.
        // With isSubmit true the 2 new reports replace them.
        val temp = _homeState.value.dailyReport.toMutableList()
        if (isSubmit) temp.clear()
        temp.addAll(data)

        _homeState.update { it.copy(dailyReport = temp) }
    }

    fun bindLocalReport(data: List<Report>) {
        val temp = _homeState.value.localReport.toMutableList()
        // Clearing first means the result always equals data, and the copy of the old list is
        // discarded.
        temp.clear()
        temp.addAll(data)

        _homeState.update { it.copy(localReport = temp) }
    }

    fun bindInstruction(instructions: List<DetailInstruction>) {
        _homeState.update { it.copy(instructions = instructions) }
    }

    fun bindCardMenu(menuItems: List<CardMenuItem>) {
        _homeState.update { it.copy(cardMenu = menuItems) }
    }

    fun bindStatisticMenu(statisticMenu: List<StatisticMenu>) {
        _homeState.update { it.copy(statisticMenus = statisticMenu) }
    }

    fun bindMenuPermission() {
        // This works on the card menu already stored, so items bound later are not covered until
        // this runs again.
        val temp = _homeState.value.cardMenu.toMutableList()
        val updated = temp.map {
            // Ids 1 to 4, 6 to 8, 10 and 11 map to preference flags. Any other id, such as 9, is
            // visible only when newsData is non-empty.
            val isVisible = when (it.menuId) {
                1 -> preferenceProvider.showInspectionMenu
                2 -> preferenceProvider.showJKRMenu
                3 -> preferenceProvider.showMonthlyReportMenu
                4 -> preferenceProvider.showPeriodicMenu
                // Menu 5 shows when at least one statistic menu is visible, and an empty statistic
                // list hides it.
                5 -> _homeState.value.statisticMenus.any { stat -> stat.show }
                6 -> preferenceProvider.showMofMenu
                7 -> preferenceProvider.showToolboxMenu
                8 -> preferenceProvider.showDisasterMenu
                10 -> preferenceProvider.showWorkProgramMenu
                11 -> preferenceProvider.showTrackingClaimMenu
                else -> preferenceProvider.newsData.isNotEmpty()
            }
            // Copies each item with its visibility; the copies are then
            // published as a new list.
            CardMenuItem(it.menuId, it.name, it.menuIcon, it.badgeCount, it.showBadge, isVisible)
        }
        _homeState.update { it.copy(cardMenu = updated) }
    }

}
