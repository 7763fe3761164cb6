package com.eldavel.epoxy.listener;

import com.eldavel.entity.MonthlyReport;

/**
 * Tap on a monthly report row.
 */
public interface MonthlyReportListener {
    void onMonthlyReportClicked(MonthlyReport monthlyReport);
}
