/*
 * Shows one short line under a route. For category ids 9, 10 and 6 the line is a fixed label; for
 * any other id it is the route's total length followed by the first unit. Its colour comes from
 * the view model's validateInput check on this route: primary when valid, selection_red when not.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.ProgramRoute
import com.eldavel.presentation.ProgramFormState

internal class ProgramRouteSummaryText(
    private val programRoute: ProgramRoute,
    private val units: List<String>,
    private val activity: ProgramRouteFormActivity,
    private val stateDelegate: State<ProgramFormState>
) {

    @Composable
    fun content() {
        val formState = stateDelegate.value
        val text = when (formState.category?.categoryId) {
            9 -> {
                stringResource(id = R.string.label_cycle)
            }

            10 -> {
                stringResource(id = R.string.label_as_needed)
            }

            6 -> {
                stringResource(id = R.string.label_condition_assessment)
            }

            else -> {
                // This branch expects units to hold at least one entry. For example, a totalLength
                // of "120" with units[0] of "m" passes "120 m" to format_s.
                stringResource(id = R.string.format_s, programRoute.totalLength + " " + units[0])
            }
        }

        // When the category is null, validateInput receives category id 0.
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = if (activity.programViewModel.validateInput(
                    formState.category?.categoryId ?: 0,
                    programRoute
                )
            ) colorResource(R.color.primary) else colorResource(R.color.selection_red),
            fontSize = 11.sp,
        )
    }
}
