/*
 * Epoxy model for an add-image tile. Tapping the container or the image inside it calls
 * addItemListener with this model's type string, so one listener can tell which tile was tapped.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelAddImageBinding

@EpoxyModelClass
abstract class AddImageView : ViewBindingEpoxyModelWithHolder<ModelAddImageBinding>() {

    @EpoxyAttribute var addItemListener: (String) -> Unit = {}

    @EpoxyAttribute var type: String = ""

    override fun getDefaultLayout(): Int = R.layout.model_add_image

    override fun ModelAddImageBinding.bind() {
        addImageContainer.setOnClickListener { addItemListener.invoke(type) }
        addImage.setOnClickListener { addItemListener.invoke(type) }
    }
}
