/*
 * Renders one group of filter chips under a title chosen from the first filter's key, and rebuilds
 * every chip on each bind. A chip's checked state and typeface come from item.selected at bind
 * time. A click hands that chip's item to viewAction.
 */
package com.eldavel.epoxy.model

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.chip.Chip
import com.eldavel.R
import com.eldavel.databinding.ModelMapFilterItemBinding
import com.eldavel.entity.CommonFilterItem

@EpoxyModelClass(layout = R.layout.model_map_filter_item)
abstract class MapFilterItemView : ViewBindingEpoxyModelWithHolder<ModelMapFilterItemBinding>() {

    @EpoxyAttribute
    var dividerVisibility: Boolean = true

    @EpoxyAttribute
    var filters: List<CommonFilterItem> = emptyList()

    @EpoxyAttribute
    var viewAction: (CommonFilterItem) -> Unit = {}

    override fun ModelMapFilterItemBinding.bind() {
        val binding = this
        val context = binding.container.context
        // filters must not be empty, because filters[0] throws on an empty list. Any key other
        // than "year" or "district" gets the maps label.
        binding.titleTextView.text = when (filters[0].key) {
            "year" -> context.getString(R.string.label_years)
            "district" -> context.getString(R.string.label_districts)
            else -> context.getString(R.string.label_maps)
        }

        // Clearing the group first keeps a rebound view from piling up chips from earlier binds.
        binding.filterChipGroup.removeAllViews()
        // Each chip is inflated with attachToRoot false so the group's layout params apply, then
        // added to the group explicitly.
        filters.forEach { item ->
            val chip = LayoutInflater.from(context)
                .inflate(R.layout.chip_filter_layout, binding.filterChipGroup, false) as Chip
            chip.apply {
                setEnsureMinTouchTargetSize(false)
                text = item.name
                isChecked = item.selected
                typeface = if (isChecked) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
                setOnClickListener {
                    viewAction(item)
                }
            }
            binding.filterChipGroup.addView(chip)
        }

        binding.divider.visibility = if (dividerVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_map_filter_item

}
