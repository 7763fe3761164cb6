package com.eldavel.entity;

import wb.a_2;
import wb.b_2;

public enum DefaultApiCallId implements BaseApiCallId {
    /**
     * The single constant, usable wherever a BaseApiCallId is required.
     */
    Default;

    private static final a_2 $ENTRIES = b_2.a(values());
}
