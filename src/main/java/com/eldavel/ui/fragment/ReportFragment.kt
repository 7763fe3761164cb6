/*
 * Shows a list of reports that mixes locally stored reports with remote daily-report data fetched
 * page by page. The remote data also carries instructions, programs and menu flags. loadData picks
 * the source: a status of 1 always fetches remote page 1, and otherwise the list observes local
 * reports and fetches remote data only while that list is empty. getDailyReport renders each
 * result through ReportController and caches menu flags, instructions and programs in
 * PreferenceProvider; on failure that cache is rendered instead. EventBus events only mark a
 * pending reload, which onResume carries out, and every click handler opens an activity built by
 * IntentFactory.
 */
package com.eldavel.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.FragmentReportBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.BaseReport
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.Filter
import com.eldavel.entity.Instruction
import com.eldavel.entity.ProgramParam
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.WarningSite
import com.eldavel.epoxy.controller.ReportController
import com.eldavel.epoxy.listener.ReportListener
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.IntentFactory
import com.eldavel.util.InternetUtil
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener
import com.eldavel.util.Util

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Date

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Fragment display simple report
 */
class ReportFragment : BaseFragment<FragmentReportBinding>(), Injectable, ReportListener,
    LoadMoreCallback, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private lateinit var reportController: ReportController
    /**
     * True while a page-1 fetch started by a load or a pull is pending; a successful result then
     * scrolls the list to the top, and onRefresh ignores a second pull while it is set.
     */
    private var isRefreshing = false
    /**
     * Read from arguments. Type 5 turns on the filter chips and applyFilter, and type 7 sends
     * "warning" items to the warning-site screen.
     */
    private var reportType = 0

    /**
     * The page the next fetch asks for. It starts at 1, goes up by one after each successful page
     * that reports more pages, and goes back to 1 on a refresh or a filter change.
     */
    private var page = 1
    /**
     * Copied from the last successful response; onLoadMore does nothing while it is false.
     */
    private var hasNextPage = false
    /**
     * Mirrors the latest emission of loadReport. While it holds rows, paging and pull-to-refresh
     * never fetch remote data.
     */
    private val localReport = mutableListOf<Report>()
    /**
     * Value of the last chip the user picked, passed as the status filter; it stays null until a
     * chip is clicked.
     */
    private var currentStatus: Int? = null

    /**
     * The last successful response, or one rebuilt from preferences in loadData; onLoadMore
     * re-renders it when offline.
     */
    private var dailyReportDataResponse: DailyReportDataResponse? = null

    /**
     * When true, successful fetches write menu flags and the program list into preferences.
     */
    private var homePage = false

    /**
     * Scroll listener that calls back into onLoadMore; getDailyReport calls setLoading(false) on
     * it after each successful page.
     */
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)

    /**
     * Stays -1 when no arguments are set. A value of 1 skips the local observer entirely.
     */
    private var reportStatus = -1

    /**
     * Seeded in onCreate and kept current by InternetUtil.observe; passed to every setData call
     * and checked by onLoadMore.
     */
    private var hasConnection = false

    /**
     * Set by updateData and consumed, then cleared, in onResume.
     */
    private var autoRefresh = false

    private val compositeDisposable = CompositeDisposable()

    /**
     * The view lifecycle that the local-report observer is attached to. Comparing it with
     * viewLifecycleOwner stops a second observer being added when loadData runs again for the same
     * view; after the view is recreated the owners differ, so a new observer is attached.
     */
    private var reportObserverOwner: LifecycleOwner? = null

    /**
     * Registers with EventBus here, and onDestroy unregisters, so events reach the fragment even
     * while its view is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasConnection = InternetUtil.isInternetOn()
        // Observed with the fragment as lifecycle owner, so updates last for the fragment's life
        // rather than its view's.
        InternetUtil.observe(this, {
            hasConnection = it
        })
        EventBus.getDefault().register(this)

        // If arguments is null, the fields keep their defaults: type 0, status -1, not home.
        arguments?.let {
            reportType = it.getInt(ARGS_REPORT_TYPE)
            reportStatus = it.getInt(ARGS_REPORT_STATUS)
            homePage = it.getBoolean(ARGS_REPORT_HOME)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportBinding =
        FragmentReportBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is built for each view, because it needs the context and the
        // view-related settings.
        reportController = ReportController(
            requireContext(), this,
            homePage = homePage, reportStatus = reportStatus,
            reportType = reportType
        )
        binding.reportSwipeRefreshLayout.setOnRefreshListener(this)
        binding.reportRecyclerView.run {
            setController(reportController)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(RecycleSwipeRefreshListener(binding.reportSwipeRefreshLayout))
            addOnScrollListener(loadMoreListener)
        }
        // The progress bar shown here is hidden by a successful fetch, a failed fetch, or a
        // non-empty local list.
        showProgress()
        loadData()
    }


    /**
     * Chooses between a remote reload and the local observer. Any path that starts a fetch first
     * resets page to 1 and sets isRefreshing.
     */
    private fun loadData() {
        if (reportStatus == 1) {
            isRefreshing = true
            page = 1
            getDailyReport()
        } else if (reportObserverOwner == viewLifecycleOwner) {
            // The local observer is already attached to this view; only reload remote when empty.
            if (localReport.isEmpty()) {
                isRefreshing = true
                page = 1
                getDailyReport()
            }
        } else {
            reportObserverOwner = viewLifecycleOwner
            // Runs on every emission for as long as the view lives; the list is cleared before
            // refilling so it never keeps stale rows.
            reportViewModel.loadReport(reportType).observe(viewLifecycleOwner) {
                localReport.clear()
                localReport.addAll(it)

                // With no local rows the remote list is shown instead, starting from page 1.
                if (localReport.isEmpty()) {
                    isRefreshing = true
                    page = 1
                    getDailyReport()
                } else {
                    hideProgress()
                    //update jkr card menu
                    //update instruction
                    val instructions = preferenceProvider.acceptInstruction
                    val programs = preferenceProvider.programList
                    // Only this branch rebuilds the instruction block and copies the inspection
                    // and monthly flags. The else branch refreshes only the programs and the JKR
                    // flag, leaving any earlier instruction in place.
                    if (instructions.isNotEmpty()) {
                        if (dailyReportDataResponse == null) {
                            dailyReportDataResponse = DailyReportDataResponse()
                        }

                        dailyReportDataResponse?.run {
                            instruction = Instruction(arrayListOf(), arrayListOf<DetailInstruction>().apply {
                                addAll(instructions)
                            })
                            this.programs.run {
                                clear()
                                addAll(programs)
                            }
                            showJKRMenu = preferenceProvider.showJKRMenu
                            showInspectionMenu = preferenceProvider.showInspectionMenu
                            showMonthlyReportMenu = preferenceProvider.showMonthlyReportMenu
                        }

                        // Passes false and true in the positions that getDailyReport fills with
                        // hasNextPage and page == 1.
                        reportController.setData(
                            listOf(),
                            localReport,
                            dailyReportDataResponse,
                            false,
                            true,
                            hasConnection
                        )
                    } else {
                        if (dailyReportDataResponse == null) {
                            dailyReportDataResponse = DailyReportDataResponse()
                        }

                        dailyReportDataResponse?.run {
                            this.programs.run {
                                clear()
                                addAll(programs)
                            }
                            showJKRMenu = preferenceProvider.showJKRMenu
                        }


                        reportController.setData(
                            listOf(),
                            localReport,
                            dailyReportDataResponse,
                            false,
                            true,
                            hasConnection
                        )
                    }
                }
                //Always hide bind filter
                binding.filterChipGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Each call starts a new observation tied to the view lifecycle. The page and the filter
     * status are read from fields, so callers set page before calling. fromFilter is true only
     * when a chip was clicked.
     */
    private fun getDailyReport(fromFilter: Boolean = false) {
        reportViewModel.fetchDailyReport(
            reportType,
            page,
            reportStatus,
            status = currentStatus
        ).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    //Do nothing
                }
                ResourceState.SUCCESS -> {
                    hideProgress()

                    (resource.data as? DailyReportDataResponse)?.let {
                        // The page == 1 checks below run before the page++ further down, so they
                        // describe the page just fetched. Example: page 1 returns haveNextPage
                        // true, so it renders as a first page, saves programs, and page becomes 2.
                        dailyReportDataResponse = it
                        loadMoreListener.setLoading(false)
                        hasNextPage = it.haveNextPage

                        // Only the home page updates the shared menu flags. The statistic menu is
                        // shown when the response's statisticMenu list is non-empty.
                        if (homePage) {
                            preferenceProvider.showJKRMenu = it.showJKRMenu
                            preferenceProvider.showInspectionMenu = it.showInspectionMenu
                            preferenceProvider.showMonthlyReportMenu = it.showMonthlyReportMenu
                            preferenceProvider.showPeriodicMenu = it.showPeriodicMenu
                            preferenceProvider.showStatisticMenu = it.statisticMenu.isNotEmpty()
                        }

                        // Pages after the first on the home page show the program list saved from
                        // page 1 instead of the one in the response.
                        if (homePage && page != 1) {
                            it.programs.clear()
                            it.programs.addAll(preferenceProvider.programList)
                        }

                        // Filter mode is flagged only for chip-triggered fetches on type 5 lists.
                        reportController.applyFilter =
                            fromFilter && reportType == 5
                        reportController.setData(
                            listOf(),
                            localReport,
                            it,
                            hasNextPage,
                            page == 1,
                            hasConnection
                        )
                        //Save instruction
                        it.instruction?.run {
                            // An empty instruction list is not saved, so a response without
                            // instructions leaves the cached ones intact.
                            if (acceptInstruction.isNotEmpty()) {
                                preferenceProvider.acceptInstruction = acceptInstruction
                            }
                        }
                        //Save program list

                        if (homePage && page == 1) {
                            // Only a home-page first page replaces the cached program list.
                            preferenceProvider.programList = it.programs
                        }
                        //Move to the next page when hasNextPage true
                        if (hasNextPage) {
                            page++
                        }

                        binding.reportSwipeRefreshLayout.isRefreshing = false
                        // Only fetches started as a refresh jump back to the top; load-more pages
                        // keep the scroll position.
                        if (isRefreshing) {
                            binding.reportRecyclerView.scrollToPosition(0)
                        }
                        isRefreshing = false
                        //bind filter
                        if (reportType == 5) {
                            // Chips are rebuilt from each successful response on type 5 lists.
                            bindFilter(it.filter)
                        }
                    }
                }
                else -> {
                    //show JKR menu and instruction from cache
                    hideProgress()
                    // Every state other than LOADING and SUCCESS renders the cached instructions,
                    // programs and JKR flag, and reports no next page.
                    reportController.setData(
                        listOf(),
                        localReport,
                        DailyReportDataResponse().apply {
                            instruction =
                                Instruction(
                                    arrayListOf(),
                                    arrayListOf<DetailInstruction>().apply {
                                        addAll(preferenceProvider.acceptInstruction)
                                    })
                            programs.run {
                                clear()
                                addAll(preferenceProvider.programList)
                            }
                            showJKRMenu = preferenceProvider.showJKRMenu
                        },
                        false,
                        false,
                        hasConnection
                    )
                    binding.reportSwipeRefreshLayout.isRefreshing = false
                    isRefreshing = false
                }
            }
        })

    }

    /**
     * A null filter hides the chip group. Otherwise the chips are cleared and rebuilt, so repeated
     * responses do not add duplicates.
     */
    private fun bindFilter(filter: Filter?) {
        if (filter != null) {
            binding.filterChipGroup.visibility = View.VISIBLE
            binding.filterChipGroup.removeAllViews()
            filter.statuses?.forEach { status ->
                val chip =
                    LayoutInflater.from(requireContext())
                        .inflate(
                            R.layout.layout_chip,
                            binding.filterChipGroup,
                            false
                        ) as Chip
                chip.run {
                    text = status.name
                    // The chip id and the value sent as currentStatus both come from
                    // status.value.toInt().
                    id = status.value.toInt()
                    isChecked = status.selected
                    shapeAppearanceModel =
                        ShapeAppearanceModel.builder()
                            .setAllCornerSizes(
                                resources.getDimension(R.dimen.corner_size_chip)
                            )
                            .build()

                    // A chip click reloads from page 1 without setting isRefreshing, so the list
                    // is not scrolled to the top.
                    setOnClickListener {
                        currentStatus = status.value.toInt()
                        page = 1
                        getDailyReport(true)
                    }
                }
                binding.filterChipGroup.addView(chip)
            }
        } else {
            binding.filterChipGroup.visibility = View.GONE
        }
    }

    private fun showProgress() {
        binding.reportProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.reportProgressBar.visibility = View.GONE
    }

    private fun sendViewProgramEvent(remoteReport: RemoteReport) {
        val bundle = Bundle().apply {
            putString("company_name", remoteReport.company)
            putString("scope_of_work", remoteReport.categoryName)
            // dateEnd is treated as milliseconds since the epoch by Date(long) before it is turned
            // into a month.
            putString("month", Util.simpleFormattedMonth(Date(remoteReport.dateEnd)))
            putString("route_name", remoteReport.route)
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("view_program", bundle)
    }

    private fun sendProgramEvent(remoteReport: RemoteReport) {
        val bundle = Bundle().apply {
            putString("company_name", remoteReport.company)
            putString("scope_of_work", remoteReport.categoryName)
            putString("state_name", remoteReport.location)
            putString("route_name", remoteReport.route)
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("initial_program_report", bundle)
    }

    /**
     * Pairs with the registration in onCreate, so the fragment stops receiving ReportEvent.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Types 0, 2, 7 and 8 open report details, except type 7 items of type "warning", which open a
     * warning site with id 0. Type 5 opens a warning site. All other types open instruction
     * details for this report type, and type 3 also logs view_program.
     */
    override fun onRemoteReportClicked(remoteReport: RemoteReport) {
        val intent = when (reportType) {
            0, 2, 7, 8 -> {
                if (reportType == 7 && remoteReport.type == "warning") {
                    //Intent to warning site
                    intentFactory.createIntentDetailWarningSiteActivity(
                        requireContext(),
                        remoteReport, 0
                    )
                } else {
                    intentFactory.createIntentDetailReportActivity(
                        requireContext(),
                        remoteReport.reportId, false
                    )
                }
            }
            5 -> {
                intentFactory.createIntentDetailWarningSiteActivity(
                    requireContext(),
                    remoteReport, 0
                )
            }
            else -> {
                if (reportType == 3) {
                    sendViewProgramEvent(remoteReport)
                }
                intentFactory.createIntentDetailInstructionActivity(
                    requireContext(),
                    remoteReport.reportId,
                    null, reportType
                )
            }
        }
        startActivity(intent)
    }

    fun onViewOnMapClicked() {
        startActivity(
            intentFactory.createIntentSearchMapActivity(
                requireContext(), 0
            )
        )
    }

    /**
     * Menu id 0 logs initial_program_report and opens report creation seeded with the item's
     * route, category and section range. Any other id logs view_program and opens instruction
     * details as type 3.
     */
    override fun onRemoteProgramClicked(remoteReport: RemoteReport, menuId: Int) {
        val intent = when (menuId) {
            0 -> {
                sendProgramEvent(remoteReport)
                intentFactory.createIntentCreateReportActivity(
                    requireContext(), 0,
                    ProgramParam(
                        remoteReport.routeId,
                        remoteReport.categoryId,
                        remoteReport.section,
                        remoteReport.sectionEnd
                    ), false, null, null
                )
            }
            else -> {
                sendViewProgramEvent(remoteReport)
                intentFactory.createIntentDetailInstructionActivity(
                    requireContext(),
                    remoteReport.reportId,
                    null, 3
                )
            }
        }

        startActivity(intent)
    }

    fun onGiveAccessGpsClicked() {
        startActivity(intentFactory.createIntentLocationSettingActivity())
    }

    /**
     * Type 0 opens the report view, 5 opens the warning-site task, and 1 or any other type opens
     * the instruction task. Every branch casts to Report, so a BaseReport of another class throws
     * ClassCastException.
     */
    override fun onReportClicked(report: BaseReport) {
        val intent = when (report.type) {
            0 -> {
                //use view
                intentFactory.createIntentReportViewActivity(
                    requireContext(),
                    report as Report
                )
            }
            1 -> {
                intentFactory.createIntentInstructionTaskActivity(
                    requireContext(),
                    report as Report
                )
            }
            5 -> {
                intentFactory.createIntentWarningSiteTaskActivity(
                    requireContext(),
                    report as Report
                )
            }
            else -> {
                intentFactory.createIntentInstructionTaskActivity(
                    requireContext(),
                    report as Report
                )
            }
        }
        startActivity(intent)
    }

    /**
     * Online, only the id is passed; offline, the instruction object is passed as well.
     */
    fun onInstructionClicked(instruction: DetailInstruction) {
        val intent =
            if (InternetUtil.isInternetOn()) {
                intentFactory.createIntentDetailInstructionActivity(
                    requireContext(),
                    instruction.instructionId, null, 1
                )
            } else {
                intentFactory.createIntentDetailInstructionActivity(
                    requireContext(),
                    instruction.instructionId,
                    instruction, 1
                )
            }
        startActivity(intent)
    }

    override fun onWarningSiteClicked(warningSite: WarningSite) {
        startActivity(
            intentFactory.createIntentDetailWarningSiteActivity(
                requireContext(),
                null, warningSite.warningId
            )
        )
    }

    /**
     * Runs the same guards as scrolling, so a retry fetches only when more pages exist and there
     * are no local rows.
     */
    override fun onRetryClicked() {
        onLoadMore()
    }

    /**
     * Both fine and coarse location must be granted; otherwise only a message is shown.
     */
    override fun onInstructionMenuClicked() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //Navigate to map instruction
            startActivity(intentFactory.createIntentInstructionMapViewActivity(requireContext()))
        } else {
            Util.showMessage(
                requireActivity(),
                getString(R.string.warning_permission_settings_disabled)
            )
        }
    }

    override fun onLoadMore() {
        // Paging applies only to the remote list, so local rows block it.
        if (hasNextPage && localReport.isEmpty()) {
            if (hasConnection) {
                getDailyReport()
            } else {
                // Offline, nothing is fetched; the current data is re-rendered with true for the
                // next-page position and false for first page.
                reportController.setData(
                    listOf(),
                    localReport,
                    dailyReportDataResponse,
                    true,
                    false,
                    hasConnection
                )
            }
        }
    }

    /**
     * A pull while a refresh is pending, or while local rows are shown, just stops the spinner.
     * Otherwise it fetches page 1 and marks the refresh.
     */
    override fun onRefresh() {
        if (isRefreshing || localReport.isNotEmpty()) {
            isRefreshing = false
            binding.reportSwipeRefreshLayout.isRefreshing = false
        } else {
            page = 1
            getDailyReport()
            isRefreshing = true
        }
    }

    /**
     * Id 2 opens the JKR choice sheet, 3 opens the monthly report, 4 the periodic report, and any
     * other id the inspection report.
     */
    override fun onCardMenuClicked(cardMenuItem: CardMenuItem) {
        when (cardMenuItem.menuId) {
            2 -> {
                showJKRMenuOption()
            }
            3 -> {
                startActivity(
                    intentFactory.createIntentMonthlyReportActivity(
                        requireContext()
                    )
                )
            }
            4 -> {
                startActivity(
                    intentFactory.createIntentPeriodicReportActivity(
                        requireContext()
                    )
                )
            }
            else -> {
                startActivity(
                    intentFactory.createIntentInspectionReportActivity(requireContext())
                )
            }
        }
    }

    private fun showJKRMenuOption() {
        val listMenu = arrayListOf<BottomSheetMenu>()
        // The label depends on the installed package name.
        val appName = if (requireContext().packageName == "com.lapor.dal") {
            getString(R.string.app_road_dal)
        } else {
            getString(R.string.app_road_jkr)
        }
        listMenu.add(
            BottomSheetMenu(
                1,
                String.format(getString(R.string.menu_monthly_report_short), appName)
            )
        )
        listMenu.add(BottomSheetMenu(2, getString(R.string.menu_inspection_report)))
        val listBottomSheet = ListBottomSheet.newInstance(listMenu, getString(R.string.title_jkr_menu))
        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<BottomSheetMenu>{
            override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                // Code 1 opens the monthly report; the only other item, code 2, opens the
                // inspection report.
                val intent = if (data.code == 1) {
                    intentFactory.createIntentMonthlyReportActivity(
                        requireContext()
                    )
                } else {
                    intentFactory.createIntentInspectionReportActivity(
                        requireContext()
                    )
                }
                startActivity(intent)
            }
        })
        listBottomSheet.show(childFragmentManager, "menu-jkr")
    }

    /**
     * Delivered on the main thread. It only sets the flag, so no loading happens while the
     * fragment is in the background. Example: a refresh event of type 6 reaching a type-2 list
     * sets autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        // A pending refresh is kept until onResume clears it, so a later non-matching event does
        // not cancel it. Report type 6 refreshes every list.
        autoRefresh = autoRefresh || (event.refresh && (event.reportType == reportType
                || event.reportType == 6))

    }

    override fun onResume() {
        super.onResume()
        Timber.d("on resume called in fragment")
        // The observer owner still matches the view here, so the reload fetches remote data only
        // for status 1 or an empty local list.
        if (autoRefresh) {
            loadData()
            autoRefresh = false
        }
    }

    companion object {
        private const val ARGS_REPORT_TYPE = "args-report-type"
        private const val ARGS_REPORT_STATUS = "args-report-status"
        private const val ARGS_REPORT_HOME = "args-report-home"


        /**
         * Leaving reportStatus at -1 selects the local-first path in loadData, and homePage false
         * disables preference updates.
         */
        fun newInstance(
            reportTypeInstance: Int,
            reportType: Int,
            reportStatus: Int = -1,
            homePage: Boolean = false
        ): ReportFragment {
            val bundle = Bundle().apply {
                putInt("com.eldavel.argsInstance", reportTypeInstance)
                putInt(ARGS_REPORT_TYPE, reportType)
                putInt(ARGS_REPORT_STATUS, reportStatus)
                putBoolean(ARGS_REPORT_HOME, homePage)
            }
            return ReportFragment().apply {
                arguments = bundle
            }
        }
    }
}
