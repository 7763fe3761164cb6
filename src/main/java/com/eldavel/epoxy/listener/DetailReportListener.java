package com.eldavel.epoxy.listener;

import com.eldavel.entity.Docket;

/**
 * Combines ErrorPageListener and ActionListener with the report detail's navigation taps and its
 * error page action.
 */
public interface DetailReportListener extends ErrorPageListener, ActionListener {
    void navigateToRating();
    void navigateToQuantityHistory(int reportId);
    void navigateToRatingInput(String rate);
    void navigateToMap();
    void navigateToDetailReport(int reportId);
    void navigateToEditReport();
    void navigateToWebView(String url);
    void navigateToCloudPhotos(String stripMap);
    void navigateToDocket(Docket docket);
    void onErrorPageAction(int errorType);
}
