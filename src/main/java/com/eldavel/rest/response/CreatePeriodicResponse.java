/*
 * Wraps the periodic_id returned after a periodic record is created, with value equality on that
 * id.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class CreatePeriodicResponse extends BaseResponse {
    @SerializedName("periodic_id")
    private int periodicId;

    public final int getPeriodicId() {
        return this.periodicId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatePeriodicResponse)) {
            return false;
        }
        // Only periodicId decides equality; inherited BaseResponse fields are not compared.
        return this.periodicId == ((CreatePeriodicResponse) other).periodicId;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, so it matches whenever equals does, for example 3 and 3.
        return this.periodicId;
    }

    @Override
    public String toString() {
        return "CreatePeriodicResponse(periodicId=" + this.periodicId + ")";
    }
}
