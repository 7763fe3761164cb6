/*
 * Shows paged search results for periodic items matching a term item and type passed in the
 * intent, with pull-to-refresh, load-more and a filter dialog. One mutable PeriodicSearchParam
 * drives every request: setupData builds it at page 1, the filter listener, refresh and resume
 * paths reset its page to 1, and each successful response advances it. fetchReport sends the param
 * to the injected view model, whose apiFetchState the list composable collects; on success it
 * binds the rows, stores the returned Filter and then refreshes the filter label and any open
 * dialog. A ReportEvent arriving over EventBus only sets a flag, and the reload happens in
 * onResume.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bus.ReportEvent
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterRoute
import com.eldavel.entity.Periodic
import com.eldavel.entity.PeriodicSearchParam
import com.eldavel.entity.TermItem
import com.eldavel.presentation.PeriodicSearchViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.PeriodicCard
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.dialog.SearchFilterFragment
import com.eldavel.util.LoadMoreCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PeriodicSearchActivity : BaseComposeActivity(), LoadMoreCallback {
    companion object {
        /**
         * Intent extra keys: the first carries a Parcelable TermItem, the second a plain string
         * type; both are read once in setupData.
         */
        const val EXTRA_SEARCH_TERM_ITEM = "extra-search-term-item"
        const val EXTRA_SEARCH_TERM_TYPE = "extra-search-term-type"
    }

    /**
     * Returned from androidInjector so Dagger can inject objects hosted by this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Runs the search and holds both the fetch state and the bound list of periodic items.
     */
    @Inject
    lateinit var reportViewModel: PeriodicSearchViewModel
    var termItem: TermItem? = null
    private var hasNextPage = false
    private var autoRefresh: Boolean = false
    private var searchTermType: String? = null
    /**
     * Set in setupData, so any fetch before that would throw on the uninitialized lateinit
     * property.
     */
    private lateinit var param : PeriodicSearchParam
    /**
     * Label shown on the filter button; null falls back to the tv_filter string.
     */
    var selectedFilterText = mutableStateOf<String?>(null)
    /**
     * Mirrors whether the last seen fetch state was LOADING; the filter dialog reads it through
     * requestingData.
     */
    private var isRequestingData = false

    /**
     * Compose state holding the filter options from the latest successful response; while it is
     * null the filter button is not drawn.
     */
    private var filter = mutableStateOf<Filter?>(null)
    /**
     * The current filter picks, kept beside the param fields so updateFilterUi can build a
     * readable label from them.
     */
    private var filterYear: CommonFilterItem? = null
    private var filterCategory: FilterCategory? = null
    private var filterRoute: FilterRoute? = null

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { PeriodicSearchScreen() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PeriodicSearchScreen() {
        Scaffold(topBar = {
            Column {
                TopAppBar(
                    title = {
                        SearchBox(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .height(46.dp),
                            searchTerm = termItem?.name,
                            onCloseClick = { finish() }
                        )
                    },
                    navigationIcon = {
                        FloatingActionButton(
                            onClick = { finish() },
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(46.dp),
                            shape = CircleShape,
                            containerColor = colorResource(R.color.white_container),
                            contentColor = colorResource(R.color.brand_main),
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "back")
                        }
                    },
                )
            }
        }) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // After each successful response the open filter dialog receives the new filter
                // and totals first, then the button label is rebuilt from the current picks.
                PeriodicSearchListView(
                    modifier = Modifier.matchParentSize(),
                    onDoneRequest = {
                        updateFilterCounter()
                        updateFilterUi(false)
                    }
                )
                // The button appears only after a response has supplied a filter, because opening
                // the dialog needs filter.value.
                if (filter.value != null)
                    OutlinedButton(
                        onClick = { showFilter() },
                        modifier = Modifier
                            .padding(start = 30.dp, top = 10.dp, end = 30.dp)
                            .align(Alignment.TopCenter),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.FilterList,
                            contentDescription = "filter",
                            modifier = Modifier.padding(end = 10.dp),
                        )
                        Text(
                            text = selectedFilterText.value ?: stringResource(R.string.tv_filter),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
            }
        }
    }

    @Composable
    fun SearchBox(modifier: Modifier = Modifier, searchTerm: String?, onCloseClick: (() -> Unit)) {
        Card(
            shape = RoundedCornerShape(50.dp),
            modifier = modifier,
            colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        )
        {
            // The whole row is clickable and closes the screen, so the close icon has no handler
            // of its own and tapping the search text also finishes the activity.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onCloseClick() },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "search",
                    modifier = Modifier.padding(start = 16.dp),
                )
                Text(
                    text = searchTerm ?: stringResource(R.string.label_search),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    fontSize = 14.sp,
                    lineHeight = 10.sp
                )

                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close",
                    modifier = Modifier.padding(end = 16.dp),
                    tint = Color.Black
                )

            }
        }

    }

    /**
     * Registers for ReportEvent, reads the intent extras, builds the first-page param and starts
     * the first fetch; onDestroy undoes the registration.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        // API 33 and later use the typed getParcelableExtra; older versions use the deprecated
        // untyped call plus a safe cast, so a missing or wrongly typed extra leaves termItem null.
        @Suppress("DEPRECATION")
        termItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra<TermItem>(
                EXTRA_SEARCH_TERM_ITEM,
                TermItem::class.java
            )
        else
            intent.getParcelableExtra<Parcelable>(EXTRA_SEARCH_TERM_ITEM) as? TermItem
        searchTermType = intent.getStringExtra(EXTRA_SEARCH_TERM_TYPE)
        // A null termItem gives a null id, which is still sent as-is.
        param = PeriodicSearchParam(id = termItem?.termId, type = searchTermType, page = 1)
        fetchReport()
    }


    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun PeriodicSearchListView(modifier: Modifier = Modifier, onDoneRequest: (() -> Unit)) {
        // Local UI flags: loading drives the load-more indicator, refreshing the pull indicator,
        // and this hasNextPage tells PullRefreshAndLoadMoreView whether more pages exist.
        var loading by remember {
            mutableStateOf(false)
        }
        var refreshing by remember {
            mutableStateOf(false)
        }

        var hasNextPage by remember {
            mutableStateOf(false)
        }

        val fetchState = reportViewModel.apiFetchState.collectAsState()

        // Keyed on the state value, so the block reruns only when the state changes, for example
        // LOADING to SUCCESS.
        LaunchedEffect(key1 = fetchState.value.state) {
            loading = fetchState.value.state == ResourceState.LOADING
            isRequestingData = fetchState.value.state == ResourceState.LOADING
            if (fetchState.value.state == ResourceState.SUCCESS) {
                fetchState.value.dataResponse?.apply {
                    refreshing = false
                    // Binding runs before the page counter moves, so a response to a page 1
                    // request passes true while later pages pass false.
                    reportViewModel.bindPeriodicData(param.page == 1, data)
                    this@PeriodicSearchActivity.filter.value = searchFilter
                    // The total count is stored on the filter object so the dialog can show it.
                    this@PeriodicSearchActivity.filter.value?.totalData = total

                    hasNextPage = haveNextPage
                    // Example: page 1 succeeds with haveNextPage true, param.page becomes 2 and
                    // the next load-more asks for page 2; on the last page it stays put.
                    if (hasNextPage)
                        param.page = param.page?.plus(1)

                    onDoneRequest.invoke()
                }
            }

            // An error ends the pull indicator and shows the message if one exists; loading is
            // already cleared by the check above.
            if (fetchState.value.state == ResourceState.ERROR) {
                refreshing = false
                fetchState.value.errorMessage?.show(this@PeriodicSearchActivity)
            }

        }

        PullRefreshAndLoadMoreView(
            modifier = modifier,
            listContentPadding = PaddingValues(top = 60.dp),
            loading = loading,
            refreshing = refreshing,
            hasNextPage = hasNextPage,
            onLoadMore = {
                fetchReport()
            },
            onRefreshData = {
                param.page = 1
                refreshing = true
                fetchReport()
            }
        ) {
            val content = reportViewModel.listPeriodicState
            // With no rows and no load in progress the list still gets one empty item, so it
            // always has at least one item.
            if (content.isEmpty() && !loading) {
                item {  }
            }
            items(
                items = content,
                key = { it.composeKey },
            ) { periodic ->
                PeriodicCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 10.dp,
                            end = 16.dp,
                            bottom = 10.dp
                        ),
                    periodic = periodic,
                    onPeriodicClick = {
                            startActivity(
                                intentFactory.createIntentDetailPeriodicActivity(
                                    this@PeriodicSearchActivity,
                                    periodic.periodicId
                                )
                            )
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The single entry point for requests; callers set param.page before calling it.
     */
    private fun fetchReport() {
        reportViewModel.periodicSearch(param)
    }

    /**
     * Opens the same detail screen that tapping a card opens, using the periodic id.
     */
    fun onPeriodicReportClicked(periodic: Periodic) {
        this.startActivity(
            intentFactory.createIntentDetailPeriodicActivity(
                this,
                periodic.periodicId
            )
        )
    }

    /**
     * A ReportEvent seen while the screen was away triggers one reload here from the first page
     * with the current param, and then the flag is cleared.
     */
    override fun onResume() {
        super.onResume()
        // autoRefresh is set by updateData while an event was received.
        if (autoRefresh) {
            param.page = 1
            fetchReport()
            autoRefresh = false
        }
    }

    /**
     * Requires both the field hasNextPage and a connection before fetching the next page.
     */
    override fun onLoadMore() {
        if (hasNextPage && hasConnection) {
            fetchReport()
        }
    }

    /**
     * Delivered on the main thread. It only records the flag, so the latest event wins and one
     * with refresh false clears a pending reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        autoRefresh = event.refresh
    }

    /**
     * Opens the filter dialog with a listener that reads the current filter and writes picks
     * straight into param before refetching from page 1.
     */
    fun showFilter() {
        val filterFragment = SearchFilterFragment.create()
        filterFragment.filterListener = object : SearchFilterFragment.FilterListener {
            override fun initFilterData(): Filter? {
                return filter.value
            }

            override fun onFilterSelected(filterId: Int, value: Any?) {
                // Id 8 maps to year and 2 to category; any other id is treated as a route, and
                // value must have the matching type or the cast throws.
                when (filterId) {
                    8 -> {
                        filterYear = value as CommonFilterItem
                        param.year = filterYear?.itemId
                    }
                    2 -> {
                        filterCategory = value as FilterCategory
                        param.categoryId = filterCategory?.categoryId
                    }
                    else -> {
                        filterRoute = value as FilterRoute
                        param.routeId = filterRoute?.routeId
                    }
                }

                // With no year picked yet, the year already marked selected in the response filter
                // is used for the label only; param.year is left untouched.
                if (filterYear == null) {
                    filterYear = filter.value?.year?.firstOrNull { it.selected }
                }

                param.page = 1
                fetchReport()
            }

            // Clears every pick in both param and the label fields, puts the default label back,
            // then reloads from the first page.
            override fun onResetClicked() {
                param.categoryId = null
                param.routeId = null
                param.year = null

                filterCategory =  null
                filterRoute =  null
                filterYear =  null
                updateFilterUi()

                param.page = 1
                fetchReport()
            }

            override fun requestingData(): Boolean {
                return isRequestingData
            }

            override fun allowRouteSearch(): Boolean = true

            override fun isDailySearch(): Boolean {
                return false
            }

        }
        // The tag is the same one updateFilterCounter uses to find the open dialog.
        filterFragment.show(supportFragmentManager, "filter-fragment")

    }

    /**
     * Finds the dialog by tag; if it is not showing the lookup gives null and nothing is updated.
     */
    fun updateFilterCounter() {
        val filterFragment = supportFragmentManager.findFragmentByTag("filter-fragment")
        (filterFragment as SearchFilterFragment?)?.updateFilterData(filter.value)
    }

    /**
     * The default call shows the plain tv_filter label. With false it joins the current picks:
     * year 5, category code AB and route 7 give "5 | AB | 7", and category AB alone gives " | AB".
     * With no picks it falls back to tv_filter.
     */
    fun updateFilterUi(defaultCondition: Boolean = true) {
        if (defaultCondition) {
            selectedFilterText.value = getString(R.string.tv_filter)
        } else {
            val filterLabel = StringBuilder()
            filterYear?.let {
                filterLabel.append("${it.itemId}")
            }
            filterCategory?.let {
                filterLabel.append(" | ${it.categoryCode}")
            }

            filterRoute?.let {
                filterLabel.append(" | ${it.routeId}")
            }
            selectedFilterText.value =
                if (filterLabel.isNotEmpty()) filterLabel.toString() else getString(R.string.tv_filter)
        }
    }
}
