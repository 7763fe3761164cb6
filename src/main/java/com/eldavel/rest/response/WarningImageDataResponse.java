/*
 * Adds add and delete permission flags to the RemotePhoto data, read from allow_add and
 * allow_delete and false when either key is missing.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.RemotePhoto;

public class WarningImageDataResponse extends BaseDataResponse<RemotePhoto> {
    @SerializedName("allow_add") private boolean allowAdd;

    @SerializedName("allow_delete") private boolean allowDelete;

    public final boolean getAllowAdd() {
        return allowAdd;
    }

    public final boolean getAllowDelete() {
        return allowDelete;
    }
}
