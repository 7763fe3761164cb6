package com.eldavel.rest.response;

import com.eldavel.entity.Vehicle;

/**
 * Binds the element type so data entries are read as Vehicle: a company's vehicles (company/vehicle).
 */
public class VehicleDataResponse extends BaseDataResponse<Vehicle> {
}
