package com.eldavel.db.dao;

import androidx.lifecycle.t_2;

import com.eldavel.entity.InspectionReportAi;

public interface InspectionReportAiDao {
    void insert(InspectionReportAi report);

    void updateReport(InspectionReportAi report);

    /**
     * The return type is the androidx.lifecycle t_2 imported above, not a statement type.
     */
    t_2 listAiReport();
}
