/*
 * Shows a paged list of tracking claims that can be narrowed by month and year, by PBT and by
 * status. The date picker, both filter sheets, pull-to-refresh, load-more and setupData all change
 * the one shared param and then call retrieveData, which asks the view model to fetch. Results
 * return through viewModel.apiFetchState, and the LaunchedEffect in TrackingClaimListView binds
 * the claims, stores the filter options and moves param.page forward. Every new query resets page
 * to 1 first, so its first success is bound with the first-page flag set. The filter chips and
 * sheets stay unavailable until a response has supplied filter options.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.TrackingClaim
import com.eldavel.entity.TrackingClaimFilter
import com.eldavel.entity.TrackingClaimParam
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingClaimViewModel
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.util.Util
import java.util.Date

/**
 * Keeps the query in param and the chosen filter labels in Compose state, so the top bar redraws
 * when they change. viewModel and preferenceProvider are lateinit, so reading them before
 * injection has filled them throws.
 */
class TrackingClaimActivity : BaseComposeActivity() {

    @Inject
    lateinit var viewModel: TrackingClaimViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * This one mutable query is shared by the date picker, the filter sheets, refresh, load-more
     * and the paging effect. Its page field is set back to 1 before the criteria change and is
     * moved forward only by the success handler.
     */
    var param = TrackingClaimParam(1)

    /**
     * This only drives the chip label and its selected look; the value that is actually sent is
     * copied into param when the option is picked.
     */
    private var pbtFilter: CommonFilterItem? by mutableStateOf(null)
    private var statusFilter: CommonFilterItem? by mutableStateOf(null)
    /**
     * Holds the options for both sheets, taken from the latest successful response. While it is
     * null the chip row is hidden and both sheet openers return at once.
     */
    private var filter: TrackingClaimFilter? by mutableStateOf(null)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TrackingClaimScreen(modifier: Modifier = Modifier) {
        // The top bar stacks the app bar, the month filter and the optional chip row. The body's
        // load-more only calls retrieveData, because the success handler has already moved
        // param.page to the next page.
        Scaffold(
            modifier = modifier,
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            Text(
                                text = stringResource(id = R.string.title_tracking_claim),
                            )
                        },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = { finish() },
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = Color.White,
                                contentColor = Color.Black,
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.White
                        ),
                    )
                    // Picking a month starts again from page 1 with the new month and year. Any
                    // pbt and status values already in param are kept, so the filters combine.
                    DateFilterSection(
                        Modifier.padding(top = 10.dp),
                        preferenceProvider.appLanguage,
                        viewModel.listDateFilterState,
                    ) { date ->
                        param.page = 1
                        param.month = date.month.toInt()
                        param.year = date.year
                        retrieveData()
                    }
                    // The row appears only after setFilter has stored a non-null filter from a
                    // response, because filter is observable state.
                    if (filter != null) {
                        Row(
                            modifier = Modifier.padding(
                                start = 20.dp,
                                end = 20.dp,
                                top = 16.dp,
                            ),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // weight(0.3f, fill = false) lets each chip take a share of the row
                            // without being stretched. A long selected name is cut to one line
                            // with an ellipsis.
                            FilterChip(
                                selected = pbtFilter != null,
                                onClick = {
                                    showPbtFilter()
                                },
                                label = {
                                    Text(
                                        text = pbtFilter?.name ?: stringResource(id = R.string.label_pbt),
                                        fontSize = 12.sp,
                                        fontWeight = if (pbtFilter != null) FontWeight.Bold
                                        else FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                },
                                modifier = Modifier.weight(0.3f, fill = false),
                                shape = RoundedCornerShape(30.dp),
                                colors = FilterChipDefaults.filterChipColors(
                                    containerColor = colorResource(id = R.color.surface),
                                    labelColor = Color.Black,
                                    selectedContainerColor = Color.Black,
                                    selectedLabelColor = Color.White,
                                ),
                                border = BorderStroke(0.dp, Color.Transparent),
                            )
                            FilterChip(
                                selected = statusFilter != null,
                                onClick = {
                                    showStatusFilter()
                                },
                                label = {
                                    Text(
                                        text = statusFilter?.name ?: stringResource(id = R.string.label_status),
                                        fontSize = 12.sp,
                                        fontWeight = if (statusFilter != null) FontWeight.Bold
                                        else FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                },
                                modifier = Modifier.weight(0.3f, fill = false),
                                shape = RoundedCornerShape(30.dp),
                                colors = FilterChipDefaults.filterChipColors(
                                    containerColor = colorResource(id = R.color.surface),
                                    labelColor = Color.Black,
                                    selectedContainerColor = Color.Black,
                                    selectedLabelColor = Color.White,
                                ),
                                border = BorderStroke(0.dp, Color.Transparent),
                            )
                        }
                    }
                }
            },
            containerColor = Color.White
        ) { padding ->
            TrackingClaimListView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                onLoadMore = {
                    retrieveData()
                },
            )
        }
    }

    /**
     * The loading, refreshing, load-more and next-page flags are local remembered state that only
     * the effect below and the list callbacks change.
     */
    @Composable
    fun TrackingClaimListView(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit,
    ) {
        val viewModel = viewModel
        val apiFetchState = viewModel.apiFetchState.collectAsState()
        var loadingMore by remember {
            mutableStateOf(false)
        }
        var refreshing by remember {
            mutableStateOf(false)
        }
        var hasNextPage by remember {
            mutableStateOf(false)
        }
        var loading by remember {
            mutableStateOf(false)
        }
        // This runs again only when the state value changes. For example, after LOADING gives way
        // to SUCCESS for page 1 with haveNextPage true, the data is bound with true and page
        // becomes 2. The next load-more then fetches page 2, which is bound with false.
        LaunchedEffect(apiFetchState.value.state) {
            loading = apiFetchState.value.state == ResourceState.LOADING
            if (apiFetchState.value.state == ResourceState.SUCCESS) {
                loadingMore = false
                // A success with a null response only clears loadingMore; the refresh spinner and
                // the list stay as they were.
                val response = apiFetchState.value.dataResponse
                if (response != null) {
                    refreshing = false
                    setFilter(response.filter)
                    // The first argument is true only when the response belongs to page 1, which
                    // is the case after a refresh, a new date or a new filter.
                    viewModel.bindClaimData(param.page == 1, response.data)
                    viewModel.bindFilterDate(response.monthList)
                    hasNextPage = response.haveNextPage
                    // page stays the same on the last page, and hasNextPage false is passed to the
                    // list view.
                    if (hasNextPage) {
                        param.page++
                    }
                }
            }
            // Both spinners are cleared so the user can try again. The page number is not changed,
            // so a retry asks for the same page.
            if (apiFetchState.value.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false
                apiFetchState.value.errorMessage?.show(this@TrackingClaimActivity)
            }
        }

        // The list view reports the user's gestures; these lambdas set the matching spinner flag
        // before they start the fetch.
        PullRefreshAndLoadMoreView(
            modifier = modifier,
            listContentPadding = PaddingValues(
                top = 20.dp
            ),
            loading = loading,
            loadingMore = loadingMore,
            refreshing = refreshing,
            hasNextPage = hasNextPage,
            onLoadMore = {
                loadingMore = true
                onLoadMore()
            }, onRefreshData = {
                refreshing = true
                refreshData()
            },
            content = {
                if (!loading && viewModel.listTrackingClaimState.isEmpty()) {
                    // The empty message is shown only once loading has stopped, so it does not
                    // flash while the first page is still on its way.
                    item {
                        EmptyList(Modifier.fillMaxWidth(), R.drawable.ic_empty_list, stringResource(R.string.empty_list_message))
                    }
                }
                val list = viewModel.listTrackingClaimState
                items(list) { item ->
                    TrackingClaimItemView(
                        claim = item,
                        onItemClick = { openTrackingClaimDetail(item) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 20.dp, end = 20.dp, bottom = 25.dp
                            )
                    )
                }
            }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TrackingClaimItemView(
        modifier: Modifier = Modifier,
        claim: TrackingClaim,
        onItemClick: () -> Unit
    ) {
        // The visible shadow comes from the shadow modifier, and every card elevation is set to
        // 0.dp, so the card draws no second shadow of its own.
        Card(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(8.dp),
                    spotColor = colorResource(id = R.color.inverse_surface)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onItemClick
                ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
            ),
            border = BorderStroke(0.5.dp, colorResource(id = R.color.surface)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // These chips are always unselected and have an empty onClick, so they serve
                    // only as tags for the date and the reference number. claim.date is wrapped in
                    // a Date for Util to format.
                    FilterChip(
                        selected = false,
                        onClick = {},
                        label = {
                            Text(
                                text = Util.dateFormatDayAndFullMonth(Date(claim.date)),
                                fontSize = 12.sp,
                            )
                        },
                        shape = RoundedCornerShape(8.dp),
                    )
                    FilterChip(
                        selected = false,
                        onClick = {},
                        label = {
                            Text(
                                text = claim.referNo,
                                fontSize = 12.sp,
                            )
                        },
                        shape = RoundedCornerShape(8.dp),
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = claim.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The subtitle is always shown in upper case, whatever case the data arrives in.
                Text(
                    text = claim.subtitle.uppercase(),
                    fontSize = 13.sp,
                    color = colorResource(id = R.color.onSurface)
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = claim.status,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    textDecoration = TextDecoration.Underline
                )
            }

        }
    }

    /**
     * Used by pull-to-refresh. It keeps the current month, pbt and status and starts again from
     * page 1.
     */
    private fun refreshData() {
        param.page = 1
        retrieveData()
    }

    /**
     * This is the only place a fetch starts. It sends param exactly as it stands, so callers must
     * set page and the criteria first.
     */
    fun retrieveData() {
        viewModel.fetchTrackingClaim(param)
    }

    /**
     * The tapped claim is passed to the detail screen's intent through intentFactory from the base
     * class.
     */
    fun openTrackingClaimDetail(claim: TrackingClaim) {
        startActivity(
            intentFactory.createIntentDetailTrackingClaimActivity(
                this,
                claim
            )
        )
    }

    /**
     * Opens a sheet listing filter.pbt. Picking an item stores it for the chip, writes its value
     * into param.pbt and fetches from page 1.
     */
    fun showPbtFilter() {
        val filter = filter ?: return
        with(ListBottomSheet.newInstance(
            states = filter.pbt,
            title = getString(R.string.label_select_pbt),
        )) {
            bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<CommonFilterItem> {
                override fun onBottomSheetItemClicked(data: CommonFilterItem) {
                    pbtFilter = data
                    param.page = 1
                    param.pbt = data.value
                    retrieveData()
                }

            }
            show(supportFragmentManager, "pbt-filter")
        }
    }

    /**
     * Works the same way as showPbtFilter, but uses filter.status and param.status.
     */
    fun showStatusFilter() {
        val filter = filter ?: return
        with(ListBottomSheet.newInstance(
            states = filter.status,
            title = getString(R.string.label_status),
        )) {
            bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<CommonFilterItem> {
                override fun onBottomSheetItemClicked(data: CommonFilterItem) {
                    statusFilter = data
                    param.page = 1
                    param.status = data.value
                    retrieveData()
                }

            }
            // The sheet is shown under the same fragment tag as the PBT sheet.
            show(supportFragmentManager, "pbt-filter")
        }
    }

    /**
     * JvmName gives this method its own JVM name, so it does not clash with the setter signature
     * that the filter property can generate.
     */
    @JvmName("applyFilter") private fun setFilter(filter: TrackingClaimFilter?) {
        this.filter = filter
    }

    /**
     * Makes the first request with param as it stands, which starts at page 1 unless something has
     * changed it earlier.
     */
    override fun setupData() {
        retrieveData()
    }

    /**
     * The whole screen is Compose content; the chip state and param belong to this activity and
     * are not saved through savedInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TrackingClaimScreen()
        }
    }
}
