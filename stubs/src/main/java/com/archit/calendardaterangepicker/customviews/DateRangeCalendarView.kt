// Stand-in for CalendarDateRangePicker (DateRangeCalendarView), which no registry here serves.
package com.archit.calendardaterangepicker.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

/**
 * A month of days: the first tap picks the start of a range, the next tap on or after it the end (an earlier day
 * starts over). Days outside the selectable range can't be tapped; the arrows move through the visible months.
 */
class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val navLeft = ImageView(context)
    private val navRight = ImageView(context)
    private val title = TextView(context)
    private val days = GridLayout(context).apply { columnCount = 7 }

    private var month = firstOfMonth(Calendar.getInstance())
    private var selectableStart: Calendar? = null
    private var selectableEnd: Calendar? = null
    private var visibleStart: Calendar? = null
    private var visibleEnd: Calendar? = null
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var listener: CalendarListener? = null

    /**
     * Apart from what LinearLayout itself reads, attrs is ignored, so the library's own XML
     * styling attributes (colours, fonts and the like) have no effect on this stub.
     */
    init {
        orientation = VERTICAL
        title.gravity = Gravity.CENTER
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(navLeft)
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(navRight)
        })
        addView(days, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        navLeft.setOnClickListener { moveMonth(-1) }
        navRight.setOnClickListener { moveMonth(1) }
        render()
    }

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
    }

    fun setNavLeftImage(drawable: Drawable) = navLeft.setImageDrawable(drawable)

    fun setNavRightImage(drawable: Drawable) = navRight.setImageDrawable(drawable)

    fun setCurrentMonth(calendar: Calendar) {
        month = firstOfMonth(calendar)
        render()
    }

    fun setSelectableDateRange(startDate: Calendar, endDate: Calendar) {
        selectableStart = dayOf(startDate)
        selectableEnd = dayOf(endDate)
        render()
    }

    fun setVisibleMonthRange(startMonth: Calendar, endMonth: Calendar) {
        visibleStart = firstOfMonth(startMonth)
        visibleEnd = firstOfMonth(endMonth)
        if (month.before(visibleStart) || month.after(visibleEnd)) month = firstOfMonth(startMonth)
        render()
    }

    fun setSelectedDateRange(startDate: Calendar, endDate: Calendar) {
        start = dayOf(startDate)
        end = dayOf(endDate)
        render()
    }

    private fun moveMonth(delta: Int) {
        val next = (month.clone() as Calendar).apply { add(Calendar.MONTH, delta) }
        if (visibleStart?.let { next.before(it) } == true || visibleEnd?.let { next.after(it) } == true) return
        month = next
        render()
    }

    private fun onDayTapped(day: Calendar) {
        val first = start
        if (first == null || end != null || day.before(first)) {
            start = day
            end = null
            listener?.onFirstDateSelected(day.clone() as Calendar)
        } else {
            end = day
            listener?.onDateRangeSelected(first.clone() as Calendar, day.clone() as Calendar)
        }
        render()
    }

    private fun render() {
        title.text = DateFormat.format("MMMM yyyy", month)
        days.removeAllViews()
        val blanks = (month[Calendar.DAY_OF_WEEK] - month.firstDayOfWeek + 7) % 7
        repeat(blanks) { days.addView(TextView(context), cell()) }
        for (dayOfMonth in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val day = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }
            val selectable = selectableStart?.let { day.before(it) } != true && selectableEnd?.let { day.after(it) } != true
            val first = start
            val last = end ?: first
            val selected = first != null && last != null && !day.before(first) && !day.after(last)
            days.addView(TextView(context).apply {
                text = dayOfMonth.toString()
                gravity = Gravity.CENTER
                isEnabled = selectable
                isSelected = selected
                alpha = if (selectable) 1f else 0.4f
                if (selected) setBackgroundColor(Color.LTGRAY)
                if (selectable) setOnClickListener { onDayTapped(day) }
            }, cell())
        }
    }

    private fun cell() = GridLayout.LayoutParams(
        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)
    )

    private fun dayOf(calendar: Calendar) = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun firstOfMonth(calendar: Calendar) = dayOf(calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
}
