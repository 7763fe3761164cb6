/*
 * Epoxy model for an inspection title row with one String title, set through a chained setter that
 * calls onMutation first. equals compares the title text, while hashCode uses only whether a title
 * is set. addTo registers the model with debug validation, and the pre-bind and post-bind hooks
 * then check that the model was not changed after being added.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class InspectionTitleView_ extends InspectionTitleView implements GeneratedModel {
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
        if (!(obj instanceof InspectionTitleView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InspectionTitleView_ inspectionTitleView_ = (InspectionTitleView_) obj;
        // The title is compared by its text, so a changed title makes the models differ.
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (inspectionTitleView_.onModelBoundListener_epoxyGeneratedModel == null) && (getTitle() != null ? getTitle().equals(inspectionTitleView_.getTitle()) : inspectionTitleView_.getTitle() == null);
    }

    @Override
    public int hashCode() {
        // Only the title's presence enters the hash, so models titled "A" and "B" hash alike yet
        // equals still tells them apart; this keeps equal models hashing equally.
        return (((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521) + (getTitle() != null ? 1 : 0);
    }

    public InspectionTitleView_ title(String str) {
        // onMutation comes first, so a title change after the model was added is caught before it
        // is stored.
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Override
    public String toString() {
        return "InspectionTitleView_{title=" + getTitle() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // The listener is called only when one is set, and validation then checks whether it
        // changed the model during the bind.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Fails before binding if the model changed after addTo recorded its state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InspectionTitleView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InspectionTitleView_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }
}
