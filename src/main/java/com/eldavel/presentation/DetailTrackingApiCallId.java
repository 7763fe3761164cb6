/*
 * Two call identifiers, DeleteCallId and UpdateCallId, implementing BaseApiCallId, with a Kotlin
 * entries list.
 */
package com.eldavel.presentation;

import com.eldavel.entity.BaseApiCallId;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DetailTrackingApiCallId implements BaseApiCallId {
    DeleteCallId,
    UpdateCallId;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
