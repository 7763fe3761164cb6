/*
 * Shows a paginated list of monthly inspection reports for the term item passed in the intent,
 * with an optional month filter. onCreate reads the extras, attaches the Epoxy controller and an
 * endless-scroll listener to the RecyclerView, resets the filter and makes the first fetch. Each
 * fetch builds a search param from the current page, term and selected month and year. handleData
 * passes the results to the controller, keeps the returned filter and advances the page when more
 * exist. Picking a month resets the page to 1 and fetches again; tapping a report opens it
 * directly or through a bottom sheet.
 */
package com.eldavel.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityInspectionSummarySearchBinding
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterDate
import com.eldavel.entity.InspectionSummarySearchParam
import com.eldavel.entity.MonthlyReport
import com.eldavel.entity.ReportList
import com.eldavel.entity.TermItem
import com.eldavel.epoxy.controller.MonthlyReportController
import com.eldavel.epoxy.listener.MonthlyReportListener
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.MonthlyReportDataResponse
import com.eldavel.ui.dialog.MonthFilterDialogFragment
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InspectionSummarySearchActivity : BaseBackActivity<ActivityInspectionSummarySearchBinding>(),
    LoadMoreCallback, MonthlyReportListener {

    private var termItem: TermItem? = null
    private var searchTermType: String? = null
    /**
     * Next page number to request: starts at 1, goes up after each successful response that
     * reports more pages, and goes back to 1 when a month is picked.
     */
    private var page = 1
    /**
     * Copied from the last successful response; onLoadMore does nothing while it is false.
     */
    private var hasNextPage = false

    /**
     * Last month chosen in the dialog, handed back to the dialog so it can start from that choice.
     */
    private var selectedDate: FilterDate? = null
    /**
     * searchFilter from the latest successful response; date chip clicks are ignored while it is
     * null.
     */
    private var filter: Filter? = null
    /**
     * Sent with the search param; null until a month is picked and again after clearFilter.
     */
    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    private lateinit var reportController: MonthlyReportController
    /**
     * Built with this activity as its LoadMoreCallback, so scrolling near the end calls
     * onLoadMore.
     */
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    private var linearLayoutManager = LinearLayoutManager(this)
    private val compositeDisposable = CompositeDisposable()

    @Inject
    public lateinit var inspectionReportViewModel: InspectionReportViewModel
    private var selectedTypeId: Int? = 0

    companion object {
        const val EXTRA_SEARCH_TERM_ITEM = "extra-search-term-item"
        const val EXTRA_SEARCH_TERM_TYPE = "extra-search-term-type"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityInspectionSummarySearchBinding
        get() = ActivityInspectionSummarySearchBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // API 33 and later use the typed getParcelableExtra; older versions read it untyped and
        // use a safe cast, so a missing or differently typed extra leaves termItem null.
        termItem = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                EXTRA_SEARCH_TERM_ITEM,
                TermItem::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_SEARCH_TERM_ITEM) as? TermItem
        }
        searchTermType = intent.getStringExtra(EXTRA_SEARCH_TERM_TYPE)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = null
            it.title = termItem?.name
        }
        reportController = MonthlyReportController(this, 3, this)

        binding.reportRecyclerView.let {
            it.setController(reportController)
            it.layoutManager = linearLayoutManager
            it.addOnScrollListener(loadMoreListener)
        }
        // The click subscription is kept in compositeDisposable so onDestroy can dispose it.
        compositeDisposable.add(
            binding.chipDate.clicks().subscribe {
                if (filter != null) showMonthSelectionDialog()
            }
        )

        // observer is a property initialised during construction, so it already exists here; it is
        // unregistered in onDestroy.
        reportController.adapter.registerAdapterDataObserver(observer)
        // Clearing first means the first request goes out with null month and year.
        clearFilter()
        fetchReport()
    }


    /**
     * Resets month, year and chip labels, but leaves page and selectedDate as they are.
     */
    private fun clearFilter() {
        selectedMonth = null
        selectedYear = null
        selectedTypeId = 0
        binding.chipWorkScope.text = getString(R.string.filter)
        binding.chipDate.text = getString(R.string.label_month)
        binding.filterContainer.visibility = View.GONE
        changeChipsBackground(binding.chipWorkScope)
        changeChipsBackground(binding.chipDate)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        reportController.adapter.unregisterAdapterDataObserver(observer)
        super.onDestroy()
    }

    /*init report api call*/
    private fun fetchReport() {
        val param =
            InspectionSummarySearchParam(
                page,
                termItem?.termId,
                searchTermType,
                "summary",
                selectedMonth,
                selectedYear
            )
        // Each call observes the LiveData the view model returns, tied to this activity's
        // lifecycle.
        inspectionReportViewModel.inspectionSummarySearch(param)
            .observe(this) {
                handleData(it)
            }
    }

    private fun handleData(resource: Resource<MonthlyReportDataResponse>?) {
        resource?.let {
            when (it.status) {
                // The progress bar only shows for page 1, so load-more requests don't cover the
                // list.
                ResourceState.LOADING -> showProgress(page == 1)
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    it.data?.let { response ->
                        hasNextPage = response.haveNextPage
                        reportController.setData(response, hasNextPage, page == 1)
                        // Clearing the listener's loading flag lets further scrolling trigger
                        // onLoadMore again.
                        loadMoreListener.setLoading(false)
                        filter = response.searchFilter
                        // If months is null, the container and chip keep whatever visibility they
                        // had before.
                        response.searchFilter?.months?.let { months ->
                            binding.filterContainer.visibility =
                                if (months.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.chipDate.visibility =
                                if (months.isEmpty()) View.GONE else View.VISIBLE
                        }
                        // Example: page 1 returns haveNextPage true, so page becomes 2 and the
                        // next onLoadMore asks for page 2; when it is false, page stays and
                        // onLoadMore stops fetching.
                        if (hasNextPage) page++
                    }
                }
                else -> {
                    showProgress(false)
                    it.errorMessage?.show(this)
                    reportController.setData(null, false, false)
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        binding.progressBarReport.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When more pages exist but hasConnection is false, no request is made and the controller gets
     * setData with null and both flags false.
     */
    override fun onLoadMore() {
        if (hasNextPage) {
            if (hasConnection) {
                fetchReport()
            } else {
                reportController.setData(null, false, false)
            }
        }
    }

    private val observer = object : RecyclerView.AdapterDataObserver() {
        // Only insertions starting at position 0 move the list; appended pages leave the scroll
        // position alone.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // scroll to top when items are inserted at the start
            if (positionStart == 0) linearLayoutManager.scrollToPosition(0)
        }
    }

    override fun onMonthlyReportClicked(monthlyReport: MonthlyReport) {
        showMenuBottomSheet(monthlyReport)
    }

    private fun showMenuBottomSheet(monthlyReport: MonthlyReport) {
        // A report with exactly one entry opens directly; any other count, including zero, goes
        // through the bottom sheet.
        if (monthlyReport.reportList.size == 1) {
            openReport(monthlyReport, monthlyReport.reportList[0])
        } else {
            val bottomSheetDialog = ListBottomSheet.newInstance(
                monthlyReport.reportList,
                monthlyReport.location,
                monthlyReport.category
            )
            bottomSheetDialog.bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<ReportList> {
                override fun onBottomSheetItemClicked(data: ReportList) {
                    openReport(monthlyReport, data)
                }
            }
            bottomSheetDialog.show(supportFragmentManager, "monthly-report-menu")
        }
    }

    /**
     * Opens WebActivity in monthly report mode with the chosen entry's type name as title, its
     * path and its refreshDeepLink.
     */
    private fun openReport(monthlyReport: MonthlyReport, data: ReportList) {
        startActivity(
            intentFactory.createIntentWebActivity(
                this@InspectionSummarySearchActivity,
                WebActivity.WebViewParam(
                    name = data.typeName,
                    path = data.path
                ),
                WebActivity.PAGE_MODE_MONTHLY_REPORT,
                monthlyReport,
                null, null, data.refreshDeepLink, false
            )
        )
    }

    private fun showMonthSelectionDialog() {
        filter?.let {
            val newFragment = MonthFilterDialogFragment.newInstance(it, selectedDate)
            newFragment.filterListener = object : MonthFilterDialogFragment.MonthFilterListener {
                // Keeps the whole FilterDate for the next dialog and its month and year for the
                // param, then resets page to 1 so the fetch starts the list over.
                override fun onMonthFilterSelected(selectedMonth: FilterDate) {
                    this@InspectionSummarySearchActivity.selectedDate = selectedMonth
                    this@InspectionSummarySearchActivity.selectedMonth = selectedMonth.month
                    this@InspectionSummarySearchActivity.selectedYear = selectedMonth.year
                    this@InspectionSummarySearchActivity.page = 1
                    // For example, a FilterDate with monthName "March" and year "2023" gives the
                    // label "March 2023".
                    this@InspectionSummarySearchActivity.binding.chipDate.text =
                        "${selectedMonth.monthName} ${selectedMonth.year}"
                    // Passing false gives the chip the hint text colour and the border stroke,
                    // rather than the black scheme clearFilter applies.
                    changeChipsBackground(this@InspectionSummarySearchActivity.binding.chipDate, false)
                    fetchReport()
                }
            }
            newFragment.show(supportFragmentManager, "month-selection")
        }
    }

    /**
     * When isSelected is true, the text and icon tint are app_black and the stroke is
     * hint_text_color; when false, the text and tint are hint_text_color and the stroke is
     * border_color. The icon tint is only applied on API 23 and later.
     */
    private fun changeChipsBackground(view: TextView, isSelected: Boolean = true) {
        val textColor: Int =
            if (isSelected) ContextCompat.getColor(this, R.color.app_black) else
                ContextCompat.getColor(this, R.color.hint_text_color)
        val iconTint =
            if (isSelected) ContextCompat.getColorStateList(this, R.color.app_black) else
                ContextCompat.getColorStateList(this, R.color.hint_text_color)
        val strokeColor =
            if (isSelected) ContextCompat.getColor(this, R.color.hint_text_color) else
                ContextCompat.getColor(this, R.color.border_color)
        changeShapeColor(view, strokeColor, isSelected)
        view.setTextColor(textColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.compoundDrawableTintList = iconTint
        }
    }

    private fun changeShapeColor(view: View, strokeColor: Int, isSelected: Boolean = false) {
        // The view's background must be a GradientDrawable, or the cast throws; the stroke width
        // is set to 1 pixel and the fill to transparent.
        val backgroundDrawable = view.background as GradientDrawable
        backgroundDrawable.setStroke(1, strokeColor)
        backgroundDrawable.setColor(Color.TRANSPARENT)
    }
}
