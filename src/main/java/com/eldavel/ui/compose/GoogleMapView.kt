/*
 * Hosts a MapView inside Compose and hands the caller the GoogleMap, together with its view, once
 * getMapAsync delivers it.
 */
package com.eldavel.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.eldavel.util.rememberMapViewWithLifecycle
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun GoogleMapView(
    modifier: Modifier = Modifier,
    onMapLoaded: (GoogleMap, MapView) -> Unit
) {
    val mapView = rememberMapViewWithLifecycle()
    val coroutineScope = rememberCoroutineScope()

    // The factory returns the instance obtained above rather than creating a view, and the update
    // block starts the coroutine that fetches the map.
    AndroidView(
        factory = { mapView },
        modifier = modifier
    ) { mapView ->
        coroutineScope.launch {
            // Turns the callback-based getMapAsync into a suspending call, so onMapLoaded runs
            // only after the map is ready.
            val map = suspendCoroutine { continuation ->
                mapView.getMapAsync { continuation.resume(it) }
            }

            onMapLoaded(map, mapView)
        }
    }
}
