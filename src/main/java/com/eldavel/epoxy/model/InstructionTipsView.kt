/*
 * Epoxy model that shows the fixed tips layout; bind() sets nothing, so the row's content comes
 * entirely from model_instruction_tips.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelInstructionTipsBinding

@EpoxyModelClass(layout = R.layout.model_instruction_tips)
abstract class InstructionTipsView : ViewBindingEpoxyModelWithHolder<ModelInstructionTipsBinding>() {

    override fun ModelInstructionTipsBinding.bind() {

    }

    override fun getDefaultLayout(): Int = R.layout.model_instruction_tips
}
