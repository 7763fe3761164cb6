/*
 * Shows a count of instructions. Taps on the whole container and on the view button both go to the
 * same viewAction callback.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelNotifInstructionBinding

@EpoxyModelClass
abstract class NotifInstructionView :
    ViewBindingEpoxyModelWithHolder<ModelNotifInstructionBinding>() {

    override fun getDefaultLayout(): Int = R.layout.model_notif_instruction

    /**
     * This default of 12 is what the counter shows when a caller never sets the attribute.
     */
    @EpoxyAttribute
    var numberOfInstruction: Int = 12

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    override fun ModelNotifInstructionBinding.bind() {

        counterTextView.text = numberOfInstruction.toString()

        notifContainer.setOnClickListener {
            viewAction.invoke()
        }

        viewButton.setOnClickListener {
            viewAction.invoke()
        }
    }

}
