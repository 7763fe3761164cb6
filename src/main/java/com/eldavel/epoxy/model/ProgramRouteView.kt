package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelProgramRouteBinding
import com.eldavel.entity.ProgramRoute
import q6.g_2
import q6.k_2

@EpoxyModelClass
abstract class ProgramRouteView : ViewBindingEpoxyModelWithHolder<ModelProgramRouteBinding>() {

    @EpoxyAttribute
    var programRoute: ProgramRoute? = null

    @EpoxyAttribute
    var itemListener: () -> Unit = {}

    override fun ModelProgramRouteBinding.bind() {
        // With no programRoute neither the delete listener nor the divider setting is applied.
        programRoute?.let { route ->
            deleteButton.run {
                // A new background drawable is built on each bind.
                val drawable = k_2.b_2().t(10f).y(10f).m()
                background = g_2(drawable)
                setOnClickListener {
                    itemListener()
                }
            }
            machineryUsed.setDividerVisible(false)

        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_program_route
}
