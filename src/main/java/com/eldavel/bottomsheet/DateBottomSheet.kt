/*
 * Lets the user pick a date range that runs from today to 60 days ahead, and reports it through
 * Listener when saved. create stores a previous range as epoch millis in the arguments. onCreate
 * reads those values, and onViewCreated turns them into Calendars, preselects the range and
 * enables saving. The calendar listener updates startCalendar and endCalendar as the user taps,
 * and enableButton keeps the save button enabled only while both ends are set. The save click is
 * an Rx subscription held in compositeDisposable, which is cleared when the view is destroyed.
 */
package com.eldavel.bottomsheet

import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetDateBinding
import java.util.Calendar
import com.archit.calendardaterangepicker.customviews.CalendarListener

class DateBottomSheet : BaseBottomSheetDialogFragment<BottomSheetDateBinding>() {

  /**
   * These stay null until a date is tapped or a saved range is restored. endCalendar goes back to
   * null whenever a new first date is picked.
   */
  private var startCalendar: Calendar? = null
  private var endCalendar: Calendar? = null

  private val compositeDisposable = CompositeDisposable()

  /**
   * The value 0 means "no previous range". It is also the default when the argument is missing.
   */
  private var selectedDateStart: Long = 0
  private var selectedDateEnd: Long = 0

  interface Listener {
    fun onDateSaved(startDate: Calendar?, endDate: Calendar?)
  }

  var bottomSheetListener: Listener? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDateBinding =
    BottomSheetDateBinding::inflate

  /**
   * Enabled means both ends are chosen. The tint switches between the green and the grey color to
   * match the enabled state.
   */
  private fun enableButton() {
    val isEnable = startCalendar != null && endCalendar != null
    binding.saveButton.isEnabled = isEnable
    binding.saveButton.backgroundTintList = if (isEnable) {
      ContextCompat.getColorStateList(requireContext(), com.eldavel.R.color.light_green)
    } else {
      ContextCompat.getColorStateList(requireContext(), com.eldavel.R.color.light_grey_for_confirmation_button)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      selectedDateStart = it.getLong(ARG_SELECTED_DATE_START)
      selectedDateEnd = it.getLong(ARG_SELECTED_DATE_END)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val minDate = Calendar.getInstance()
    // The clone is needed because add mutates the Calendar in place. Without it, minDate would
    // move forward by 60 days as well.
    val maxDate = (minDate.clone() as Calendar).apply {
      add(Calendar.DAY_OF_MONTH, 60)
    }

    val calendarView = binding.calendarView

    ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)?.let {
      calendarView.setNavLeftImage(it)
    }
    ContextCompat.getDrawable(requireContext(), R.drawable.ic_next)?.let {
      calendarView.setNavRightImage(it)
    }
    // Range from today to 60 days ahead
    calendarView.setSelectableDateRange(minDate, maxDate)

    // A range is restored only when both bounds are nonzero. A single stored bound is ignored, and
    // the save button keeps its layout state.
    if (selectedDateStart != 0L && selectedDateEnd != 0L) {

      startCalendar = Calendar.getInstance().also { calendar ->
        calendar.timeInMillis = selectedDateStart
      }

      endCalendar = Calendar.getInstance().also { calendar ->
        calendar.timeInMillis = selectedDateEnd
      }
      val startDate = startCalendar!!
      val endDate = endCalendar!!
      // Show the previously saved range
      calendarView.setSelectedDateRange(startDate, endDate)
      // This moves the view to the month of the restored start date, even if that is not the
      // current month.
      calendarView.setCurrentMonth(startDate)

      enableButton()
    }

    calendarView.setCalendarListener(object : CalendarListener {
      override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
        startCalendar = startDate
        endCalendar = endDate
        enableButton()
      }

      // A new first tap discards any earlier end date, so enableButton disables saving until the
      // range is complete again.
      override fun onFirstDateSelected(startDate: Calendar) {
        startCalendar = startDate
        endCalendar = null
        enableButton()
      }
    })

    compositeDisposable.add(
      binding.saveButton.clicks().subscribe {
        // Either Calendar may be null if the save button's enabled state still allowed a click,
        // because the listener types are nullable.
        bottomSheetListener?.onDateSaved(startCalendar, endCalendar)
        this@DateBottomSheet.dismiss()
      }
    )
  }

  override fun onDestroyView() {
    // clear disposes the click subscription but keeps the container usable, so a later
    // onViewCreated can add a new one.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  companion object {

    private const val ARG_SELECTED_DATE_START = "arg-selected-date-start"
    private const val ARG_SELECTED_DATE_END = "arg-selected-date-end"

    /**
     * Pass 0 for both values to open with no preselected range.
     */
    fun create(selectedDateStart: Long, selectedDateEnd: Long): DateBottomSheet {
      return DateBottomSheet().apply {
        arguments = Bundle().apply {
          putLong(ARG_SELECTED_DATE_START, selectedDateStart)
          putLong(ARG_SELECTED_DATE_END, selectedDateEnd)
        }
      }
    }
  }
}
