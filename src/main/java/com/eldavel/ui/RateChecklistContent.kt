/*
 * Renders a rate's checklist as one CommonCheckListItem per entry, followed by a full-width white
 * button with black text. Pressing that button runs OpenWarning, so closing goes through the
 * activity's openWarning rather than changing any state here.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.entity.Rate
import com.eldavel.ui.compose.CommonCheckListItem

class RateChecklistContent(
    private val rate: Rate,
    private val activity: DetailReportActivity
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Items keep the list's order, each with 25 dp of padding below it. An empty checklist
        // shows only the button.
        rate.checklist.forEach { item ->
            CommonCheckListItem(
                question = item,
                modifier = Modifier.fillMaxWidth().padding(bottom = 25.dp)
            )
        }

        Button(
            onClick = OpenWarning(activity),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            )
        ) {
            Text(stringResource(R.string.close))
        }
    }
}
