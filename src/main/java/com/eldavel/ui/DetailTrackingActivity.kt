/*
 * Shows one recorded tracking: its route drawn on a map, a bottom sheet of trip details, and
 * header buttons for going back, sharing and deleting. setupData reads the tracking id from the
 * intent, registers with EventBus and asks TrackingViewModel for the detail. DetailTrackingScreen
 * collects the view model's fetch and update states and turns them into a loading spinner, screen
 * data, toasts and error messages. The route arrives as an encoded polyline string that
 * bindLocation decodes, draws and wraps in an AnimatedPolyline for the play button to start.
 * Deleting goes through a confirmation dialog and the update state, and a DetailTrackingEvent from
 * EventBus marks the detail for reloading on the next onResume.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.material.Divider
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.DetailTracking
import com.eldavel.presentation.DetailTrackingApiCallId
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingViewModel
import com.eldavel.tracking.AnimatedPolyline
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.GoogleMapView
import com.eldavel.util.Util
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import java.util.Date

class DetailTrackingActivity : BaseComposeActivity() {

    companion object {
        /**
         * Intent extra holding the Int id of the tracking to show; setupData falls back to 0 when
         * it is missing.
         */
        const val EXTRA_TRACKING_ID = "extra-tracking-id"
    }

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Source of fetchDetailApiState and updateApiState and target of the fetch and delete calls;
     * DetailTrackingScreen collects both states as Compose state.
     */
    @Inject
    lateinit var viewModel: TrackingViewModel

    /**
     * Set by handleRouteUpdate from an EventBus event and consumed in onResume, which reloads the
     * detail once and clears it. A later event carrying false clears a pending reload before
     * onResume sees it.
     */
    private var refresh = false

    /**
     * Read from the intent in setupData and used for fetching, deleting and opening the route
     * screen; it stays 0 until setupData runs.
     */
    private var trackingId = 0

    /**
     * Compose state behind isPlaying, so a change made from the animator listener recomposes the
     * play button icon and the map height.
     */
    private val isPlayingState = mutableStateOf(false)
    private var isPlaying: Boolean
        get() = isPlayingState.value
        set(value) {
            isPlayingState.value = value
        }

    /**
     * Compose state behind animationEnd; it is the key of the LaunchedEffect in
     * DetailTrackingScreen that collapses the sheet after playback.
     */
    private val animationEndState = mutableStateOf(false)
    private var animationEnd: Boolean
        get() = animationEndState.value
        set(value) {
            animationEndState.value = value
        }

    /**
     * Built from the first non-empty route drawn on a loaded map, and rebuilt when bindLocation
     * receives a different route.
     */
    private var animatedPolyline: AnimatedPolyline? = null

    /**
     * Encoded route string the current animatedPolyline was built from; comparing it with a new
     * string decides whether bindLocation rebuilds the animator.
     */
    private var animatedLocation: String? = null

    /**
     * Polyline currently on the map, kept so the next bindLocation removes it before drawing
     * another one and routes do not pile up.
     */
    private var routePolyline: Polyline? = null

    /**
     * Posted through EventBus to this activity; refresh true asks for the detail to be reloaded on
     * the next onResume.
     */
    data class DetailTrackingEvent(val refresh: Boolean = false)

    /**
     * Draws an encoded route and prepares its playback. PolyUtil.decode turns the string into
     * LatLng points; an empty result draws nothing and leaves the previous polyline and animator
     * as they were. The camera is fitted to bounds covering every point with 10 px padding; the
     * isNotEmpty guard matters because LatLngBounds.Builder.build throws when no point was
     * included.
     */
    private fun bindLocation(googleMap: GoogleMap?, loc: String) {
        val routePoints = PolyUtil.decode(loc)
        if (routePoints.isNotEmpty()) {
            val polyLineOptions = PolylineOptions()
                .width(10f)
                .color(android.graphics.Color.BLACK)
                .jointType(JointType.ROUND)
                .addAll(routePoints)
            // With a null map these ?. calls skip the drawing and the camera move, and the
            // animator below is not built.
            routePolyline?.remove()
            routePolyline = googleMap?.addPolyline(polyLineOptions)
            val latLngBounds = LatLngBounds.Builder()
            for (item in routePoints) {
                latLngBounds.include(item)
            }
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 10))
        }

        /**
         * Rebuilds the animator only when needed. The first call with route A builds it. A repeat
         * call with A, as when both the fetch result and onMapLoaded bind the route, keeps it. A
         * call with route B replaces it.
         */
        if (googleMap != null && routePoints.isNotEmpty() && (animatedPolyline == null || loc != animatedLocation)) {
            animatedLocation = loc
            val interpolator = AccelerateInterpolator()
            // When the 5000 ms accelerating animation finishes, the play icon comes back and
            // animationEnd triggers the sheet-collapse effect in DetailTrackingScreen.
            val animatorListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isPlaying = false
                    animationEnd = true
                }
            }
            animatedPolyline = AnimatedPolyline(
                googleMap,
                routePoints,
                animatorListener = animatorListener,
                duration = 5000,
                interpolator = interpolator
            )
        }
    }

    /**
     * Asks the view model to delete the current tracking. The outcome comes back through
     * updateApiState with DeleteCallId, where the screen shows the message, notifies the list and
     * finishes.
     */
    private fun cancelTracking() {
        viewModel.deleteTracking(trackingId)
    }

    /**
     * Starts a detail load; its result arrives through fetchDetailApiState and is applied by the
     * LaunchedEffect in DetailTrackingScreen.
     */
    private fun fetchDetailTracking(id: Int) {
        viewModel.fetchTrackingDetail(trackingId = id)
    }

    /**
     * Opens the route screen for this tracking through intentFactory; if a DetailTrackingEvent
     * with true arrives while it is in front, onResume reloads the detail on return.
     */
    private fun selectLocation() {
        startActivity(intentFactory.createIntentTrackingRouteActivity(this, trackingId))
    }

    /**
     * Sends content as plain text through the system chooser with a fixed subject; a null share
     * link reaches here as an empty string.
     */
    private fun shareTracking(content: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Tracking")
            putExtra(Intent.EXTRA_TEXT, content)
        }
        startActivity(Intent.createChooser(shareIntent, "Share tracking to:"))
    }

    /**
     * Builds the whole screen: the map and header under a bottom sheet of details, a play button,
     * and the delete dialog. Local state holds loading, the dialog flag, the loaded DetailTracking
     * and the GoogleMap, so the route can be bound from whichever of detail and map arrives
     * second. The sheet starts expanded and, with gestures disabled, moves through the collapse
     * calls here.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DetailTrackingScreen(modifier: Modifier = Modifier) {
        val systemUiController = rememberSystemUiController()
        // Runs after every successful composition and reapplies a transparent status bar with dark
        // icons, matching the edge-to-edge window set in onCreate.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = true)
        }

        var isLoading by remember { mutableStateOf(false) }
        val fetchApiState by viewModel.fetchDetailApiState.collectAsState()
        val updateApiState by viewModel.updateApiState.collectAsState()
        var openAlertDialog by remember { mutableStateOf(false) }
        var tracking by remember { mutableStateOf<DetailTracking?>(null) }
        var googleMap by remember { mutableStateOf<GoogleMap?>(null) }
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Expanded)
        )
        val scope = rememberCoroutineScope()

        // Re-runs only when one of the two state values changes, so a new emission with the same
        // state as before is not handled again. Each branch reads the current value of its own
        // flow, so a run caused by one key also re-applies the other's present state; for example,
        // a successful fetch is bound again after a delete fails.
        LaunchedEffect(key1 = fetchApiState.state, key2 = updateApiState.state) {
            // The spinner shows while either call is LOADING; for example, fetch SUCCESS with
            // update LOADING still shows it.
            isLoading = fetchApiState.state == ResourceState.LOADING || updateApiState.state == ResourceState.LOADING
            if (fetchApiState.state == ResourceState.SUCCESS) {
                val response = fetchApiState.dataResponse
                if (response != null) {
                    tracking = response.detailTracking
                    // googleMap is read as it is at this moment; if the map has not reported ready
                    // yet, the route is drawn when it does.
                    bindLocation(googleMap, response.detailTracking.location)
                }
            }
            if (updateApiState.state == ResourceState.SUCCESS) {
                val response = updateApiState.dataResponse

                if (response != null) {
                    Util.showToastMessage(this@DetailTrackingActivity, response.msg)
                    // A delete success notifies the list screen through EventBus and closes this
                    // screen; any other update success reloads the detail so the sheet shows the
                    // changed data.
                    if (updateApiState.apiCallId == DetailTrackingApiCallId.DeleteCallId) {
                        EventBus.getDefault().post(TrackingListActivity.TrackingEvent(true))
                        finish()
                    } else {
                        fetchDetailTracking(trackingId)
                    }
                }
            }
            if (fetchApiState.state == ResourceState.ERROR) {
                val errorMessage = fetchApiState.errorMessage
                if (errorMessage != null) {
                    errorMessage.show(this@DetailTrackingActivity)
                }
            }
            if (updateApiState.state == ResourceState.ERROR) {
                val errorMessage = updateApiState.errorMessage
                if (errorMessage != null) {
                    errorMessage.show(this@DetailTrackingActivity)
                }
            }
        }

        // Collapses the sheet after playback ends. Resetting animationEnd to false changes the key
        // again, so the next playback's end flips it back to true and relaunches this effect; left
        // at true, a second end would not change the key.
        LaunchedEffect(key1 = animationEnd) {
            if (animationEnd) {
                scaffoldState.bottomSheetState.collapse()
                animationEnd = false
            }
        }
        BottomSheetScaffold(
            sheetContent = {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                        )
                ) {
                    // Title sits at the top start and the date at the top end, centred between the
                    // top and the divider; the divider sits under the title and the info section
                    // under the divider.
                    val (titleRef, dividerRef, dateRef, sectionRef) = createRefs()
                    Text(
                        text = stringResource(R.string.tracking_info),
                        modifier = Modifier
                            .constrainAs(titleRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // With no detail loaded, the timestamp falls back to 0, so the epoch date shows.
                    Text(
                        text = Util.fullFormattedMonth(Date(tracking?.dateCreated ?: 0L)),
                        modifier = Modifier
                            .constrainAs(dateRef) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(dividerRef.top)
                            }
                            .padding(end = 20.dp)
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(dividerRef) {
                                start.linkTo(parent.start)
                                top.linkTo(titleRef.bottom)
                                end.linkTo(parent.end)
                            }
                            .padding(bottom = 20.dp),
                        thickness = 1.dp
                    )
                    // Tapping the routes row opens the route screen through selectLocation.
                    TrackingInfoSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(sectionRef) {
                                start.linkTo(parent.start)
                                top.linkTo(dividerRef.bottom)
                                end.linkTo(parent.end)
                            }
                            .padding(bottom = 20.dp),
                        tracking = tracking,
                        onUpdateRoute = {
                            selectLocation()
                        }
                    )
                }
            },
            modifier = modifier,
            scaffoldState = scaffoldState,
            floatingActionButton = {
                FloatingActionButton(
                    onClick = {
                        if (googleMap != null) {
                            // The play button does nothing until the map has loaded. isPlaying
                            // switches the icon to pause and stretches the map from 0.6 to full
                            // height; the listener built in bindLocation sets it back when the
                            // animation ends.
                            isPlaying = true
                            animatedPolyline?.start()
                            scope.launch {
                                scaffoldState.bottomSheetState.collapse()
                            }
                        }
                    }
                ) {
                    Icon(imageVector = if (isPlaying) Icons.Outlined.Pause else Icons.Filled.PlayArrow, contentDescription = "play")
                }
            },
            floatingActionButtonPosition = FabPosition.End,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetPeekHeight = 80.dp
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // onMapLoaded stores the map and binds the route if the detail arrived first;
                // otherwise the fetch branch of the effect binds it later with the stored map.
                GoogleMapView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(if (isPlaying) 1.0f else 0.6f)
                        .align(Alignment.TopCenter),
                    onMapLoaded = { map, _ ->
                        googleMap = map
                        tracking?.let { bindLocation(map, it.location) }
                    }
                )
                // allowDelete is null until the detail loads, which HeaderSection treats as
                // hidden; share sends an empty string when there is no share link.
                HeaderSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .statusBarsPadding(),
                    allowDelete = tracking?.showDeleteButton,
                    onShareClicked = {
                        shareTracking(tracking?.shareLink ?: "")
                    },
                    onDeleteClicked = {
                        openAlertDialog = true
                    },
                    onBackButtonClicked = {
                        finish()
                    }
                )

                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.colorPrimary)
                    )
                }
            }
        }
        // Both buttons close the dialog; only onOkay starts the delete, whose result arrives
        // through updateApiState.
        if (openAlertDialog) {
            DeleteConfirmation(
                title = stringResource(R.string.delete_title),
                message = stringResource(R.string.delete_message),
                onDismiss = {
                    openAlertDialog = false
                },
                onOkay = {
                    openAlertDialog = false
                    cancelTracking()
                }
            )
        }
    }

    /**
     * Lays out a row of round white buttons: back at the start, with the weighted Spacer pushing
     * share and the optional delete to the end. Delete shows only when allowDelete is exactly
     * true; null and false both hide it.
     */
    @Composable
    fun HeaderSection(
        modifier: Modifier = Modifier,
        allowDelete: Boolean? = false,
        onShareClicked: () -> Unit,
        onDeleteClicked: () -> Unit,
        onBackButtonClicked: () -> Unit
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            FloatingActionButton(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(45.dp),
                backgroundColor = colorResource(R.color.white),
                onClick = onBackButtonClicked
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back button")
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            FloatingActionButton(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(45.dp),
                backgroundColor = colorResource(R.color.white),
                onClick = onShareClicked
            ) {
                Icon(imageVector = Icons.Filled.Share, contentDescription = "share")
            }

            if (allowDelete == true) {
                FloatingActionButton(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(R.color.white),
                    onClick = onDeleteClicked
                ) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = "delete")
                }
            }
        }
    }

    /**
     * Shows a card split into two equal weighted columns: distance and start time on the left,
     * time taken and end time on the right. Missing detail falls back to "0" as the format
     * argument for the distance, an empty time taken, and timestamp 0 for both times, so the epoch
     * time shows.
     */
    @Composable
    fun TrackingInfo(
        modifier: Modifier = Modifier,
        tracking: DetailTracking?
    ) {
        val shape = RoundedCornerShape(9.dp)
        Card(
            modifier = modifier.clip(shape),
            shape = shape,
            border = BorderStroke(.8.dp, colorResource(R.color.divider))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 11.dp, end = 20.dp, bottom = 11.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    TrackingInfoItem(
                        title = stringResource(R.string.total_distance),
                        value = stringResource(
                            R.string.total_distance_value,
                            tracking?.totalDistance ?: "0"
                        )
                    )
                    TrackingInfoItem(
                        modifier = Modifier.padding(top = (15).dp),
                        title = stringResource(R.string.start_time),
                        value = Util.simpleFormattedTime(Date(tracking?.startTrip ?: 0L))
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    TrackingInfoItem(
                        title = stringResource(R.string.time_taken),
                        value = tracking?.timeTaken ?: ""
                    )
                    TrackingInfoItem(
                        modifier = Modifier.padding(top = (15).dp),
                        title = stringResource(R.string.end_time),
                        value = Util.simpleFormattedTime(Date(tracking?.endTrip ?: 0L))
                    )
                }
            }
        }
    }

    /**
     * Shows a small title above a larger bold value in the primary colour, used for each cell of
     * TrackingInfo.
     */
    @Composable
    fun TrackingInfoItem(
        modifier: Modifier = Modifier,
        title: String,
        value: String
    ) {
        Column(
            modifier = modifier
        ) {
            Text(text = title, fontSize = 12.sp)
            Text(
                text = value,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(R.color.colorPrimary),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Stacks the user row, the routes row and the TrackingInfo card, each with 20 dp side and
     * bottom padding.
     */
    @Composable
    fun TrackingInfoSection(
        modifier: Modifier = Modifier,
        tracking: DetailTracking?,
        onUpdateRoute: () -> Unit
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // The user row is display only: no next icon and an empty click handler.
            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                icon = Icons.Filled.Person,
                title = stringResource(R.string.user),
                subtitle = tracking?.user ?: "",
                hasNextIcon = false,
                textColor = Color.Black,
                onClick = {}
            )
            // For the routes subtitle and colour, an empty non-null list shows no_routes in gray
            // and a list of 3 shows routes_count with 3 in black. A null tracking or null routes
            // also takes the count branch, with 0, in black.
            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                icon = Icons.Filled.LocationOn,
                title = stringResource(R.string.routes),
                subtitle = if (tracking?.routes?.isEmpty() == true) {
                    stringResource(R.string.no_routes)
                } else {
                    stringResource(
                        R.string.routes_count,
                        tracking?.routes?.size ?: 0
                    )
                },
                textColor = if (tracking?.routes?.isEmpty() == true) Color.Gray else Color.Black,
                onClick = onUpdateRoute
            )
            TrackingInfo(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                tracking = tracking
            )
        }
    }

    /**
     * Delivered on the main thread while registered, from setupData to onDestroy. It only stores
     * the flag and leaves the reload to onResume, so an event received while another screen is in
     * front takes effect on return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRouteUpdate(trackingEvent: DetailTrackingEvent) {
        refresh = trackingEvent.refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content draws behind the system bars; the header's
        // statusBarsPadding and the sheet's navigationBarsPadding keep controls clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            DetailTrackingScreen(modifier = Modifier.fillMaxSize())
        }
    }

    override fun onDestroy() {
        // Unregisters so EventBus no longer holds this destroyed activity; pairs with the register
        // in setupData.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads once per stored request and clears the flag so the next resume does not fetch
        // again.
        if (refresh) {
            fetchDetailTracking(trackingId)
            refresh = false
        }
    }

    /**
     * Reads the id first because the fetch below and every later call use the field; a missing
     * extra gives 0.
     */
    override fun setupData() {
        trackingId = intent.getIntExtra(EXTRA_TRACKING_ID, 0)
        EventBus.getDefault().register(this)
        fetchDetailTracking(trackingId)
    }
}
