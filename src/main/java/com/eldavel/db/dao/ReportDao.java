package com.eldavel.db.dao;

import androidx.lifecycle.t_2;

import com.eldavel.entity.Report;

/**
 * getLocalReport and getReport both take a String reportId, but only getReport returns t_2.
 */
public interface ReportDao {

    t_2 allReport(int duration);

    Report getReportByInstructionId(int instructionId);

    int loadReportCount(int instructionId);

    Report getLocalReport(String reportId);

    t_2 getReport(String reportId);

    void updateReport(Report report);

    t_2 allTypeOfReport();

    void insert(Report report);

    void delete(Report report);
}
