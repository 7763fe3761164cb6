/*
 * Epoxy model for a tappable subtitle row: it sets the text, sends taps on the whole container to
 * viewAction, and shows or hides the divider according to hideDivider.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelInspectionSubTitleBinding

@EpoxyModelClass(layout = R.layout.model_inspection_sub_title)
abstract class InspectionSubTitleView : ViewBindingEpoxyModelWithHolder<ModelInspectionSubTitleBinding>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var hideDivider : Boolean = false

    @EpoxyAttribute
    var viewAction : () -> Unit = {}

    override fun ModelInspectionSubTitleBinding.bind() {
        apply {
            itemTextView.text = title
            itemContainer.setOnClickListener {
                viewAction()
            }
            // Visibility is set on every bind in both directions, so a recycled row whose divider
            // was hidden shows it again.
            divider.visibility = if(hideDivider) View.GONE else View.VISIBLE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_inspection_sub_title
}
