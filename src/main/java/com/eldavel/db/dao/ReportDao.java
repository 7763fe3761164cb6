package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.eldavel.entity.Report;

/**
 * getLocalReport and getReport both take a String reportId, but only getReport returns LiveData.
 */
public interface ReportDao {

    LiveData<List<Report>> allReport(int duration);

    Report getReportByInstructionId(int instructionId);

    int loadReportCount(int instructionId);

    Report getLocalReport(String reportId);

    LiveData<Report> getReport(String reportId);

    void updateReport(Report report);

    LiveData<List<Report>> allTypeOfReport();

    void insert(Report report);

    void delete(Report report);
}
