/*
 * Shows one disaster location on a full-screen Google map, with a floating back button on top and
 * a white panel at the bottom holding the district, the route name and back/direction buttons.
 * setupData reads a LocationParam from the intent into the param field, and the Compose content
 * built in onCreate passes that field to the screen. When the map object arrives asynchronously,
 * showMarker centres the camera on the location and adds a marker. The marker icon is rendered
 * from the inflated item_marker layout through an IconGenerator. The direction button hands the
 * coordinates to Google Maps navigation, and a message is shown if that launch throws.
 */
package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.ui.compose.CommonBottomActionView
import com.eldavel.util.Util
import com.eldavel.util.rememberMapViewWithLifecycle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.FontWeight
import kotlinx.parcelize.Parcelize

class DisasterLocationActivity : BaseComposeActivity() {
    /**
     * Set by setupData and left null if the extra is missing or is not a LocationParam. It is a
     * plain field, not Compose state, so the screen uses whatever value it holds when the content
     * is composed.
     */
    private var param: LocationParam? = null

    companion object {
        /**
         * Intent extra key under which callers must put a LocationParam.
         */
        const val EXTRA_LOCATION_PARAM = "extra-location-param"
    }

    /**
     * Parcelable so it can travel as an intent extra. type becomes the marker's label text, and
     * latLng is both the marker position and the navigation target.
     */
    @Parcelize
    data class LocationParam(
        val district: String?,
        val routeName: String?,
        val type: String,
        val latLng: LatLng
    ) : Parcelable

    /**
     * Layers three children in a Box: the map fills it, the header is pinned to the top and the
     * info panel to the bottom. A null param gives empty texts, an empty marker label and a marker
     * at LatLng(0.0, 0.0).
     */
    @Composable
    fun DisasterLocationScreen(modifier: Modifier = Modifier, param: LocationParam?) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller so the same lambda is reused. SideEffect runs it after every
        // successful composition, which keeps the status bar transparent with dark icons over the
        // map that draws behind it.
        val setStatusBar = remember(systemUiController) {
            {
                systemUiController.setStatusBarColor(
                    color = Color.Transparent,
                    darkIcons = true
                )
            }
        }
        SideEffect(setStatusBar)
        var googleMap: GoogleMap? by remember { mutableStateOf(null) }
        Box(modifier = modifier) {
            // Each time the map is delivered, it is kept in state and showMarker adds a marker for
            // param's type and position.
            GoogleMapView(
                modifier = Modifier.matchParentSize(),
                onMapLoaded = { googleMap = it
                    showMarker(it, param?.type ?: "", param?.latLng ?: LatLng(0.0, 0.0))
                }
            )
            HeaderSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
            ) {
                finish()
            }
            // Bottom panel: the bold district line, then the route name, then the back/direction
            // action row. The navigation bar padding keeps the buttons out from under the system
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter)
                    .background(colorResource(R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = param?.district ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 3.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = param?.routeName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 15.dp),
                    color = Color.Black,
                    fontSize = 16.sp
                )
                // The OK action passes param's latLng, which may be null, to openDirectionMap.
                CommonBottomActionView(
                    modifier = Modifier.fillMaxWidth(),
                    noTextButton = stringResource(id = R.string.back).uppercase(),
                    okTextButton = stringResource(id = R.string.direction).uppercase(),
                    onCancelClicked = { finish() },
                    onOkayClicked = { openDirectionMap(param?.latLng) },
                    buttonColors = ButtonDefaults.textButtonColors(
                        colorResource(R.color.direction_button),
                        colorResource(R.color.white)
                    ),
                    okIcon = {
                        Icon(
                            imageVector = Icons.Filled.LocationOn,
                            contentDescription = ""
                        )
                    }
                )
            }
        }
    }

    /**
     * The MapView comes from rememberMapViewWithLifecycle. Whenever the update block runs, a
     * coroutine suspends until getMapAsync delivers the GoogleMap and then calls onMapLoaded with
     * it. suspendCoroutine turns the one-shot callback into a suspension that resume ends.
     */
    @Composable
    fun GoogleMapView(
        modifier: Modifier = Modifier,
        onMapLoaded: (GoogleMap) -> Unit,
    ) {
        val mapView = rememberMapViewWithLifecycle()
        val scope = rememberCoroutineScope()
        AndroidView(
            factory = { mapView },
            modifier = modifier,
            update = {
                scope.launch {
                    val googleMap = suspendCoroutine<GoogleMap> { cont ->
                        mapView.getMapAsync { cont.resume(it) }
                    }
                    onMapLoaded(googleMap)
                }
            }
        )
    }

    /**
     * The caller's modifier (full width, top-aligned, status bar padding) is applied to the inner
     * Row, not the Column. The row holds a 45 dp white round button with a back arrow that invokes
     * the callback.
     */
    @Composable
    fun HeaderSection(modifier: Modifier = Modifier, onBackButtonClicked: () -> Unit) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FloatingActionButton(
                    onClick = onBackButtonClicked, modifier = Modifier
                        .padding(start = 20.dp)
                        .size(45.dp),
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.btn_arrow_back),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off decor fitting lets the content draw behind the status and navigation bars.
        // The screen then adds statusBarsPadding and navigationBarsPadding itself to keep the
        // header and panel clear of them.
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        super.onCreate(savedInstanceState)
        setContent {
            DisasterLocationScreen(
                Modifier.fillMaxSize(),
                param = param
            )
        }
    }

    /**
     * On older APIs the untyped lookup is followed by a safe cast, so an extra of another type
     * yields null instead of throwing.
     */
    override fun setupData() {
        // The typed overload of getParcelableExtra is only available from API 33
        param = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_LOCATION_PARAM, LocationParam::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_LOCATION_PARAM) as? LocationParam
        }
    }

    /**
     * Does nothing when gm is null. Otherwise it jumps the camera without animation to latLng at
     * zoom 14, hides the zoom buttons and adds the custom marker.
     */
    private fun showMarker(gm: GoogleMap?, type: String, latLng: LatLng) {
        gm?.run {
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            uiSettings.isZoomControlsEnabled = false
            addMarker(generateCustomGoogleMarker(type, latLng))
        }
    }

    /**
     * The marker's position is the given coordinates, and its icon is rendered from the type
     * label.
     */
    private fun generateCustomGoogleMarker(type: String, latLng: LatLng): MarkerOptions {
        val descriptor = googleBitmapDescriptor(type)
        return MarkerOptions().position(latLng).icon(descriptor)
    }

    /**
     * Builds a google.navigation URI with q=latitude,longitude; for example, LatLng(3.1, 101.6)
     * gives google.navigation:q=3.1,101.6. Pinning the intent to the Google Maps package means
     * startActivity throws when that app cannot handle it, and the catch turns that into a user
     * message.
     */
    private fun openDirectionMap(latLng: LatLng?) {
        try {
            val gmmIntentUri: Uri =
                Uri.parse("google.navigation:q=${latLng?.latitude},${latLng?.longitude}")

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.google.android.apps.maps")
            }
            startActivity(mapIntent)
        } catch (e: Exception) {
            Util.showMessage(this, getString(R.string.there_is_no_google_map))
        }

    }

    /**
     * Renders the configured generator's view to a bitmap and wraps it as a map marker icon.
     */
    private fun googleBitmapDescriptor(type: String): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(iconGenerator(type).makeIcon())
    }

    /**
     * Builds a new generator on each call. setBackground(null) removes the generator's default
     * bubble, so only the inflated view is drawn. The view is inflated without a parent, then its
     * label is set to type in white and its card and triangle are tinted blue_status. Each
     * findViewById is asserted with !!, so the layout must contain all three ids or this throws.
     * All styling is done before makeIcon is called, so it shows in the rendered bitmap.
     */
    private fun iconGenerator(type: String): IconGenerator {
        val generator = IconGenerator(this)
        generator.setBackground(null)
        val viewIcon = LayoutInflater.from(this).inflate(R.layout.item_marker, null, false)
        val tvMarkerName: TextView = viewIcon.findViewById<TextView>(R.id.tv_marker_name)!!
        tvMarkerName.text = type
        tvMarkerName.setTextColor(ContextCompat.getColor(this, R.color.white))
        val imgCard = viewIcon.findViewById<MaterialCardView>(R.id.img_card)!!
        imgCard.setCardBackgroundColor(ContextCompat.getColorStateList(this, R.color.blue_status))
        val markerTriangle = viewIcon.findViewById<View>(R.id.marker_triangle)!!
        markerTriangle.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.blue_status
            )
        )
        generator.setContentView(viewIcon)
        return generator
    }
}
