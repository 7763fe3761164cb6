/*
 * Builds the filter dialog's lazy column from the current filter state, the fragment's flags and
 * the view model's route list. Sections for years, the daily toggle, categories, days, routes,
 * statuses and orders are added in that fixed order, each only when its data or flag is present.
 * filter.value is read on every invocation, so the list follows the latest state each time the
 * lazy column runs this block. The route search item receives searchQuery and filter, so typed
 * text is shared with the caller through that mutable state.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private class FilterContentLazyBlock(
    val fragment: SearchFilterFragment,
    val filter: State<FilterData>,
    val searchQuery: MutableState<String>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        val year = filter.value.year
        if (year != null && year.isNotEmpty()) {
            // Years use a header, then the year items, then a footer; a null or empty year list
            // adds nothing.
            LazyColumn.item(
                key = null,
                content = yearHeader(fragment)
            )
            LazyColumn.item(
                key = null,
                content = yearItems(fragment, year)
            )
            LazyColumn.item(
                key = null,
                content = yearFooter(fragment)
            )
        }
        // The daily section depends only on the fragment flag, not on any filter data.
        if (fragment.dailySearch) {
            LazyColumn.item(
                key = null,
                content = dailyHeader(fragment)
            )
            LazyColumn.item(
                key = null,
                content = dailyToggle(fragment, filter)
            )
            LazyColumn.item(
                key = null,
                content = dailyFooter(fragment)
            )
        }
        val categories = filter.value.categories
        if (categories != null && categories.isNotEmpty()) {
            LazyColumn.item(
                key = null,
                content = categoriesHeader(fragment)
            )
            // Re-reads categories from the state; the null fallback yields an empty list, which
            // would add zero items.
            val categoryList = filter.value.categories ?: emptyList()
            LazyColumn.items(
                count = categoryList.size,
                key = null,
                contentType = categoryContentType(
                    categoryDefaultType,
                    categoryList
                ),
                itemContent = categoryItem(
                    categoryList,
                    fragment
                )
            )
        }
        val days = filter.value.days
        // A non-null but empty days list still adds the days items entry, just without the header
        // and footer.
        if (days != null) {
            if (days.isNotEmpty()) {
                LazyColumn.item(
                    key = null,
                    content = daysHeader(fragment)
                )
                // The footer is added before the day items, so it renders above them.
                LazyColumn.item(
                    key = null,
                    content = daysFooter(fragment)
                )
            }
            LazyColumn.item(
                key = null,
                content = daysItems(fragment, days)
            )
        }
        val fullRoutes =
            fragment.reportViewModel.listRouteFilterState
        // Only the first ten routes are listed
        val routes = if (fullRoutes.size > 10) {
            // With 14 routes, for example, routes holds indices 0 to 9 while fullRoutes keeps all
            // 14.
            fullRoutes.subList(0, 10)
        } else {
            fullRoutes
        }
        // In daily search mode the route header is hidden, yet the route items below are still
        // added.
        if (routes.isNotEmpty() && !fragment.dailySearch) {
            LazyColumn.item(
                key = null,
                content = routesHeader(fragment)
            )
        }
        // Search is offered based on the full list, so it appears even when the shown routes are
        // truncated.
        if (fragment.allowRouteSearch && fullRoutes.isNotEmpty()) {
            LazyColumn.item(
                key = null,
                content = routeSearch(searchQuery, fragment, filter)
            )
        }
        // With an empty routes list this adds zero items.
        LazyColumn.items(
            count = routes.size,
            key = null,
            contentType = routeContentType(routeDefaultType, routes),
            itemContent = routeItem(routes, fragment)
        )
        // The footer depends on the full count and gets both lists, e.g. 8 routes gives a footer
        // with 8 full and 8 shown, while 3 routes gives no footer.
        if (fullRoutes.size > 5) {
            LazyColumn.item(
                key = null,
                content = routesFooter(fullRoutes, routes)
            )
        }
        val statuses = filter.value.statuses
        if (statuses != null && statuses.isNotEmpty()) {
            LazyColumn.item(
                key = null,
                content = statusesHeader(fragment)
            )
            LazyColumn.items(
                count = statuses.size,
                key = null,
                contentType = statusContentType(statusDefaultType, statuses),
                itemContent = { index: Int ->
                    val s = statuses[index]
                    fragment.FilterItem(
                        label = s.name,
                        selected = s.selected,
                        onItemClick = statusClick(fragment, s)
                    )
                }
            )
        }
        val orders = filter.value.orders
        if (orders != null && orders.isNotEmpty()) {
            LazyColumn.item(
                key = null,
                content = ordersHeader(fragment)
            )
            // As with days, the orders footer precedes the order items.
            LazyColumn.item(
                key = null,
                content = ordersFooter(fragment)
            )
            LazyColumn.item(
                key = null,
                content = ordersItems(orders, fragment)
            )
        }
    }
}
