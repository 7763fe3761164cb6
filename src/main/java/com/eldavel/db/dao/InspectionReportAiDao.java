package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.eldavel.entity.InspectionReportAi;

public interface InspectionReportAiDao {
    void insert(InspectionReportAi report);

    void updateReport(InspectionReportAi report);

    /**
     * The return type is the androidx.lifecycle LiveData imported above, not a statement type.
     */
    LiveData<List<InspectionReportAi>> listAiReport();
}
