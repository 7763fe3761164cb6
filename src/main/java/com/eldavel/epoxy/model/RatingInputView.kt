/*
 * Epoxy model whose two chips report a rating through one callback: chipNo passes "bad" and
 * chipYes "good", the same status strings RatingViewerView checks.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelRatingInputBinding

@EpoxyModelClass(layout = R.layout.model_rating_input)
abstract class RatingInputView: ViewBindingEpoxyModelWithHolder<ModelRatingInputBinding>()
{
    // Epoxy model with chips to rate as bad or good
    @EpoxyAttribute
    var rateAction: (String) -> Unit = {}

    /**
     * Listeners are set again on every bind, so each click calls the rateAction the model holds at
     * that bind.
     */
    override fun ModelRatingInputBinding.bind()
    {
        chipNo.setOnClickListener {
            rateAction("bad")
        }
        chipYes.setOnClickListener {
            rateAction("good")
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_rating_input
}
