package com.eldavel.epoxy.listener;

import com.eldavel.entity.FilterDate;

/**
 * Tap on a day of the date filter grid, with the month it belongs to.
 */
public interface DateFilterListener {
    void onFilterSelected(String day, FilterDate item);
}
