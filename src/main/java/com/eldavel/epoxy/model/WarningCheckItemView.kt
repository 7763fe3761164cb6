/*
 * Binds one checkable warning item to a checkbox row and reports each user toggle as the item's id
 * plus the new checked state through waringCheckItemListener. The listener is attached only after
 * the stored state is written, and unbind removes it so a recycled row stops reporting.
 */
package com.eldavel.epoxy.model

import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelWarningCheckItemBinding
import com.eldavel.entity.WarningCheckItem

@EpoxyModelClass
abstract class WarningCheckItemView : ViewBindingEpoxyModelWithHolder<ModelWarningCheckItemBinding>() {

    var hideDivider = false
        private set

    @EpoxyAttribute
    var warningCheckItem: WarningCheckItem? = null

    @EpoxyAttribute
    var waringCheckItemListener: ((Int, Boolean) -> Unit) = {_,_-> }

    /**
     * Reads warningCheckItem when the toggle fires, so with no item bound nothing is reported.
     */
    private val checkedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            warningCheckItem?.let {
                waringCheckItemListener.invoke(it.id, isChecked)
            }
        }

    override fun ModelWarningCheckItemBinding.bind() {
        warningCheckItem?.let { warningCheckItem ->
            checkbox.text = warningCheckItem.name
            // Written before the listener is attached, so restoring the saved state does not
            // trigger a callback.
            checkbox.isChecked = warningCheckItem.checked
            checkbox.setOnCheckedChangeListener(checkedListener)
        }
        divider.isVisible = !hideDivider
    }

    override fun ModelWarningCheckItemBinding.unbind() {
        checkbox.setOnCheckedChangeListener(null)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_warning_check_item
    }
}
