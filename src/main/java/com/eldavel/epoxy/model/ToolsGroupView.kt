/*
 * Shows a list of tool names as a group of styled chips and rebuilds every chip on each bind.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.eldavel.R
import com.eldavel.databinding.ModelToolsGroupBinding

@EpoxyModelClass
abstract class ToolsGroupView : ViewBindingEpoxyModelWithHolder<ModelToolsGroupBinding>() {
    @EpoxyAttribute
    var tools : List<String> = arrayListOf()

    override fun ModelToolsGroupBinding.bind() {
        val binding = this
        val context = binding.root.context
        // The group is cleared first because the view may be reused; without this, chips from an
        // earlier bind would pile up.
        binding.toolsChips.removeAllViews()
        // One chip is added per string in list order, so duplicates give duplicate chips and an
        // empty list leaves the group empty.
        tools.forEach {
            Chip(context).apply {
                // The chip starts from CustomChipStyle, and the colors, stroke and elevation set
                // after it override that style.
                setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.CustomChipStyle))
                text = it
                setTextColor(ContextCompat.getColorStateList(context, R.color.label))
                chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.stateBackground)
                chipStrokeColor = ContextCompat.getColorStateList(context, R.color.placeholder)
                chipStrokeWidth = 1f
                elevation = 5f
                binding.toolsChips.addView(this)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_tools_group
}
