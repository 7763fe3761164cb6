/*
 * Adds defect-view and inspection taps to the error page and action callbacks.
 */
package com.eldavel.epoxy.listener;

public interface DetailInspectionListener extends ErrorPageListener, ActionListener {
    void onViewDefectClicked();
    void onInspectionClicked(Integer inspectionId);
}
