/*
 * Generic Epoxy model for a selectable company row. Any BaseCompany subtype supplies the title, a
 * color state list resource and a checked flag, which a check icon mirrors.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelContractorBinding
import com.eldavel.entity.BaseCompany

@EpoxyModelClass
abstract class ContractorView<T : BaseCompany> : ViewBindingEpoxyModelWithHolder<ModelContractorBinding>() {

    @EpoxyAttribute
    var contractor: T? = null

    @EpoxyAttribute
    var itemListener: (T) -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_contractor

    override fun ModelContractorBinding.bind() {
        val context = root.context
        contractor?.run {
            textValue.text = title
            textValue.setTextColor(ContextCompat.getColorStateList(context, color))
            checkView.visibility = if (checked) View.VISIBLE else View.INVISIBLE
            itemContainer.setOnClickListener {
                // The icon flips from the old value before the flag toggles. This keeps view and
                // model in step without a rebind, and itemListener then sees the new state.
                checkView.visibility = if (checked) View.INVISIBLE else View.VISIBLE
                checked = !checked
                itemListener(this)
            }
        }
    }
}
