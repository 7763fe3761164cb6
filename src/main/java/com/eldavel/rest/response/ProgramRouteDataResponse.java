/*
 * Gives the ProgramRoute data together with route selection limits and display settings that Gson
 * reads from the annotated keys. Each getter returns its field as is.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.ProgramRoute;

import java.util.List;

public class ProgramRouteDataResponse extends BaseDataResponse<ProgramRoute> {
    @SerializedName("max_selected_route") private int maxSelectedRoute;

    /**
     * Boxed Long so that an absent or null custom_length stays null instead of becoming 0, letting
     * callers tell no value apart from zero.
     */
    @SerializedName("custom_length") private Long customLength;

    @SerializedName("show_r03_radio") private boolean showCycleOption;

    @SerializedName("interval_r03") private int interval;

    @SerializedName("month_show") private int numberAppearOfMonth;

    @SerializedName("drain_type") private List<String> drainType;

    public final Long getCustomLength() {
        return customLength;
    }

    public final List<String> getDrainType() {
        return drainType;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getMaxSelectedRoute() {
        return maxSelectedRoute;
    }

    public final int getNumberAppearOfMonth() {
        return numberAppearOfMonth;
    }

    public final boolean getShowCycleOption() {
        return showCycleOption;
    }
}
