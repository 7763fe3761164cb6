package com.eldavel.epoxy.listener;

import com.eldavel.entity.Vehicle;

/**
 * Delete tap on a vehicle row.
 */
public interface VehicleListener {
    void onDeleteVehicleClicked(Vehicle vehicle);
}
