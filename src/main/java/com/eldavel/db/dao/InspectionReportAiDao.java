/*
 * Contract for AI inspection reports: insert one report, update one by key, and observe the full
 * list as LiveData.
 */
package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.eldavel.entity.InspectionReportAi;

public interface InspectionReportAiDao {
    void insert(InspectionReportAi report);

    void updateReport(InspectionReportAi report);

    LiveData<List<InspectionReportAi>> listAiReport();
}
