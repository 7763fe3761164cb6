/*
 * Builds the bulk-delete screen's lazy list from the current form state. The company field comes
 * first, then optional category and month rows, each drawn by its own item class.
 */
package com.eldavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BulkDeleteListContent(
    private val formState: State<ProgramDeleteFormState>,
    private val topLoading: MutableState<Boolean>,
    private val activity: ProgramBulkDeleteActivity
) {
    operator fun invoke(lazyList: LazyListScope) {
        lazyList.item {
            CompanyFieldItem(formState, topLoading, activity).invoke(this)
        }
        val company = formState.value.company
        if (company != null) {
            val list = company.bulkCategories
            if (list != null) {
                lazyList.item {
                    CategoryListItem(activity, list, formState).invoke(this)
                }
            }
        }
        // This is checked apart from the company, so the month grid appears whenever a delete
        // category is set, even if the company is null.
        val category = formState.value.deleteCategory
        if (category != null) {
            lazyList.item {
                DeleteCategoryItem(activity, category, formState).invoke(this)
            }
        }
    }
}
