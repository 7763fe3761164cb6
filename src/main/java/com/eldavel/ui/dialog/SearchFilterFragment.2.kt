/*
 * A dialog fragment that hosts a Compose filter screen inside a view-binding container. In
 * onCreate it takes the starting Filter and two flags from an externally assigned FilterListener
 * and hands that Filter to the injected ReportViewModel. FilterContent then collects the view
 * model's filterState, so each later updateFilterData call re-renders the screen. Because onCreate
 * is the only place the listener is read, it has to be assigned before the fragment is created.
 * The remaining composables draw chips, checkbox rows, date rows, dividers and titles, with item
 * content filled in by helpers such as filterContentBody.
 */
package com.eldavel.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.base.ViewBindingInflater
import com.eldavel.databinding.FragmentSearchFilterBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterDate
import com.eldavel.entity.FilterOrder
import com.eldavel.presentation.ReportViewModel
import javax.inject.Inject

class SearchFilterFragment : BaseDialogFragment<FragmentSearchFilterBinding>(), Injectable {

    /**
     * Callbacks supplied by the host screen; onCreate calls initFilterData, isDailySearch and
     * allowRouteSearch to seed the dialog's state.
     */
    interface FilterListener {
        fun initFilterData(): Filter?
        fun allowRouteSearch(): Boolean
        fun isDailySearch(): Boolean
        fun onFilterSelected(type: Int, value: Any?)
        fun onResetClicked()
        fun requestingData(): Boolean
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * If this is still null when onCreate runs, both flags stay false and the view model keeps
     * whatever filter it already held.
     */
    var filterListener: FilterListener? = null
    override val bindingInflater: ViewBindingInflater<FragmentSearchFilterBinding> = FragmentSearchFilterBinding::inflate

    /**
     * Backed by Compose state, so any composable that reads it recomposes when it flips;
     * updateFilterData resets it to false.
     */
    var showSubmitProgress by mutableStateOf(false)
    /**
     * Only assigned in onCreate, from the listener; the private setters keep outside callers from
     * changing these flags after setup.
     */
    var allowRouteSearch: Boolean = false
        private set
    var dailySearch: Boolean = false
        private set

    companion object {
        const val TAB_ID_COMPANY = 0
        const val TAB_ID_ROUTE = 1

        const val FILTER_TYPE_MONTH = 1
        const val FILTER_TYPE_CATEGORY = 2
        const val FILTER_TYPE_ORDER = 3
        const val FILTER_TYPE_STATUS = 4
        const val FILTER_TYPE_COMPANY = 5
        const val FILTER_TYPE_ROUTE = 6
        const val FILTER_TYPE_DAY = 7
        const val FILTER_TYPE_YEAR = 8

        /**
         * Returns a bare instance with no arguments bundle, so the caller must assign
         * filterListener on the result before the fragment is created.
         */
        fun create(): SearchFilterFragment {
            return SearchFilterFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; reading reportViewModel before injection has filled it
        // throws, because the property is lateinit.
        filterListener?.let { listener ->
            val filter = listener.initFilterData()
            dailySearch = listener.isDailySearch()
            allowRouteSearch = listener.allowRouteSearch()
            reportViewModel.updateFilter(filter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Compose tree replaces the container's content; the screen's next action only
        // dismisses the dialog.
        binding.composeContainer.setContent {
            FilterContent(onNextClicked = { dismiss() })
        }
    }

    /**
     * Lets the host push fresh results in, clearing the submit spinner and updating the view model
     * so the collected filterState emits again.
     */
    fun updateFilterData(filter: Filter?) {
        showSubmitProgress = false
        this.reportViewModel.updateFilter(filter)
    }

    @Composable
    fun FilterContent(onNextClicked: () -> Unit) {
        // Each new value emitted by filterState triggers recomposition of the body below.
        val filter by reportViewModel.filterState.collectAsState()
        // Held with remember rather than rememberSaveable, so the query is lost on configuration
        // change or when this composable leaves composition.
        var searchQuery by remember { mutableStateOf("") }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.warning_zone_filter_title)) },
                    navigationIcon = { filterNavigationIcon() },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            },
            bottomBar = { filterBottomBar(onNextClicked) },
            content = { paddingValues ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // The fragment is passed in so the body builder can call this class's item
                    // composables and read its flags.
                    filterContentBody(
                        fragment = this@SearchFilterFragment,
                        filter = filter,
                        searchQuery = searchQuery,
                        onSearchQueryChange = { searchQuery = it },
                    )
                }
            }
        )
    }

    /**
     * Wraps after at most three chips per row, so seven categories lay out as rows of 3, 3 and 1;
     * horizontalScroll lets a row wider than the screen scroll.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CategoryFilterItem(items: List<FilterCategory>, onItemClick: (FilterCategory) -> Unit) {
        val scrollState = rememberScrollState()
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 3
        ) {
            categoryFilterItemContent(items, onItemClick)
        }
    }

    /**
     * With no per-row limit, items wrap only when the available width runs out.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DateFilterItem(items: List<CommonFilterItem>, onItemClick: (CommonFilterItem) -> Unit) {
        val scrollState = rememberScrollState()
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(PaddingValues(20.dp)),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            dateFilterItemContent(items, onItemClick)
        }
    }

    /**
     * Clicking the row and toggling the checkbox both call onItemClick, so either one reports a
     * single click; a null name shows as empty text.
     */
    @Composable
    fun FilterItem(
        name: String? = null,
        selected: Boolean = false,
        onItemClick: (()-> Unit),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onItemClick),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 20.dp),
                text = name ?: "",
                color = colorResource(R.color.text_color_secondary),
                fontSize = 14.sp
            )
            Checkbox(
                checked = selected,
                onCheckedChange = { onItemClick() },
                modifier = Modifier.padding(end = 12.dp),
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.text_color_secondary))
            )
        }
    }

    /**
     * The effect is keyed on listState alone, so it runs once per list state and does not restart
     * when dates changes.
     */
    @Composable
    fun DateFilterView(dates: List<FilterDate>, onItemClick: (FilterDate) -> Unit) {
        val listState = rememberLazyListState()

        LaunchedEffect(listState) {
            dateFilterViewEffect(dates, listState)
        }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            dateFilterViewItems(dates, onItemClick)
        }
    }

    /**
     * The colours swap when selected: white text on the secondary colour instead of secondary text
     * on white, with the same one-dp border in both states.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun OrderItem(unit: FilterOrder, onSelected: () -> Unit) {
        FilterChip(
            selected = unit.selected,
            onClick = onSelected,
            border = BorderStroke(1.dp, colorResource(R.color.text_color_secondary)),
            colors = ChipDefaults.filterChipColors(
                backgroundColor = colorResource(R.color.white),
                contentColor = colorResource(R.color.text_color_secondary),
                selectedBackgroundColor = colorResource(R.color.text_color_secondary),
                selectedContentColor = colorResource(R.color.white)
            )
        ) {
            orderItemLabel(unit)
        }
    }

    /**
     * The padding applies above and below, so the default 30.dp yields 60.dp of space around a
     * 1.dp line, inset 20.dp at the start and 20.dp at the end.
     */
    @Composable
    fun FilterDivider(padding: Dp = 30.dp) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = padding, end = 20.dp, bottom = padding),
            color = colorResource(R.color.divider_color),
            thickness = 1.dp,
            startIndent = 20.dp,
        )
    }

    /**
     * Bold 16sp section heading; the caller's modifier is passed through unchanged for placement.
     */
    @Composable
    fun TitleView(modifier: Modifier = Modifier, title: String) {
        Text(
            modifier = modifier,
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
