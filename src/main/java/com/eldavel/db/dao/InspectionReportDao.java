/*
 * Contract for inspection reports: insert, delete and update a single report, and observe either
 * one report by uuid or all reports as LiveData.
 */
package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.eldavel.entity.InspectionReport;

public interface InspectionReportDao {
    void insert(InspectionReport report);

    void delete(InspectionReport report);

    LiveData<InspectionReport> getReport(String uuid);

    LiveData<List<InspectionReport>> allTypeOfReport();

    void updateReport(InspectionReport report);
}
