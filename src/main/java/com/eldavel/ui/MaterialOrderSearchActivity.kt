/*
 * Shows a paged list of material orders for one search term taken from the launch intent, with
 * pull-to-refresh, load-more on scroll and a filter dialog. setupData reads the term, defaults the
 * month and year to today and calls retrieveData, which sends a MofSearchParam built from the
 * activity's fields to the view model. MOFListView collects the view model's fetch state; on
 * success it hands the orders to the view model's list, stores the returned search filter and
 * advances dataPage when another page exists. Pull-to-refresh and the filter dialog reset dataPage
 * to 1 before fetching, and reaching the list's last item fetches the next page. The fields
 * dataPage, isRequesting, filter and the selected month, year and status are shared by these
 * activity methods, the dialog listener and the composables.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Person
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterDate
import com.eldavel.entity.FilterOrder
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.MaterialOrder
import com.eldavel.entity.MofSearchParam
import com.eldavel.entity.TermItem
import com.eldavel.presentation.MaterialOrderViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.MaterialOrderDataResponse
import com.eldavel.ui.dialog.SearchFilterFragment
import com.eldavel.ui.state.ApiCallerState
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import com.eldavel.util.Util

/**
 * The injected view model holds both the fetch state and the accumulated order list, while the
 * activity keeps the search parameters and page counter that feed each request.
 */
class MaterialOrderSearchActivity : BaseComposeActivity() {

    /**
     * Form data made of four option lists and optional chosen values, with hand-written Parcelable
     * support so it can travel in a Bundle or Intent.
     */
    data class MOFormParam(
        val branch: List<CommonIdNameItem>,
        val material: List<CommonIdNameItem>,
        val quarry: List<CommonIdNameItem>,
        val worker: List<CommonIdNameItem>,
        val vehicleNumber: String? = null,
        val selectedBranch: CommonIdNameItem? = null,
        val selectedQuarry: CommonIdNameItem? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each list is written as its size followed by its items, then the vehicle number, then a
         * 0 or 1 flag before each optional item. Creator reads in exactly this order, so any
         * change to one side must be mirrored in the other. For example, two branches and no other
         * lists or selections write 2, item, item, 0, 0, 0, vehicleNumber, 0, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(branch.size)
            branch.forEach { item -> item.writeToParcel(out, flags) }

            out.writeInt(material.size)
            material.forEach { item -> item.writeToParcel(out, flags) }

            out.writeInt(quarry.size)
            quarry.forEach { item -> item.writeToParcel(out, flags) }

            out.writeInt(worker.size)
            worker.forEach { item -> item.writeToParcel(out, flags) }

            out.writeString(vehicleNumber)
            // A 0 flag stands for null; a 1 flag is followed by the item's own parcel data.
            if (selectedBranch == null) out.writeInt(0) else {
                out.writeInt(1)
                selectedBranch.writeToParcel(out, flags)
            }

            if (selectedQuarry == null) out.writeInt(0) else {
                out.writeInt(1)
                selectedQuarry.writeToParcel(out, flags)
            }
        }

        /**
         * Rebuilds an MOFormParam by reading the same fields in the same order that writeToParcel
         * wrote them; reading out of order would shift every later value.
         */
        class Creator : Parcelable.Creator<MOFormParam> {
            override fun createFromParcel(parcel: Parcel): MOFormParam {
                val branchSize = parcel.readInt()
                // The size read just before sets the list capacity and how many items are read
                // next; a size of 0 gives an empty list.
                val branchItems = ArrayList<CommonIdNameItem>(branchSize)
                repeat(branchSize) {
                    branchItems.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                }

                val materialSize = parcel.readInt()
                val materialItems = ArrayList<CommonIdNameItem>(materialSize)
                repeat(materialSize) {
                    materialItems.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                }

                val quarrySize = parcel.readInt()
                val quarryItems = ArrayList<CommonIdNameItem>(quarrySize)
                repeat(quarrySize) {
                    quarryItems.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                }

                val workerSize = parcel.readInt()
                val workerItems = ArrayList<CommonIdNameItem>(workerSize)
                repeat(workerSize) {
                    workerItems.add(CommonIdNameItem.CREATOR.createFromParcel(parcel))
                }

                val vehicleNumber = parcel.readString()
                // Any flag other than 0 means an item follows; a 0 yields null without reading
                // further.
                val selectedBranch = if (parcel.readInt() == 0) null else {
                    CommonIdNameItem.CREATOR.createFromParcel(parcel)
                }
                val selectedQuarry = if (parcel.readInt() == 0) null else {
                    CommonIdNameItem.CREATOR.createFromParcel(parcel)
                }

                return MOFormParam(branchItems, materialItems, quarryItems, workerItems, vehicleNumber, selectedBranch, selectedQuarry)
            }

            /**
             * Required by Parcelable.Creator for building typed arrays; all slots start as null.
             */
            override fun newArray(size: Int): Array<MOFormParam?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MOFormParam> = Creator()
        }
    }

    /**
     * Event delivered through EventBus to handleUpdateData.
     */
    data class MOFEvent(val refresh: Boolean)

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var viewModel: MaterialOrderViewModel

    /**
     * Term whose orders are listed; its termId goes into every search and its name titles the top
     * bar.
     */
    private var termItem: TermItem? = null
    private var searchTermType: String? = null
    private var autoRefresh: Boolean = false

    /**
     * Compose state holding the last search filter returned by the server, with its totalData
     * count; the filter dialog reads it as its initial data.
     */
    private var filter = mutableStateOf<Filter?>(null)

    private var filterDate: FilterDate? = null
    private var filterStatus: FilterStatus? = null
    private var filterOrder: FilterOrder? = null

    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    /**
     * Status value sent with each search; "0" is the default and is restored on reset.
     */
    private var selectedStatus: String = "0"

    private val calendar = Calendar.getInstance()
    /**
     * True while a fetch is in progress; the filter dialog asks for it through requestingData.
     */
    private var isRequesting = false

    /**
     * Page number the next retrieveData call will request. It is set to 1 on refresh, filter
     * change and reset, and increased after a successful page that reports a following page.
     */
    private var dataPage = 1

    /**
     * Compose state so the label beside the filter icon recomposes when a status is chosen or the
     * filter is reset.
     */
    private var filterDisplay by mutableStateOf("")

    /**
     * Called by EventBus on the main thread; it only records the event's refresh flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: MOFEvent) {
        this.autoRefresh = event.refresh
    }

    /**
     * Builds the screen: the top bar's back button finishes the activity, its filter button opens
     * the dialog, and the list reports finished requests and load-more requests back to the
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold(
                topBar = {
                    TopAppBar(
                        // The searched term's name, or a loading text until it is read.
                        title = { Text(text = termItem?.name ?: stringResource(R.string.title_container_loading_text)) },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
                            }
                        },
                        actions = {
                            IconButton(onClick = { showFilter() }) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(imageVector = Icons.Filled.FilterList, contentDescription = "filter")
                                    Text(text = filterDisplay, modifier = Modifier.padding(start = 10.dp), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        },
                    )
                }
            ) { contentPadding ->
                MOFListView(
                    modifier = Modifier.padding(contentPadding),
                    onRequestFinished = { updateFilterCounter() },
                    onLoadMore = { retrieveData() },
                )
            }
        }
    }

    /**
     * Opens the detail screen for the tapped order, identified by its mofId.
     */
    private fun openOrderDetail(item: MaterialOrder) {
        startActivity(intentFactory.createIntentMaterialOrderDetailActivity(this, item.mofId))
    }

    override fun onDestroy() {
        // Unregisters this activity from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reads the search term and its type from the launch intent, using the typed
     * getParcelableExtra on API 33 and later and a cast on older versions, then starts the first
     * fetch with dataPage still 1.
     */
    override fun setupData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            termItem = intent.getParcelableExtra("extra-search-term-item", TermItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            termItem = intent.getParcelableExtra<Parcelable>("extra-search-term-item") as? TermItem
        }
        searchTermType = intent.getStringExtra("extra-search-term-type")

        // Calendar.MONTH counts from zero, so 1 is added; in March the field is 2 and the stored
        // month is "3".
        selectedMonth = (calendar[Calendar.MONTH] + 1).toString()
        selectedYear = calendar[Calendar.YEAR].toString()

        // The label starts with the all-month-year text even though the first search carries the
        // current month and year.
        filterDisplay = getString(R.string.all_month_year)

        // Results arrive asynchronously through viewModel.apiFetchState, which MOFListView
        // collects.
        retrieveData()
    }

    /**
     * Starts over from the first page, so the success handler passes true as bindOrderData's first
     * argument.
     */
    private fun refreshData() {
        dataPage = 1

        retrieveData()
    }

    /**
     * Builds the request from the current field values at call time; after a reset the month and
     * year are sent as null. It does not change dataPage itself, which is advanced only by the
     * success handler.
     */
    private fun retrieveData() {
        val mofItemSearch = MofSearchParam()
        mofItemSearch.id = termItem?.termId
        mofItemSearch.type = searchTermType
        mofItemSearch.month = selectedMonth
        mofItemSearch.year = selectedYear
        mofItemSearch.page = dataPage
        mofItemSearch.status = selectedStatus

        viewModel.searchMaterialOrder(mofItemSearch)
    }

    /**
     * A new dialog is created on each call, and its listener reads and writes this activity's
     * fields directly, so choices take effect at once.
     */
    private fun showFilter() {
        val tag = "filter-fragment"
        val filterFragment = SearchFilterFragment.create()
        filterFragment.filterListener = object : SearchFilterFragment.FilterListener {

            // Gives the dialog the last filter returned by the server, or null before any search
            // has succeeded.
            override fun initFilterData(): Filter? = filter.value

            // Lets the dialog know whether a fetch is still running.
            override fun requestingData(): Boolean = isRequesting

            override fun allowRouteSearch(): Boolean = true
            override fun isDailySearch(): Boolean = true

            // Stores the chosen value for its filter type, then fetches page 1 with the updated
            // parameters.
            override fun onFilterSelected(which: Int, value: Any?) {
                when (which) {
                    SearchFilterFragment.FILTER_TYPE_ORDER -> {
                        val item = value as FilterOrder
                        filterOrder = item
                    }

                    // A status choice changes both the status sent to the server and the label
                    // shown in the top bar.
                    SearchFilterFragment.FILTER_TYPE_STATUS -> {
                        val item = value as FilterStatus
                        filterStatus = item
                        selectedStatus = item.value
                        filterDisplay = item.name
                    }

                    else -> {
                        // Every other filter type is treated as a date choice; a value that is not
                        // a FilterDate makes this cast throw ClassCastException.
                        val item = value as FilterDate
                        filterDate = item
                        selectedMonth = item.month
                        selectedYear = item.year
                    }
                }

                dataPage = 1
                retrieveData()
            }

            // Clears the month and year to null, restores status "0" and the default label, then
            // fetches page 1.
            override fun onResetClicked() {
                selectedMonth = null
                selectedYear = null
                selectedStatus = "0"
                filterDisplay = getString(R.string.all_month_year)

                dataPage = 1
                retrieveData()
            }
        }

        filterFragment.show(supportFragmentManager, tag)
    }

    /**
     * Pushes the latest filter to the dialog if one is open. The tag must match the one used in
     * showFilter; when no fragment has that tag the lookup gives null and nothing happens.
     */
    private fun updateFilterCounter() {
        val tag = "filter-fragment"
        (supportFragmentManager.findFragmentByTag(tag) as SearchFilterFragment?)?.updateFilterData(filter.value)
    }

    /**
     * Renders the order list and reacts to each change in the view model's fetch state. Its local
     * states track loading, whether another page exists and whether a pull refresh is in progress.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MOFListView(
        modifier: Modifier = Modifier,
        onRequestFinished: () -> Unit,
        onLoadMore: () -> Unit,
    ) {
        // These live in composition and start as false, so no next page is assumed before the
        // first success.
        var loading by remember { mutableStateOf(false) }
        var hasNextPage by remember { mutableStateOf(false) }
        var refreshing by remember { mutableStateOf(false) }

        // A pull sets refreshing so the indicator shows, then restarts from page 1; refreshing is
        // cleared when the fetch succeeds with data or fails.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = {
                refreshing = true
                refreshData()
            }
        )
        // Recomposes whenever the view model publishes a new fetch state.
        val apiState: ApiCallerState<MaterialOrderDataResponse> by viewModel.apiFetchState.collectAsState()
        val listState = rememberLazyListState()

        // True while the last list item is visible
        val isAtBottom by remember {
            derivedStateOf {
                // When hasNextPage is true the last item is the spinner row, so it is reaching
                // that row that counts. With an empty list lastOrNull gives null, which never
                // equals -1, so this is false.
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
            }
        }

        // Keyed on isAtBottom, so it runs each time that value changes, not on every scroll. A
        // page is requested only when another exists and no fetch is running.
        LaunchedEffect(isAtBottom) {
            if (isAtBottom && hasNextPage && !loading) {
                onLoadMore()
            }
        }

        // Runs each time the state value changes, keeping loading and isRequesting in step with
        // it.
        LaunchedEffect(apiState.state) {
            loading = apiState.state == ResourceState.LOADING
            isRequesting = apiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // A SUCCESS without a response body skips all of this handling.
                apiState.dataResponse?.let { dataResponse ->
                    refreshing = false
                    // The first argument is true when this response was requested as page 1.
                    viewModel.bindOrderData(dataPage == 1, dataResponse.data)
                    filter.value = dataResponse.searchFilter
                    filter.value?.totalData = dataResponse.totalData
                    hasNextPage = dataResponse.haveNextPage
                    // Example: page 1 reports a next page, so dataPage becomes 2 and the next
                    // load-more asks for page 2; when no next page is reported dataPage stays as
                    // it was.
                    if (hasNextPage) {
                        dataPage += 1
                    }
                    isRequesting = false
                    // Calls updateFilterCounter through the callback given in onCreate, so an open
                    // dialog sees the new filter and total.
                    onRequestFinished()
                }
            }
            // On failure both flags are cleared so another fetch can start, and the view model's
            // error message is shown in this activity.
            if (apiState.state == ResourceState.ERROR) {
                refreshing = false
                isRequesting = false
                apiState.errorMessage?.show(this@MaterialOrderSearchActivity)
            }
        }

        Box(modifier = modifier.pullRefresh(pullRefreshState)) {
            // The thin top bar is hidden during a pull refresh so that only the pull indicator
            // shows.
            if (loading && !refreshing) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .align(Alignment.TopCenter),
                    color = colorResource(id = R.color.brand_main),
                    backgroundColor = colorResource(id = R.color.divider_grey),
                )
            }

            // Drawn in the same Box as the list, so the empty message sits centred behind an empty
            // LazyColumn.
            if (viewModel.listOrderState.isEmpty()) {
                EmptyList(modifier = Modifier.align(Alignment.Center))
            }

            // The top and bottom padding leave room above the first card and below the last.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = 70.dp, bottom = 50.dp),
            ) {
                // Keys come from mofId, so two orders with the same mofId would make LazyColumn
                // throw IllegalArgumentException.
                items(viewModel.listOrderState, key = { order -> order.mofId }) { order ->
                    MOFItemView(
                        order = order,
                        onItemClick = {
                            openOrderDetail(order)
                        }
                    )
                }

                // The spinner row is added only while another page exists and is what the bottom
                // check reaches to load more.
                if (hasNextPage) {
                    item {
                        LoadMoreView()
                    }
                }
            }

            // Shows the pull-to-refresh progress at the top of the list while refreshing is true.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }

    /**
     * Placeholder of an icon and a message shown when the order list is empty.
     */
    @Composable
    fun EmptyList(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_empty_list),
                contentDescription = null,
            )
            Text(
                text = stringResource(id = R.string.string_empty),
                modifier = Modifier.padding(top = 15.dp),
                fontSize = 16.sp,
            )
        }
    }

    /**
     * Full-width row with a centred spinner, added as the list's last item while more pages exist.
     */
    @Composable
    fun LoadMoreView() {
        Box(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 30.dp, bottom = 30.dp)
                    .align(Alignment.Center),
                color = colorResource(id = R.color.brand_main),
                strokeWidth = 4.dp,
            )
        }
    }

    /**
     * One row of a card: an icon beside a grey title, a bold value and an optional second bold
     * value drawn only when it is not null.
     */
    @Composable
    fun MOFSection(
        modifier: Modifier = Modifier,
        vector: ImageVector,
        title: String,
        subtitle1: String,
        subtitle2: String? = null,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Icon(
                imageVector = vector,
                contentDescription = "icon",
                modifier = Modifier
                    .size(24.dp)
                    .padding(top = 5.dp)
            )

            // The column takes all width left after the icon and the 10 dp spacing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.secondary_text),
                    fontSize = 14.sp,
                )

                Text(
                    text = subtitle1,
                    color = colorResource(id = R.color.brand_main),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                if (subtitle2 != null) {
                    Text(
                        text = subtitle2,
                        color = colorResource(id = R.color.brand_main),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

    /**
     * Card for one order: company and order number above a divider, branch and user below it, with
     * a status chip and a date chip overlaid on the card's top edge.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MOFItemView(
        modifier: Modifier = Modifier,
        order: MaterialOrder,
        onItemClick: () -> Unit,
    ) {
        Box(modifier = modifier) {
            // The 24 dp top padding moves the card down so the chips, aligned to the top of the
            // outer Box, overlap its edge.
            Card(
                onClick = onItemClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = colorResource(id = R.color.white_container),
                border = BorderStroke(1.dp, colorResource(id = R.color.divider_light)),
                elevation = 2.dp,
            ) {
                // The 26 dp top inner padding keeps the text below the chips that overlap the
                // card.
                Column(
                    modifier = Modifier.padding(start = 15.dp, top = 26.dp, end = 15.dp, bottom = 15.dp)
                ) {
                    MOFSection(
                        vector = Icons.Filled.Business,
                        title = order.companyName ?: "",
                        subtitle1 = order.orderNumber,
                    )

                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp, bottom = 15.dp),
                        color = colorResource(id = R.color.divider_grey),
                        thickness = 1.dp,
                    )

                    MOFSection(
                        vector = Icons.Filled.Person,
                        title = order.branchName ?: "",
                        subtitle1 = order.user ?: "",
                    )
                }
            }

            // Chips overlapping the top edge of the card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                Chip(
                    onClick = {},
                    modifier = Modifier.align(Alignment.CenterStart),
                    shape = RoundedCornerShape(25.dp),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = Color(android.graphics.Color.parseColor(order.statusColor)),
                        contentColor = colorResource(id = R.color.white_container),
                    ),
                ) {
                    Text(text = order.statusName.orEmpty())
                }

                Chip(
                    onClick = {},
                    modifier = Modifier.align(Alignment.CenterEnd),
                    shape = RoundedCornerShape(25.dp),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = colorResource(id = R.color.brand_main),
                        contentColor = colorResource(id = R.color.white_container),
                    ),
                ) {
                    // The order's dateApplication is wrapped in a Date and formatted as day and
                    // month by Util.
                    Text(text = Util.simpleFormattedDayMonth(Date(order.dateApplication)))
                }
            }
        }
    }
}
