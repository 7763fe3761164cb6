/*
 * Click handler that reports the toggled selection, so a selected item calls onItemClick(false).
 */
package com.eldavel.ui

internal class ProgramDateItemClick(
    private val onItemClick: (Boolean) -> Unit,
    private val selected: Boolean
) {
    operator fun invoke() {
        onItemClick(!selected)
    }
}
