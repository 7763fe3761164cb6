/*
 * An Android activity that shows a paged list of tracking records in Compose, with month filter
 * chips, pull-to-refresh and load-more on scroll. Page, month and year for each request live in
 * one mutable TrackingParam, which retrieveData hands to the view model. TrackingListView collects
 * the view model's fetch state and, on success, binds the rows and the filter dates, then advances
 * the page while more pages exist. An EventBus event only sets a flag, and onResume turns that
 * flag into a refresh from page 1.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.eldavel.util.Util
import java.util.Date
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.entity.Tracking
import com.eldavel.entity.TrackingParam
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingViewModel
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.dialog.SearchSuggestionFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrackingListActivity : BaseComposeActivity() {

    @Inject
    lateinit var viewModel: TrackingViewModel

    /**
     * Kept as Compose state because the top bar reads it inside setContent, so the search button
     * appears or disappears when a response changes it.
     */
    private var isAllowSearch by mutableStateOf(false)

    /**
     * A plain field, not Compose state: the event handler sets it and onResume reads it once and
     * clears it.
     */
    private var autoRefresh = false

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Request state shared by the refresh, the month chips, load-more and the success handler.
     * Example: page starts at 1, a response with haveNextPage true moves it to 2, and the next
     * load-more sends page 2.
     */
    var param = TrackingParam(1)

    override fun setupData() {
        // Registration comes before the first fetch and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        retrieveData()
    }

    /**
     * Only records the flag; no fetch starts here. For example, an event posted while another
     * screen is on top is applied when this activity resumes, and an event with refresh false
     * cancels a pending refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: TrackingEvent) {
        autoRefresh = event.refresh
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TrackingListView(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit
        ){
        // Drives PullRefreshIndicator; it is set by a pull and cleared on a successful response
        // with data or on an error.
        var refreshing by remember {
            mutableStateOf(false)
        }

        // Mirrors whether the fetch state is LOADING; it gates load-more, the empty view and the
        // centre spinner.
        var loading by remember {
            mutableStateOf(false)
        }

        // Taken from the last successful response; it decides both the footer spinner and whether
        // reaching the bottom loads more.
        var hasNextPage by remember {
            mutableStateOf(false)
        }

        // A pull goes through refreshData, so it always requests page 1 of the current month and
        // year.
        val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
            refreshing = true
            refreshData()
        })

        // Each new value emitted by the view model's state flow recomposes this view and may
        // restart the effect below.
        val apiState by viewModel.fetchApiState.collectAsState()

        val listState = rememberLazyListState()

        // true once the last item of the list is visible
        val isAtBottom by remember {
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scroll frame. An empty list has no visible item, so the result is false.
            // totalItemsCount includes the footer item, so with more pages the bottom counts as
            // reached when the spinner row shows.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisibleItem != null && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
            }
        }

        // Keyed on isAtBottom, so it runs only when the flag changes; staying at the bottom does
        // not fire again. The other conditions are checked at that moment, e.g. bottom reached,
        // hasNextPage true and not loading requests the page stored in param.
        LaunchedEffect(isAtBottom){
            if (isAtBottom && hasNextPage && !loading){
                onLoadMore.invoke()
            }
        }

        // Restarts only when the state value changes, and handles the LOADING, SUCCESS and ERROR
        // outcomes in that one pass.
        LaunchedEffect(apiState.state){
            loading = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS){
                apiState.dataResponse?.let {
                    refreshing = false
                    isAllowSearch = it.allowSearch
                    // The first argument is evaluated before the page is advanced below, so it is
                    // true only for a response to a page-1 request.
                    viewModel.bindTrackingData(param.page == 1,it.data)
                    viewModel.bindFilterDate(it.calendarItems)
                    hasNextPage = it.haveNextPage
                    // the next fetch requests the following page
                    if (hasNextPage){
                        // Example: a page-1 response with haveNextPage true sets page to 2; when
                        // haveNextPage is false the page stays where it was.
                        param.page++
                    }
                }

            }

            // loading was already set to false above because the state is not LOADING, and the
            // page is left unchanged, so the next request asks for the same page again.
            if (apiState.state == ResourceState.ERROR){
                refreshing = false
                apiState.errorMessage?.show(this@TrackingListActivity)
            }
        }

        Box(
            modifier.pullRefresh(pullRefreshState)
        ){
            // Shown only when there are no rows and nothing is loading, so the first load shows
            // the centre spinner instead of the empty message.
            if (viewModel.listTrackingState.isEmpty() && !loading){
                EmptyList(
                    Modifier.align(Alignment.Center),
                    R.drawable.ic_empty_tracking,
                    stringResource(id = R.string.tracking_list_empty)
                )
            }

            // The list stays composed while a request is in flight once it has items, so loaded
            // rows and the footer spinner remain visible.
            if (viewModel.listTrackingState.isNotEmpty() || !loading){
                // With no rows and a load in flight, neither the list nor the empty view is
                // composed, and only the centre spinner shows.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = 50.dp)
                ){
                    // Compose requires keys to be unique within the list, so each trackingId may
                    // appear only once in listTrackingState.
                    items(viewModel.listTrackingState, key = { it.trackingId }){ tracking ->
                        TrackingItemView(
                            tracking = tracking,
                            onItemClick = { openTrackingDetail(tracking) }
                        )
                    }
                    // Added as the last item while more pages exist. Being last, it is the item
                    // that isAtBottom detects.
                    if (hasNextPage){
                        item {
                            LoadMoreView()
                        }
                    }
                }
            }

            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )

            // Covers loads not started by a pull, including load-more. In that case it shows over
            // the list together with the footer spinner.
            if (loading && !refreshing){
                CircularProgressIndicator(
                    Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.color_primary)
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TrackingItemView(
        modifier: Modifier = Modifier,
        tracking: Tracking,
        onItemClick: () -> Unit
    ) {
        // Card with onClick is the Material API that needs the ExperimentalMaterialApi opt-in
        // declared above.
        Card(
            onClick = onItemClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            backgroundColor = colorResource(id = R.color.white_background),
            elevation = 0.dp
        ){
            ConstraintLayout(Modifier.fillMaxWidth().padding(16.dp)) {
                // The date box sits top-left, the username is centred vertically beside it, and
                // the divider and the stats row stack below it.
                val (dateRef, usernameRef, dividerRef, totalInfoRef) = createRefs()
                Column(
                    modifier = Modifier
                        .size(50.dp)
                        .background(colorResource(R.color.date_box_background), RoundedCornerShape(8.dp))
                        .constrainAs(dateRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // tracking.date is passed to Date(long), so it is read as milliseconds since
                    // the epoch. The two Util calls give the day line and the month line.
                    Text(text = Util.formattedDateDayOnly(Date(tracking.date)), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(text = Util.formattedDateMonthOnly(Date(tracking.date)), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                }
                Text(
                    text = tracking.username ?: "",
                    modifier = Modifier.constrainAs(usernameRef) {
                        top.linkTo(dateRef.top)
                        bottom.linkTo(dateRef.bottom)
                        start.linkTo(dateRef.end, 12.dp)
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Divider(modifier = Modifier.constrainAs(dividerRef) { top.linkTo(dateRef.bottom, 12.dp) }, thickness = 1.dp)
                Row(
                    modifier = Modifier.constrainAs(totalInfoRef) { top.linkTo(dividerRef.bottom, 12.dp) },
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each column takes an equal share of the row through weight(1f). The dividers
                    // between them are 1dp wide and 35dp tall, and totalLength is passed as a
                    // format argument to its string resource.
                    TrackingInfoItem(Modifier.fillMaxWidth().weight(1f), stringResource(R.string.tracking_total_length, tracking.totalLength), stringResource(R.string.tracking_total_length_label))
                    Divider(modifier = Modifier.width(1.dp), thickness = 35.dp)
                    TrackingInfoItem(Modifier.fillMaxWidth().weight(1f), tracking.totalTime, stringResource(R.string.tracking_total_time_label))
                    Divider(modifier = Modifier.width(1.dp), thickness = 35.dp)
                    TrackingInfoItem(Modifier.fillMaxWidth().weight(1f), tracking.totalRoute, stringResource(R.string.tracking_total_route_label))
                }
            }
        }
    }

    /**
     * Shows a value over its caption, both centred, for one column of the stats row.
     */
    @Composable
    fun TrackingInfoItem(
        modifier: Modifier = Modifier,
        value: String,
        title: String
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = value,
                color = colorResource(id = R.color.color_primary),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.colorHint),
                fontSize = 10.sp
            )
        }
    }

    @Composable
    fun LoadMoreView(){
        Box(
            Modifier.fillMaxWidth()
        ){
            CircularProgressIndicator(
                Modifier
                    .padding(top = 30.dp, bottom = 30.dp)
                    .align(Alignment.Center),
                color = colorResource(id = R.color.color_primary),
                strokeWidth = 4.dp
            )
        }
    }

    /**
     * Keeps the chosen month and year and only resets the page. The response then reaches
     * bindTrackingData with the page-1 flag set.
     */
    private fun refreshData() {
        param.page = 1
        retrieveData()
    }

    /**
     * Sends param exactly as it is, so the page requested is whatever the success handler or a
     * reset last set.
     */
    fun retrieveData() {
        viewModel.fetchTrackingData(param)
    }

    @Composable
    fun DateFilterSection(
        modifier: Modifier = Modifier,
        dates: List<CalendarItem>,
        onItemClick: (CalendarItem) -> Unit
    ){
        val listState = rememberLazyListState()
        // Keyed on the number of dates, so the row jumps back to the first chip only when that
        // count changes. A new list of the same size keeps its scroll position.
        LaunchedEffect(key1 = dates.size){
            listState.scrollToItem(0)
        }
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = DateFilterLazyRowContent(dates, onItemClick, this)
        )
    }

    fun openTrackingDetail(
        tracking: Tracking
    ){
        // Only the trackingId is passed to the detail screen.
        startActivity(intentFactory.createIntentDetailTrackingActivity(this,tracking.trackingId))
    }

    fun showSearchSuggestion() {
        val searchSuggestionFragment = SearchSuggestionFragment.create("mof")
        // The listener is attached before show. On a selection, the fragment starts the search
        // activity with its own context, and requireContext throws if the fragment is not
        // attached.
        searchSuggestionFragment.suggestionListener = object : SearchSuggestionFragment.SuggestionListener {
            override fun onSuggestionSelected(searchTerm: SearchTerm, term: TermItem) {
                val intent = intentFactory.createIntentMofSearchActivity(
                    searchSuggestionFragment.requireContext(),
                    searchTerm.type,
                    term
                )
                searchSuggestionFragment.startActivity(intent)
            }
        }
        searchSuggestionFragment.show(supportFragmentManager, "suggestion-fragment")
    }

    override fun onDestroy() {
        // Paired with the register in setupData, so a destroyed activity no longer receives
        // TrackingEvent.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The content column applies the Scaffold padding, so the chips and the list start
            // below the transparent top bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = getString(R.string.title_activity_vehicle_user), modifier = Modifier.padding(start = 16.dp)) },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = { finish() },
                                modifier = Modifier.padding(start = 16.dp).size(40.dp),
                                backgroundColor = colorResource(id = R.color.card_white_background),
                                contentColor = colorResource(id = R.color.primary_color)
                            ) {
                                Icon(painter = painterResource(id = R.drawable.baseline_arrow_back_24), contentDescription = "back")
                            }
                        },
                        backgroundColor = Color.Transparent,
                        elevation = 0.dp,
                        actions = {
                            if (isAllowSearch){
                                // Present only while the last successful response allowed search;
                                // reading the state here recomposes the top bar when it changes.
                                FloatingActionButton(
                                    onClick = { showSearchSuggestion() },
                                    modifier = Modifier.padding(end = 16.dp).size(40.dp),
                                    backgroundColor = colorResource(id = R.color.card_white_background),
                                    contentColor = colorResource(id = R.color.primary_color)
                                ) {
                                    Icon(Icons.Default.Search, contentDescription = null)
                                }
                            }
                        }
                    )
                }
            ) { padding ->
                // The month chips sit above the list; a picked month is fetched from its first page.
                Column(Modifier.fillMaxSize().padding(padding)) {
                    // Picking a chip resets the page to 1 and stores the chip's month and year, so
                    // the response replaces the list through the page-1 flag.
                    DateFilterSection(Modifier.fillMaxWidth().padding(top = 10.dp), viewModel.listDateFilterState) {
                        param.page = 1
                        param.month = it.month.toInt()
                        param.year = it.year
                        retrieveData()
                    }
                    // Load-more does not touch the page; it relies on the success handler having
                    // already advanced it.
                    TrackingListView(
                        modifier = Modifier.fillMaxSize(),
                        onLoadMore = { retrieveData() }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs here, and the flag is cleared so later resumes do not reload again.
        if (autoRefresh){
            refreshData()
            autoRefresh = false
        }
    }

    /**
     * Posted through EventBus; refresh true asks for a reload from page 1 the next time this
     * activity resumes.
     */
    data class TrackingEvent(val refresh: Boolean)
}
