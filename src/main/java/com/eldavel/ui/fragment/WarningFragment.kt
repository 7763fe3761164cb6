/*
 * Shows a two-tab Compose screen inside a view-binding fragment. One tab pages through remote
 * warning reports. The other shows local drafts when any exist, and otherwise remote warning
 * sites. Each tab has its own request body (page and status), which the fragment changes in place
 * and hands to WarningViewModel. Each tab composable collects its API state flow, replaces or
 * appends list data, moves the page forward when more exists, then resets the state. EventBus
 * subscriptions, active from onCreate to onDestroy, switch the tab or mark a pending refresh that
 * onResume consumes.
 */
package com.eldavel.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.entity.WarningEvent
import com.eldavel.entity.WarningInbox
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.presentation.WarningViewModel
import com.eldavel.rest.body.WarningInboxBody
import com.eldavel.rest.response.NavigationIndicator
import com.eldavel.rest.response.WarningInboxDataResponse
import com.eldavel.rest.response.WarningSiteDataResponse
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.dialog.SearchSuggestionFragment
import com.eldavel.util.IntentFactory
import com.eldavel.util.Util
import javax.inject.Inject
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The injected fields below are lateinit, so reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
class WarningFragment : BaseFragment<FragmentCommonComposeLayoutBinding>(), Injectable {

    /**
     * Hands BaseFragment the generated inflate reference for the layout whose composeContainer
     * receives all Compose content in onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var warningViewModel: WarningViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Camera, coarse location and fine location are always requested, and storage is added only
     * below API 30. So the array has four entries on older devices and three on Android 11 and
     * above.
     */
    @SuppressLint("InlinedApi")
    override fun permissionList(): Array<String> {
        val permissionBuilder: MutableList<String> =
            mutableListOf(cameraPermission, locationPermission, fineLocationPermission)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { //API < 30
            permissionBuilder.add(storagePermission)
        }

        return permissionBuilder.toTypedArray()
    }

    /**
     * Selected tab, held in Compose state, so writing it (from onTabChange or a WarningEvent)
     * recomposes the content and swaps WarningReport and WarningSite. onResume and showFilter also
     * read it to choose which request body to change.
     */
    private var tabIndex by mutableIntStateOf(0)
    /**
     * Plain field, so setting it never recomposes; updateData sets it and onResume clears it after
     * one refetch.
     */
    private var refreshIndicator: Boolean = false

    /**
     * Each tab keeps its own page and status across tab switches. Both bodies are changed in place
     * and passed to the view model on every fetch.
     */
    private val warningReportParam = WarningInboxBody(page = 1)
    private val warningSiteParam = WarningInboxBody(page = 1)

    /**
     * Written by the filter sheet callback and shared by both tabs, so it does not record which
     * tab the choice was applied to.
     */
    internal var statusFilter by mutableStateOf<FilterStatus?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must use the same key that newInstance writes; with no arguments or no key, the screen
        // starts on TAB_REPORT.
        tabIndex = arguments?.getInt("com.eldavel.argsInstance", TAB_REPORT) ?: TAB_REPORT
        // Registered for the fragment's lifetime, not the view's, so events that arrive while the
        // view is gone still update tabIndex and the refresh flag.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate so the bus stops holding this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Only one tab is refetched, the one showing at resume time, from page 1 with that tab's
        // current status; the other tab keeps its list until it is next loaded.
        if (refreshIndicator) {
            getNavigationIndicator()
            if (tabIndex == TAB_REPORT) {
                // Page 1 makes the success handler replace the list rather than append to it.
                warningReportParam.page = 1
                getWarningReport()
            } else {
                warningSiteParam.page = 1
                getWarningSite()
            }
            // Cleared only on the branch that issued a refetch, so one pending flag yields at most
            // one reload.
            refreshIndicator = false
        }
    }

    @SuppressLint("ComposableModifierFactory")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content reads fragment fields directly, so it recomposes only on Compose state such
        // as tabIndex, never on edits to the plain request bodies.
        binding.composeContainer.setContent {
            // Keyed on Unit, so badge counts are fetched once when this content first enters
            // composition.
            LaunchedEffect(Unit) {
                getNavigationIndicator()
            }

            val modifier: Modifier = Modifier.fillMaxWidth()
            // Read from preferences during composition; they decide whether the add and search
            // actions are offered.
            val allowAddWarningSite = preferenceProvider.showAmaranTapakButton
            val allowSearch = preferenceProvider.showAmaranFilterButton
            // 5: warning report type
            val warningDraftSize = reportViewModel.loadReportCount(5)
            // Copies the state-backed field into a plain value for WarningScreen; reading it here
            // subscribes this block to tab changes.
            val tabIndex = tabIndex
            val badges = warningViewModel.badges

            val onSearch: () -> Unit = { fetchSearchTerm() }
            val onFilter: () -> Unit = { showFilter() }
            // Always passes true, so the permission-screen branch of navigateToCreateReportPage is
            // never taken from this button.
            val onAdd: () -> Unit = { navigateToCreateReportPage(true) }
            // Writes the fragment's state field, not the local copy above, which recomposes the
            // whole block with the new tab.
            val onTabChange: (Int) -> Unit = { this@WarningFragment.tabIndex = it }

            WarningScreen(
                modifier = modifier,
                allowSearch = allowSearch,
                allowAddWarningSite = allowAddWarningSite,
                onSearch = onSearch,
                onAdd = onAdd,
                onFilter = onFilter,
                badges = badges,
                warningDraftSize = warningDraftSize,
                tabIndex = tabIndex,
                onTabChange = onTabChange,
                content = { paddingValues ->
                    when (this@WarningFragment.tabIndex) {
                        // Only one tab composable exists at a time. Switching disposes the other,
                        // which resets its remembered loading and paging flags, while its request
                        // body keeps its page and status.
                        TAB_REPORT -> {
                            WarningReport(
                                modifier = Modifier.fillMaxSize().padding(paddingValues),
                                onLoadMore = {}
                            )
                        }

                        TAB_SITE -> {
                            WarningSite(
                                modifier = Modifier.fillMaxSize().padding(paddingValues),
                                onLoadMore = {}
                            )
                        }

                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Fetches with the current report body on first composition. Each new state from
     * apiWarningState is then handled once by the keyed effect, which resets the state at the end
     * so that a later result in the same state is seen again.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    fun WarningReport(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit
    ) {
        var loading by remember { mutableStateOf(false) }
        var loadingMore by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        // Its dataResponse is cast to WarningInboxDataResponse below, so only report fetches may
        // emit on this flow.
        val apiProgram by warningViewModel.apiWarningState.collectAsState()

        LaunchedEffect(Unit) {
            getWarningReport()
        }

        // Keyed on the state value alone, so it reruns only when the state changes, e.g. LOADING
        // to SUCCESS; the reset moves it off SUCCESS so the next success retriggers it.
        LaunchedEffect(apiProgram.state) {
            // Drives the pull-refresh indicator and hides the empty placeholder while a request is
            // in flight.
            loading = apiProgram.state == ResourceState.LOADING

            if (apiProgram.state == ResourceState.SUCCESS) {
                apiProgram.dataResponse?.let {
                    it as WarningInboxDataResponse
                    refreshing = false
                    loadingMore = false

                    // Example: after a refresh the page is 1, so this response replaces the list.
                    // If more pages exist the page becomes 2, and the next fetch appends.
                    warningViewModel.bindWarningReportData(
                        replace = warningReportParam.page == 1,
                        data = it.data
                    )

                    hasNextPage = it.haveNextPage

                    if (hasNextPage) {
                        // The page advances only after binding, so the replace check above still
                        // sees the page that was just fetched.
                        warningReportParam.page++
                    }

                    // Both tabs write this same field, so showFilter offers the statuses from
                    // whichever tab responded last.
                    warningViewModel.warningFilter = it.filter
                }

                warningViewModel.resetApiWarningState()
            }

            if (apiProgram.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false

                // requireActivity throws if the fragment is detached, so the message needs the
                // fragment still attached when the error arrives.
                apiProgram.errorMessage?.show(requireActivity())

                warningViewModel.resetApiWarningState()
            }
        }

        // The indicator follows loading, the API state, so it shows for any fetch in flight,
        // including the first one and filter changes. Pull-to-refresh resets only the report body
        // to page 1 and keeps its selected status.
        PullRefreshAndLoadMoreView(
            modifier = modifier,
            listContentPadding = PaddingValues(bottom = 70.dp),
            refreshing = loading,
            hasNextPage = hasNextPage,
            loadingMore = loadingMore,
            onLoadMore = {
                loadingMore = true
                onLoadMore()
            },
            onRefreshData = {
                refreshing = true
                warningReportParam.page = 1
                getWarningReport()
            },
        ) {
            // The empty card waits until loading ends, so an empty list during the first fetch
            // shows no placeholder.
            if (!loading && warningViewModel.listWarningState.isEmpty()) {
                item(content = WarningFragmentComposables.emptyWarningReports)
            }

            // Each report row opens the inbox detail with only its reportId.
            items(warningViewModel.listWarningState) { item ->
                com.eldavel.ui.compose.RemoteReportWithImageCard(
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
                    report = item,
                    onClick = { openDetail(item) }
                )
            }
        }

    }

    /**
     * Lists local drafts of type 5 when any exist, otherwise the remote site list. Paging, binding
     * and state reset follow WarningReport's pattern, but on the separate site flow and body.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    fun WarningSite(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit
    ) {
        var loading by remember { mutableStateOf(false) }
        var loadingMore by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        val apiProgram by warningViewModel.apiWarningSiteState.collectAsState()
        // 5: warning report type
        val localReport by reportViewModel.loadReport(5)
            .observeAsState()

        // Keyed on the draft list, so each new emission repeats the check. The value may be null
        // before the LiveData has one, and null counts as empty, so a remote fetch can start
        // before drafts arrive.
        LaunchedEffect(localReport) {
            // Hit API if no local report available
            if (localReport.isNullOrEmpty()) {
                getWarningSite()
            }
        }

        LaunchedEffect(apiProgram.state) {
            loading = apiProgram.state == ResourceState.LOADING

            if (apiProgram.state == ResourceState.SUCCESS) {
                apiProgram.dataResponse?.let {
                    it as WarningSiteDataResponse
                    refreshing = false
                    loadingMore = false

                    // Same rule as the report tab: page 1 replaces, later pages append.
                    warningViewModel.bindWarningSiteData(
                        replace = warningSiteParam.page == 1,
                        data = it.data
                    )
                    hasNextPage = it.haveNextPage
                    if (hasNextPage) {
                        warningSiteParam.page++
                    }

                    warningViewModel.warningFilter = it.filter
                }

                // Reset after handling so a repeated SUCCESS from a later fetch still retriggers
                // the effect.
                warningViewModel.resetApiWarningSiteState()
            }

            if (apiProgram.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false

                apiProgram.errorMessage?.show(requireActivity())

                warningViewModel.resetApiWarningSiteState()
            }
        }

        // Refresh resets only the site body. While drafts exist, the refreshed remote data is
        // stored but not shown, since drafts take priority below.
        PullRefreshAndLoadMoreView(
            modifier = modifier,
            listContentPadding = PaddingValues(bottom = 70.dp),
            refreshing = loading,
            hasNextPage = hasNextPage,
            loadingMore = loadingMore,
            onLoadMore = {
                loadingMore = true
                onLoadMore()
            },
            onRefreshData = {
                refreshing = true
                warningSiteParam.page = 1
                getWarningSite()
            },
        ) {
            // The empty card needs all three: no fetch in flight, no remote sites and no local
            // drafts.
            if (!loading && warningViewModel.listWarningSiteState.isEmpty()) {
                if (localReport.isNullOrEmpty()) {
                    item(content = WarningFragmentComposables.emptyWarningSites)
                }
            }

            // Drafts and remote sites are never mixed: any local draft hides the whole remote
            // list.
            if (!localReport.isNullOrEmpty()) {
                // Each draft row opens the site task screen, passing the draft item itself.
                items(localReport ?: emptyList()) { item ->
                    com.eldavel.ui.compose.DraftReportCard(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                        baseReport = item,
                        onClick = { startActivity(intentFactory.createIntentWarningSiteTaskActivity(requireContext(), item)) }
                    )
                }
            } else {
                // Remote rows open site detail through openSiteDetail, which always passes 0 as
                // the third argument.
                items(warningViewModel.listWarningSiteState) { item ->
                    com.eldavel.ui.compose.RemoteReportWithImageCard(
                        modifier = Modifier.padding(top = 10.dp, start = 20.dp, bottom = 20.dp, end = 20.dp),
                        report = item,
                        onClick = { openSiteDetail(item) }
                    )
                }
            }
        }
    }

    /**
     * The top bar comes from WarningScreenContent, which receives the fragment itself along with
     * the callbacks. The Scaffold's padding is passed to content, and each tab list applies it.
     */
    @Composable
    fun WarningScreen(
        modifier: Modifier = Modifier,
        allowAddWarningSite: Boolean = false,
        allowSearch: Boolean = false,
        badges: List<Int> = emptyList(),
        warningDraftSize: Int = 0,
        tabIndex: Int = 0,
        onSearch: () -> Unit,
        onFilter: () -> Unit,
        onAdd: () -> Unit,
        onTabChange: (Int) -> Unit,
        content: @Composable (PaddingValues) -> Unit
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                WarningScreenContent(
                    tabIndex = tabIndex,
                    badges = badges,
                    allowAddWarningSite = allowAddWarningSite,
                    onAdd = onAdd,
                    allowSearch = allowSearch,
                    onSearch = onSearch,
                    fragment = this@WarningFragment,
                    warningDraftSize = warningDraftSize,
                    onFilter =
                    onFilter,
                    onTabChange = onTabChange,
                ).Content()
            },
            containerColor = Color.White,
            content = content
        )
    }

    /**
     * Before any response has set warningFilter, the sheet opens with an empty status list.
     */
    private fun showFilter() {
        val filter = warningViewModel.warningFilter
        val filterStatus = filter?.statuses ?: emptyList()

        val bottomSheetFragment =
            ListBottomSheet.newInstance(filterStatus, getString(R.string.label_status))

        bottomSheetFragment.bottomSheetListener = (object :
            ListBottomSheet.BottomSheetListener<FilterStatus> {
            override fun onBottomSheetItemClicked(data: FilterStatus) {
                statusFilter = data

                // The choice applies to whichever tab is showing when clicked. That tab resets to
                // page 1 so the filtered results replace its list, and the other tab's status is
                // untouched.
                if (tabIndex == TAB_REPORT) {
                    warningReportParam.status = data.value.toInt()
                    warningReportParam.page = 1

                    getWarningReport()
                } else {
                    warningSiteParam.status = data.value.toInt()
                    warningSiteParam.page = 1

                    getWarningSite()
                }
            }
        })

        bottomSheetFragment.show(childFragmentManager, "filter-fragment")
    }

    private fun openDetail(item: WarningInbox) {
        startActivity(
            intentFactory.createIntentDetailWarningInboxActivity(requireContext(), item.reportId)
        )
    }

    private fun openSiteDetail(item: RemoteReport) {
        startActivity(
            intentFactory.createIntentDetailWarningSiteActivity(
                requireContext(),
                item, 0
            )
        )
    }

    /**
     * viewLifecycleOwner throws when there is no view, so this may only be called while the view
     * exists, as it is from onViewCreated's content and onResume. Any status other than SUCCESS is
     * only logged.
     */
    private fun getNavigationIndicator() {
        userViewModel.navigationIndicator().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    it.data?.let {
                        bindIndicator(it.navigationIndicator)
                    }
                }

                else -> Timber.e("Error while getting nav indicator")
            }
        }
    }

    /**
     * The site badge counts remote sites plus local drafts: 3 remote sites and 2 drafts show 5.
     * The report badge uses the remote count alone.
     */
    private fun bindIndicator(navigationIndicator: NavigationIndicator) {
        // 5: warning report type
        val warningSiteDraft = reportViewModel.loadReportCount(5)
        showBadges(
            tab = TAB_SITE,
            navigationIndicator.warningSite + warningSiteDraft
        ) // warning site (+ draft)
        showBadges(tab = TAB_REPORT, navigationIndicator.warningReport)

    }

    /**
     * Sends the body as it stands, so callers set page and status first.
     */
    private fun getWarningReport() {
        warningViewModel.fetchWarningReport(warningReportParam)
    }

    private fun getWarningSite() {
        warningViewModel.fetchWarningSite(warningSiteParam)
    }

    /**
     * A chosen suggestion starts the warning search activity from the dialog's own context, so the
     * dialog must still be attached when the listener fires.
     */
    private fun fetchSearchTerm() {
        // initialize your dialog fragment
        val dialogFragment = SearchSuggestionFragment.create("warning_v2")

        dialogFragment.suggestionListener = (object : SearchSuggestionFragment.SuggestionListener {
            override fun onSuggestionSelected(
                searchTerm: SearchTerm,
                term: TermItem
            ) {
                val intent = intentFactory.createIntentWarningSearchActivity(
                    dialogFragment.requireContext(),
                    searchTerm.type,
                    term
                )

                dialogFragment.startActivity(intent)
            }
        })

        dialogFragment.show(
            childFragmentManager,
            "suggestion-fragment"
        )
    }

    /**
     * Forwards to the view model, whose badges list is what WarningScreen receives on the next
     * composition.
     */
    private fun showBadges(tab: Int, count: Int = 0) {
        warningViewModel.setBadges(tab, count)
    }

    /**
     * Delivered on the main thread, so it cannot race with onResume reading and clearing the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        // The flag is combined, not overwritten, so a later event that does not match keeps a
        // refresh still pending from an earlier one until onResume reads it.
        this.refreshIndicator = this.refreshIndicator || (event.refresh && (event.reportType == 2))
    }

    /**
     * Three outcomes: without permission, the permission screen; with permission but GPS off, the
     * turn-on-GPS screen; otherwise the tips screen on first use, or else the create-site screen.
     */
    private fun navigateToCreateReportPage(cameraPermission: Boolean) {
        if (cameraPermission) {
            if (Util.isGpsAvailable(requireContext())) {
                val intent =
                    if (preferenceProvider.firstTime) {
                        run {
                            // Cleared before the tips intent is built, so the tips screen is
                            // chosen only once even if that launch is abandoned.
                            preferenceProvider.firstTime = false
                        }

                        intentFactory.createIntentCreateReportTipsActivity(
                            requireContext(),
                            5
                        )
                    } else {
                        intentFactory.createIntentCreateWarningSiteActivity(
                            requireContext(), false, null, null, false
                        )
                    }

                startActivity(intent)
            } else {
                startActivity(
                    intentFactory.createIntentTurnOnGpsActivity(requireContext())
                )
            }
        } else {
            startActivity(
                intentFactory.createIntentPermissionActivity(
                    requireContext(),
                    0,
                    5
                )
            )
        }
    }

    /**
     * Writing the state field switches tabs at once. A value other than TAB_REPORT or TAB_SITE
     * selects nothing, because the content's when has an empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setSelectedTab(event: WarningEvent) {
        this.tabIndex = event.tabIndex
    }

    companion object {
        const val TAB_REPORT = 0
        const val TAB_SITE = 1

        /**
         * Stores the tab under the key that onCreate reads back.
         */
        fun newInstance(tabIndex: Int): WarningFragment {
            val bundle = Bundle()
            bundle.putInt("com.eldavel.argsInstance", tabIndex)

            val fragment = WarningFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
