/*
 * Holds the lists shown on the home screen, from local and remote reports to warning sites and
 * menus. Each list defaults to empty.
 */
package com.eldavel.ui.state

import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.StatisticMenu
import com.eldavel.entity.WarningSite

/**
 * Every field is a read-only val, so a new state is made with copy().
 */
data class HomeState(
    val localReport: List<Report> = listOf(),
    val instructions: List<DetailInstruction> = listOf(),
    val programs: List<RemoteReport> = listOf(),
    val dailyReport: List<RemoteReport> = listOf(),
    val warningSites: List<WarningSite> = listOf(),
    val statisticMenus: List<StatisticMenu> =  listOf(),
    val cardMenu: List<CardMenuItem> = listOf()
)
