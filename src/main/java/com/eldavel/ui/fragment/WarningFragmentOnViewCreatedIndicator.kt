package com.eldavel.ui.fragment

/**
 * This suspends nothing itself; any effect comes from the navigationIndicator getter.
 */
private suspend fun WarningFragment.onViewCreatedIndicator() {
    // Only reads the property; the value is not used.
    navigationIndicator
}
