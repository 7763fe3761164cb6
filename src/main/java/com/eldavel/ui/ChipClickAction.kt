/*
 * Turns a day-taking click callback into a no-argument action that passes list[index] when
 * invoked.
 */
package com.eldavel.ui

import com.eldavel.entity.ProgramDays

internal class ChipClickAction(
    private val onClick: (ProgramDays) -> Unit,
    private val list: List<ProgramDays>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(list[index])
    }
}
