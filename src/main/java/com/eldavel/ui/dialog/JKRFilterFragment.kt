/*
 * Shows a dialog where the user picks a date range on a calendar and a road type from radio
 * buttons, then hands both to `listener`. `create` packs the starting values into the arguments,
 * `onCreate` unpacks them into fields, and `onViewCreated` builds the calendar, the radio buttons
 * and the button handlers. `startCalendar` and `endCalendar` are written by the calendar callbacks
 * and read by `enableButton` and the filter button. The filter button is enabled only while both
 * calendars are non-null. Reset clears the stored choices and runs both bind methods again to
 * return to the defaults.
 */
package com.eldavel.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentJkrFilterBinding
import com.eldavel.entity.CommonFilterItem
import com.eldavel.util.applyUnderline
import com.archit.calendardaterangepicker.customviews.CalendarListener
import java.util.Calendar

class JKRFilterFragment : BaseDialogFragment<FragmentJkrFilterBinding>() {

    companion object {
        private const val ARG_ROAD_TYPE = "arg-selected-road-type"
        private const val ARG_ROAD_TYPE_FILTER = "arg-road-type"
        private const val ARG_SELECTED_DATE_END = "arg-selected-date-end"
        private const val ARG_SELECTED_DATE_START = "arg-selected-date-start"
        private const val ARG_SELECTED_MONTH = "arg-selected-month"
        private const val ARG_SELECTED_YEAR = "arg-selected-year"

        /**
         * `month` is expected to be 1-based, since `bindDateFilter` subtracts one before giving it
         * to `Calendar`. A `dateStart` or `dateEnd` of 0 means no previous range, so the default
         * month range is shown.
         */
        fun create(
            list: List<CommonFilterItem>,
            month: Int,
            year: Int,
            dateStart: Long = 0,
            dateEnd: Long = 0,
            selectedRoadType: String = "0",
        ) = JKRFilterFragment().apply {
            val args = Bundle()
            args.putParcelableArrayList(ARG_ROAD_TYPE_FILTER, list as ArrayList<CommonFilterItem>)
            args.putLong(ARG_SELECTED_DATE_START, dateStart)
            args.putLong(ARG_SELECTED_DATE_END, dateEnd)
            args.putInt(ARG_SELECTED_MONTH, month)
            args.putInt(ARG_SELECTED_YEAR, year)
            args.putString(ARG_ROAD_TYPE, selectedRoadType)
            arguments = args
        }
    }

    /**
     * Receives the chosen range and road type when the filter button is tapped; with no listener
     * set, the dialog just closes.
     */
    var listener: JKRFilterListener? = null

    private var selectedDateStart: Long = 0
    private var selectedDateEnd: Long = 0
    /**
     * "0" is used as the no-road-type value; each radio button is compared to it through its
     * `itemId` as a string.
     */
    private var selectedRoadType: String = "0"
    private var month = 0
    private var year = 0
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    private var roadTypeFilters = mutableListOf<CommonFilterItem>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentJkrFilterBinding =
        { inflater, viewGroup, attachViewGroup ->
            FragmentJkrFilterBinding.inflate(
                inflater,
                viewGroup,
                attachViewGroup,
            )
        }

    private fun bindDateFilter() {
        // Default range: the first day of the selected month plus 30 days
        val minDate = Calendar.getInstance()
        // The day is set to 1 before the month so a current day such as 31 cannot roll into the
        // next month. For example, month 3 becomes `Calendar` month 2 (March 1), and the range
        // runs to March 31.
        minDate[Calendar.DATE] = 1
        minDate[Calendar.MONTH] = month - 1
        minDate[Calendar.YEAR] = year
        startCalendar = minDate
        // The end date is a clone, so adding 30 days does not move `minDate`, which is also held
        // in `startCalendar`.
        val maxDate = (minDate.clone() as Calendar).apply {
            add(Calendar.DATE, 30)
        }
        endCalendar = maxDate
        binding.calendarView.setSelectableDateRange(minDate, maxDate)
        binding.calendarView.setVisibleMonthRange(minDate, maxDate)
        binding.calendarView.setSelectedDateRange(minDate, maxDate)

        // Restore a previously chosen range
        if (selectedDateStart != 0L && selectedDateEnd != 0L) {
            val startDate = Calendar.getInstance()
            startDate.timeInMillis = selectedDateStart
            startCalendar = startDate
            val endDate = Calendar.getInstance()
            endDate.timeInMillis = selectedDateEnd
            endCalendar = endDate
            binding.calendarView.setSelectedDateRange(startDate, endDate)
            enableButton()
        }

        binding.calendarView.setCalendarListener(object : CalendarListener {
            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                startCalendar = startDate
                endCalendar = endDate
                enableButton()
            }

            // A first tap leaves the range open, so `endCalendar` is cleared and the filter button
            // turns disabled until the second date is picked.
            override fun onFirstDateSelected(startDate: Calendar) {
                startCalendar = startDate
                endCalendar = null
                enableButton()
            }
        })

        enableButton()
    }

    private fun bindRoadTypeFilter() {
        // Old buttons are removed first so that calling this again after reset does not add
        // duplicates.
        binding.actionChipGroup.removeAllViews()
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.space_x_tiny)
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.space_x_tiny)
        // All buttons share one `layoutParams` instance, so every button gets the same margins.
        roadTypeFilters.forEach { filter ->
            val radioButton = RadioButton(requireContext())
            radioButton.text = filter.name
            // A button starts checked if the item is marked selected or its id matches the stored
            // road type. After reset sets "0", items with `selected` true can still come up
            // checked.
            radioButton.isChecked = filter.selected || selectedRoadType == filter.itemId.toString()
            radioButton.id = filter.itemId
            // Only a tap changes `selectedRoadType`; the initial checked state above does not
            // write back to it.
            radioButton.setOnClickListener {
                selectedRoadType = filter.itemId.toString()
            }
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            radioButton.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            radioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            radioButton.layoutParams = layoutParams
            radioButton.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.appPrimary)
            binding.actionChipGroup.addView(radioButton)
        }
    }

    /**
     * The button color follows the enabled state, so it switches between the primary and disabled
     * colors each time a calendar value changes.
     */
    private fun enableButton() = with(binding) {
        filterButton.isEnabled = startCalendar != null && endCalendar != null
        filterButton.backgroundTintList = when (filterButton.isEnabled) {
            true -> {
                ContextCompat.getColorStateList(requireContext(), R.color.appPrimary)
            }

            false -> {
                ContextCompat.getColorStateList(requireContext(), R.color.disabledColor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedDateStart = it.getLong(ARG_SELECTED_DATE_START)
            selectedDateEnd = it.getLong(ARG_SELECTED_DATE_END)
            month = it.getInt(ARG_SELECTED_MONTH)
            year = it.getInt(ARG_SELECTED_YEAR)
            // The "0" default applies when the key is missing.
            selectedRoadType = it.getString(ARG_ROAD_TYPE, "0")
        }
        arguments?.let {
            // API 33 and newer use the typed overload; older versions use the untyped call.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_ROAD_TYPE_FILTER, CommonFilterItem::class.java)
            } else {
                it.getParcelableArrayList<CommonFilterItem>(ARG_ROAD_TYPE_FILTER)
            }
            // A null list leaves `roadTypeFilters` empty, so no road type buttons are shown.
            data?.run {
                roadTypeFilters.addAll(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDateFilter()
        bindRoadTypeFilter()
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        binding.filterButton.setOnClickListener {
            // The filter button is enabled only when both calendars are set, so the listener gets
            // non-null calendars from this tap.
            listener?.onFilterSelected(startCalendar, endCalendar, selectedRoadType)
            dismiss()
        }
        binding.resetButton.run {
            applyUnderline(text.toString())
            // Reset only clears local state and rebinds the views; it does not call the listener.
            setOnClickListener {
                selectedRoadType = "0"
                selectedDateStart = 0
                selectedDateEnd = 0
                bindDateFilter()
                bindRoadTypeFilter()
            }
        }
    }

    interface JKRFilterListener {
        fun onFilterSelected(startCalendar: Calendar?, endCalendar: Calendar?, roadType: String)
        fun onResetClicked()
    }
}
