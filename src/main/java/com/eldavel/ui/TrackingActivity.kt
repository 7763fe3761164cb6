/*
 * Runs a map screen that records a route and lets the user start, pause, resume, finish or cancel
 * it. A single int preference under "key_tracking_mode" stores the current TrackingMode ordinal
 * and acts as shared state. onCreate observes it to switch the location puck and the camera-follow
 * listeners on or off. TrackingScreen observes it to choose which buttons to draw. Button presses
 * do not change the mode themselves; they send intents to the tracking service. The route line
 * comes from the view model's stored points, and the live distance, time and speed come from
 * TrackingService.trackingUiState. Pressing Done builds a TrackingBody and submits it, and a
 * successful submit resets the service to Idle and opens a success page.
 */
package com.eldavel.ui

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.view.WindowCompat
import app.intents.IntentNavigationKt
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.viewport
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityTrackingBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingMode
import com.eldavel.presentation.TrackingViewModel
import com.eldavel.rest.body.TrackingBody
import com.eldavel.rest.body.TrackingCoordinate
import com.eldavel.tracking.DefaultBatteryDataProvider
import com.eldavel.tracking.TrackingService
import com.eldavel.tracking.TrackingUtil
import com.eldavel.ui.compose.BatteryLowNotifier
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.ui.compose.textMultiStyle
import com.eldavel.util.LiveSharedPreferences
import com.eldavel.util.Util
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Implements the map's indicator bearing and position listeners so the activity itself can be
 * registered with the location component, but only while the mode is Started.
 */
class TrackingActivity : BaseLocationActivity<ActivityTrackingBinding>(),
    OnIndicatorBearingChangedListener, OnIndicatorPositionChangedListener {

    /**
     * ButtonContainerSection reports button presses through this interface. TrackingScreen
     * implements it: onStart and onResume both send Started to the service, onPause sends Pause,
     * and onDone starts the submission.
     */
    interface TrackingListener {
        fun onStart()
        fun onDone()
        fun onPause()
        fun onResume()
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Created on the first drawRoute call. One manager is kept for the route so that its deleteAll
     * clears only the route line.
     */
    private val routeAnnotationManager by lazy {
        binding.mapboxView.annotations.createPolylineAnnotationManager()
    }

    /**
     * Kept separate from the route manager so that clearing the current-location circle leaves the
     * drawn route untouched.
     */
    private val pointAnnotationManager by lazy {
        binding.mapboxView.annotations.createCircleAnnotationManager()
    }

    /**
     * Reads and writes the tracking mode as an int ordinal under "key_tracking_mode". It is used
     * both as live data, for observers, and by direct reads and writes in onResume.
     */
    @Inject
    lateinit var trackingPreference: LiveSharedPreferences
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var viewModel: TrackingViewModel

    /**
     * Held as Compose state so that the content set in onCreate recomposes when this changes. A
     * true value shows the battery-optimization dialog over the tracking screen.
     */
    private var isBatteryOptimized by mutableStateOf(false)

    /**
     * Gives the battery percentage and charging status that the Start button checks before it
     * begins tracking.
     */
    @Inject
    lateinit var batteryInfo: DefaultBatteryDataProvider
    override val bindingInflater: (LayoutInflater) -> ActivityTrackingBinding =
        ActivityTrackingBinding::inflate

    /**
     * Returns 10000 milliseconds, which is 10 seconds.
     */
    fun updateInterval(): Long {
        return 10000L
    }

    override fun onlyOneTime(): Boolean {
        return true
    }

    /**
     * Does nothing here. Camera moves on new fixes come from the observer on
     * latestLocationLiveData set up in onCreate.
     */
    override fun onContinuesUpdate(location: Location?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws edge to edge. The statusBarsPadding and
        // navigationBarsPadding modifiers in TrackingScreen then keep the header and the bottom
        // panel clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Back press always finishes the activity, whatever the tracking mode.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back button press
                finish()
            }
        })
        // isIgnoringBatteryOptimizations exists only from API 23. Below that, isBatteryOptimized
        // stays false and the dialog is never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // The result is negated: if the app is not exempt from battery optimization, the flag
            // is true and the dialog appears.
            setBatteryOptimized(!powerManager.isIgnoringBatteryOptimizations(packageName))

        }
        // TrackingScreen is always composed. The battery dialog is composed after it, so it draws
        // on top whenever isBatteryOptimized is true.
        binding.composeView.setContent {
            TrackingScreen(Modifier.fillMaxSize())
            if (isBatteryOptimized) {
                val title = stringResource(id = R.string.title_battery_optimized)
                val message = getString(R.string.messsage_battery_optimized)
                // These two bold words in the primary color are passed to DeleteConfirmation
                // together with the message as its styled text list.
                val textWithStyle1 =
                    TextWithStyle(
                        "Battery",
                        style = TextStyle(
                            color = colorResource(id = R.color.primary),
                            fontWeight = FontWeight.Bold
                        )
                    )
                val textWithStyle2 =
                    TextWithStyle(
                        "Unrestricted",
                        style = TextStyle(
                            color = colorResource(id = R.color.primary),
                            fontWeight = FontWeight.Bold
                        )
                    )

                // Both dismissing and confirming finish the activity. The screen therefore cannot
                // be used while battery optimization is still active for the app.
                DeleteConfirmation(title, message, listOf(textWithStyle1, textWithStyle2),
                    stringResource(
                        id = R.string.action_ok
                    ),
                    colorConfirmButton = colorResource(id = R.color.primary),
                    onDismiss = {
                        finish()

                    }
                ) {
                    finish()
                }
            }
        }

        // Loads the map style, sets up the location puck and makes the viewport follow the puck.
        initMap()

        // After location updates start, each non-null fix recenters the camera through locateMe
        // and redraws the current-location circle. Null values are ignored.
        startLocationUpdate()
        latestLocationLiveData().observe(this) { location ->
            location?.let {
                val point = Point.fromLngLat(location.longitude, location.latitude)
                locateMe(point)
            }
        }

        // A null or empty list skips drawing, so the route drawn last stays on the map. Points are
        // built with longitude first, because Point.fromLngLat takes longitude before latitude.
        viewModel.liveTrackingPoints().observe(this) { trackingPoints ->
            if (!trackingPoints.isNullOrEmpty()) {
                val listPoint = trackingPoints.map { point ->
                    Point.fromLngLat(point.lng, point.lat)
                }

                drawRoute(listPoint)
            }

        }

        // The stored ordinal is turned back into a TrackingMode. If nothing is stored yet, the
        // default is Idle.
        trackingPreference.getLiveInt(
            "key_tracking_mode",
            TrackingMode.Idle.ordinal
        )
            .observe(this) { mode ->

                val trackingMode = TrackingMode.values()[mode]
                // The puck and its pulsing show only while tracking is Started. In Pause, Stop and
                // Idle both are hidden.
                binding.mapboxView.location.enabled =
                    trackingMode == TrackingMode.Started

                binding.mapboxView.location.pulsingEnabled =
                    trackingMode == TrackingMode.Started
                // Started registers the camera-follow listeners. Idle, Stop and Pause remove them.
                // Any other mode leaves the listeners as they are.
                when (trackingMode) {
                    TrackingMode.Started -> {
                        initMapListener()
                    }

                    TrackingMode.Idle, TrackingMode.Stop, TrackingMode.Pause -> {
                        revokeMapListener()
                    }

                    else -> {}
                }


            }
    }


    /**
     * Opens the list of tracking records. The button that calls this is shown only in Idle mode.
     */
    private fun openTrackingList() {
        val intent = intentFactory.createIntentTrackingListActivity(this)
        startActivity(intent)
    }

    /**
     * Sends Stop to the tracking service with the boolean argument set to true. It runs only after
     * the user confirms the cancel dialog in TrackingScreen.
     */
    private fun cancelTracking() {
        val intent = intentFactory.createIntentTrackingService(
            this,
            TrackingMode.Stop,
            true
        )
        startService(intent)
    }


    /**
     * Sets a fixed camera: zoom 10, pitch 15 and bearing 0 (north up). Any bearing set earlier by
     * onIndicatorBearingChanged is reset on each fix.
     */
    private fun locateMe(point: Point) {
        val cameraPosition = CameraOptions.Builder()
            .center(point)
            .zoom(10.0)
            .pitch(15.0)
            .bearing(0.0)
            .build()

        binding.mapboxView.mapboxMap.setCamera(cameraPosition)
        showCurrentPoint(point)
    }

    private fun showCurrentPoint(point: Point) {
        // One circle manager is reused, and the circle of the earlier fix is removed here.
        pointAnnotationManager.deleteAll()

        // Draws a blue circle with a radius of 8 at the given point. Because of the deleteAll
        // above, only one circle exists at a time.
        val options = CircleAnnotationOptions()
            .withPoint(point)
            .withCircleRadius(8.0)
            .withCircleColor("#3573e1")
        pointAnnotationManager.create(options)
    }

    /**
     * Registers the activity so that puck bearing and position changes move the camera. Each call
     * here is paired with revokeMapListener in the mode observer and in onDestroy.
     */
    private fun initMapListener() {
        binding.mapboxView.location.addOnIndicatorBearingChangedListener(this)
        binding.mapboxView.location.addOnIndicatorPositionChangedListener(this)
    }

    /**
     * Removes the same two listeners that initMapListener adds. This runs for each non-Started
     * mode and again when the activity is destroyed.
     */
    private fun revokeMapListener() {
        binding.mapboxView.location.removeOnIndicatorBearingChangedListener(this)
        binding.mapboxView.location.removeOnIndicatorPositionChangedListener(this)
    }

    private fun initMap() {
        // Streets is the first style loaded. showMapOption can replace it later through
        // applyMapStyle.
        binding.mapboxView.mapboxMap.loadStyle(
            Style.MAPBOX_STREETS
        )

        binding.mapboxView.location.apply {
            locationPuck = LocationPuck2D(
                bearingImage = ImageHolder.from(R.drawable.baseline_current_location_24),
                shadowImage = ImageHolder.from(R.drawable.mapbox_user_icon_shadow),
                scaleExpression = Expression.interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson()
            )
            // Uses the device heading for the puck bearing, so the bearing image rotates with the
            // direction the phone points.
            puckBearing = PuckBearing.HEADING
            puckBearingEnabled = true
        }

        // Keep the camera following the location puck
        binding.mapboxView.viewport.transitionTo(
            binding.mapboxView.viewport.makeFollowPuckViewportState(),
            binding.mapboxView.viewport.makeImmediateViewportTransition()
        )

        // Hides the scale bar overlay on the map.
        binding.mapboxView.scalebar.enabled = false

    }

    private fun drawRoute(listPoint: List<Point>) {
        // One polyline manager is reused, and earlier route lines are removed here. Each call
        // draws the full point list again.
        val polylineAnnotationManager = routeAnnotationManager
        polylineAnnotationManager.deleteAll()

        // Draws the route in blue, 8 wide, with round joins and a thin gray border of 0.5.
        val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
            .withPoints(listPoint)
            .withLineColor("#3573e1")
            .withLineJoin(LineJoin.ROUND)
            .withLineWidth(8.0)
            .withLineBorderWidth(0.5)
            .withLineBorderColor("#aaaaaa")

        polylineAnnotationManager.create(polylineAnnotationOptions)

    }

    override fun onDestroy() {
        // Removes the indicator listeners before the activity is torn down, so the location
        // component keeps no callbacks into this destroyed activity.
        revokeMapListener()
        super.onDestroy()
    }

    /**
     * The options carry only a bearing, so center, zoom and pitch keep their current values. The
     * map rotates with the heading while tracking is Started.
     */
    override fun onIndicatorBearingChanged(bearing: Double) {
        binding.mapboxView.mapboxMap.setCamera(CameraOptions.Builder().bearing(bearing).build())
    }

    override fun onIndicatorPositionChanged(point: Point) {
        // Keeps the puck centered on screen.
        binding.mapboxView.mapboxMap.setCamera(CameraOptions.Builder().center(point).build())
        // Moves the gesture focal point to the puck's screen pixel, so pinch zoom and rotate pivot
        // around the user's position.
        binding.mapboxView.gestures.focalPoint = binding.mapboxView.mapboxMap.pixelForCoordinate(point)
    }

    companion object {
        const val EXTRA_TRACKING_MODE = "extra-tracking-mode"
        const val EXTRA_TRACKING_ABORT = "extra-tracking-abort"
    }

    /**
     * If the stored mode is Idle but the view model still holds tracking rows, the screen switches
     * to Pause. It also restores the distance and the last timestamp into the service. The user
     * then sees Done, Resume and Cancel instead of Start for the unfinished recording.
     */
    override fun onResume() {
        super.onResume()
        val currentState = trackingPreference.getInt(
            "key_tracking_mode",
            TrackingMode.Idle.ordinal
        )
        if (TrackingMode.values()[currentState] == TrackingMode.Idle) {
            if (viewModel.trackingDataRow() != 0) {
                val trackingPoints = viewModel.trackingPoints()

                // The last stored point gives the timestamp passed to the service for the paused
                // state.
                val lastPoint = trackingPoints.last()
                val transform = trackingPoints.map { point ->
                    Point.fromLngLat(point.lng, point.lat)
                }

                // The distance is computed over all stored points in their stored order.
                val distance = TrackingUtil.calculateDistance(transform.toMutableList())

                // Writing Pause here makes the live observers in onCreate and TrackingScreen
                // switch the map and the buttons to the paused layout.
                trackingPreference.putInt(
                    "key_tracking_mode",
                    TrackingMode.Pause.ordinal
                )
                TrackingService.bindLastTrackingData(
                    TrackingMode.Pause,
                    distance,
                    lastPoint.timestamp
                )
            }

        }

    }

    /**
     * Called from the Done button. The result does not come back here: it arrives through
     * submitApiState, which the LaunchedEffect in TrackingScreen watches.
     */
    private fun prepareTrackingSubmit() {
        val coordinates = viewModel.trackingPoints().map { commonPoint ->
            TrackingCoordinate(
                latitude = commonPoint.lat,
                longitude = commonPoint.lng,
                time = commonPoint.timestamp
            )
        }
        // The body takes second and distance from the service state and the coordinates from the
        // stored points.
        val uiState = TrackingService.trackingUiState.value
        val trackingBody = TrackingBody(
            uiState.second,
            uiState.distance,
            coordinates
        )

        viewModel.submitTrackingData(trackingBody)
    }

    /**
     * Runs after a successful submit. It clears the submit state, sends Idle to the tracking
     * service and opens the success page for the returned tracking id.
     */
    private fun resetState(trackingId: Int) {
        viewModel.resetApiState()
        startService(
            IntentNavigationKt.createIntentTrackingService(
                intentFactory, this,
                TrackingMode.Idle, false, 4, null
            )
        )

        val intent =
            intentFactory.createIntentCommonSuccessPageActivity(this, trackingId)
        startActivity(intent)
    }

    /**
     * Sets the Compose-backed flag that decides whether the battery-optimization dialog is shown.
     */
    @JvmName("applyBatteryOptimized") private fun setBatteryOptimized(set: Boolean) {
        isBatteryOptimized = set
    }

    /**
     * Sends the requested mode to the tracking service. The mode preference and the UI change only
     * when that update comes back through the preference.
     */
    private fun startTrackingService(mode: TrackingMode) {
        startService(IntentNavigationKt.createIntentTrackingService(intentFactory, this, mode, false, 4, null))
    }

    /**
     * Takes its state from three sources: the service's trackingUiState flow for the numbers, the
     * view model's submitApiState for submission, and the mode preference as live data.
     */
    @Composable
    fun TrackingScreen(modifier: Modifier = Modifier) {
        val systemUiController = rememberSystemUiController()
        SideEffect {
            // Runs after every successful composition. It keeps the status bar transparent with
            // dark icons over the map.
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = true)
        }
        // True while the cancel confirmation dialog is open.
        val showAlertDialog = remember { mutableStateOf(false) }
        val trackingState = TrackingService.trackingUiState.collectAsState()

        val submitState = viewModel.submitApiState.collectAsState()

        val isLoading = remember { mutableStateOf(false) }
        // A local copy of the mode that starts as Idle. The first frame shows the Idle layout
        // until the LaunchedEffect below copies in the observed value.
        var trackingMode by remember { mutableStateOf(TrackingMode.Idle) }
        val mode = trackingPreference.getLiveInt(
            "key_tracking_mode",
            TrackingMode.Idle.ordinal
        ).observeAsState()

        LaunchedEffect(key1 = mode.value) {
            // A null value, before the live data has emitted, falls back to Idle.
            trackingMode = TrackingMode.values()[mode.value ?: TrackingMode.Idle.ordinal]
        }

        // Runs again only when the submit state value changes, so a repeated equal state does not
        // re-trigger it. LOADING sets the loading flag, which hides Done and disables Resume.
        // SUCCESS with a response shows its message and resets. ERROR shows the error message.
        LaunchedEffect(key1 = submitState.value.state) {
            isLoading.value = submitState.value.state == ResourceState.LOADING
            if (submitState.value.state == ResourceState.SUCCESS) {
                submitState.value.dataResponse?.let { response ->
                    Util.showToastMessage(this@TrackingActivity, response.msg)
                    resetState(response.trackingId)
                }
            }
            if (submitState.value.state == ResourceState.ERROR) {
                // Show error message
                submitState.value.errorMessage?.show(this@TrackingActivity)

            }
        }
        Box(modifier = modifier) {

            // The list button in the header, which opens the map style sheet, is shown only in
            // Idle mode. The back button is always shown.
            HeaderSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .statusBarsPadding(),
                showList = trackingMode == TrackingMode.Idle,
                onListClicked = {
                    showMapOption()
                },
                onBackButtonClicked = {
                    finish()
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter)
            ) {
                // The tracking list button is shown only in Idle mode, above the bottom panel and
                // aligned to the end.
                if (trackingMode == TrackingMode.Idle) {
                    Button(
                        onClick = {
                            openTrackingList()
                        },
                        modifier = Modifier
                            .padding(end = 20.dp, bottom = 16.dp)
                            .align(Alignment.End)
                            .height(45.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary),
                            contentColor = colorResource(id = R.color.white)
                        )
                    ) {
                        Text(text = stringResource(id = R.string.title_tracking_list))
                    }
                }

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                        )
                ) {
                    // Four constraint references: a cancel button at top-start, an info icon at
                    // top-end, the stats row under the icon and the buttons under the stats.
                    val (cancelRef, infoRef, infoSectionRef, buttonRef) = createRefs()

                    // Cancel is offered only while paused. It opens the confirmation dialog rather
                    // than stopping tracking directly.
                    if (trackingMode == TrackingMode.Pause) {
                        TextButton(
                            onClick = {
                                showAlertDialog.value = true
                            },
                            modifier = Modifier.constrainAs(cancelRef) {
                                top.linkTo(parent.top, margin = 8.dp)
                                start.linkTo(parent.start, margin = 8.dp)
                            }
                        ) {
                            Text(text = stringResource(id = R.string.button_cancel))
                        }
                    }

                    IconButton(
                        onClick = {
                            showInfoBottomSheet()
                        },
                        modifier = Modifier.constrainAs(infoRef) {
                            top.linkTo(parent.top, margin = 8.dp)
                            end.linkTo(parent.end, margin = 8.dp)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = "info",
                            tint = colorResource(id = R.color.primary)
                        )
                    }

                    // All three values arrive from the service state as ready-formatted strings.
                    TrackingInfoSection(
                        modifier = Modifier.constrainAs(infoSectionRef) {
                            top.linkTo(infoRef.bottom)
                            start.linkTo(parent.start, margin = 20.dp)
                            end.linkTo(parent.end, margin = 20.dp)
                            width = Dimension.fillToConstraints
                        },
                        distance = trackingState.value.distance,
                        time = trackingState.value.timeSecond,
                        speed = trackingState.value.speed
                    )

                    // The buttons are constrained between the stats row and the bottom, each with
                    // a 20 dp margin, and stretch to the panel width.
                    ButtonContainerSection(
                        modifier = Modifier.constrainAs(buttonRef) {
                            top.linkTo(infoSectionRef.bottom, margin = 20.dp)
                            bottom.linkTo(parent.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                        trackingMode = trackingMode,
                        isSubmitting = isLoading.value,
                        listener = object : TrackingListener {
                            override fun onStart() {
                                startTrackingService(TrackingMode.Started)
                            }

                            override fun onDone() {
                                prepareTrackingSubmit()
                            }

                            override fun onPause() {
                                startTrackingService(TrackingMode.Pause)
                            }

                            override fun onResume() {
                                startTrackingService(TrackingMode.Started)
                            }
                        }
                    )
                }
            }

        }

        // Confirming closes the dialog and sends Stop through cancelTracking. Dismissing only
        // closes the dialog.
        if (showAlertDialog.value) {
            // Show the alert dialog
            val title = stringResource(id = R.string.title_tracking)
            val message = stringResource(id = R.string.message_tracking_delete)
            DeleteConfirmation(
                title, message,
                onDismiss = {
                    showAlertDialog.value = false
                }
            ) {
                showAlertDialog.value = false
                cancelTracking()
            }
        }
    }

    @Composable
    fun HeaderSection(
        modifier: Modifier = Modifier,
        showList: Boolean,
        onListClicked: () -> Unit,
        onBackButtonClicked: () -> Unit,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {


            FloatingActionButton(
                onClick = onBackButtonClicked,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(45.dp),
                backgroundColor = colorResource(id = R.color.white)
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.baseline_arrow_back_24),
                    contentDescription = "back"
                )
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
            )


            if (showList) {
                FloatingActionButton(
                    onClick = onListClicked,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(id = R.color.white)
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.baseline_format_list_bulleted_24),
                        contentDescription = "list"
                    )
                }
            }

        }
    }


    @Composable
    fun TrackingInfoSection(
        modifier: Modifier = Modifier,
        distance: String,
        time: String,
        speed: String,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            TrackingInfoItem(
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
                stringResource(id = R.string.sub_distance, distance),
                stringResource(id = R.string.title_distance),
                customText = listOf(TextWithStyle("KM", style = TextStyle(fontSize = 9.sp)))
            )
            Divider(
                Modifier.width(1.dp),
                thickness = 35.dp
            )

            TrackingInfoItem(
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
                time,
                stringResource(id = R.string.title_duration)
            )

            Divider(
                Modifier.width(1.dp),
                thickness = 35.dp
            )
            TrackingInfoItem(
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
                stringResource(id = R.string.sub_speed, speed),
                stringResource(id = R.string.title_speed),
                customText = listOf(TextWithStyle("Kph", style = TextStyle(fontSize = 9.sp)))
            )
        }


    }

    @Composable
    fun TrackingInfoItem(
        modifier: Modifier = Modifier,
        value: String,
        title: String,
        customText: List<TextWithStyle> = emptyList()
    ) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = textMultiStyle(value, customText),
                color = colorResource(id = R.color.primary),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.primary),
                fontSize = 12.sp
            )
        }
    }

    @Composable
    fun ButtonContainerSection(
        modifier: Modifier = Modifier,
        trackingMode: TrackingMode = TrackingMode.Idle,
        isSubmitting: Boolean = false,
        listener: TrackingListener

    ) {
        val showDialog = remember { mutableStateOf(false) }

        Box(modifier = modifier) {
            when (trackingMode) {
                TrackingMode.Idle -> {
                    Button(
                        onClick = {

                            val battery = batteryInfo.getCurrentBatteryPercentage()
                            val isCharging = batteryInfo.isCharging()
                            Timber.d("Current battery :$battery% isc charging :$isCharging")

                            if ((battery ?: 21F) > 20F || isCharging == true) {
                                listener.onStart()
                            } else {
                                showDialog.value = true
                            }

                        }, modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(45.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.secondary),
                            contentColor = colorResource(id = R.color.white)
                        )
                    ) {
                        Text(text = stringResource(id = R.string.button_start_tracking))
                    }
                }

                TrackingMode.Started -> {
                    // While Started, only Pause is shown. Finishing needs a pause first.
                    Button(
                        onClick = {
                            listener.onPause()
                        }, modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .align(Alignment.Center)
                            .height(45.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary),
                            contentColor = colorResource(id = R.color.white)
                        )
                    ) {
                        Text(text = stringResource(id = R.string.button_pause_tracking))
                    }
                }

                TrackingMode.Pause -> {

                    Row {
                        // Done is removed while a submit is in progress, which stops a second
                        // submit.
                        if (!isSubmitting)
                            OutlinedButton(
                                onClick = {
                                    listener.onDone()
                                }, modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1F)
                                    .padding(start = 20.dp, end = 10.dp)
                                    .height(45.dp),
                                shape = RoundedCornerShape(24.dp),
                                border = BorderStroke(2.dp, colorResource(id = R.color.primary)),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = colorResource(id = R.color.white),
                                    contentColor = colorResource(id = R.color.primary)
                                )
                            ) {
                                Text(text = stringResource(id = R.string.button_done))
                            }
                        Button(
                            onClick = {
                                listener.onResume()
                            }, modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F)
                                .padding(start = if (isSubmitting) 20.dp else 10.dp, end = 20.dp)
                                .height(45.dp),
                            enabled = !isSubmitting,
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = R.color.primary),
                                contentColor = colorResource(id = R.color.white)
                            )
                        ) {

                            Text(text = stringResource(id = R.string.button_resume))

                        }
                    }
                }

                else -> {}
            }
        }

        if (showDialog.value) {
            // The notice is shown after a Start press that fails the battery check. Its callback
            // clears the flag and closes it.
            BatteryLowNotifier {
                showDialog.value = false
            }
        }
    }

    /**
     * Offers three style choices by code. Code 1 loads streets and code 2 loads satellite with
     * streets. Any other code, including 3, loads the standard style.
     */
    private fun showMapOption() {
        val mapItems = listOf(
            BottomSheetMenu(1, getString(R.string.map_type_streets)),
            BottomSheetMenu(2, getString(R.string.map_type_satelite)),
            BottomSheetMenu(
                3,
                getString(R.string.map_type_default),
                hideDivider = true
            )
        )

        ListBottomSheet.newInstance(
            states = mapItems,
            title = getString(R.string.title_map_option)
        ).apply {
            bottomSheetListener = object :
                ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {

                    val style = when (data.code) {
                        1 -> Style.MAPBOX_STREETS

                        2 -> Style.SATELLITE_STREETS

                        else -> Style.STANDARD
                    }

                    applyMapStyle(style)

                }
            }
        }.show(supportFragmentManager, "map-type-fragment")
    }

    private fun applyMapStyle(style: String) {
        // Loads the chosen style into the same map view.
        binding.mapboxView.mapboxMap.loadStyle(
            style
        )
    }

    /**
     * Shows three bulleted info lines in a bottom sheet that is built as not selectable. No click
     * listener is attached, so picking an item changes nothing on this screen.
     */
    private fun showInfoBottomSheet() {
        val infoItems = listOf(
            BottomSheetMenu(1, getString(R.string.info_tracking_1), R.drawable.ic_bullet),
            BottomSheetMenu(2, getString(R.string.info_tracking_2), R.drawable.ic_bullet),
            BottomSheetMenu(3, getString(R.string.info_tracking_3), R.drawable.ic_bullet, hideDivider = true)
        ).toMutableList()

        ListBottomSheet.newInstance(
            states = infoItems,
            title = getString(R.string.title_dialog),
            selectable = false
        ).show(supportFragmentManager, "info-bottom-sheet")
    }


}
