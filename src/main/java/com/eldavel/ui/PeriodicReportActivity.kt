/*
 * Shows a paged, filterable list of periodic reports in Compose, and lets the user open, search,
 * filter or create reports. Request parameters and list contents live in the injected
 * PeriodicViewModel. fetchReport always sends the view model's current parameter value, and
 * PeriodicListView reacts to each fetch result by merging the data, storing the filter options and
 * moving to the next page. Filter chips open a bottom sheet built from the last fetched filter
 * options, and picking an item updates the view model and fetches again. An EventBus subscription,
 * registered in setupData and removed in onDestroy, sets a flag that makes onResume reload from
 * page one.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.PeriodicFilter
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.FilterChips
import com.eldavel.ui.compose.PeriodicCard
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.dialog.SearchSuggestionFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PeriodicReportActivity : BaseComposeActivity() {

    @Inject
    lateinit var reportViewModel: PeriodicViewModel
    /**
     * Written from the latest PeriodicEvent and read in onResume, which clears it after reloading
     * so the list is refetched once per event rather than on every resume.
     */
    private var autoRefresh: Boolean = false

    /**
     * Filter options from the last successful response. It stays null until then, so openFilter
     * shows an empty sheet if called before the first fetch succeeds.
     */
    private var filter : PeriodicFilter? = null

    /**
     * Held in Compose state so that reads during composition recompose when a successful response
     * writes its allowAdd flag here.
     */
    private var isAllowAdd: Boolean by mutableStateOf(false)

    @Inject
    lateinit var preferenceProvider : PreferenceProvider
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Hands Dagger the injected dispatcher so that fragments and other components hosted by this
     * activity can be injected through it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The create screen receives a copy of the current category list (toList builds a new
            // list), so later changes to the view model's list do not reach the intent.
            PeriodicScreen(onAddFabClick = {
                startActivity(
                    intentFactory.createIntentCreatePeriodicReportActivity(
                        this,
                        reportViewModel.getListPeriodicCategoryState().toList(),
                        CreatePeriodicReportActivity.CreateMode.NewMode
                    )
                )
            }, onFilter = { mode ->
                openFilter(mode)
            })
        }
    }

    /**
     * Registers before the first fetch so that refresh events are not missed. EventBus rejects a
     * second registration of the same subscriber, so this must run only once per instance.
     */
    public override fun setupData() {
        EventBus.getDefault().register(this)
        fetchReport()
    }

    /**
     * Unregisters before the base teardown so that no event reaches an activity that is being
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PeriodicListView(modifier: Modifier = Modifier) {
        // loading mirrors the LOADING state. hasNextPage comes from the last successful response.
        // refreshing is set only by pull-to-refresh and cleared again on success or error.
        var loading by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        val apiState by reportViewModel.getApiFetchState().collectAsState()
        val apiParam by reportViewModel.getApiParam().collectAsState()

        // Applies the result of each fetch to the list, the filters and the paging state
        LaunchedEffect(apiState.state) {
            // Both SUCCESS and ERROR clear loading, so the empty placeholder can appear after any
            // finished fetch.
            loading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                apiState.dataResponse?.let {
                    refreshing = false
                    isAllowAdd = it.allowAdd
                    // The first-page flag comes from apiParam as read when the effect runs. A
                    // pull-to-refresh resets the page to 1 first, so its result is reported as a
                    // first page.
                    reportViewModel.bindOrderData(
                        apiParam.page == 1,
                        it.data
                    )

                    filter = it.filter

                    reportViewModel.bindFilterDate(it.monthList)

                    reportViewModel.bindPeriodicCategory(it.categoryList)

                    // This advances the page for the next load-more. For example, if page 3
                    // returns haveNextPage true, the page becomes 4 and the next onLoadMore
                    // fetches page 4. On the last page the page number stays put.
                    hasNextPage = it.haveNextPage
                    if (hasNextPage) {
                        reportViewModel.setApiPage(apiParam.page + 1)
                    }
                }
            }

            // Clearing refreshing here stops the pull indicator even though no data arrived. The
            // error message is shown with this activity as its context.
            if (apiState.state == ResourceState.ERROR) {
                refreshing = false
                apiState.errorMessage?.show(this@PeriodicReportActivity)
            }
        }

        // onLoadMore fetches with the page already advanced by the effect above. onRefreshData
        // sets page 1 before fetching so the result replaces the list instead of appending to it.
        // Cards are keyed by composeKey, and lazy lists require these keys to be unique within the
        // list.
        PullRefreshAndLoadMoreView(
            modifier = modifier,
            loading = loading,
            hasNextPage = hasNextPage,
            refreshing = refreshing,
            onLoadMore = {
                fetchReport()
            },
            onRefreshData = {
                reportViewModel.setApiPage(1)
                refreshing = true
                fetchReport()
            }, content = {
                if (loading.not() && reportViewModel.getListPeriodicState().isEmpty()) {
                    // The placeholder appears only when no fetch is running and the list is empty,
                    // so it does not flash while the first page is loading.
                    item {
                        EmptyList(title = "Tidak ada laporan berkala pada hari ini", subtitle = "")
                    }
                }
                items(
                    reportViewModel.getListPeriodicState(),
                    key = { it.composeKey },
                    itemContent = { item ->
                        PeriodicCard(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 10.dp,
                                    end = 16.dp,
                                    bottom = 10.dp
                                ),

                            item, onPeriodicClick = {
                                startActivity(
                                    intentFactory.createIntentDetailPeriodicActivity(
                                        this@PeriodicReportActivity,
                                        item.periodicId
                                    )
                                )
                            }
                        )
                    }
                )
            })
    }

    /**
     * Each value selects one filter list and one title in openFilter. The same value is passed to
     * setSelectedFilter so the view model knows which parameter the picked item belongs to.
     */
    enum class FilterMode {
        Year, District, Month, Status
    }

    /**
     * Picks the option list and title for the mode. For example, District uses
     * filter.districtFilter and hint_district, and a null filter falls back to an empty list. A
     * tapped item is stored through the view model and a fetch follows immediately.
     */
    fun openFilter(mode: FilterMode) {
        val list = when (mode) {
            FilterMode.Year -> {
                filter?.yearFilter
            }

            FilterMode.District -> {
                filter?.districtFilter
            }

            FilterMode.Month -> {
                filter?.monthFilter
            }

            FilterMode.Status -> {
                filter?.statusFilter
            }
        }
        val title = when (mode) {
            FilterMode.Year -> {
                getString(R.string.hint_year)
            }

            FilterMode.District -> {
                getString(R.string.hint_district)
            }

            FilterMode.Month -> {
                getString(R.string.hint_month)
            }

            FilterMode.Status -> {
                getString(R.string.hint_status)
            }
        }
        ListBottomSheet.newInstance(
            list ?: listOf(),
            title = title
        ).apply {
            // The listener is attached to the new sheet before show, so the first click already
            // reaches it.
            bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<CommonFilterItem> {
                override fun onBottomSheetItemClicked(data: CommonFilterItem) {
                    reportViewModel.setSelectedFilter(mode, data)
                    fetchReport()
                }
            }
        }.show(supportFragmentManager, "filter-fragment")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PeriodicScreen(onAddFabClick: () -> Unit, onFilter: (filterMode: FilterMode) -> Unit) {
        // Collecting the parameters as state makes the chips recompose whenever a filter selection
        // changes.
        val param by reportViewModel.getApiParam().collectAsState()
        Scaffold(topBar = {
            Column {
                TopAppBar(title = {
                    Text(text = "Laporan Berkala", color = Color.White)
                }, navigationIcon = {
                    FloatingActionButton(
                        onClick = {
                            finish()
                        },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = colorResource(id = R.color.white_container),
                        contentColor = colorResource(id = R.color.brand_main),
                        elevation = FloatingActionButtonDefaults.elevation(2.dp)
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "back",
                            tint = Color.White
                        )
                    }
                }, actions = {
                    FloatingActionButton(
                        onClick = onAddFabClick,
                        modifier = Modifier.size(46.dp),
                        shape = CircleShape,
                        containerColor = colorResource(id = R.color.action_button),
                        contentColor = Color.White
                    ) {
                        Icon(Icons.Default.Add, contentDescription = "add", tint = Color.White)
                    }
                    FloatingActionButton(
                        onClick = {
                            openSearchTerm()
                        },
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.White,
                        contentColor = Color.Black
                    ) {
                        Icon(Icons.Default.Search, contentDescription = "search", tint = Color.Black)
                    }
                }, colors = TopAppBarDefaults.topAppBarColors(Color.White))
                // Four chips share the row through equal weights. Each chip shows the selected
                // item's name and is marked selected, or shows its hint unselected when that
                // parameter is null.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val year = param.year
                    FilterChips(
                        Modifier.fillMaxWidth().weight(1f),
                        year?.name ?: stringResource(id = R.string.hint_year),
                        selected = year != null
                    ) {
                        onFilter.invoke(FilterMode.Year)
                    }
                    val district = param.district
                    FilterChips(
                        Modifier.fillMaxWidth().weight(1f),
                        district?.name ?: stringResource(id = R.string.hint_district),
                        selected = district != null
                    ) {
                        onFilter.invoke(FilterMode.District)
                    }
                    val month = param.month
                    FilterChips(
                        Modifier.fillMaxWidth().weight(1f),
                        month?.name ?: stringResource(id = R.string.hint_month),
                        selected = month != null
                    ) {
                        onFilter.invoke(FilterMode.Month)
                    }
                    val status = param.status
                    FilterChips(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        status?.name ?: stringResource(id = R.string.hint_status),
                        selected = status != null
                    ) {
                        onFilter.invoke(FilterMode.Status)
                    }
                }

            }
        }) {
            // The scaffold's inner padding keeps the list below the top bar and the filter row.
            PeriodicListView(
                Modifier
                    .fillMaxSize()
                    .padding(it)
            )
        }
    }

    /**
     * Reads the parameter value at call time, so callers that change the page or a filter must do
     * so before calling. onRefreshData and onResume set page 1 first.
     */
    private fun fetchReport() {
        val reportParam = reportViewModel.getApiParam().value
        reportViewModel.fetchPeriodicReport(reportParam)
    }

    /**
     * Opens the suggestion dialog with "periodic". A suggestion of type "slk" opens that report's
     * detail directly by termId. Any other type opens the search screen with the type and the
     * term.
     */
    fun openSearchTerm() {
        SearchSuggestionFragment.create("periodic").run {
            suggestionListener = object :
                SearchSuggestionFragment.SuggestionListener {
                override fun onSuggestionSelected(searchTerm: SearchTerm, term: TermItem) {
                    if (searchTerm.type == "slk") {
                        startActivity(
                            intentFactory.createIntentDetailPeriodicActivity(
                                this@PeriodicReportActivity,
                                term.termId
                            )
                        )
                    } else {
                        startActivity(
                            intentFactory.createIntentPeriodicSearchActivity(
                                this@PeriodicReportActivity,
                                searchTerm.type,
                                term
                            )
                        )
                    }
                }
            }
            show(
                supportFragmentManager,
                "suggestion-fragment"
            )
        }
    }

    /**
     * Only records the flag and starts no fetch. Delivery on the main thread keeps this write on
     * the same thread as the read in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: PeriodicEvent) {
        autoRefresh = event.refresh
    }

    /**
     * A pending refresh reloads from page 1 and then clears the flag, so later resumes without a
     * new event do not fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            reportViewModel.setApiPage(1)
            fetchReport()
            autoRefresh = false
        }


    }

    /**
     * Posted through EventBus to ask this screen to reload. A false value clears any pending
     * refresh.
     */
    data class PeriodicEvent(val refresh: Boolean)
}
