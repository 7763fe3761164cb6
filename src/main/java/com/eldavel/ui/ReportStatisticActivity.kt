/*
 * Shows statistics for one report type, chosen by an intent extra, as a Compose screen with a year
 * filter, an optional state filter, a bar chart, a row of chips, a total card and one row per
 * progress item. Data flows from the injected view model's apiState into a LaunchedEffect, which
 * copies the filter lists and interval into local state and hands the selected year, type, state,
 * bar and districts back to the view model. The screen then renders from uiState. Filter picks go
 * through a ListBottomSheet fragment back to the view model. Row taps open a modal bottom sheet,
 * and the total card opens an info dialog. reportType must be set by setupData before onCreate
 * starts the first fetch.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.ReportStatisticDetailProgress
import com.eldavel.entity.ReportStatisticFilter
import com.eldavel.entity.ReportStatisticFilterItem
import com.eldavel.entity.ReportStatisticProgress
import com.eldavel.presentation.ReportStatisticViewModel
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.StatisticChart
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.ui.compose.textMultiStyle
import com.eldavel.presentation.ResourceState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Owns the injected view model and the report type, and holds every composable the statistics
 * screen uses, so the composables can reach viewModel, reportType, getString and finish directly.
 */
class ReportStatisticActivity : BaseComposeActivity() {
    /**
     * EXTRA_DATA_MODE is the intent key read in setupData, and the TYPE_ values are the strings it
     * may carry; only TYPE_GRASS is compared against elsewhere in this class.
     */
    companion object {
        const val EXTRA_DATA_MODE = "extra-data-mode"
        const val TYPE_GRASS = "grass"
        const val TYPE_POTHOLE = "pothole"
        const val TYPE_DRAIN = "drain"
    }

    /**
     * Injected rather than constructed here, so it must be in place before onCreate calls
     * initChipFilterList; as a lateinit property, reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: ReportStatisticViewModel
    /**
     * Set once in setupData and read in onCreate and in the LaunchedEffect; reading it before
     * setupData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var reportType: String

    /**
     * Reads the report type from the launching intent. This class never calls setupData itself,
     * yet onCreate reads reportType, so setupData has to have run before that point.
     */
    override fun setupData() {
        // getStringExtra returns a nullable String, so let receives null when the extra is
        // missing; the elvis then falls back to grass. For example, "drain" is kept as is, no
        // extra gives "grass", and any other string is kept unchanged.
        intent.getStringExtra(EXTRA_DATA_MODE).let { type->
            reportType = type ?: TYPE_GRASS
        }
    }

    /**
     * The order matters: the chip labels are handed over, then the first fetch starts, then the UI
     * is set. StatisticScreen collects the view model's flows, so the data it shows comes from
     * that fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each pair is a chip key and its localized label; the chip row in StatisticScreen
        // iterates viewModel.listFilterState as key and label pairs.
        viewModel.initChipFilterList(
            listOf(
                WarningStatisticActivity.ChipFilterType.DISTRICT to getString(R.string.inventory_report_district),
                WarningStatisticActivity.ChipFilterType.SCOPE_OF_WORK to getString(R.string.label_scope_of_work),
                WarningStatisticActivity.ChipFilterType.COMPANY to getString(R.string.company),
            )
        )
        // Starts loading for the type from the intent; the result arrives through apiState, which
        // the LaunchedEffect in StatisticScreen watches.
        viewModel.firstFetchReportStatistic(reportType)
        // The whole screen is the single StatisticScreen composable; there is no XML layout.
        setContent {
            StatisticScreen()
        }
    }

    /**
     * Opens the shared list sheet fragment for one filter. Picking an item reports the filter type
     * and the chosen item to the view model, and the fragment tag is "filter-fragment".
     */
    private fun openSheet(sheetParam: SheetParam) {
        // The listener is attached inside apply, before show, so it is in place before the user
        // can tap an item.
        ListBottomSheet.newInstance(sheetParam.list, sheetParam.title).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<ReportStatisticFilterItem> {
                override fun onBottomSheetItemClicked(data: ReportStatisticFilterItem) {
                    // The choice is submitted before the chip label is changed, so the view model
                    // sees the new filter whatever the category branch does afterwards.
                    viewModel.submitSelectedFilter(sheetParam.filterType, data)
                    if (sheetParam.filterType == WarningStatisticActivity.FilterType.CATEGORY) {
                        // The company chip label follows the chosen category
                        val chipText = if (data.filterId == "inspection") {
                            WarningStatisticActivity.ChipFilterType.COMPANY to getString(R.string.label_scope_of_work)
                        } else {
                            WarningStatisticActivity.ChipFilterType.COMPANY to getString(R.string.company)
                        }
                        viewModel.updateFilterText(chipText)
                    }
                }
            }
        }.show(supportFragmentManager, "filter-fragment")
    }

    /**
     * Builds the whole screen: a modal bottom sheet wraps a Scaffold whose scrolling column holds
     * the filters, chart, chips, total card and progress rows, with a loading spinner over it. An
     * info dialog is drawn on top when requested. Local remembered state keeps the current filter
     * lists, the interval value, the item whose details are open, the selected chip and the sheet
     * mode. The view model's uiState supplies the bars, selections and rows.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    fun StatisticScreen() {
        // Both flows are collected as Compose state, so any emission recomposes the parts of the
        // screen that read them.
        val apiState by viewModel.apiState.collectAsState()
        val uiState by viewModel.uiState.collectAsState()
        // The remembered values below survive recomposition but, being remember and not
        // rememberSaveable, start again from their defaults when the activity is recreated.
        var loading by remember { mutableStateOf(false) }
        // Holds the filter lists from the last response; the year and state sheets read their
        // items from it, and an empty list is used while it is null.
        var filter by remember { mutableStateOf<ReportStatisticFilter?>(null) }
        val scrollState = rememberScrollState()
        // The interval for the current report type; the info dialog text and its length figure are
        // built from it, and it stays 0 until a response arrives.
        var totalSeepTimes by remember { mutableIntStateOf(0) }
        var selectedListItem by remember { mutableStateOf<ReportStatisticProgress?>(null) }
        val coroutineScope = rememberCoroutineScope()
        // Marks which chip shows the drop-down arrow; it is reset to DISTRICT on every new
        // response and whenever another bar is chosen.
        var chipSelected by remember { mutableStateOf(WarningStatisticActivity.ChipFilterType.DISTRICT) }

        // Keyed on apiState.state, so the block runs again only when that state value changes; a
        // new dataResponse that arrives with an unchanged state does not rerun it.
        LaunchedEffect(apiState.state) {
            // The spinner shows exactly while the state is LOADING; any other state hides it, and
            // a response, if present, is still applied below.
            loading = apiState.state == ResourceState.LOADING
            apiState.dataResponse?.let { response ->
                filter = response.filter
                // Only grass uses intervalReportGrass; every other type, pothole included, takes
                // intervalReportDrain.
                totalSeepTimes = if (reportType == TYPE_GRASS) response.intervalReportGrass else response.intervalReportDrain
                chipSelected = WarningStatisticActivity.ChipFilterType.DISTRICT
                // Passes the first item flagged selected in each filter list and among the bars,
                // or null when none is flagged, plus the districts list, or an empty list when
                // reportStatisticData is null.
                viewModel.selectedData(filter?.years?.firstOrNull { it.selected }, filter?.types?.firstOrNull { it.selected }, filter?.states?.firstOrNull { it.selected }, response.bars.firstOrNull { it.selected }, response.reportStatisticData?.districts.orEmpty())
                // The bars and their maximum go to the view model, and the chart then reads them
                // back from uiState.bars and uiState.maxBar.
                viewModel.setChartData(response.bars, response.maxBar)
            }
        }

        var infoDialog by remember { mutableStateOf(false) }
        // The report count on the total card and in the dialog; it is 0 when no bar is selected or
        // its all value is null.
        val numberOfReport = uiState.selectedBar?.all?.toInt() ?: 0
        // The sheet starts hidden, and skipHalfExpanded makes it go straight between hidden and
        // fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Chooses what the bottom sheet shows: a title and date header with the bar's list, or the
        // trip report title with the selected item's detail list.
        var detailBottomSheetMode by remember { mutableStateOf(BsDetailMode.DetailBar) }

        ModalBottomSheetLayout(
            sheetContent = {
                Column {
                    // A ConstraintLayout lets the header and the close button share the top edge,
                    // with the header pinned at the start and the button at the end.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .background(
                                MaterialTheme.colors.surface,
                                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                            )
                    ) {
                        val (infoRef, closeRef) = createRefs()
                        // The title/date header in DetailBar mode, the trip report title in the
                        // other; the close button is drawn in both modes.
                        if (detailBottomSheetMode == BsDetailMode.DetailBar) {
                            // Uses the tapped item's title and the selected bar's title as the
                            // date; either can be null and then shows as empty text.
                            StatisticInfoView(
                                modifier = Modifier.constrainAs(infoRef) {
                                    start.linkTo(parent.start, margin = 20.dp)
                                    top.linkTo(parent.top, margin = 20.dp)
                                },
                                title = selectedListItem?.title,
                                date = uiState.selectedBar?.title
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.trip_report),
                                modifier = Modifier.constrainAs(infoRef) {
                                    start.linkTo(parent.start, margin = 20.dp)
                                    top.linkTo(parent.top, margin = 20.dp)
                                },
                                fontSize = 14.sp
                            )
                        }
                        // hide is a suspend function, so it is launched in the composition's
                        // coroutine scope instead of being called from the click lambda directly.
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    sheetState.hide()
                                }
                            },
                            modifier = Modifier.constrainAs(closeRef) {
                                end.linkTo(parent.end, margin = 10.dp)
                                top.linkTo(parent.top, margin = 10.dp)
                            }
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                    // Its rows come from the same mode flag as the header, so the header and the
                    // list always match; a null source list gives an empty list.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(top = 16.dp)
                    ) {
                        if (detailBottomSheetMode == BsDetailMode.DetailListItem) {
                            items(selectedListItem?.list.orEmpty()) { detail ->
                                ReportDetailProgressItemView(item = detail)
                            }
                        } else {
                            items(uiState.selectedBar?.list.orEmpty()) { bar ->
                                BarListItemView(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                                    barList = bar
                                )
                            }
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetElevation = 8.dp,
            sheetBackgroundColor = MaterialTheme.colors.surface
        ) {
            // The top bar's year button appears only once uiState.selectedYear is non-null, and it
            // opens the year sheet filled from the stored filter.
            Scaffold(
                topBar = {
                    TopBar(
                        title = stringResource(id = R.string.title_statistic_road_work_condition),
                        filter = uiState.selectedYear,
                        onDateClicked = {
                            openSheet(
                                SheetParam(
                                    filterType = WarningStatisticActivity.FilterType.YEAR,
                                    title = getString(R.string.stat_filter_year),
                                    list = filter?.years.orEmpty()
                                )
                            )
                        }
                    )
                }
            ) { paddingValues ->
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // The whole content scrolls vertically inside the Box, so the spinner below
                    // stays centred on the Box and does not scroll with it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                    ) {
                        // The selected state's button opens the state sheet; with no state selected it is left out.
                        uiState.selectedState?.let { state ->
                            OutlinedFilterButton(
                                textButton = state.name,
                                modifier = Modifier.padding(start = 25.dp, top = 20.dp),
                                hasArrow = true,
                                onButtonClicked = {
                                    openSheet(SheetParam(WarningStatisticActivity.FilterType.STATE, getString(R.string.filter_state), filter?.states.orEmpty()))
                                }
                            )
                        }
                        // A tap on another bar goes back to the first chip and fetches that month.
                        StatisticChart(list = uiState.bars, maxValue = uiState.maxBar, reverseItem = true) { id ->
                            val bar = uiState.bars.find { it.barId == id }
                            // Example: when the tapped id matches the bar already selected,
                            // nothing changes; when no bar is selected yet, or the id matches no
                            // bar, the tap is also ignored.
                            val selected = uiState.selectedBar
                            if (bar != null && selected != null && selected.barId != bar.barId) {
                                // The chip resets to DISTRICT before the new bar is handed over,
                                // so the arrow and the newly fetched month start from the first
                                // chip together.
                                chipSelected = WarningStatisticActivity.ChipFilterType.DISTRICT
                                viewModel.setSelectedBar(bar)
                            }
                        }
                        // The chips scroll sideways, so a long label or extra chips do not squeeze
                        // the other buttons.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                                .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each pair is a chip key and its label. The arrow marks the selected
                            // chip, and a click selects it and shows its list.
                            viewModel.listFilterState.forEach { (type, text) ->
                                OutlinedFilterButton(
                                    textButton = text,
                                    hasArrow = type == chipSelected,
                                    onButtonClicked = { chipSelected = type; viewModel.updateChipFilterData(type) }
                                )
                            }
                        }
                        // hasIcon is true, so both the info icon and the whole card open the info
                        // dialog.
                        SelectedBarView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                            icon = Icons.Filled.Place,
                            title = stringResource(id = R.string.statistic_total),
                            total = AnnotatedString(numberOfReport.toString()),
                            hasIcon = true,
                            onInfoClicked = { infoDialog = true }
                        )
                        // One bordered row per progress item of the current selection; a row opens
                        // the sheet only when it has a detail list.
                        uiState.selectedData.forEach { progress ->
                            ReportProgressItemView(
                                item = progress,
                                onViewDetail = {
                                    selectedListItem = progress
                                    detailBottomSheetMode = BsDetailMode.DetailListItem
                                    coroutineScope.launch {
                                        // selectedListItem and the mode are set before show is
                                        // launched, so the sheet's header and list already hold
                                        // this item when it slides up.
                                        sheetState.show()
                                    }
                                }
                            )
                        }
                    }
                    // Drawn after the Column in the same Box, so the spinner sits on top of the
                    // content while loading.
                    if (loading) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }

        // The dialog is composed only while infoDialog is true; its OK and dismiss callbacks both
        // clear that flag to close it.
        if (infoDialog) {
            // The interval is passed three times, then the report count, then the length as count
            // times interval divided by 1000f. Example: 12 reports with an interval of 50 give 600
            // / 1000f = 0.6, passed as "0.6". The product is taken in Int before the Float
            // division.
            val totalText = stringResource(
                id = R.string.label_value_total,
                totalSeepTimes,
                totalSeepTimes,
                numberOfReport,
                totalSeepTimes,
                (numberOfReport * totalSeepTimes / 1000f).toString()
            )
            // Passed with the "km" text as custom styles, 12sp underlined and 10sp, so
            // DeleteConfirmation can style those parts of the message.
            val highlightText = stringResource(id = R.string.statistic_highlight_m, totalSeepTimes)
            val textStyles = listOf(
                TextWithStyle(
                    highlightText,
                    TextStyle(fontSize = 12.sp, textDecoration = TextDecoration.Underline)
                ),
                TextWithStyle("km", TextStyle(fontSize = 10.sp))
            )
            // Reused as a single-button info dialog: hasDismissButton is false, and the confirm
            // button uses the primary colour with the OK label.
            DeleteConfirmation(
                title = stringResource(id = R.string.title_statistic_road_work_condition),
                message = totalText,
                customTextList = textStyles,
                textConfirmButton = stringResource(id = R.string.general_ok),
                colorConfirmButton = colorResource(id = R.color.colorPrimary),
                hasDismissButton = false,
                onOkay = { infoDialog = false },
                onDismiss = { infoDialog = false }
            )
        }
    }

    /**
     * The sheet header for bar mode: a semibold title over a secondary-coloured date, followed by
     * a divider. Null values are shown as empty strings, so the layout keeps its height.
     */
    @Composable
    fun StatisticInfoView(modifier: Modifier = Modifier, title: String?, date: String?) {
        Column(modifier = modifier) {
            Text(
                text = title ?: "",
                modifier = Modifier.fillMaxWidth(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = date ?: "",
                color = colorResource(id = R.color.secondary_text),
                fontSize = 13.sp
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, bottom = 15.dp),
                thickness = 1.dp
            )
        }
    }

    /**
     * One row of the bar's list in the sheet: the title at the start and the total with an "m2"
     * unit at the end, with an optional divider below that defaults to on.
     */
    @Composable
    fun BarListItemView(
        modifier: Modifier = Modifier,
        barList: ReportStatisticDetailProgress,
        hasDivider: Boolean = true
    ) {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = barList.title)
                // The weighted Spacer takes all the width left over, which pushes the total to the
                // end even though the Row is centred.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // textMultiStyle receives the full text and a 10sp superscript style for "m2", so
                // the unit is set apart from the number.
                Text(
                    text = textMultiStyle(
                        "${barList.total} m2",
                        listOf(
                            TextWithStyle(
                                "m2",
                                TextStyle(fontSize = 10.sp, baselineShift = BaselineShift.Superscript)
                            )
                        )
                    ),
                    fontWeight = FontWeight.SemiBold
                )
            }
            if (hasDivider) {
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
            }
        }
    }

    /**
     * A bordered card for one progress item: its title is cut to two lines and followed by
     * quantity and kilometre values. A detail arrow and tapping are enabled only when the item has
     * a detail list.
     */
    @Composable
    fun ReportProgressItemView(item: ReportStatisticProgress, onViewDetail: () -> Unit) {
        // The border is drawn before clip, and clickable comes after clip, so the press ripple
        // stays inside the 4dp rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                .border(1.dp, colorResource(id = R.color.divider_grey), RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = item.list.isNotEmpty(), onClick = onViewDetail),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the title whatever width the two value columns leave, and long
            // titles end in an ellipsis after two lines.
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 16.dp, end = 10.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            TwoLinesView(
                modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
                title = stringResource(id = R.string.chip_quantity),
                value = item.total
            )
            // Vertical separator between the two values
            Divider(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .width(1.dp)
                    .padding(top = 8.dp, bottom = 8.dp),
                thickness = 24.dp
            )
            TwoLinesView(
                modifier = Modifier.padding(top = 15.dp, end = 16.dp, bottom = 15.dp),
                title = stringResource(id = R.string.statistic_length_km),
                value = item.kilometer
            )
            // This check matches the clickable enabled flag, so the arrow never shows on a row
            // that cannot be tapped.
            if (item.list.isNotEmpty()) {
                DetailArrowButton(onViewDetail)
            }
        }
    }

    /**
     * The same card as ReportProgressItemView, but it shows a single total column with a
     * superscript "m2" unit and 12dp vertical padding in place of the quantity and kilometre pair.
     */
    @Composable
    fun R01ReportProgressItemView(item: ReportStatisticProgress, onViewDetail: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                .border(1.dp, colorResource(id = R.color.divider_grey), RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = item.list.isNotEmpty(), onClick = onViewDetail),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 16.dp, end = 10.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The unit style sets FontWeight.Normal to undo TwoLinesView's bold for the "m2" part
            // only.
            TwoLinesView(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                title = stringResource(id = R.string.statistic_total),
                value = "${item.total} m2",
                textStyles = listOf(
                    TextWithStyle(
                        "m2",
                        TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            baselineShift = BaselineShift.Superscript
                        )
                    )
                )
            )
            if (item.list.isNotEmpty()) {
                DetailArrowButton(onViewDetail)
            }
        }
    }

    /**
     * A right-pointing arrow that calls the same callback as its row, so tapping either the card
     * or the arrow opens the details.
     */
    @Composable
    private fun DetailArrowButton(onViewDetail: () -> Unit) {
        IconButton(
            onClick = onViewDetail,
            modifier = Modifier
                .padding(end = 5.dp)
                .drawWithContent {
                    // Mirror the left arrow so it points right
                    scale(scaleX = -1f, scaleY = 1f) {
                        // Inside scale the receiver is a plain DrawScope without drawContent, so
                        // the outer ContentDrawScope is named explicitly to draw the icon
                        // mirrored.
                        this@drawWithContent.drawContent()
                    }
                }
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
    }

    /**
     * A detail row in the bottom sheet, laid out like ReportProgressItemView but with no click,
     * clip or arrow, since it has no further detail to open.
     */
    @Composable
    fun ReportDetailProgressItemView(item: ReportStatisticDetailProgress) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                .border(1.dp, colorResource(id = R.color.divider_grey), RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 10.dp)
                    .weight(1f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            TwoLinesView(
                modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
                title = stringResource(id = R.string.chip_quantity),
                value = item.total
            )
            // The 1dp width narrows the divider's full-width line into a 24dp tall vertical bar,
            // and the inner padding then trims 8dp from its top and bottom.
            Divider(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .width(1.dp)
                    .padding(top = 8.dp, bottom = 8.dp),
                thickness = 24.dp
            )
            TwoLinesView(
                modifier = Modifier.padding(top = 15.dp, end = 16.dp, bottom = 15.dp),
                title = stringResource(id = R.string.statistic_length_km),
                value = item.kilometer
            )
        }
    }

    /**
     * A value stacked over its label, both centred and in the primary colour. With the default
     * empty style list the value is passed to textMultiStyle with nothing to restyle.
     */
    @Composable
    fun TwoLinesView(
        modifier: Modifier = Modifier,
        title: String,
        value: String,
        textStyles: List<TextWithStyle> = listOf()
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = textMultiStyle(value, textStyles),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = title,
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 10.sp
            )
        }
    }

    /**
     * The summary card with a leading icon, a title and a bold total below it. hasIcon both shows
     * the trailing info icon and makes the whole card clickable, and hasIconBg puts a grey circle
     * behind the leading icon.
     */
    @Composable
    fun SelectedBarView(
        modifier: Modifier = Modifier,
        icon: ImageVector,
        title: String,
        total: AnnotatedString,
        hasIcon: Boolean = false,
        hasIconBg: Boolean = false,
        infoIconRes: ImageVector = Icons.Filled.Info,
        onInfoClicked: () -> Unit
    ) {
        ConstraintLayout(
            modifier = modifier
                .background(colorResource(id = R.color.white_container), RoundedCornerShape(6.dp))
                .border(1.dp, colorResource(id = R.color.divider_grey), RoundedCornerShape(6.dp))
                .clickable(enabled = hasIcon, onClick = onInfoClicked)
        ) {
            // The title hangs off the icon's end and top, and the total hangs under the title;
            // linking the total to the parent's bottom sets the card's height.
            val (iconRef, titleRef, totalRef, infoRef) = createRefs()
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start, margin = 12.dp)
                        top.linkTo(parent.top, margin = 12.dp)
                    }
                    .then(
                        if (hasIconBg) {
                            Modifier.background(colorResource(id = R.color.divider_grey), CircleShape)
                        } else {
                            Modifier
                        }
                    )
                    .padding(4.dp)
            )
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(iconRef.end, margin = 8.dp)
                    top.linkTo(iconRef.top)
                },
                fontSize = 12.sp
            )
            Text(
                text = total,
                modifier = Modifier.constrainAs(totalRef) {
                    start.linkTo(titleRef.start)
                    top.linkTo(titleRef.bottom, margin = 4.dp)
                    bottom.linkTo(parent.bottom, margin = 12.dp)
                },
                fontWeight = FontWeight.Bold
            )
            if (hasIcon) {
                // Clickable on its own as well, so a tap on the icon calls onInfoClicked just as a
                // tap on the card does.
                Icon(
                    imageVector = infoIconRes,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(infoRef) {
                            end.linkTo(parent.end, margin = 12.dp)
                            top.linkTo(parent.top, margin = 12.dp)
                        }
                        .clickable(onClick = onInfoClicked)
                )
            }
        }
    }

    /**
     * A transparent, flat app bar whose title row holds the screen title and, when a year is
     * selected, a year button. The navigation slot is a small floating button that finishes the
     * activity.
     */
    @Composable
    fun TopBar(title: String, filter: ReportStatisticFilterItem?, onDateClicked: () -> Unit) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets the title take the width left next to the year button, so
                    // the button stays at the end.
                    Text(text = title, modifier = Modifier.weight(1f))
                    if (filter != null) {
                        OutlinedFilterButton(
                            textButton = filter.title,
                            hasArrow = true,
                            onButtonClicked = onDateClicked
                        )
                    }
                }
            },
            navigationIcon = {
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(id = R.color.white_container),
                    contentColor = colorResource(id = R.color.colorPrimary),
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }

    /**
     * A raised Button with a white container and primary-coloured content, used for every filter
     * and chip; a drop-down arrow follows the label when hasArrow is true.
     */
    @Composable
    fun OutlinedFilterButton(
        textButton: String,
        modifier: Modifier = Modifier,
        hasArrow: Boolean = false,
        onButtonClicked: () -> Unit
    ) {
        Button(
            onClick = onButtonClicked,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = 2.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.white_container),
                contentColor = colorResource(id = R.color.colorPrimary)
            )
        ) {
            Text(text = textButton, fontSize = 12.sp)
            if (hasArrow) {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = "dropdown")
            }
        }
    }

    /**
     * Chooses the bottom sheet's header and list source in StatisticScreen; DetailBar is the
     * starting value.
     */
    enum class BsDetailMode {
        DetailBar,
        DetailListItem
    }

    /**
     * Everything openSheet needs: the filter type sent back to submitSelectedFilter, the sheet
     * title and the items to list. The defaults are the year type with an empty title and list.
     */
    data class SheetParam(
        val filterType: WarningStatisticActivity.FilterType = WarningStatisticActivity.FilterType.YEAR,
        val title: String = "",
        val list: List<ReportStatisticFilterItem> = listOf()
    )
}
