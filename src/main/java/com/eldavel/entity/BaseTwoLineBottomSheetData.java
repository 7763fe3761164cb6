package com.eldavel.entity;

import android.os.Parcelable;

/**
 * One row of a two-line bottom sheet list.
 */
public interface BaseTwoLineBottomSheetData extends Parcelable {
    String firstLine();

    String secondLine();
}
