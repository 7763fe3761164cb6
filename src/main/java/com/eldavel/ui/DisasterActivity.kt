/*
 * Shows disaster reports on a map with a bottom-sheet list, and switches to a report-creation
 * panel by flipping the view model's screen mode between DisasterList and CreateDisaster. Fetched
 * data arrives through apiFetchState, and a LaunchedEffect binds the list, menu and filter, then
 * either redraws markers or centres on the user, depending on the mode. Tapping a marker recolours
 * it, restores the previously selected marker, bounces it and zooms in. Submitting a report fills
 * photoToSubmit from prepareForSubmit and uploads the bodies one at a time, with each success in
 * submitApiState starting the next index. An EventBus event only sets a flag, and onResume acts on
 * it by reloading the list.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import coil.compose.SubcomposeAsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.Disaster
import com.eldavel.entity.DisasterCategory
import com.eldavel.entity.DisasterFilter
import com.eldavel.entity.DisasterParam
import com.eldavel.entity.FilterDate
import com.eldavel.entity.RemotePhoto
import com.eldavel.location.AppLocation
import com.eldavel.presentation.DisasterViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.DisasterBody
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.SwipeButton
import com.eldavel.ui.dialog.DisasterFilterFragment
import com.eldavel.util.BounceAnimation
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import com.eldavel.util.rememberMapViewWithLifecycle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Date

/**
 * The activity is also an EventBus subscriber; registering in onCreate and unregistering in
 * onDestroy bound the period in which handleUpdateData can be called.
 */
class DisasterActivity : BaseComposeActivity() {

    /**
     * Bound to the looper of the thread that constructs the activity, so bounce runnables run on
     * that thread; the !! throws if that thread has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Rebuilt by showMarker on each redraw, where it is cleared and refilled with one entry per
     * marker that addMarker actually returned.
     */
    private val markers: MutableList<Marker> = ArrayList()
    /**
     * Position in photoToSubmit of the body being uploaded; set to 0 when a submit starts and
     * advanced by the submit-success effect in CreateMenu.
     */
    private var currentIndex = 0
    /**
     * Written by handleUpdateData and read in onResume, so a refresh requested while the activity
     * is in the background runs when it returns to the foreground.
     */
    private var refreshData = false
    /**
     * Marker currently drawn as selected; updateMarker compares against it to ignore a repeat tap
     * and to restore its icon when another marker is chosen.
     */
    private var lastGoogleMarker: Marker? = null
    /**
     * Kept so the next tap can remove a pending bounce from the handler before posting a new one;
     * otherwise two bounces would drive the same or different markers at once.
     */
    private var bounceAnimation: Runnable? = null

    @Inject
    lateinit var viewModel: DisasterViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Created on first use; each location update is saved to preferences as lastUserPosition,
     * which is the only position locateMe reads.
     */
    private val appLocation by lazy {
        AppLocation(this, { location ->
            preferenceProvider.lastUserPosition = LatLng(location.latitude, location.longitude)
        }, true)
    }


    /**
     * Query sent by every loadDisasterData call; the filter callbacks change fields on it, so
     * choices add up until onResetClicked replaces it with a fresh DisasterParam.
     */
    private var param = DisasterParam()

    /**
     * Upload queue filled by prepareForSubmit. It is cleared after the last body succeeds and
     * before each new submit.
     */
    val photoToSubmit: MutableList<DisasterBody> = mutableListOf()

    /**
     * Filter data from the last successful fetch, with its total overwritten by totalDisaster; the
     * filter dialog receives it through initFilterData.
     */
    private var disasterSearchFilter: DisasterFilter? = null

    /**
     * EventBus payload; refresh = true asks for a reload on the next onResume, and an event with
     * false cancels a reload that is still pending.
     */
    data class DisasterEvent(val refresh: Boolean = false)

    /**
     * Loads the list and starts location updates. When the view model already reports stored
     * images (totalImage > 0), it goes straight into create mode so those images appear in the
     * form.
     */
    override fun setupData() {
        loadDisasterData()
        appLocation.start()
        if (viewModel.totalImage > 0)
            createDisasterReport()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content is laid out behind the system bars; the
        // composables add statusBarsPadding and navigationBarsPadding to keep controls clear of
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; events posted after that no longer reach this
        // instance.
        EventBus.getDefault().register(this)

        // Back has the same effect as the header's back button: in create mode it returns to list
        // mode, and otherwise it closes the activity.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (viewModel.screenState.value.screenMode == DisasterViewModel.ScreenMode.CreateDisaster) {
                        viewModel.changeMenuMode(DisasterViewModel.ScreenMode.DisasterList)
                    } else
                        finish()
                }
            }
        )
        setContent {
            DisasterScreen(modifier = Modifier.fillMaxSize().navigationBarsPadding())
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the reload is requested, so one event leads to one reload even
        // across several resumes.
        if (refreshData) {
            loadDisasterData()
            refreshData = false
        }
    }

    /**
     * Root composable. The googleMap, loading, isAllowAdd and isAllowGallery values are remembered
     * local state, while the screen mode, menu and selection come from the view model's
     * screenState. Until the map is ready, googleMap is null, and the showMarker and locateMe
     * calls do nothing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @SuppressLint("PotentialBehaviorOverride")
    @Composable
    fun DisasterScreen(modifier: Modifier = Modifier) {
        val screenState by viewModel.screenState.collectAsState()
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful recomposition and reapplies the transparent
        // status bar with dark icons.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = true)
        }

        val apiState by viewModel.apiFetchState.collectAsState()
        // Set by GoogleMapView's onMapLoaded. Effects that run before that receive null and leave
        // the map untouched.
        var googleMap by remember { mutableStateOf<GoogleMap?>(null) }
        var loading by remember { mutableStateOf(false) }
        var isAllowAdd by remember { mutableStateOf(false) }
        var isAllowGallery by remember { mutableStateOf(false) }

        val images by viewModel.images.observeAsState()

        val scaffoldState = rememberBottomSheetScaffoldState()

        val coroutineScope = rememberCoroutineScope()

        // Keyed on the state value, so the effect reruns only when apiFetchState.state changes to
        // a different value. Each handled SUCCESS or ERROR is followed by resetFetchApiState.
        LaunchedEffect(apiState.state) {
            loading = (apiState.state == ResourceState.LOADING)
            if (apiState.state == ResourceState.SUCCESS) {
                apiState.dataResponse?.let {
                    isAllowAdd = it.allowAdd
                    isAllowGallery = it.allowGalleryPhoto
                    disasterSearchFilter = it.searchFilter
                    // The response's total is copied onto the filter object so the filter dialog
                    // can show the same count as the header.
                    disasterSearchFilter?.total = it.totalDisaster
                    viewModel.bindDisasterData(it.data)
                    viewModel.bindMenu(it.disasterCategories, it.totalDisaster)
                    // The header uses the first month marked as selected for its search hint; null
                    // when no month is selected.
                    viewModel.bindSelectedDate(disasterSearchFilter?.months?.firstOrNull { date -> date.selected })
                    viewModel.resetFetchApiState()
                    // List mode redraws the markers for the new data. Create mode instead clears
                    // the map and pins the user's last position with gestures off.
                    if (screenState.screenMode == DisasterViewModel.ScreenMode.DisasterList)
                        showMarker(googleMap)
                    else {
                        locateMe(googleMap, true)
                    }
                }
            }
            // The error message is shown on this activity, and the state is reset; the current
            // list and markers stay as they were.
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@DisasterActivity)
                viewModel.resetFetchApiState()
            }
        }

        // Keyed on the image count, so it reruns when photos are added or removed, including the
        // change from null to a list.
        LaunchedEffect(images?.size) {
            viewModel.updateImageSize()
        }

        // Also runs once on first composition with the initial mode. Entering create mode restarts
        // location updates, centres on the user and clears the selected disaster so no list item
        // stays highlighted.
        LaunchedEffect(screenState.screenMode) {
            if (screenState.screenMode == DisasterViewModel.ScreenMode.DisasterList)
                showMarker(googleMap)
            if (screenState.screenMode == DisasterViewModel.ScreenMode.CreateDisaster) {
                appLocation.start()
                locateMe(googleMap, true)
                viewModel.setSelectedDisaster(null)
            }
        }

        // The sheet holds the disaster list. Its peek height is 80dp in list mode and 0dp in
        // create mode, which hides the sheet while a report is being made.
        BottomSheetScaffold(
            sheetContent = {
                Divider(
                    modifier = Modifier.width(64.dp).padding(10.dp)
                        .background(colorResource(id = R.color.divider_grey), RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.divider_grey),
                    thickness = 4.dp
                )
                Text(
                    text = "${viewModel.listDisaster.size} Bencana",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
                DisasterSheetContent(
                    modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                    list = viewModel.listDisaster,
                    onViewMap = {
                        coroutineScope.launch {
                            // collapse is a suspend function, so it is launched in the
                            // composition's coroutine scope instead of being called from the click
                            // lambda.
                            scaffoldState.bottomSheetState.collapse()
                        }
                    }
                )
            },
            modifier = modifier,
            scaffoldState = scaffoldState,
            sheetShape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp
            ),
            sheetPeekHeight = if (screenState.screenMode == DisasterViewModel.ScreenMode.DisasterList) 80.dp else 0.dp
        ) {
            // Children are drawn in order over the map: header at the top, the add button and the
            // create panel at the bottom.
            Box(modifier = Modifier.fillMaxSize()) {
                GoogleMapView(
                    modifier = Modifier.matchParentSize(),
                    onMapLoaded = { map ->
                        googleMap = map
                        map.setOnMarkerClickListener { marker ->
                            updateMarker(marker)
                            animateMarker(marker)
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 14f))
                            viewModel.showItem(true)
                            // Returning true consumes the click so the map skips its default
                            // marker handling; the code above does its own select, bounce and
                            // zoom-14 camera move.
                            true
                        }
                        // Only user gestures hide the item; programmatic moves, like the zoom above, keep it shown.
                        map.setOnCameraMoveStartedListener { reason ->
                            viewModel.showItem(reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
                        }
                    }
                )
                // The search bar and count badge appear only in list mode; the back button leaves
                // create mode or closes the activity.
                HeaderSection(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).statusBarsPadding(),
                    showSearch = screenState.screenMode == DisasterViewModel.ScreenMode.DisasterList,
                    total = screenState.totalDisaster,
                    selectedDate = screenState.selectedDate,
                    isLoading = loading,
                    onSearchButtonClicked = {
                        showFilterFragment()
                    },
                    onBackButtonClicked = {
                        if (screenState.screenMode == DisasterViewModel.ScreenMode.CreateDisaster)
                            viewModel.changeMenuMode(DisasterViewModel.ScreenMode.DisasterList)
                        else
                            finish()
                    }
                )
                // The add button is constrained to the bottom-end corner with a 20dp margin,
                // inside a full-width box padded 20dp top and bottom.
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().align(Alignment.BottomCenter)
                        .padding(top = 20.dp, bottom = 20.dp)
                ) {
                    val addButton = createRef()
                    // Shown only in list mode and only when the last successful fetch set
                    // allowAdd.
                    if (screenState.screenMode == DisasterViewModel.ScreenMode.DisasterList && isAllowAdd) {
                        FloatingActionButton(
                            onClick = { createDisasterReport() },
                            modifier = Modifier.constrainAs(addButton) {
                                end.linkTo(parent.end, margin = 20.dp)
                                bottom.linkTo(parent.bottom)
                            }
                        ) {
                            Row(Modifier.height(36.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_add_report),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 16.dp, end = 10.dp)
                                )
                                Text(stringResource(R.string.stringMOFText), fontSize = 14.sp, modifier = Modifier.padding(end = 20.dp), fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
                // Slides in only in create mode; otherwise the form and the locate-me button are
                // removed from the screen.
                AnimatedVisibility(
                    visible = screenState.screenMode == DisasterViewModel.ScreenMode.CreateDisaster,
                    modifier = Modifier.navigationBarsPadding().align(Alignment.BottomCenter)
                ) {
                    Column(horizontalAlignment = Alignment.End) {
                        // Locate-me: restarts location updates and centres the camera on the user.
                        IconButton(onClick = { appLocation.start(); locateMe(googleMap, true) }, modifier = Modifier.padding(end = 20.dp, bottom = 20.dp)) {
                            // The circle drawn behind has a radius equal to the icon's larger
                            // side, so for the 30dp icon it spans about 60dp, twice the icon's
                            // width.
                            Icon(Icons.Rounded.MyLocation, "my-location", Modifier.size(30.dp).drawBehind { drawCircle(Color.Black, size.maxDimension) }, tint = Color.Magenta)
                        }
                        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
                            Text(stringResource(R.string.disaster_screen_title), Modifier.padding(start = 20.dp, top = 20.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            // imageSize is the observed images list's size, or 0 while that list
                            // is null.
                            CreateMenu(
                                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                                list = screenState.menu,
                                selectedMenuId = screenState.selectedMenuId,
                                allowedGallery = isAllowGallery,
                                imageSize = images?.size ?: 0
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Stateless header. The count badge appears when search is shown or while loading, and loading
     * replaces the text with pulsing dots. Example: total 0 shows the no-disaster string; total 5
     * shows "5 Bencana".
     */
    @Composable
    fun HeaderSection(
        modifier: Modifier = Modifier,
        showSearch: Boolean,
        total: Int = 0,
        selectedDate: FilterDate? = null,
        isLoading: Boolean = false,
        onSearchButtonClicked: () -> Unit,
        onBackButtonClicked: () -> Unit,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FloatingActionButton(
                    onClick = onBackButtonClicked,
                    modifier = Modifier.padding(start = 20.dp).size(45.dp),
                    backgroundColor = colorResource(id = R.color.colorPrimaryDark)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = null
                    )
                }
                if (showSearch) {
                    SearchButton(
                        modifier = Modifier.fillMaxWidth().height(45.dp).weight(1f).padding(
                            start = 20.dp,
                            end = 20.dp
                        ),
                        hint = selectedDate?.monthName,
                        onSearchClicked = onSearchButtonClicked
                    )
                }
            }
            // In create mode, where showSearch is false, the badge appears only during a fetch.
            if (showSearch || isLoading) {
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(
                            color = Color.Black.copy(alpha = 0.8f),
                            shape = RoundedCornerShape(8.dp),
                        ),
                ) {
                    if (!isLoading) {
                        // A zero total gets its own message in place of the number.
                        val title = if (total == 0) {
                            stringResource(id = R.string.label_no_disaster_reported)
                        } else {
                            "$total Bencana"
                        }
                        Text(
                            text = title,
                            modifier = Modifier.align(Alignment.Center)
                                .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 5.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 10.sp
                        )
                    }
                    else {
                        DotsPulsing(
                            Modifier.align(Alignment.Center)
                                .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 5.dp)
                        )
                    }

                }
            }
        }
    }

    /**
     * Wraps a remembered MapView, whose lifecycle is handled by rememberMapViewWithLifecycle.
     * getMapAsync is called from the update block; if update runs again, onMapLoaded runs again
     * with the map, and the listeners set there replace the earlier ones.
     */
    @Composable
    fun GoogleMapView(modifier: Modifier = Modifier, onMapLoaded: (GoogleMap) -> Unit) {
        val mapView = rememberMapViewWithLifecycle()
        val scope = rememberCoroutineScope()
        AndroidView(
            factory = { mapView },
            modifier = modifier,
            update = { view ->
                scope.launch {
                    // getMapAsync calls back once the map is ready, which may happen after this
                    // coroutine has finished.
                    view.getMapAsync { map -> onMapLoaded(map) }
                }
            }
        )
    }

    /**
     * The list fills the sheet, and the view-map chip floats 40dp above its bottom edge. Tapping
     * an item's photo opens its detail screen using disasterId.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DisasterSheetContent(modifier: Modifier = Modifier, list: List<Disaster>, onViewMap: () -> Unit) {
        Box(modifier = modifier) {
            LazyColumn(
                modifier = Modifier.matchParentSize(),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp)
            ) {
                // No key is given, so items are identified by position, and reordering the list
                // rebinds each row's content.
                items(list) { disaster ->
                    DisasterItemView(
                        modifier = Modifier.padding(bottom = 16.dp),
                        disaster = disaster,
                        onPhotoClick = { openDetail(disaster.disasterId) }
                    )
                }
            }
            // onViewMap collapses the sheet so the map underneath is visible again.
            Chip(
                onClick = onViewMap,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp).height(45.dp),
                colors = ChipDefaults.chipColors(
                    backgroundColor = colorResource(id = R.color.colorWhite),
                    contentColor = colorResource(id = R.color.colorPrimaryDark)
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_map_placeholder),
                    contentDescription = "map"
                )
                Text(stringResource(R.string.disaster_view_map), Modifier.padding(start = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }

    }

    /**
     * One photo is picked at random and remembered per photos instance, so it stays the same
     * through recompositions and changes only when a different list is passed. The 1.6 ratio
     * gives, for example, 200dp of height at 320dp of width.
     */
    @Composable
    fun ImageSection(
        modifier: Modifier = Modifier, photos: List<RemotePhoto>, onPhotoClick: () -> Unit
    ) {
        val photoUrl = remember(photos) { Util.randomItem(photos).url }
        Box(
            modifier = modifier.clickable {
                onPhotoClick()
            }
        ) {
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "disaster photo",
                modifier = Modifier.aspectRatio(1.6f).fillMaxSize(),
                loading = {
                    CircularProgressIndicator()
                },
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * Holds the category chips, the photo field and, once at least one image exists, the
     * swipe-to-submit button. It also runs the upload loop that works through photoToSubmit.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun CreateMenu(modifier: Modifier = Modifier, list: List<DisasterCategory>, selectedMenuId: Int, allowedGallery: Boolean = false, imageSize: Int) {
        val scrollState = rememberScrollState()
        // Passed to SwipeButton, and set to true once the last body has uploaded.
        val (isComplete, setIsComplete) = remember {
            mutableStateOf(false)
        }
        // The swipe button's measured height, taken from onGloballyPositioned; 256dp is used until
        // the first layout pass reports the real value.
        var parentHeightDp by remember {
            mutableStateOf(256.dp)
        }
        val density = LocalDensity.current
        val submitApiState by viewModel.submitApiState.collectAsState()
        var loadingBtn by remember {
            mutableStateOf(false)
        }
        // Reruns only when submitApiState.state changes value. Example with 3 bodies: success at
        // index 0 moves to 1, success at 1 moves to 2, and success at 2 fails the 2 < 2 check, so
        // the finishing branch runs.
        LaunchedEffect(submitApiState.state) {
            loadingBtn = (submitApiState.state == ResourceState.LOADING)
            if (submitApiState.state == ResourceState.SUCCESS) {
                submitApiState.dataResponse?.let {
                    if (currentIndex < photoToSubmit.size - 1) {
                        currentIndex += 1
                        startUploadDisaster(currentIndex)
                    }
                    else {
                        // The finishing steps run in this order: empty the queue, mark the swipe
                        // complete, return to list mode, delete the stored photos, reset the
                        // submit state, reload the list, and open the new disaster's page using
                        // the last response's id.
                        photoToSubmit.clear()
                        setIsComplete(true)
                        viewModel.changeMenuMode(DisasterViewModel.ScreenMode.DisasterList)
                        viewModel.deleteAllDisasterPhoto(this@DisasterActivity)
                        viewModel.resetSubmitApiState()
                        loadDisasterData()
                        openSuccessPage(it.disasterId)
                    }
                }
            }
            // Only the message is shown; currentIndex, the queue and the submit state are left
            // unchanged here.
            if (submitApiState.state == ResourceState.ERROR) {
                submitApiState.errorMessage?.show(this@DisasterActivity)
            }
        }
        Column(modifier = modifier) {
            // Horizontal scrolling gives the FlowRow unbounded width, so the chips stay on one
            // line and scroll sideways instead of wrapping.
            FlowRow(
                modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState).padding(PaddingValues(20.dp)),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // A tap stores the category in the view model, and the selection comes back
                // through screenState as selectedMenuId.
                list.forEach { category ->
                    CreateMenuItem(
                        item = category,
                        selectedMenuId = selectedMenuId,
                        onMenuClicked = {
                            viewModel.setSelectedMenu(category.categoryId)
                        }
                    )
                }
            }
            // With no images, the prompt is red and asks for the camera; otherwise the text is
            // formatted with the image count. Tapping opens the photo screen with the gallery
            // permission taken from the last fetch.
            FormFieldItem(
                Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
                Icons.Outlined.AddAPhoto,
                stringResource(id = R.string.disasterActivity_menuTap),
                if (imageSize == 0) stringResource(id = R.string.disasterActivity_cameraText) else stringResource(
                    id = R.string.disasterActivity_max_photo, imageSize
                ),
                textColor = if (imageSize == 0) Color.Red else Color.Black
            ) {
                openPhotoActivity(allowedGallery)
            }
            // The submit control exists only when at least one image is present, so a report can't
            // be sent without photos.
            if (imageSize > 0) {
                SwipeButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .onGloballyPositioned { coordinates ->
                            parentHeightDp = with(density) { coordinates.size.height.toDp() }
                        },
                    parentHeightDp,
                    stringResource(id = R.string.disaster_swipe_label),
                    isComplete
                ) {
                    // New bodies replace any left from a failed upload. The index restarts at 0
                    // so the upload begins with the first body.
                    viewModel.prepareForSubmit { bodies ->
                        photoToSubmit.clear()
                        photoToSubmit.addAll(bodies)
                        currentIndex = 0
                        startUploadDisaster(currentIndex)
                    }
                }
            }
        }
    }

    /**
     * A chip is selected when its categoryId equals selectedMenuId. Selected chips invert to white
     * on black, with a 2dp black border instead of a 1dp light-grey one.
     */
    @Composable
    fun CreateMenuItem(
        modifier: Modifier = Modifier,
        item: DisasterCategory,
        selectedMenuId: Int,
        onMenuClicked: () -> Unit
    ) {
        Card(
            modifier = modifier.clickable {
                onMenuClicked()
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (item.categoryId == selectedMenuId) Color.Black else Color.White,
            contentColor = if (item.categoryId == selectedMenuId) Color.White else Color.Black,
            border = BorderStroke(
                width = if (item.categoryId == selectedMenuId) 2.dp else 1.dp,
                color = if (item.categoryId == selectedMenuId) Color.Black else Color.LightGray
            ),
            elevation = 1.dp
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The category's SVG icon above its title; the spinner stays until it loads.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item.icon).decoderFactory(SvgDecoder.Factory()).build(),
                    contentDescription = "menu-icon",
                    modifier = Modifier.padding(top = 10.dp).size(40.dp),
                    loading = { CircularProgressIndicator() }
                )
                Text(
                    text = item.title,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                )
            }
        }
    }

    /**
     * Only changes the mode; the screenMode effect in DisasterScreen then restarts location
     * updates and moves the camera.
     */
    fun createDisasterReport() {
        viewModel.changeMenuMode(DisasterViewModel.ScreenMode.CreateDisaster)
    }

    /**
     * For a non-empty list, the camera animates to the first disaster at zoom 14, gestures are
     * turned back on after locateMe may have disabled them, and every marker is redrawn
     * unselected. For an empty list, the camera centres on the user without a pin and the
     * selection is cleared.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private fun showMarker(googleMap: GoogleMap?) {
        val list = viewModel.listDisaster
        if (list.isNotEmpty()) {
            // The camera target is always the first item in listDisaster, not the currently
            // selected one.
            val item = list[0]
            googleMap?.let {
                it.animateCamera(CameraUpdateFactory.newLatLngZoom(item.mapMarker().position, 14f))
                // Gestures are turned back on here because create mode's locateMe(…, true)
                // disables them.
                it.uiSettings.setAllGesturesEnabled(true)
                it.clear()
                markers.clear()
                list.forEach { disaster ->
                    disaster.markerSelected = false
                    // addMarker may return null; only markers that were added get the Disaster as
                    // their tag and enter the markers list.
                    val marker = it.addMarker(generateCustomGoogleMarker(disaster))
                    marker?.let { addedMarker ->
                        addedMarker.tag = disaster
                        markers.add(addedMarker)
                    }
                }
            }
        }
        else {
            locateMe(googleMap)
            viewModel.setSelectedDisaster(null)
        }
    }

    /**
     * Icons are regenerated from the markerSelected flag, so each flag is set before its icon is
     * rebuilt. A marker without a Disaster tag keeps its icon, but the view model still receives
     * null as the selection.
     */
    fun updateMarker(marker: Marker) {
        // A repeat tap on the same marker changes nothing here, though the caller still bounces
        // and zooms.
        if (marker != lastGoogleMarker) {
            val selectedDisaster = marker.tag as Disaster?
            selectedDisaster?.markerSelected = true
            if (selectedDisaster != null) {
                marker.setIcon(googleBitmapDescriptor(selectedDisaster))
            }
            viewModel.setSelectedDisaster(selectedDisaster)
            // The previous marker goes back to its unselected look; a null tag produces an
            // unselected icon with no label.
            lastGoogleMarker?.let {
                val lastSelectedDisaster = it.tag as Disaster?
                lastSelectedDisaster?.markerSelected = false
                it.setIcon(googleBitmapDescriptor(lastSelectedDisaster))
            }
            lastGoogleMarker = marker
        }
    }

    /**
     * Starts from the disaster's own MarkerOptions, which supply the position, and replaces only
     * the icon.
     */
    private fun generateCustomGoogleMarker(item: Disaster): MarkerOptions {
        val descriptor = googleBitmapDescriptor(item)
        val markerOptions = item.mapMarker()
        markerOptions.icon(descriptor)
        return markerOptions
    }

    /**
     * The stored runnable is the one removed from the handler on the next tap, so only the latest
     * bounce keeps running.
     */
    private fun animateMarker(marker: Marker) {
        val start = SystemClock.uptimeMillis()
        // Cancels the previous animation.
        bounceAnimation?.let {
            handler.removeCallbacks(it)
        }
        // The start time is taken from uptimeMillis, the same clock Handler uses, with a duration
        // of 1500 ms.
        val animation = BounceAnimation(start, 1500L, marker, handler)
        bounceAnimation = animation
        handler.post(animation)
    }

    /**
     * A null map makes this a no-op. With allowToZoom true, as in create mode, gestures are
     * disabled and a pin marks the position; with false, gestures stay on and no pin is drawn.
     */
    fun locateMe(googleMap: GoogleMap?, allowToZoom: Boolean = false) {
        googleMap?.let {
            it.uiSettings.setAllGesturesEnabled(!allowToZoom)
            // The map is cleared even when no position is stored, which removes all markers while
            // leaving the camera where it was.
            it.clear()
            val lastUserPosition = preferenceProvider.lastUserPosition
            if (lastUserPosition != null) {
                // Marks the last known user position before moving the camera there.
                if (allowToZoom) {
                    it.addMarker(MarkerOptions().position(lastUserPosition))
                }
                // moveCamera jumps without animation, unlike the animateCamera calls for marker
                // taps and showMarker.
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(lastUserPosition, 14f))
            }
        }
    }

    /**
     * Each call inflates a new marker layout and renders it to a bitmap, so this runs once per
     * marker in showMarker and twice on each change of selection.
     */
    private fun googleBitmapDescriptor(item: Disaster?): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(iconGenerator(item).makeIcon())
    }

    /**
     * A null item, or one that isn't selected, gets white text on a primary-dark card and anchor;
     * a selected item reverses these colours.
     */
    private fun iconGenerator(item: Disaster?): IconGenerator {
        val iconFactory = IconGenerator(this)
        // Removing the default background leaves only the inflated layout in the bitmap.
        iconFactory.setBackground(null)
        val vectorDrawable = LayoutInflater.from(this).inflate(
            R.layout.item_marker,
            null,
            false
        )
        val markerText: TextView = vectorDrawable.findViewById(R.id.marker_text)
        markerText.text = item?.markerLabel
        markerText.setTextColor(
            if (item?.markerSelected == true) ContextCompat.getColor(
                this,
                R.color.colorPrimaryDark
            ) else ContextCompat.getColor(this, R.color.colorWhite)
        )
        val markerContainer: MaterialCardView = vectorDrawable.findViewById(R.id.marker_container)
        markerContainer.setCardBackgroundColor(
            if (item?.markerSelected == true) ContextCompat.getColorStateList(
                this,
                R.color.colorWhite
            ) else ContextCompat.getColorStateList(this, R.color.colorPrimaryDark)
        )
        val markerAnchor: View = vectorDrawable.findViewById(R.id.marker_anchor)
        markerAnchor.setBackgroundColor(
            if (item?.markerSelected == true) ContextCompat.getColor(
                this,
                R.color.colorWhite
            ) else ContextCompat.getColor(this, R.color.colorPrimaryDark)
        )
        iconFactory.setContentView(vectorDrawable)
        return iconFactory
    }

    /**
     * Every fetch uses the current param; onComplete is passed to the view model, and the filter
     * callbacks use it to refresh the open dialog.
     */
    private fun loadDisasterData(onComplete: ((DisasterFilter?) -> Unit)? = null) {
        viewModel.fetchDisaster(param, onComplete)
    }

    fun openDetail(id: Int) {
        startActivity(intentFactory.createIntentDetailDisasterActivity(this, id))
    }

    /**
     * Called after the last upload succeeds, with the id from that upload's response.
     */
    private fun openSuccessPage(id: Int) {
        startActivity(intentFactory.createIntentDetailDisasterActivity(this, id))
    }

    /**
     * An empty queue does nothing. index must be below the queue's size; CreateMenu only ever
     * passes 0 after filling the queue, or an index it has just checked against size - 1.
     */
    fun startUploadDisaster(index: Int) {
        if (photoToSubmit.isNotEmpty()) {
            // Only this body is submitted; the next one is sent when the submit effect sees this
            // one succeed.
            val body = photoToSubmit[index]
            Timber.d("Upload data uuid : ${body.uuid} local uuid :${body.localUuid}")
            viewModel.submitDisaster(body)
        }
    }

    /**
     * Display-only card: a random photo, the marker label chip at top-left, the date chip at
     * top-right, and the route bar when a route exists. The chips are selected with empty click
     * handlers, so they never toggle.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DisasterItemView(
        modifier: Modifier = Modifier,
        disaster: Disaster,
        onPhotoClick: () -> Unit
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp)
        ) {
            Box {
                ImageSection(
                    photos = disaster.photos,
                    onPhotoClick = onPhotoClick
                )
                FilterChip(
                    selected = true,
                    onClick = {},
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp).align(Alignment.TopStart),
                    shape = RoundedCornerShape(50.dp),
                    colors = ChipDefaults.filterChipColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Black
                    )
                ) {
                    Text(text = disaster.markerLabel ?: "")
                }
                FilterChip(
                    selected = true,
                    onClick = {},
                    modifier = Modifier.padding(top = 10.dp, end = 16.dp).align(Alignment.TopEnd),
                    shape = RoundedCornerShape(50.dp),
                    colors = ChipDefaults.filterChipColors(
                        backgroundColor = Color.White,
                        contentColor = Color.Black
                    )
                ) {
                    // Date(Long) reads createdAt as milliseconds since the epoch.
                    Text(text = Util.simpleFormattedDayMonth(Date(disaster.createdAt)))
                }
                // The route is limited to one line and ends with an ellipsis when it is too long.
                if (disaster.route != null) {
                    Text(
                        text = disaster.route ?: "",
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .background(colorResource(id = R.color.button_dark), RoundedCornerShape(6.4.dp))
                            .padding(start = 13.dp, top = 9.dp, end = 13.dp, bottom = 9.dp),
                        color = Color.White,
                        fontSize = 12.8.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * The hint is the selected month's name, or blank when none is selected; the whole card area
     * triggers onSearchClicked.
     */
    @Composable
    fun SearchButton(modifier: Modifier = Modifier, hint: String? = null, onSearchClicked: () -> Unit) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(30.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize().clickable { onSearchClicked() },
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = hint ?: "",
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
        }
    }

    /**
     * The dialog reads the current filter through initFilterData. Each selection or reset changes
     * param, fetches again, and pushes the new filter into the open dialog.
     */
    fun showFilterFragment() {
        val fragment = DisasterFilterFragment.create()
        fragment.filterListener = object : DisasterFilterFragment.FilterListener {
            override fun initFilterData(): DisasterFilter? = disasterSearchFilter

            override fun onFilterSelected(tabId: Int, value: Any) {
                // Category tab values must be CommonFilterItem and all other tabs FilterDate; the
                // as casts throw on a mismatch.
                if (tabId == DisasterFilterFragment.FILTER_TYPE_CATEGORY) {
                    val item = value as CommonFilterItem
                    param.categoryId = item.itemId
                } else {
                    // Only month and year change, so a category chosen earlier stays in effect.
                    val date = value as FilterDate
                    param.month = date.month.toInt()
                    param.year = date.year.toInt()
                }
                // The callback receives the fetch's filter so the still-open dialog shows the
                // refreshed options.
                loadDisasterData {
                    updateFilterUi(it)
                }
            }

            // Replacing param drops every chosen category and date before refetching.
            override fun onResetClicked() {
                param = DisasterParam()
                loadDisasterData {
                    updateFilterUi(it)
                }
            }
        }
        // This tag must match the one updateFilterUi searches for.
        fragment.show(supportFragmentManager, "filter-fragment")
    }

    /**
     * When no fragment has this tag, as after the dialog is dismissed, the update is skipped.
     */
    fun updateFilterUi(filter: DisasterFilter?) {
        val fragment = supportFragmentManager.findFragmentByTag("filter-fragment") as DisasterFilterFragment?
        fragment?.updateFilterData(filter)
    }

    /**
     * The gallery flag is the allowGalleryPhoto value from the last successful fetch.
     */
    private fun openPhotoActivity(allowedGallery: Boolean) {
        startActivity(intentFactory.createIntentDisasterPhotoActivity(this, null, allowedGallery))
    }

    /**
     * On yes, the stored report photos are deleted and the screen returns to list mode.
     */
    private fun showDeleteDialog() {
        DialogUtil.showConfirmationBottomSheet(
            supportFragmentManager,
            getString(R.string.disaster_cancel_report_title),
            getString(R.string.disaster_cancel_report_content),
            yesButton = ButtonAttribute(R.string.yes, R.color.colorPrimaryDark, R.color.colorPrimaryLight)
        ) {
            viewModel.deleteAllDisasterPhoto(this)
            viewModel.changeMenuMode(DisasterViewModel.ScreenMode.DisasterList)
        }
    }

    /**
     * Delivered on the main thread, the same thread on which onResume reads the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: DisasterEvent) {
        // Only stores the request; the actual reload waits for onResume.
        refreshData = event.refresh
    }


}
