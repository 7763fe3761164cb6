package com.eldavel.epoxy.listener;

import com.eldavel.entity.RelatedReport;

/**
 * Tap on a related report of the map list.
 */
public interface RelatedReportMapListener {
    void onReportClicked(RelatedReport report);
}
