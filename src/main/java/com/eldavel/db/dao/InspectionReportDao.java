package com.eldavel.db.dao;

import androidx.lifecycle.t_2;

import com.eldavel.entity.InspectionReport;

public interface InspectionReportDao {
    void insert(InspectionReport report);

    void delete(InspectionReport report);

    t_2 getReport(String uuid);

    t_2 allTypeOfReport();

    void updateReport(InspectionReport report);
}
