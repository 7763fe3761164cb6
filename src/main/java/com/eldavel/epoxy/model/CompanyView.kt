/*
 * Epoxy model for a company search result. It shows a letter avatar and a name from title(), plus
 * an optional subtitle line, and a tap passes the entity to itemListener.
 */
package com.eldavel.epoxy.model

import android.graphics.Typeface
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelCompanyItemBinding
import com.eldavel.entity.BaseSearchCompany

@EpoxyModelClass
abstract class CompanyView : ViewBindingEpoxyModelWithHolder<ModelCompanyItemBinding>() {

    @EpoxyAttribute
    var company: BaseSearchCompany? = null

    @EpoxyAttribute
    var itemListener: (BaseSearchCompany) -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.model_company_item

    override fun ModelCompanyItemBinding.bind() {
        val context = root.context
        company?.let {entity ->
            avatarIv.letter = entity.title()
            companyName.text = entity.title()
            // An empty subtitle sets the line to GONE, so the row shrinks rather than showing a
            // blank text view.
            if (entity.subtitle().isEmpty()) {
                packageNumber.visibility = View.GONE
            } else {
                packageNumber.visibility = View.VISIBLE
                packageNumber.text = entity.subtitle()
            }
            companyContainer.setOnClickListener {
                itemListener(entity)
            }
            // The typeface is created from the font asset again on every bind. The asset file must
            // exist, or createFromAsset throws.
            avatarIv.setLetterTypeface(Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf"))
        }
    }
}
