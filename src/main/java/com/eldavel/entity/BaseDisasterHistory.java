/*
 * Parcelable entry contract that exposes a numeric date, a title and a subtitle.
 */
package com.eldavel.entity;

import android.os.Parcelable;

public interface BaseDisasterHistory extends Parcelable {
    long date();

    String subtitle();

    String title();
}
