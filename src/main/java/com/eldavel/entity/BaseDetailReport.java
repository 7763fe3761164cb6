/*
 * Declares the getters a detail screen reads; implementations fill them from their own fields or
 * answer null where they hold no such data, as DetailInstruction does for getSectionEnd and
 * companyContactInfo.
 */
package com.eldavel.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * The header data a detail screen shows for a report, warning site or inspection.
 */
public interface BaseDetailReport extends Parcelable {
    /**
     * Report kind code; DetailInstruction answers 3 for a work program and 1 otherwise.
     */
    int reportType();

    long createdAt();

    String getUserName();

    String getRouteName();

    String getSectionStart();

    String getSectionEnd();

    String getInstructionAssignor();

    List<RemotePhoto> getRemotePhoto();

    boolean getDone();

    String getDoneStatus();

    String remarkText();

    int districtId();

    String districtName();

    int categoryId();

    String categoryName();

    int companyId();

    String companyName();

    ContactInfo contactInfo();

    ContactInfo companyContactInfo();

    Docket docketImage();

    boolean hasNotification();

    NotificationOption notificationOption();
}
