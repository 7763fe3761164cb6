/*
 * Disaster list response: Disaster items in data, two permission flags, a DisasterFilter, a count
 * and a category list. All of them are read by Gson and exposed through getters only.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.Disaster;
import com.eldavel.entity.DisasterCategory;
import com.eldavel.entity.DisasterFilter;

import java.util.List;

public class DisasterDataResponse extends BaseDataResponse<Disaster> {
    @SerializedName("allow_add")
    private boolean allowAdd;
    @SerializedName("allow_gallery_photo")
    private boolean allowGalleryPhoto;
    @SerializedName("search_filter")
    private DisasterFilter searchFilter;
    /**
     * The key total is stored as totalDisaster. Since it is an int, a missing key reads as 0.
     */
    @SerializedName("total")
    private int totalDisaster;
    @SerializedName("category_list")
    private List<DisasterCategory> disasterCategories;

    public final boolean getAllowAdd() {
        return this.allowAdd;
    }

    public final boolean getAllowGalleryPhoto() {
        return this.allowGalleryPhoto;
    }

    public final List<DisasterCategory> getDisasterCategories() {
        return this.disasterCategories;
    }

    public final DisasterFilter getSearchFilter() {
        return this.searchFilter;
    }

    public final int getTotalDisaster() {
        return this.totalDisaster;
    }
}
