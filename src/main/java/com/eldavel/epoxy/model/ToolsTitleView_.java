/*
 * Wraps ToolsTitleView as an Epoxy model with no settable fields of its own. Equality and hashing
 * rest on the superclass state plus whether the bound listener is set. addTo records that state,
 * and the pre- and post-bind checks compare against it.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ToolsTitleView_ extends com.eldavel.epoxy.model.ToolsTitleView implements GeneratedModel<ViewBindingHolder> {

    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ToolsTitleView_)) return false;
        if (!super.equals(o)) return false;
        ToolsTitleView_ that = (ToolsTitleView_)o;
        // With no fields of its own, this presence test on the listener is the last comparison.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 29791 == 31^3
        result = 29791 * result;
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because there are no fields here; the superclass text follows
        // them.
        return "ToolsTitleView_{" +
                "" +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // Throws before binding if the hash no longer matches the one taken in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // Runs before the post-bind check, so anything it changes on the model is checked too.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ToolsTitleView_ id(long id) {
        // Returns ToolsTitleView_ so callers keep the subclass type.
        super.id(id);
        return this;
    }
}
