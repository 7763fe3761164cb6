package com.eldavel.entity

/**
 * Posted on the EventBus to switch the warning screen to a tab (0 reports, 1 sites).
 */
data class WarningEvent(
    val tabIndex: Int
)
