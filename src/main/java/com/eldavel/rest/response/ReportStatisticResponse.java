/*
 * Extends BaseResponse rather than BaseDataResponse and reads the data key itself into a
 * ReportStatisticData. Alongside it come chart bars, their maximum value, two interval settings
 * and a filter. Gson fills each field from its annotated key, and the getters return them
 * unchanged.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.ReportStatisticData;
import com.eldavel.entity.ReportStatisticFilter;
import com.eldavel.entity.StatisticChartItem;

import java.util.List;

public class ReportStatisticResponse extends BaseResponse {
    @SerializedName("data") private ReportStatisticData reportStatisticData;

    /**
     * Read as a float from max_bar_value, and left at 0.0f when that key is missing.
     */
    @SerializedName("max_bar_value") private float maxBar;

    @SerializedName("interval_report_grass") private int intervalReportGrass;

    @SerializedName("interval_report_drain") private int intervalReportDrain;

    @SerializedName("bar") private List<StatisticChartItem> bars;

    @SerializedName("filter") private ReportStatisticFilter filter;

    public final List<StatisticChartItem> getBars() {
        return bars;
    }

    public final ReportStatisticFilter getFilter() {
        return filter;
    }

    public final int getIntervalReportDrain() {
        return intervalReportDrain;
    }

    public final int getIntervalReportGrass() {
        return intervalReportGrass;
    }

    public final float getMaxBar() {
        return maxBar;
    }

    public final ReportStatisticData getReportStatisticData() {
        return reportStatisticData;
    }
}
