/*
 * Shows a dialog where the user picks a warning-date month, a timeliness status and a sort order,
 * drawn with Compose inside the binding's composeContainer. On creation the fragment asks its
 * FilterListener for the starting Filter and pushes it into the injected ReportViewModel.
 * FilterContent collects filterState from that view model, so every later push redraws the lists
 * and the result count. Each tap is sent to the listener straight away through select and turns
 * the submit label into a spinner, which stays until updateFilterData delivers the next Filter.
 * The submit button itself only dismisses the dialog, because the choices have already been sent.
 */
package com.eldavel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomAppBar
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.eldavel.R
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterDate
import com.eldavel.presentation.ReportViewModel
import javax.inject.Inject

class WarningSearchFilterFragment :
    BaseDialogFragment<FragmentCommonComposeLayoutBinding>(), Injectable {

    /**
     * Inflates the layout whose composeContainer hosts all of the Compose UI set up in
     * onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    /**
     * Holds filterState. It is the single source FilterContent draws from, written by onCreate and
     * by updateFilterData.
     */
    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Must be assigned before onCreate runs; otherwise no starting filter or flags are read, and
     * taps reach no one.
     */
    var filterListener: FilterListener? = null
    /**
     * This is Compose state, so writing it recomposes content that reads it. It is set true on
     * a choice or a reset and cleared only by updateFilterData.
     */
    private var showSubmitProgress by mutableStateOf(false)
    /**
     * Read from the listener once in onCreate and not refreshed afterwards.
     */
    private var dailySearch: Boolean = false
    private var allowRouteSearch: Boolean = false


    @Composable
    fun DateFilterView(dates: List<FilterDate>, onItemClick: (FilterDate) -> Unit) {
        val listState = rememberLazyListState()

        // Keyed on the remembered list state, so the scroll to the start happens when the row
        // first enters composition, not on every recomposition.
        LaunchedEffect(listState) {
            listState.scrollToItem(0) // Đảm bảo list luôn cuộn từ đầu
        }

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each month shows its monthName; a tap hands the whole FilterDate back, which
            // FilterContent forwards as a FILTER_TYPE_MONTH choice.
            items(dates) { date ->
                Text(
                    text = date.monthName,
                    modifier = Modifier.clickable { onItemClick(date) }
                )
            }
        }
    }


    /**
     * Compose content for filter
     */

    @Composable
    fun FilterContent(onNextClicked: () -> Unit) {
        // Converts the view model's flow into Compose state, so each new Filter recomposes the
        // lists and the bottom bar.
        val filter by reportViewModel.filterState.collectAsState()

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "Tìm Kiếm")
                    },
                    navigationIcon = {
                        IconButton(onClick = { dismiss() }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            },
            bottomBar = {
                // Reset at the start; the submit button at the end counts the matches, or spins
                // while the host fetches a new count.
                BottomAppBar(backgroundColor = Color.White, elevation = 10.dp) {
                    // A null type makes select call onResetClicked instead of onFilterSelected.
                    TextButton(onClick = { select(null, null) }, modifier = Modifier.padding(start = 16.dp)) {
                        Text(text = stringResource(R.string.reset), fontSize = 12.sp)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The button is disabled when totalData is 0 or less. For example, a count of
                    // 12 shows see_x_result formatted with 12 and is clickable, while 0 shows
                    // lbl_see_result and is disabled.
                    Button(onClick = onNextClicked, enabled = filter.totalData > 0, modifier = Modifier.padding(end = 16.dp)) {
                        // While a choice is pending the spinner replaces the label, but the
                        // enabled state still follows the last count received.
                        if (showSubmitProgress) CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 4.dp)
                        else Text(
                            text = if (filter.totalData > 0L) stringResource(R.string.see_x_result, filter.totalData)
                            else stringResource(R.string.lbl_see_result),
                            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp
                        )
                    }
                }
            }
        ) { innerPadding ->
            // The warning date, then timeliness (statuses) and sorting (orders) where the filter has them.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                item { TitleView(Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp), stringResource(R.string.label_warning_date)) }
                // Null months become an empty row, so the date title and divider still appear with
                // no months under them.
                item { DateFilterView(filter.months ?: listOf()) { select(FILTER_TYPE_MONTH, it) } }
                item { FilterDivider() }
                val statuses = filter.statuses.orEmpty()
                // The timeliness section, with its title and divider, is left out entirely when
                // statuses is null or empty.
                if (statuses.isNotEmpty()) {
                    item { TitleView(Modifier.padding(start = 20.dp, top = 20.dp, bottom = 10.dp), stringResource(R.string.label_timeliness)) }
                    // Every item except the last draws a divider under itself. With three
                    // statuses, index 0 and index 1 get dividers and index 2 does not.
                    itemsIndexed(statuses) { index, status ->
                        FilterItem(status.name, status.selected, index < statuses.size - 1) { select(FILTER_TYPE_STATUS, status) }
                    }
                    item { FilterDivider() }
                }
                val orders = filter.orders.orEmpty()
                if (orders.isNotEmpty()) {
                    // No top padding is needed here, because whichever divider comes before this
                    // title (after the dates or after the statuses) already pads 30 dp below
                    // itself.
                    item { TitleView(Modifier.padding(start = 20.dp, bottom = 10.dp), stringResource(R.string.label_sorting)) }
                    itemsIndexed(orders) { index, order ->
                        FilterItem(order.name, order.selected, index < orders.size - 1) { select(FILTER_TYPE_ORDER, order) }
                    }
                }
            }
        }
    }

    /**
     * Tells the host of a choice (a null type resets the filter) and shows progress until it
     * sends the new count.
     */
    private fun select(type: Int?, value: Any?) {
        // This dialog only ever sends FILTER_TYPE_MONTH, FILTER_TYPE_STATUS or FILTER_TYPE_ORDER,
        // or null for a reset.
        if (type == null) filterListener?.onResetClicked() else filterListener?.onFilterSelected(type, value)
        showSubmitProgress = true
    }


    /**
     * The same padding is applied above and below the line. The line is inset 20 dp at the start
     * and padded 20 dp at the end.
     */
    @Composable
    fun FilterDivider(padding: Dp = 30.dp) {
        Divider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = padding, end = 20.dp, bottom = padding),
            color = colorResource(id = R.color.divider_grey),
            thickness = 1.dp,
            startIndent = 20.dp
        )
    }

    /**
     * Holds no selection state of its own. The radio button only mirrors selected, so a tap shows
     * up as checked only after a new Filter arrives with that item marked.
     */
    @Composable
    fun FilterItem(
        name: String?,
        selected: Boolean = false,
        divider: Boolean = true,
        onItemClick: () -> Unit
    ) {
        // Both the whole row and the radio button call the same onItemClick, so tapping either
        // sends one choice.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // 3. Xử lý sự kiện click
                    onItemClick()
                }
        ) {
            // 2. Tương đương với LinearLayout horizontal
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 3. Tương đương với TextView
                Text(
                    text = name ?: "",
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f)
                        .padding(start = 20.dp),
                    color = colorResource(id = R.color.brand_main),
                    fontSize = 14.sp
                )
                // 4. Thêm RadioButton bên phải
                RadioButton(
                    selected = selected,
                    onClick = { onItemClick() },
                    modifier = Modifier.padding(end = 12.dp),
                    colors = RadioButtonDefaults.colors(selectedColor = colorResource(id = R.color.brand_main))
                )
            }
        }
        // The divider is emitted after the Column, so it sits outside the clickable area.
        if (divider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp
                    ),
                color = colorResource(id = R.color.divider_grey)
            )
        }
    }


    @Composable
    fun TitleView(modifier: Modifier = Modifier, title: String) {
        Text(
            text = title,
            modifier = modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Reads everything the listener provides once, before the view exists, so the view model
     * already holds the first Filter when FilterContent first collects it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterListener?.let {
            val filter: Filter = it.initFilterData()
            dailySearch = it.isDailySearch()
            allowRouteSearch = it.allowRouteSearch()
            // This seeds the view model's filter state that FilterContent reads.
            reportViewModel.updateFilter(filter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Compose content is attached only after the view is created, which is when the binding
        // and its composeContainer can be reached.
        binding.composeContainer.setContent {
            FilterContent(
                onNextClicked = { dismiss() }
            )
        }
    }

    /**
     * Replaces the view model's filter with one supplied from outside. FilterContent picks up the
     * change through filterState.
     */
    fun updateFilterData(filter: Filter) {
        // Progress is cleared before the new filter is pushed, so the reply to a choice ends the
        // pending state even if the filter is unchanged.
        showSubmitProgress = false
        reportViewModel.updateFilter(filter)
    }

    /**
     * The host's contract. It provides the starting data and flags, and it receives each choice
     * and reset as the user makes them.
     */
    interface FilterListener {
        /**
         * Called once in onCreate; the Filter it returns is shown before any choice is made.
         */
        fun initFilterData(): Filter
        fun onResetClicked()
        fun requestingData(): Boolean
        fun isDailySearch(): Boolean
        fun allowRouteSearch(): Boolean
        /**
         * filterType is one of the FILTER_TYPE values below. filter may be null.
         */
        fun onFilterSelected(filterType: Int, filter: Any?)
    }


    /**
     * FILTER_TYPE values are the filterType codes passed to onFilterSelected.
     */
    companion object {
        const val FILTER_TYPE_MONTH = 1
        const val FILTER_TYPE_CATEGORY = 2
        const val FILTER_TYPE_ORDER = 3
        const val FILTER_TYPE_STATUS = 4
        const val FILTER_TYPE_COMPANY = 5
        const val FILTER_TYPE_ROUTE = 6
        const val FILTER_TYPE_DAY = 7
        const val FILTER_TYPE_YEAR = 8

        const val TAB_ID_COMPANY = 0
        const val TAB_ID_ROUTE = 1

        /**
         * Returns a fragment with no arguments and no listener; the caller must assign
         * filterListener before the fragment is created.
         */
        fun create(): WarningSearchFilterFragment {
            return WarningSearchFilterFragment()
        }
    }
}
