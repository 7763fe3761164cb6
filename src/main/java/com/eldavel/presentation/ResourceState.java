/*
 * Four request states, IDLE, LOADING, SUCCESS and ERROR, with a Kotlin entries list.
 */
package com.eldavel.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResourceState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
