package com.eldavel.entity;

import android.os.Parcelable;

/**
 * A locally drafted report (daily or inspection) as the draft lists show it.
 */
public interface BaseReport extends Parcelable {
    String getReportUniqueId();

    int getType();

    String getLocationName();

    String getRouteName();

    long getTimeCreateAt();

    String getCategoryName();

    String getSectionStart();

    String getSectionEnd();

    int numberOfTakenPhoto();

    boolean automation();

    int draftProgress();

    double getLat();

    double getLng();
}
