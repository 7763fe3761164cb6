/*
 * Keeps a map screen's state as one MapIntentParam in a StateFlow, starting from its defaults.
 * Each setter changes only its own fields through update with copy, leaving all others untouched,
 * and update reruns the lambda if another write lands first, so concurrent setters do not
 * overwrite each other.
 */
package com.eldavel.presentation

import androidx.lifecycle.ViewModel
import com.eldavel.entity.MapIntentParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class MapViewModel @Inject constructor() : ViewModel() {
    private val _mapState = MutableStateFlow(MapIntentParam())
    val mapState = _mapState.asStateFlow()

    fun setLocation(lat: Double, long: Double) {
        // Latitude and longitude change in one copy, so collectors never see a half-updated
        // position.
        _mapState.update { state ->
            state.copy(
                latitude = lat,
                longitude = long
            )
        }
    }

    fun setMapMode(mode: Int) {
        _mapState.update { state ->
            state.copy(
                mapMode = mode
            )
        }
    }

    fun setShowConfirm(showConfirm: Boolean) {
        _mapState.update { state ->
            state.copy(
                showConfirmation = showConfirm
            )
        }
    }

    fun setFormattedDistance(distance: String) {
        _mapState.update { state ->
            state.copy(
                formattedDistance = distance
            )
        }
    }

    fun setRouteData(
        startLatLong: String?,
        endLatLong: String?,
        viaPoints: String?
    ) {
        _mapState.update { state ->
            state.copy(
                categoryName = startLatLong,
                routeName = endLatLong,
                section = viaPoints
            )
        }
    }
}
