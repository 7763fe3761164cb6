package com.eldavel.entity;

/**
 * A program report (type 3): a detail report with a program date range.
 */
public interface BaseDetailInstructionReport extends BaseDetailReport {
    long getProgramStart();

    long getProgramEnd();
}
