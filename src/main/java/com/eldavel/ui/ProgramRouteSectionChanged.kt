/*
 * Checks a typed start and end section for one route against that route's own section bounds
 * before storing them, then revalidates the form.
 */
package com.eldavel.ui

import com.eldavel.entity.ProgramRoute

internal class ProgramRouteSectionChanged(
    private val programRoute: ProgramRoute,
    private val activity: ProgramRouteFormActivity,
    private val index: Int
) : (String, String) -> Unit {

    override fun invoke(start: String, end: String) {
        // Both bounds are inclusive: with startSection 0 and endSection 12.5, the inputs "2" and
        // "12.5" are kept, while "13" or an empty field clears both.
        val range = programRoute.startSection.toFloat().rangeTo(
            programRoute.endSection.toFloat()
        )

        // Unparsable input becomes NaN, which no range contains.
        if (start.isNotEmpty() &&
            end.isNotEmpty() && range.contains(start.toFloatOrNull() ?: Float.NaN) && range.contains(
                end.toFloatOrNull() ?: Float.NaN
            )
        ) {
            activity.programViewModel.updateProgramSection(index, start, end)
        } else {
            // Any failed check stores null for both values, so a half-valid pair is never kept.
            activity.programViewModel.updateProgramSection(index, null, null)
        }

        activity.validateData()
    }
}
