/*
 * Binds a single button whose click calls buttonAction. The listener is replaced on every bind, so
 * the action held by the latest bound model is the one invoked.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelWarningSpecButtonBinding

@EpoxyModelClass
abstract class WarningSpecButtonView : ViewBindingEpoxyModelWithHolder<ModelWarningSpecButtonBinding>() {

    @EpoxyAttribute
    var buttonAction = { }

    override fun ModelWarningSpecButtonBinding.bind() {
        seeSpecButton.setOnClickListener {
            buttonAction.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_warning_spec_button
}
