/*
 * Epoxy model for an instruction map row, holding a DetailInstruction and a view action that are
 * set by chained setters. Each setter calls onMutation before writing through the superclass.
 * equals compares the instruction by value, while the view action and listener count only by
 * presence. The bind hooks check that no property changed after addTo registered the model with
 * debug validation.
 */
package com.eldavel.epoxy.model;

import Db.l_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.DetailInstruction;

public class InstructionMapView_ extends InstructionMapView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The instruction's contents enter equals; only whether one is set enters hashCode.
     */
    public InstructionMapView_ detailInstruction(DetailInstruction detailInstruction) {
        onMutation();
        super.setDetailInstruction(detailInstruction);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstructionMapView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InstructionMapView_ instructionMapView_ = (InstructionMapView_) obj;
        // Detail instruction is compared by value; view action counts only by presence.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) == (instructionMapView_.onModelBoundListener_epoxyGeneratedModel == null) && (getDetailInstruction() != null ? getDetailInstruction().equals(instructionMapView_.getDetailInstruction()) : instructionMapView_.getDetailInstruction() == null)) {
            return (getViewAction() == null) == (instructionMapView_.getViewAction() == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() 2, no listener, an instruction set and no action: (2 * 31) *
        // 923521 = 57258302, plus 1 gives 57258303, times 31 gives 1775007393, and adding 0 for
        // the absent action leaves that value, still within int range.
        return (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521) + (getDetailInstruction() != null ? 1 : 0)) * 31) + (getViewAction() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstructionMapView_{detailInstruction=" + getDetailInstruction() + "}" + super.toString();
    }

    public InstructionMapView_ viewAction(l_2 action) {
        // The action is stored through the superclass after onMutation; because it is compared
        // only by presence, replacing it does not change equality.
        onMutation();
        super.setViewAction(action);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // A listener, when set, sees the model and holder before the post-bind validation runs.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before the bind if the model changed since it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InstructionMapView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InstructionMapView_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }
}
