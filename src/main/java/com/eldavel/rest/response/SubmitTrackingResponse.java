/*
 * Holds the tracking id returned after a tracking submission. Equality, hashing and the text form
 * are all based on that one id.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * Data response after sending tracking request successfully.
 */

public final class SubmitTrackingResponse extends BaseResponse {
    // Represent tracking id in server database
    @SerializedName("tracking_id") private int trackingId;

    public final int getTrackingId() {
        return trackingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        else if (!(obj instanceof SubmitTrackingResponse)) return false;

        else {
            SubmitTrackingResponse response = (SubmitTrackingResponse) obj;
            return trackingId == response.trackingId;
        }
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps the hash consistent with equals, which compares only
        // trackingId. For example, id 42 hashes to 42.
        return trackingId;
    }

    @Override
    public String toString() {
        return "SubmitTrackingResponse(trackingId=" + trackingId + ')';
    }
}
