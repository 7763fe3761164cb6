/*
 * Shows inspection reports as a paged list fetched from the server, or, when local draft reports
 * exist, only those drafts under an offline heading. Every fetch goes through fetchReport with the
 * shared inspectionParam: setupData sets its year and month, the date, route and status filters
 * reset page to 1 before fetching, and ScaffoldContent's API-state effect binds each successful
 * response, stores the filter options and moves page forward when the server reports another page.
 * The trackingPermissionMode flag must be set before permissionList and the permission callback
 * run, because it picks both the permissions requested and the screen opened once they are
 * granted. A bottom pager offers tracking and AI-detection buttons, shown according to a server
 * flag and the photo count of the first AI report row.
 */
package com.eldavel.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dates.month
import app.dates.year
import com.eldavel.R
import com.eldavel.base.BaseScaffoldComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterRoute
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.InspectionParam
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.DraftReportCard
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.FilterChips
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.compose.RemoteReportWithImageCard
import com.eldavel.ui.dialog.SearchSuggestionFragment
import com.eldavel.util.PermissionManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class InspectionReportActivity : BaseScaffoldComposeActivity() {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    
    @Inject
    lateinit var inspectionViewModel: InspectionReportViewModel
    
    @Inject
    lateinit var detectionViewModel: ObjectDetectionViewModel
    
    @Inject
    lateinit var reportViewModel: ReportViewModel
    
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Set to false by createInspection and to true by the tracking button, just before each
     * permission check. permissionList and onAllGranted both read it, so the last button pressed
     * decides what a grant leads to.
     */
    private var trackingPermissionMode: Boolean = false
    private val calendar = Calendar.getInstance()
    /**
     * Request state shared by every fetch; the filter chips also read route and status from it.
     * Its fields are changed in place with apply rather than by assigning a new InspectionParam.
     */
    private var inspectionParam by mutableStateOf(InspectionParam(1))
    /**
     * Route and status options from the latest successful response. It stays null until then, and
     * while it is null the chip row is not drawn.
     */
    private var filter by mutableStateOf<Filter?>(null)
    /**
     * Set in setupData to the uuid of the first AI report row; an empty row list leaves the
     * previous value.
     */
    private var aiReportUuid: String = ""

    /**
     * Clears trackingPermissionMode first so that permissionList asks for the inspection-creation
     * permissions. If they are already granted the create screen opens at once; otherwise the
     * request's outcome arrives in onAllGranted, which opens the same screen in this mode.
     */
    private fun createInspection() {
        trackingPermissionMode = false
        if (PermissionManager.areAllGranted(this, permissionList())) {
            startActivity(intentFactory.createIntentCreateInspectionActivity(this, false, false, null, null))
        } else {
            permissionManager.request()
        }
    }

    private fun openDetail(item: RemoteReport) {
        startActivity(
            intentFactory.createIntentDetailInspectionActivity(
                this, item.reportId
            )
        )
    }

    private fun openDraft(item: InspectionReport) {
        startActivity(
            intentFactory.createIntentInspectionReportTaskActivity(
                this, item
            )
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Composable
    override fun FilterView() {
        // Local drafts switch the header to offline mode: the date list and filter chips are
        // hidden, and only the offline title and subtitle are shown.
        if (inspectionViewModel.listLocalInspection.isEmpty()) {
            DateFilterSection(
                modifier = Modifier.padding(vertical = 10.dp),
                appLang = preferenceProvider.appLanguage,
                dates = inspectionViewModel.listDateFilterState,
                onItemClick = { item ->
                    inspectionParam.apply {
                        // Picking a month starts again from the first page and clears route and
                        // status, so the new month is fetched without a filter.
                        page = 1
                        month = item.month.toInt()
                        year = item.year
                        route = null
                        status = null
                    }
                    fetchReport()
                }
            )
            // Each chip is drawn only when its option list is non-empty, and both take equal
            // shares of the row through weight(1f).
            filter?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                ) {
                    if (!it.routes.isNullOrEmpty()) {
                        // Shows the chosen route's name, or the all-roads label while route is
                        // null. The click reads filter again and falls back to an empty list if
                        // filter has become null by then.
                        FilterChips(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = inspectionParam.route?.routeName
                                ?: stringResource(R.string.all_road),
                            selected = inspectionParam.route != null,
                            onClick = {
                                openRouteFilter(filter?.routes ?: emptyList())
                            }
                        )
                        // The gap is added only together with the route chip, so a status chip on
                        // its own has no leading space.
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    if (!it.statuses.isNullOrEmpty()) {
                        FilterChips(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = inspectionParam.status?.name ?: stringResource(R.string.all_status),
                            selected = inspectionParam.status != null,
                            onClick = {
                                openStatusFilter(filter?.statuses ?: emptyList())
                            }
                        )
                    }
                }
            }
        } else {
            Column {
                Text(
                    text = stringResource(R.string.inspection_offline),
                    modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.topbar_offline_mode),
                    modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    override fun TopBarAction() {
        // Starts inspection creation, which runs through the permission check in createInspection.
        FloatingActionButton(
            onClick = { createInspection() },
            modifier = Modifier
                .padding(end = 16.dp)
                .height(40.dp),
            shape = CircleShape,
            containerColor = colorResource(R.color.action_button),
            contentColor = Color.White
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_outline_create_24),
                contentDescription = "create"
            )
        }
        // Despite its location icon, this button opens the search-suggestion sheet.
        FloatingActionButton(
            onClick = { showSearchSuggestion() },
            modifier = Modifier
                .padding(end = 16.dp)
                .height(40.dp),
            shape = CircleShape,
            containerColor = colorResource(R.color.white_container),
            contentColor = colorResource(R.color.brand_main)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_round_my_location_24),
                contentDescription = "location"
            )
        }
    }

    @Composable
    override fun ScaffoldContent(
        padding: PaddingValues
    ) {
        // loading follows the API state. refreshing and loadMore are cleared when a request
        // succeeds with data or fails. hasNextPage comes from the last successful response and
        // enables load-more.
        var loading by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }
        var loadMore by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }

        // Badge count for the AI button; 0 leaves the AI button out of the pager.
        var aiReportState by remember { mutableIntStateOf(0) }
        var aiUuid by remember { mutableStateOf("") }
        val apiState by inspectionViewModel.inspectReportApiState.collectAsState()
        val reportList by detectionViewModel.listAiReportRows().observeAsState()

        // Reruns only when apiState.state changes value, not on every emission, so two emissions
        // in a row with the same state are handled once.
        LaunchedEffect(apiState.state) {
            loading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                val data = apiState.dataResponse as DailyReportDataResponse?
                if (data != null) {
                    refreshing = false
                    loadMore = false
                    // Passes whether this response answers a first-page request. This check has to
                    // run before page is moved forward a few lines below, or a first page would
                    // look like a later one.
                    inspectionViewModel.bindInspectionData(inspectionParam.page == 1, data.data)
                    inspectionViewModel.bindFilterDate(data.monthList)
                    filter = data.filter
                    hasNextPage = data.haveNextPage
                    // The stored flag decides, together with aiReportState, whether the button
                    // pager below is drawn and whether it holds the tracking button.
                    preferenceProvider.showTrackingMenu = data.showTrackingPage
                    // page moves forward only when the server reports another page, so the next
                    // load-more asks for the following page. For example, after page 1 arrives
                    // with haveNextPage true, page becomes 2 and onLoadMore fetches page 2;
                    // without a next page, page keeps its value.
                    if (hasNextPage) {
                        inspectionParam.page = inspectionParam.page + 1
                    }
                }
                // Called after every SUCCESS, including one with null data, in the same way as
                // after ERROR below.
                inspectionViewModel.resetApiInspectionState()
            }
            // A failed request stops both the refresh and the load-more indicators and shows the
            // error message, if there is one.
            if (apiState.state == ResourceState.ERROR) {
                refreshing = false
                loadMore = false
                apiState.errorMessage?.show(this@InspectionReportActivity)
                inspectionViewModel.resetApiInspectionState()
            }
        }

        // The badge count is the number of photos of the first AI report row (the one the AI
        // camera adds to). No row counts as 0, which hides the AI button. The map view opens with
        // the first row's uuid.
        LaunchedEffect(reportList) {
            // Copied into a local val so that the smart cast after isNullOrEmpty works; a
            // delegated state property cannot be smart-cast.
            val rows = reportList
            if (!rows.isNullOrEmpty()) {
                aiUuid = rows[0].reportUuid
            }
            aiReportState = rows?.firstOrNull()?.photos?.size ?: 0
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.White)
        ) {
            // Load-more fetches with the page already moved forward by the last success, while
            // refresh sets page back to 1 first. The 70dp bottom padding leaves room under the
            // last card for the button pager, which is aligned to the bottom of the same Box.
            PullRefreshAndLoadMoreView(
                modifier = Modifier.matchParentSize(),
                listContentPadding = PaddingValues(bottom = 70.dp),
                loading = loading,
                hasNextPage = hasNextPage,
                loadingMore = loadMore,
                onLoadMore = {
                    loadMore = true
                    fetchReport()
                },
                onRefreshData = {
                    refreshing = true
                    inspectionParam.page = 1
                    fetchReport()
                }
            ) {
                // The empty state appears only when loading has finished and both the remote and
                // local lists are empty.
                if (!loading && inspectionViewModel.listInspection.isEmpty() && inspectionViewModel.listLocalInspection.isEmpty()) {
                    // Empty state
                    item {
                        EmptyList(Modifier.fillMaxWidth().padding(top = 50.dp), R.drawable.ic_daily_work,
                            stringResource(R.string.inspection_report_empty), stringResource(R.string.inspection_report_guideline))
                    }
                }

                // Remote cards come before drafts. In offline mode setupData clears the remote
                // list, so only drafts appear.
                items(inspectionViewModel.listInspection) { item ->
                    RemoteReportWithImageCard(Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp), 6, item) { openDetail(item) }
                }
                items(inspectionViewModel.listLocalInspection) { item ->
                    DraftReportCard(Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp), item) { openDraft(item) }
                }
            }
            // Tracking is added first, then AI, and the pager shows its pages in that same list
            // order.
            if (preferenceProvider.showTrackingMenu || aiReportState != 0) {
                val list = ArrayList<ButtonMode>()
                list.clear()
                if (preferenceProvider.showTrackingMenu) list.add(ButtonMode(BUTTON_TRACKING, 0))
                if (aiReportState != 0) list.add(ButtonMode(BUTTON_AI, aiReportState))

                TrackingContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 20.dp),
                    buttons = list,
                    onClick = {
                        if (it == BUTTON_TRACKING) {
                            // Set before the check so that permissionList asks only for location
                            // permissions and a later grant opens tracking instead of inspection
                            // creation.
                            trackingPermissionMode = true
                            if (PermissionManager.areAllGranted(this@InspectionReportActivity, permissionList())) {
                                startActivity(intentFactory.createIntentTrackingActivity(this@InspectionReportActivity))
                            } else {
                                permissionManager.request()
                            }
                        } else {
                            // The AI button opens the map view with the uuid of the first AI
                            // report row, taken from the effect above.
                            startActivity(
                                intentFactory.createIntentDetectedObjectMapViewActivity(
                                    this@InspectionReportActivity, aiUuid
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Black card with an icon, a title and a subtitle. The caller's modifier and the click handler
     * sit on the inner Row, so only the Row's area responds to taps. A badgeCount of 0 shows no
     * badge text.
     */
    @Composable
    fun StartTrackingView(
        modifier: Modifier = Modifier,
        icons: ImageVector,
        title: String,
        subtitle: String,
        badgeCount: Int = 0,
        onClick: () -> Unit
    ) {
        Card(
            shape = RoundedCornerShape(6.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Black,
            )
        ) {
            Row(
                modifier = modifier.clickable { onClick() }
            ) {
                Icon(
                    imageVector = icons,
                    contentDescription = "icons",
                    tint = colorResource(R.color.colorOnPrimary)
                )
                Column {
                    Text(
                        text = title,
                        color = colorResource(R.color.colorOnPrimary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    )
                    Text(
                        text = subtitle,
                        color = colorResource(R.color.colorPrimarySoft),
                        fontSize = 10.sp
                    )
                }
                if (badgeCount != 0) {
                    Text(
                        text = badgeCount.toString(),
                    )
                }
            }
        }
    }

    /**
     * mode is one of the BUTTON_ constants; badgeCount is used only when the AI button is drawn.
     */
    data class ButtonMode(val mode: Int, val badgeCount: Int = 0)

    /**
     * A single button fills the pager width. With two buttons each page is 78% of the screen
     * width, so part of the next page stays visible; on a 400dp-wide screen, for example, each
     * page is 312dp.
     */
    @Composable
    fun TrackingContainer(
        modifier: Modifier = Modifier,
        buttons: List<ButtonMode> = emptyList(),
        onClick: (Int) -> Unit
    ) {

        val configuration = LocalConfiguration.current

        val screenWidthInDp = configuration.screenWidthDp

        /**
         * Page count is read from the buttons list through the lambda, so it follows whatever list
         * the caller passes in.
         */
        val pageState = rememberPagerState(
            pageCount = { buttons.size }
        )

        HorizontalPager(
            modifier = modifier,
            state = pageState,
            pageSize = if (pageState.pageCount == 1)
                PageSize.Fill
            else
                PageSize.Fixed((screenWidthInDp * 0.78f).dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            pageSpacing = 10.dp
        ) { index ->
            val model = buttons[index]
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                // Any mode other than BUTTON_TRACKING is drawn as the AI button with its badge.
                if (model.mode == BUTTON_TRACKING) {
                    StartTrackingView(
                        icons = ImageVector.vectorResource(R.drawable.ic_outline_add_location_alt_24),
                        title = stringResource(R.string.start_tracking_not_field),
                        subtitle = stringResource(R.string.tracking_desc_not_field),
                        onClick = { onClick.invoke(BUTTON_TRACKING) }
                    )
                } else {
                    StartTrackingView(
                        icons = ImageVector.vectorResource(R.drawable.ic_outline_ads_click_24),
                        title = stringResource(R.string.object_detection_title),
                        subtitle = stringResource(R.string.object_detection_desc),
                        badgeCount = model.badgeCount,
                        onClick = { onClick.invoke(BUTTON_AI) }
                    )
                }
            }
        }
    }

    data class InspectionSearchIndicatorEvent(val showProgress: Boolean)

    /**
     * onAllGranted opens tracking or inspection creation depending on trackingPermissionMode. Both
     * a refusal and a permanent denial open the settings prompt with the same message.
     */
    override fun permissionCallback(): PermissionManager.PermissionCallback {
        return object: PermissionManager.PermissionCallback {
            override fun onAllGranted() {
                if (trackingPermissionMode) startActivity(intentFactory.createIntentTrackingActivity(this@InspectionReportActivity))
                else startActivity(
                    intentFactory.createIntentCreateInspectionActivity(this@InspectionReportActivity, false, false, null, null)
                )
            }

            override fun onAnyNotGranted() {
                openSetting(message = getString(R.string.permission_deny_geneal))
            }

            override fun onAnyDeny() {
                openSetting(message = getString(R.string.permission_deny_geneal))
            }

        }

    }

    /**
     * The only place a fetch starts. The current inspectionParam is sent as it stands, and the
     * result comes back through inspectReportApiState, which ScaffoldContent handles.
     */
    fun fetchReport() {
        inspectionViewModel.getInspectionReport(inspectionParam)
    }

    /**
     * Searchable sheet of routes. Picking one resets page to 1 and sets route while keeping month,
     * year and status, then fetches again.
     */
    private fun openRouteFilter(data: List<FilterRoute>) {
        ListBottomSheet.newInstance(
            states = data,
            title = getString(R.string.all_road),
            enableSearch = true,
            subTitle = getString(R.string.select_location)
        ).apply {
            bottomSheetListener = object: ListBottomSheet.BottomSheetListener<FilterRoute> {
                override fun onBottomSheetItemClicked(data: FilterRoute) {
                    inspectionParam.apply {
                        page = 1
                        route = data
                    }
                    fetchReport()
                }

            }
        }.show(supportFragmentManager, "route")
    }

    /**
     * Status sheet without search. Picking a status resets page to 1 and keeps the chosen route,
     * month and year.
     */
    private fun openStatusFilter(data: List<FilterStatus>) {
        ListBottomSheet.newInstance(
            states = data,
            title = getString(R.string.all_status)
        ).apply {
            bottomSheetListener = object: ListBottomSheet.BottomSheetListener<FilterStatus> {

                override fun onBottomSheetItemClicked(data: FilterStatus) {
                    inspectionParam.apply {
                        page = 1
                        status = data
                    }
                    fetchReport()
                }


            }
        }.show(supportFragmentManager, "status")
    }

    /**
     * Picking a suggestion opens the daily-report search screen with the chosen term and its
     * search type. The activity is started from the fragment itself, through this@apply.
     */
    private fun showSearchSuggestion() {
        val searchSuggestion = SearchSuggestionFragment.create("inspection_v2").apply {
            suggestionListener = object : SearchSuggestionFragment.SuggestionListener {
                override fun onSuggestionSelected(searchTerm: SearchTerm, term: TermItem) {
                    val intent = intentFactory.createIntentDailyReportSearchActivity(
                        this@InspectionReportActivity,
                        6,
                        searchTerm.type,
                        term, null
                    )
                    this@apply.startActivity(intent)
                }
            }
        }
        searchSuggestion.show(supportFragmentManager, "suggestion-fragment")
    }

    override fun title(): String {
        return getString(R.string.inspection)
    }

    /**
     * Sets year and month from the current calendar, using the month() result plus one, before any
     * fetch is made.
     */
    override fun setupData() {
        inspectionParam.apply {
            year = calendar.year()
            month = calendar.month() + 1
        }
        // Local drafts decide the mode, and this runs each time the stored drafts change. With
        // none, the draft list is emptied and a server fetch starts; otherwise the remote list is
        // cleared and only the drafts are bound, with no fetch.
        inspectionViewModel.loadInspectionReport().observe(this) {
            if (it.isEmpty()) {
                inspectionViewModel.bindLocalReport(emptyList())
                fetchReport()
            } else {
                inspectionViewModel.bindInspectionData(true, emptyList())
                inspectionViewModel.bindLocalReport(it)
            }
        }

        // The first AI row's uuid and photos are handed on. An empty or null list leaves the
        // previously bound photos in place.
        detectionViewModel.listAiReportRows().observe(this) {
            it.also { list ->
                if (!list.isNullOrEmpty()) {
                    aiReportUuid = list[0].reportUuid
                    detectionViewModel.bindPhoto(list[0].photos)
                }
            }
        }
    }

    /**
     * Inspection creation asks for the camera, coarse and fine location permissions, plus storage
     * below Android 11 (API 30). Tracking asks only for the two location permissions.
     */
    override fun permissionList(): Array<String> {
        if (!trackingPermissionMode) {
            val defaultList = mutableListOf(
                cameraPermission,
                locationPermission,
                fineLocationPermission,
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                defaultList.add(storagePermission)
            }
            return defaultList.toTypedArray()
        }
        return arrayOf(locationPermission, fineLocationPermission)
    }

    /**
     * BUTTON_TRACKING and BUTTON_AI are the modes carried by ButtonMode and passed back through
     * TrackingContainer's onClick.
     */
    companion object {
        private const val BUTTON_TRACKING = 0
        private const val BUTTON_AI = 1
        const val EXTRA_CURRENT_INDEX = "extra-current-index"
    }
}
