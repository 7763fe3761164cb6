/*
 * Three-state enum that Gson reads from, and writes as, the lowercase strings green, blue and
 * grey.
 */
package com.eldavel.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Indicator {
    @SerializedName("green")
    Green,
    @SerializedName("blue")
    Blue,
    @SerializedName("grey")
    Grey;

    private static final EnumEntries<Indicator> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
