/*
 * Shows one periodic work record: it reads an id from the launching intent, asks the injected view
 * model to fetch the record, and draws the result as a Compose screen with a header, a map
 * snapshot, a photo pager and a list of labelled detail rows. The fetch result reaches the screen
 * in two steps. DetailPeriodicContainer watches apiFetchDetailState, and on success passes the
 * payload to bindDetailPeriodic. The composables then redraw from the detailPeriodic flow. Menu,
 * photo, map and edit actions start other activities or show bottom sheets. An EventBus
 * subscription records whether the record was changed elsewhere, and onResume refetches once when
 * that flag is set.
 */
package com.eldavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.DetailPeriodic
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.PeriodicPhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.presentation.DetailPeriodicViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.MapSnapshotCard
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject

class DetailPeriodicActivity : BaseComposeActivity() {

    /**
     * Injected; no member shown here reads it.
     */
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Set from PeriodicTaskEvent in handleUpdateData and cleared in onResume after a refetch, so
     * each refresh event causes at most one extra fetch.
     */
    private var refreshData: Boolean = false
    /**
     * Source of both the fetch state and the bound detail that the composables collect; the
     * activity code also reads detailPeriodic.value directly for actions.
     */
    @Inject
    lateinit var viewModel: DetailPeriodicViewModel
    /**
     * Stays -1 until setupData reads the intent extra, whose own default is also -1; every fetch,
     * edit and history intent uses this value.
     */
    private var periodicId: Int = -1

    /**
     * Every fetch goes through here: initial setup, onResume after a refresh event, and
     * onActionButtonClicked with a non-zero code.
     */
    private fun getDetailPeriodic(periodicId: Int) {
        viewModel.fetchDetailPeriodic(periodicId)
    }

    private fun openHistory() {
        startActivity(intentFactory.createIntentPeriodicChangeHistoryActivity(this, periodicId))
    }

    /**
     * Does nothing while no detail is bound, because the toolbar title needs route and section.
     * The filter keeps the first photo of each category, since HashSet.add returns false for a
     * repeat; null counts as one category. Photos with categories [A, B, A, null] give three
     * wrappers, for A, B and null, each holding what Util.selectedRemotePhotoFilter returns for
     * that category from the full list.
     */
    private fun openImageViewer(images: List<PeriodicPhoto>) {
        viewModel.detailPeriodic.value?.let {
            val reportWrappers = arrayListOf<ReportPhotoWrapper>()
            val addedCategories = HashSet<String?>()
            val filteredImages = images.filter { photo -> addedCategories.add(photo.category) }
            filteredImages.forEach { photo ->
                val photos = Util.selectedRemotePhotoFilter(images, photo.category)
                reportWrappers.add(ReportPhotoWrapper(photo.category, photos))
            }
            val toolbarTitle = "${it.route} - ${it.section}"
            startActivity(
                intentFactory.createIntentPhotoOptionActivity(
                    this,
                    reportWrappers,
                    toolbarTitle,
                    false, true, -1
                )
            )
        }
    }

    /**
     * A null periodic or null coordinates fall back to 0.0, so the bottom sheet opens even before
     * the detail has loaded.
     */
    private fun openNavigation(periodic: DetailPeriodic?) {
        val mapParam = MapIntentParam(
            periodic?.latitude ?: 0.0,
            periodic?.longitude ?: 0.0,
            categoryName = periodic?.categoryName,
            routeName = periodic?.route,
            section = periodic?.section,
        )

        LocationViewerBottomSheet.newInstance(mapParam)
            .show(supportFragmentManager, "map-viewer")
    }

    /**
     * Sends the link as plain text through the system chooser; a null link is passed through as a
     * null extra.
     */
    private fun shareReport(linkPublicReport: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Periodic")
            putExtra(Intent.EXTRA_TEXT, linkPublicReport)
        }
        startActivity(Intent.createChooser(shareIntent, "Share report to:"))
    }

    /**
     * Option 1 appears only when a share link exists, and option 2 only when showButtonHistory is
     * true. These are the same conditions that decide whether PhotoSection shows the more button.
     * In the listener, code 1 shares and any other code opens the history. The periodic captured
     * here is the value at the moment the menu opens.
     */
    private fun showMenu() {
        val periodic = viewModel.detailPeriodic.value
        val options = mutableListOf<BottomSheetMenu>().apply {
            if (periodic?.shareLink != null) {
                add(BottomSheetMenu(1, getString(R.string.label_share_report)))
            }
            if (periodic?.showButtonHistory == true) {
                add(BottomSheetMenu(2, getString(R.string.priority_history)))
            }
        }
        ListBottomSheet.newInstance(
            options, title = getString(R.string.label_options)
        ).run {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    when (data.code) {
                        1 -> shareReport(periodic?.shareLink)
                        else -> openHistory()
                    }
                }
            }
            show(supportFragmentManager, "more-menu")
        }
    }

    /**
     * Delivered on the main thread. It only stores the refresh flag, so the refetch waits until
     * onResume. A deleting event closes this screen at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: PeriodicTaskViewActivity.PeriodicTaskEvent) {
        this.refreshData = event.refresh
        if (event.isDeleting) finish()
    }

    /**
     * Code 0 closes the screen; any other code refetches the current id.
     */
    fun onActionButtonClicked(code: Int) {
        if (code == 0) {
            finish()
        } else {
            getDetailPeriodic(periodicId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content draws behind the system bars. This is why
        // the composables add statusBarsPadding and navigationBarsPadding themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        
        setContent {
            val systemUiController = rememberSystemUiController()
            // Runs after every successful composition, keeping the status bar transparent over the
            // photo header.
            SideEffect {
                systemUiController.setStatusBarColor(Color.Transparent)
            }
            DetailPeriodicContainer(
                onMoreClicked = ::showMenu,
                onEditClicked = {
                    startActivity(intentFactory.createIntentPeriodicTaskViewActivity(this, periodicId))
                }
            )
        }
    }

    /**
     * Pairs with the register call in setupData, so the bus holds no reference to a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Builds a MapIntentParam from the bound detail and opens the map activity; nothing happens
     * while the detail is null.
     */
    fun onMapClicked() {
        viewModel.detailPeriodic.value?.let {
            startActivity(
                intentFactory.createIntentMapActivity(
                    this@DetailPeriodicActivity,
                    MapIntentParam(
                        it.latitude,
                        it.longitude,
                        0,
                        it.categoryName,
                        it.route,
                        it.section,
                    )
                )
            )
        }
    }

    /**
     * The flag is cleared only after the fetch is requested, so an event received while paused
     * triggers exactly one refetch on return.
     */
    override fun onResume() {
        super.onResume()
        if (refreshData) {
            getDetailPeriodic(periodicId)
            refreshData = false
        }
    }

    /**
     * Subscribes before the first fetch, then loads the detail for the id carried in the intent.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        this.periodicId = intent.getIntExtra("extra-periodic-id", -1)
        getDetailPeriodic(periodicId)
    }

    @Composable
    fun DetailPeriodicContainer(
        onMoreClicked: () -> Unit,
        onEditClicked: () -> Unit
    ) {
        // Both values are collected as Compose state, so a change to either one recomposes this
        // container.
        val apiState by viewModel.apiFetchDetailState.collectAsState()
        val detailPeriodic by viewModel.detailPeriodic.collectAsState()
        val lazyListState = rememberLazyListState()

        // Keyed on the state value alone. The block re-runs only when the state changes, for
        // example from loading to success, and not when new data arrives under an unchanged state.
        LaunchedEffect(apiState.state) {
            // On success the payload is pushed into detailPeriodic, and the list below redraws
            // from that flow rather than from apiState.
            if (apiState.state == ResourceState.SUCCESS) {
                apiState.dataResponse?.let { data ->
                    viewModel.bindDetailPeriodic(data.detailPeriodic)
                    // Jumps back to the first item with no offset, so a refreshed detail starts at
                    // the top of the list.
                    lazyListState.scrollToItem(0)
                }
            }
            
            // On error only the message is shown; any already bound detail stays on screen.
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@DetailPeriodicActivity)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The 90dp bottom padding lets the last row scroll clear of the BottomAppBar. That bar
            // is declared after the list in the same Box, so it overlays the list.
            LazyColumn(
                modifier = Modifier
                    .matchParentSize()
                    .navigationBarsPadding(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = 90.dp)
            ) {
                item {
                    HeaderTitle(
                        categoryName = detailPeriodic?.categoryName,
                        noSlk = detailPeriodic?.noSlk
                    )
                }

                // Gets the nullable detail, so the map card is drawn even before loading, at 0.0,
                // 0.0.
                item { LocationView(detailPeriodic = detailPeriodic) }

                // Nothing is drawn while the detail is still null.
                item { detailPeriodic?.let { periodic ->
                    PhotoSection(
                        detailPeriodic = periodic,
                        onMoreClicked = onMoreClicked,
                        onImageClicked = {
                            openImageViewer(periodic.photos)
                        }
                    )
                } }

                // The work's details as the screen's pieces list them (budget reads priceSlk, DKS
                // budget price).
                detailPeriodic?.let { periodic ->
                    item {
                        // Each row falls back to the empty label when its value is null.
                        WorkTypeItem(stringResource(R.string.work_type), periodic.workTitle)
                        WorkTypeItem(stringResource(R.string.label_work_deadline), periodic.workStartEnd)
                        WorkTypeItem(stringResource(R.string.status), periodic.workStatus)
                        WorkTypeItem(stringResource(R.string.fund_program), periodic.fundProgram)
                        WorkTypeItem(stringResource(R.string.route), periodic.route)
                        // Lists are joined one entry per line; ["A", "B"] gives "A\nB". A null or
                        // empty list gives "", and ifEmpty turns that into null, so the row shows
                        // the empty label.
                        WorkTypeItem(stringResource(R.string.work_method), periodic.workMethod.orEmpty().joinToString("\n").ifEmpty { null })
                        WorkTypeItem(stringResource(R.string.label_contractor), periodic.contractors.orEmpty().joinToString("\n").ifEmpty { null })
                        // The number is turned into a string before Util.currencyFormat. A null
                        // price stays null, and CostProjectItem then shows the empty label instead
                        // of an amount.
                        CostProjectItem(stringResource(R.string.budget), periodic.priceSlk?.toString()?.let { Util.currencyFormat(it) })
                        CostProjectItem(stringResource(R.string.dks_budget), periodic.price?.toString()?.let { Util.currencyFormat(it) })
                        // Progress is inserted into the progress_percentage format string. The
                        // last row has no divider.
                        WorkTypeItem(stringResource(R.string.overall_progress_label), stringResource(R.string.progress_percentage, periodic.progress), hasDivider = false)
                    }
                }
            }

            // Placed at the bottom of the Box, over the list; its text opens the edit screen for
            // the current id.
            BottomAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(5.dp)
                    .align(Alignment.BottomCenter),
                containerColor = Color.White
            ) {
                Text(
                    text = stringResource(R.string.btn_edit_periodic),
                    modifier = Modifier.clickable {
                        onEditClicked()
                    }
                )
            }
        }
    }

    /**
     * Null category or number is shown as an empty string, so the header keeps its place before
     * the data loads.
     */
    @Composable
    fun HeaderTitle(
        modifier: Modifier = Modifier,
        categoryName: String?,
        noSlk: String?
    ) {
        Column(modifier = modifier) {
            Text(
                text = categoryName ?: "",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = noSlk ?: "",
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
    }

    @Composable
    fun LocationView(
        modifier: Modifier = Modifier,
        detailPeriodic: DetailPeriodic?
    ) {
        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.title_location),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 35.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Tapping the snapshot opens the location bottom sheet through openNavigation, not the
            // map activity started by onMapClicked.
            MapSnapshotCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(vertical = 16.dp),
                location = LatLng(detailPeriodic?.latitude ?: 0.0, detailPeriodic?.longitude ?: 0.0),
                onViewMap = { openNavigation(detailPeriodic) }
            )
        }
    }

    @Composable
    fun PhotoSection(
        modifier: Modifier = Modifier,
        detailPeriodic: DetailPeriodic,
        onMoreClicked: () -> Unit,
        onImageClicked: () -> Unit
    ) {
        // The counter and the label read this copied count, while the pager reads photos.size.
        // The count is set by the effect below, after composition, so for one frame it can trail
        // the list it came from.
        var photoCount by remember { mutableIntStateOf(0) }
        val photos = detailPeriodic.photos
        // pageCount is a lambda, so the pager reads the current size of photos each time rather
        // than a fixed count.
        val pagerState = rememberPagerState(
            pageCount = { photos.size }
        )

        // Keep the copied count in sync with the loaded photos
        LaunchedEffect(detailPeriodic.photos) {
            photoCount = detailPeriodic.photos.size
        }

        Box(modifier = modifier) {
            // Each page shows only the photo's category text, and tapping any page opens the image
            // viewer for every photo.
            if (photos.isNotEmpty()) {
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    Box(
                        modifier = Modifier
                            .clickable { onImageClicked() }
                    ) {
                        Text(text = photos[page].category.orEmpty())
                    }
                }
            } else {
                // With no photos, a placeholder keeps the header at a 1.22 width-to-height ratio.
                Box(modifier = Modifier
                    .aspectRatio(1.22f)
                    .fillMaxSize()
                    .background(colorResource(R.color.photo_placeholder)))
            }

            // The counter is 1-based: currentPage 2 with photoCount 5 shows the format filled with
            // 3 and 5.
            if (photoCount != 0) {
                Text(
                    text = stringResource(
                        R.string.title_photo_pages,
                        pagerState.currentPage + 1,
                        photoCount
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 20.dp, bottom = 16.dp)
                        .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                        .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                    color = Color.White
                )
            }

            Row {
                // Closes the activity; statusBarsPadding keeps the button below the status bar,
                // since the window draws edge to edge.
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .statusBarsPadding()
                        .size(40.dp),
                    shape = CircleShape,
                    backgroundColor = Color.White
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
                Spacer(Modifier.fillMaxWidth().weight(1f))
                // Matches the option rules in showMenu, so the menu is only offered when it will
                // contain at least one entry.
                if (detailPeriodic.shareLink != null || detailPeriodic.showButtonHistory) {
                    FloatingActionButton(
                        onClick = onMoreClicked,
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .statusBarsPadding()
                            .size(40.dp),
                        shape = CircleShape,
                        backgroundColor = Color.White
                    ) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null
                        )
                    }
                }
            }

            // The label depends on whether any photos are counted, but the click below is enabled
            // only when photoCount is non-zero.
            val editText = if (photoCount != 0) {
                stringResource(R.string.title_image_options)
            } else {
                stringResource(R.string.btn_edit_periodic)
            }

            Text(
                text = editText,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 16.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp)
                    .clickable(enabled = photoCount != 0) { onImageClicked() },
                color = Color.White
            )
        }
    }

    @Composable
    fun ContractorItem(
        title: String,
        hasDivider: Boolean = true,
    ) {
        Column(modifier = Modifier) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 16.dp,
                        bottom = 16.dp
                    ),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            if (hasDivider) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    thickness = 1.dp,
                    color = Color.LightGray
                )
            }
        }
    }

    /**
     * A null value shows the label_empty text in the text_empty colour instead of black, so
     * missing data is visible as empty rather than blank.
     */
    @Composable
    fun WorkTypeItem(
        title: String,
        value: String?,
        hasDivider: Boolean = true,
    ) {
        Column(modifier = Modifier) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 16.dp,
                        bottom = 5.dp
                    ),
                fontSize = 12.sp,
                color = Color.Black.copy(alpha = 0.5f)
            )
            Text(
                text = value ?: stringResource(R.string.label_empty),
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 5.dp,
                    bottom = 18.dp,
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = if (value != null) Color.Black else colorResource(R.color.text_empty)
            )

            // The divider is inset 20dp on both sides to line up with the text.
            if (hasDivider) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    thickness = 1.dp,
                    color = Color.LightGray
                )
            }
        }
    }

    /**
     * Same layout as WorkTypeItem, except that a present value gets an "RM " prefix.
     */
    @Composable
    fun CostProjectItem(
        title: String,
        value: String?,
        hasDivider: Boolean = true,
    ) {
        Column(modifier = Modifier) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 16.dp,
                        bottom = 5.dp
                    ),
                fontSize = 12.sp,
                color = Color.Black.copy(alpha = 0.5f)
            )
            // A value of "1,000" is shown as "RM 1,000". A null value shows the empty label with
            // no prefix.
            Text(
                text = value?.let { "RM $it" } ?: stringResource(R.string.label_empty),
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 5.dp,
                    bottom = 18.dp,
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = if (value != null) Color.Black else colorResource(R.color.text_empty)
            )

            if (hasDivider) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    thickness = 1.dp,
                    color = Color.LightGray
                )
            }
        }
    }
}
