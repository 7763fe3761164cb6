/*
 * Renders one row per instruction, keyed by instructionId. A row's action passes the clicked view
 * and its instruction to listener.onMapReportClicked.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.DetailInstruction
import com.eldavel.epoxy.listener.InstructionMapListener
import com.eldavel.epoxy.model.InstructionMapView_

class PeriodicMapController(
    val listener: InstructionMapListener
) : TypedEpoxyController<List<DetailInstruction>>() {

    override fun buildModels(instructions: List<DetailInstruction>) {
        instructions.forEach {
            // The view given to the action is forced non-null with !!, so a null view throws
            // before the listener is called.
            InstructionMapView_()
                .id(it.instructionId)
                .detailInstruction(it)
                .viewAction { view ->
                    listener.onMapReportClicked(view!!, it)
                }
                .addTo(this)
        }
    }
}
