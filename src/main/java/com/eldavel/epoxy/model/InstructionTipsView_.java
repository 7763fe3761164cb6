/*
 * Epoxy model for an instruction tips row with no properties of its own. equals adds only whether
 * a bound listener is set on top of the superclass comparison, and hashCode mixes in that same
 * bit. addTo registers the model with debug validation, and the pre-bind and post-bind hooks check
 * that its state still matches what was recorded.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class InstructionTipsView_ extends InstructionTipsView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstructionTipsView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (((InstructionTipsView_) obj).onModelBoundListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed; with super.hashCode() 1 the result is 31 * 29791 = 923521 without a
        // listener, or 32 * 29791 = 953312 with one.
        return ((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791;
    }

    @Override
    public String toString() {
        // The empty braces reflect that this class adds no properties of its own to the text.
        return "InstructionTipsView_{}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // The listener, if set, runs first, and validation then checks the model was untouched
        // during the bind.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before binding if the model changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InstructionTipsView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InstructionTipsView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
