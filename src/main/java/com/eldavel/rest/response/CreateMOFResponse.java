/*
 * Wraps the mof_id returned after a create call, with value equality on that id.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class CreateMOFResponse extends BaseResponse {
    @SerializedName("mof_id")
    private int mofId;

    public final int getMofId() {
        return this.mofId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateMOFResponse)) {
            return false;
        }
        // Only mofId is compared; inherited fields play no part, and the final class keeps equals
        // symmetric.
        return this.mofId == ((CreateMOFResponse) other).mofId;
    }

    @Override
    public int hashCode() {
        // The id doubles as the hash, so a mofId of 12 hashes to 12.
        return this.mofId;
    }

    @Override
    public String toString() {
        return "CreateMOFResponse(mofId=" + this.mofId + ")";
    }
}
