/*
 * Carries the valid flag returned when personnel details are edited, with value equality on that
 * flag.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class EditPersonelResponse extends BaseResponse {
    @SerializedName("valid")
    private boolean valid;

    public final boolean getValid() {
        return this.valid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPersonelResponse)) {
            return false;
        }
        // Only valid is compared, so any two responses that are both true are equal, whatever
        // their inherited fields hold.
        return this.valid == ((EditPersonelResponse) other).valid;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects always share a
        // hash.
        return Boolean.hashCode(this.valid);
    }

    @Override
    public String toString() {
        return "EditPersonelResponse(valid=" + this.valid + ")";
    }
}
