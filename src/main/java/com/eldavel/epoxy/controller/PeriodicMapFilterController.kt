/*
 * Builds up to three filter rows from one PeriodicMapFilter, in the order years, categories,
 * districts. Every row hands item selections to the same itemAction. A null filter produces no
 * rows, and any group with no entries is left out.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.PeriodicMapFilter
import com.eldavel.epoxy.model.MapFilterItemView_
import java.util.UUID

class PeriodicMapFilterController(
    val itemAction: (CommonFilterItem) -> Unit
) : TypedEpoxyController<PeriodicMapFilter>() {

    override fun buildModels(data: PeriodicMapFilter?) {
        data?.let {
            // Each id carries a fresh UUID, so every build replaces the filter rows rather than
            // updating them in place.
            MapFilterItemView_()
                .id("year-filter-${UUID.randomUUID()}")
                .filters(it.years)
                .viewAction(itemAction)
                .addIf(it.years.isNotEmpty(), this)

            MapFilterItemView_()
                .id("category-filter-${UUID.randomUUID()}")
                .filters(it.categories)
                .viewAction(itemAction)
                .addIf(it.categories.isNotEmpty(), this)

            // The districts row is always last and hides its divider.
            MapFilterItemView_()
                .id("district-route-${UUID.randomUUID()}")
                .filters(it.districts)
                .viewAction(itemAction)
                .dividerVisibility(false)
                .addIf(it.districts.isNotEmpty(), this)
        }
    }
}
