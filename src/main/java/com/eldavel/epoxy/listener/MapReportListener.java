package com.eldavel.epoxy.listener;

/**
 * Tap on a report shown on the map list.
 */
public interface MapReportListener {
    void onMapReportClicked(int reportId);
}
