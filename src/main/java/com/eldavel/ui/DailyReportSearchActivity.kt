/*
 * Shows paged search results for daily reports that match a term passed in the launching intent,
 * with a filter dialog, a map shortcut and a refresh triggered by an event. onCreate reads the
 * extras, wires the ReportController and scroll listener to the list, and runs the first
 * fetchReport. fetchReport builds a DailyReportSearchParam from the selection fields and observes
 * what reportViewModel returns. handleData then passes each response to the controller and
 * advances page. Choices from SearchFilterFragment rewrite the selection fields, set page back to
 * 1 and fetch again. A ReportEvent sets autoRefresh, and onResume acts on that flag.
 */
package com.eldavel.ui

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityDailyReportSearchBinding
import com.eldavel.entity.BaseReport
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterOrder
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.TermItem
import com.eldavel.entity.WarningSite
import com.eldavel.epoxy.controller.ReportController
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.ui.dialog.SearchFilterFragment
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Acts as the scroll listener's LoadMoreCallback and as the controller's ReportListener, so paging
 * and item clicks both come back to this activity.
 */
class DailyReportSearchActivity : BaseBackActivity<ActivityDailyReportSearchBinding>(), LoadMoreCallback,
    ReportListener {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override val bindingInflater: (LayoutInflater) -> ActivityDailyReportSearchBinding =
        ActivityDailyReportSearchBinding::inflate

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * The search term from the intent; its name is the header text and its termId goes into every
     * query as id.
     */
    private var termItem: TermItem? = null
    private var searchTermType: String? = null
    /**
     * Copy of the last successful response's total.
     */
    private var totalReport: Long = 0
    /**
     * The filter* objects hold the chosen items, which updateFilterUi uses for the button label;
     * the matching selected* ids below are what fetchReport sends.
     */
    private var filterCategory: com.eldavel.entity.FilterCategory? = null
    /**
     * Filter data from the last successful response; the dialog reads it through initFilterData
     * and updateFilterCounter.
     */
    private var filter: Filter? = null
    private var filterDate: com.eldavel.entity.FilterDate? = null
    private var filterDay: com.eldavel.entity.CommonFilterItem? = null
    private var filterOrder: FilterOrder? = null
    private var filterStatus: FilterStatus? = null
    private var filterCompany: com.eldavel.entity.FilterCompany? = null
    private var filterRoute: com.eldavel.entity.FilterRoute? = null
    /**
     * Number of the next page to request; set back to 1 for every new search and raised only after
     * a successful response that has a next page.
     */
    private var page: Int = 1
    private var hasNextPage: Boolean = false
    /**
     * Calls onLoadMore on this activity when the list scrolls near its end.
     */
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    private var selectedCategory: Int? = null
    private var dailyReportDataResponse: DailyReportDataResponse? = null
    /**
     * Picks the controller setup and the detail screen opened on a click; 0 when the extra is
     * missing.
     */
    private var reportMode: Int = 0
    /**
     * Assigned on each fetchReport; the first assignment happens in onCreate, so the map button
     * always has a value to pass.
     */
    private lateinit var queryParam: DailyReportSearchParam
    private var linearLayoutManager = LinearLayoutManager(this)
    private  var tabSection: String? = null

    private lateinit var reportController: ReportController
    private val compositeDisposable = CompositeDisposable()
    private var selectedDay: String? = null
    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    private var selectedDate: com.eldavel.entity.FilterDate? = null
    private var selectedTypeId: Int? = 0
    /**
     * Defaults to "latest", and resetSelectedFilter puts this value back.
     */
    private var orderSelected: String? = "latest"
    private var companySelected: Int? = null
    private var routeSelected: Int? = null
    private var statusSelected: String? = null
    /**
     * True from a LOADING state until a success or an error; the dialog reads it through
     * requestingData().
     */
    private var isRequestingData = false
    /**
     * Set from ReportEvent and consumed once in onResume.
     */
    private var autoRefresh = false

    companion object {
        const val EXTRA_SEARCH_TERM_ITEM = "extra-search-term-item"
        const val EXTRA_SEARCH_TERM_TYPE = "extra-search-term-type"
        const val EXTRA_REPORT_MODE = "extra-report-mode"
        const val EXTRA_TAB_SECTION = "extra-tab-section"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        intent.apply {
            // On API 33 and later the typed getParcelableExtra is used; older versions use the
            // untyped call and keep the result only if it is a TermItem, so any other type gives
            // null.
            termItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_SEARCH_TERM_ITEM, TermItem::class.java)
            } else {
                val result = getParcelableExtra<Parcelable>(EXTRA_SEARCH_TERM_ITEM)
                if (result is TermItem) {
                    result
                } else {
                    null
                }
            }
            searchTermType = getStringExtra(EXTRA_SEARCH_TERM_TYPE)
            tabSection = getStringExtra(EXTRA_TAB_SECTION)
            reportMode = getIntExtra(EXTRA_REPORT_MODE, 0)
        }
        // Registration is paired with unregister in onDestroy; updateData is the subscriber
        // method.
        EventBus.getDefault().register(this)
        binding.apply {
            queryTextView.text = termItem?.name
            // The controller gets reportStatus 1 only when reportMode is 2, otherwise -1, and
            // receives reportMode as its reportType.
            reportController = ReportController(
                this@DailyReportSearchActivity, this@DailyReportSearchActivity,
                true, reportStatus = if (reportMode == 2) 1 else -1, reportType = reportMode
            )
            reportRecyclerView.apply {
                setController(reportController)
                layoutManager = this@DailyReportSearchActivity.linearLayoutManager
                addOnScrollListener(loadMoreListener)
            }
            compositeDisposable.add(
                filterButton.clicks()
                    .subscribe {
                        // A new dialog is made on each click; its listener writes straight into
                        // this activity's fields.
                        val filterFragment = SearchFilterFragment.create().apply {
                            filterListener = object : SearchFilterFragment.FilterListener {
                                override fun onFilterSelected(type: Int, filterItem: Any?) {
                                    when (type) {
                                        // Choosing a category also drops any company and day
                                        // choice.
                                        SearchFilterFragment.FILTER_TYPE_CATEGORY -> {
                                            val category = filterItem as com.eldavel.entity.FilterCategory
                                            selectedCategory = category.categoryId
                                            filterCategory = category
                                            filterCompany = null
                                            companySelected = null
                                            filterDay = null
                                            selectedDay = null
                                        }
                                        SearchFilterFragment.FILTER_TYPE_ORDER -> {
                                            val order = filterItem as FilterOrder
                                            orderSelected = order.value
                                            filterOrder = order
                                        }
                                        SearchFilterFragment.FILTER_TYPE_STATUS -> {
                                            val status = filterItem as FilterStatus
                                            statusSelected = status.value
                                            filterStatus = status
                                        }
                                        // Choosing a company drops the route; the route branch
                                        // drops the company, so at most one of the two is sent.
                                        SearchFilterFragment.FILTER_TYPE_COMPANY -> {
                                            val company = filterItem as com.eldavel.entity.FilterCompany
                                            companySelected = company.companyId
                                            filterCompany = company
                                            filterRoute = null
                                            routeSelected = null
                                        }
                                        SearchFilterFragment.FILTER_TYPE_ROUTE -> {
                                            val route = filterItem as com.eldavel.entity.FilterRoute
                                            routeSelected = route.routeId
                                            filterRoute = route
                                            filterCompany = null
                                            companySelected = null
                                        }
                                        // Choosing a day drops the route choice.
                                        SearchFilterFragment.FILTER_TYPE_DAY -> {
                                            val day = filterItem as com.eldavel.entity.CommonFilterItem
                                            selectedDay = day.value
                                            filterDay = day
                                            filterRoute = null
                                            routeSelected = null
                                        }
                                        else -> {
                                            val date = filterItem as com.eldavel.entity.FilterDate
                                            selectedMonth = date.month
                                            selectedYear = date.year
                                            filterDate = date
                                            resetSelectedFilter()
                                        }

                                    }
                                    // After any choice the label is rebuilt, paging restarts at 1,
                                    // and the dialog's counters are refreshed only once a
                                    // successful response has replaced filter.
                                    updateFilterUi(false)
                                    page = 1
                                    fetchReport { updateFilterCounter() }
                                }

                                // Reset clears the month and the other selections, fetches page 1
                                // and sets the button label back to the "all" text.
                                override fun onResetClicked() {
                                    selectedMonth = null
                                    selectedYear = null
                                    filterDate = null
                                    resetSelectedFilter()
                                    page = 1
                                    fetchReport { updateFilterCounter() }
                                    updateFilterUi()
                                }

                                override fun allowRouteSearch(): Boolean = true

                                override fun isDailySearch(): Boolean = true

                                override fun requestingData(): Boolean = isRequestingData

                                override fun initFilterData(): Filter? = filter
                            }
                        }
                        // This tag is what updateFilterCounter uses to find the open dialog.
                        filterFragment.show(
                            supportFragmentManager,
                            "filter-fragment"
                        )

                    }
            )

            // The map screen gets the same mode, term and last query as the list.
            compositeDisposable.add(viewMapFab.clicks().subscribe {
                startActivity(
                    intentFactory.createIntentSearchReportMapViewActivity(
                        this@DailyReportSearchActivity,
                        reportMode,
                        searchTermType,
                        termItem,
                        queryParam
                    )
                )
            })

            compositeDisposable.add(closeSearchButton.clicks().subscribe { finish() })
            compositeDisposable.add(searchContainer.clicks().subscribe { finish() })
        }
        // The observer is a property initialized at construction, so it exists here, but it is
        // attached only if the recycler view already has an adapter.
        binding.reportRecyclerView.adapter?.registerAdapterDataObserver(observer)
        // Clears the selection ids and then loads page 1 with the default "latest" order.
        clearFilter()
        fetchReport()
    }

    override fun onDestroy() {
        // Drops the click subscriptions and the event registration before the base class is
        // destroyed.
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        binding.reportRecyclerView.adapter?.unregisterAdapterDataObserver(observer)
        super.onDestroy()
    }

    private fun showProgress(showProgress: Boolean = true) {
        binding.progressBarReport.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Maps each Resource state to UI changes; a null resource is ignored, and callback runs only
     * on success with data.
     */
    private fun handleData(resource: Resource<DailyReportDataResponse>?, callback: () -> Unit = {}) {
        resource?.also {

            when (it.status) {
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    isRequestingData = false
                    it.data?.also { response ->
                        dailyReportDataResponse = response
                        // The server filter is kept with totalData set to the response total, so
                        // the dialog can show the match count.
                        filter = response.searchFilter
                        filter?.totalData = response.total
                        hasNextPage = response.haveNextPage
                        totalReport = response.total
                        // page == 1 is evaluated before page is increased below, so only the
                        // response to a first-page request is flagged as the first page.
                        reportController.setData(
                            emptyList(),
                            emptyList(),
                            response,
                            hasNextPage,
                            page == 1,
                            hasConnection
                        )
                        if (page == 1) {
                            binding.apply {
                                // The scroll is posted so it runs after the new data has been laid
                                // out.
                                reportRecyclerView.post {
                                    reportRecyclerView.scrollToPosition(0)
                                }
                            }
                        }
                        loadMoreListener.setLoading(false)
                        // For example, a successful page 1 with haveNextPage true leaves page at 2
                        // for the next onLoadMore; with false, page stays and onLoadMore does
                        // nothing.
                        if (hasNextPage) page++
                        callback()
                        binding.viewMapFab.setVisibility(if (response.mapReport) View.VISIBLE else View.GONE)

                        // With no month chosen, the last month the server marks as selected is
                        // adopted, so updateFilterUi can show it in the label.
                        if (filterDate == null) {
                            filterDate = response.searchFilter?.months?.lastOrNull { month -> month.selected }

                        }
                    }

                }
                ResourceState.LOADING -> {
                    // The progress bar is shown only for the first page.
                    showProgress(if (page == 1) true else false)
                    isRequestingData = true
                }
                else -> {
                    // On any other state the controller is given no response and no next page, and
                    // the error message is shown if present.
                    isRequestingData = false
                    showProgress(false)
                    it.errorMessage?.show(this@DailyReportSearchActivity)
                    reportController.setData(
                        emptyList(),
                        emptyList(),
                        null,
                        false,
                        false,
                        hasConnection
                    )
                }
            }
        }
    }

    /**
     * Load-more and retry requests are made only when another page exists and hasConnection is
     * true.
     */
    override fun onLoadMore() {
        if (hasNextPage && hasConnection)
            fetchReport()
    }

    /**
     * Clears only the selection ids sent in queries; the filter* label objects are untouched.
     */
    private fun clearFilter() {
        selectedCategory = null
        selectedDay = null
        selectedMonth = null
        selectedYear = null
        selectedTypeId = 0
    }

    override fun onRemoteReportClicked(remoteReport: RemoteReport) {
        // Modes 0 and 2 open report details, 1 and 3 open instruction details with the mode, 6
        // opens an inspection, and any other mode opens a warning site with the whole
        // RemoteReport.
        val intent = when (reportMode) {
            0 -> intentFactory.createIntentDetailReportActivity(
                this,
                remoteReport.reportId,
                false
            )
            1 -> intentFactory.createIntentDetailInstructionActivity(
                this,
                remoteReport.reportId,
                null,
                reportMode
            )
            2 -> intentFactory.createIntentDetailReportActivity(
                this,
                remoteReport.reportId,
                false
            )
            3 -> intentFactory.createIntentDetailInstructionActivity(
                this,
                remoteReport.reportId,
                null,
                reportMode
            )
            6 -> intentFactory.createIntentDetailInspectionActivity(
                this,
                remoteReport.reportId
            )
            else -> intentFactory.createIntentDetailWarningSiteActivity(this, remoteReport, 0)
        }
        startActivity(intent)

    }

    fun onInstructionClicked(instruction: DetailInstruction) {

    }

    override fun onReportClicked(report: BaseReport) {

    }

    override fun onRemoteProgramClicked(remoteReport: RemoteReport, position: Int) {

    }

    override fun onWarningSiteClicked(warningSite: WarningSite) {

    }

    override fun onInstructionMenuClicked() {

    }

    override fun onCardMenuClicked(cardMenuItem: CardMenuItem) {

    }

    fun onViewOnMapClicked() {

    }

    fun onGiveAccessGpsClicked() {

    }

    /**
     * While a first page is showing, inserted rows keep the list scrolled to the top.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (page == 1) linearLayoutManager.scrollToPosition(0)
        }
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws; the 1 px stroke is
     * white when withStroke is set, otherwise it matches the fill color.
     */
    private fun changeShapeColor(view: View, value: Int, withStroke: Boolean = false) {
        // Get the GradientDrawable from the background
        val drawable = view.background as GradientDrawable

        // Set stroke
        if (withStroke) {
            drawable.setStroke(1, ContextCompat.getColor(this, R.color.pure_white))
        } else {
            drawable.setStroke(1, value)
        }

        // Set color
        drawable.setColor(value)
    }

    /**
     * With filterAll the label is the "all" text; otherwise it joins month, category code, status
     * and company in that order, so order, route and day choices never appear in it.
     */
    internal fun updateFilterUi(filterAll: Boolean = true) {
        if (filterAll) {
            binding.filterButton.text = getString(R.string.all)
        } else {
            val builder = StringBuilder()
            filterDate?.apply {
                builder.append(monthName)
            }

            filterCategory?.apply {
                // The separator is added only when something precedes it. For example, month "March",
                // category "RJ" and status "Open" give "March ● RJ ● Open".
                if (builder.isNotEmpty()) builder.append(" ● ")
                builder.append(categoryCode)
            }

            filterStatus?.apply {
                if (builder.isNotEmpty()) builder.append(" ● ")
                builder.append(name)
            }

            filterCompany?.apply {
                if (builder.isNotEmpty()) builder.append(" ● ")
                builder.append(companyName)
            }

            binding.filterButton.text = builder
        }
    }

    /**
     * Retry goes through onLoadMore, so it does nothing without a next page or a connection.
     */
    override fun onRetryClicked() {
        onLoadMore()
    }


    /**
     * Does not touch the month, year or day selection; callers clear those separately.
     */
    internal fun resetSelectedFilter() {
        selectedCategory = null
        orderSelected = "latest"
        statusSelected = null
        companySelected = null
        routeSelected = null
        filterCategory = null
        filterOrder = null
        filterStatus = null
        filterCompany = null
        filterRoute = null
    }

    /**
     * Does nothing when no dialog with the "filter-fragment" tag is attached.
     */
    internal fun updateFilterCounter() {
        val fragment = supportFragmentManager.findFragmentByTag("filter-fragment") as SearchFilterFragment?
        fragment?.updateFilterData(filter)
    }

    /**
     * Reads the current page and selection fields at call time, so callers must set page and the
     * filters before calling it.
     */
    private fun fetchReport(callback: () -> Unit = {}) {
        Timber.d("=>== current page $page")
        queryParam = DailyReportSearchParam(
            reportMode = reportMode, page = page, categoryId = selectedCategory,
            day = selectedDay, month = selectedMonth, year = selectedYear, section = tabSection,
            order = orderSelected, status = statusSelected, companyId = companySelected,
            routeId = routeSelected, id = termItem?.termId, type = searchTermType
        )
        reportViewModel.dailyReportSearch(queryParam)
            .observe(this) { @Suppress("UNCHECKED_CAST") handleData(it as Resource<DailyReportDataResponse>?, callback) }
    }

    override fun onResume() {
        super.onResume()
        // A refresh flagged while the screen was hidden reloads page 1 once, then the flag is
        // cleared.
        if (autoRefresh) {
            page = 1
            fetchReport()
            autoRefresh = false
        }
    }

    /**
     * Runs on the main thread; only records the flag, so the reload waits until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(reportEvent: ReportEvent) {
        autoRefresh = reportEvent.refresh
    }
}
