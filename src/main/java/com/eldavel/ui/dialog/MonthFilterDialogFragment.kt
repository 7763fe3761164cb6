/*
 * Shows a dialog of month chips built from a `Filter` argument and reports the tapped month
 * through `filterListener`. `newInstance` stores the `Filter` and an optional selected
 * `FilterDate` in the arguments, and `onViewCreated` reads both back. It then builds one checkable
 * chip per entry in `months`. A chip starts checked when its month and year both match the
 * selected item. Tapping a chip closes the dialog and then passes that chip's `FilterDate` to the
 * listener.
 */
package com.eldavel.ui.dialog

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.BottomSheetMonthFilterBinding
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterDate
import com.eldavel.util.Util

class MonthFilterDialogFragment : BaseDialogFragment<BottomSheetMonthFilterBinding>() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    var filterListener: MonthFilterListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetMonthFilterBinding =
        { inflater, viewGroup, attachViewGroup ->
            BottomSheetMonthFilterBinding.inflate(
                inflater,
                viewGroup,
                attachViewGroup,
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The window animation is set again in `onViewCreated`, where the dialog's window is
        // requested once more.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        arguments?.let { bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_DATA_LIST, Filter::class.java)
            } else {
                // Below API 33 the value is read as a plain `Parcelable` and safely cast, so a
                // missing or wrong-typed value gives null and no chips are built.
                bundle.getParcelable<Parcelable>(EXTRA_DATA_LIST) as? Filter
            }

            val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_SELECTED_CATEGORY, FilterDate::class.java)
            } else {
                bundle.getParcelable<Parcelable>(EXTRA_SELECTED_CATEGORY) as? FilterDate
            }

            // A null `Filter` or null `months` leaves the chip group as it is and adds no chips.
            data?.let { filter ->
                filter.months?.let { months ->
                    binding.categoryChipGroup.removeAllViews()
                    // One chip is added per `FilterDate`, in list order.
                    months.forEach { month ->
                        val chip = createChips(requireContext(), month, selectedItem) {
                            // The dialog is dismissed before the listener runs, and the listener
                            // gets the `month` captured by this loop step.
                            dismiss()
                            filterListener?.onMonthFilterSelected(month)
                        }
                        binding.categoryChipGroup.addView(chip)
                    }
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun createChips(
        context: Context,
        data: FilterDate,
        selectedItem: FilterDate?,
        function: (FilterDate) -> Unit,
    ): View {
        val chip = Chip(context)
        chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.CategoryChip))
        // The label is the capitalized month name followed by the year, separated by a space.
        chip.text = "${Util.capitalWords(data.monthName)} ${data.year}"
        chip.setTextColor(ContextCompat.getColorStateList(context, R.color.category_chip_text))
        chip.isCheckable = true
        chip.checkedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)
        chip.isClickable = true
        chip.chipBackgroundColor = ContextCompat.getColorStateList(context,R.color.category_chip_background)
        // With no selected item, every chip starts unchecked.
        selectedItem?.run {
            // Both month and year must match, so the same month in another year stays unchecked.
            chip.isChecked = this.month == data.month && this.year == data.year
        }
        chip.setOnClickListener {
            function(data)
        }
        return chip
    }

    companion object {
        private const val EXTRA_DATA_LIST = "extra-data-list"
        private const val EXTRA_SELECTED_CATEGORY = "extra-selected-category"
        fun newInstance(filter: Filter, selectedItem: FilterDate? = null) =
            MonthFilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA_LIST, filter)
                    // `selectedItem` may be null; reading it back then gives null, and no chip is
                    // pre-checked.
                    putParcelable(EXTRA_SELECTED_CATEGORY, selectedItem)
                }
            }
    }

    /**
     * Called once per chip tap, after the dialog has been dismissed.
     */
    interface MonthFilterListener {
        fun onMonthFilterSelected(filterDate: FilterDate)
    }
}
