/*
 * Draws the header above the route list: the contractor's company name, the category name and,
 * outside edit mode, a segment count. Each value is read from stateDelegate during composition, so
 * the header follows changes in form state. A missing contractor or category shows an empty text
 * line rather than removing the line.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.presentation.ProgramFormState

internal class ProgramRouteItemHeader(private val activity: ProgramRouteFormActivity, private val stateDelegate: State<ProgramFormState>) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val formState = stateDelegate.value

        Column {
            // Limiting the text to one line with an ellipsis stops a long company name from
            // wrapping and pushing the category name down.
            Text(
                text = formState.contractor?.companyName ?: "",
                textDecoration = L1.k_2.b.d(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.primary),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = formState.category?.categoryName ?: "",
                modifier = Modifier
                    .padding(top = 5.dp),
                style = TextStyle(
                    color = colorResource(R.color.primary),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            if(!activity.isEditMode) {
                // The count comes from programRoute.size, so a form with three routes fills
                // format_s_segment with 3.
                Text(
                    text = stringResource(id = R.string.format_s_segment, formState.programRoute.size),
                    modifier = Modifier
                        .padding(top = 20.dp),
                    style = TextStyle(
                        color = colorResource(R.color.primary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
