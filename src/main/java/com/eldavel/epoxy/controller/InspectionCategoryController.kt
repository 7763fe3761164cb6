/*
 * Flattens inspections into a two-level Epoxy list: each inspection adds a title row, followed
 * directly by one subtitle row per category item, in list order. Selecting a subtitle row reports
 * its category to the bottom sheet listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.bottomsheet.InspectionCategoryBottomSheet
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.epoxy.model.InspectionSubTitleView_
import com.eldavel.epoxy.model.InspectionTitleView_

class InspectionCategoryController(
    val listener: InspectionCategoryBottomSheet.Listener?
): TypedEpoxyController<List<RemoteInspectionCategory>>() {
    override fun buildModels(categories: List<RemoteInspectionCategory>) {
        categories.forEach {
            InspectionTitleView_()
                .id(it.inspectionId)
                .title(it.inspectionName)
                .addTo(this)

            // Subtitle rows are added right after their title row, so each category stays grouped
            // under its own inspection.
            it.inspectionCategoryItems.forEach {category->
                InspectionSubTitleView_()
                    .id(category.categoryId)
                    .title(category.categoryName)
                    .viewAction {
                        // The listener is nullable; if none is set, a selection does nothing.
                        listener?.onInspectionCategorySelected(it, category)
                    }
                    .addTo(this)
            }

        }
    }

}
