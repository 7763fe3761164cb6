/*
 * Shows a paged, filterable list of program reports for one search term passed in the intent,
 * under a read-only header that closes the screen. A single mutable ProgramReportSearchParam holds
 * the page, month, year and filter ids. Each date, filter, refresh or load-more action edits it
 * and calls fetchReport, which passes it to ProgramViewModel.searchProgram. Results come back
 * through the view model's apiProgramData flow, where a LaunchedEffect binds the list, date chips
 * and filter options and advances the page. A ReportEvent received over EventBus marks the list
 * stale, and onResume then reloads it from page 1.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.ProgramReportSearchParam
import com.eldavel.entity.TermItem
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.ProgramFilter
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.ProgramFilterView
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.fragment.ProgramFragment
import com.eldavel.epoxy.model.ProgramReportCard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ProgramReportSearchActivity : BaseComposeActivity() {

    @Inject
    lateinit var programViewModel: ProgramViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Request state shared by every fetch. Its page is reset to 1 by refresh, by resume, and by
     * any date or filter choice, and it moves forward only after a successful response that
     * reports a next page.
     */
    val param = ProgramReportSearchParam()

    private var searchValue: String? = null

    /**
     * Set by updateData and consumed once in onResume, so the reload waits until the screen is
     * visible again.
     */
    private var autoRefresh = false

    private var typeId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for updateData to receive ReportEvent; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        // The first page is requested before content is set. Because collectAsState reads the
        // flow's current value, a result that arrives before composition is still handled by the
        // effect below.
        fetchReport()

        setContent {
            // searchValue is read once here to build the header text; an absent term shows an
            // empty header.
            ProgramSearchScreen(queryText = searchValue ?: "", onLoadMore = { fetchReport() })
        }
    }

    fun fetchReport() {
        programViewModel.searchProgram(param)
    }

    @OptIn(ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun ProgramSearchScreen(queryText: String, onLoadMore: () -> Unit) {
        // Mirrors whether the view model reports LOADING; it drives the spinner and hides the
        // empty-list slot.
        var loading by remember {
            mutableStateOf(false)
        }

        var refreshing by remember {
            mutableStateOf(false)
        }

        var loadingMore by remember {
            mutableStateOf(false)
        }

        var programFilter by remember {
            mutableStateOf<ProgramFilter?>(null)
        }

        // Copied from each successful response; it tells the list whether to offer load-more.
        var hasNextPage by remember {
            mutableStateOf(false)
        }

        val apiProgram by programViewModel.apiProgramData.collectAsState()
        val programReportState by programViewModel.programReportState.collectAsState()

        // The effect reruns only when the state key differs from its previous run, so each result
        // is handled once per state change.
        LaunchedEffect(key1 = apiProgram.state) {
            loading = apiProgram.state == ResourceState.LOADING

            if (apiProgram.state == ResourceState.SUCCESS) {
                apiProgram.dataResponse?.let {
                    refreshing = false
                    loadingMore = false

                    // The flag is computed before the page is incremented below, so it is true
                    // only for a response to a page-1 request.
                    programViewModel.bindProgramData(param.page == 1, it.data)

                    hasNextPage = it.haveNextPage

                    // Example: page 1 returns haveNextPage true, so page becomes 2 and the next
                    // load-more requests page 2. When haveNextPage is false the page stays where
                    // it is and load-more is not offered.
                    if (hasNextPage) param.page++

                    programViewModel.bindDateFilter(it.dateFilter)
                    programFilter = it.searchFilter
                }

                // Resetting after handling lets a later SUCCESS register as a new key change and
                // run this effect again.
                programViewModel.resetApiProgramState()
            }

            if (apiProgram.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false

                // The error is shown using this activity, and the flags are cleared so the list
                // stops showing progress.
                apiProgram.errorMessage?.show(this@ProgramReportSearchActivity)

                programViewModel.resetApiProgramState()
            }
        }

        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TopAppBar(
                        title = {
                            //Search Header start
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 5.dp, end = 20.dp)
                                    .background(colorResource(id = R.color.thin_divider), RoundedCornerShape(50.dp)),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = queryText, modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(start = 15.dp), fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1)

                                IconButton(onClick = { finish() }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                            //Search Header end
                        },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = { finish() },
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .size(45.dp),
                                backgroundColor = colorResource(id = R.color.light_red)
                            ) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.White
                        )
                    )

                    // The date strip is drawn only when the view model holds at least one date
                    // entry.
                    if(programViewModel.listDateFilterState.isNotEmpty())
                        DateFilterSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            appLang = preferenceProvider.appLanguage,
                            dates = programViewModel.listDateFilterState,
                            onItemClick = {
                                param.apply {
                                    // A chosen month and year restart paging and drop any company,
                                    // category or status id, so the new date is searched without
                                    // the older filters.
                                    page = 1
                                    month = it.month.toInt()
                                    year = it.year

                                    //clear filter when have year and month
                                    companyId = null
                                    categoryId = null
                                    statusId = null

                                    // This clears the selections held by the view model, while the
                                    // lines above clear the ids in the request.
                                    resetFilter()
                                }

                                fetchReport()
                            }
                        )

                    //Filter View
                    ProgramFilterView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 10.dp),
                        filter = programFilter,
                        company = programReportState.company,
                        category = programReportState.category,
                        status = programReportState.status,
                        onClick = {
                            val title = when (it) {
                                // Status is also the fallback branch, so any mode other than
                                // Company or Category gets the status title and list.
                                ProgramFragment.FilterMode.Company -> getString(R.string.company)
                                ProgramFragment.FilterMode.Category -> getString(R.string.category)
                                else -> getString(R.string.status)
                            }

                            val subTitle = if (it == ProgramFragment.FilterMode.Company) {
                                // Only the company sheet gets a subtitle, and it is also the only
                                // one opened with search enabled.
                                getString(R.string.placeholder_search_ngo)
                            } else null

                            val items: List<CommonIdNameItem> = when (it) {
                                // A missing filter, or a missing list for this mode, becomes an
                                // empty list instead of null.
                                ProgramFragment.FilterMode.Company -> programFilter?.company
                                ProgramFragment.FilterMode.Category -> programFilter?.category
                                else -> programFilter?.status
                            } ?: listOf()

                            openProgramFilter(items, title, it == ProgramFragment.FilterMode.Company, subTitle) { item ->
                                param.page = 1

                                // Here `it` is still the FilterMode that was clicked, while `item`
                                // is the row picked in the sheet. The matching id goes into the
                                // request and the selection goes to the view model for display.
                                when (it) {
                                    ProgramFragment.FilterMode.Company -> {
                                        param.companyId = item.itemId
                                        programViewModel.bindCompanyFilter(item)
                                    }
                                    ProgramFragment.FilterMode.Category -> {
                                        param.categoryId = item.itemId
                                        programViewModel.bindCategoryFilter(item)
                                    }
                                    ProgramFragment.FilterMode.Status -> {
                                        param.statusId = item.itemId
                                        programViewModel.bindStatusFilter(item)
                                    }
                                }

                                // Page was already reset to 1 above, so the fetch starts the list
                                // again with the new filter.
                                fetchReport()
                            }
                        }
                    )
                }
            },
            containerColor = Color.White,
            content = { paddingValues ->
                PullRefreshAndLoadMoreView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    listContentPadding = PaddingValues(bottom = 70.dp),
                    loading = loading,
                    hasNextPage = hasNextPage,
                    loadingMore = loadingMore,
                    onLoadMore = {
                        loadingMore = true
                        onLoadMore()
                    },
                    onRefreshData = {
                        refreshing = true
                        param.page = 1
                        fetchReport()
                    },
                    content = {

                        if (!loading && programViewModel.listProgramState.isEmpty()) {
                            item {
                            }
                        }

                        //list
                        items(programViewModel.listProgramState) { item ->
                            ProgramReportCard(item) {

                                // Each card opens the detail screen for its own reportId.
                                startActivity(intentFactory.createIntentDetailProgramActivity(this@ProgramReportSearchActivity, item.reportId))
                            }
                        }
                    }
                )
            }
        )
    }

    /**
     * Opens a ListBottomSheet of id/name items and calls onSelect with the row the user taps. The
     * enableSearch flag follows isAutoComplete.
     */
    private fun openProgramFilter(
        items: List<CommonIdNameItem>,
        title: String,
        isAutoComplete: Boolean = false,
        subTitle: String? = null,
        onSelect: (item: CommonIdNameItem) -> Unit
    ) {
        val dialog = ListBottomSheet.newInstance(
            states = items,
            title = title, enableSearch = isAutoComplete, subTitle = subTitle
        )

        // The listener only forwards the clicked row; whether the sheet closes afterwards is left
        // to ListBottomSheet.
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                onSelect(data)
            }
        }

        // The tag is built from the localized title, for example a title of "Company" gives the
        // tag "Company-filter".
        dialog.show(supportFragmentManager, "$title-filter")
    }

    /**
     * Clears the company, category and status selections in the view model; the ids in param are
     * cleared separately by the caller.
     */
    private fun resetFilter() {
        programViewModel.bindCompanyFilter(null)
        programViewModel.bindCategoryFilter(null)
        programViewModel.bindStatusFilter(null)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering further events to
        // this activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // A pending refresh reloads from page 1 and then clears the flag, so each event causes at
        // most one reload.
        if (autoRefresh) {
            param.page = 1
            fetchReport()
            autoRefresh = false
        }
    }

    override fun setupData() {

        // API 33 and above use the typed getter, and older versions use the deprecated one. The
        // as? cast leaves termItem null when the extra is missing or is another type.
        val termItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_SEARCH_TERM_ITEM, TermItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_SEARCH_TERM_ITEM)
        } as? TermItem

        // This may be null when the caller did not supply a type.
        val type = intent.getStringExtra(EXTRA_SEARCH_TERM_TYPE)

        param.apply {
            typeId = termItem?.termId
            // Inside apply, the local val type shadows the request's property, so this.type is
            // needed to assign the request's field.
            this.type = type
        }

        // The term's name becomes the header text; it stays null when there is no term item.
        searchValue = termItem?.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        // A false refresh value also clears any refresh still pending from an earlier event.
        autoRefresh = event.refresh
    }

    companion object {
        /**
         * These are the intent extra keys that setupData reads: a parcelable TermItem and a plain
         * string type.
         */
        const val EXTRA_SEARCH_TERM_ITEM = "extra-term-item"
        const val EXTRA_SEARCH_TERM_TYPE = "extra-search-term-type"
    }
}
