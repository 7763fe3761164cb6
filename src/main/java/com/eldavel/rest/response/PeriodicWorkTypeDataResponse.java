/*
 * Pairs the WorkMethod data of BaseDataResponse with material and work item lists that Gson reads
 * from material_list and work_list. A missing key leaves its list null, and the getters pass that
 * null through.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.PeriodicMaterialItem;
import com.eldavel.entity.PeriodicWorkItem;
import com.eldavel.entity.WorkMethod;

import java.util.List;

public class PeriodicWorkTypeDataResponse extends BaseDataResponse<WorkMethod> {
    @SerializedName("material_list") private List<PeriodicMaterialItem> materialList;

    @SerializedName("work_list") private List<PeriodicWorkItem> workList;

    public final List<PeriodicMaterialItem> getMaterialList() {
        return materialList;
    }

    public final List<PeriodicWorkItem> getWorkList() {
        return workList;
    }
}
