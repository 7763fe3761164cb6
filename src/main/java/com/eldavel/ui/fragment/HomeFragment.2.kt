/*
 * Shows the app's home screen as a fragment whose Compose content lists instructions, program and
 * warning tiles, a grid of menu shortcuts, local draft reports and paged remote reports. Local
 * drafts from reportViewModel.loadReport take priority. Only when there are none does the fragment
 * page remote daily reports, and each successful page stores menu flags, news, programs and
 * instructions in PreferenceProvider before passing data to HomeFragmentViewModel, whose homeState
 * drives the UI. The page counter and the Compose state flags are shared between LiveData
 * observers and the refresh and load-more callbacks. EventBus events received between onCreate and
 * onDestroy scroll to the top, queue a reload for the next onResume, or refetch instructions.
 */
package com.eldavel.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.NewsBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.ActiveTabEvent
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.RefreshInstructionEvent
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.StatisticMenu
import com.eldavel.entity.TapToTopEvent
import com.eldavel.presentation.HomeFragmentViewModel
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DraftReportCard
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.compose.RemoteReportWithImageCard
import com.eldavel.util.IntentFactory
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import com.eldavel.rest.response.DailyReportDataResponse
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import javax.inject.Inject

class HomeFragment : BaseFragment<FragmentCommonComposeLayoutBinding>(), Injectable {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    companion object {
        /**
         * Puts the report type in the argument bundle so it survives fragment recreation. onCreate
         * reads it back with the same key and falls back to 0 when there are no arguments.
         */
        fun newInstance(reportType: Int): HomeFragment {
            val args = Bundle()
            args.putInt("com.eldavel.argsInstance", reportType)
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Integer codes for statistic kinds; all are public except STATISTIC_MOF, which only this
         * class can reach.
         */
        const val STATISTIC_WARNING =  100100
        const val STATISTIC_INSPECTION = 100200
        private const val STATISTIC_MOF = 100300
        const val STATISTIC_REPORT_R03 = 100400
        const val STATISTIC_REPORT_R07 = 100500
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    @Inject
    lateinit var homeViewModel: HomeFragmentViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Set in onCreate and updated by the InternetUtil observer for as long as the fragment lives.
     */
    private var hasConnection: Boolean = false
    private var reportType: Int = 0
    /**
     * The next page to request. It is reset to 1 on pull-to-refresh and when there are no local
     * drafts, and it moves forward only after a successful page that reports another page.
     */
    private var page = 1
    /**
     * Passed unchanged to every daily-report fetch; nothing in this class changes reportStatus or
     * currentStatus.
     */
    private var reportStatus = -1
    private var currentStatus: Int? = null
    /**
     * These four flags are Compose state, so writes from LiveData observers recompose HomeScreen,
     * which passes them to PullRefreshAndLoadMoreView.
     */
    private var hasNextPage by mutableStateOf(false)
    private var loading by mutableStateOf(false)
    private var isRefreshing by mutableStateOf(false)
    private var loadingMore by mutableStateOf(false)
    /**
     * Becomes true after the first successful location fetch and stays true, so fetchLocation
     * makes no later requests.
     */
    private var locationLoaded = false
    /**
     * Set by a matching ReportEvent and consumed in onResume, so the reload waits until the
     * fragment is resumed again.
     */
    private var autoRefresh = false

    /**
     * Requests one page of remote reports with the current page and filters, then handles each
     * status the returned LiveData emits. A success binds reports, programs, statistics, warnings
     * and instructions into homeViewModel and stores the server's menu flags. An error falls back
     * to the instructions and programs cached in preferences.
     */
    private fun getDailyReport() {
        val liveData = reportViewModel.fetchDailyReport(
                reportType = reportType,
                page = page,
                reportStatus = reportStatus,
                status = currentStatus)
        // Each call observes a new LiveData tied to the view lifecycle, so its observer is dropped
        // when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { resource ->
            loading = resource.status == ResourceState.LOADING
            if (resource.status == ResourceState.SUCCESS) {
                loadingMore = false
                isRefreshing = false
                (resource.data as? DailyReportDataResponse)?.let { dailyReport ->

                    homeViewModel.bindLocalReport(listOf())
                    // page is read when the result arrives, before the increment below. The first
                    // page is bound with isSubmit true and every later page with false; for
                    // example, after page 1 reports a next page, the load-more result for page 2
                    // is bound with isSubmit false.
                    homeViewModel.bindDailyReport(isSubmit = page == 1, data = dailyReport.data)
                    homeViewModel.bindProgram(program = dailyReport.programs)
                    homeViewModel.bindStatisticMenu(statisticMenu = dailyReport.statisticMenu)
                    // Feeds the load-more control: when it is false, HomeScreen passes false to
                    // PullRefreshAndLoadMoreView as hasNextPage.
                    hasNextPage = dailyReport.haveNextPage

                    // Every menu flag from the server is written to preferences before
                    // bindMenuPermission runs, and getCardMenuItem reads the same flags the next
                    // time the card menu is built.
                    dailyReport.apply {
                        preferenceProvider.showJKRMenu = showJKRMenu
                        preferenceProvider.showInspectionMenu = showInspectionMenu
                        preferenceProvider.showMonthlyReportMenu = showMonthlyReportMenu
                        preferenceProvider.showPeriodicMenu = showPeriodicMenu
                        // The statistic menu counts as shown when at least one entry has show set;
                        // an empty list stores false.
                        preferenceProvider.showStatisticMenu = statisticMenu.any { it.show }
                        preferenceProvider.showMofMenu = showMofMenu
                        preferenceProvider.showToolboxMenu = showToolboxMenu
                        preferenceProvider.showShortCutMenu = showShortcutMenu
                        preferenceProvider.showDisasterMenu = showDisasterMenu
                        preferenceProvider.showCrateReportButton = createReportButton
                        preferenceProvider.showWorkProgramMenu = showWorkProgram
                        preferenceProvider.showTrackingClaimMenu = trackingClaim
                        preferenceProvider.newsData = news
                        homeViewModel.bindMenuPermission()

                    }
                    // The create-report permission is forwarded on every successful page, not only
                    // the first.
                    reportViewModel.setCreateReportPermission(dailyReport.createReportButton)
                    // Warning sites come only with the first page; later pages leave the bound
                    // warnings as they are.
                    if (page == 1) {
                        homeViewModel.bindWarningSite(warningSites = dailyReport.warningSites)
                    }

                    // For later pages this replaces the programs bound from the response above
                    // with the list saved from page 1.
                    if (page != 1) {
                        homeViewModel.bindProgram(program = preferenceProvider.programList)
                    }

                    // A null or empty instruction list keeps the cached instructions both in
                    // preferences and on screen.
                    dailyReport.instruction?.acceptInstruction?.let { instruction ->
                        if(instruction.isNotEmpty()) {
                            preferenceProvider.acceptInstruction = instruction
                            homeViewModel.bindInstruction(instruction)
                        }
                    }

                    // Only page 1 writes the program list, so load-more pages never overwrite it.
                    if (page == 1) {
                        preferenceProvider.programList = dailyReport.programs
                    }

                    // The increment comes after all binding, so it affects only the next request.
                    // For example, a page 1 response with haveNextPage true sets page to 2, and
                    // the next onLoadMore fetches page 2.
                    if (hasNextPage) {
                        page++
                    }
                }
                // Runs after every success, but fetchLocation makes a request only until one
                // location fetch has succeeded.
                fetchLocation()
            }

            // On error the draft list is cleared and instructions and programs come from
            // preferences; the remote report list and page are left unchanged.
            if (resource.status == ResourceState.ERROR) {
                loadingMore = false
                isRefreshing = false
                homeViewModel.bindLocalReport(listOf())
                homeViewModel.bindInstruction(preferenceProvider.acceptInstruction)
                homeViewModel.bindProgram(preferenceProvider.programList)
            }
        }
    }

    /**
     * Requests report locations until one request succeeds; the result only sets locationLoaded
     * and is logged here.
     */
    private fun fetchLocation() {
        if (!locationLoaded) {
            val liveData = reportViewModel.fetchReportLocation(0)
            // A new observer is added on each call made before locationLoaded is set, and each one
            // is tied to the view lifecycle.
            liveData.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    ResourceState.LOADING -> Timber.d("getting location")
                    ResourceState.SUCCESS -> {
                        Timber.d("successfully getting location")
                        locationLoaded = true
                    }
                    else -> Timber.d("failed getting location")
                }
            })
        }
    }

    /**
     * Triggers an instruction refetch; the observer only logs each status, and this method binds
     * nothing into homeState itself.
     */
    private fun getInstructionData() {
        val liveData = reportViewModel.fetchInstructionReport()
        liveData.observe(viewLifecycleOwner, Observer { Timber.d("fetch status ${it.status}") })
    }

    /**
     * Reports whether the list last moved toward its top by comparing the first visible item and
     * its offset with the values from the previous read. For example, index 3 to 2 gives true,
     * index 2 to 3 gives false, and staying on index 2 while the offset drops from 40 to 30 gives
     * true.
     */
    @androidx.compose.runtime.Composable
    private fun isScrollingUp(listState: LazyListState) : Boolean {
        // Both previous values are remembered per listState, so passing a different state starts
        // the comparison again from that state's position.
        var previousIndex by remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
        var previousScrollOffset by remember(listState) { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }

        // derivedStateOf rereads the scroll position on each read and lets callers recompose only
        // when the result changes.
        return remember(listState) {
            derivedStateOf {
                if (previousIndex > listState.firstVisibleItemIndex) {
                    true
                } else if (previousIndex < listState.firstVisibleItemIndex) {
                    false
                } else {
                    // An unchanged index with an unchanged offset counts as scrolling up.
                    previousScrollOffset >= listState.firstVisibleItemScrollOffset
                }.also {
                    previousIndex = listState.firstVisibleItemIndex
                    previousScrollOffset = listState.firstVisibleItemScrollOffset
                }
            }
        }.value
    }

    /**
     * Observes the local reports for this report type. With no drafts, it resets paging and
     * fetches remote reports. With drafts, it shows only the drafts along with the cached
     * instructions and programs. Each call adds another observer, and every emission of an empty
     * list starts a new page-1 fetch.
     */
    private fun loadData() {
        reportViewModel.loadReport(reportType).observe(viewLifecycleOwner, Observer {
            // An empty draft list restarts remote paging from page 1.
            if (it.isEmpty()) {
                page = 1
                getDailyReport()
            } else {
                // hasNextPage is turned off and the remote list is bound empty with isSubmit true,
                // so load-more has nothing to page while drafts exist.
                hasNextPage = false
                homeViewModel.bindLocalReport(data = it)
                homeViewModel.bindDailyReport(isSubmit = true, data = listOf())
                homeViewModel.bindInstruction(preferenceProvider.acceptInstruction)
                homeViewModel.bindProgram(preferenceProvider.programList)
                homeViewModel.bindMenuPermission()
            }
        })
    }

    /**
     * Builds the full card menu in a fixed display order (ids 1, 2, 3, 4, 5, 10, 11, 6, 7, 8, 9),
     * with visibility read from preferences at call time. The id, not the position, decides what
     * onCardMenuClicked opens.
     */
    private fun getCardMenuItem() : List<CardMenuItem> {
        return arrayListOf<CardMenuItem>().apply {
            add(
                CardMenuItem(
                    1,
                    getString(R.string.menu_inspection_title),
                    R.drawable.home_ic_form,
                    visible = preferenceProvider.showInspectionMenu
                )
            )
            // The label of menu 2 depends on the application package name: one string for a group
            // of listed packages, another for a single package, and the default form label for all
            // others.
            val textJKR = when(requireContext().packageName) {
                "com.lapor.puncak", "com.lapor.tiyajk", "com.lapor.sgv", "com.lapor.sgvjk" -> getString(R.string.pjs_menu)
                "com.lapor.temara" -> getString(R.string.dtwil_report)
                else -> getString(R.string.jkr_form)
            }

            // The icon of menu 2 follows the same package check, with one package list using one
            // icon and all other packages the default icon.
            val iconJKR = when (requireContext().packageName){
                "com.lapor.puncak", "com.lapor.temara", "com.lapor.tiyajk", "com.lapor.sgv", "com.lapor.sgvjk" -> R.drawable.home_ic_pjs
                else -> R.drawable.home_ic_jkr
            }
            add(CardMenuItem(2, textJKR, iconJKR, visible = preferenceProvider.showJKRMenu))
            add(
                CardMenuItem(
                    3,
                    getString(R.string.menu_monthly_title),
                    R.drawable.home_ic_calendar,
                    visible = preferenceProvider.showMonthlyReportMenu
                )
            )
            add(
                CardMenuItem(
                    4,
                    getString(R.string.menu_periodic_title),
                    R.drawable.home_ic_integral,
                    visible = preferenceProvider.showPeriodicMenu
                )
            )
            // The statistic card is built hidden here, whatever the showStatisticMenu preference
            // says.
            add(CardMenuItem(5, getString(R.string.menu_statistic_title), R.drawable.home_ic_bar_chart, visible = false))
            add(CardMenuItem(10, getString(R.string.menu_work_program), R.drawable.home_card_ic_inits_program, visible = preferenceProvider.showWorkProgramMenu))
            add(CardMenuItem(11, getString(R.string.tracking_claims), R.drawable.home_ic_trolley, visible = preferenceProvider.showTrackingClaimMenu))
            add(
                CardMenuItem(
                    6,
                    getString(R.string.menu_mof_title),
                    R.drawable.home_ic_material,
                    visible = preferenceProvider.showMofMenu
                )
            )
            add(
                CardMenuItem(
                    7,
                    getString(R.string.menu_toolbox_inspection),
                    R.drawable.home_ic_toolbox,
                    visible = preferenceProvider.showToolboxMenu
                )
            )
            add(
                CardMenuItem(
                    8,
                    getString(R.string.report_disaster),
                    R.drawable.home_ic_storm,
                    visible = preferenceProvider.showDisasterMenu
                )
            )
            // The news card is visible only when stored news data is not empty; openNewsOption
            // reads the same stored data.
            add(
                CardMenuItem(
                    9,
                    getString(R.string.menu_news_title),
                    R.drawable.home_ic_news_paper,
                    visible = preferenceProvider.newsData.isNotEmpty()
                )
            )
        }
    }

    /**
     * Lays out the whole home screen: a top bar with the logo and search box over a refreshable,
     * pageable list. The list items are chosen from homeState and from the fragment's loading
     * flags.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
    @androidx.compose.runtime.Composable
    fun HomeScreen(modifier: Modifier = Modifier, onSearch: () -> Unit) {
        // Collecting the view model's flows makes any change to homeState or scrollState recompose
        // this screen.
        val homeState by homeViewModel.homeState.collectAsState()
        val scrollState by homeViewModel.scrollState.collectAsState()

        // The list state is shared with PullRefreshAndLoadMoreView and with the scroll-to-top
        // effect below.
        val listState = rememberLazyListState()

        // Keyed on the value: a true flag scrolls to the top, then is cleared so the next tap
        // scrolls again.
        LaunchedEffect(scrollState) {
            if (scrollState) {
                listState.animateScrollToItem(0)
                homeViewModel.setScrollState(false)
            }
        }

        // White container with a top bar row; the list gets the Scaffold's inner padding so it
        // starts below the bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .background(Color.White),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed 46dp logo with a 20dp start inset.
                    AppLogo(
                        Modifier
                            .padding(start = 20.dp)
                            .size(46.dp)
                    )
                    // weight(1f) gives the search box all the row width left after the logo.
                    SearchBox(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(start = 10.dp, end = 20.dp),
                        onSearch
                    )
                }
            },
            containerColor = Color.White
        ) { innerPadding ->
            PullRefreshAndLoadMoreView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                listContentPadding = PaddingValues(bottom = 60.dp),
                listState = listState,
                loading = loading,
                hasNextPage = hasNextPage,
                refreshing = isRefreshing,
                loadingMore = loadingMore,
                onRefreshData = {
                    // Local drafts are shown on their own, so a pull only refreshes without them.
                    if (homeState.localReport.isEmpty()) {
                        isRefreshing = true
                        // Resetting page to 1 makes the result bind with isSubmit true and store
                        // programs and warnings again.
                        page = 1
                        getDailyReport()
                    }
                },
                onLoadMore = {
                    loadingMore = true
                    getDailyReport()
                }
            ) {
                // The instruction card appears only while instructions are bound, and it shows
                // their count.
                if (homeState.instructions.isNotEmpty()) {
                    item {
                        InstructionCard(
                            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 15.dp),
                            totalInstruction = homeState.instructions.size
                        ) { onInstructionMenuClicked() }
                    }
                }
                // The tile row shows if either count is non-zero. Its second callback posts
                // ActiveTabEvent(2) on EventBus instead of starting an activity.
                if (homeState.programs.isNotEmpty() || homeState.warningSites.isNotEmpty()) {
                    item {
                        ProgramAndWarning(
                            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
                            homeState.programs.size,
                            homeState.warningSites.size,
                            { openProgramView() },
                            { EventBus.getDefault().post(ActiveTabEvent(2)) }
                        )
                    }
                    // A header divider follows the tiles. When there are no tiles but there are
                    // instructions, the branch below adds the divider after the instruction card
                    // instead, so it appears at most once.
                    item(content = HomeFragmentComposables.headerDivider)
                } else if (homeState.instructions.isNotEmpty()) {
                    item(content = HomeFragmentComposables.headerDivider)
                }
                // Menu, header and divider appear only while some card menu is visible.
                if (homeState.cardMenu.any { it.visible }) {
                    // The menu grid reads the visible menus from homeState itself.
                    item { MainMenuSection(Modifier.fillMaxWidth()) }
                    item {
                        TwoLineTextView(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp), stringResource(R.string.string_left_title))
                    }
                    item(content = HomeFragmentComposables.menuDivider)
                }
                item {
                    // The two headings switch strings depending on whether any draft exists.
                    val noDraft = homeState.localReport.isEmpty()
                    TwoLineTextView(
                        Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 25.dp),
                        stringResource(if (noDraft) R.string.string_left_subtitle else R.string.string_left_subtitle_empty),
                        stringResource(if (noDraft) R.string.txt_left_nothing else R.string.string_left_title_non_empty)
                    )
                }
                // Drafts come before remote reports; a tap opens the draft in the report view
                // activity.
                items(homeState.localReport) { report ->
                    DraftReportCard(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp), report) {
                        openReportTask(report)
                    }
                }
                // Each remote report card opens the report's detail screen on tap.
                items(homeState.dailyReport) { report ->
                    RemoteReportWithImageCard(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp), report = report) {
                        openDetailReport(report)
                    }
                }
                // The empty state waits for loading to end, so it never shows during a fetch.
                if (homeState.localReport.isEmpty() && homeState.dailyReport.isEmpty() && !loading) {
                    // Shown only when both lists are empty and no fetch is loading.
                    item(content = HomeFragmentComposables.emptyReports)
                }
            }
        }
    }

    /**
     * Circular white card with zero elevation in every state. Its shadow comes from the modifier,
     * tinted with the primary color, and a thin border outlines it.
     */
    @androidx.compose.runtime.Composable
    fun AppLogo(modifier: Modifier = Modifier) {
        Card(
            modifier = modifier.shadow(4.dp, CircleShape, spotColor = colorResource(R.color.primary)),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(0.5.dp, colorResource(R.color.thin_divider)),
            content = HomeFragmentComposables.appLogoContent
        )
    }

    /**
     * Pill-shaped card with the same shadow, border and zero elevation as the logo. Its content
     * calls onSearch.
     */
    @androidx.compose.runtime.Composable
    fun SearchBox(modifier: Modifier = Modifier, onSearch: () -> Unit) {
        Card(
            modifier = modifier.shadow(4.dp, RoundedCornerShape(30.dp), spotColor = colorResource(R.color.primary)),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            border = BorderStroke(0.5.dp, colorResource(R.color.thin_divider))
        ) {
            SearchBoxContent(onSearch)
        }
    }

    /**
     * Card with a transparent container, so the gradient drawn by the background modifier in the
     * same 12dp shape shows through. The remembered interaction source and the click callback are
     * passed to the content.
     */
    @androidx.compose.runtime.Composable
    fun InstructionCard(modifier: Modifier = Modifier, totalInstruction: Int, onClick: () -> Unit) {
        val interactionSource = remember { MutableInteractionSource() }
        Card(
            modifier = modifier.background(
                Brush.linearGradient(listOf(colorResource(R.color.home_card_gradient_start), colorResource(R.color.home_card_gradient_end))),
                RoundedCornerShape(12.dp)
            ),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            InstructionCardContent(interactionSource, onClick, totalInstruction)
        }
    }

    /**
     * Lays out up to two tiles, each shown only when its count is non-zero. When both show, each
     * takes half the row through weight(1f); a single tile gets a fixed 160dp width. For example,
     * 3 programs and 0 warnings give one 160dp program tile.
     */
    @androidx.compose.runtime.Composable
    fun ProgramAndWarning(modifier: Modifier = Modifier, totalProgram: Int, totalWarning: Int, onProgramClick: () -> Unit, onWarningClick: () -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = modifier) {
            if (totalProgram != 0) {
                BigMenu(
                    modifier = if (totalWarning != 0) Modifier
                        .fillMaxWidth()
                        .weight(1f) else Modifier.width(160.dp),
                    title = stringResource(R.string.program_kerja),
                    numberItem = totalProgram,
                    subtitle = stringResource(R.string.view_all),
                    color = colorResource(R.color.selective_yellow_50),
                    onClick = onProgramClick
                )
            }

            if (totalWarning != 0) {
                BigMenu(
                    modifier = if (totalProgram != 0) Modifier
                        .fillMaxWidth()
                        .weight(1f) else Modifier.width(160.dp),
                    title = stringResource(R.string.laporan_peringatan),
                    numberItem = totalWarning,
                    subtitle = stringResource(R.string.view_all_locations),
                    color = colorResource(R.color.viking_50),
                    isWhite = false,
                    onClick = onWarningClick
                )
            }
        }
    }

    /**
     * Tile whose color is drawn by the background modifier behind a transparent card. isWhite
     * defaults to true, and the warning tile passes false.
     */
    @androidx.compose.runtime.Composable
    fun BigMenu(modifier: Modifier = Modifier, title: String, numberItem: Int , subtitle: String, color: Color, isWhite: Boolean = true, onClick: () -> Unit) {
        val interactionSource = remember { MutableInteractionSource() }
        Card(
            modifier = modifier.background(color, RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            HomeFragmentBigMenu1(interactionSource, onClick, numberItem, isWhite, subtitle, title)
        }
    }

    /**
     * Grid cell drawn the same way as BigMenu, with a fixed background color and an 8dp shape.
     */
    @androidx.compose.runtime.Composable
    fun SmallMenu(modifier: Modifier = Modifier, menuItem: CardMenuItem, onClick: () -> Unit) {
        val interactionSource = remember { MutableInteractionSource() }
        Card(
            modifier = modifier.background(colorResource(R.color.woodsmoke_50), RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            SmallMenuCard(menuItem, interactionSource, onClick)
        }
    }

    /**
     * Three-column grid of the visible card menus. Each item's badge is set from the stored
     * inspection count or the disaster photo count, and the grid height is computed from the
     * measured item height because the grid sits inside the outer lazy list.
     */
    @androidx.compose.runtime.Composable
    fun MainMenuSection(modifier: Modifier = Modifier) {
        // Collected again here, so a change to the card menu recomposes the grid directly.
        val homeState by homeViewModel.homeState.collectAsState()

        // Starts at 0.dp and is set once a menu item reports its measured size.
        var menuHeight by remember { mutableStateOf(0.dp) }
        var menuWidth by remember { mutableStateOf(15.dp) }

        var selectedIndex by remember { mutableIntStateOf(1) }
        val menuItems = homeState.cardMenu.filter { it.visible }

        // Keyed on Unit, so it runs once on first composition with that composition's menu list.
        // When at most one menu is visible, it sets selectedIndex and menuWidth to zero.
        LaunchedEffect(Unit) {
            if (menuItems.size <= 1) {
                selectedIndex = 0
                menuWidth = 0.dp
            }
        }

        // Both values are null until their LiveData emits; the badge checks below treat null as no
        // count.
        val inspectionReport by inspectionReportViewModel.loadInspectionReport().observeAsState()
        val disasterPhoto by reportViewModel.getDisasterCount().observeAsState()
        val density = LocalDensity.current

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier.height(menuHeight),
            contentPadding = PaddingValues(start = 20.dp, top = 25.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Badge fields are written on the shared CardMenuItem objects during composition,
            // before each cell is drawn.
            items(menuItems) { item ->
                // Menu 1 counts the stored inspections and menu 8 the disaster photos; any other
                // menu, or a count of none, hides the badge.
                when {
                    item.menuId == 1 && !inspectionReport.isNullOrEmpty() -> {
                        item.showBadge = true
                        item.badgeCount = inspectionReport?.size ?: 0
                    }
                    item.menuId == 8 && (disasterPhoto ?: 0) > 0 -> {
                        item.showBadge = true
                        item.badgeCount = disasterPhoto ?: 0
                    }
                    else -> {
                        item.showBadge = false
                        item.badgeCount = 0
                    }
                }
                SmallMenu(
                    // the grid height follows the measured height of the menu rows
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        val rows = (menuItems.size + 2) / 3
                        val itemHeight = with(density) { coordinates.size.height.toDp() }
                        // Rows, plus 10dp gaps between rows, plus the 25dp top padding. For
                        // example, 3 rows of 90dp give 90 * 3 + 10 * 2 + 25 = 315dp.
                        menuHeight = itemHeight * rows + 10.dp * (rows - 1) + 25.dp
                    },
                    menuItem = item,
                    onClick = { onCardMenuClicked(item) }
                )
            }
        }

    }

    /**
     * Bold 20sp title, followed by a 14sp subtitle 2dp below it only when a subtitle is given.
     */
    @androidx.compose.runtime.Composable
    fun TwoLineTextView(modifier: Modifier = Modifier, title: String, subtitle: String? = null) {
        Column(modifier) {
            Text(title, color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            subtitle?.let {
                Spacer(modifier = Modifier.height(2.dp))
                Text(subtitle, color = Color.Black, fontSize = 14.sp)
            }
        }
    }

    /**
     * Routes a menu tap by id. Ids 2 to 11 each open their own screen or sheet, while id 1 and any
     * unlisted id fall through to the inspection report activity.
     */
    private fun onCardMenuClicked(item: CardMenuItem) {
        when(item.menuId) {
            2 -> startActivity(intentFactory.createIntentJKRReportActivity(requireContext()))
            3 -> startActivity(intentFactory.createIntentMonthlyReportActivity(requireContext()))
            4 -> startActivity(intentFactory.createIntentPeriodicReportActivity(requireContext()))
            5 -> showStatisticMenu()
            6 -> startActivity(intentFactory.createIntentMaterialOrderActivity(requireContext()))
            7 -> startActivity(intentFactory.createIntentToolboxActivity(requireContext()))
            8 -> startActivity(intentFactory.createIntentDisasterActivity(requireContext()))
            9 -> openNewsOption()
            10 -> startActivity(intentFactory.createIntentWorkProgramActivity(requireContext()))
            11 -> startActivity(intentFactory.createIntentTrackingClaimActivity(requireContext()))
            else -> startActivity(intentFactory.createIntentInspectionReportActivity(requireContext()))
        }
    }

    /**
     * Opens the instruction map only when both fine and coarse location are granted; otherwise it
     * shows a message and requests nothing.
     */
    private fun onInstructionMenuClicked() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
            startActivity(intentFactory.createIntentInstructionMapViewActivity(requireContext()))
        } else {
            Util.showMessage(requireActivity(), getString(R.string.location_permission_needed))
        }
    }

    /**
     * Opens the detail activity for the report's id, with false passed as the third intent
     * argument.
     */
    private fun openDetailReport(report: RemoteReport) {
        startActivity(
            intentFactory.createIntentDetailReportActivity(
                requireContext(),
                report.reportId, false
            )
        )
    }

    /**
     * Shows the stored news in a bottom sheet under a fixed tag. Item taps go to a NewsItemOpener
     * built with the sheet and this fragment.
     */
    private fun openNewsOption() {
        val news = preferenceProvider.newsData
        val newsBottomSheet = NewsBottomSheet.create(NewsBottomSheet.NewsParam(news))
        newsBottomSheet.newsListener = NewsItemOpener(newsBottomSheet, this)
        newsBottomSheet.show(childFragmentManager, "news-bottom-sheet")
    }

    private fun openProgramView() {
        startActivity(intentFactory.createIntentWorkScheduleActivity(requireContext()))
    }

    private fun openReportTask(report: Report) {
        startActivity(intentFactory.createIntentReportViewActivity(requireContext(), report))
    }

    /**
     * Logs a Firebase Analytics event with the report's company, category, location and route.
     */
    private fun sendProgramEvent(report: RemoteReport) {
        val bundle = Bundle()
        bundle.putString("company_name", report.company)
        bundle.putString("scope_of_work", report.categoryName)
        bundle.putString("state_name", report.location)
        bundle.putString("route_name", report.route)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("initial_program_report", bundle)
    }

    /**
     * Logs a view event with a month string formatted from dateEnd, which is read as epoch
     * milliseconds through Date(long).
     */
    private fun sendViewProgramEvent(report: RemoteReport) {
        val bundle = Bundle()
        bundle.putString("company_name", report.company)
        bundle.putString("scope_of_work", report.categoryName)
        bundle.putString("month", Util.simpleFormattedMonth(Date(report.dateEnd)))
        bundle.putString("route_name", report.route)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("view_program", bundle)
    }

    /**
     * Uses the statistic menus currently in homeState and does nothing when there are none.
     */
    private fun showStatisticMenu() {
        val statisticMenu = homeViewModel.homeState.value.statisticMenus
        if (statisticMenu.isNotEmpty()) {
            val statisticMenuBottomSheet = ListBottomSheet.newInstance(statisticMenu, getString(R.string.menu_statistic_title))
            statisticMenuBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<StatisticMenu> {
                override fun onBottomSheetItemClicked(data: StatisticMenu) {
                    // The warning and inspection values share one activity and pass the value on;
                    // mof has its own activity; any other value goes to the report statistic
                    // activity with the value.
                    when (data.value) {
                        "warning", "inspection" -> {
                            startActivity(intentFactory.createIntentWarningStatisticActivity(requireContext(), data.value))
                        }
                        "mof" -> startActivity(intentFactory.createIntentMofStatisticActivity(requireContext()))
                        else -> startActivity(intentFactory.createIntentReportStatisticActivity(requireContext(), data.value))
                    }
                }
            })
            statisticMenuBottomSheet.show(childFragmentManager, "menu-statistic")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card menu is bound before setContent, so the first composition already has the menu
        // list.
        homeViewModel.bindCardMenu(getCardMenuItem())

        binding.composeContainer.setContent {
            // The Compose content is set on every view creation, and onSearch is a
            // ShowSuggestionAction built with this fragment.
            HomeScreen(Modifier.fillMaxSize(), onSearch = ShowSuggestionAction(this))
        }
        // Loading starts after the content is set, so the observers' state changes update the
        // screen already in place.
        loadData()
    }

    /**
     * The scroll flag is stored in homeViewModel, where HomeScreen's LaunchedEffect scrolls to the
     * top and clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tapToTopHandler(event: TapToTopEvent) {
        homeViewModel.setScrollState(event.scrollToTop)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        // Only a refresh for this report type sets the flag; other events leave a pending refresh
        // in place.
        if (event.refresh && event.reportType == reportType) {
            autoRefresh = true
        }
    }

    /**
     * A refresh event refetches instructions only while some are already bound; the event is
     * ignored when the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInstructionHandler(event : RefreshInstructionEvent) {
        if (event.refresh) {
            if(homeViewModel.homeState.value.instructions.isNotEmpty()) {
                getInstructionData()
            }
        }
    }

    /**
     * Reads the report type and the starting connection state. Registration on EventBus here,
     * paired with unregister in onDestroy, means events also arrive while the view is destroyed,
     * as the subscriber methods touch only fields and view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportType = arguments?.getInt("com.eldavel.argsInstance") ?: 0
        hasConnection = InternetUtil.isInternetOn()
        // The observer is tied to the fragment's own lifecycle, not the view's.
        InternetUtil.observe(this, Observer {
            hasConnection = it
        })
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The pending flag is cleared after loadData, so a single ReportEvent triggers at most one
     * reload.
     */
    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            loadData()
            autoRefresh = false
        }
    }


    /**
     * Nested data class that carries only a refresh flag.
     */
    data class HeaderEvent(val refresh : Boolean)
}
