/*
 * Epoxy model for an inspection subtitle row, carrying a String title, a view action and a
 * hide-divider flag. Each fluent setter calls onMutation, writes through the superclass setter and
 * returns this. equals and hashCode use the title text and the divider flag by value, and the view
 * action and bound listener only by presence. addTo registers the model with debug validation so
 * that the pre-bind and post-bind hooks can detect a model changed after it was added.
 */
package com.eldavel.epoxy.model;

import Db.a_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class InspectionSubTitleView_ extends InspectionSubTitleView implements GeneratedModel {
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
        if (!(obj instanceof InspectionSubTitleView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InspectionSubTitleView_ inspectionSubTitleView_ = (InspectionSubTitleView_) obj;
        // The view action is compared only as null or non-null. The title is compared by value,
        // so a title change alone alters equality.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (inspectionSubTitleView_.onModelBoundListener_epoxyGeneratedModel == null) || (getTitle() == null ? inspectionSubTitleView_.getTitle() != null : !getTitle().equals(inspectionSubTitleView_.getTitle())) || (getViewAction() == null) != (inspectionSubTitleView_.getViewAction() == null)) {
            return false;
        }
        // The divider flag is also compared by value.
        return getHideDivider() == inspectionSubTitleView_.getHideDivider();
    }

    @Override
    public int hashCode() {
        // The order of terms follows equals; with super.hashCode() 0, no listener, null title, an
        // action set and hideDivider true, the result is (1 * 31) + 1 = 32.
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 923521) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getViewAction() != null ? 1 : 0)) * 31) + (getHideDivider() ? 1 : 0);
    }

    public InspectionSubTitleView_ hideDivider(boolean z) {
        // onMutation is called before the superclass setter, so a change after the model was added
        // is flagged before the field is written.
        onMutation();
        super.setHideDivider(z);
        return this;
    }

    public InspectionSubTitleView_ title(String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Override
    public String toString() {
        return "InspectionSubTitleView_{title=" + getTitle() + ", hideDivider=" + getHideDivider() + "}" + super.toString();
    }

    public InspectionSubTitleView_ viewAction(a_2 action) {
        // Only whether an action is set affects equals and hashCode, so swapping one action for
        // another is invisible to them.
        onMutation();
        super.setViewAction(action);
        return this;
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener listener = this.onModelBoundListener_epoxyGeneratedModel;
        // The listener is read into a local once, then called only if it is non-null.
        if (listener != null) {
            listener.onModelBound(this, viewBindingHolder, i);
        }
        // This check runs after the listener returns, so a change the listener makes is reported
        // as a change during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder viewBindingHolder, int i) {
        // Runs before binding and fails if any property changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public InspectionSubTitleView_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override
    public InspectionSubTitleView_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }
}
