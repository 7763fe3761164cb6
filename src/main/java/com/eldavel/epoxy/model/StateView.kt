/*
 * Binds one bottom-sheet entry of type T into a checkable row. The item and the model's flags
 * decide the divider, icon, colors, enabled look and click target. A tap passes that same item
 * back to itemListener.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelBottomSheetItemBinding
import com.eldavel.entity.BaseBottomSheetData

@EpoxyModelClass
abstract class StateView<T : BaseBottomSheetData> : ViewBindingEpoxyModelWithHolder<ModelBottomSheetItemBinding>() {
    /**
     * DoNotHash leaves state out of the model's equality, so a change to the item alone does not
     * make Epoxy see the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var state: T? = null

    @EpoxyAttribute
    var hasNextIcon: Boolean = false

    @EpoxyAttribute
    var hideDivider: Boolean = false

    @EpoxyAttribute
    var itemListener: ((item: T) -> Unit) = {}

    @EpoxyAttribute
    var selectableItem = true

    override fun ModelBottomSheetItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        state?.let {
            // Either the item's own flag or the model's hideDivider hides the line, and INVISIBLE
            // keeps the line's space in the layout.
            binding.lineDivider.visibility = if (it.isHideDivider || hideDivider) View.INVISIBLE else View.VISIBLE
            binding.textValue.text = it.title
            binding.textValue.isChecked = it.isItemSelected
            binding.navIcon.visibility = if (hasNextIcon) View.VISIBLE else View.GONE
            // A selectable row with an icon takes the item's icon as its check drawable, and a
            // non-selectable row without an icon drops the drawable. The other two cases keep
            // whatever drawable the view already has.
            if (selectableItem) {
                if (it.hasIcon()) {
                    binding.textValue.setButtonDrawable(it.icon)
                }
            } else {
                if(!it.hasIcon()) {
                    binding.textValue.buttonDrawable = null
                }
            }
            // The same color resource sets both the text color and the check tint.
            binding.textValue.setTextColor(ContextCompat.getColorStateList(context, it.color))
            binding.textValue.buttonTintList = ContextCompat.getColorStateList(context, it.color)
            binding.itemContainer.isEnabled = it.isEnabled
            binding.itemContainer.setBackgroundColor(
                if (it.isEnabled) {
                    ContextCompat.getColor(context, R.color.stateBackground)
                } else {
                    ContextCompat.getColor(context, R.color.gray)
                }
            )
            // The container is disabled for items that are not enabled, so taps on those rows do
            // not reach this listener.
            binding.itemContainer.setOnClickListener { _ ->
                itemListener(it)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_bottom_sheet_item
}
