/*
 * Shows the photos of one AI inspection report as markers on a Google map, with a horizontal pager
 * of photo cards kept in step with them. setupData reads the report uuid from the intent and
 * observes the AI report rows. On a match it hands the photos to the detection view model and
 * redraws the markers. The pager, the markers and the position lookups all index
 * detectionViewModel.photoList, so every reorder must rebind it and redraw the markers. Scrolling
 * the pager centres and bounces the marker at the same index, while tapping a marker sets
 * markerIndex, which the composable turns into a pager scroll. Markers appear only once the map is
 * ready and photos are bound, so bindMapMarker is called from both paths.
 */
package com.eldavel.ui

import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.compose.setContent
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.AiPhotoViewerBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.InspectionReportAi
import com.eldavel.entity.Photo
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.GoogleMapView
import com.eldavel.util.BounceAnimation
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.Date
import javax.inject.Inject

/**
 * Implements OnMapsSdkInitializedCallback so the activity itself can be passed to
 * MapsInitializer.initialize in onCreate.
 */
class DetectedObjectMapViewActivity : BaseComposeActivity(), OnMapsSdkInitializedCallback {

    /**
     * Markers added in photoList order, each tagged with its Photo. onScroll reads this list at
     * the pager index and checks the tag's path before acting on it.
     */
    private val googleMarkers = mutableListOf<Marker>()
    /**
     * Bound to the looper of the thread that builds the activity, so bounce steps posted here run
     * on that thread; myLooper() must not be null at construction.
     */
    private val handler = Handler(Looper.myLooper()!!)

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var detectionViewModel: ObjectDetectionViewModel

    @Inject
    lateinit var reportViewModel: InspectionReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Set only once an observed row matches uuid; sortData and the delete confirm skip it
     * before that happens.
     */
    private lateinit var reportAi: InspectionReportAi

    /**
     * Null until onMapReady runs; centerTheMap and addMarker do nothing while it is null.
     */
    private var googleMap: GoogleMap? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * The bounce runnable posted last, kept so a new bounce can cancel it first.
     */
    private var bounceAnimation: Runnable? = null

    private var sortNewestFirst = true

    /**
     * Report uuid taken from the intent; it selects the observed row and is passed on to the photo
     * viewer.
     */
    private var uuid = ""

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars, so the map fills the screen under the status
        // bar that the composable makes transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The latest renderer is requested before the map is made.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this)
        super.onCreate(savedInstanceState)
        // Reading markerIndex here ties it to recomposition: when a marker tap changes it, the new
        // value reaches selectedPage, and that LaunchedEffect scrolls the pager.
        setContent {
            DetectionViewerMapScreen(
                modifier = Modifier
                    .fillMaxSize(),
                selectedPage = markerIndex
            )
        }
    }

    /**
     * Compose state, so writes from the marker click listener trigger recomposition. It is
     * initialised at construction, before onCreate calls setContent.
     */
    private var markerIndex: Int by mutableIntStateOf(0)

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Observes every AI report row with this activity as lifecycle owner, so the lookup runs again
     * on each emission while the activity is active.
     */
    override fun setupData() {
        val intentUuid = intent.getStringExtra("extra-report-uuid") ?: ""
        uuid = intentUuid
        val report = detectionViewModel.listAiReportRows()
        report.observe(this) {
            // Takes the first row whose reportUuid matches. If none matches, the emission is
            // ignored and the screen keeps its current state.
            it.find { inspection ->
                inspection.reportUuid == uuid
            }?.let { ai ->
                reportAi = ai
                if (ai.photos.isNotEmpty()) {
                    detectionViewModel.bindPhoto(ai.photos)
                    bindMapMarker()
                } else {
                    // A matching report with no photos closes the screen, including when a later
                    // emission shows its photos removed.
                    finish()
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun onMapReady(googleMap: GoogleMap) {
        googleMap.isTrafficEnabled = true
        this.googleMap = googleMap
        googleMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
        }
        bindMapMarker()
        // Tapping a marker selects its photo in the pager and centres the map on it
        googleMap.setOnMarkerClickListener { marker ->
            val photo = marker.tag as Photo?
            markerIndex = findItemPosition(photo?.path)
            photo?.let { centerTheMap(MapActivity.LocalLatLng(it.latitude, it.longitude)) }
            // Returning true consumes the click, so the map's default marker behaviour (camera
            // move and info window) does not run and only the centring above applies.
            true
        }
    }

    /**
     * Linear search of photoList by path. For example, with paths a, b and c, the uri "c" gives 2.
     * A null uri or a path not found gives 0, the first page.
     */
    private fun findItemPosition(uri: String?): Int {
        detectionViewModel.photoList.forEachIndexed { index, photo ->
            if (photo.path == uri) {
                return index
            }
        }
        return 0
    }

    /**
     * Only logs the renderer the SDK chose.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Timber.d("render ${renderer.name}")
    }

    private fun centerTheMap(latLng: MapActivity.LocalLatLng) {
        googleMap?.apply {
            // Jumps without animation to a fixed zoom of 15 centred on the given point.
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latLng.latitude, latLng.longitude),
                    15f
                )
            )
        }
    }

    private fun bindMapMarker() {
        // Removes the previous markers from the map first, so a re-sort or a new emission does not
        // leave duplicates behind.
        googleMarkers.forEach {
            it.remove()
        }
        val photos = detectionViewModel.photoList
        // Centres on the first photo in the current order, then draws one marker per photo.
        if (photos.isNotEmpty()) {
            val photo = photos[0]
            centerTheMap(MapActivity.LocalLatLng(photo.latitude, photo.longitude))
            addMarker(photos)
        }
    }

    private fun addMarker(photos: List<Photo>) {
        // Inside apply, addMarker resolves to GoogleMap's own method taking the options from
        // photo.googleMapMarker(), not to this helper. Without a map, nothing is cleared or added.
        googleMap?.apply {
            googleMarkers.clear()
            photos.forEach { photo ->
                val marker = addMarker(photo.googleMapMarker())
                // The map may return null for a marker; that photo then gets no entry in
                // googleMarkers.
                if (marker != null) {
                    marker.tag = photo
                    googleMarkers.add(marker)
                }
            }
        }
    }

    /**
     * The position parameter is the pager's current page. For page 2 it takes photos[2] and
     * googleMarkers[2], and acts only if that marker's tagged path equals the photo's path.
     */
    private fun onScroll(position: Int) {
        val photos = detectionViewModel.photoList
        // Guards the first emission from the pager, which arrives before the map or the photos may
        // be ready.
        if (googleMarkers.isNotEmpty() && photos.isNotEmpty()) {
            val photo = photos[position]
            googleMarkers[position].apply {
                val photoMarker = tag as Photo?
                if (photoMarker != null && photo.path == photoMarker.path) {
                    // this.position is the marker's own LatLng, not the page index parameter that
                    // the name shadows.
                    centerTheMap(MapActivity.LocalLatLng(this.position.latitude, this.position.longitude))
                    animateMarker(this)
                }
            }
        }
    }

    private fun animateMarker(marker: Marker) {
        // Start time and a 1500 ms duration are handed to BounceAnimation along with the marker
        // and the handler it runs on.
        val elapsedTime = SystemClock.uptimeMillis()
        val duration: Long = 1500

        // Cancels any pending bounce, so moving to a new page stops the previous marker's
        // animation before the new one starts.
        bounceAnimation?.let {
            handler.removeCallbacks(it)
        }

        val bounceAnimation = BounceAnimation(elapsedTime, duration, marker, handler)
        this.bounceAnimation = bounceAnimation
        handler.post(bounceAnimation)
    }

    private fun showPhotoDetail(photo: Photo) {
        // Opens the bottom sheet for this photo together with the report uuid, shown under the tag
        // "detail-ai-photo".
        val photoViewer = AiPhotoViewerBottomSheet.newInstance(photo, uuid)
        photoViewer.show(supportFragmentManager, "detail-ai-photo")
    }

    /**
     * sortNewestFirst flips on every tap, so
     * taps alternate: first newest first, then oldest first. Lists of zero or one photo are not
     * sorted but still flip the flag.
     */
    private fun sortData() {
        // Taps that arrive before the report has loaded return here without flipping
        // sortNewestFirst.
        if (!::reportAi.isInitialized) return
        if (sortNewestFirst) {
            if (reportAi.photos.count() > 1) {
                // Sorts reportAi.photos in place. With createdAt values 100, 300, 200, the first
                // tap gives 300, 200, 100 and the next gives 100, 200, 300.
                reportAi.photos.sortByDescending { it.createdAt }
            }
        } else {
            if (reportAi.photos.count() > 1) {
                reportAi.photos.sortBy { it.createdAt }
            }
        }
        sortNewestFirst = !sortNewestFirst
        // Rebinding updates photoList, which the pager reads, and the markers are then redrawn so
        // their indexes follow the new order.
        detectionViewModel.bindPhoto(reportAi.photos)
        bindMapMarker()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DetectionViewerMapScreen(
        modifier: Modifier = Modifier,
        selectedPage: Int = 0
    ) {
        val systemUiController = rememberSystemUiController()
        // The page count lambda reads photoList.size, so the count follows each rebind.
        val pagerState = rememberPagerState { detectionViewModel.photoList.size }
        // Controls whether the delete confirmation dialog is shown; the delete button sets it and
        // both dialog buttons clear it.
        var showBulkDelete by remember { mutableStateOf(false) }

        // Runs after every successful composition, keeping the status bar transparent with dark
        // icons over the map.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = Color.Transparent,
                darkIcons = true
            )
        }

        // Keyed on selectedPage, so it scrolls only when the value changes. Tapping the marker
        // whose index is already in markerIndex does not scroll again.
        LaunchedEffect(selectedPage) {
            pagerState.scrollToPage(selectedPage)
        }

        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page first and then only when the page changes, and
            // each emission drives onScroll.
            snapshotFlow { pagerState.currentPage }.collect {
                onScroll(it)
            }
        }

        Box(
            modifier = modifier
        ) {
            // The map sits first in the Box, under the app bar and the pager drawn after it, and
            // reports readiness through onMapReady.
            GoogleMapView(Modifier.matchParentSize()) { map, _ ->
                onMapReady(map)
            }

            TopAppBar(
                title = { Text(stringResource(R.string.photos)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                navigationIcon = {
                    FloatingActionButton(
                        onClick = {
                            finish()
                        },
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = colorResource(R.color.white_container),
                        contentColor = colorResource(R.color.brand_main),
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    FloatingActionButton(
                        onClick = {
                            showBulkDelete = true
                        },
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = colorResource(R.color.delete_red),
                        contentColor = Color.White,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each tap runs sortData, which toggles between newest first and oldest first.
                    FloatingActionButton(
                        onClick = {
                            sortData()
                        },
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = Color.Black,
                        contentColor = Color.White,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    ) {
                        Text(text = stringResource(R.string.sort))
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )

                    // Display-only counter: selected is fixed and the click does nothing. For page
                    // index 2 of 7 it reads "3/7".
                    FilterChip(
                        selected = true,
                        onClick = {},
                        label = {
                            Text(
                                text = "${pagerState.currentPage + 1}/${pagerState.pageCount}",
                                color = Color.Black,
                                fontSize = 12.sp
                            )
                        },
                        modifier = Modifier.padding(end = 20.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = Color.White,
                            selectedLabelColor = Color.Black
                        )
                    )
                }

                // Fixed 300 dp pages with 20 dp side padding, so the neighbouring cards peek in at
                // the edges. Each page reads photoList at its own index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(bottom = 20.dp),
                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                    pageSize = PageSize.Fixed(300.dp),
                    pageSpacing = 10.dp
                ) { page ->

                    InspectionPhotoCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        photo = detectionViewModel.photoList[page]
                    ) {
                        // A tap on a card opens that photo's detail sheet.
                        showPhotoDetail(it)
                    }
                }
            }
        }

        if (showBulkDelete) {
            // The message is formatted with the current photo count.
            DeleteConfirmation(
                title = stringResource(id = R.string.delete_title),
                message = stringResource(
                    id = R.string.delete_message,
                    detectionViewModel.photoList.size
                ),
                onDismiss = {
                    showBulkDelete = false
                },
                onOkay = {
                    showBulkDelete = false
                    if (::reportAi.isInitialized) {
                        // Deletes the report's temporary image folder, empties its photo list and
                        // saves the report through the view model before the screen closes. If the
                        // report never loaded, the dialog only closes the screen.
                        Util.deleteTemporaryImageFolder(this@DetectedObjectMapViewActivity, reportAi.reportUuid)
                        reportAi.photos.clear()
                        detectionViewModel.updateAiReport(reportAi)
                    }
                    finish()
                }
            )
        }
    }

    @Composable
    fun InspectionPhotoCard(
        modifier: Modifier = Modifier,
        photo: Photo,
        onClick: (item: Photo) -> Unit
    ) {
        Card(
            modifier = modifier
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onClick(photo) }
            ) {
                // Loads photo.path with a crossfade into a 1.87 aspect-ratio area, cropped to fill
                // and clipped to rounded corners.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(photo.path)
                        .crossfade(true)
                        .build(),
                    contentDescription = "photo",
                    modifier = Modifier
                        .aspectRatio(1.87f)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    loading = {
                        CircularProgressIndicator()
                    },
                    contentScale = ContentScale.Crop
                )
                // Date(photo.createdAt) reads createdAt as epoch milliseconds before Util formats
                // it.
                FilterChip(
                    selected = true,
                    onClick = {},
                    label = {
                        Text(
                            text = Util.simpleFormattedTime(Date(photo.createdAt)),
                            fontSize = 12.sp
                        )
                    },
                    modifier = Modifier.padding(start = 20.dp, top = 8.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = Color.White,
                        selectedLabelColor = Color.Black
                    )
                )
            }
        }
    }
}
