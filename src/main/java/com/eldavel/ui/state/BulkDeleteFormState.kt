/*
 * Collects a bulk-delete selection and turns it into a request body.
 */
package com.eldavel.ui.state

import com.eldavel.entity.BulkDeleteCategory
import com.eldavel.entity.BulkDeleteCompany
import com.eldavel.rest.body.BulkDeleteBody

data class BulkDeleteFormState(
    val company: BulkDeleteCompany? = null,
    val deleteCategory: BulkDeleteCategory? = null,
    val selectedMonth: List<Long> = emptyList()
) {
    /**
     * A missing company or category becomes a null id in the body.
     */
    fun toBulkBody(): BulkDeleteBody {
        return BulkDeleteBody(company?.companyId, deleteCategory?.categoryId, selectedMonth)
    }
}
