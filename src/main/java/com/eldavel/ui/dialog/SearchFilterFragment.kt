/*
 * Builds the Compose pieces of a search filter sheet: wrapping chip rows, a row of month cards,
 * the lazy list of filter sections and a bottom bar with reset and submit. Each tap handled inside
 * filterContentBody goes through select, which passes a filter type constant and the tapped
 * element to the fragment's filterListener and sets the fragment's showSubmitProgress flag. The
 * bottom bar collects reportViewModel.filterState and shows a spinner instead of the submit label
 * while that flag is set. Its enabled state, colour and label all come from filter.totalData.
 * Nothing here toggles a selection itself: chips and cards draw item.selected, so they change only
 * when new filter data arrives.
 */
package com.eldavel.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterOrder
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterDate

/*
 * The parts of SearchFilterFragment's compose content that SearchFilterFragment.2.kt calls: the
 * chips inside its flow rows, the month row, the filter list and the bottom bar.
 */

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    internal fun FlowRowScope.categoryFilterItemContent(
        items: List<FilterCategory>,
        onItemClick: (FilterCategory) -> Unit
    ) {
            // One chip per category, in list order. The FlowRowScope receiver means the caller
            // places these inside a FlowRow, which wraps chips onto further lines as width runs
            // out.
            items.forEach { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.primary_color)
                )
                // Colours swap on selection: a selected chip is filled with primary_color and has
                // bg_color content, and an unselected one is the reverse. The primary_color border
                // above is the same in both states.
                val chipColors = ChipDefaults.filterChipColors(
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    )
                )
                // The click passes the item back unchanged. The chip does not flip its own
                // selected state, so a tap only shows up once the caller supplies a list with an
                // updated selected flag.
                FilterChip(
                    selected = item.selected,
                    onClick = {
                        onItemClick(item)
                    },
                    shape = RoundedCornerShape(24.dp),
                    border = borderStroke,
                    colors = chipColors,
                ) {
                    // Bold text is a second cue for selection besides the fill colour.
                    Text(
                        text = item.categoryName,
                        fontSize = 12.sp,
                        fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
    }

    /**
     * Same chip layout and colour rules as categoryFilterItemContent, but for CommonFilterItem
     * lists, with the chip labelled by item.name.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    internal fun FlowRowScope.dateFilterItemContent(
        items: List<CommonFilterItem>,
        onItemClick: (CommonFilterItem) -> Unit
    ) {
            items.forEach { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.primary_color)
                )
                // A selected chip gets a primary_color fill and bg_color content, and an
                // unselected one gets the reverse.
                val chipColors = ChipDefaults.filterChipColors(
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    )
                )
                // Reports the tapped item as is. The visible state follows item.selected from the
                // caller, not the click.
                FilterChip(
                    selected = item.selected,
                    onClick = {
                        onItemClick(item)
                    },
                    shape = RoundedCornerShape(24.dp),
                    border = borderStroke,
                    colors = chipColors,
                ) {
                    Text(
                        text = item.name,
                        fontSize = 12.sp,
                        fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
    }

        // Scrolls the row to the selected month; with no selected date, to the last item instead.
    internal suspend fun dateFilterViewEffect(
        dates: List<FilterDate>,
        scrollState: LazyListState
    ) {
            // Only the first selected entry counts if several are marked. For example, with twelve
            // months and the third selected, this scrolls to index 2.
            val selectedIndex = dates.indexOfFirst { it.selected }
            if (selectedIndex != -1) {
                scrollState.scrollToItem(selectedIndex)
            } else if (dates.isNotEmpty()) {
                // With twelve months and none selected, this scrolls to index 11. The isNotEmpty
                // guard means an empty list scrolls nowhere and never asks for index -1.
                scrollState.scrollToItem(dates.size - 1)
            }
    }

    @OptIn(ExperimentalMaterialApi::class)
    internal fun LazyListScope.dateFilterViewItems(
        dates: List<FilterDate>,
        onItemClick: (FilterDate) -> Unit
    ) {
            // One card per FilterDate, in list order. A click reports the whole FilterDate, not
            // its index.
            items(dates) { item ->
                val borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.btn_color)
                )
                // Fixed 50dp square cards with a btn_color border in every state. Only the fill
                // and content colours change with item.selected.
                Card(
                    onClick = {
                        onItemClick(item)
                    },
                    modifier = Modifier.size(50.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = if (item.selected) colorResource(id = R.color.primary_color) else colorResource(
                        id = R.color.bg_color
                    ),
                    contentColor = if (item.selected) colorResource(id = R.color.bg_color) else colorResource(
                        id = R.color.primary_color
                    ),
                    border = borderStroke,
                    elevation = 2.dp
                ) {
                    // Stacks the short month name above the year, with both centred in the card.
                    Column(
                        modifier = Modifier.padding(5.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shows the first three letters of the upper-cased month name, so "March"
                        // becomes "MAR".
                        Text(
                            text = item.monthName.uppercase()
                                .substring(0, 3),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // The year is used as already formatted text and is not converted.
                        Text(
                            text = item.year,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
    }


@Composable
internal fun SearchFilterFragment.filterNavigationIcon() {
    // Closing only dismisses the sheet; the listener is not told.
    IconButton(onClick = { dismiss() }) {
        // The icon has no content description. The IconButton around it handles the click.
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

/**
 * Reset on the left, the submit button at the right end. Submit is enabled only while the filter
 * matches at least one item and shows a spinner while a new count is being fetched.
 */
@Composable
internal fun SearchFilterFragment.filterBottomBar(onNextClicked: () -> Unit) {
    // collectAsState recomposes the bar on every new filterState value, so the submit button's
    // enabled state, colour and label follow the latest totalData.
    val filter by reportViewModel.filterState.collectAsState()
    BottomAppBar(backgroundColor = Color.White, elevation = 10.dp) {
        // Reset is sent to the listener like any other choice, and then the same spinner flag is
        // set. The count shows as loading until the flag is cleared again.
        TextButton(
            onClick = {
                filterListener?.onResetClicked()
                showSubmitProgress = true
            },
            modifier = Modifier.padding(start = 16.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = colorResource(id = R.color.blue700))
        ) {
            Text(text = stringResource(id = R.string.reset))
        }
        // The weighted spacer takes all free width, pushing the submit button to the right end.
        Spacer(modifier = Modifier.weight(1f))
        // Enabled only when totalData > 0: with 0 the button is disabled and lightPurple and shows
        // the generic label, and with 42 it is blue700 and shows see_x_result formatted with 42.
        // The clip and the shape use the same 22.5dp radius. The spinner flag does not change
        // enabled.
        Button(
            onClick = onNextClicked,
            modifier = Modifier.padding(end = 16.dp).clip(RoundedCornerShape(22.5.dp)),
            enabled = filter.totalData > 0L,
            elevation = null,
            shape = RoundedCornerShape(22.5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (filter.totalData > 0L) colorResource(id = R.color.blue700)
                else colorResource(id = R.color.lightPurple),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            if (showSubmitProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    // White on the enabled blue700 button; blue700 on the light disabled one.
                    color = if (filter.totalData > 0L) colorResource(id = R.color.white)
                    else colorResource(id = R.color.blue700),
                    strokeWidth = 4.dp
                )
            } else {
                // The count is passed as the format argument of see_x_result. The plain
                // lbl_see_result label is used only when the count is not positive.
                Text(
                    text = if (filter.totalData > 0L) stringResource(id = R.string.see_x_result, filter.totalData)
                    else stringResource(id = R.string.lbl_see_result),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp
                )
            }
        }
    }
}

@Composable
internal fun orderItemLabel(unit: FilterOrder) {
    // Shows the order's name at 12sp with no selected styling of its own.
    Text(text = unit.name, fontSize = 12.sp)
}

/**
 * Reports a choice to the host with its filter type and turns the submit label into a spinner
 * until the host sends the new count.
 */
private fun SearchFilterFragment.select(type: Int, value: Any?) {
    // type is one of the FILTER_TYPE_* constants, and value is whatever element the caller's click
    // handler received. The listener has to use type to tell these apart. With no listener set,
    // nothing is reported.
    filterListener?.onFilterSelected(type, value)
    showSubmitProgress = true
}

/**
 * The filter sections in a fixed order: year, reported month (daily search only), categories,
 * days, routes (at most ten, with a search field where route search is allowed), statuses and
 * the sort order.
 */
internal fun LazyListScope.filterContentBody(
    fragment: SearchFilterFragment,
    filter: Filter,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit
) {
    // Copied into a local val so the null-or-empty check below lets the item lambdas use it as a
    // non-null list.
    val year = filter.year
    // A null or empty year list drops the whole section, including its divider.
    if (!year.isNullOrEmpty()) {
        item { fragment.TitleView(Modifier.padding(start = 20.dp, top = 16.dp), stringResource(R.string.select_year)) }
        item { fragment.DateFilterItem(year) { fragment.select(SearchFilterFragment.FILTER_TYPE_YEAR, it) } }
        item { fragment.FilterDivider() }
    }
    // The month row depends only on dailySearch. Null months become an empty list, so the title
    // and divider still appear with no cards.
    if (fragment.dailySearch) {
        item { fragment.TitleView(Modifier.padding(start = 20.dp), stringResource(R.string.label_date_reported)) }
        item { fragment.DateFilterView(filter.months.orEmpty()) { fragment.select(SearchFilterFragment.FILTER_TYPE_MONTH, it) } }
        item { fragment.FilterDivider(20.dp) }
    }
    // Categories get no divider of their own. The divider that follows them is added only by the
    // days section.
    val categories = filter.categories
    if (!categories.isNullOrEmpty()) {
        item { fragment.TitleView(Modifier.padding(start = 20.dp, top = 16.dp), stringResource(R.string.category)) }
        item { fragment.CategoryFilterItem(categories) { fragment.select(SearchFilterFragment.FILTER_TYPE_CATEGORY, it) } }
    }
    val days = filter.days
    // The divider comes first here, so categories and days are separated only when days exist.
    if (!days.isNullOrEmpty()) {
        item { fragment.FilterDivider() }
        item { fragment.TitleView(Modifier.padding(start = 20.dp, top = 16.dp), stringResource(R.string.condition)) }
        item { fragment.DateFilterItem(days) { fragment.select(SearchFilterFragment.FILTER_TYPE_DAY, it) } }
    }
    // Routes come from the view model's route list, not from filter.routes. filter.routes is used
    // only as the source passed to filterRoute when the query changes.
    val fullRoutes = fragment.reportViewModel.listRouteFilterState
    // Only the first ten routes are listed.
    val routes = if (fullRoutes.size > 10) fullRoutes.subList(0, 10) else fullRoutes
    // The route header is hidden during a daily search even when routes exist.
    if (routes.isNotEmpty() && !fragment.dailySearch) {
        item {
            Column {
                fragment.FilterDivider()
                fragment.TitleView(Modifier.padding(start = 20.dp, bottom = 10.dp), stringResource(R.string.search_by_title))
            }
        }
    }
    // The search field is gated by allowRouteSearch and the full route list, not the first ten. It
    // appears whenever any route exists.
    if (fragment.allowRouteSearch && fullRoutes.isNotEmpty()) {
        item {
            // Each keystroke updates the caller's query and re-runs filterRoute with a mutable
            // copy of filter.routes, or with null when filter.routes is null.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = {
                    onSearchQueryChange(it)
                    fragment.reportViewModel.filterRoute(it, filter.routes?.toMutableList())
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                placeholder = { Text(text = stringResource(R.string.route)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = "search", tint = Color.Gray) },
                singleLine = true,
                trailingIcon = {
                    if (searchQuery.isNotEmpty()) {
                        // The clear button appears only while the query is non-empty. It empties
                        // the query and re-runs filterRoute with "".
                        IconButton(onClick = {
                            onSearchQueryChange("")
                            fragment.reportViewModel.filterRoute("", filter.routes?.toMutableList())
                        }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            )
        }
    }
    // Route rows have no condition of their own. An empty list adds none, and at most ten are
    // shown.
    items(routes) { route ->
        fragment.FilterItem(route.routeName, route.selected) {
            // Reports the route object itself, so the listener gets the element with its current
            // selected flag.
            fragment.select(SearchFilterFragment.FILTER_TYPE_ROUTE, route)
        }
    }
    val statuses = filter.statuses
    if (!statuses.isNullOrEmpty()) {
        item { fragment.TitleView(Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp), stringResource(R.string.filter_status_title)) }
        // One row per status, each reporting the status object with FILTER_TYPE_STATUS.
        items(statuses) { status ->
            fragment.FilterItem(status.name, status.selected) {
                fragment.select(SearchFilterFragment.FILTER_TYPE_STATUS, status)
            }
        }
    }
    val orders = filter.orders
    if (!orders.isNullOrEmpty()) {
        item { fragment.FilterDivider() }
        item { fragment.TitleView(Modifier.padding(start = 20.dp, bottom = 10.dp), stringResource(R.string.order_by)) }
        // All orders share one list item as a non-lazy Row, so they sit on a single line and do
        // not wrap.
        item {
            Row(
                modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each order chip reports its FilterOrder with FILTER_TYPE_ORDER.
                orders.forEach { order ->
                    fragment.OrderItem(order) { fragment.select(SearchFilterFragment.FILTER_TYPE_ORDER, order) }
                }
            }
        }
    }
}
