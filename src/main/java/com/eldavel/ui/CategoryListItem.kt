/*
 * Draws the category section as a titled column that holds the activity's CategoryView grid, with
 * a fixed height worked out from the category count. The grid's highlighted entry is read from the
 * form state's deleteCategory on each composition, so it follows whatever category the form
 * currently holds.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.entity.BulkDeleteCategory

/**
 * The list passed in is the company's bulkCategories, and its size alone sets the grid height.
 */
internal class CategoryListItem(
    private val activity: ProgramBulkDeleteActivity,
    private val list: List<BulkDeleteCategory>,
    private val formState: State<ProgramDeleteFormState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The height is the number of two-wide rows, rounded up, times 110dp. For example, 5
        // categories give 5/2 + 5%2 = 2 + 1 = 3 rows, so 330dp. 4 give 2 rows, so 220dp. An empty
        // list gives 0dp, so the grid takes no space under the title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = h0.b_2.a.g(),
            horizontalAlignment = U0.c_2.a.k()
        ) {
            Text(
                modifier = Modifier.padding(top = 30.dp, bottom = 15.dp),
                text = stringResource(R.string.program_setting_category_title),
                fontSize = 14.sp,
                fontWeight = F1.q_2.b.b()
            )
            // Two categories per row, 110dp per row
            activity.CategoryView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(((list.size / 2 + list.size % 2) * 110).dp),
                selectedCategory = formState.value.deleteCategory,
                categoryList = list
            )
        }
    }
}
