package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelProgramTitleBinding

/**
 * Section header of the program route form. A null title leaves the text empty.
 */
@EpoxyModelClass
abstract class ProgramTitleView : ViewBindingEpoxyModelWithHolder<ModelProgramTitleBinding>() {

    @EpoxyAttribute
    var title: String? = null

    override fun ModelProgramTitleBinding.bind() {
        titleTextView.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.model_program_title
}
