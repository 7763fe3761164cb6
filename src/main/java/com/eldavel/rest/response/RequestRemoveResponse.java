/*
 * Wraps the required_otp flag from the server reply and gives it value equality, so two responses
 * match exactly when their flags match.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RequestRemoveResponse extends BaseResponse {
    /**
     * Whether an OTP is required.
     */
    @SerializedName("required_otp") private boolean requireOtp;

    @Override
    public boolean equals(final Object obj) {
        // Because the class is final, the instanceof test also rules out subclasses, and a null
        // argument fails it, so the method returns false.
        if (this == obj) return true;

        else if (!(obj instanceof RequestRemoveResponse)) return false;

        else {
            RequestRemoveResponse response = (RequestRemoveResponse) obj;
            return requireOtp == response.requireOtp;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, which keeps the hash
        // consistent with equals.
        return Boolean.hashCode(requireOtp);
    }

    @Override
    public String toString() {
        return "RequestRemoveResponse(requireOtp=" + requireOtp + ')';
    }
}
