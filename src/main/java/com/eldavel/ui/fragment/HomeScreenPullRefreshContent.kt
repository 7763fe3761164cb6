/*
 * Fills the home screen's lazy list in a fixed order, reading homeStateDelegate.value afresh for
 * each check. The order is the instructions card, the programs section, a fixed item, the menu
 * group, the reports item, one row per local report, one row per daily report, and finally an
 * empty-state item. Each section is added only when its state lists call for it, so an empty state
 * still yields the reports item.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report

internal class HomeScreenPullRefreshContent(
    private val fragment: HomeFragment,
    private val homeStateDelegate: State<HomeCompose.V2HomePageUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(pullRefreshAndLoadMoreView: LazyListScope) {
        if (homeStateDelegate.value.instructions.isNotEmpty()) {
            pullRefreshAndLoadMoreView.item {
                HomeScreenInstructionsItem(fragment, homeStateDelegate)
            }
        }

        // Programs or warning sites alone are enough to show this item. For example, zero programs
        // and one warning site still show it.
        if (
            homeStateDelegate.value.programs.isNotEmpty()
            || homeStateDelegate.value.warningSites.isNotEmpty()
        ) {
            pullRefreshAndLoadMoreView.item {
                HomeScreenProgramsItem(fragment, homeStateDelegate)
            }
        }

        // This fixed item follows the top section whenever at least one of the three lists is
        // non-empty.
        if (
            homeStateDelegate.value.programs.isNotEmpty()
            || homeStateDelegate.value.warningSites.isNotEmpty()
            || homeStateDelegate.value.instructions.isNotEmpty()
        ) {
            pullRefreshAndLoadMoreView.item(content = `ComposableSingletons$HomeFragmentKt`.INSTANCE.`getLambda_1$app_bdbRelease`())
        }

        // The menu, header and following fixed item appear together only if some cardMenu entry is
        // visible. An empty cardMenu gives false.
        val menuCheck = homeStateDelegate.value.cardMenu.any { it.visible }
        if (menuCheck) {
            pullRefreshAndLoadMoreView.item {
                HomeScreenMenuItem(fragment)
            }

            pullRefreshAndLoadMoreView.item {
                HomeScreenHeaderItem(fragment)
            }

            pullRefreshAndLoadMoreView.item(content = `ComposableSingletons$HomeFragmentKt`.INSTANCE.`getLambda_2$app_bdbRelease`())
        }


        // The reports item is added unconditionally, whatever the state holds.
        pullRefreshAndLoadMoreView.item {
            HomeScreenReportsItem(fragment, homeStateDelegate)
        }

        run {
            // Capturing local variables to provide items.
            val items = homeStateDelegate.value.localReport
            val fragment = fragment
            var contentType: (Report) -> Any? = LocalItemContentTypeDefault
            // The key is null, so rows are identified by position. The default content type
            // returns null for every report, so all rows share one type. The items snapshot is
            // taken once, so indices stay within the list read here.
            pullRefreshAndLoadMoreView.items(
                items.size,
                null,
                LocalItemContentTypeWrapper(
                    contentType,
                    items
                )
            ) { index ->
                LocalItemContent(items, fragment, index)
            }
        }
        run {
            // Capturing local variables to provide items.
            val items = homeStateDelegate.value.dailyReport
            val fragment = fragment
            var contentType: (RemoteReport) -> Any? = DailyItemContentTypeDefault
            pullRefreshAndLoadMoreView.items(
                items.size,
                null,
                DailyItemContentTypeWrapper(
                    contentType,
                    items
                )
            ) { index ->
                DailyItemContent(items, fragment, index)
            }
        }


        // The empty-state item needs both report lists empty and fragment.loading false. This
        // keeps it hidden while a load is in progress.
        if (
            homeStateDelegate.value.localReport.isEmpty()
            && homeStateDelegate.value.dailyReport.isEmpty()
            && !fragment.loading
        ) {
            pullRefreshAndLoadMoreView.item(content = `ComposableSingletons$HomeFragmentKt`.INSTANCE.`getLambda_3$app_bdbRelease`())
        }
    }
}
