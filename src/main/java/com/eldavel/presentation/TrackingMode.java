package com.eldavel.presentation;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum TrackingMode {
    Idle,
    Started,
    Pause,
    Stop;

    /**
     * Built once from values(), keeping declaration order and therefore each ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
