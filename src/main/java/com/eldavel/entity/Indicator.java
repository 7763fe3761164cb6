package com.eldavel.entity;

import com.google.gson.annotations.SerializedName;

import wb.a_2;
import wb.b_2;

/**
 * Gson reads the lowercase names; an unrecognised string deserializes to null.
 */
public enum Indicator {
    @SerializedName("green")
    Green,
    @SerializedName("blue")
    Blue,
    @SerializedName("grey")
    Grey;

    private static final a_2 $ENTRIES = b_2.a(values());
}
