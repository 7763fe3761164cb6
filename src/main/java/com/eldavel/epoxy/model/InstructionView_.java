/*
 * Epoxy model for an instruction row holding a DetailInstruction and a view action, both set by
 * chained setters. Each setter calls onMutation before writing through the superclass. equals and
 * hashCode use the instruction by value and the action and listener only by presence. addTo
 * registers the model with debug validation, and the bind hooks then confirm it was not changed
 * afterwards.
 */
package com.eldavel.epoxy.model;

import Db.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailInstruction;

public class InstructionView_ extends InstructionView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public InstructionView_ detailInstruction(DetailInstruction detailInstruction) {
        // onMutation comes first, so setting an instruction on a model that has already been added
        // is caught before the write.
        onMutation();
        super.setDetailInstruction(detailInstruction);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstructionView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InstructionView_ instructionView_ = (InstructionView_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (instructionView_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null instructions match, while a null and a non-null instruction do not; a non-null
        // instruction defers to DetailInstruction.equals.
        if (getDetailInstruction() == null ? instructionView_.getDetailInstruction() == null : getDetailInstruction().equals(instructionView_.getDetailInstruction())) {
            return (getViewAction() == null) == (instructionView_.getViewAction() == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() 1 and no listener, this part is 31 * 923521 = 28629151; the
        // instruction's own hash is then added, unlike the map model, which adds only a presence
        // bit.
        int hashCode = ((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521;
        return ((hashCode + (getDetailInstruction() != null ? getDetailInstruction().hashCode() : 0)) * 31) + (getViewAction() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstructionView_{detailInstruction=" + getDetailInstruction() + "}" + super.toString();
    }

    public InstructionView_ viewAction(l_2 action) {
        // Because the action enters equals and hashCode only by presence, replacing a set action
        // with another leaves both unchanged.
        onMutation();
        super.setViewAction(action);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // The listener is called only when one is set, before the post-bind validation.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before binding if the model changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InstructionView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InstructionView_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }
}
