/*
 * Material order list response. Orders come in the inherited data list with paging, permission
 * flags, filter options, a vehicle number and several id-name lookup lists, plus the branch and
 * quarry already selected. None of these fields has an initial value, so any key the server omits
 * leaves the object fields null, the booleans false and totalData 0. Callers must check the lists
 * and selections for null before use.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.CommonFilterItem;
import com.eldavel.entity.CommonIdNameItem;
import com.eldavel.entity.Filter;
import com.eldavel.entity.MaterialOrder;

import java.util.List;

public class MaterialOrderDataResponse extends BaseDataResponse<MaterialOrder> {
    /**
     * The key total is stored in the long totalData and read by getTotalData.
     */
    @SerializedName("total")
    private long totalData;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
    @SerializedName("allow_search")
    private boolean allowSearch;
    @SerializedName("allow_add")
    private boolean allowAdd;
    /**
     * The filter key holds a list of CommonFilterItem. The search_filter key below holds a single
     * Filter object, and the two are exposed separately.
     */
    @SerializedName("filter")
    private List<CommonFilterItem> filter;
    @SerializedName("month_list")
    private List<CalendarItem> monthList;
    /**
     * vehicle_number is kept as a plain string with no parsing or checks.
     */
    @SerializedName("vehicle_number")
    private String vehicleNumber;
    /**
     * Quarry, user, branch and material lists all use CommonIdNameItem, the same type as
     * selected_branch and selected_quarry below.
     */
    @SerializedName("quarry_list")
    private List<CommonIdNameItem> quarryList;
    @SerializedName("users_list")
    private List<CommonIdNameItem> usersList;
    @SerializedName("branch_list")
    private List<CommonIdNameItem> branchList;
    @SerializedName("material_list")
    private List<CommonIdNameItem> materialList;
    @SerializedName("selected_branch")
    private CommonIdNameItem selectedBranch;
    @SerializedName("selected_quarry")
    private CommonIdNameItem selectedQuarry;
    @SerializedName("search_filter")
    private Filter searchFilter;

    public final boolean getAllowAdd() {
        return this.allowAdd;
    }

    public final boolean getAllowSearch() {
        return this.allowSearch;
    }

    public final List<CommonIdNameItem> getBranchList() {
        return this.branchList;
    }

    public final List<CommonFilterItem> getFilter() {
        return this.filter;
    }

    public final boolean getHaveNextPage() {
        return this.haveNextPage;
    }

    public final List<CommonIdNameItem> getMaterialList() {
        return this.materialList;
    }

    public final List<CalendarItem> getMonthList() {
        return this.monthList;
    }

    public final List<CommonIdNameItem> getQuarryList() {
        return this.quarryList;
    }

    public final Filter getSearchFilter() {
        return this.searchFilter;
    }

    public final CommonIdNameItem getSelectedBranch() {
        return this.selectedBranch;
    }

    public final CommonIdNameItem getSelectedQuarry() {
        return this.selectedQuarry;
    }

    public final long getTotalData() {
        return this.totalData;
    }

    public final List<CommonIdNameItem> getUsersList() {
        return this.usersList;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }
}
