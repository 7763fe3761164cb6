/*
 * Gson-filled holder of three ReportStatisticProgress lists, read from the JSON keys company,
 * district and route; it has no setters, so Gson sets the fields by reflection, and a missing key
 * leaves its list null.
 */
package com.eldavel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportStatisticData {

    @SerializedName("company")
    private List<ReportStatisticProgress> companies;

    @SerializedName("district")
    private List<ReportStatisticProgress> districts;

    @SerializedName("route")
    private List<ReportStatisticProgress> routes;

    public final List<ReportStatisticProgress> getCompanies() {
        return this.companies;
    }

    public final List<ReportStatisticProgress> getDistricts() {
        return this.districts;
    }

    public final List<ReportStatisticProgress> getRoutes() {
        return this.routes;
    }
}
