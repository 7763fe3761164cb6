/*
 * Fills a lazy grid with one full-width category item per entry, highlights the one matching
 * selectedCategory, and sends taps to the activity's view model.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import com.eldavel.entity.BulkDeleteCategory
import com.eldavel.ui.compose.CategoryItemView

class CategoryGridContent(
    private val list:List<BulkDeleteCategory>,
    private val selectedCategory: BulkDeleteCategory?,
    private val activity: ProgramBulkDeleteActivity
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        grid.items(list.size) { i ->
            val categoryItem = list[i]
            CategoryItemView(
                modifier = Modifier.fillMaxWidth(),
                categoryName = categoryItem.categoryName,
                fullCategoryName = categoryItem.categoryFullName,
                selected = selectedCategory?.categoryId == categoryItem.categoryId,
                onClick = { activity.programViewModel.bindSelectedCategory(categoryItem) }
            )
        }
    }
}
