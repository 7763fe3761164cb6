/*
 * Shows a paged list of program reports in a Compose screen hosted by a view-binding fragment,
 * with locally stored draft reports taking priority over the remote list. When the view is created
 * the fragment observes local reports of type 3. If any exist, they are shown as drafts and the
 * remote list, its filters and its extra toolbar actions are hidden; otherwise a remote fetch
 * starts. Every fetch sends the one shared `param` request body, whose page, month, year and
 * filter ids are changed in place by the date row, the filter sheets, pull-to-refresh and
 * load-more before `getProgramReport` runs. An EventBus subscription sets a reload flag, and
 * onResume acts on that flag once.
 */
package com.eldavel.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.RemoteReport
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.SearchProgramBody
import com.eldavel.rest.response.ProgramFilter
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.DraftReportCard
import com.eldavel.ui.compose.ProgramFilterView
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.dialog.SearchSuggestionFragment
import com.eldavel.util.IntentFactory
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import com.eldavel.epoxy.model.ProgramReportCard
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import javax.inject.Inject

class ProgramFragment : BaseFragment<FragmentCommonComposeLayoutBinding>(), Injectable {
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Seeded in onCreate with the current connection state and then updated by the InternetUtil
     * observer for as long as the fragment's lifecycle allows.
     */
    private var hasConnection: Boolean = false
    /**
     * Set by updateData when a matching ReportEvent arrives and cleared by onResume after it
     * reloads. Several events that arrive while the fragment is in the background therefore cause
     * a single reload.
     */
    private var autoRefresh: Boolean = false

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel

    @Inject
    lateinit var programViewModel: ProgramViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * The one request body for every fetch, starting at page 1. Callers change its fields in
     * place, so each filter stays set until something clears it. Page is set back to 1 before any
     * new query and goes up by one after each successful page that reports a next page. For
     * example, a page 1 response with haveNextPage true moves it to 2, and the next load-more
     * sends page 2 with the same filters.
     */
    private val param = SearchProgramBody("program", 1)
    /**
     * BaseFragment uses this reference to inflate the layout that holds composeContainer.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    /**
     * Sends param exactly as it is, so the caller must already have set page and filters. Results
     * arrive through apiProgramData, which ProgramScreen handles.
     */
    private fun getProgramReport() {
        programViewModel.fetchProgramReport(param)
    }

    /**
     * Chooses which option list, sheet title, search setting, param field and view-model binder a
     * filter tap uses.
     */
    enum class FilterMode {
        Company, Category, Status
    }

    private fun navigateToCreateReportPage(gpsOnly: Boolean = false) {
        if (gpsOnly) {
            if (Util.isGpsAvailable(requireContext())) {
                startActivity(
                    if (preferenceProvider.firstTime) {
                        preferenceProvider.firstTime = false
                        intentFactory.createIntentCreateReportTipsActivity(
                            requireContext(),
                            3
                        )
                    } else {
                        intentFactory.createIntentCreateReportActivity(
                            requireContext(),
                            3, null, false, null, null
                        )
                    }
                )
            } else {
                startActivity(intentFactory.createIntentTurnOnGpsActivity(requireContext()))
            }
        } else {
            startActivity(
                intentFactory.createIntentPermissionActivity(
                    requireContext(),
                    0,
                    3
                )
            )
        }
    }

    /**
     * Registration happens here and is undone in onDestroy rather than being tied to the view.
     * Events posted while the fragment is paused or has no view are still recorded in autoRefresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasConnection = InternetUtil.isInternetOn()
        // The current value is read first because the observer only reports changes from this
        // point on.
        InternetUtil.observe(this) {
            hasConnection = it
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            // Page goes back to 1 so the reload starts a fresh list instead of asking for the page
            // after the last one loaded.
            param.page = 1
            getProgramReport()
            // Clearing the flag after the fetch means each pending event gives exactly one reload.
            autoRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer runs on every change to local type-3 reports. A non-empty result shows them
        // as drafts and does not fetch here. An empty result clears any drafts shown before and
        // fetches the remote list with param's current page and filters.
        reportViewModel.loadReport(3)
            .observe(viewLifecycleOwner) { localReport ->
                if (!localReport.isNullOrEmpty()) {
                    programViewModel.bindLocalReport(localReport)
                }else
                {
                    programViewModel.bindLocalReport(emptyList())
                    getProgramReport()
                }
            }

        // The stored preference is the first value of allowAdd, so the add button can appear
        // before the first response arrives. Each callback reads param and the view models at the
        // time it is invoked.
        binding.composeContainer.setContent {
            ProgramScreen(
                preferenceProvider.showArahanProgramButton,
                addProgram = {
                    startActivity(
                        intentFactory.createIntentCreateProgramActivity(requireContext())
                    )
                },
                bulkDelete = {
                    startActivity(
                        intentFactory.createIntentProgramBulkDeleteActivity(requireContext())
                    )
                },
                onLoadMore = {
                    getProgramReport()
                },
                searchProgram = {
                    val searchSuggestionFragment =
                        SearchSuggestionFragment.create("instruction")
                    searchSuggestionFragment.suggestionListener = (object :
                        SearchSuggestionFragment.SuggestionListener {
                        // The suggestion's type and the chosen term are passed as they are to the
                        // search screen.
                        override fun onSuggestionSelected(
                            searchTerm: SearchTerm,
                            term: TermItem
                        ) {
                            // The search screen is launched from the suggestion dialog itself.
                            searchSuggestionFragment.startActivity(
                                intentFactory.createIntentProgramReportSearchActivity(
                                    searchSuggestionFragment.requireContext(),
                                    searchTerm.type,
                                    term
                                )
                            )
                        }
                    })
                    searchSuggestionFragment.show(
                        childFragmentManager,
                        "suggestion-fragment"
                    )
                }
            )
        }


    }


    /**
     * The flags are remembered across recompositions. Delete and search start as false, and add
     * starts from the argument. All three are replaced by the server's values after each
     * successful response. refreshing is set here but is not passed to the list view.
     */
    @OptIn(ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun ProgramScreen(
        allowAddProgram: Boolean = false,
        addProgram: () -> Unit,
        bulkDelete: () -> Unit,
        onLoadMore: () -> Unit,
        searchProgram: () -> Unit
    ) {

        var loading by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        var loadingMore by remember { mutableStateOf(false) }
        // Passed to the list view to decide whether scrolling to the end calls onLoadMore.
        var hasNextPage by remember { mutableStateOf(false) }
        var programFilter: ProgramFilter? by remember { mutableStateOf(null) }
        var allowDelete by remember { mutableStateOf(false) }
        var allowSearch by remember { mutableStateOf(false) }
        var allowAdd by remember { mutableStateOf(allowAddProgram) }

        // apiProgram carries the request's state and response. filterState holds the current
        // company, category and status selections shown on the filter chips.
        val apiProgram by programViewModel.apiProgramData.collectAsState()
        val filterState by programViewModel.programReportState.collectAsState()

        // The effect is keyed only on the state, so it runs when the state value changes and not
        // when new data arrives with the same state. Each outcome branch calls
        // resetApiProgramState once it has handled the result. loading is true only while the
        // state is LOADING.
        LaunchedEffect(key1 = apiProgram.state, block = {
            loading = apiProgram.state == ResourceState.LOADING
            when (apiProgram.state) {
                ResourceState.SUCCESS -> {
                    apiProgram.dataResponse?.let {
                        refreshing = false
                        loadingMore = false
                        // Reads the page before it is incremented, so a page 1 response passes
                        // true and later pages pass false. For example, page 1 binds with true and
                        // page becomes 2; the next response binds with false. Incrementing first
                        // would make a page 1 response look like a later page.
                        programViewModel.bindProgramData(param.page == 1, it.data)
                        hasNextPage = it.haveNextPage
                        // The page only moves forward when the server reports more. On the last
                        // page it stays put, and load-more is hidden because hasNextPage is false.
                        if (hasNextPage) {
                            param.page++
                        }
                        // Each successful page replaces the date row, the filter options and the
                        // three permission flags with the server's latest values.
                        programViewModel.bindDateFilter(it.dateFilter)
                        programFilter = it.searchFilter
                        // Saved so the next time the screen is built, allowAdd starts from the
                        // last answer the server gave.
                        preferenceProvider.showArahanProgramButton = it.addProgram
                        allowAdd = it.addProgram
                        allowDelete = it.batchDelete
                        allowSearch = it.searchProgram
                    }
                    // Called even when dataResponse is null; in that case the spinners and flags
                    // are left as they were.
                    programViewModel.resetApiProgramState()
                }

                ResourceState.ERROR -> {
                    refreshing = false
                    loadingMore = false
                    // If errorMessage is null, nothing is shown, but the refresh and load-more
                    // indicators are still cleared above.
                    apiProgram.errorMessage?.show(requireActivity())
                    programViewModel.resetApiProgramState()
                }

                else -> {

                }
            }
        })
        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TopAppBar(
                        title = {
                        },
                        actions = {
                            if (allowAdd) {
                                // The add button is shown whenever the server allows adding,
                                // whether or not drafts are present.
                                FloatingActionButton(
                                    onClick = addProgram,
                                    modifier = Modifier
                                        .padding(end = 16.dp)
                                        .size(40.dp),
                                    shape = CircleShape,
                                    containerColor = colorResource(id = R.color.action_button),
                                    contentColor = Color.White
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Add,
                                        contentDescription = "Program list"
                                    )
                                }
                                // This is nested inside the allowAdd check, so bulk delete
                                // and search only appear when adding is allowed too.
                                if (allowDelete && programViewModel.listLocalProgramState.isEmpty()) {
                                    // Bulk delete and search are also hidden while drafts are
                                    // listed, because the remote list is hidden then too.
                                    FloatingActionButton(
                                        onClick = bulkDelete,
                                        modifier = Modifier
                                            .padding(end = 16.dp)
                                            .size(40.dp),
                                        shape = CircleShape,
                                        containerColor = Color.White,
                                        contentColor = Color.Red
                                    ) {
                                        Icon(
                                            imageVector = Icons.Filled.Delete,
                                            contentDescription = "Bulk Delete"
                                        )
                                    }
                                }
                                if (allowSearch && programViewModel.listLocalProgramState.isEmpty()) {
                                    FloatingActionButton(
                                        onClick = searchProgram,
                                        modifier = Modifier
                                            .padding(end = 16.dp)
                                            .size(40.dp),
                                        shape = CircleShape,
                                        containerColor = Color.White
                                    ) {
                                        Icon(
                                            imageVector = Icons.Filled.Search,
                                            contentDescription = "Search program"
                                        )
                                    }
                                }
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                    )
                    // The date row needs at least one date from the last response and no drafts.
                    if (programViewModel.listDateFilterState
                            .isNotEmpty() && programViewModel.listLocalProgramState.isEmpty()
                    ) {
                        // Choosing a date starts a new query for that month and year from page 1.
                        // The company, category and status ids are cleared both in param and in
                        // the view model's chips, so no earlier filter carries over. The month is
                        // converted with toInt, so it must be a numeric string.
                        DateFilterSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            appLang = preferenceProvider.appLanguage,
                            dates = programViewModel.listDateFilterState,
                            onItemClick = { dateFilter ->
                                param.page = 1
                                param.month = dateFilter.month.toInt()
                                param.year = dateFilter.year
                                param.statusId = null
                                param.categoryId = null
                                param.companyId = null
                                resetFilter()
                                getProgramReport()
                            })
                    }
                    // The filter chips show the option lists from the last response together with
                    // the selections held in the view model.
                    if (programViewModel.listLocalProgramState.isEmpty()) {
                        ProgramFilterView(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 10.dp),
                            filter = programFilter,
                            company = filterState.company,
                            category = filterState.category,
                            status = filterState.status,
                            onClick = { filterMode ->
                                openProgramFilter(
                                    when (filterMode) {
                                        // A null filter or a null list for the chosen mode gives
                                        // an empty list, so the sheet still opens.
                                        FilterMode.Company -> programFilter?.company
                                        FilterMode.Category -> programFilter?.category
                                        else -> programFilter?.status
                                    } ?: emptyList(),
                                    when (filterMode) {
                                        // Only Company gets a searchable sheet and a subtitle;
                                        // Category and Status get no subtitle.
                                        FilterMode.Company -> getString(R.string.bahagian)
                                        FilterMode.Category -> getString(R.string.kategori)
                                        else -> getString(R.string.status)
                                    },
                                    filterMode == FilterMode.Company,
                                    when (filterMode) {
                                        FilterMode.Company -> getString(R.string.daerah)
                                        else -> null
                                    }
                                ) {
                                    // A selection sets only the id for its own mode and keeps the
                                    // other ids and the month and year, so filters add up. For
                                    // example, picking a category after a company sends both ids
                                    // on page 1.
                                    param.page = 1
                                    when (filterMode) {
                                        FilterMode.Company -> {
                                            param.companyId = it.itemId
                                            programViewModel.bindCompanyFilter(it)
                                        }

                                        FilterMode.Category -> {
                                            param.categoryId = it.itemId
                                            programViewModel.bindCategoryFilter(it)
                                        }

                                        else -> {
                                            param.statusId = it.itemId
                                            programViewModel.bindStatusFilter(it)
                                        }
                                    }
                                    getProgramReport()
                                }
                            }
                        )
                    }
                }
            },
            containerColor = Color.White,
            content = {
                PullRefreshAndLoadMoreView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it),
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
                        getProgramReport()
                    }
                ) {
                    // This adds the empty-list placeholder when nothing is loading and both lists are
                    // empty.
                    if (!loading && programViewModel.listProgramState.isEmpty() && programViewModel.listLocalProgramState.isEmpty()) {
                        // The placeholder comes from ProgramFragmentComposables and is added as a
                        // single list item.
                        item(content = ProgramFragmentComposables.emptyProgramList)
                    }
                    // Drafts open the task screen with the whole report object rather than an id.
                    if (programViewModel.listLocalProgramState.isNotEmpty()) {
                        items(programViewModel.listLocalProgramState) { report ->
                            DraftReportCard(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                baseReport = report,
                                onClick = {
                                    startActivity(
                                        intentFactory.createIntentInstructionTaskActivity(requireContext(), report)
                                    )
                                }
                            )
                        }
                    }
                    // Remote cards are listed only when there are no drafts, so the two kinds
                    // never appear together.
                    if (programViewModel.listLocalProgramState.isEmpty()) {
                        items(programViewModel.listProgramState) { report ->
                            ProgramReportCard(report) {
                                // The analytics event is logged before the detail screen starts,
                                // using the tapped report's fields.
                                sendViewProgramEvent(report)
                                startActivity(
                                    intentFactory.createIntentDetailProgramActivity(
                                        requireContext(),
                                        report.reportId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Clears only the chip selections held in the view model. Callers clear the matching ids in
     * param themselves.
     */
    private fun resetFilter() {
        programViewModel.bindCategoryFilter(null)
        programViewModel.bindCompanyFilter(null)
        programViewModel.bindStatusFilter(null)
    }

    /**
     * Wraps a list of options in a bottom sheet and sends the tapped item to onSelect. The tag
     * includes the title, so each filter mode gets its own fragment tag.
     */
    private fun openProgramFilter(
        list: List<CommonIdNameItem>,
        title: String,
        searchable: Boolean = false,
        subtitle: String? = null,
        onSelect: (CommonIdNameItem) -> Unit
    ) {
        val filterSheet = ListBottomSheet.newInstance(
            list,
            title,
            enableSearch = searchable,
            subTitle = subtitle,
        )
        // The listener is set before show, so the first tap already reaches onSelect.
        filterSheet.bottomSheetListener = (object :
            ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                onSelect(data)
            }
        })
        filterSheet.show(childFragmentManager, "$title-filter")
    }

    /**
     * dateEnd is passed to Date, which reads it as milliseconds since the epoch, and it is then
     * formatted as a month for the event.
     */
    private fun sendViewProgramEvent(report: RemoteReport) {
        val eventInput = Bundle()
        eventInput.putString("company_name", report.company)
        eventInput.putString("scope_of_work", report.categoryName)
        eventInput.putString("month", Util.simpleFormattedMonth(Date(report.dateEnd)))
        eventInput.putString("route_name", report.route)
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("view_program", eventInput)
    }

    companion object {
        const val EXTRA_HIDE_LIST = "extra-hide-list"
        private const val TAG_TERM_SELECTOR = "term-item-selection"

        /**
         * Stores the report type in the fragment's arguments under a fixed key.
         */
        fun newInstance(reportType: Int): ProgramFragment {
            return ProgramFragment().apply {
                val args = Bundle()
                args.putInt("com.eldavel.argsInstance", reportType)
                arguments = args
            }
        }
    }

    override fun permissionList(): Array<String> {
        // Below Android R (API 30) the storage permission is requested as well. From R onward,
        // only the camera and location permissions are requested.
        return (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            listOf(
                cameraPermission,
                locationPermission,
                storagePermission
            )
        } else {
            listOf(
                cameraPermission,
                locationPermission
            )
        }).toTypedArray()
    }


    /**
     * Runs on the main thread. Only events with refresh true and report type 3, the same type
     * loadReport reads, can set the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ReportEvent) {
        // A pending refresh is kept until onResume clears it, so a later event with another
        // report type, or with refresh false, does not cancel it.
        autoRefresh = autoRefresh || (event.refresh && event.reportType == 3)
    }
}
