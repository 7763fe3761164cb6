package com.eldavel.epoxy.listener;

import com.eldavel.entity.ReportProgram;
import java.util.List;

/**
 * Combines ErrorPageListener and ActionListener with the instruction detail's taps: related
 * reports, location map, edit, summary and site progress links, inspection and strip map.
 */
public interface DetailInstructionListener extends ErrorPageListener, ActionListener {
    void onViewSiteProgressClicked(List<ReportProgram> reports);
    void onLocationMapClicked();
    void onEditProgramButtonClicked();
    void onSummaryClicked(String url);
    void onInspectionClicked(int inspectionId);
    void onViewStripMapClicked(String url);
}
