/*
 * Gson-filled holder of four WarningStatisticProgress lists with no setters, so any key absent
 * from the JSON leaves its list null.
 */
package com.eldavel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarningStatisticData {

    /**
     * Reads from either company or route, and Gson writes it back under company only.
     */
    @SerializedName(alternate = {"route"}, value = "company")
    private List<WarningStatisticProgress> companiesProgress;

    @SerializedName("district")
    private List<WarningStatisticProgress> districtsProgress;

    /**
     * Accepts scope or quarry when reading, and is written as scope.
     */
    @SerializedName(alternate = {"quarry"}, value = "scope")
    private List<WarningStatisticProgress> scopeOfWorkProgress;

    @SerializedName("user")
    private List<WarningStatisticProgress> usersProgress;

    public final List<WarningStatisticProgress> getCompaniesProgress() {
        return this.companiesProgress;
    }

    public final List<WarningStatisticProgress> getDistrictsProgress() {
        return this.districtsProgress;
    }

    public final List<WarningStatisticProgress> getScopeOfWorkProgress() {
        return this.scopeOfWorkProgress;
    }

    public final List<WarningStatisticProgress> getUsersProgress() {
        return this.usersProgress;
    }
}
