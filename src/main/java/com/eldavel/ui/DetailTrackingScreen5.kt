/*
 * Draws a 67 dp floating action button with 85 dp of bottom padding and the secondary color.
 * Tapping it runs the activity's custom map play action, passing the scaffold state and the shared
 * map holder. The 24 dp icon has two choices, picked from activity.isPlaying().
 */
package com.eldavel.ui

import A0.m_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.GoogleMap
import com.eldavel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import w0.a_2
import z0.w_2

class DetailTrackingScreen5(
    private val coroutineScope: CoroutineScope,
    private val activity: DetailTrackingActivity,
    private val scaffoldState: ScaffoldState,
    private val googleMapDelegate: MutableState<GoogleMap?>
) {
    @Composable
    operator fun invoke() {
        val bgColor = colorResource(id = R.color.secondary)
        FloatingActionButton(
            onClick = {
                coroutineScope.launch {
                    // This runs in a coroutine started in the scope passed in, so the click
                    // handler returns at once. The action stops if that scope is cancelled.
                    activity.onMapButtonPlayCustomAction(
                        scaffoldState = scaffoldState,
                        googleMapDelegate = googleMapDelegate
                    )
                }
            },
            modifier = Modifier
                .padding(bottom = 85.dp)
                .size(67.dp),
            backgroundColor = bgColor
        )
        {
            // isPlaying() is read during composition, so the icon changes only when a later
            // recomposition happens after that value flips.
            Icon(
                imageVector = if (activity.isPlaying()) m_2.a(a_2.c_2.a) else w_2.a(a_2.b_2.a),
                contentDescription = "play",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
