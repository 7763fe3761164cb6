/*
 * Four tracking states, Idle, Started, Pause and Stop, with a Kotlin entries list.
 */
package com.eldavel.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackingMode {
    Idle,
    Started,
    Pause,
    Stop;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
