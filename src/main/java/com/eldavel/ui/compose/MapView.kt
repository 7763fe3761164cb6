/*
 * Shows a map preview with rounded corners at a fixed width-to-height ratio, centred on one
 * location, with a button laid over its middle that hands control back to the caller. The camera
 * is placed once the map reports that it has loaded, jumping straight to the given coordinates at
 * zoom 14.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

@Composable
fun MapView(
    modifier: Modifier = Modifier,
    latLng: LatLng,
    onViewLocation: () -> Unit
) {

    // Clipping the outer box rounds the corners of the map and of anything drawn over it. The 1.93
    // ratio sets height to width divided by 1.93, so a box 386 dp wide is 200 dp tall.
    Box(
        modifier = modifier
            .aspectRatio(1.93f)
            .clip(RoundedCornerShape(8.dp))
    ) {

        // The camera is moved inside the load callback, and the callback's second argument is
        // ignored.
        GoogleMapView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.93f),
            onMapLoaded = { map, _ ->

                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 14f)
                )
            }
        )

        // The button is declared after the map, so it draws on top. buttonColors takes the
        // container colour and then the content colour, giving a black button with blue text.
        Button(
            onClick = onViewLocation,
            modifier = Modifier
                .align(Alignment.Center),
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(Color.Black, Color.Blue),
        ) {
            Text(text = "View Location")
        }
    }
}
