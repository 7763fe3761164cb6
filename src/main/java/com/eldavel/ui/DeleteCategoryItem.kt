/*
 * Draws the month section for the chosen delete category: a divider, a title, and the activity's
 * CalendarView grid, sized from the category's month list. The highlighted month comes from the
 * form state's selectedMonth. The months offered come from the category passed in.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.BulkDeleteCategory

internal class DeleteCategoryItem(
    private val activity: ProgramBulkDeleteActivity,
    private val category: BulkDeleteCategory,
    private val formState: State<ProgramDeleteFormState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The height is the month count rounded up to rows of four, at 80dp per row. For example,
        // 12 months give (12 + 3) / 4 = 3 rows, so 240dp. 5 months give 8 / 4 = 2 rows, so 160dp.
        // An empty list gives 3 / 4 = 0 rows, so 0dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = h0.b_2.a.g(),
            horizontalAlignment = U0.c_2.a.k()
        ) {
            // The divider's 30dp top and bottom padding separates this section from the rows above
            // it in the list.
            HorizontalDivider(
                modifier = Modifier.padding(top = 30.dp, bottom = 30.dp),
                thickness = 0.8.dp,
                color = colorResource(id = R.color.common_stroke)
            )
            Text(
                modifier = Modifier.padding(bottom = 15.dp),
                text = stringResource(R.string.date_selection_all_label),
                fontSize = 14.sp,
                fontWeight = F1.q_2.b.b()
            )
            // Height of the month grid, 80dp per row
            activity.CalendarView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((((category.monthList.size + 3) / 4) * 80).dp),
                selectedMonth = formState.value.selectedMonth,
                monthList = category.monthList
            )
        }
    }
}
