/*
 * Shows bar-chart statistics for warning, inspection or MOF reports, with filters for category,
 * year, state and a group chosen by chip. The activity reads the report mode from the intent,
 * gives the view model the chip list, starts the first fetch and then sets a Compose tree.
 * StatisticScreen collects apiState and uiState from the view model. On each successful fetch it
 * keeps the response's filter options in local state and sends the selected items and chart bars
 * back to the view model, whose uiState then drives what is drawn. Filter buttons open a
 * ListBottomSheet through openSheet, and its item callback reports the choice to the view model.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.WarningStatisticProgress
import com.eldavel.presentation.WarningStatisticViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.WarningStatisticResponse
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.StatisticChart
import javax.inject.Inject

/**
 * Activity that hosts the statistic screen. All Compose functions are members, so they can reach
 * viewModel, getString and supportFragmentManager directly.
 */
class WarningStatisticActivity : BaseComposeActivity() {

    /**
     * Key for the intent extra and the report modes it can carry. A missing extra is treated as
     * TYPE_WARNING.
     */
    companion object {
        const val EXTRA_DATA_MODE = "extra-data-mode"
        const val TYPE_WARNING = "warning"
        const val TYPE_INSPECTION = "inspection"
        const val TYPE_MOF = "mof"
    }

    /**
     * Tells submitSelectedFilter which sheet a selection came from: category and year from the top
     * bar, state from the button under the chart.
     */
    enum class FilterType {
        YEAR, CATEGORY, STATE
    }

    /**
     * Keys for the four sideways-scrolling chips. The key is what the view model uses, and the
     * label can differ from it: COMPANY may show the scope-of-work text, and SCOPE_OF_WORK shows
     * the overview text.
     */
    enum class ChipFilterType {
        DISTRICT, COMPANY, USER, SCOPE_OF_WORK
    }

    /**
     * Everything openSheet needs for one sheet: the filter kind passed back on selection, the
     * sheet title, and the options to list.
     */
    data class SheetParam(
        val filterType: FilterType = FilterType.YEAR,
        val title: String = "",
        val list: List<ReportStatisticFilterItem> = emptyList()
    )

    /**
     * Injected view model that holds API and UI state. It must be set before onCreate uses it.
     */
    @Inject
    lateinit var viewModel: WarningStatisticViewModel
    /**
     * Report mode from the intent. It picks the second chip's label and is passed to the first
     * fetch.
     */
    private var reportMode = ""

    override fun setupData() {
        // Falls back to warning mode when the extra is absent.
        reportMode = intent.getStringExtra(EXTRA_DATA_MODE) ?: TYPE_WARNING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the second chip depends on the mode. Warning mode labels the COMPANY key with the
        // company text, and every other mode, inspection or MOF, labels it with the scope-of-work
        // text. reportMode is read after super.onCreate, so setupData must have set it by then.
        val chipData = listOf(
            Pair(ChipFilterType.DISTRICT, getString(R.string.district_label)),
            if (reportMode == TYPE_WARNING) Pair(ChipFilterType.COMPANY, getString(R.string.company_label)) else Pair(ChipFilterType.COMPANY, getString(R.string.scope_of_work_label)),
            Pair(ChipFilterType.USER, getString(R.string.user_label)),
            Pair(ChipFilterType.SCOPE_OF_WORK, getString(R.string.overview_label))
        )

        // The chips are seeded before the fetch and the content is set last. All three steps run
        // on every onCreate, so a recreated activity fetches again.
        viewModel.initChipFilterList(chipData)
        viewModel.firstFetchWarningStatistic(reportMode)
        setContent { StatisticScreen() }
    }

    //region Compose UI

    @Composable
    fun StatisticScreen() {
        // apiState carries loading/success and the raw response. uiState carries the selections
        // and chart data that the view model derives from it.
        val apiState by viewModel.apiState.collectAsState()
        val uiState by viewModel.uiState.collectAsState()
        // Kept only in composition, not in the view model. filter stays null until the first
        // success, so a sheet opened before then lists nothing (orEmpty).
        var isLoading by remember { mutableStateOf(false) }
        var filter by remember { mutableStateOf<ReportStatisticFilter?>(null) }
        val scrollState = rememberScrollState()

        // Keep the loading flag and the available filter options in sync with the API state
        LaunchedEffect(apiState.state) {
            isLoading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                (apiState.dataResponse as WarningStatisticResponse?)?.let { data ->
                filter = data.filter
                // Each filter list gives its first item flagged selected, or null if none is
                // flagged. For example, years [2022 unselected, 2023 selected] gives 2023. The
                // district progress list goes along as the initial list data.
                viewModel.selectedData(filter?.years?.firstOrNull { it.selected }, filter?.types?.firstOrNull { it.selected }, filter?.states?.firstOrNull { it.selected }, data.bars.firstOrNull { it.selected }, data.warningStatisticData?.districtsProgress.orEmpty())
                viewModel.setChartData(data.bars, data.maxBar)
                }
            }
        }

        var chipFilter by remember { mutableStateOf(ChipFilterType.DISTRICT) }

        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                TopBar(
                    type = uiState.selectedType,
                    filter = uiState.selectedYear,
                    onTypeClicked = { openSheet(SheetParam(FilterType.CATEGORY, getString(R.string.jenis_kerusakan), filter?.types.orEmpty())) },
                    onDateClicked = { openSheet(SheetParam(FilterType.YEAR, getString(R.string.tahun), filter?.years.orEmpty())) }
                )
            },
            content = { paddingValues ->
                if (isLoading) {
                    // While loading, a centred spinner replaces the whole content. scrollState is
                    // remembered outside this branch, so it outlives the swap.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = colorResource(id = R.color.orange))
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .verticalScroll(scrollState)
                    ) {
                        // A tap on another bar goes back to the first chip and fetches that month.
                        StatisticChart(list = uiState.bars, maxValue = uiState.maxBar) { id ->
                            val bar = uiState.bars.find { it.barId == id }
                            // A tapped id with no matching bar is ignored. If no bar is selected
                            // yet, or the tapped bar is already selected, nothing happens.
                            val selected = uiState.selectedBar
                            if (bar != null && selected != null && selected.barId != bar.barId) {
                                chipFilter = ChipFilterType.DISTRICT
                                viewModel.setSelectedBar(bar)
                            }
                        }
                        // Opens the state sheet. The label is the selected state's title, or blank
                        // when none is selected.
                        OutlinedFilterButton(
                            textButton = uiState.selectedState?.title.orEmpty(),
                            modifier = Modifier.padding(start = 20.dp, top = 16.dp),
                            onButtonClicked = { openSheet(SheetParam(FilterType.STATE, getString(R.string.negeri), filter?.states.orEmpty())) }
                        )
                        // The selected bar's totals in three equal boxes; with no selected bar the row stays empty.
                        Row(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 16.dp)) {
                            // Inside run the receiver is the selected bar, so all, complete and
                            // incomplete are its values. Equal weights split the width in three,
                            // and the 5dp inner paddings leave 10dp gaps between boxes.
                            uiState.selectedBar?.run {
                                CategoryBox(stringResource(id = R.string.total), all, R.color.total_color, Modifier.weight(1f).padding(end = 5.dp))
                                CategoryBox(stringResource(id = R.string.complete), complete, R.color.complete_color, Modifier.weight(1f).padding(start = 5.dp, end = 5.dp))
                                CategoryBox(stringResource(id = R.string.incomplete), incomplete, R.color.incomplete_color, Modifier.weight(1f).padding(start = 5.dp))
                            }
                        }

                        // The four filters run wider than a phone: the row scrolls sideways.
                        Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 16.dp)) {
                            // Labels come from the view model, so a relabel by updateFilterText
                            // shows here on the next recomposition. A tap asks the view model to
                            // swap the list below.
                            viewModel.listFilterState.forEach { (chipType, label) ->
                                OutlinedFilterButton(
                                    textButton = label,
                                    modifier = Modifier.padding(end = 8.dp),
                                    onButtonClicked = { chipFilter = chipType; viewModel.updateChipFilterData(chipType) }
                                )
                            }
                        }

                        // The list of the chip last picked (updateChipFilterData); empty before data.
                        val progressList = uiState.selectedData
                        // A divider follows every row but the last. With three items, rows 0 and 1
                        // get one and row 2 does not.
                        progressList.forEachIndexed { index, progress ->
                            WarningProgressItemView(item = progress, showDivider = index != progressList.lastIndex)
                        }
                        // Shown instead of rows when the list is empty, which covers both no data
                        // yet and a filter with no entries.
                        if (progressList.isEmpty()) {
                            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(ImageVector.vectorResource(id = R.drawable.ic_empty_statistic), contentDescription = null)
                                EmptyList(stringResource(R.string.statistic_empty_title), stringResource(R.string.statistic_empty_subtitle))
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Top bar with the category and year sheet buttons. A null item shows a blank label, and the
     * back button finishes the activity.
     */
    @Composable
    fun TopBar(type: ReportStatisticFilterItem?, filter: ReportStatisticFilterItem?, onTypeClicked: () -> Unit, onDateClicked: () -> Unit) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedFilterButton(
                        textButton = type?.title.orEmpty(),
                        modifier = Modifier.padding(end = 8.dp),
                        onButtonClicked = onTypeClicked
                    )
                    OutlinedFilterButton(
                        textButton = filter?.title.orEmpty(),
                        onButtonClicked = onDateClicked
                    )
                }
            },
            navigationIcon = {
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.gray_mid),
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.White,
            elevation = 0.dp
        )
    }

    /**
     * Builds a new sheet for each call and sets the listener before show, so no selection is
     * missed.
     */
    fun openSheet(param: SheetParam) {
        val sheetFragment = ListBottomSheet.newInstance(param.list, param.title)
        sheetFragment.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<ReportStatisticFilterItem> {
            override fun onBottomSheetItemClicked(data: ReportStatisticFilterItem) {
                // Every selection is sent to the view model first, whatever its kind.
                viewModel.submitSelectedFilter(param.filterType, data)

                // Only a category change relabels the COMPANY chip. An inspection id shows the
                // scope-of-work text and any other id shows the company text; the key stays
                // COMPANY either way.
                if (param.filterType == FilterType.CATEGORY) {
                    val chipPair = if (data.filterId == TYPE_INSPECTION) Pair(ChipFilterType.COMPANY, sheetFragment.getString(R.string.scope_of_work_label)) else Pair(ChipFilterType.COMPANY, sheetFragment.getString(R.string.company_label))
                    viewModel.updateFilterText(chipPair)
                }
            }
        }
        // Shown through the activity's fragment manager under a fixed tag.
        sheetFragment.show(supportFragmentManager, "filter-fragment")
    }

    /**
     * One progress row: a title with a total badge, a bar with done and remaining counts on it,
     * and an optional divider.
     */
    @Composable
    fun WarningProgressItemView(item: WarningStatisticProgress, showDivider: Boolean = true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            ) {
                // Capped at two lines with an ellipsis. The 50dp end padding keeps the text clear
                // of the 40dp badge at the right.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .padding(PaddingValues(end = 50.dp)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Fixed-size rounded badge with the item's total, pinned to the end of the title
                // box.
                Text(
                    text = item.total.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(40.dp)
                        .height(18.dp)
                        .background(colorResource(id = R.color.orange_dark_gradient), RoundedCornerShape(6.dp)),
                    color = colorResource(id = R.color.white),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }

            //Progress Bar
            Box(Modifier) {
                // Fraction filled is progress over total, for example 3 of 12 gives 0.25. A zero
                // total gives 0 instead of dividing, since 0f/0f would be NaN.
                LinearProgressIndicator(
                    progress = if (item.total.toFloat() != 0f) (item.progress.toFloat() / item.total.toFloat()) else 0f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(22.dp)
                        .clip(RoundedCornerShape(6.dp)),
                    color = colorResource(id = R.color.orange),
                    backgroundColor = colorResource(R.color.orange_light)
                )

                //Progress / Remaining
                Text(
                    text = item.progress.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

                // The remaining count is taken from the item as given, not computed from total and
                // progress.
                Text(
                    text = item.remaining.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    color = colorResource(id = R.color.white),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            //Divider
            if (showDivider) {
                // Separates this row from the next. The caller turns it off for the last row.
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.black_overlay),
                )
            }

        }
    }

    /**
     * Coloured summary tile. bgColor is a color resource id, not a Color. The caller's modifier is
     * applied before background, so its padding becomes a gap outside the coloured area.
     */
    @Composable
    fun CategoryBox(title: String, total: String, bgColor: Int, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .background(colorResource(id = bgColor), RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Small caption over the larger figure. Both texts are white, so bgColor must be dark
            // enough to read them.
            Text(
                text = title,
                modifier = Modifier.padding(start = 10.dp, top = 10.dp),
                color = colorResource(id = R.color.white),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = total,
                modifier = Modifier.padding(start = 10.dp, bottom = 10.dp),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Shared dropdown-looking button for every filter. buttonColors replaces the outlined defaults
     * with a white background and grey content, and a dropdown arrow follows the text.
     */
    @Composable
    fun OutlinedFilterButton(textButton: String, modifier: Modifier = Modifier, onButtonClicked: () -> Unit) {
        OutlinedButton(
            onClick = onButtonClicked,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = 2.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.white),
                contentColor = colorResource(id = R.color.gray_mid)
            )
        ) {
            Text(text = textButton)
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = "dropdown")
        }
    }

    //endregion

}
