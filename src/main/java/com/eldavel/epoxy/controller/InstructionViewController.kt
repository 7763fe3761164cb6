/*
 * Renders one instruction row per detail instruction and hands each row's action, together with
 * its instruction, to the map listener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.DetailInstruction
import com.eldavel.epoxy.listener.InstructionMapListener
import com.eldavel.epoxy.model.InstructionView_

class InstructionViewController(
    val listener: InstructionMapListener
): TypedEpoxyController<List<DetailInstruction>>(){
    override fun buildModels(instructions: List<DetailInstruction>) {
        instructions.forEach { instruction ->
            InstructionView_()
                .id(instruction.instructionId)
                .detailInstruction(instruction)
                .viewAction {
                    // The !! assertion makes a null action argument throw a NullPointerException
                    // here, so the listener never receives null.
                    listener.onMapReportClicked(it!!, instruction)
                }.addTo(this)

        }
    }
}
