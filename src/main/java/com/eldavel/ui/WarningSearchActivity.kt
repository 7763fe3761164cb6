/*
 * Runs a paged warning search for one term and collects the pages into the view model's list. The
 * search parameters live in fields: the term from the intent, the page counter and the filter
 * values, which fetchWarning packs into each request. The view model's apiWarningSearchState
 * drives the flow. A LaunchedEffect binds each successful page, moves the page counter on and
 * resets the state, and reaching the list's last item asks for the next page. The filter sheet
 * reads and writes the same fields through its listener, and every change restarts from page 1.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterDate
import com.eldavel.entity.FilterOrder
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.TermItem
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.WarningViewModel
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.RemoteReportWithImageCard
import com.eldavel.ui.dialog.WarningSearchFilterFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Warnings found for one search term (company, district, ...), page by page, with the warning
 * filter sheet; a result opens its warning thread.
 */
class WarningSearchActivity : BaseComposeActivity(), HasAndroidInjector {

    companion object {
        const val EXTRA_SEARCH_TERM_TYPE = "extra-search-term-type"
        const val EXTRA_SEARCH_TERM_ITEM = "extra-search-term-item"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Lets fragments hosted here, such as the filter sheet, get their injections from this
     * activity's injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var warningViewModel: WarningViewModel

    private var termType: String? = null
    private var termItem: TermItem? = null
    /**
     * Number of the page the next request asks for. It starts at 1 and moves on only after a
     * successful page reports that a next one exists.
     */
    private var page = 1
    private var hasNextPage = false
    private var categoryId: Int? = null
    private var day: String? = null
    private var month: String? = null
    private var year: String? = null
    /**
     * Filter values sent with every request, where null leaves that filter unset. order starts as
     * latest, the same value the reset restores.
     */
    private var order: String? = "latest"
    private var status: String? = null

    override fun setupData() {
        termType = intent.getStringExtra(EXTRA_SEARCH_TERM_TYPE)
        termItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_SEARCH_TERM_ITEM, TermItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_SEARCH_TERM_ITEM) as? TermItem
        }
        // The first page is requested as soon as the intent has been read.
        fetchWarning()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { WarningSearchScreen() }
    }

    private fun fetchWarning() {
        // The filter returned with each result is kept in the view model, so a filter sheet opened
        // later starts from it.
        warningViewModel.searchWarning(
            DailyReportSearchParam(
                0, termItem?.termId, termType, page, categoryId, day, month, year, null, order, status
            )
        ) {
            warningViewModel.warningFilter = it
            // An open filter sheet shows the new counts and ends its progress.
            if (it != null) (supportFragmentManager.findFragmentByTag("filter-fragment") as? WarningSearchFilterFragment)?.updateFilterData(it)
        }
    }

    /** Every filter change starts again from the first page. */
    private fun refresh() {
        page = 1
        fetchWarning()
    }

    private fun onFilterSelected(type: Int, value: Any?) {
        // The value's class decides which field changes: CommonFilterItem sets day, and FilterDate
        // sets month and year together. A value of any other type changes nothing but still
        // triggers a refresh.
        when (value) {
            is FilterCategory -> categoryId = value.categoryId
            is FilterOrder -> order = value.value
            is FilterStatus -> status = value.value
            is CommonFilterItem -> day = value.value
            is FilterDate -> {
                month = value.month
                year = value.year
            }
        }
        refresh()
    }

    private fun showFilter() {
        val fragment = WarningSearchFilterFragment()
        fragment.filterListener = object : WarningSearchFilterFragment.FilterListener {
            // An empty Filter is given while no search has returned one yet.
            override fun initFilterData(): Filter = warningViewModel.warningFilter ?: Filter()
            override fun onResetClicked() {
                // Restores every filter field to its initial value before the refresh.
                categoryId = null
                day = null
                month = null
                year = null
                order = "latest"
                status = null
                refresh()
            }

            // Tells the sheet whether a search request is still loading.
            override fun requestingData(): Boolean =
                warningViewModel.apiWarningSearchState.value.state == ResourceState.LOADING

            override fun isDailySearch(): Boolean = false
            override fun allowRouteSearch(): Boolean = false
            override fun onFilterSelected(filterType: Int, filter: Any?) = this@WarningSearchActivity.onFilterSelected(filterType, filter)
        }
        // This tag must match the one fetchWarning looks up to push new filter data to an open
        // sheet.
        fragment.show(supportFragmentManager, "filter-fragment")
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    fun WarningSearchScreen() {
        val apiState by warningViewModel.apiWarningSearchState.collectAsState()
        // Keyed on the state, which is reset after each success or error, so every new result
        // changes the key again and runs the effect.
        LaunchedEffect(apiState.state) {
            when (apiState.state) {
                ResourceState.SUCCESS -> {
                    apiState.dataResponse?.let {
                        // The first argument is true only for page 1, which marks a fresh start
                        // rather than an appended page. For example, after a refresh, page 1
                        // arrives with haveNextPage true: it binds with true and page becomes 2.
                        // Page 2 then binds with false; if it has no next page, page stays 2 and
                        // no further pages are requested.
                        warningViewModel.bindWarningSearchData(page == 1, it.data)
                        hasNextPage = it.haveNextPage
                        if (hasNextPage) page++
                    }
                    warningViewModel.resetApiWarningSearchState()
                }
                ResourceState.ERROR -> {
                    apiState.errorMessage?.show(this@WarningSearchActivity)
                    warningViewModel.resetApiWarningSearchState()
                }
                else -> {}
            }
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = termItem?.name.orEmpty(), maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = { showFilter() }) {
                            Icon(imageVector = Icons.Default.FilterAlt, contentDescription = "filter")
                        }
                    }
                )
            }
        ) { padding ->
            val list = warningViewModel.listWarningSearchState
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                // A progress bar sits at the top of the list while a page loads.
                if (apiState.state == ResourceState.LOADING) {
                    item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
                }
                itemsIndexed(list) { index, report ->
                    RemoteReportWithImageCard(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        report = report
                    ) {
                        startActivity(intentFactory.createIntentDetailWarningInboxActivity(this@WarningSearchActivity, report.reportId))
                    }
                    // The next page is asked for when the last item is shown.
                    if (index == list.size - 1 && hasNextPage && apiState.state != ResourceState.LOADING) {
                        // Keyed on list.size, so the request fires once for each list length. The
                        // condition above skips it while loading or when there is no next page.
                        LaunchedEffect(list.size) { fetchWarning() }
                    }
                }
                // The empty view shows only when loading has ended with no items.
                if (list.isEmpty() && apiState.state != ResourceState.LOADING) {
                    item {
                        EmptyList(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 50.dp),
                            R.drawable.ic_empty_warning_search,
                            stringResource(R.string.warning_search_empty_title),
                            stringResource(R.string.warning_search_empty_subtitle)
                        )
                    }
                }
            }
        }
    }
}
