/*
 * Shows a Google map either to view a fixed point or to pick one, and in pick mode returns the
 * chosen coordinates to the caller as an activity result. setupData copies the MapIntentParam
 * extra into MapViewModel, whose mapState drives the Compose screen built in MapContentView. In
 * view mode a marker is placed at the given point, and location updates recompute the distance to
 * it. In edit mode the user pans the map under a fixed centre pin, and each camera-idle event
 * writes the camera target back into the view model. Location updates also store the user's
 * position in PreferenceProvider for the locate-me button, and finish() turns the final state plus
 * isEdited into RESULT_OK or RESULT_CANCELED.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.eldavel.R
import com.eldavel.base.BaseComposeLocationActivity
import com.eldavel.camera.helpers.hide
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.MapIntentParam
import com.eldavel.presentation.MapViewModel
import com.eldavel.ui.compose.GoogleMapView
import com.eldavel.util.DialogUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import timber.log.Timber

/**
 * Implements OnMapsSdkInitializedCallback so that the renderer request made in onCreate reports
 * back to this activity.
 */
class MapActivity : BaseComposeLocationActivity(), OnMapsSdkInitializedCallback {

    /**
     * Set only in onMapReady, so it is null until the map is ready, and locateMe does nothing
     * before then.
     */
    private var googleMap: GoogleMap? = null
    @Inject
    lateinit var mapViewModel: MapViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Becomes true only on the save path in onSaveClicked. finish() requires it for RESULT_OK, so
     * closing with the back button returns RESULT_CANCELED even after the pin has moved.
     */
    private var isEdited:Boolean = false

    companion object {
        /**
         * VIEW_MODE shows a fixed marker with the distance to it; EDIT_MODE lets the user pick a
         * point under the centre pin and return it.
         */
        const val VIEW_MODE = 0
        const val EDIT_MODE = 1

        /**
         * EXTRA_MAP_INTENT_PARAM carries the input read in setupData. EXTRA_LATITUDE and
         * EXTRA_LONGITUDE carry the result that finish() puts into the result intent.
         */
        const val EXTRA_MAP_MODE = "extra-map-mode"
        const val EXTRA_LATITUDE = "extra-latitude"
        const val EXTRA_LONGITUDE = "extra-longitude"
        const val EXTRA_MAP_INTENT_PARAM = "extra-map-intent-param"
    }

    override fun onlyOneTime(): Boolean = false

    fun updateInterval(): Long =
        10 * 1000

    override fun onContinuesUpdate(location: Location?) {
    }

    override fun setupData() {
        // API 33 added the class-typed getParcelableExtra, and older versions use the deprecated
        // untyped call. The safe cast yields null if the extra is missing or of another type.
        val mapIntentParam = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_MAP_INTENT_PARAM, MapIntentParam::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(
                EXTRA_MAP_INTENT_PARAM) as? MapIntentParam
        }
        
        // Without the extra, the view model keeps whatever state it already holds.
        if (mapIntentParam != null) {
            mapViewModel.setMapMode(mapIntentParam.mapMode)
            mapViewModel.setLocation(mapIntentParam.latitude, mapIntentParam.longitude)
            
            // Route labels are stored only for view mode.
            if (mapIntentParam.mapMode == VIEW_MODE) {
                mapViewModel.setRouteData(
                    mapIntentParam.categoryName,
                    mapIntentParam.routeName,
                    mapIntentParam.section
                )
            }
            
            // Read later by onSaveClicked to decide whether a confirmation dialog comes before
            // closing.
            mapViewModel.setShowConfirm(mapIntentParam.showConfirmation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the Compose content draw behind the system bars, so the map fills the screen and
        // the transparent top bar floats over it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The latest renderer is requested before the map is made; the one chosen is reported
        // back through onMapsSdkInitialized below.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this)
        super.onCreate(savedInstanceState)
        startLocationUpdate()
        
        setContent {
            MapContentView()
        }
        
        // mapState is read once here. The mode and target used by the observer below are therefore
        // the values present when onCreate reaches this line, not later updates from the view
        // model.
        val mapState = mapViewModel.mapState.value
        
        // Update the distance in view mode, and remember the user's position in either mode
        latestLocationLiveData().observe(this) { currentLocation ->
            currentLocation?.let {
                if (mapState.mapMode == VIEW_MODE) {
                    calculateDistance(mapState.latitude, mapState.longitude, it)
                }
                // This stored position is what locateMe() recenters on.
                preferenceProvider.lastUserPosition = LatLng(it.latitude, it.longitude)
            }
        }
    }
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MapContentView() {
        // collectAsState recomposes this screen each time the view model publishes a new mapState.
        val state by mapViewModel.mapState.collectAsState()
        val systemUiControl = rememberSystemUiController()
        val statusColor = colorResource(R.color.orange_colorPrimary)
        // SideEffect runs after every successful composition, so the orange status bar with dark
        // icons is re-applied each time.
        SideEffect {
            systemUiControl.setStatusBarColor(statusColor, darkIcons = true)
        }
        // remember has no key, so the initial value is fixed at first composition: enabled in view
        // mode, disabled in edit mode until the effect below runs.
        var enableButton by remember { mutableStateOf(state.mapMode == VIEW_MODE) }
        
        // The effect runs when it enters composition and again whenever either coordinate changes.
        // In edit mode every run enables the save button, so it becomes enabled right after the
        // screen first appears.
        LaunchedEffect(state.latitude, state.longitude) {
            if (state.mapMode == EDIT_MODE) {
                enableButton = true
            }
        }
        
        // Box children are stacked in order, so the map is drawn first and the bars, buttons and
        // centre pin are drawn over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Use our compose version of GoogleMapView
            GoogleMapView(Modifier.matchParentSize()) { map, _ ->
                this@MapActivity.onMapReady(
                    state.latitude,
                    state.longitude,
                    state.mapMode,
                    map
                )
            }
            
            // In edit mode the title slot stays empty, leaving only the back button on a
            // transparent bar.
            TopAppBar(
                title = {
                    // Distance indicator
                    if (state.mapMode == VIEW_MODE) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp, 10.dp, 20.dp, 10.dp)
                                .background(colorResource(R.color.button_dark), RoundedCornerShape(30.dp))
                        ) {
                            // formattedDistance stays null until the first location fix has been
                            // processed, so the label shows 0 until then.
                            Text(
                                text = stringResource(R.string.map_distance_to, state.formattedDistance ?: "0"),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(top = 8.dp, bottom = 8.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                navigationIcon = {
                    // Back button
                    FloatingActionButton(
                        onClick = { finish() },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(46.dp),
                        shape = CircleShape,
                        containerColor = colorResource(R.color.orange_button),
                        contentColor = colorResource(R.color.white),
                        elevation = FloatingActionButtonDefaults.elevation(2.dp)
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_circle_outline2),
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            
            // The column stacks from top to bottom: the locate-me button, the coordinates in edit
            // mode, then the save bar at the very bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Locate-me button
                FloatingActionButton(
                    onClick = { locateMe() },
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 23.dp)
                        .align(Alignment.End)
                        .size(50.dp),
                    shape = CircleShape,
                    containerColor = colorResource(R.color.orange_button),
                    contentColor = colorResource(R.color.white),
                    elevation = FloatingActionButtonDefaults.elevation(2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.LocationOn,
                        contentDescription = null
                    )
                }
                
                // The coordinates shown here follow mapState, which the camera-idle listener in
                // onMapReady updates as the user pans.
                if (state.mapMode == EDIT_MODE) {
                    // Location display
                    LocationContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                        latitude = state.latitude,
                        longitude = state.longitude
                    )
                }
                
                BottomAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.White
                ) {
                    // Save button
                    Button(
                        onClick = { onSaveClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp, 16.dp, 20.dp, 16.dp)
                            .height(45.dp)
                            .clip(RoundedCornerShape(22.5.dp)),
                        enabled = enableButton,
                        elevation = null,
                        shape = RoundedCornerShape(22.5.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (enableButton) {
                                // White when enabled and grey when disabled; enableButton drives
                                // both this colour and the enabled flag.
                                colorResource(R.color.white)
                            } else {
                                colorResource(R.color.disabled_grey)
                            }
                        )
                    ) {
                        Text(text = stringResource(R.string.btn_ok))
                    }
                }
            }
            
            // Marker view
            MarkerView(
                Modifier
                    .align(Alignment.Center)
                    .padding(top = 20.dp)
            )
        }

    }
    
    /**
     * Both paths set isEdited before calling finish(), which needs it to return the coordinates.
     * With a confirmation, the flag is set only by the positive button, so cancelling the dialog
     * keeps the activity open.
     */
    private fun onSaveClicked() {
        if (mapViewModel.mapState.value.showConfirmation) {
            DialogUtil.commonAlertDialog(
                context = this,
                title = getString(R.string.confirmation_before_leave),
                message = getString(R.string.moving_point_message),
                true,
                negativeButtonText = R.string.dialog_title_cancel,
                positiveButtonText = R.string.btn_ok,
                onPositiveClicked = {
                    isEdited = true
                    finish() // Close the map
                }
            )
        } else {
            isEdited = true
            finish() // Close the map
        }
    }
    
    @Composable
    fun LocationContainer(
        modifier: Modifier = Modifier,
        latitude: Double,
        longitude: Double
    ) {
        // Both fields are read-only with an empty onValueChange, so they only mirror the values
        // passed in. They use Double.toString, unrounded; for example, -6.2123456 is shown in
        // full.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Latitude field
            TextField(
                value = latitude.toString(),
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 28.dp)
                    .weight(1f),
                readOnly = true,
                label = { Text("Latitude") },
                singleLine = true
            )
            
            // Longitude field
            TextField(
                value = longitude.toString(),
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp, end = 30.dp)
                    .weight(1f),
                readOnly = true,
                label = { Text("Longitude") },
                singleLine = true
            )
        }
    }
    
    /**
     * Drawn over the map in both modes. Because the pin stays fixed on screen, the point it marks
     * is the map's camera target.
     */
    @Composable
    fun MarkerView(
        modifier: Modifier = Modifier
    ) {
        // The marker is always at the center of the map
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.pinned),
                contentDescription = "marker"
            )
            
            // Hint bubble, hidden in one app flavor
            if (packageName != "com.lapor.puncak") {
                val message = stringResource(R.string.ubike_edit_marker_info_message)
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp)
                        .drawBehind {
                            // drawBehind sits between the two paddings, so the black rounded
                            // background covers the text plus its inner padding. The outer start
                            // and top padding stays outside it.
                            drawRoundRect(
                                color = Color.Black,
                                cornerRadius = CornerRadius(30.dp.toPx(), 30.dp.toPx())
                            )
                        }
                        .padding(10.dp, 12.dp, 10.dp, 12.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
    
    /**
     * Logs the renderer that the Maps SDK chose after the LATEST request made in onCreate.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Timber.d("render " + renderer.name)
    }

    /**
     * Stores the map for locateMe, positions the camera, and in edit mode sets up the gestures and
     * the idle listener. The coordinates are the mapState values current when GoogleMapView
     * invokes its callback.
     */
    private fun onMapReady(lat: Double, lng: Double, mapMode: Int, map: GoogleMap) {
        this.googleMap = map
        val mapLatLng = LatLng(lat, lng)
        
        // In view mode a real map marker is added at the point, and the camera jumps to it at zoom
        // level 15.
        if (mapMode == VIEW_MODE){
            val markerOptions = MarkerOptions()
                .position(mapLatLng)
        
            map.addMarker(markerOptions)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapLatLng, 15f)
            map.moveCamera(cameraUpdate)
        }else {
            // A coordinate of exactly 0.0 counts as unset, and both must be non-zero. For example,
            // lat 0.0 with lng 106.8 leaves the camera where the map starts.
            if (lat != 0.0 && lng != 0.0){
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapLatLng, 15f)
                map.moveCamera(cameraUpdate)
            }
        }
        
        if (mapMode == EDIT_MODE) {
           // For one package name, both scroll and zoom gestures are turned off, so the map cannot
           // be moved by touch. locateMe can still move the camera and so change the picked point.
           map.uiSettings.setScrollGesturesEnabled(
                packageName != "com.lapor.puncak"
            )
            
            map.uiSettings.setZoomGesturesEnabled(
                packageName != "com.lapor.puncak"
            )
            
            // The callback passed to setOnCameraIdleListener reads the camera target and stores it
            // as the location. The pin in MarkerView stays at screen center, so the picked point is
            // whatever the map is centred on.
            map.setOnCameraIdleListener {
                val loc = map.cameraPosition.target
                mapViewModel.setLocation(loc.latitude, loc.longitude)
            }
        }
        
    }
    /**
     * Computes the distance from the target (lat, lon) to the current fix in kilometres, formatted
     * to at most two decimals and rounded up. For example, 1234.5 m gives 1.2345 km, shown as
     * 1.24; 1500 m gives 1.5, because # drops trailing zeros.
     */
    private fun calculateDistance(
        lat: Double,
        lon: Double,
        currentLocation: Location
    ) {
        // distanceBetween writes its results into this array, and index 0 receives the distance in
        // metres.
        val distance = FloatArray(1)
        Location.distanceBetween(
            lat,
            lon,
            currentLocation.latitude,
            currentLocation.longitude,
            distance,
        )
        val distanceInKM = distance[0] / 1000
        val df = DecimalFormat("#.##")
        // CEILING rounds any remainder up to the next hundredth. For example, 1 m, which is 0.001
        // km, shows as 0.01 rather than 0.
        df.roundingMode = RoundingMode.CEILING
        val formattedDistanceInKM = df.format(distanceInKM)
        
        // Update the view model with the formatted distance
        mapViewModel.setFormattedDistance(formattedDistanceInKM)
    }
    
    private fun changeLocationIcon(mapView: MapView) {
        val locationButton = mapView.findViewWithTag<ImageView?>("GoogleMapMyLocationButton")
        locationButton?.hide()
    }

    /**
     * Uses the last position stored by the location observer in onCreate. Nothing happens before a
     * position has been stored or before the map is ready. In edit mode the camera move ends in an
     * idle event, so the picked point becomes the user's position.
     */
    private fun locateMe() {
        preferenceProvider.lastUserPosition?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
        }
    }
    
    /**
     * Every close path goes through here, including the back button. RESULT_OK with both
     * coordinates is set only in edit mode, with both values non-zero and isEdited set; every
     * other case gives RESULT_CANCELED. For example, edit mode at (-6.2, 106.8) closed via the
     * back button still returns RESULT_CANCELED.
     */
    override fun finish() {
        val mapState = mapViewModel.mapState.value
        if (mapState.mapMode == EDIT_MODE && mapState.latitude != 0.0 && mapState.longitude != 0.0 && isEdited) {
            val intent = Intent()
            intent.putExtra(EXTRA_LATITUDE, mapState.latitude)
            intent.putExtra(EXTRA_LONGITUDE, mapState.longitude)
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        
        super.finish()
    }
    
    /**
     * Latitude/longitude pair.
     */
    data class LocalLatLng(
        val latitude: Double,
        val longitude: Double
    )
}
