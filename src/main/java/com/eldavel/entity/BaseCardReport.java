package com.eldavel.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * A remote report shown as a card with its photo strip.
 */
public interface BaseCardReport extends Parcelable {
    String section();

    String districtName();

    long createdAt();

    int statusCode();

    String statusText();

    String route();

    String companyName();

    String userName();

    String warningType();

    String categoryCode();

    List<ReportPhoto> photos();
}
