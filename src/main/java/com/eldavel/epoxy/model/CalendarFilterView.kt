/*
 * Epoxy model for a month-and-year chip in a date filter. The selected flag swaps the text and
 * card colors. Taps call itemListener, which takes no arguments, so the caller's lambda has to
 * capture which date the chip stands for.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCalendarFilterBinding
import com.eldavel.entity.FilterDate

@EpoxyModelClass
abstract class CalendarFilterView : ViewBindingEpoxyModelWithHolder<ModelCalendarFilterBinding>() {

    @EpoxyAttribute var itemListener: () -> Unit = {}
    @EpoxyAttribute var filterDate: FilterDate? = null

    override fun ModelCalendarFilterBinding.bind() {
        val context = root.context
        // Nothing is bound when filterDate is null.
        filterDate?.let { filterDate ->
            val color = if(filterDate.selected ) ContextCompat.getColor(context, R.color.grey_100) else ContextCompat.getColor(context, R.color.colorPrimary)
            monthNameView.apply {
                // Takes the first three characters, so "January" becomes "Jan". This requires
                // monthName to have at least three characters, or slice throws.
                text = filterDate.monthName.slice(0..2)
                setTextColor(color)
            }
            yearView.apply {
                text = filterDate.year.toString()
                setTextColor(color)
            }
            calendarContainer.apply {
                setCardBackgroundColor(if(filterDate.selected) ContextCompat.getColorStateList(context, R.color.colorPrimary) else ContextCompat.getColorStateList(context, R.color.grey_100))
                setOnClickListener { itemListener.invoke() }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_calendar_filter
}
