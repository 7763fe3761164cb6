/*
 * Shows the form's title text. It reads the activity's isEditMode on each composition and picks
 * the edit string when the flag is true, otherwise the register string.
 */
package com.eldavel.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldavel.R

internal class ProgramRouteFormTitle(private val activity: ProgramRouteFormActivity) {

    @Composable
    operator fun invoke() {
        Text(
            text = if (activity.isEditMode) {
                stringResource(R.string.program_route_form_edit_title)
            } else {
                stringResource(R.string.program_route_form_register_title)
            }
        )
    }
}
