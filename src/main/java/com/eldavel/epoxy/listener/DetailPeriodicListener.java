package com.eldavel.epoxy.listener;

/**
 * Combines ErrorPageListener with the periodic detail's map, edit and history taps and its error
 * page action.
 */
public interface DetailPeriodicListener extends ErrorPageListener {
    void navigateToMap();
    void navigateToEditReport();
    void navigateToHistory();
    void onErrorPageAction(int errorType);
}
