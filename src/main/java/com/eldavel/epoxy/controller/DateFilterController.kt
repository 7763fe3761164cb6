/*
 * For each filter month, it shows a title row with the month name and year, followed by a
 * horizontal carousel of day cells. A day is marked selected only when the selected month is
 * non-null and equal to the item's month, and the selected date equals that day. Tapping a day
 * sends the day and its month entry to the listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.entity.FilterDate
import com.eldavel.epoxy.listener.DateFilterListener
import com.eldavel.epoxy.model.DateGridCarouselModel_
import com.eldavel.epoxy.model.DateItemView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.TitleItemView_

class DateFilterController(listener: DateFilterListener) :
    Typed3EpoxyController<List<FilterDate>, String?, String?>() {

    @AutoModel
    lateinit var emptyView: EmptyView_

    private var listener: DateFilterListener? = null

    init {
        this.listener = listener
    }

    override fun buildModels(dates: List<FilterDate>, selectedMonth: String?, selectedDate: String?) {
        dates.forEach { item ->

            val days = item.days.map { day ->
                val selected = selectedMonth != null && selectedMonth == item.month && selectedDate == day
                // Day models are built here but not added to the controller; the carousel below
                // takes them through models(). Each id joins the day and the month name, so day
                // "5" in "March" gives "5March". Two entries with the same month name in different
                // years would therefore get the same ids.
                DateItemView_()
                    .id("$day${item.monthName}")
                    .text(day)
                    .selected(selected)
                    .viewAction {
                        listener?.onFilterSelected(day, item)
                    }
            }
            TitleItemView_()
                .id(item.monthName)
                .title("${item.monthName} ${item.year}")
                .addTo(this)

            DateGridCarouselModel_()
                .id("grid-${item.monthName}-image")
                .hasFixedSize(true)
                .padding(Carousel.Padding.dp(20, 0, 20, 0, 10))
                .models(days).addTo(this)
        }

    }
}
