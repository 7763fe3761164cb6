/*
 * Names six lifecycle stages; ordinal order follows declaration, with CREATED first and DESTROYED
 * last.
 */
package com.eldavel.base;

public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED;
}
