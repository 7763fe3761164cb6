/*
 * Shows one screen of monthly reports built with Compose, with filters for month, company and
 * branch. Every filter callback changes fields on the shared param and then calls fetchReport,
 * which asks the view model for data. MonthlyListView collects the view model's apiFetchState and,
 * on success, binds the response into view-model lists and filter lists that the screen reads back
 * while it draws. Tapping a report card opens a bottom sheet of that report's lists. From that
 * sheet the user reaches either a web page or a claim list. setupData issues the first request
 * with a default param.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.SearchTermFragment
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.MonthlyReportParam
import com.eldavel.entity.MonthlyReport
import com.eldavel.entity.ReportList
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.presentation.MonthlyReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DateFilterView
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView

/**
 * Dependencies are field-injected, so none of the lateinit fields below may be read before
 * injection has run.
 */
class MonthlyReportActivity : BaseComposeActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher, so dagger-android can inject objects that ask this activity
     * for their injector.
     */
    override fun androidInjector(): AndroidInjector<Any>? = dispatchingAndroidInjector

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: MonthlyReportViewModel

    /**
     * The one request object that every filter mutates in place. Fields set by one filter persist
     * into later fetches. For example, after choosing year 2 and month 5, a later branch pick
     * still sends that year and month. The view model's paramState mirrors company and branch for
     * display only. This object is what gets sent.
     */
    private var param: MonthlyReportParam          = MonthlyReportParam()

    /**
     * Returns nothing useful to callers. The result comes back through
     * reportViewModel.apiFetchState, which MonthlyListView observes.
     */
    private fun fetchReport() =
        reportViewModel.fetchMonthlyReport(param)

    /**
     * The page title joins category code and location with a space, so code "C3" and location
     * "Hall" give "C3 Hall". When categoryCode is null, the title is null. The chosen list
     * supplies the path and refresh deep link, and the whole report is passed along in
     * monthly-report page mode.
     */
    private fun openDetailReport(list: ReportList, report: MonthlyReport) =
        startActivity(
            intentFactory.createIntentWebActivity(
                this,
                WebActivity.WebViewParam(name = report.categoryCode?.let { "$it ${report.location}" }, path = list.path, reportList = list),
                WebActivity.PAGE_MODE_MONTHLY_REPORT,
                report,
                null, null, list.refreshDeepLink, false
            )
        )

    /**
     * Builds the company picker from the given term and uses the term's own type as the picker
     * type.
     */
    private fun openSearchTermFilter(term: SearchTerm) {
        val fragment = SearchTermFragment.create(term, term.type)
        fragment.termListener = object : SearchTermFragment.TermListener {
            override fun onTermSelected(term: TermItem) {
                fragment.dismiss()
                // Choosing a company also clears the branch, both in param and in the view model's
                // display state. This keeps a branch picked under the previous company from being
                // sent with the new one.
                param.companyId = term.termId
                param.branchId = null
                reportViewModel.updateSelectedCompany(term.termId, term.name)
                reportViewModel.updateSelectedBranch(null, null)
                fetchReport()
            }
        }
        fragment.show(supportFragmentManager, "term-item-selection")
    }

    /**
     * The sheet lists the report's reportList under the location, with a subtitle of "code -
     * month", such as "C3 - 5".
     */
    private fun showMenuBottomSheet(monthlyReport: MonthlyReport) {
        val sheet = ListBottomSheet
            .newInstance(
                states = monthlyReport.reportList,
                title = monthlyReport.location,
                subTitle = "${monthlyReport.categoryCode} - ${monthlyReport.month}"
            )
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<ReportList> {
            override fun onBottomSheetItemClicked(data: ReportList) {
                // Lists whose id equals MACHINERY_USED_ID open the company claim list screen.
                // Every other list opens the web detail page.
                if(data.listId == MACHINERY_USED_ID)
                    startActivity(intentFactory.createIntentCompanyClaimListActivity(this@MonthlyReportActivity, data))
                else
                    openDetailReport(data, monthlyReport)
            }
        }
        sheet.show(supportFragmentManager, "monthly-report-menu")
    }

    /**
     * Owns the loading and refresh flags and turns API state changes into view-model bindings. It
     * then draws the date filter, the optional branch button and the pull-to-refresh report list.
     */
    @Composable
    fun MonthlyListView(
        modifier: Modifier = Modifier,
        onFilterClick: () -> Unit
    ) {
        // remember keeps these flags across recompositions only. They are derived from apiState
        // rather than stored in the view model.
        var loading by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        // collectAsState recomposes this view on each new emission from either flow.
        val apiState by reportViewModel.apiFetchState.collectAsState()
        val paramState by reportViewModel.paramState.collectAsState()

        // Keyed on the state value alone, so this block reruns only when the state changes. A new
        // response that arrives while the state stays the same does not rerun it.
        LaunchedEffect(apiState.state) {
            // loading is true only while the state is LOADING. Any other state clears it, which
            // lets the list rows render again.
            loading = apiState.state == ResourceState.LOADING
            if(apiState.state == ResourceState.SUCCESS) {
                // All three bindings come from the same response. The report rows, search filter
                // data and month list are therefore refreshed together.
                apiState.dataResponse?.let { response ->
                    refreshing = false
                    reportViewModel.bindReport(response.data)
                    reportViewModel.bindFilterData(response.monthlySearchFilter)
                    reportViewModel.bindFilterDate(response.monthList)
                }
            }

            // An error stops the pull-to-refresh indicator and shows the error message when one is
            // present.
            if(apiState.state == ResourceState.ERROR) {
                refreshing = false
                apiState.errorMessage?.show(this@MonthlyReportActivity)
            }
        }
        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White)
            ) {
                // Picking a date sets year and month on param and refetches. The company and
                // branch already chosen are kept.
                DateFilterView(
                    modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                    appLang = preferenceProvider.appLanguage,
                    dates = reportViewModel.listDateFilterState,
                    onItemClick = { item ->
                        param.year = item.year
                        param.month = item.month.toInt()
                        fetchReport()
                    }
                )
                // The branch button appears only after a response has filled the branch list.
                if (reportViewModel.branchListState.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp)
                    ) {
                        // A selected branch shows the button with inverted colors
                        OutlinedButton(
                            modifier = Modifier.align(Alignment.Center),
                            onClick = onFilterClick,
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = if (paramState.branchId != null) Color.Black else Color.White,
                                contentColor = if (paramState.branchId != null) Color.White else Color.Black
                            )
                        ) {
                            // Shows the selected branch name, or the generic branch label while no
                            // branch is chosen.
                            Text(text = paramState.branchName ?: stringResource(id = R.string.branch))
                            Spacer(modifier = Modifier.width(20.dp))
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "next"
                            )
                        }
                    }
                }
                // Pull-to-refresh sets refreshing to true. Only the LaunchedEffect above clears
                // it, on success with a response or on error. There is no paging here, because
                // onLoadMore does nothing.
                PullRefreshAndLoadMoreView(
                    modifier = Modifier.fillMaxSize(),
                    listContentPadding = PaddingValues(
                        bottom = 10.dp
                    ),
                    refreshing = refreshing,
                    onRefreshData = {
                        refreshing = true
                        fetchReport()
                    },
                    loading = loading,
                    onLoadMore = {}
                ) {
                    // While loading, no report rows are emitted at all. When loading has finished
                    // and the list is empty, a single empty-list item stands in for the list.
                    if(loading == false && reportViewModel.monthlyReportList.isEmpty()) {
                        item {
                            EmptyList(Modifier.padding(top = 100.dp), R.drawable.ic_empty_monthly_report, stringResource(R.string.empty_report_list_title), stringResource(R.string.monthly_report_empty))
                        }
                    }
                    if(loading == false) {
                        // composeKey keys each row. Lazy list keys must be unique, so two reports
                        // with the same composeKey would fail at layout.
                        items(
                            items = reportViewModel.monthlyReportList,
                            key = { item -> item.composeKey }
                        ) {
                            // Each card's tap opens the menu sheet for that same report.
                            MonthlyReportCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                                monthlyReport = it,
                                onItemClick = { showMenuBottomSheet(it) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one report as a bordered row: a square badge with the category code, the company name
     * and report count in the middle, and a trailing arrow. The whole box is clickable.
     */
    @Composable
    fun MonthlyReportCard(
        modifier: Modifier = Modifier,
        monthlyReport: MonthlyReport,
        onItemClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .clickable { onItemClick() }
                .border(
                    border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.dividerColor)),
                    shape = RoundedCornerShape(6.dp)
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(15.dp)
                        .size(40.dp)
                        .border(
                            border = BorderStroke(width = 2.dp, color = Color.Black),
                            shape = RoundedCornerShape(6.dp)
                        )
                ) {
                    // A null category code shows as an empty badge rather than text.
                    Text(
                        text = monthlyReport.categoryCode ?: "",
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.14.sp
                    )
                }
                // weight(1f) gives the text column all the width left between the fixed 40 dp
                // badge and the arrow icon.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = monthlyReport.company ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The string resource is formatted with totalReport as its argument.
                    Text(text = stringResource(id = R.string.monthly_report_title, monthlyReport.totalReport))
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "next",
                    modifier = Modifier.padding(end = 15.dp)
                )
            }
        }
    }

    /**
     * Builds the top bar around the selected company. With no company it shows a fixed title plus
     * a search button, and the button appears only once the company list is non-empty. With a
     * company chosen it shows the search box instead, which reopens the same picker.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MonthlyReportScreen(
        onSearchClick: () -> Unit
    ) {
        val paramState by reportViewModel.paramState.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        if (paramState.companyId == null) {
                            Text(
                                text = stringResource(id = R.string.service_feedback),
                                modifier = Modifier.padding(start = 20.dp),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        } else {
                            SearchBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .padding(start = 20.dp, end = 20.dp),
                                companyName = paramState.companyName,
                                onSearchClick = onSearchClick
                            )
                        }
                    },
                    navigationIcon = {
                        FloatingActionButton(
                            onClick = { finish() },
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .size(46.dp),
                            shape = CircleShape,
                            containerColor = colorResource(id = R.color.white_container),
                            contentColor = colorResource(id = R.color.brand_main),
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.back),
                                contentDescription = "back"
                            )
                        }
                    },
                    actions = {
                        if (reportViewModel.companyListState.isNotEmpty() && paramState.companyId == null) {
                            FloatingActionButton(
                                onClick = onSearchClick,
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.white_container),
                                contentColor = colorResource(id = R.color.brand_main),
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                            ) {
                                Text(text = stringResource(id = R.string.service_feedback))
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
            }
        ) { paddingValues ->
            MonthlyListView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onFilterClick = {
                    val sheet = ListBottomSheet.newInstance(
                        states = reportViewModel.branchListState,
                        title = getString(R.string.branch)
                    )
                    sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<TermItem> {
                        // A branch pick keeps the current company and updates the branch in both
                        // param and the view model's display state before refetching.
                        override fun onBottomSheetItemClicked(data: TermItem) {
                            param.branchId = data.termId
                            reportViewModel.updateSelectedBranch(data.termId, data.name)
                            fetchReport()
                        }
                    }
                    sheet.show(supportFragmentManager, "bottom-sheet-branch")
                }
            )
        }
    }

    /**
     * The entire row is one click target. Every tap, on the text or on either icon, calls
     * onSearchClick.
     */
    @Composable
    fun SearchBox(
        modifier: Modifier = Modifier,
        companyName: String?,
        onSearchClick: ()-> Unit
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(40.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onSearchClick() },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "search",
                    modifier = Modifier.padding(start = 16.dp)
                )
                // weight(1f) with one line and an ellipsis keeps a long company name from pushing
                // the close icon off the box.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = companyName ?: "",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
        }
    }

    /**
     * The search callback builds a new SearchTerm on each tap. Because of this, the picker always
     * gets the company list as it stands at that moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MonthlyReportScreen(
                onSearchClick = {
                    val term = SearchTerm(
                        searchTermId = 1,
                        name = getString(R.string.force_place_service),
                        type = "1",
                        termList = reportViewModel.companyListState
                    )
                    openSearchTermFilter(term)
                }
            )
        }
    }

    /**
     * Requests reports with param as it stands. Before any filter is used, that is the default
     * MonthlyReportParam().
     */
    override fun setupData() = fetchReport()

    companion object {
        const val REPORT_MODE_MONTHLY     = 1
        const val REPORT_MODE_JKR         = 2
        const val REPORT_MODE_INSPECTION  = 3
        const val EXTRA_REPORT_MODE       = "extra-report-mode"

        const val REPORT_JKR_STATE        = "negeri"
        const val REPORT_JKR_DISTRICT     = "daerah"
        const val EXTRA_REPORT_JKR_TYPE   = "extra-report-jkr-type"

        // Compared against ReportList.listId in showMenuBottomSheet to route a list to the claim
        // list screen.
        private const val MACHINERY_USED_ID = 9
    }
}
