/*
 * Epoxy model that shows one user's full name in a row and reports taps on the row, with the
 * tapped user, to itemListener.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelContractorBinding
import com.eldavel.entity.EldaVelUser

@EpoxyModelClass
abstract class EldaVelUserView : ViewBindingEpoxyModelWithHolder<ModelContractorBinding>() {

    @EpoxyAttribute
    var rcUser: EldaVelUser? = null

    @EpoxyAttribute
    var itemListener: (EldaVelUser) -> Unit = {}

    override fun ModelContractorBinding.bind() {
        val binding = this
        // When rcUser is null nothing is written, so a recycled view keeps what an earlier bind
        // set.
        rcUser?.apply {
            binding.textValue.text = fullName

            binding.itemContainer.setOnClickListener {
                itemListener(this@apply)
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.model_contractor
    }
}
