/*
 * Adds statistic filters, chart bars and the largest bar value to the StatisticItem data of
 * BaseDataResponse. Gson reads them from the filter, bar and max_bar_value keys.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.StatisticChartItem;
import com.eldavel.entity.StatisticFilter;
import com.eldavel.entity.StatisticItem;

import java.util.List;

public class StatisticDataResponse extends BaseDataResponse<StatisticItem> {
    @SerializedName("filter") private List<StatisticFilter> filter;

    @SerializedName("max_bar_value") private float maxBar;

    @SerializedName("bar") private List<StatisticChartItem> bars;
}
