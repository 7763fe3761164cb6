/*
 * Reads the new disaster's id and an uploaded photo count from the server reply, and compares
 * responses by both numbers.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response from server after create new disaster.
 */
public final class SubmitDisasterResponse extends BaseResponse {
    @SerializedName("disaster_id") private int disasterId;

    public final int getDisasterId() {
        return disasterId;
    }

    @SerializedName("uploaded_photo") private int uploadedPhoto;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        else if (!(obj instanceof SubmitDisasterResponse)) return false;

        else {
            SubmitDisasterResponse response = (SubmitDisasterResponse) obj;

            if (disasterId != response.disasterId) return false;

            return uploadedPhoto == response.uploadedPhoto;
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * disasterId + uploadedPhoto, so equal responses hash alike.
        // For example, id 2 with 3 photos gives 65, and large values wrap around under int
        // arithmetic.
        return 31 * disasterId + uploadedPhoto;
    }

    @Override
    public String toString() {
        return "SubmitDisasterResponse(disasterId=" + disasterId + ", uploadedPhoto=" +
               uploadedPhoto + ')';
    }
}
