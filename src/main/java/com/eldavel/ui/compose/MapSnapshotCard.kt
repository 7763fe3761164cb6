/*
 * Shows a map centred on one location with a single marker, inside rounded corners, under a black
 * button whose click calls onViewMap. The remembered map view is handed to AndroidView, and each
 * update launches a coroutine that waits for the GoogleMap before resetting its camera and marker.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.eldavel.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.eldavel.util.rememberMapViewWithLifecycle
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun MapSnapshotCard(
    modifier: Modifier = Modifier,
    textButton: String = stringResource(R.string.see_on_maps),
    location: LatLng,
    onViewMap: () -> Unit,
) {
    // Remembered, so the factory hands AndroidView the same map view instance across
    // recompositions.
    val mapView = rememberMapViewWithLifecycle()
    // Coroutines launched here are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Box(modifier = modifier.clip(shape = RoundedCornerShape(8.dp))) {
        AndroidView(
            factory = { mapView },
            modifier = Modifier.matchParentSize(),
            update = {
                coroutineScope.launch {
                    // Wait until the map is ready before placing the camera and marker
                    val map = suspendCoroutine<GoogleMap> { cont ->
                        it.getMapAsync { map ->
                            cont.resume(map)
                        }
                    }
                    // Clearing first means a rerun of update, for example with a new location,
                    // leaves only one marker.
                    map.clear()
                    // Moves the camera at once, without animation, to the location at zoom 14.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14f))
                    val markerOptions = MarkerOptions().position(location)
                    map.addMarker(markerOptions)
                    // Turns off the map toolbar the Maps SDK can show when a marker is tapped.
                    map.uiSettings.isMapToolbarEnabled = false
                }
            }
        )

        val buttonColor = ButtonDefaults.buttonColors(
            containerColor = Color.Black,
            contentColor = Color.White
        )

        // Declared after the map inside the Box, so it is drawn on top of it at the bottom centre.
        Button(
            onClick = onViewMap,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            shape = RoundedCornerShape(30.dp),
            colors = buttonColor
        ) {
            Text(
                text = textButton,
                color = Color.White
            )
        }
    }
}
