/*
 * Holds a list of tool strings for ToolsGroupView and gives it a chainable setter, list-based
 * equality and Epoxy bind checks. The tools setter runs onMutation before storing. addTo records
 * the state that handlePreBind and handlePostBind later compare against, using the hashCode built
 * from the superclass, the listener's presence and the list.
 */
package com.eldavel.epoxy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

public class ToolsGroupView_ extends com.eldavel.epoxy.model.ToolsGroupView implements GeneratedModel<ViewBindingHolder> {

    /**
     * Only whether it is null counts in equals and hashCode; when set, it is called after each
     * bind.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        addWithDebugValidation(modelList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ToolsGroupView_)) return false;
        if (!super.equals(o)) return false;
        ToolsGroupView_ that = (ToolsGroupView_)o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        // List equality goes element by element in order, so ["a", "b"] and ["b", "a"] make two
        // models unequal, and an empty list and a null list also differ.
        if (getTools() != null ? !getTools().equals(that.getTools()) : that.getTools() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // 923521 == 31^4
        result = 923521 * result + (getTools() != null ? getTools().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToolsGroupView_{" +
                "tools=" + getTools() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder model, final ViewBindingHolder holder,
            final int position) {
        // Throws before binding if the state differs from what addTo recorded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder holder, final int position) {
        // The listener runs first, so the check after it also covers changes the listener makes.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public ToolsGroupView_ tools(List<String> tools) {
        // onMutation precedes the store so a change to an already added model is flagged.
        onMutation();
        super.setTools(tools);
        return this;
    }

    @Override
    public ToolsGroupView_ id(long id) {
        super.id(id);
        return this;
    }
}
