/*
 * Renders one map-style row per detail instruction and passes each row's action, together with its
 * instruction, to the map listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.DetailInstruction
import com.eldavel.epoxy.listener.InstructionMapListener
import com.eldavel.epoxy.model.InstructionMapView_

class InstructionMapViewController(
    val listener: InstructionMapListener
): TypedEpoxyController<List<DetailInstruction>>(){
    override fun buildModels(instructions: List<DetailInstruction>) {
        instructions.forEach { instruction ->
            InstructionMapView_()
                .id(instruction.instructionId)
                .detailInstruction(instruction)
                .viewAction {
                    // The action argument is asserted non-null with !!, so a null value throws
                    // NullPointerException before the listener is called.
                    listener.onMapReportClicked(it!!, instruction)
                }.addTo(this)

        }
    }
}
