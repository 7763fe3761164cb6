/*
 * Turns a list of vehicles into epoxy rows, one VehicleView_ per vehicle in list order, followed
 * by a placeholder row that is added only when the list is empty. Each row gets the same
 * canTerminateVehicle flag. Its button passes that row's vehicle to the listener's delete
 * callback.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Vehicle
import com.eldavel.epoxy.listener.VehicleListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.VehicleView_

class VehicleController(
    private val context: Context,
    private val canTerminateVehicle: Boolean,
    private val itemListener: VehicleListener
) : TypedEpoxyController<List<Vehicle>>() {

    @AutoModel lateinit var emptyView: EmptyView_

    override fun buildModels(vehicles: List<Vehicle>) {

        for (vehicle in vehicles) {
            // vehicleId becomes the model id, so it must be unique within the list for epoxy to
            // tell rows apart.
            VehicleView_()
                .id(vehicle.vehicleId)
                .canTerminate(canTerminateVehicle)
                .vehicle(vehicle)
                .buttonAction { itemListener.onDeleteVehicleClicked(vehicle) }
                .addTo(this)
        }

        // Added after the vehicle rows and only for an empty list, so the placeholder never shows
        // alongside vehicle rows.
        emptyView
            .title(context.getString(R.string.empty_vehicle_title))
            .subTitle(context.getString(R.string.empty_vehicle_sub_title))
            .withIcon(true)
            .icon(R.drawable.empty_vehicle)
            .addIf(vehicles.isEmpty(), this)
    }
}
