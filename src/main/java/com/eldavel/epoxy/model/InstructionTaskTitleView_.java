/*
 * Epoxy model for an instruction task title row, built with a boolean constructor argument and
 * chained setters for a BaseReport and a map action. Each setter calls onMutation before it writes
 * through the superclass. equals and hashCode look only at whether the report, the action and the
 * listener are set, never at their contents. addTo registers the model with debug validation, and
 * the bind hooks verify that nothing changed afterwards.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.eldavel.entity.BaseReport;

public class InstructionTaskTitleView_ extends InstructionTaskTitleView implements GeneratedModel {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    /**
     * The boolean goes straight to the superclass constructor; it is not read again in this class.
     */
    public InstructionTaskTitleView_(boolean z) {
        super(z);
    }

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
        if (!(obj instanceof InstructionTaskTitleView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InstructionTaskTitleView_ instructionTaskTitleView_ = (InstructionTaskTitleView_) obj;
        // The report counts only by presence, so two models carrying different non-null reports
        // still pass this test.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (instructionTaskTitleView_.onModelBoundListener_epoxyGeneratedModel == null) || (getReport() == null) != (instructionTaskTitleView_.getReport() == null)) {
            return false;
        }
        // The map action is likewise compared only by whether it is set.
        return (getMapAction() == null) == (instructionTaskTitleView_.getMapAction() == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals with presence bits; with super.hashCode() 1 and every field set: (31 + 1)
        // * 923521 = 29552672, plus 1 gives 29552673, times 31 gives 916132863, plus 1 gives
        // 916132864.
        return (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521) + (getReport() != null ? 1 : 0)) * 31) + (getMapAction() != null ? 1 : 0);
    }

    public InstructionTaskTitleView_ mapAction(a_2 action) {
        onMutation();
        super.setMapAction(action);
        return this;
    }

    public InstructionTaskTitleView_ report(BaseReport baseReport) {
        // onMutation runs before the report is stored, so a change after the model was added is
        // flagged.
        onMutation();
        super.setReport(baseReport);
        return this;
    }

    @Override
    public String toString() {
        return "InstructionTaskTitleView_{report=" + getReport() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        // Runs after the optional listener, so any change the listener makes during the bind is
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before binding if the model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InstructionTaskTitleView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InstructionTaskTitleView_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
