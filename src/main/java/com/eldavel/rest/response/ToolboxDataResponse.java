/*
 * Bundles Toolbox records with the filters, month list, company name, user and branch lists, and
 * the add and paging flags that a toolbox listing uses. Gson fills each field from its annotated
 * key, so missing lists and a missing name stay null and missing flags stay false.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.CommonFilterItem;
import com.eldavel.entity.CommonIdNameItem;
import com.eldavel.entity.Toolbox;

import java.util.List;

public class ToolboxDataResponse extends BaseDataResponse<Toolbox> {
    @SerializedName("filter") private List<CommonFilterItem> filter;

    @SerializedName("month_list") private List<CalendarItem> monthList;

    @SerializedName("allow_add") private boolean allowAdd;

    @SerializedName("have_next_page") private boolean haveNextPage;

    @SerializedName("company_name") private String companyName;

    /**
     * Users and branches share the CommonIdNameItem type, read from users_list and branch_list
     * respectively.
     */
    @SerializedName("users_list") private List<CommonIdNameItem> usersList;

    @SerializedName("branch_list") private List<CommonIdNameItem> branchList;

    public final boolean getAllowAdd() {
        return allowAdd;
    }

    public final List<CommonIdNameItem> getBranchList() {
        return branchList;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final boolean getHaveNextPage() {
        return haveNextPage;
    }

    public final List<CalendarItem> getMonthList() {
        return monthList;
    }

    public final List<CommonIdNameItem> getUsersList() {
        return usersList;
    }
}
