/*
 * Shows a dialog with one checkable chip per category of a Filter passed through newInstance, and
 * pre-checks the chip whose id equals the selected category. onViewCreated reads both values from
 * the arguments and builds the chips with createChips. A chip tap dismisses the dialog and passes
 * that category to filterListener. The toolbar's navigation button only dismisses.
 */
package com.eldavel.ui.dialog

import io.reactivex.disposables.CompositeDisposable
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.BottomSheetFilterBinding
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterCategory
import com.eldavel.util.Util

class FilterDialogFragment : BaseDialogFragment<BottomSheetFilterBinding>() {

    var filterListener: FilterListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFilterBinding
        get() = FilterDialogFragmentBindingInflater

    companion object {
        private const val EXTRA_DATA_LIST = "extra-data-list"
        private const val EXTRA_SELECTED_CATEGORY = "extra-selected-category"

        /**
         * A null selectedCategory is stored as 0, the same value as the default.
         */
        fun newInstance(filter: Filter, selectedCategory: Int? = 0): FilterDialogFragment {

            val args = Bundle().apply {
                putParcelable(EXTRA_DATA_LIST, filter)
                putInt(EXTRA_SELECTED_CATEGORY, selectedCategory ?: 0)
            }

            return FilterDialogFragment().apply {
                arguments = args
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog comes from the base class; only its window animation is replaced here.
        dialog.window?.setWindowAnimations(R.style.CustomDialogAnimation)
        return dialog
    }

    /**
     * The chip's label is the category name run through Util.capitalWords, and its colours come
     * from chip state lists. A click forwards the category to onClick.
     */
    private fun createChips(
        context: Context,
        category: FilterCategory,
        selectedId: Int,
        onClick: (FilterCategory) -> Unit
    ): View {

        val categoryChip = Chip(
            context,
            null, R.style.Custom_ChipStyle
        )
        categoryChip.text = Util.capitalWords(category.categoryName)
        categoryChip.setTextColor(
            ContextCompat.getColorStateList(
                context,
                R.color.chip_text_color
            )
        )

        categoryChip.isCheckable = true
        categoryChip.checkedIcon = ContextCompat.getDrawable(
            context,
            R.drawable.ic_check_to_line
        )
        categoryChip.isClickable = true
        categoryChip.chipBackgroundColor =
            ContextCompat.getColorStateList(context, R.color.chip_switcher)
        // A chip is checked only when its id equals selectedId; with selectedId 0, only the
        // category with id 0 is checked, and if no id matches, none is.
        categoryChip.isChecked = selectedId == category.categoryId

        categoryChip.setOnClickListener {
            onClick(category)
        }
        return categoryChip
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            @Suppress("DEPRECATION")
            val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    EXTRA_DATA_LIST,
                    Filter::class.java
                )
            } else {
                args.getParcelable<Parcelable>(EXTRA_DATA_LIST) as? Filter
            }
            val selectedCategory = args.getInt(EXTRA_SELECTED_CATEGORY, 0)
            filter?.let {
                binding?.let { dataBinding ->
                    dataBinding.categoryChipGroup.removeAllViews()
                    it.categories?.forEach { category ->
                        val categoryChip =
                            createChips(requireContext(), category, selectedCategory) {
                                // The dialog is dismissed before the chosen category is reported
                                // to the listener.
                                dismiss()
                                filterListener?.onFilterSelected(category)
                            }
                        dataBinding.categoryChipGroup.addView(categoryChip)
                    }
                }
            }
        }
        binding?.toolbar?.setNavigationOnClickListener {
            dismiss()
        }
    }

    interface FilterListener {
        /**
         * The parameter is nullable, but this fragment only ever passes a category taken from the
         * filter's list.
         */
        fun onFilterSelected(category: FilterCategory?)
    }
}
