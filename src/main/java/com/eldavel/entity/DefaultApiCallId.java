/*
 * Enum with a single constant, Default, that implements BaseApiCallId.
 */
package com.eldavel.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DefaultApiCallId implements BaseApiCallId {
    Default;

    private static final EnumEntries<DefaultApiCallId> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
