/*
 * Epoxy row model for a ProgramRoute. When a route is set, it rounds the delete button's top
 * corners, routes its clicks to itemListener, and hides the machineryUsed divider.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelProgramRouteBinding
import com.eldavel.entity.ProgramRoute
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

@EpoxyModelClass
abstract class ProgramRouteView : ViewBindingEpoxyModelWithHolder<ModelProgramRouteBinding>() {

    @EpoxyAttribute
    var programRoute: ProgramRoute? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelProgramRouteBinding.bind() {
        // Nothing is bound while programRoute is null.
        programRoute?.let { route ->
            deleteButton.run {
                // Same shape as in ProgramQuantityView: the top corners are rounded by 10 and the
                // bottom corners are square.
                val topCornersShape = ShapeAppearanceModel.builder().setTopLeftCornerSize(10f).setTopRightCornerSize(10f).build()
                background = MaterialShapeDrawable(topCornersShape)
                setOnClickListener {
                    itemListener()
                }
            }
            machineryUsed.dividerVisible = false

        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_program_route
}
