/*
 * Epoxy row model for a ProgramQuantity. It shows the name and a "value suffix" count, for example
 * value 12 and suffix "m" give "12 m", and it styles a delete button that calls itemListener.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelProgramQuantityBinding
import com.eldavel.entity.ProgramQuantity
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

@EpoxyModelClass
abstract class ProgramQuantityView : ViewBindingEpoxyModelWithHolder<ModelProgramQuantityBinding>() {

    @EpoxyAttribute
    var programQuantity: ProgramQuantity? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelProgramQuantityBinding.bind() {
        // A null quantity leaves every view unbound.
        programQuantity?.let { quantity ->
            typeQuantityView.subTitle = quantity.name
            countQuantity.run {
                subTitle = "${quantity.value} ${quantity.helperSuffix}"
                // The divider under the count is hidden.
                dividerVisible = false
            }
            deleteButton.run {
                // Only the top two corners are rounded, by 10. The bottom corners stay square.
                val topCornersShape = ShapeAppearanceModel.builder().setTopLeftCornerSize(10f).setTopRightCornerSize(10f).build()
                background = MaterialShapeDrawable(topCornersShape)
                setOnClickListener {
                    itemListener()
                }
            }
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_program_quantity
}
