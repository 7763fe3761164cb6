package com.eldavel.entity;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A photo the viewers can show: its url, caption, creation time and, when known, its position.
 */
public interface BasePhoto extends Parcelable {
    String getImageUrl();

    String getImageCaption();

    long getImageCreatedAt();

    LatLng latLng();
}
