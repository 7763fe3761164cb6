/*
 * Wraps the tool_id returned after a toolbox entry is created, with value equality on that id.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;

public final class CreateToolboxResponse extends BaseResponse {
    @SerializedName("tool_id")
    private int toolId;

    public final int getToolId() {
        return this.toolId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateToolboxResponse)) {
            return false;
        }
        // Equality depends on toolId alone and ignores inherited BaseResponse fields.
        return this.toolId == ((CreateToolboxResponse) other).toolId;
    }

    @Override
    public int hashCode() {
        // Returns the id as the hash, so toolId 5 hashes to 5 and equal objects agree.
        return this.toolId;
    }

    @Override
    public String toString() {
        return "CreateToolboxResponse(toolId=" + this.toolId + ")";
    }
}
