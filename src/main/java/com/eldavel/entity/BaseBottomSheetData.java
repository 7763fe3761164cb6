package com.eldavel.entity;

import android.os.Parcelable;

/**
 * Extends Parcelable, so every implementation must also be parcelable.
 */
public interface BaseBottomSheetData extends Parcelable {

    boolean hasIcon();

    int getId();

    int getIcon();

    int getColor();

    String getTitle();

    boolean isEnabled();

    boolean isHideDivider();

    boolean isItemSelected();

    final class DefaultImpls {
    }
}
