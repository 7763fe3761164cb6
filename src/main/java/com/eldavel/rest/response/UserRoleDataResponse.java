/*
 * Supplies UserRole data together with office branch and user position lists. Gson reads them from
 * office_branch_list and user_position_list, and the getters return them as stored, or null when
 * absent.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.Branch;
import com.eldavel.entity.CompanyPosition;
import com.eldavel.entity.UserRole;

import java.util.List;

public class UserRoleDataResponse extends BaseDataResponse<UserRole> {
    @SerializedName("office_branch_list") private List<Branch> officeBranchList;

    @SerializedName("user_position_list") private List<CompanyPosition> userPositionList;

    public final List<Branch> getOfficeBranchList() {
        return officeBranchList;
    }

    public final List<CompanyPosition> getUserPositionList() {
        return userPositionList;
    }
}
