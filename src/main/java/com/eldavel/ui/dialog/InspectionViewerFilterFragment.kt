/*
 * Shows a dialog where the user picks a date range, one work-scope chip and one status radio
 * button, then passes those choices to a FilterListener. create packs the option lists and the
 * earlier selections into arguments, onCreate copies them into fields, and onViewCreated builds
 * the calendar, chips and radio buttons from those fields. The calendar, chip and radio callbacks
 * write into the shared fields startCalendar, endCalendar, selectedScope and selectedStatus. The
 * filter button reads those fields when it calls onFilterSelected. enableButton turns the filter
 * button on only while both ends of the range are set.
 */
package com.eldavel.ui.dialog

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.archit.calendardaterangepicker.customviews.CalendarListener
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentInspectionViewerFilterBinding
import com.eldavel.entity.CommonFilterItem
import com.eldavel.util.applyUnderline
import com.google.android.material.chip.Chip
import java.util.Calendar

class InspectionViewerFilterFragment :
    BaseDialogFragment<FragmentInspectionViewerFilterBinding>() {

    companion object {
        private const val ARG_SCOPE_FILTER = "arg-scope-filter"
        private const val ARG_STATUS_FILTER = "arg-status-filter"
        private const val ARG_SELECTED_DATE_START = "arg-selected-date-start"
        private const val ARG_SELECTED_DATE_END = "arg-selected-date-end"
        private const val ARG_SELECTED_MONTH = "arg-selected-month"
        private const val ARG_SELECTED_YEAR = "arg-selected-year"
        private const val ARG_SELECTED_STATUS = "arg-selected-status"
        private const val ARG_SELECTED_SCOPE = "arg-selected-scope"

        /**
         * A selectedDateStart or selectedDateEnd of 0 means there is no earlier range, and
         * bindDateFilter then falls back to the month window. month is 1-based. Both lists are
         * cast straight to ArrayList, so callers must pass ArrayList instances.
         */
        fun create(
            list: List<CommonFilterItem>,
            status: List<CommonFilterItem>,
            month: Int,
            year: Int,
            selectedDateStart: Long = 0L,
            selectedDateEnd: Long = 0L,
            selectedScope: String,
            selectedStatus: String
        ): InspectionViewerFilterFragment {
            val arguments = Bundle()
            arguments.putParcelableArrayList(ARG_SCOPE_FILTER, list as ArrayList<CommonFilterItem>)
            arguments.putParcelableArrayList(ARG_STATUS_FILTER, status as ArrayList<CommonFilterItem>)
            arguments.putLong(ARG_SELECTED_DATE_START, selectedDateStart)
            arguments.putLong(ARG_SELECTED_DATE_END, selectedDateEnd)
            arguments.putInt(ARG_SELECTED_MONTH, month)
            arguments.putInt(ARG_SELECTED_YEAR, year)
            arguments.putString(ARG_SELECTED_STATUS, selectedStatus)
            arguments.putString(ARG_SELECTED_SCOPE, selectedScope)
            return InspectionViewerFilterFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Holds the current selection. endCalendar becomes null after only a first date is tapped,
     * which disables the filter button until a second date is picked.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    /**
     * These are epoch millis of an earlier range, read from arguments. A value of 0 means unset,
     * and reset sets both back to 0.
     */
    private var selectedDateStart = 0L
    private var selectedDateEnd: Long = 0L

    /**
     * These lists are filled once in onCreate and reused on every rebind of the chips and radio
     * buttons.
     */
    private var workScopeFilters = arrayListOf<CommonFilterItem>()
    private var statusFilters = arrayListOf<CommonFilterItem>()

    var filterListener: FilterListener? = null

    /**
     * month is 1-based. For example, month 2 with year 2024 becomes a window that starts on 1
     * February 2024.
     */
    private var month = 0
    private var year = 0
    /**
     * Holds the itemId of the choice as a string. "0" is both the default and the value that reset
     * restores.
     */
    private var selectedScope = "0"
    private var selectedStatus = "0"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInspectionViewerFilterBinding =
        { inflater, container, attach ->
            FragmentInspectionViewerFilterBinding.inflate(
                inflater,
                container,
                attach
            )
        }

    interface FilterListener {
        fun onFilterSelected(
            startDate: Calendar?,
            endDate: Calendar?,
            selectedScope: String,
            selectedStatus: String
        )

        fun onResetClicked()
    }

    /**
     * Only the day, month and year are set, so the time of day comes from the current instant.
     * With month 2 and year 2024, the window runs from 1 Feb to 2 Mar, which is 30 days later.
     */
    private fun bindDateFilter() {
        // Default range starts on the first day of the given month
        val startDate = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
        }

        // endDate is a clone so that adding days to it does not move startDate.
        val endDate = startDate.clone() as Calendar
        endDate.add(Calendar.DAY_OF_MONTH, 30)

        startCalendar = startDate
        endCalendar = endDate

        binding.calendarView.apply {
            setSelectableDateRange(startDate, endDate)
            setVisibleMonthRange(startDate, endDate)
            setSelectedDateRange(startDate, endDate)
        }

        // A stored earlier range only replaces the highlighted selection. The selectable and
        // visible window stays the month window.
        if (selectedDateStart != 0L && selectedDateEnd != 0L) {
            val selectedStart = Calendar.getInstance().apply { timeInMillis = selectedDateStart }
            startCalendar = selectedStart
            val selectedEnd = Calendar.getInstance().apply { timeInMillis = selectedDateEnd }
            endCalendar = selectedEnd
            binding.calendarView.setSelectedDateRange(selectedStart, selectedEnd)
            enableButton()
        }

        binding.calendarView.setCalendarListener(
            object : CalendarListener {
                override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                    startCalendar = startDate
                    endCalendar = endDate
                    enableButton()
                }

                // While only one date is tapped, endCalendar is cleared so the filter stays
                // disabled until the range is complete.
                override fun onFirstDateSelected(startDate: Calendar) {
                    startCalendar = startDate
                    endCalendar = null
                    enableButton()
                }
            }
        )
        // Here both calendars hold the default range, so this enables the button even when no
        // earlier range was given.
        enableButton()
    }

    /**
     * Views are removed first so that reset can rebuild the chips without duplicates. A chip
     * starts checked if its item is flagged selected or if its id matches selectedScope.
     */
    private fun bindScopeOfWorkFilter() {
        binding.filterChipGroup.removeAllViews()
        workScopeFilters.forEach { item ->
            val chip = LayoutInflater.from(requireContext()).inflate(
                R.layout.filter_chip,
                binding.filterChipGroup, false
            ) as Chip
            chip.setEnsureMinTouchTargetSize(false)
            chip.text = item.name
            chip.isChecked =
                (item.selected) || selectedScope == item.itemId.toString()
            // The bold typeface is chosen only at bind time, from the checked state at that
            // moment.
            chip.typeface = if (chip.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            chip.setOnClickListener {
                selectedScope = item.itemId.toString()
                enableButton()
            }
            binding.filterChipGroup.addView(chip)
        }
    }

    /**
     * Each radio button takes the item's itemId as its view id. A click only stores the id as the
     * status string.
     */
    private fun bindStatusFilter() {
        binding.actionChipGroup.removeAllViews()
        statusFilters.forEach { item ->
            val radioButton = RadioButton(requireContext())
            radioButton.text = item.name
            radioButton.isChecked = item.selected || selectedStatus == item.itemId.toString()
            radioButton.id = item.itemId
            radioButton.setOnClickListener {
                selectedStatus = item.itemId.toString()
            }
            binding.actionChipGroup.addView(radioButton)
        }
    }

    /**
     * The button tint follows the enabled state: purple when both range ends exist, grey
     * otherwise.
     */
    private fun enableButton() {
        binding.filterButton.isEnabled =
            startCalendar != null &&
                    endCalendar != null
        binding.filterButton.backgroundTintList = if (binding.filterButton.isEnabled) {
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.purple_500,
            )
        } else {
            ContextCompat.getColorStateList(requireContext(), R.color.grey_color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedDateStart = it.getLong(ARG_SELECTED_DATE_START)
            selectedDateEnd = it.getLong(ARG_SELECTED_DATE_END)
            month = it.getInt(ARG_SELECTED_MONTH)
            year = it.getInt(ARG_SELECTED_YEAR)
            // A missing key falls back to "0", which matches the unselected default.
            selectedScope = it.getString(ARG_SELECTED_SCOPE, "0")
            selectedStatus = it.getString(ARG_SELECTED_STATUS, "0")
        }
        arguments?.let { args ->
            val workScopeArgs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getParcelableArrayList(ARG_SCOPE_FILTER, CommonFilterItem::class.java)
                else args.getParcelableArrayList<CommonFilterItem>(ARG_SCOPE_FILTER)
            // A null list leaves the field empty, so that section shows no options.
            if (workScopeArgs != null) {
                workScopeFilters.addAll(workScopeArgs)
            }
        }

        arguments?.let { args ->
            val statusArgs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getParcelableArrayList(ARG_STATUS_FILTER, CommonFilterItem::class.java)
                else args.getParcelableArrayList<CommonFilterItem>(ARG_STATUS_FILTER)
            if (statusArgs != null) {
                statusFilters.addAll(statusArgs)
            }
        }
    }

    /**
     * The bind calls rely on the fields that onCreate has already filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDateFilter()
        bindScopeOfWorkFilter()
        bindStatusFilter()
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed even when no listener is attached. In that case the selection is
        // dropped.
        binding.filterButton.setOnClickListener {
            filterListener?.onFilterSelected(
                startDate = startCalendar,
                endDate = endCalendar,
                selectedScope = selectedScope,
                selectedStatus = selectedStatus
            )
            dismiss()
        }
        binding.resetButton.apply {
            applyUnderline(this.text.toString())
            // Zeroing the stored dates makes bindDateFilter restore the default month window.
            // Chips and radio buttons whose item is flagged selected will still show as checked
            // after the rebuild.
            setOnClickListener {
                selectedStatus = "0"
                selectedScope = "0"
                selectedDateStart = 0
                selectedDateEnd = 0
                bindDateFilter()
                bindScopeOfWorkFilter()
                bindStatusFilter()
            }
        }
    }
}
