/*
 * Builds the search filter screen from one Filter as a sequence of sections: months in a
 * horizontal carousel, then routes, categories, companies, statuses and orders as selectable rows.
 * A section is built only when its list is non-null and non-empty. Each section except orders ends
 * in divider models. Row taps call itemAction with a fixed integer per section (1 month, 6 route,
 * 2 category, 5 company, 4 status, 3 order) and the tapped item. The month loop stores the
 * selected month's index in a field that the carousel's bind callback reads later to scroll.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.Filter
import com.eldavel.epoxy.model.CalendarFilterView_
import com.eldavel.epoxy.model.FilterDividerView_
import com.eldavel.epoxy.model.FilterItemView_
import com.eldavel.epoxy.model.FilterTitleView_
import com.eldavel.epoxy.model.HorizontalListCarouselModel_
import java.util.UUID

class SearchFilterController(
    val context: Context,
    val itemAction: (Int, Any?) -> Unit,
) : TypedEpoxyController<Filter>() {

    /**
     * Index of the selected month from the most recent build, starting at 0. It is only written
     * when a month is selected, so a build with no selected month keeps the earlier value.
     */
    private var selectedItemIndex = 0

    /**
     * A null filter adds no models at all.
     */
    override fun buildModels(filter: Filter?) {
        filter?.takeIf { !it.months.isNullOrEmpty() }?.let { it ->
            FilterTitleView_().id("header-month").title(context.getString(R.string.label_month))
                .addIf(!it.months.isNullOrEmpty(), this)

            // Month models are collected instead of added to the controller, because the carousel
            // model takes them as its own children.
            var calendarList: MutableList<CalendarFilterView_> = mutableListOf()
            // If several months are selected, the last one wins; for example, with months 0 and 3
            // selected, selectedItemIndex ends as 3.
            it.months?.forEachIndexed { index, date ->

                val calendarItem = CalendarFilterView_().id("${date.month}-${date.year}")
                    .itemListener { itemAction(1, date) }
                    .filterDate(date)


                calendarList.add(calendarItem)

                if (date.selected) {
                    selectedItemIndex = index
                }
            }

            // The random id differs on every build, so Epoxy treats the carousel as a new model
            // each time and binds it again, which reruns the scroll in onBind.
            val uuid = UUID.randomUUID()
            HorizontalListCarouselModel_()
                .id("calendar-section-$uuid")
                .models(calendarList)
                .padding(Carousel.Padding.dp(20, 16, 20, 5, 10))
                .numViewsToShowOnScreen(5.5f)
                .onBind { _, view, _ ->
                    // Wait for layout, then scroll to the selected month without change animations
                    view.post {
                        (view.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
                        // This runs after the post, so it reads selectedItemIndex at that moment
                        // rather than at build time.
                        view.layoutManager?.scrollToPosition(selectedItemIndex)
                    }
                }
                .addIf(calendarList.isNotEmpty(), this)

            // Divider ids are fixed strings per section (divider-1 to divider-4), so they stay
            // stable across builds.
            FilterDividerView_().id("divider-1").addIf(!it.months.isNullOrEmpty(), this)

        }

        filter?.takeIf { !it.routes.isNullOrEmpty() }?.let { it ->
            FilterTitleView_().id("header-route").title(context.getString(R.string.label_route))
                .addIf(!it.routes.isNullOrEmpty(), this)

            // A divider follows every route, including the last, with ids taken from the position
            // (divider-route-0, divider-route-1, and so on).
            it.routes?.forEachIndexed { index, route ->
                FilterItemView_().id(route.routeId).title(route.routeName)
                    .viewAction { itemAction(6, route) }
                    .selected(route.selected)
                    .addTo(this)

                FilterDividerView_().id("divider-route-$index")
                    .addIf(!it.routes.isNullOrEmpty(), this)
            }
        }

        filter?.takeIf { !it.categories.isNullOrEmpty() }?.let { it ->
            FilterTitleView_().id("header-category").title(context.getString(R.string.label_category))
                .addIf(!it.categories.isNullOrEmpty(), this)

            it.categories?.forEach { category ->
                FilterItemView_().id(category.categoryId).title(category.categoryName)
                    .viewAction { itemAction(2, category) }
                    .selected(category.selected)
                    .addTo(this)
            }
            // Categories get one divider after the whole group, unlike routes, which get one per
            // row.
            FilterDividerView_().id("divider-2").addIf(!it.categories.isNullOrEmpty(), this)
        }

        filter?.takeIf { !it.companies.isNullOrEmpty() }?.let {
            FilterTitleView_().id("header-company").title(context.getString(R.string.label_company))
                .addIf(!it.companies.isNullOrEmpty(), this)

            it.companies?.forEach { company ->
                FilterItemView_().id(company.companyId).title(company.companyName)
                    .viewAction { itemAction(5, company) }
                    .selected(company.selected)
                    .addTo(this)
            }
            FilterDividerView_().id("divider-3").addIf(!it.companies.isNullOrEmpty(), this)
        }

        filter?.takeIf { !it.statuses.isNullOrEmpty() }?.let {
            FilterTitleView_().id("header-status").title(context.getString(R.string.label_status))
                .addIf(!it.statuses.isNullOrEmpty(), this)

            it.statuses?.forEach { status ->
                FilterItemView_().id(status.value).title(status.name)
                    .viewAction { itemAction(4, status) }
                    .selected(status.selected)
                    .addTo(this)
            }
            FilterDividerView_().id("divider-4").addIf(!it.statuses.isNullOrEmpty(), this)
        }

        // Orders is the last section and adds no trailing divider.
        filter?.takeIf { !it.orders.isNullOrEmpty() }?.let { it ->
            FilterTitleView_().id("header-order").title(context.getString(R.string.label_order))
                .addIf(!it.orders.isNullOrEmpty(), this)

            it.orders?.forEach { order ->
                FilterItemView_().id(order.value).title(order.name)
                    .viewAction { itemAction(3, order) }
                    .selected(order.selected)
                    .addTo(this)
            }
        }

    }
}
