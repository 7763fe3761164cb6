/*
 * Shows a small primary-coloured notice under a route, but only when the form's category id is 10.
 * Any other id or a null category draws nothing.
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
import com.eldavel.presentation.ProgramFormState

internal class ProgramRouteCategoryNote(
    private val stateDelegate: State<ProgramFormState>,
) {

    @Composable
    fun content() {
        // Reading the state value here subscribes this composable to it, so the notice appears or
        // disappears when the category changes.
        val formState = stateDelegate.value
        if (formState.category?.categoryId == 10) {
            Text(
                text = stringResource(id = R.string.msg_as_needed_notice),
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(R.color.primary),
                fontSize = 11.sp
            )
        }
    }
}
