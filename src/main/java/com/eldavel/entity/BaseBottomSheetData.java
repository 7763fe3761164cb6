/*
 * Parcelable item contract for a bottom sheet list: implementers must supply getId and getTitle,
 * while the defaults give no icon (0), a black color, enabled, divider shown and not selected.
 */
package com.eldavel.entity;

import android.os.Parcelable;

import com.eldavel.R;

public interface BaseBottomSheetData extends Parcelable {

    default boolean hasIcon() { return false; }

    int getId();

    default int getIcon() { return 0; }

    default int getColor() { return R.color.black; }

    String getTitle();

    default boolean isEnabled() { return true; }

    default boolean isHideDivider() { return false; }

    default boolean isItemSelected() { return false; }

    final class DefaultImpls {
    }
}
