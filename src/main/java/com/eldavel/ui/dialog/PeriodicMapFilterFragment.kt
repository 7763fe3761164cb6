/*
 * Shows a dialog that lists filter options through an Epoxy controller, with a button that shows
 * how many records match. The filter comes in as a parcelable argument from create, and
 * onViewCreated reads it, gives it to the controller and sets up the button from its
 * lastTotalData. When a row is tapped, the host listener decides whether the tap goes through and
 * starts the request. Later results come back in through updateFilterData and refreshView.
 */
package com.eldavel.ui.dialog

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentPeriodicMapFilterBinding
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.PeriodicMapFilter
import com.eldavel.epoxy.controller.PeriodicMapFilterController
import com.eldavel.util.applyUnderline

class PeriodicMapFilterFragment : BaseDialogFragment<FragmentPeriodicMapFilterBinding>() {
    /**
     * Null when no filter was passed or the stored parcel is not a PeriodicMapFilter.
     */
    private var searchFilter: PeriodicMapFilter? = null
    /**
     * Set by the host. If it is null, taps are dropped, because null == false is false.
     */
    var filterListener: FilterListener? = null
    /**
     * Built in onCreate, so it already exists when onViewCreated attaches it to the recycler view.
     */
    private lateinit var filterController: PeriodicMapFilterController

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPeriodicMapFilterBinding =
        FragmentPeriodicMapFilterBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap is forwarded only while the listener reports that no request is running.
        // Afterwards showProgress asks again, so the spinner appears only if onFilterSelected
        // actually started a request.
        filterController = PeriodicMapFilterController { item ->
            if (filterListener?.requestingData() == false) {
                filterListener?.onFilterSelected(item)
                showProgress()
            }
        }
    }

    private fun showProgress() {
        // While a request runs, the button shows a green_500 spinner on a green_300 tint.
        // Otherwise any spinner is hidden.
        if (filterListener?.requestingData()!!) binding.viewListButton.showProgress {
            progressColor = ContextCompat.getColor(requireContext(), R.color.green_500)
            binding.viewListButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.green_300)
        } else binding.viewListButton.hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress-button library needs this binding before showProgress or hideProgress is
        // used on this button.
        bindProgressButton(binding.viewListButton)

        // API 33 and later use the typed getParcelable. Older versions use the untyped call with a
        // safe cast.
        arguments?.let { args ->
            val parcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getParcelable(EXTRA_SEARCH_FILTER, PeriodicMapFilter::class.java)
            else args.getParcelable(EXTRA_SEARCH_FILTER) as? PeriodicMapFilter

            searchFilter = parcel

            filterController.setData(searchFilter)

            // Without a filter, refreshView is not called and the button keeps its layout
            // defaults.
            searchFilter?.apply { refreshView(lastTotalData) }
        }

        binding.filterRecyclerView.apply {
            setController(this@PeriodicMapFilterFragment.filterController)
            // Clearing the item animator makes rebuilt filter rows update without change
            // animations.
            itemAnimator = null
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // Selections already went to the listener, so this button only needs to close the dialog.
        binding.viewListButton.setOnClickListener {
            dismiss()
        }

        binding.resetButton.apply {
            applyUnderline(text.toString())
            setOnClickListener { filterListener?.onResetClicked() }
        }

    }

    /**
     * For example, totalData 12 gives text formatted from total_data_format with 12, an enabled
     * button and green_300. A value of 0 or below gives the plain filter label, a disabled button
     * and gray_400.
     */
    fun refreshView(totalData: Long = 0L){
        val textFormat = getString(R.string.total_data_format)

        binding.viewListButton.apply {
            text = if (totalData > 0L) {
                String.format(textFormat, totalData)
            } else {
                getString(R.string.filter)
            }
            isEnabled = totalData > 0L

            setBackgroundColor(
                if (totalData > 0L) ContextCompat.getColor(requireContext(), R.color.green_300)
                else ContextCompat.getColor(requireContext(), R.color.gray_400)
            )
        }
    }

    /**
     * Only the controller's rows change here. The button text and the searchFilter field stay as
     * they were.
     */
    fun updateFilterData(searchFilter: PeriodicMapFilter?) {
        filterController.setData(searchFilter)
    }

    interface FilterListener {
        fun onFilterSelected(item: CommonFilterItem)
        fun onResetClicked()
        fun requestingData(): Boolean
    }

    companion object {
        private const val EXTRA_SEARCH_FILTER = "extra-search-filter"

        const val FILTER_KEY_YEAR           = "year"
        const val FILTER_KEY_CATEGORY       = "category"
        const val FILTER_KEY_DISTRICT       = "district"

        fun create(
            filter: PeriodicMapFilter?
        ): PeriodicMapFilterFragment {
            // The filter is stored in the fragment's arguments, so onViewCreated reads it again
            // when the fragment is recreated.
            return PeriodicMapFilterFragment().apply {
                Bundle().apply {
                    putParcelable(EXTRA_SEARCH_FILTER, filter)
                }.also { arguments = it }
            }
        }
    }
}
