/*
 * Shows a rate's notes as white 14 sp text, with a full-width FeedbackUser row for the review date
 * and user set 15 dp below it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.Rate
import com.eldavel.ui.compose.FeedbackUser

class RateNotesContent(
    private val rate: Rate
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // A null note is shown as empty text rather than skipping the Text call.
        Text(
            text = rate.notes ?: "",
            color = Color.White,
            fontSize = 14.sp
        )

        FeedbackUser(
            reviewDate = rate.reviewDate,
            user = rate.user,
            modifier = Modifier.Companion.fillMaxWidth().padding(top = 15.dp)
        )
    }
}
