/*
 * Extends BaseResponse and reads the data key itself into a WarningStatisticData, along with chart
 * bars, the largest bar value and a ReportStatisticFilter. Gson fills each field by its annotated
 * key, and the getters return them unchanged.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.ReportStatisticFilter;
import com.eldavel.entity.StatisticChartItem;
import com.eldavel.entity.WarningStatisticData;

import java.util.List;

public class WarningStatisticResponse extends BaseResponse {
    @SerializedName("data") private WarningStatisticData warningStatisticData;

    /**
     * Read as a float, and left at 0.0f when max_bar_value is missing.
     */
    @SerializedName("max_bar_value") private float maxBar;

    @SerializedName("bar") private List<StatisticChartItem> bars;

    @SerializedName("filter") private ReportStatisticFilter filter;

    public final List<StatisticChartItem> getBars() {
        return bars;
    }

    public final ReportStatisticFilter getFilter() {
        return filter;
    }

    public final float getMaxBar() {
        return maxBar;
    }

    public final WarningStatisticData getWarningStatisticData() {
        return warningStatisticData;
    }
}
